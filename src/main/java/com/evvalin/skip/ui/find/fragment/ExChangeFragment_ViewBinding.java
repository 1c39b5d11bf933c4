/*
 * Connects an ExChangeFragment to its inflated layout and later disconnects it. The constructor
 * looks up eight required views by id and writes them straight into the fragment's fields. It then
 * gives three layout views debounced click listeners that all call the fragment's onClickTuiJian.
 * Those three layouts are held here so unbind can strip their listeners; unbind clears every bound
 * field and may run only once per binding.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.NonScrollGridView;

public class ExChangeFragment_ViewBinding implements Unbinder {
  private ExChangeFragment target;

  /**
   * Held only so unbind can detach its listener; the fragment has no field for this layout, and
   * the same holds for the next two.
   */
  private View tuijian1LayoutView;

  private View tuijian2LayoutView;

  private View tuijian3LayoutView;

  @UiThread
  public ExChangeFragment_ViewBinding(final ExChangeFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming this description, if the id is missing from source or the view has another
    // type, so a layout lacking any of these views fails at bind time rather than later.
    target.tuijian1 = Utils.findRequiredViewAsType(source, R.id.tuijian1, "field 'tuijian1'", ImageView.class);
    target.tuijian1Text = Utils.findRequiredViewAsType(source, R.id.tuijian1_text, "field 'tuijian1Text'", TextView.class);
    target.tuijian2 = Utils.findRequiredViewAsType(source, R.id.tuijian2, "field 'tuijian2'", ImageView.class);
    target.tuijian2Text = Utils.findRequiredViewAsType(source, R.id.tuijian2_text, "field 'tuijian2Text'", TextView.class);
    target.tuijian3 = Utils.findRequiredViewAsType(source, R.id.tuijian3, "field 'tuijian3'", ImageView.class);
    target.tuijian3Text = Utils.findRequiredViewAsType(source, R.id.tuijian3_text, "field 'tuijian3Text'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", NonScrollGridView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", UltimateRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tuijian1_layout, "method 'onClickTuiJian'");
    tuijian1LayoutView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so the single handler can tell which of the three layouts
        // fired.
        target.onClickTuiJian(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian2_layout, "method 'onClickTuiJian'");
    tuijian2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTuiJian(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian3_layout, "method 'onClickTuiJian'");
    tuijian3LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTuiJian(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeFragment target = this.target;
    // A null target marks a binding already cleared, so a second unbind throws here instead of
    // failing on the nulled layout references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuijian1 = null;
    target.tuijian1Text = null;
    target.tuijian2 = null;
    target.tuijian2Text = null;
    target.tuijian3 = null;
    target.tuijian3Text = null;
    target.recycleView = null;
    target.refreshView = null;

    // Each listener captures the fragment, so removing it keeps the still-living view from holding
    // the fragment after unbind.
    tuijian1LayoutView.setOnClickListener(null);
    tuijian1LayoutView = null;
    tuijian2LayoutView.setOnClickListener(null);
    tuijian2LayoutView = null;
    tuijian3LayoutView.setOnClickListener(null);
    tuijian3LayoutView = null;
  }
}
