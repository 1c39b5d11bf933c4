/*
 * Fills the etDeviceName, etMac and btSave fields of a DevecesUpdateActivty from its layout, and
 * routes clicks on the save button to target.save() through a DebouncingOnClickListener. unbind
 * clears those fields and the listener, and can run only once.
 */
package com.evvalin.skip.ui.devicemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class DevecesUpdateActivty_ViewBinding implements Unbinder {
  private DevecesUpdateActivty target;

  private View btSaveView;

  @UiThread
  public DevecesUpdateActivty_ViewBinding(DevecesUpdateActivty target) {
    // Looks views up under the activity's window decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevecesUpdateActivty_ViewBinding(final DevecesUpdateActivty target, View source) {
    this.target = target;

    View view;
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    target.etMac = Utils.findRequiredViewAsType(source, R.id.et_mac, "field 'etMac'", EditText.class);
    // findRequiredView fails if bt_save is absent, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'save'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
    // Kept so that unbind can still remove the click listener after the target's fields are
    // cleared.
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevecesUpdateActivty target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeviceName = null;
    target.etMac = null;
    target.btSave = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
