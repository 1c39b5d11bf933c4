package com.evvalin.skip.ui.heavy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class DayfinishActivity_ViewBinding implements Unbinder {
  private DayfinishActivity target;

  @UiThread
  public DayfinishActivity_ViewBinding(DayfinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayfinishActivity_ViewBinding(DayfinishActivity target, View source) {
    this.target = target;

    target.mFinish_time_counts = Utils.findRequiredViewAsType(source, R.id.mFinish_time_counts, "field 'mFinish_time_counts'", TextView.class);
    target.mFinish_kcal_counts = Utils.findRequiredViewAsType(source, R.id.mFinish_kcal_counts, "field 'mFinish_kcal_counts'", TextView.class);
    target.mFinish_dong_counts = Utils.findRequiredViewAsType(source, R.id.mFinish_dong_counts, "field 'mFinish_dong_counts'", TextView.class);
    target.mFinish_cook = Utils.findRequiredViewAsType(source, R.id.mFinish_cook, "field 'mFinish_cook'", LinearLayout.class);
    target.mFinish_back = Utils.findRequiredViewAsType(source, R.id.mFinish_back, "field 'mFinish_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayfinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinish_time_counts = null;
    target.mFinish_kcal_counts = null;
    target.mFinish_dong_counts = null;
    target.mFinish_cook = null;
    target.mFinish_back = null;
  }
}
