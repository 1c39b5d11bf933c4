/*
 * Binds a WebMainActivity's web view and title text fields from a view tree and sends back-button
 * clicks to the activity's viewClick method. The one-argument constructor takes the window's decor
 * view as the root. unbind reverses all three links. It may run only once, since it clears target
 * and throws on a second call.
 */
package com.evvalin.skip.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class WebMainActivity_ViewBinding implements Unbinder {
  private WebMainActivity target;

  /**
   * Kept so unbind can detach the click listener installed on this same view.
   */
  private View viewIvBack;

  @UiThread
  public WebMainActivity_ViewBinding(WebMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebMainActivity_ViewBinding(final WebMainActivity target, View source) {
    this.target = target;

    View view;
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single doClick.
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
    WebMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.title_tv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
