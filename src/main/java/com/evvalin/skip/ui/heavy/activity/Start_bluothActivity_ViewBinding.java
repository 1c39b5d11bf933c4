/*
 * Wires each bound view field of Start_bluothActivity to its view, found by ID. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. unbind clears the same ten fields and may be called only once.
 */
package com.evvalin.skip.ui.heavy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class Start_bluothActivity_ViewBinding implements Unbinder {
  private Start_bluothActivity target;

  @UiThread
  public Start_bluothActivity_ViewBinding(Start_bluothActivity target) {
    // Uses the window's decor view, so the activity's content must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Start_bluothActivity_ViewBinding(Start_bluothActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing or the view has another type, and the quoted field
    // name is put into the error message.
    target.mBluth_back = Utils.findRequiredViewAsType(source, R.id.mBluth_back, "field 'mBluth_back'", ImageView.class);
    target.mBluth_lin1 = Utils.findRequiredViewAsType(source, R.id.mBluth_lin1, "field 'mBluth_lin1'", LinearLayout.class);
    target.mBluth_open = Utils.findRequiredViewAsType(source, R.id.mBluth_open, "field 'mBluth_open'", TextView.class);
    target.mBluth_lin2 = Utils.findRequiredViewAsType(source, R.id.mBluth_lin2, "field 'mBluth_lin2'", LinearLayout.class);
    target.mBluth_recy = Utils.findRequiredViewAsType(source, R.id.mBluth_recy, "field 'mBluth_recy'", RecyclerView.class);
    target.mBluth_kaishi = Utils.findRequiredViewAsType(source, R.id.mBluth_kaishi, "field 'mBluth_kaishi'", TextView.class);
    target.mBluth_xinlv = Utils.findRequiredViewAsType(source, R.id.mBluth_xinlv, "field 'mBluth_xinlv'", TextView.class);
    target.mBluth_dianliang = Utils.findRequiredViewAsType(source, R.id.mBluth_dianliang, "field 'mBluth_dianliang'", TextView.class);
    target.mBluth_tiwen = Utils.findRequiredViewAsType(source, R.id.mBluth_tiwen, "field 'mBluth_tiwen'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", Chronometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Start_bluothActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBluth_back = null;
    target.mBluth_lin1 = null;
    target.mBluth_open = null;
    target.mBluth_lin2 = null;
    target.mBluth_recy = null;
    target.mBluth_kaishi = null;
    target.mBluth_xinlv = null;
    target.mBluth_dianliang = null;
    target.mBluth_tiwen = null;
    target.timer = null;
  }
}
