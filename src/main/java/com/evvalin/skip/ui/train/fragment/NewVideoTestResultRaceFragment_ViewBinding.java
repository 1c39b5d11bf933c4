/*
 * Binds a test-result fragment's layout to that fragment and wires its clicks. The constructor
 * looks up each required view by id in the given root and stores it in a field of the target
 * fragment. It then gives four clickable views a debouncing listener that forwards every tap to
 * the fragment's viewClick. The binder keeps the target and those four views so that unbind can
 * later null the fragment's fields and detach the listeners. Construction happens on the UI
 * thread, and unbind succeeds only once.
 */
package com.evvalin.skip.ui.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.RadarView;

public class NewVideoTestResultRaceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private NewVideoTestResultRaceFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners, since the fragment
   * has no fields for them.
   */
  private View ivBackView;

  private View toShareView;

  private View score1View;

  private View attitudeScoreTextView;

  /**
   * Each lookup throws an exception naming the field or method if the layout lacks that id, so a
   * layout missing any of these views cannot be bound at all.
   */
  @UiThread
  public NewVideoTestResultRaceFragment_ViewBinding(
      final NewVideoTestResultRaceFragment target, View source) {
    this.target = target;

    View view;
    // top_view is fetched as a plain View, while every other lookup casts the found view to the
    // field's declared type.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.result_name_age_sex = Utils.findRequiredViewAsType(source, R.id.result_name_age_sex,
        "field 'result_name_age_sex'", TextView.class);
    target.result_score_value = Utils.findRequiredViewAsType(source, R.id.result_score_value,
        "field 'result_score_value'", TextView.class);
    target.score_unit = Utils.findRequiredViewAsType(source, R.id.score_unit, "field 'score_unit'", TextView.class);
    target.attitude_score_radar = Utils.findRequiredViewAsType(source, R.id.attitude_score_radar,
        "field 'attitude_score_radar'", RadarView.class);
    target.no_more_data_cs = Utils.findRequiredViewAsType(source, R.id.no_more_data_cs, "field 'no_more_data_cs'", ConstraintLayout.class);
    target.skip_device_no = Utils.findRequiredViewAsType(source, R.id.skip_device_no, "field 'skip_device_no'", TextView.class);
    target.skip_num = Utils.findRequiredViewAsType(source, R.id.skip_num, "field 'skip_num'", TextView.class);
    target.skip_time = Utils.findRequiredViewAsType(source, R.id.skip_time, "field 'skip_time'", TextView.class);
    target.skip_kcal = Utils.findRequiredViewAsType(source, R.id.skip_kcal, "field 'skip_kcal'", TextView.class);
    target.skip_max_num = Utils.findRequiredViewAsType(source, R.id.skip_max_num, "field 'skip_max_num'", TextView.class);
    target.skip_break_num = Utils.findRequiredViewAsType(source, R.id.skip_break_num, "field 'skip_break_num'", TextView.class);
    target.skip_average_velocity = Utils.findRequiredViewAsType(source, R.id.skip_average_velocity, "field 'skip_average_velocity'", TextView.class);
    target.no_question_group = Utils.findRequiredViewAsType(source, R.id.no_question_group, "field 'no_question_group'", Group.class);
    target.content_nest = Utils.findRequiredViewAsType(source, R.id.content_nest, "field 'content_nest'", NestedScrollView.class);
    target.share_bottom_cs = Utils.findRequiredViewAsType(source, R.id.share_bottom_cs, "field 'share_bottom_cs'", ConstraintLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", RoundedImageView.class);
    target.user_qr = Utils.findRequiredViewAsType(source, R.id.user_qr, "field 'user_qr'", ImageView.class);
    target.share_time = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'share_time'", TextView.class);
    target.share_user_name = Utils.findRequiredViewAsType(source, R.id.share_user_name, "field 'share_user_name'", TextView.class);
    target.no_question_group2 = Utils.findRequiredViewAsType(source, R.id.no_question_group2,
        "field 'no_question_group2'", Group.class);
    target.videoQuestionRcy = Utils.findRequiredViewAsType(source,
        R.id.video_question_rcy, "field 'videoQuestionRcy'",
        RecyclerView.class);
    target.leida = Utils.findRequiredViewAsType(source, R.id.leida, "field 'leida'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source,
        R.id.video_player, "field 'videoPlayer'",
        StandardGSYVideoPlayer.class);
    // All four clickable views call the same viewClick(View), so the fragment must tell them apart
    // by the view it receives, for example by its id; the debouncing listener drops repeat taps
    // that arrive before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_share, "method 'viewClick'");
    toShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_1, "method 'viewClick'");
    score1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attitude_score_text, "method 'viewClick'");
    attitudeScoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Undoes everything the constructor set, so the fragment stops holding views and listeners once
   * it is unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewVideoTestResultRaceFragment target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step fails, a retry still
    // counts as a second unbind.
    this.target = null;

    target.top_view = null;
    target.result_name_age_sex = null;
    target.result_score_value = null;
    target.score_unit = null;
    target.attitude_score_radar = null;
    target.no_more_data_cs = null;
    target.skip_device_no = null;
    target.skip_num = null;
    target.skip_time = null;
    target.skip_kcal = null;
    target.skip_max_num = null;
    target.skip_break_num = null;
    target.skip_average_velocity = null;
    target.no_question_group = null;
    target.content_nest = null;
    target.share_bottom_cs = null;
    target.user_img = null;
    target.user_qr = null;
    target.share_time = null;
    target.share_user_name = null;
    target.no_question_group2 = null;
    target.videoQuestionRcy = null;
    target.leida = null;
    target.videoPlayer = null;

    // Removing the listeners also releases the anonymous listeners, each of which holds the
    // fragment through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    toShareView.setOnClickListener(null);
    toShareView = null;
    score1View.setOnClickListener(null);
    score1View = null;
    attitudeScoreTextView.setOnClickListener(null);
    attitudeScoreTextView = null;
  }
}
