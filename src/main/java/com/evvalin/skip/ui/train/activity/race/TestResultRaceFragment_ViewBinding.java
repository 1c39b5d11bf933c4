/*
 * Looks up the views of the target fragment's layout by resource id, casts them to each field's
 * type and stores them on the fragment. It also wires four click handlers back into the fragment,
 * then undoes all of it in unbind. Four clickable views are also kept in this object so their
 * listeners can still be detached after the fragment's fields are cleared. The constructor must
 * run first. unbind may run only once after it; it clears every target field, then removes the
 * listeners and drops the kept views.
 */
package com.evvalin.skip.ui.train.activity.race;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.QuestionAnalysLineLayout;

public class TestResultRaceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TestResultRaceFragment target;

  /**
   * Views that received click listeners. They are held here so unbind can call
   * setOnClickListener(null) on them after the target's own fields are already null.
   */
  private View llBackView;
  private View llShareView;
  private View hintShopView;
  private View ivSijiaoView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is absent from source, or the
   * view is not of the expected class, Utils throws IllegalStateException naming the field from
   * the description string. Binding then stops midway, with the earlier fields already set.
   */
  @UiThread
  public TestResultRaceFragment_ViewBinding(final TestResultRaceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw View must also be kept in llBackView for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_back_fragment_test_result, "field 'llBackFragmentTestResult' and method 'onViewClicked'");
    target.llBackFragmentTestResult = Utils.castView(view, R.id.ll_back_fragment_test_result, "field 'llBackFragmentTestResult'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the next main-loop pass, so a fast double tap calls the handler once. The
    // clicked view is passed on so the single onViewClicked(View) handler, which the share view
    // also uses, can tell back from share by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_fragment_test_result, "field 'llShareFragmentTestResult' and method 'onViewClicked'");
    target.llShareFragmentTestResult = Utils.castView(view, R.id.ll_share_fragment_test_result, "field 'llShareFragmentTestResult'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views have no handler, so findRequiredViewAsType does lookup and cast in one step and
    // nothing is kept here for unbind.
    target.toolbarLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbarLayoutToolbar'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", AppCompatTextView.class);
    target.skipNum = Utils.findRequiredViewAsType(source, R.id.skip_num, "field 'skipNum'", AppCompatTextView.class);
    target.pingjunsudu = Utils.findRequiredViewAsType(source, R.id.pingjunsudu, "field 'pingjunsudu'", AppCompatTextView.class);
    target.tvMaxnum = Utils.findRequiredViewAsType(source, R.id.tv_maxnum, "field 'tvMaxnum'", AppCompatTextView.class);
    target.breakNum = Utils.findRequiredViewAsType(source, R.id.break_num, "field 'breakNum'", AppCompatTextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", AppCompatTextView.class);
    target.nanImg = Utils.findRequiredViewAsType(source, R.id.nan_img, "field 'nanImg'", AppCompatImageView.class);
    // The cast fails with IllegalStateException if the layout declares a class other than
    // QuestionAnalysLineLayout at any of these six ids.
    target.qallShoubi = Utils.findRequiredViewAsType(source, R.id.qall_shoubi, "field 'qallShoubi'", QuestionAnalysLineLayout.class);
    target.qallShouwan = Utils.findRequiredViewAsType(source, R.id.qall_shouwan, "field 'qallShouwan'", QuestionAnalysLineLayout.class);
    target.qallXiaotui = Utils.findRequiredViewAsType(source, R.id.qall_xiaotui, "field 'qallXiaotui'", QuestionAnalysLineLayout.class);
    target.qallHexin = Utils.findRequiredViewAsType(source, R.id.qall_hexin, "field 'qallHexin'", QuestionAnalysLineLayout.class);
    target.qallDatui = Utils.findRequiredViewAsType(source, R.id.qall_datui, "field 'qallDatui'", QuestionAnalysLineLayout.class);
    target.qallJiao = Utils.findRequiredViewAsType(source, R.id.qall_jiao, "field 'qallJiao'", QuestionAnalysLineLayout.class);
    target.wentifenxiLayout = Utils.findRequiredViewAsType(source, R.id.wentifenxi_layout, "field 'wentifenxiLayout'", RelativeLayout.class);
    target.llNoneWentifenxi = Utils.findRequiredViewAsType(source, R.id.ll_none_wentifenxi, "field 'llNoneWentifenxi'", LinearLayout.class);
    target.llNoneWentifenxiHand = Utils.findRequiredViewAsType(source, R.id.ll_none_wentifenxi_hand, "field 'llNoneWentifenxiHand'", LinearLayout.class);
    target.rvRisk = Utils.findRequiredViewAsType(source, R.id.rv_risk, "field 'rvRisk'", RecyclerView.class);
    target.llNoneRisk = Utils.findRequiredViewAsType(source, R.id.ll_none_risk, "field 'llNoneRisk'", LinearLayout.class);
    target.llNoneRiskHand = Utils.findRequiredViewAsType(source, R.id.ll_none_risk_hand, "field 'llNoneRiskHand'", LinearLayout.class);
    target.rcImprovementPlanFragmentTestResult = Utils.findRequiredViewAsType(source, R.id.rc_improvement_plan_fragment_test_result, "field 'rcImprovementPlanFragmentTestResult'", RecyclerView.class);
    // Unlike the back and share handlers, this one calls goShop() with no argument, so the clicked
    // view is not forwarded.
    view = Utils.findRequiredView(source, R.id.hint_shop, "field 'hintShop' and method 'goShop'");
    target.hintShop = Utils.castView(view, R.id.hint_shop, "field 'hintShop'", TextView.class);
    hintShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goShop();
      }
    });
    target.noneGailiangLayout = Utils.findRequiredViewAsType(source, R.id.none_gailiang_layout, "field 'noneGailiangLayout'", LinearLayout.class);
    target.noShareLayout = Utils.findRequiredViewAsType(source, R.id.no_share_layout, "field 'noShareLayout'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.shapeDate = Utils.findRequiredViewAsType(source, R.id.shape_date, "field 'shapeDate'", TextView.class);
    target.userQrCode = Utils.findRequiredViewAsType(source, R.id.user_qr_code, "field 'userQrCode'", ImageView.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.progressFragmentCommonView = Utils.findRequiredViewAsType(source, R.id.progress_fragment_common_view, "field 'progressFragmentCommonView'", ProgressbarLayout.class);
    target.rlPingfen = Utils.findRequiredViewAsType(source, R.id.rl_pingfen, "field 'rlPingfen'", RelativeLayout.class);
    target.tvActionScore = Utils.findRequiredViewAsType(source, R.id.tv_actionScore, "field 'tvActionScore'", SuperTextView.class);
    target.tvEnduranceScore = Utils.findRequiredViewAsType(source, R.id.tv_enduranceScore, "field 'tvEnduranceScore'", SuperTextView.class);
    target.tvCoordinateScore = Utils.findRequiredViewAsType(source, R.id.tv_coordinateScore, "field 'tvCoordinateScore'", SuperTextView.class);
    target.tvRhythmScore = Utils.findRequiredViewAsType(source, R.id.tv_rhythmScore, "field 'tvRhythmScore'", SuperTextView.class);
    target.tvStableScore = Utils.findRequiredViewAsType(source, R.id.tv_stableScore, "field 'tvStableScore'", SuperTextView.class);
    target.tvFinalScore = Utils.findRequiredViewAsType(source, R.id.tv_finalScore, "field 'tvFinalScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sijiao, "field 'ivSijiao' and method 'onViewClicked'");
    target.ivSijiao = Utils.castView(view, R.id.iv_sijiao, "field 'ivSijiao'", ImageView.class);
    ivSijiaoView = view;
    // Calls the no-argument onViewClicked overload, a different method from the
    // onViewClicked(View) used by back and share, so changing either signature in the fragment
    // needs a matching edit here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvUserInf = Utils.findRequiredViewAsType(source, R.id.tv_user_inf, "field 'tvUserInf'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultRaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call sees null and throws.
    this.target = null;

    // Drops the fragment's references to the views. Fragment code that touches these fields after
    // unbinding will hit null.
    target.llBackFragmentTestResult = null;
    target.llShareFragmentTestResult = null;
    target.toolbarLayoutToolbar = null;
    target.timeText = null;
    target.skipNum = null;
    target.pingjunsudu = null;
    target.tvMaxnum = null;
    target.breakNum = null;
    target.tvKcal = null;
    target.nanImg = null;
    target.qallShoubi = null;
    target.qallShouwan = null;
    target.qallXiaotui = null;
    target.qallHexin = null;
    target.qallDatui = null;
    target.qallJiao = null;
    target.wentifenxiLayout = null;
    target.llNoneWentifenxi = null;
    target.llNoneWentifenxiHand = null;
    target.rvRisk = null;
    target.llNoneRisk = null;
    target.llNoneRiskHand = null;
    target.rcImprovementPlanFragmentTestResult = null;
    target.hintShop = null;
    target.noneGailiangLayout = null;
    target.noShareLayout = null;
    target.userImg = null;
    target.userName = null;
    target.shapeDate = null;
    target.userQrCode = null;
    target.buttomLayout = null;
    target.scrollView = null;
    target.progressFragmentCommonView = null;
    target.rlPingfen = null;
    target.tvActionScore = null;
    target.tvEnduranceScore = null;
    target.tvCoordinateScore = null;
    target.tvRhythmScore = null;
    target.tvStableScore = null;
    target.tvFinalScore = null;
    target.ivSijiao = null;
    target.tvUserInf = null;
    target.ivBg = null;

    // The anonymous listeners capture the fragment, so they are removed from the kept views;
    // otherwise the views would keep the fragment reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    hintShopView.setOnClickListener(null);
    hintShopView = null;
    ivSijiaoView.setOnClickListener(null);
    ivSijiaoView = null;
  }
}
