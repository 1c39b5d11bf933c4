/*
 * Binds views from MyCourseActivity's layout into its fields, and clears them again. The
 * two-argument constructor looks up seven views in the given source view by resource id, checks
 * each one against its expected class and stores it in the matching target field. The one-argument
 * form uses the activity window's decor view as the source. unbind sets every bound field and its
 * own target reference to null, so each binding can be unbound only once.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and puts the quoted
    // field name in the message, so the layout must contain all seven ids.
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
    MyCourseActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
