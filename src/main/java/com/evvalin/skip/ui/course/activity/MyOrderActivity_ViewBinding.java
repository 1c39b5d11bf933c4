/*
 * Finds seven views of a MyOrderActivity by resource id inside a source view and assigns them to
 * the activity's fields, casting each to the field's type. A missing view or a wrong type makes
 * the lookup throw, with the quoted field name in the message. unbind nulls every field so the
 * activity no longer holds its views, and it works only once.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no source given, the lookup searches the activity window's decor view, so every id must
    // be in the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: no optional fields exist, so a layout lacking any of these ids
    // fails while binding rather than later on use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rvLayoutSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'rvLayoutSwipeToRefresh'", RecyclerView.class);
    target.swipeLayoutLayoutSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'swipeLayoutLayoutSwipeToRefresh'", UltimateRefreshView.class);
    target.progressFragmentFragmentFindList = Utils.findRequiredViewAsType(source, R.id.progress_fragment_fragment_find_list, "field 'progressFragmentFragmentFindList'", ProgressbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding drops its reference to the activity even
    // though the fields follow.
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.rvLayoutSwipeToRefresh = null;
    target.swipeLayoutLayoutSwipeToRefresh = null;
    target.progressFragmentFragmentFindList = null;
  }
}
