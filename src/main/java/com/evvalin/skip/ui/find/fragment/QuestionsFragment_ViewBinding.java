/*
 * Binds QuestionsFragment's views to its fields and routes clicks on two layouts to its clickMenu
 * method, which receives the clicked view. There is only a constructor taking an explicit source
 * view, so the caller must pass the fragment's inflated root, and every id must exist under it or
 * Utils throws. The two click views are kept privately for unbind, which nulls the fragment's five
 * view fields and removes both listeners. A second unbind throws because target is cleared first.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  private View viewBianjiLayout;

  private View viewSousuoLayout;

  @UiThread
  public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.fenleiRecycle = Utils.findRequiredViewAsType(source, R.id.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
    // bianji_layout serves as both a field and a click source, so one lookup feeds both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.bianji_layout, "field 'bianjiLayout' and method 'clickMenu'");
    target.bianjiLayout = Utils.castView(view, R.id.bianji_layout, "field 'bianjiLayout'", LinearLayout.class);
    viewBianjiLayout = view;
    // Both listeners forward to the same clickMenu, so that method must branch on the passed view
    // to tell bianji_layout from sousuo_layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    target.fenleiLayout = Utils.findRequiredViewAsType(source, R.id.fenlei_layout, "field 'fenleiLayout'", LinearLayout.class);
    // mRecyclerView and mSwipeRefreshLayout come from the ids rv_layout_swipe_to_refresh and
    // swipeLayout_layout_swipe_to_refresh, so the fragment layout must contain views with both
    // ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", UltimateRefreshView.class);
    // sousuo_layout is bound only for its click and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.sousuo_layout, "method 'clickMenu'");
    viewSousuoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first guards against double unbinding, and the local copy still lets the
    // fields below be reset.
    this.target = null;

    target.fenleiRecycle = null;
    target.bianjiLayout = null;
    target.fenleiLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    viewBianjiLayout.setOnClickListener(null);
    viewBianjiLayout = null;
    viewSousuoLayout.setOnClickListener(null);
    viewSousuoLayout = null;
  }
}
