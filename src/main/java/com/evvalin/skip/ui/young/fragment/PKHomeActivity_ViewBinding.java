/*
 * Finds the views of a PK home screen under a root view, stores them in fields of a
 * PKHomeActivity, and sends clicks from three views to its viewClick method. The constructor looks
 * up each id with ButterKnife's Utils and keeps the three clickable views so their listeners can
 * be removed later. unbind reverses this by clearing the activity's fields and the listeners, and
 * it may run only once per binding.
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

public class PKHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private PKHomeActivity target;

  /**
   * This and the next two fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View blueLayoutClickView;

  private View ivBackClickView;

  private View toHelpIvClickView;

  @UiThread
  public PKHomeActivity_ViewBinding(PKHomeActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKHomeActivity_ViewBinding(final PKHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvBatteryFragmentTrainMain = Utils.findRequiredViewAsType(source, R.id.tv_battery_fragment_train_main, "field 'tvBatteryFragmentTrainMain'", AppCompatTextView.class);
    target.ivConnnetState = Utils.findRequiredViewAsType(source, R.id.blue_state_img, "field 'ivConnnetState'", AppCompatImageView.class);
    target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tv_blue_connect_statusfragment_train_main, "field 'tvConnectState'", AppCompatTextView.class);
    target.myPkImg = Utils.findRequiredViewAsType(source, R.id.my_pk_img, "field 'myPkImg'", ImageView.class);
    target.leijiNum = Utils.findRequiredViewAsType(source, R.id.leiji_num, "field 'leijiNum'", TextView.class);
    target.myPkName = Utils.findRequiredViewAsType(source, R.id.my_pk_name, "field 'myPkName'", TextView.class);
    target.pkRecycle = Utils.findRequiredViewAsType(source, R.id.pk_recycle, "field 'pkRecycle'", RecyclerView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.blue_layout, "field 'blueLayout' and method 'viewClick'");
    target.blueLayout = Utils.castView(view, R.id.blue_layout, "field 'blueLayout'", LinearLayout.class);
    blueLayoutClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserTime'", TextView.class);
    target.tvPkValue = Utils.findRequiredViewAsType(source, R.id.tv_pk_value, "field 'tvPkValue'", TextView.class);
    target.tvAllPkCount = Utils.findRequiredViewAsType(source, R.id.tv_all_pk_count, "field 'tvAllPkCount'", TextView.class);
    target.tvAllWinCount = Utils.findRequiredViewAsType(source, R.id.tv_all_win_count, "field 'tvAllWinCount'", TextView.class);
    target.tvWinRate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tvWinRate'", TextView.class);
    // The back and help views get only a click listener; no field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_help_iv, "method 'viewClick'");
    toHelpIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PKHomeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatteryFragmentTrainMain = null;
    target.ivConnnetState = null;
    target.tvConnectState = null;
    target.myPkImg = null;
    target.leijiNum = null;
    target.myPkName = null;
    target.pkRecycle = null;
    target.blueLayout = null;
    target.ivAvatar = null;
    target.tvUserTime = null;
    target.tvPkValue = null;
    target.tvAllPkCount = null;
    target.tvAllWinCount = null;
    target.tvWinRate = null;

    // Removing the listeners drops the anonymous listeners that each hold a reference to the
    // activity.
    blueLayoutClickView.setOnClickListener(null);
    blueLayoutClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    toHelpIvClickView.setOnClickListener(null);
    toHelpIvClickView = null;
  }
}
