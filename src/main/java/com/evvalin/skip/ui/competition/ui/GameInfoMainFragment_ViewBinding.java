package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.AutoFitHeightViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

public class GameInfoMainFragment_ViewBinding implements Unbinder {
  private GameInfoMainFragment target;

  @UiThread
  public GameInfoMainFragment_ViewBinding(GameInfoMainFragment target, View source) {
    this.target = target;

    target.game_info_iv = Utils.findRequiredViewAsType(source, R.id.game_info_iv, "field 'game_info_iv'", ImageView.class);
    target.game_info_title = Utils.findRequiredViewAsType(source, R.id.game_info_title, "field 'game_info_title'", TextView.class);
    target.game_info_time = Utils.findRequiredViewAsType(source, R.id.game_info_time, "field 'game_info_time'", TextView.class);
    target.game_info_address = Utils.findRequiredViewAsType(source, R.id.game_info_address, "field 'game_info_address'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoFitHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_info_iv = null;
    target.game_info_title = null;
    target.game_info_time = null;
    target.game_info_address = null;
    target.tabLayout = null;
    target.view_pager = null;
  }
}
