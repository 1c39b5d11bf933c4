/*
 * Wires the add-address screen's views into the activity's fields and sends taps on two of them to
 * the activity's methods. Then unbind undoes all of it. The two-argument constructor looks up each
 * required view by id under the given root and assigns it to the activity. For the save button and
 * quyuLayout, it also keeps the view in a private field so its click listener can be removed
 * later. unbind may run once after construction, and a second call throws.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private AddAddressActivity target;

  /**
   * Held only so unbind can detach the click listener after it has already nulled the activity's
   * own field for this button.
   */
  private View viewBtnSave;

  private View viewQuyuLayout;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbar'", ToolbarWithBackRightProgress.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_fragment_add_address, "field 'progress'", ProgressbarLayout.class);
    target.etNameFragmentAddAddress = Utils.findRequiredViewAsType(source, R.id.et_name_fragment_add_address, "field 'etNameFragmentAddAddress'", AppCompatEditText.class);
    target.etTelFragmentAddAddress = Utils.findRequiredViewAsType(source, R.id.et_tel_fragment_add_address, "field 'etTelFragmentAddAddress'", AppCompatEditText.class);
    target.cbMrFragmentAddAddress = Utils.findRequiredViewAsType(source, R.id.cb_mr_fragment_add_address, "field 'cbMrFragmentAddAddress'", CheckBox.class);
    // The view is fetched once, untyped, so the same reference serves the typed field, the stored
    // listener view and the listener itself.
    view = Utils.findRequiredView(source, R.id.btn_save_fragment_add_address, "field 'btnSaveFragmentAddAddress' and method 'save'");
    target.btnSaveFragmentAddAddress = Utils.castView(view, R.id.btn_save_fragment_add_address, "field 'btnSaveFragmentAddAddress'", AppCompatButton.class);
    viewBtnSave = view;
    // A debouncing listener collapses rapid repeated taps, so save is not fired several times in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.quyu_layout, "field 'quyuLayout' and method 'clickQuyu'");
    target.quyuLayout = Utils.castView(view, R.id.quyu_layout, "field 'quyuLayout'", LinearLayout.class);
    viewQuyuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQuyu();
      }
    });
    target.etAddressFragmentAddAddress = Utils.findRequiredViewAsType(source, R.id.et_address_fragment_add_address, "field 'etAddressFragmentAddAddress'", AppCompatEditText.class);
    target.etRegionFragmentAddAddress = Utils.findRequiredViewAsType(source, R.id.et_region_fragment_add_address, "field 'etRegionFragmentAddAddress'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.etNameFragmentAddAddress = null;
    target.etTelFragmentAddAddress = null;
    target.cbMrFragmentAddAddress = null;
    target.btnSaveFragmentAddAddress = null;
    target.quyuLayout = null;
    target.etAddressFragmentAddAddress = null;
    target.etRegionFragmentAddAddress = null;

    // Detaching the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewQuyuLayout.setOnClickListener(null);
    viewQuyuLayout = null;
  }
}
