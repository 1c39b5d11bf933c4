/*
 * Connects a NewTranHomeFragment to the views of its inflated layout. The constructor looks up
 * each required view by resource id under the given root, checks its type and stores it in a field
 * of the fragment. It also routes clicks on six of those views to the fragment's viewClick through
 * debouncing listeners. The six clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind may run once after construction: it nulls the
 * fragment's view fields set here, removes the six listeners and drops the fragment reference.
 */
package com.evvalin.skip.ui.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.utils.CycleWheelView;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object as a plain Unbinder and
 * release all bindings with one unbind call.
 */
public class NewTranHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is the only record that the
   * bindings were already cleared.
   */
  private NewTranHomeFragment target;

  /**
   * Each of these six fields holds a view that got a click listener in the constructor, so unbind
   * can remove that listener. to_all_record and add_course are referenced only here, because the
   * fragment has no field for them.
   */
  private View connectTvView;
  private View toRopeSkipGameView;
  private View addDeviceBtnView;
  private View ropeStartView;
  private View toAllRecordView;
  private View addCourseView;

  /**
   * source must be a root view that contains every id used below. If an id is missing,
   * findRequiredView throws IllegalStateException, and the message quotes the description string.
   * castView also throws when a view is not of the expected class. So removing or retyping a view
   * in the layout fails at bind time rather than at first use.
   */
  @UiThread
  public NewTranHomeFragment_ViewBinding(final NewTranHomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because it needs the uncast view twice: once for the typed
    // field and once to attach the listener.
    View view;
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", Banner.class);
    // The description names both the field and the viewClick method, so a lookup failure tells
    // which members depend on this id.
    view = Utils.findRequiredView(source, R.id.connect_tv, "field 'connect_tv' and method 'viewClick'");
    target.connect_tv = Utils.castView(view, R.id.connect_tv, "field 'connect_tv'", TextView.class);
    // Kept here because the fragment's connect_tv field is nulled in unbind, and unbind needs its
    // own reference to clear the listener.
    connectTvView = view;
    // Butter Knife's DebouncingOnClickListener switches off all such listeners after a click until
    // the main thread runs its next posted task. A fast double tap on this or any other bound view
    // therefore reaches viewClick once. All six listeners call the same viewClick with the clicked
    // view, so the fragment must tell them apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.battery_tv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'battery_tv'", TextView.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    // Same pattern as connect_tv: a typed field on the fragment, a reference kept here, and a
    // debounced call to viewClick.
    view = Utils.findRequiredView(source, R.id.to_rope_skip_game, "field 'to_rope_skip_game' and method 'viewClick'");
    target.to_rope_skip_game = Utils.castView(view, R.id.to_rope_skip_game, "field 'to_rope_skip_game'", TextView.class);
    toRopeSkipGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.tvChoiceMode = Utils.findRequiredViewAsType(source, R.id.tv_choice_mode, "field 'tvChoiceMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_device_btn, "field 'add_device_btn' and method 'viewClick'");
    target.add_device_btn = Utils.castView(view, R.id.add_device_btn, "field 'add_device_btn'", TextView.class);
    addDeviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.game_mode_tv = Utils.findRequiredViewAsType(source, R.id.game_mode_tv, "field 'game_mode_tv'", TextView.class);
    target.rope_skip_number = Utils.findRequiredViewAsType(source, R.id.rope_skip_number, "field 'rope_skip_number'", TextView.class);
    target.rope_skip_time = Utils.findRequiredViewAsType(source, R.id.rope_skip_time, "field 'rope_skip_time'", TextView.class);
    // rope_start follows the same lookup, cast, keep and listen sequence. Changing its type in the
    // layout away from TextView makes castView throw here.
    view = Utils.findRequiredView(source, R.id.rope_start, "field 'rope_start' and method 'viewClick'");
    target.rope_start = Utils.castView(view, R.id.rope_start, "field 'rope_start'", TextView.class);
    ropeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Typed as a ConstraintLayout Group. Visibility set on a Group applies to the views it
    // references, so the fragment can show or hide a set of views through this one field.
    target.rope_skip_group = Utils.findRequiredViewAsType(source, R.id.rope_skip_group, "field 'rope_skip_group'", Group.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.total_count = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'total_count'", TextView.class);
    target.total_calorie = Utils.findRequiredViewAsType(source, R.id.total_calorie, "field 'total_calorie'", TextView.class);
    // The three RecyclerViews are only found here. Adapters and layout managers are not set by
    // this class.
    target.recently_record_rcy = Utils.findRequiredViewAsType(source, R.id.recently_record_rcy, "field 'recently_record_rcy'", RecyclerView.class);
    target.recently_record_video_rcy = Utils.findRequiredViewAsType(source, R.id.recently_record_video_rcy, "field 'recently_record_video_rcy'", RecyclerView.class);
    target.course_rcy = Utils.findRequiredViewAsType(source, R.id.course_rcy, "field 'course_rcy'", RecyclerView.class);
    target.empty_group = Utils.findRequiredViewAsType(source, R.id.empty_group, "field 'empty_group'", Group.class);
    target.skip_record_cs = Utils.findRequiredViewAsType(source, R.id.skip_record_cs, "field 'skip_record_cs'", ConstraintLayout.class);
    target.skipRecordVideo = Utils.findRequiredViewAsType(source, R.id.skip_record_video, "field 'skipRecordVideo'", ConstraintLayout.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    target.clSynthesis = Utils.findRequiredViewAsType(source, R.id.cl_synthesis, "field 'clSynthesis'", ConstraintLayout.class);
    target.tvModeTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_time, "field 'tvModeTime'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.lineTime = Utils.findRequiredView(source, R.id.line_time, "field 'lineTime'");
    target.tvModeSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_mode_synthesis, "field 'tvModeSynthesis'", TextView.class);
    target.lineSynthesis = Utils.findRequiredView(source, R.id.line_synthesis, "field 'lineSynthesis'");
    target.ivModeUnlimite = Utils.findRequiredViewAsType(source, R.id.iv_mode_unlimite, "field 'ivModeUnlimite'", ImageView.class);
    target.ivModeTime = Utils.findRequiredViewAsType(source, R.id.iv_mode_time, "field 'ivModeTime'", ImageView.class);
    target.ivModeNum = Utils.findRequiredViewAsType(source, R.id.iv_mode_num, "field 'ivModeNum'", ImageView.class);
    target.ivModeBoth = Utils.findRequiredViewAsType(source, R.id.iv_mode_both, "field 'ivModeBoth'", ImageView.class);
    target.tvModeName = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'tvModeName'", TextView.class);
    target.tvModeContent = Utils.findRequiredViewAsType(source, R.id.tv_mode_content, "field 'tvModeContent'", TextView.class);
    target.tvModeStart = Utils.findRequiredViewAsType(source, R.id.tv_mode_start, "field 'tvModeStart'", TextView.class);
    target.mNew_mac = Utils.findRequiredViewAsType(source, R.id.mNew_mac, "field 'mNew_mac'", TextView.class);
    target.mNews_shipin = Utils.findRequiredViewAsType(source, R.id.mNews_shipin, "field 'mNews_shipin'", TextView.class);
    target.mNews_zhineng = Utils.findRequiredViewAsType(source, R.id.mNews_zhineng, "field 'mNews_zhineng'", TextView.class);
    target.mNew_moshi_time = Utils.findRequiredViewAsType(source, R.id.mNew_moshi_time, "field 'mNew_moshi_time'", TextView.class);
    target.mNew_moshi_counts = Utils.findRequiredViewAsType(source, R.id.mNew_moshi_counts, "field 'mNew_moshi_counts'", TextView.class);
    target.mNew_moshi_zi = Utils.findRequiredViewAsType(source, R.id.mNew_moshi_zi, "field 'mNew_moshi_zi'", TextView.class);
    target.mNew_ding = Utils.findRequiredViewAsType(source, R.id.mNew_ding, "field 'mNew_ding'", TextView.class);
    target.mNews_xianshi = Utils.findRequiredViewAsType(source, R.id.mNews_xianshi, "field 'mNews_xianshi'", LinearLayout.class);
    target.mXianshi_details = Utils.findRequiredViewAsType(source, R.id.mXianshi_details, "field 'mXianshi_details'", LinearLayout.class);
    // The four wheels use the project's CycleWheelView type, so the cast fails if the layout puts
    // a different view class at these ids.
    target.mShijian_recy = Utils.findRequiredViewAsType(source, R.id.mShijian_recy, "field 'mShijian_recy'", CycleWheelView.class);
    target.mShijian_counts = Utils.findRequiredViewAsType(source, R.id.mShijian_counts, "field 'mShijian_counts'", CycleWheelView.class);
    target.mShijian_recy_two = Utils.findRequiredViewAsType(source, R.id.mShijian_recy_two, "field 'mShijian_recy_two'", CycleWheelView.class);
    target.mShijian_counts_two = Utils.findRequiredViewAsType(source, R.id.mShijian_counts_two, "field 'mShijian_counts_two'", CycleWheelView.class);
    target.mNew_wuxianzhi = Utils.findRequiredViewAsType(source, R.id.mNew_wuxianzhi, "field 'mNew_wuxianzhi'", TextView.class);
    target.mNew_tongji = Utils.findRequiredViewAsType(source, R.id.mNew_tongji, "field 'mNew_tongji'", RelativeLayout.class);
    target.mjishi_jishu = Utils.findRequiredViewAsType(source, R.id.mjishi_jishu, "field 'mjishi_jishu'", LinearLayout.class);
    target.mNew_qiehuan = Utils.findRequiredViewAsType(source, R.id.mNew_qiehuan, "field 'mNew_qiehuan'", LinearLayout.class);
    target.mNew_name_zhang = Utils.findRequiredViewAsType(source, R.id.mNew_name_zhang, "field 'mNew_name_zhang'", TextView.class);
    target.mQiehuan_parents = Utils.findRequiredViewAsType(source, R.id.mQiehuan_parents, "field 'mQiehuan_parents'", ImageView.class);
    target.mQiehuan_qiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan_qiehuan, "field 'mQiehuan_qiehuan'", ImageView.class);
    // The description mentions only the method, since the fragment has no field for this view. The
    // listener is the only binding, and the reference lives only in toAllRecordView.
    view = Utils.findRequiredView(source, R.id.to_all_record, "method 'viewClick'");
    toAllRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Bound the same way as to_all_record: a listener with no fragment field.
    view = Utils.findRequiredView(source, R.id.add_course, "method 'viewClick'");
    addCourseView = view;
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
    // Copied to a local so the fields can still be cleared after this.target has been nulled on
    // the next lines.
    NewTranHomeFragment target = this.target;
    // A second call finds target null and throws instead of clearing silently. A double unbind
    // surfaces as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, the binding already counts
    // as released.
    this.target = null;

    // Nulling these fields drops the fragment's references to the layout's views, so the fragment
    // holds no view objects after unbind.
    target.refresh_view = null;
    target.banner_view = null;
    target.connect_tv = null;
    target.battery_tv = null;
    target.ivMusic = null;
    target.to_rope_skip_game = null;
    target.tvChoiceMode = null;
    target.add_device_btn = null;
    target.game_mode_tv = null;
    target.rope_skip_number = null;
    target.rope_skip_time = null;
    target.rope_start = null;
    target.rope_skip_group = null;
    target.total_number = null;
    target.total_time = null;
    target.total_count = null;
    target.total_calorie = null;
    target.recently_record_rcy = null;
    target.recently_record_video_rcy = null;
    target.course_rcy = null;
    target.empty_group = null;
    target.skip_record_cs = null;
    target.skipRecordVideo = null;
    target.clTime = null;
    target.clSynthesis = null;
    target.tvModeTime = null;
    target.lineTime = null;
    target.tvModeSynthesis = null;
    target.lineSynthesis = null;
    target.ivModeUnlimite = null;
    target.ivModeTime = null;
    target.ivModeNum = null;
    target.ivModeBoth = null;
    target.tvModeName = null;
    target.tvModeContent = null;
    target.tvModeStart = null;
    target.mNew_mac = null;
    target.mNews_shipin = null;
    target.mNews_zhineng = null;
    target.mNew_moshi_time = null;
    target.mNew_moshi_counts = null;
    target.mNew_moshi_zi = null;
    target.mNew_ding = null;
    target.mNews_xianshi = null;
    target.mXianshi_details = null;
    target.mShijian_recy = null;
    target.mShijian_counts = null;
    target.mShijian_recy_two = null;
    target.mShijian_counts_two = null;
    target.mNew_wuxianzhi = null;
    target.mNew_tongji = null;
    target.mjishi_jishu = null;
    target.mNew_qiehuan = null;
    target.mNew_name_zhang = null;
    target.mQiehuan_parents = null;
    target.mQiehuan_qiehuan = null;

    // Each anonymous listener captures the fragment. Removing the listeners keeps the views from
    // holding on to the fragment. Nulling the fields afterward lets this object release the views
    // as well. The listeners must be removed before the references are dropped, because without
    // the references they could no longer be reached.
    connectTvView.setOnClickListener(null);
    connectTvView = null;
    toRopeSkipGameView.setOnClickListener(null);
    toRopeSkipGameView = null;
    addDeviceBtnView.setOnClickListener(null);
    addDeviceBtnView = null;
    ropeStartView.setOnClickListener(null);
    ropeStartView = null;
    toAllRecordView.setOnClickListener(null);
    toAllRecordView = null;
    addCourseView.setOnClickListener(null);
    addCourseView = null;
  }
}
