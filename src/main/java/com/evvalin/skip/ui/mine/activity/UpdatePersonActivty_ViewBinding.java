/*
 * Binds the nickname-editing screen's toolbar, text field and submit button to fields on the
 * target activity and forwards debounced clicks on the button to its no-argument onClick. The
 * constructor needs the activity's content view to be set already; unbind reverses it once,
 * clearing the fields and the listener.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class UpdatePersonActivty_ViewBinding implements Unbinder {
  private UpdatePersonActivty target;

  private View viewSubmitNickName;

  @UiThread
  public UpdatePersonActivty_ViewBinding(UpdatePersonActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePersonActivty_ViewBinding(final UpdatePersonActivty target, View source) {
    this.target = target;

    View view;
    target.toolbarLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbarLayoutToolbar'", ToolbarWithBackRightProgress.class);
    target.etTelFragmentRegister = Utils.findRequiredViewAsType(source, R.id.et_tel_fragment_register, "field 'etTelFragmentRegister'", AppCompatEditText.class);
    // The button is also kept in viewSubmitNickName, so unbind can still remove its listener after
    // the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_submit_fragment_modify_nick_name, "field 'btnSubmitFragmentModifyNickName' and method 'onClick'");
    target.btnSubmitFragmentModifyNickName = Utils.castView(view, R.id.btn_submit_fragment_modify_nick_name, "field 'btnSubmitFragmentModifyNickName'", AppCompatButton.class);
    viewSubmitNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePersonActivty target = this.target;
    // Calling unbind a second time throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayoutToolbar = null;
    target.etTelFragmentRegister = null;
    target.btnSubmitFragmentModifyNickName = null;

    viewSubmitNickName.setOnClickListener(null);
    viewSubmitNickName = null;
  }
}
