package com.evvalin.skip.ui.train.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

/**
 * Binds the single fragment container field. unbind clears it and throws if called twice.
 */
public class TainMainActivity_ViewBinding implements Unbinder {
  private TainMainActivity target;

  @UiThread
  public TainMainActivity_ViewBinding(TainMainActivity target) {
    // The decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TainMainActivity_ViewBinding(TainMainActivity target, View source) {
    this.target = target;

    target.containerFrame = Utils.findRequiredViewAsType(source, R.id.frame_container_activity_mine_main, "field 'containerFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TainMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFrame = null;
  }
}
