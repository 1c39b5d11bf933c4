/*
 * Binds the tab layout and the view pager of MyCollectActivity. It also sends clicks on iv_back to
 * viewClick through a DebouncingOnClickListener, which ignores rapid repeated clicks. The back
 * view is kept so that unbind can remove its listener. unbind then nulls the fields and can run
 * only once.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * The back view is held here only so that unbind can clear its click listener.
   */
  private View ivBackView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops later clicks from reaching the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
