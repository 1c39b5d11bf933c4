/*
 * Binds the views of a test-result screen to a TestResultFragment: the constructor looks up each
 * required view in the source hierarchy by resource id, casts it to the field's declared type and
 * stores it on the target. Three of those views also get debounced click listeners; two forward
 * the clicked view to target.onViewClicked, so that method has to tell back from share by the view
 * it receives, and the third calls target.goShop. Those three views are also kept on this object
 * so unbind can detach their listeners. unbind clears every field the constructor set and works
 * once only; a second call throws.
 */
package com.evvalin.skip.ui.train.fragment;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.QuestionAnalysLineLayout;
import com.evvalin.skip.widget.RadarView;

public class TestResultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TestResultFragment target;

  /**
   * This and the next two fields hold the clickable views only so unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View backView;

  private View shareView;

  private View hintShopView;

  /**
   * Must run on the UI thread; each description string names the field (and method) in the error
   * Utils raises when a view with that id is absent or is not of the expected type.
   */
  @UiThread
  public TestResultFragment_ViewBinding(final TestResultFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same reference can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_back_fragment_test_result, "field 'llBackFragmentTestResult' and method 'onViewClicked'");
    target.llBackFragmentTestResult = Utils.castView(view, R.id.ll_back_fragment_test_result, "field 'llBackFragmentTestResult'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a repeat click until the main thread re-enables it, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so the listener does
        // not depend on this object's state.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_fragment_test_result, "field 'llShareFragmentTestResult' and method 'onViewClicked'");
    target.llShareFragmentTestResult = Utils.castView(view, R.id.ll_share_fragment_test_result, "field 'llShareFragmentTestResult'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here views are only looked up and cast in one call; none of these get listeners, so
    // unbind just nulls them.
    target.toolbarLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbarLayoutToolbar'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", AppCompatTextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
    target.pingfenNoneLayout = Utils.findRequiredViewAsType(source, R.id.pingfen_none_layout, "field 'pingfenNoneLayout'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", AppCompatTextView.class);
    target.skipNum = Utils.findRequiredViewAsType(source, R.id.skip_num, "field 'skipNum'", AppCompatTextView.class);
    target.breakNum = Utils.findRequiredViewAsType(source, R.id.break_num, "field 'breakNum'", AppCompatTextView.class);
    target.pingjunsudu = Utils.findRequiredViewAsType(source, R.id.pingjunsudu, "field 'pingjunsudu'", TextView.class);
    target.pingjunsuduImg = Utils.findRequiredViewAsType(source, R.id.pingjunsudu_img, "field 'pingjunsuduImg'", ImageView.class);
    target.jiasudu = Utils.findRequiredViewAsType(source, R.id.jiasudu, "field 'jiasudu'", TextView.class);
    target.jiasuduImg = Utils.findRequiredViewAsType(source, R.id.jiasudu_img, "field 'jiasuduImg'", ImageView.class);
    target.nanImg = Utils.findRequiredViewAsType(source, R.id.nan_img, "field 'nanImg'", AppCompatImageView.class);
    target.qallShoubi = Utils.findRequiredViewAsType(source, R.id.qall_shoubi, "field 'qallShoubi'", QuestionAnalysLineLayout.class);
    target.qallShouwan = Utils.findRequiredViewAsType(source, R.id.qall_shouwan, "field 'qallShouwan'", QuestionAnalysLineLayout.class);
    target.qallXiaotui = Utils.findRequiredViewAsType(source, R.id.qall_xiaotui, "field 'qallXiaotui'", QuestionAnalysLineLayout.class);
    target.qallHexin = Utils.findRequiredViewAsType(source, R.id.qall_hexin, "field 'qallHexin'", QuestionAnalysLineLayout.class);
    target.qallDatui = Utils.findRequiredViewAsType(source, R.id.qall_datui, "field 'qallDatui'", QuestionAnalysLineLayout.class);
    target.qallJiao = Utils.findRequiredViewAsType(source, R.id.qall_jiao, "field 'qallJiao'", QuestionAnalysLineLayout.class);
    target.wentifenxiLayout = Utils.findRequiredViewAsType(source, R.id.wentifenxi_layout, "field 'wentifenxiLayout'", RelativeLayout.class);
    target.llNoneWentifenxi = Utils.findRequiredViewAsType(source, R.id.ll_none_wentifenxi, "field 'llNoneWentifenxi'", LinearLayout.class);
    target.rvRisk = Utils.findRequiredViewAsType(source, R.id.rv_risk, "field 'rvRisk'", RecyclerView.class);
    target.llNoneRisk = Utils.findRequiredViewAsType(source, R.id.ll_none_risk, "field 'llNoneRisk'", LinearLayout.class);
    target.rcImprovementPlanFragmentTestResult = Utils.findRequiredViewAsType(source, R.id.rc_improvement_plan_fragment_test_result, "field 'rcImprovementPlanFragmentTestResult'", RecyclerView.class);
    // Same find, cast and keep pattern as back and share, but the handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.hint_shop, "field 'hintShop' and method 'goShop'");
    target.hintShop = Utils.castView(view, R.id.hint_shop, "field 'hintShop'", TextView.class);
    hintShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.llNoneWentifenxiHand = Utils.findRequiredViewAsType(source, R.id.ll_none_wentifenxi_hand, "field 'llNoneWentifenxiHand'", LinearLayout.class);
    target.llNoneRiskHand = Utils.findRequiredViewAsType(source, R.id.ll_none_risk_hand, "field 'llNoneRiskHand'", LinearLayout.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", AppCompatTextView.class);
  }

  /**
   * Undoes the constructor; callers must not touch the target's bound fields afterwards, since
   * each is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestResultFragment target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the object counts as unbound from this point on.
    this.target = null;

    target.llBackFragmentTestResult = null;
    target.llShareFragmentTestResult = null;
    target.toolbarLayoutToolbar = null;
    target.contentLayout = null;
    target.radarView = null;
    target.pingfenNoneLayout = null;
    target.timeText = null;
    target.skipNum = null;
    target.breakNum = null;
    target.pingjunsudu = null;
    target.pingjunsuduImg = null;
    target.jiasudu = null;
    target.jiasuduImg = null;
    target.nanImg = null;
    target.qallShoubi = null;
    target.qallShouwan = null;
    target.qallXiaotui = null;
    target.qallHexin = null;
    target.qallDatui = null;
    target.qallJiao = null;
    target.wentifenxiLayout = null;
    target.llNoneWentifenxi = null;
    target.rvRisk = null;
    target.llNoneRisk = null;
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
    target.llNoneWentifenxiHand = null;
    target.llNoneRiskHand = null;
    target.tvKcal = null;

    // Removing the listeners stops these views, if they outlive the fragment, from calling back
    // into it; the view references are dropped afterwards.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    hintShopView.setOnClickListener(null);
    hintShopView = null;
  }
}
