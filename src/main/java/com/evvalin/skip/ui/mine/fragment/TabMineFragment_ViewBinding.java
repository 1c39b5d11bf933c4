/*
 * Connects TabMineFragment to its inflated layout. The constructor looks up each view by id in the
 * source view and stores the typed views in the fragment's fields. It also sets a debouncing click
 * listener on every clickable view, which forwards the click to target.viewClick. Each clickable
 * view is also kept in a private field of this binder, including the ones the fragment has no
 * field for, so that unbind can later detach the listeners. unbind may run at most once per
 * binder; a second call throws IllegalStateException.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private TabMineFragment target;

  /**
   * Holders that let unbind remove each click listener. From toNoticeView onward the fragment has
   * no field for the view, so these holders are the only references to those views.
   */
  private View minePushSwView;
  private View userHeadImgView;
  private View logoutBtnView;
  private View addDeviceView;
  private View mineToFanView;
  private View toNoticeView;
  private View mineCurriculumView;
  private View mineTeamView;
  private View mineOrdersView;
  private View mineToFamilyView;
  private View mineToAddressView;
  private View mineToInviteView;
  private View mineToCollectionView;
  private View mineToDeviceView;
  private View mineToSettingView;
  private View mineToHelpView;
  private View mineToUpdateView;

  /**
   * Every lookup uses a required variant. An id missing from the layout fails at bind time, with
   * the quoted description in the message, instead of leaving a null field. A view of the wrong
   * type fails the same way in castView or findRequiredViewAsType.
   */
  @UiThread
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a fragment field and a click target, the view is found once, cast to
    // the field's type, stored in the fragment and in its holder, and then given its listener.
    view = Utils.findRequiredView(source, R.id.mine_to_push_sw, "field 'mine_to_push_sw' and method 'viewClick'");
    target.mine_to_push_sw = Utils.castView(view, R.id.mine_to_push_sw, "field 'mine_to_push_sw'", CheckedTextView.class);
    minePushSwView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click, any further click on any of these views is dropped until the main thread
    // re-enables the flag on its next message, so a double tap cannot run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_img, "field 'user_head_img' and method 'viewClick'");
    target.user_head_img = Utils.castView(view, R.id.user_head_img, "field 'user_head_img'", CircleImageView.class);
    userHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Display-only views get a typed lookup with no listener and no holder, so unbind only clears
    // their fragment fields.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.connect_num = Utils.findRequiredViewAsType(source, R.id.connect_num, "field 'connect_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logout_btn' and method 'viewClick'");
    target.logout_btn = Utils.castView(view, R.id.logout_btn, "field 'logout_btn'", Button.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.notice_iv = Utils.findRequiredViewAsType(source, R.id.notice_iv, "field 'notice_iv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_device, "field 'add_device' and method 'viewClick'");
    target.add_device = Utils.castView(view, R.id.add_device, "field 'add_device'", TextView.class);
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_fan, "field 'mine_to_fan' and method 'viewClick'");
    target.mine_to_fan = Utils.castView(view, R.id.mine_to_fan, "field 'mine_to_fan'", TextView.class);
    mineToFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // From here on the views are click targets only. The fragment has no field for them, so they
    // are stored solely in the holder fields.
    view = Utils.findRequiredView(source, R.id.to_notice, "method 'viewClick'");
    toNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_curriculum, "method 'viewClick'");
    mineCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_team, "method 'viewClick'");
    mineTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_orders, "method 'viewClick'");
    mineOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_family, "method 'viewClick'");
    mineToFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_address, "method 'viewClick'");
    mineToAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_invite, "method 'viewClick'");
    mineToInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_collection, "method 'viewClick'");
    mineToCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_device, "method 'viewClick'");
    mineToDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_setting, "method 'viewClick'");
    mineToSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_help, "method 'viewClick'");
    mineToHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_to_update, "method 'viewClick'");
    mineToUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches each listener and drops its holder.
   * Afterwards neither the fragment nor the views keep the other reachable. Subclasses that
   * override unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabMineFragment target = this.target;
    // A second call reaches this line with target already null and fails here, before it can touch
    // the holder fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_to_push_sw = null;
    target.user_head_img = null;
    target.user_name = null;
    target.connect_num = null;
    target.logout_btn = null;
    target.notice_iv = null;
    target.add_device = null;
    target.mine_to_fan = null;

    // Removing the listener matters because each anonymous listener captured the fragment as
    // target. While a listener stays attached, its view keeps the fragment reachable.
    minePushSwView.setOnClickListener(null);
    minePushSwView = null;
    userHeadImgView.setOnClickListener(null);
    userHeadImgView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    mineToFanView.setOnClickListener(null);
    mineToFanView = null;
    toNoticeView.setOnClickListener(null);
    toNoticeView = null;
    mineCurriculumView.setOnClickListener(null);
    mineCurriculumView = null;
    mineTeamView.setOnClickListener(null);
    mineTeamView = null;
    mineOrdersView.setOnClickListener(null);
    mineOrdersView = null;
    mineToFamilyView.setOnClickListener(null);
    mineToFamilyView = null;
    mineToAddressView.setOnClickListener(null);
    mineToAddressView = null;
    mineToInviteView.setOnClickListener(null);
    mineToInviteView = null;
    mineToCollectionView.setOnClickListener(null);
    mineToCollectionView = null;
    mineToDeviceView.setOnClickListener(null);
    mineToDeviceView = null;
    mineToSettingView.setOnClickListener(null);
    mineToSettingView = null;
    mineToHelpView.setOnClickListener(null);
    mineToHelpView = null;
    mineToUpdateView.setOnClickListener(null);
    mineToUpdateView = null;
  }
}
