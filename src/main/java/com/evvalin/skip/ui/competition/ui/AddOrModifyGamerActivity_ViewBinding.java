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
import com.evvalin.skip.widget.CleanEditTextView;

public class AddOrModifyGamerActivity_ViewBinding implements Unbinder {
  private AddOrModifyGamerActivity target;

  private View viewAddGamerBirthValue;

  private View viewAddGamerSexValue;

  private View viewChooseGameGroupValue;

  private View viewChooseGameAddressValue;

  private View viewAddBtn;

  private View viewIvBack;

  private View viewConnectedTipView;

  private View viewCsAddGamerMain;

  @UiThread
  public AddOrModifyGamerActivity_ViewBinding(AddOrModifyGamerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrModifyGamerActivity_ViewBinding(final AddOrModifyGamerActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.connected_tip_tv = Utils.findRequiredViewAsType(source, R.id.connected_tip_tv, "field 'connected_tip_tv'", TextView.class);
    target.add_gamer_name_value = Utils.findRequiredViewAsType(source, R.id.add_gamer_name_value, "field 'add_gamer_name_value'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.add_gamer_birth_value, "field 'add_gamer_birth_value' and method 'viewClick'");
    target.add_gamer_birth_value = Utils.castView(view, R.id.add_gamer_birth_value, "field 'add_gamer_birth_value'", CheckedTextView.class);
    viewAddGamerBirthValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gamer_sex_value, "field 'add_gamer_sex_value' and method 'viewClick'");
    target.add_gamer_sex_value = Utils.castView(view, R.id.add_gamer_sex_value, "field 'add_gamer_sex_value'", CheckedTextView.class);
    viewAddGamerSexValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.choose_game_name_value = Utils.findRequiredViewAsType(source, R.id.choose_game_name_value, "field 'choose_game_name_value'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_game_group_value, "field 'choose_game_group_value' and method 'viewClick'");
    target.choose_game_group_value = Utils.castView(view, R.id.choose_game_group_value, "field 'choose_game_group_value'", CheckedTextView.class);
    viewChooseGameGroupValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.add_gamer_mobile_value = Utils.findRequiredViewAsType(source, R.id.add_gamer_mobile_value, "field 'add_gamer_mobile_value'", CleanEditTextView.class);
    target.gamer_school_name_value = Utils.findRequiredViewAsType(source, R.id.gamer_school_name_value, "field 'gamer_school_name_value'", CleanEditTextView.class);
    target.gamer_class_name_value = Utils.findRequiredViewAsType(source, R.id.gamer_class_name_value, "field 'gamer_class_name_value'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.choose_game_address_value, "field 'choose_game_address_value' and method 'viewClick'");
    target.choose_game_address_value = Utils.castView(view, R.id.choose_game_address_value, "field 'choose_game_address_value'", CheckedTextView.class);
    viewChooseGameAddressValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.add_gamer_city_value = Utils.findRequiredViewAsType(source, R.id.add_gamer_city_value, "field 'add_gamer_city_value'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'add_btn' and method 'viewClick'");
    target.add_btn = Utils.castView(view, R.id.add_btn, "field 'add_btn'", Button.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.connect_group = Utils.findRequiredViewAsType(source, R.id.connect_group, "field 'connect_group'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connected_tip_view, "method 'viewClick'");
    viewConnectedTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cs_add_gamer_main, "method 'viewClick'");
    viewCsAddGamerMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrModifyGamerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.connected_tip_tv = null;
    target.add_gamer_name_value = null;
    target.add_gamer_birth_value = null;
    target.add_gamer_sex_value = null;
    target.choose_game_name_value = null;
    target.choose_game_group_value = null;
    target.add_gamer_mobile_value = null;
    target.gamer_school_name_value = null;
    target.gamer_class_name_value = null;
    target.choose_game_address_value = null;
    target.add_gamer_city_value = null;
    target.add_btn = null;
    target.connect_group = null;

    viewAddGamerBirthValue.setOnClickListener(null);
    viewAddGamerBirthValue = null;
    viewAddGamerSexValue.setOnClickListener(null);
    viewAddGamerSexValue = null;
    viewChooseGameGroupValue.setOnClickListener(null);
    viewChooseGameGroupValue = null;
    viewChooseGameAddressValue.setOnClickListener(null);
    viewChooseGameAddressValue = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewConnectedTipView.setOnClickListener(null);
    viewConnectedTipView = null;
    viewCsAddGamerMain.setOnClickListener(null);
    viewCsAddGamerMain = null;
  }
}
