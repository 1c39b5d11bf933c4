package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.zgq.imgtablibrary.ImgTabLayout;

/**
 * Binds the tab layout and the pager, and sends back-button clicks to viewClick.
 */
public class SkipRopeKnowledgeActivity_ViewBinding implements Unbinder {
  private SkipRopeKnowledgeActivity target;

  private View ivBackView;

  @UiThread
  public SkipRopeKnowledgeActivity_ViewBinding(SkipRopeKnowledgeActivity target) {
    // Without an explicit root view, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipRopeKnowledgeActivity_ViewBinding(final SkipRopeKnowledgeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    // The debouncing listener folds rapid repeated clicks into one viewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipRopeKnowledgeActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
