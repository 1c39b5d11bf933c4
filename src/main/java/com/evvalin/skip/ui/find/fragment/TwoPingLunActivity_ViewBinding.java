package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.skip.R;

/**
 * Binds the avatar, the bottom layout and the list, and sends clicks on the comment box to
 * addCommon.
 */
public class TwoPingLunActivity_ViewBinding implements Unbinder {
  private TwoPingLunActivity target;

  private View editPinglunView;

  @UiThread
  public TwoPingLunActivity_ViewBinding(TwoPingLunActivity target) {
    // Without an explicit root view, lookups search the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoPingLunActivity_ViewBinding(final TwoPingLunActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing from the layout or the
    // view has another type.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundedImageView.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The click handler takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.edit_pinglun, "method 'addCommon'");
    editPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCommon();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoPingLunActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImg = null;
    target.buttomLayout = null;
    target.recycleView = null;

    // The listener is removed through the kept view reference, since the activity holds no field
    // for this view.
    editPinglunView.setOnClickListener(null);
    editPinglunView = null;
  }
}
