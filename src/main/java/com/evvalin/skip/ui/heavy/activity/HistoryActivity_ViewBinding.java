package com.evvalin.skip.ui.heavy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.mHistory_back = Utils.findRequiredViewAsType(source, R.id.mHistory_back, "field 'mHistory_back'", ImageView.class);
    target.mHistory_time = Utils.findRequiredViewAsType(source, R.id.mHistory_time, "field 'mHistory_time'", TextView.class);
    target.mHistory_check_time = Utils.findRequiredViewAsType(source, R.id.mHistory_check_time, "field 'mHistory_check_time'", TextView.class);
    target.mHistory_recy = Utils.findRequiredViewAsType(source, R.id.mHistory_recy, "field 'mHistory_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistory_back = null;
    target.mHistory_time = null;
    target.mHistory_check_time = null;
    target.mHistory_recy = null;
  }
}
