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

public class ActionActivity_ViewBinding implements Unbinder {
  private ActionActivity target;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target, View source) {
    this.target = target;

    target.mAction_back = Utils.findRequiredViewAsType(source, R.id.mAction_back, "field 'mAction_back'", ImageView.class);
    target.mAction_recy = Utils.findRequiredViewAsType(source, R.id.mAction_recy, "field 'mAction_recy'", RecyclerView.class);
    target.mAction_sure = Utils.findRequiredViewAsType(source, R.id.mAction_sure, "field 'mAction_sure'", TextView.class);
    target.mAction_history = Utils.findRequiredViewAsType(source, R.id.mAction_history, "field 'mAction_history'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAction_back = null;
    target.mAction_recy = null;
    target.mAction_sure = null;
    target.mAction_history = null;
  }
}
