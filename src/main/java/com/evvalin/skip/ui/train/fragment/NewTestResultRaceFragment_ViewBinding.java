/*
 * Connects a NewTestResultRaceFragment to the views of its inflated layout and later detaches it
 * again. The constructor looks up each view by resource id inside source, casts it to the type of
 * the matching fragment field and stores it there. It then attaches debounced click listeners to
 * four views, and each one forwards to the fragment's viewClick. unbind reverses all of this and
 * may run only once after construction, because a second call finds target already null and
 * throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.RadarView;

/**
 * Implements Unbinder so that whoever holds this object can release every view reference with a
 * single unbind call when the fragment's view goes away.
 */
public class NewTestResultRaceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can clear the same fields it filled. A null value means the
   * bindings have already been cleared.
   */
  private NewTestResultRaceFragment target;

  /**
   * The four clickable views are kept here rather than on the fragment, so unbind can still reach
   * them to remove their listeners.
   */
  private View viewIvBack;

  private View viewToShare;

  private View viewScore1;

  private View viewAttitudeScoreText;

  /**
   * Must run on the main thread. source is the root whose subtree has to contain every id looked
   * up below.
   */
  @UiThread
  public NewTestResultRaceFragment_ViewBinding(final NewTestResultRaceFragment target,
      View source) {
    this.target = target;

    // Reused as a temporary holder for each of the four clickable views in turn.
    View view;
    // findRequiredView throws if the id is absent under source, and puts the quoted description in
    // the message. A layout missing any of these ids therefore fails here at bind time rather than
    // later with a null field. top_view is stored as a plain View with no cast.
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    // findRequiredViewAsType also casts the found view to the given class. If the layout uses a
    // different widget type for that id, binding fails and the error names the field.
    target.result_name_age_sex = Utils.findRequiredViewAsType(source, R.id.result_name_age_sex, "field 'result_name_age_sex'", TextView.class);
    target.result_score_value = Utils.findRequiredViewAsType(source, R.id.result_score_value, "field 'result_score_value'", TextView.class);
    target.score_unit = Utils.findRequiredViewAsType(source, R.id.score_unit, "field 'score_unit'", TextView.class);
    target.attitude_score_radar = Utils.findRequiredViewAsType(source, R.id.attitude_score_radar, "field 'attitude_score_radar'", RadarView.class);
    target.no_more_data_cs = Utils.findRequiredViewAsType(source, R.id.no_more_data_cs, "field 'no_more_data_cs'", ConstraintLayout.class);
    target.skip_device_no = Utils.findRequiredViewAsType(source, R.id.skip_device_no, "field 'skip_device_no'", TextView.class);
    target.skip_num = Utils.findRequiredViewAsType(source, R.id.skip_num, "field 'skip_num'", TextView.class);
    target.skip_time = Utils.findRequiredViewAsType(source, R.id.skip_time, "field 'skip_time'", TextView.class);
    target.skip_kcal = Utils.findRequiredViewAsType(source, R.id.skip_kcal, "field 'skip_kcal'", TextView.class);
    target.skip_max_num = Utils.findRequiredViewAsType(source, R.id.skip_max_num, "field 'skip_max_num'", TextView.class);
    target.skip_break_num = Utils.findRequiredViewAsType(source, R.id.skip_break_num, "field 'skip_break_num'", TextView.class);
    target.skip_average_velocity = Utils.findRequiredViewAsType(source, R.id.skip_average_velocity, "field 'skip_average_velocity'", TextView.class);
    target.no_question_group = Utils.findRequiredViewAsType(source, R.id.no_question_group, "field 'no_question_group'", Group.class);
    // Both RecyclerViews are only looked up here. Adapters and layout managers are left to the
    // fragment.
    target.skip_risk_rcy = Utils.findRequiredViewAsType(source, R.id.skip_risk_rcy, "field 'skip_risk_rcy'", RecyclerView.class);
    target.skip_recommend_rcy = Utils.findRequiredViewAsType(source, R.id.skip_recommend_rcy, "field 'skip_recommend_rcy'", RecyclerView.class);
    target.skip_recommend_group = Utils.findRequiredViewAsType(source, R.id.skip_recommend_group, "field 'skip_recommend_group'", Group.class);
    target.no_buy_device_tip = Utils.findRequiredViewAsType(source, R.id.no_buy_device_tip, "field 'no_buy_device_tip'", TextView.class);
    target.content_nest = Utils.findRequiredViewAsType(source, R.id.content_nest, "field 'content_nest'", NestedScrollView.class);
    target.share_bottom_cs = Utils.findRequiredViewAsType(source, R.id.share_bottom_cs, "field 'share_bottom_cs'", ConstraintLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", RoundedImageView.class);
    target.user_qr = Utils.findRequiredViewAsType(source, R.id.user_qr, "field 'user_qr'", ImageView.class);
    target.share_time = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'share_time'", TextView.class);
    target.share_user_name = Utils.findRequiredViewAsType(source, R.id.share_user_name, "field 'share_user_name'", TextView.class);
    target.no_question_group2 = Utils.findRequiredViewAsType(source, R.id.no_question_group2, "field 'no_question_group2'", Group.class);
    target.question_content_cs = Utils.findRequiredViewAsType(source, R.id.question_content_cs, "field 'question_content_cs'", ConstraintLayout.class);
    target.question_jb = Utils.findRequiredViewAsType(source, R.id.question_jb, "field 'question_jb'", TextView.class);
    target.question_jb_group = Utils.findRequiredViewAsType(source, R.id.question_jb_group, "field 'question_jb_group'", Group.class);
    target.question_tuib = Utils.findRequiredViewAsType(source, R.id.question_tuib, "field 'question_tuib'", TextView.class);
    target.question_tuib_group = Utils.findRequiredViewAsType(source, R.id.question_tuib_group, "field 'question_tuib_group'", Group.class);
    target.question_hx = Utils.findRequiredViewAsType(source, R.id.question_hx, "field 'question_hx'", TextView.class);
    target.question_hx_group = Utils.findRequiredViewAsType(source, R.id.question_hx_group, "field 'question_hx_group'", Group.class);
    target.question_toub = Utils.findRequiredViewAsType(source, R.id.question_toub, "field 'question_toub'", TextView.class);
    target.question_toub_group = Utils.findRequiredViewAsType(source, R.id.question_toub_group, "field 'question_toub_group'", Group.class);
    target.question_shb = Utils.findRequiredViewAsType(source, R.id.question_shb, "field 'question_shb'", TextView.class);
    target.question_shb_group = Utils.findRequiredViewAsType(source, R.id.question_shb_group, "field 'question_shb_group'", Group.class);
    target.question_shw = Utils.findRequiredViewAsType(source, R.id.question_shw, "field 'question_shw'", TextView.class);
    target.question_shw_group = Utils.findRequiredViewAsType(source, R.id.question_shw_group, "field 'question_shw_group'", Group.class);
    // The description names the viewClick method instead of a field, because this view is not
    // assigned to the fragment, only wired for clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task. A quick double tap therefore reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners pass the view that was actually clicked, so viewClick must tell back,
        // share, score and attitude-text taps apart by that view.
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_share, "method 'viewClick'");
    viewToShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Same wiring as the back and share views. Tapping the score_1 view also routes into
    // viewClick.
    view = Utils.findRequiredView(source, R.id.score_1, "method 'viewClick'");
    viewScore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.attitude_score_text, "method 'viewClick'");
    viewAttitudeScoreText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fragment can still be reached after this.target is set to
    // null on the next lines.
    NewTestResultRaceFragment target = this.target;
    // Guards against a double unbind. The second call sees null here and throws instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if clearing fails partway, a later call is treated
    // as already cleared.
    this.target = null;

    // Nulling each field lets the old view hierarchy be collected while the fragment instance
    // itself may live on. Any fragment code that touches these fields after unbind will see null.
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
    target.skip_risk_rcy = null;
    target.skip_recommend_rcy = null;
    target.skip_recommend_group = null;
    target.no_buy_device_tip = null;
    target.content_nest = null;
    target.share_bottom_cs = null;
    target.user_img = null;
    target.user_qr = null;
    target.share_time = null;
    target.share_user_name = null;
    target.no_question_group2 = null;
    target.question_content_cs = null;
    target.question_jb = null;
    target.question_jb_group = null;
    target.question_tuib = null;
    target.question_tuib_group = null;
    target.question_hx = null;
    target.question_hx_group = null;
    target.question_toub = null;
    target.question_toub_group = null;
    target.question_shb = null;
    target.question_shb_group = null;
    target.question_shw = null;
    target.question_shw_group = null;

    // The anonymous listeners capture target. Removing them means these views no longer keep the
    // fragment reachable, and a click arriving after unbind calls nothing.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToShare.setOnClickListener(null);
    viewToShare = null;
    viewScore1.setOnClickListener(null);
    viewScore1 = null;
    viewAttitudeScoreText.setOnClickListener(null);
    viewAttitudeScoreText = null;
  }
}
