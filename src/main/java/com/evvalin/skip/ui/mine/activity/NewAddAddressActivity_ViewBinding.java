/*
 * Connects NewAddAddressActivity to its layout: the constructor looks up each view by id, casts it
 * into the activity's matching field, and gives the area, default-address, save and back views a
 * DebouncingOnClickListener that forwards to viewClick. Those four clickable views are also kept
 * in private fields so unbind can detach their listeners and null every reference. unbind may run
 * only once.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class NewAddAddressActivity_ViewBinding implements Unbinder {
  private NewAddAddressActivity target;

  private View viewInputArea;

  private View viewCheckedDefaultAddress;

  private View viewSaveBtn;

  private View viewIvBack;

  @UiThread
  public NewAddAddressActivity_ViewBinding(NewAddAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddAddressActivity_ViewBinding(final NewAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.input_consignee_name = Utils.findRequiredViewAsType(source, R.id.input_consignee_name, "field 'input_consignee_name'", CleanEditTextView.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.input_area, "field 'input_area' and method 'viewClick'");
    target.input_area = Utils.castView(view, R.id.input_area, "field 'input_area'", CheckedTextView.class);
    viewInputArea = view;
    // The debouncing listener drops rapid repeat clicks before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.checked_default_address, "field 'checked_default_address' and method 'viewClick'");
    target.checked_default_address = Utils.castView(view, R.id.checked_default_address, "field 'checked_default_address'", CheckedTextView.class);
    viewCheckedDefaultAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'viewClick'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The back view has no activity field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.input_consignee_name = null;
    target.input_mobile = null;
    target.input_area = null;
    target.input_address = null;
    target.checked_default_address = null;
    target.save_btn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewInputArea.setOnClickListener(null);
    viewInputArea = null;
    viewCheckedDefaultAddress.setOnClickListener(null);
    viewCheckedDefaultAddress = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
