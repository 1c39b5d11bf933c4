/*
 * Connects MyAcActivity's view fields to the views with matching ids, then releases them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. unbind clears its own target reference first, so a second call throws
 * IllegalStateException. After that it sets each view field back to null, so the activity no
 * longer holds those views.
 */
package com.evvalin.skip.ui.mine.activity;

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

public class MyAcActivity_ViewBinding implements Unbinder {
  private MyAcActivity target;

  @UiThread
  public MyAcActivity_ViewBinding(MyAcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAcActivity_ViewBinding(MyAcActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field description in the error message.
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
    MyAcActivity target = this.target;
    // The null target marks bindings that were already released, so unbind can run only once per
    // binding.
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
