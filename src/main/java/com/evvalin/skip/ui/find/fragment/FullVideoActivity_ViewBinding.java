/*
 * Finds the video_player view in the activity's window and stores it in the activity's videoPlayer
 * field, throwing if the view is missing or has another type. unbind clears that field and may run
 * only once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;

public class FullVideoActivity_ViewBinding implements Unbinder {
  private FullVideoActivity target;

  @UiThread
  public FullVideoActivity_ViewBinding(FullVideoActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullVideoActivity_ViewBinding(FullVideoActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
