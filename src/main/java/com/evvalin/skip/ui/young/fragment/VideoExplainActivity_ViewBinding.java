/*
 * Binds the views of a VideoExplainActivity layout to its fields with ButterKnife and wires four
 * click targets. One image goes to jiangjie, and three relative layouts all go to
 * clickVideoController with the tapped view. The constructor looks up each view under a root,
 * casts it, assigns it and keeps the clickable ones in its own fields. unbind must run once, after
 * a full bind: it nulls the target's fields and then removes those listeners. A missing id or a
 * wrong view type in the layout throws during binding.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;

public class VideoExplainActivity_ViewBinding implements Unbinder {
  private VideoExplainActivity target;

  private View viewBtLookJiangjie;

  private View viewVideoTui;

  private View viewVideoPause;

  private View viewVideoJin;

  @UiThread
  public VideoExplainActivity_ViewBinding(VideoExplainActivity target) {
    // The search starts from the window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoExplainActivity_ViewBinding(final VideoExplainActivity target, View source) {
    this.target = target;

    View view;
    // The view under this id must be a StandardGSYVideoPlayer or a subclass of it, otherwise the
    // cast throws IllegalStateException.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.bt_look_jiangjie, "field 'btLookJiangjie' and method 'jiangjie'");
    target.btLookJiangjie = Utils.castView(view, R.id.bt_look_jiangjie, "field 'btLookJiangjie'", ImageView.class);
    viewBtLookJiangjie = view;
    // Debouncing means rapid repeat taps produce a single jiangjie call. Unlike the controller
    // handler below, jiangjie receives no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jiangjie();
      }
    });
    target.downTime = Utils.findRequiredViewAsType(source, R.id.down_time, "field 'downTime'", TextView.class);
    target.tuiImg = Utils.findRequiredViewAsType(source, R.id.tui_img, "field 'tuiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_tui, "field 'videoTui' and method 'clickVideoController'");
    target.videoTui = Utils.castView(view, R.id.video_tui, "field 'videoTui'", RelativeLayout.class);
    viewVideoTui = view;
    // clickVideoController receives the tapped view, which is the only way it can tell the three
    // controller layouts apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVideoController(v);
      }
    });
    target.pauseImg = Utils.findRequiredViewAsType(source, R.id.pause_img, "field 'pauseImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_pause, "field 'videoPause' and method 'clickVideoController'");
    target.videoPause = Utils.castView(view, R.id.video_pause, "field 'videoPause'", RelativeLayout.class);
    viewVideoPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVideoController(v);
      }
    });
    target.jinImg = Utils.findRequiredViewAsType(source, R.id.jin_img, "field 'jinImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_jin, "field 'videoJin' and method 'clickVideoController'");
    target.videoJin = Utils.castView(view, R.id.video_jin, "field 'videoJin'", RelativeLayout.class);
    viewVideoJin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickVideoController(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainActivity target = this.target;
    // This is thrown on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.btLookJiangjie = null;
    target.downTime = null;
    target.tuiImg = null;
    target.videoTui = null;
    target.pauseImg = null;
    target.videoPause = null;
    target.jinImg = null;
    target.videoJin = null;

    // The anonymous listeners reference the target, so clearing them drops that reference from the
    // views.
    viewBtLookJiangjie.setOnClickListener(null);
    viewBtLookJiangjie = null;
    viewVideoTui.setOnClickListener(null);
    viewVideoTui = null;
    viewVideoPause.setOnClickListener(null);
    viewVideoPause = null;
    viewVideoJin.setOnClickListener(null);
    viewVideoJin = null;
  }
}
