package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

/**
 * Binds the title, the author text, the favourite icon and the web view. Clicks on the icon go to
 * shoucang.
 */
public class ZhiShiDetailsActivity_ViewBinding implements Unbinder {
  private ZhiShiDetailsActivity target;

  private View shoucangImgView;

  @UiThread
  public ZhiShiDetailsActivity_ViewBinding(ZhiShiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiShiDetailsActivity_ViewBinding(final ZhiShiDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.zhishiTitle = Utils.findRequiredViewAsType(source, R.id.zhishi_title, "field 'zhishiTitle'", TextView.class);
    target.zhishiPerson = Utils.findRequiredViewAsType(source, R.id.zhishi_person, "field 'zhishiPerson'", TextView.class);
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.shoucang_img, "field 'shoucangImg' and method 'shoucang'");
    // The cast throws IllegalStateException if the view with this id is not an ImageView.
    target.shoucangImg = Utils.castView(view, R.id.shoucang_img, "field 'shoucangImg'", ImageView.class);
    // The view is kept separately so unbind can remove its listener after the activity field is
    // cleared.
    shoucangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShiDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the target has already been cleared.
    this.target = null;

    target.zhishiTitle = null;
    target.zhishiPerson = null;
    target.shoucangImg = null;
    target.webView = null;

    // Clearing the listener releases the reference that the click callback holds to the activity.
    shoucangImgView.setOnClickListener(null);
    shoucangImgView = null;
  }
}
