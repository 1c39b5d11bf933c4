/*
 * Finds the required xieyi_text text view under a root view and stores it in XieYiActivity's
 * xieyiText, then clears that field on unbind.
 */
package com.evvalin.skip.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // Binds from the decor view, so the layout must already be set or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    target.xieyiText = Utils.findRequiredViewAsType(source, R.id.xieyi_text, "field 'xieyiText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xieyiText = null;
  }
}
