/*
 * Butter Knife binder for SplashFragment: the constructor finds splash_layout in the given root
 * view and stores it on the fragment, and unbind later clears that field.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public final class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.splashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splashLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // Unbind runs only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashLayout = null;
  }
}
