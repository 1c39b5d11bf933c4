/*
 * Binds the team detail screen's layout views to fields on the target activity and sends clicks on
 * four views to its viewClick method. The two-argument constructor finds each view under a root
 * view, fills typed fields and installs debounced click listeners. unbind later nulls those fields
 * and detaches the listeners, so it must follow construction and may run only once.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  private TeamDetailActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can detach their
   * listeners even though iv_back and iv_share have no field on the target.
   */
  private View viewToEditTeam;

  private View viewOperationBtn;

  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.team_head_img = Utils.findRequiredViewAsType(source, R.id.team_head_img, "field 'team_head_img'", CircleImageView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.team_id = Utils.findRequiredViewAsType(source, R.id.team_id, "field 'team_id'", TextView.class);
    target.team_type = Utils.findRequiredViewAsType(source, R.id.team_type, "field 'team_type'", TextView.class);
    target.team_create_time = Utils.findRequiredViewAsType(source, R.id.team_create_time, "field 'team_create_time'", TextView.class);
    // The view is found once and then cast, because the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.to_edit_team, "field 'to_edit_team' and method 'viewClick'");
    target.to_edit_team = Utils.castView(view, R.id.to_edit_team, "field 'to_edit_team'", TextView.class);
    viewToEditTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view, so viewClick has to tell
        // them apart, for example by the view's id.
        target.viewClick(v);
      }
    });
    target.team_intro = Utils.findRequiredViewAsType(source, R.id.team_intro, "field 'team_intro'", TextView.class);
    target.tip_info = Utils.findRequiredViewAsType(source, R.id.tip_info, "field 'tip_info'", TextView.class);
    target.team_member_refresh = Utils.findRequiredViewAsType(source, R.id.team_member_refresh, "field 'team_member_refresh'", SmartRefreshLayout.class);
    target.team_member_rcy = Utils.findRequiredViewAsType(source, R.id.team_member_rcy, "field 'team_member_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.operation_btn, "field 'operation_btn' and method 'viewClick'");
    target.operation_btn = Utils.castView(view, R.id.operation_btn, "field 'operation_btn'", Button.class);
    viewOperationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Only a listener is wired for the back and share views; neither is stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'viewClick'");
    viewIvShare = view;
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
    TeamDetailActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_head_img = null;
    target.team_name = null;
    target.team_id = null;
    target.team_type = null;
    target.team_create_time = null;
    target.to_edit_team = null;
    target.team_intro = null;
    target.tip_info = null;
    target.team_member_refresh = null;
    target.team_member_rcy = null;
    target.operation_btn = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewToEditTeam.setOnClickListener(null);
    viewToEditTeam = null;
    viewOperationBtn.setOnClickListener(null);
    viewOperationBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
