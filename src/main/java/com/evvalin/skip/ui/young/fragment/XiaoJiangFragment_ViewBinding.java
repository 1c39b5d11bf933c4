/*
 * Binds the views of a XiaoJiangFragment layout into the fragment's fields with ButterKnife and
 * routes clicks on four views to the single onViewClicked method. There is only a constructor that
 * takes an explicit root, so the caller supplies the view to search. Three of the clickable views
 * have no field on the fragment and are looked up only to attach listeners. unbind nulls the
 * fragment's fields, clears the four listeners and throws if it runs a second time.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class XiaoJiangFragment_ViewBinding implements Unbinder {
  private XiaoJiangFragment target;

  /**
   * This field and the three below hold the four views with click listeners, kept so that unbind
   * can detach them.
   */
  private View viewBlueLayout;

  private View viewBtnRoleInfo;

  private View viewBtnHistory;

  private View viewIvBack;

  @UiThread
  public XiaoJiangFragment_ViewBinding(final XiaoJiangFragment target, View source) {
    // Set first, so that unbind can later detect whether it has already run.
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, with the description text, if an id is absent
    // or the view has another type, so a layout change shows up at bind time.
    target.tvBatteryFragmentTrainMain = Utils.findRequiredViewAsType(source, R.id.tv_battery_fragment_train_main, "field 'tvBatteryFragmentTrainMain'", AppCompatTextView.class);
    target.ivConnnetState = Utils.findRequiredViewAsType(source, R.id.ivConnnetState, "field 'ivConnnetState'", AppCompatImageView.class);
    target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tvConnectState, "field 'tvConnectState'", AppCompatTextView.class);
    // This layout is both a field and a click source, so it uses findRequiredView followed by
    // castView instead of the one-step typed lookup.
    view = Utils.findRequiredView(source, R.id.blue_layout, "field 'blueLayout' and method 'onViewClicked'");
    target.blueLayout = Utils.castView(view, R.id.blue_layout, "field 'blueLayout'", LinearLayout.class);
    viewBlueLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPkValue = Utils.findRequiredViewAsType(source, R.id.tv_pk_value, "field 'tvPkValue'", TextView.class);
    target.myPkImg = Utils.findRequiredViewAsType(source, R.id.my_pk_img, "field 'myPkImg'", ImageView.class);
    target.tvAllPkCount = Utils.findRequiredViewAsType(source, R.id.tv_all_pk_count, "field 'tvAllPkCount'", TextView.class);
    target.tvAllWinCount = Utils.findRequiredViewAsType(source, R.id.tv_all_win_count, "field 'tvAllWinCount'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    target.pkRecycle = Utils.findRequiredViewAsType(source, R.id.pk_recycle, "field 'pkRecycle'", RecyclerView.class);
    // Only a listener is attached here. The description names just the method, because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_role_info, "method 'onViewClicked'");
    viewBtnRoleInfo = view;
    // onViewClicked receives the tapped view from all four sources and must distinguish them
    // itself. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onViewClicked'");
    viewBtnHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoJiangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeat call fails at the check above,
    // instead of reaching listener fields that are already null after the first pass.
    this.target = null;

    target.tvBatteryFragmentTrainMain = null;
    target.ivConnnetState = null;
    target.tvConnectState = null;
    target.blueLayout = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvPkValue = null;
    target.myPkImg = null;
    target.tvAllPkCount = null;
    target.tvAllWinCount = null;
    target.tvWinRate = null;
    target.pkRecycle = null;

    // The views without fields are released here too, because their anonymous listeners hold the
    // fragment.
    viewBlueLayout.setOnClickListener(null);
    viewBlueLayout = null;
    viewBtnRoleInfo.setOnClickListener(null);
    viewBtnRoleInfo = null;
    viewBtnHistory.setOnClickListener(null);
    viewBtnHistory = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
