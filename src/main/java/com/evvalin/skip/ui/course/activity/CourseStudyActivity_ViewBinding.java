/*
 * Binds the views of the CourseStudyActivity layout to that activity's fields, and sends clicks on
 * the go-train text to its onViewClicked. The constructor looks up each required view by id and
 * checks its type. The one-argument constructor searches the activity's whole window. unbind then
 * nulls every bound field and removes the listener; it works only once, and a second call throws.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;

public class CourseStudyActivity_ViewBinding implements Unbinder {
  private CourseStudyActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own tvGoTrain field
   * has been nulled.
   */
  private View tvGoTrainView;

  @UiThread
  public CourseStudyActivity_ViewBinding(CourseStudyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseStudyActivity_ViewBinding(final CourseStudyActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    // Fetched as a plain View first because this one view both fills a field and gets a listener;
    // the description text is used in the lookup's error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_go_train, "field 'tvGoTrain' and method 'onViewClicked'");
    target.tvGoTrain = Utils.castView(view, R.id.tv_go_train, "field 'tvGoTrain'", TextView.class);
    tvGoTrainView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_trainName, "field 'tvTrainName'", TextView.class);
    target.webCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.web_courseIntroduction, "field 'webCourseIntroduction'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseStudyActivity target = this.target;
    // Nulling target right after this check makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.videoPlayer = null;
    target.tvGoTrain = null;
    target.tvTrainName = null;
    target.webCourseIntroduction = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    tvGoTrainView.setOnClickListener(null);
    tvGoTrainView = null;
  }
}
