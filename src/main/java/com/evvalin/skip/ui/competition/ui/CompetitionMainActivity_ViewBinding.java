package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class CompetitionMainActivity_ViewBinding implements Unbinder {
  private CompetitionMainActivity target;

  private View viewGameBeginAgainBtn;

  private View viewGameBeginBtn;

  private View viewBeginAgainTv;

  private View viewIvBack;

  private View viewAddByScan;

  private View viewEditTv;

  private View viewConnectViewBg;

  @UiThread
  public CompetitionMainActivity_ViewBinding(CompetitionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionMainActivity_ViewBinding(final CompetitionMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.game_begin_again_btn, "field 'game_begin_again_btn' and method 'viewClick'");
    target.game_begin_again_btn = Utils.castView(view, R.id.game_begin_again_btn, "field 'game_begin_again_btn'", Button.class);
    viewGameBeginAgainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_begin_btn, "field 'game_begin_btn' and method 'viewClick'");
    target.game_begin_btn = Utils.castView(view, R.id.game_begin_btn, "field 'game_begin_btn'", Button.class);
    viewGameBeginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.battery_tv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'battery_tv'", TextView.class);
    target.connected_tv = Utils.findRequiredViewAsType(source, R.id.connected_tv, "field 'connected_tv'", TextView.class);
    target.mac_tv = Utils.findRequiredViewAsType(source, R.id.mac_tv, "field 'mac_tv'", TextView.class);
    target.game_state_bg = Utils.findRequiredViewAsType(source, R.id.game_state_bg, "field 'game_state_bg'", CheckedTextView.class);
    target.game_state_tv = Utils.findRequiredViewAsType(source, R.id.game_state_tv, "field 'game_state_tv'", CheckedTextView.class);
    target.game_score_tv = Utils.findRequiredViewAsType(source, R.id.game_score_tv, "field 'game_score_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.game_name_tv = Utils.findRequiredViewAsType(source, R.id.game_name_tv, "field 'game_name_tv'", TextView.class);
    target.game_group_tv = Utils.findRequiredViewAsType(source, R.id.game_group_tv, "field 'game_group_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.mobile_tv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobile_tv'", TextView.class);
    target.school_tv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'school_tv'", TextView.class);
    target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
    target.game_address_tv = Utils.findRequiredViewAsType(source, R.id.game_address_tv, "field 'game_address_tv'", TextView.class);
    target.game_score_unit_tv = Utils.findRequiredViewAsType(source, R.id.game_score_unit_tv, "field 'game_score_unit_tv'", TextView.class);
    target.begin_again_group = Utils.findRequiredViewAsType(source, R.id.begin_again_group, "field 'begin_again_group'", Group.class);
    view = Utils.findRequiredView(source, R.id.begin_again_tv, "field 'begin_again_tv' and method 'viewClick'");
    target.begin_again_tv = Utils.castView(view, R.id.begin_again_tv, "field 'begin_again_tv'", TextView.class);
    viewBeginAgainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_by_scan, "method 'viewClick'");
    viewAddByScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'viewClick'");
    viewEditTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_view_bg, "method 'viewClick'");
    viewConnectViewBg = view;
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
    CompetitionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_begin_again_btn = null;
    target.game_begin_btn = null;
    target.battery_tv = null;
    target.connected_tv = null;
    target.mac_tv = null;
    target.game_state_bg = null;
    target.game_state_tv = null;
    target.game_score_tv = null;
    target.name_tv = null;
    target.age_tv = null;
    target.sex_tv = null;
    target.game_name_tv = null;
    target.game_group_tv = null;
    target.city_tv = null;
    target.mobile_tv = null;
    target.school_tv = null;
    target.class_tv = null;
    target.game_address_tv = null;
    target.game_score_unit_tv = null;
    target.begin_again_group = null;
    target.begin_again_tv = null;

    viewGameBeginAgainBtn.setOnClickListener(null);
    viewGameBeginAgainBtn = null;
    viewGameBeginBtn.setOnClickListener(null);
    viewGameBeginBtn = null;
    viewBeginAgainTv.setOnClickListener(null);
    viewBeginAgainTv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddByScan.setOnClickListener(null);
    viewAddByScan = null;
    viewEditTv.setOnClickListener(null);
    viewEditTv = null;
    viewConnectViewBg.setOnClickListener(null);
    viewConnectViewBg = null;
  }
}
