/*
 * Connects a GameInfoRuleFragment2 to its inflated layout by looking up nine views by id and
 * storing each one in the fragment's fields, then nulls them all again on unbind. The constructor
 * runs on the UI thread once the layout exists. unbind is meant to be called once, when the views
 * go away; after it, every bound field on the fragment is null.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class GameInfoRuleFragment2_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks this binding as cleared.
   */
  private GameInfoRuleFragment2 target;

  @UiThread
  public GameInfoRuleFragment2_ViewBinding(GameInfoRuleFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here at bind
    // time, and the quoted text names the field in that error.
    target.cs_rule = Utils.findRequiredViewAsType(source, R.id.cs_rule, "field 'cs_rule'", ConstraintLayout.class);
    target.rcy_game_stage = Utils.findRequiredViewAsType(source, R.id.rcy_game_stage, "field 'rcy_game_stage'", RecyclerView.class);
    target.game_stage_date = Utils.findRequiredViewAsType(source, R.id.game_stage_date, "field 'game_stage_date'", TextView.class);
    target.game_group_rcy = Utils.findRequiredViewAsType(source, R.id.game_group_rcy, "field 'game_group_rcy'", RecyclerView.class);
    target.game_stage_content = Utils.findRequiredViewAsType(source, R.id.game_stage_content, "field 'game_stage_content'", TextView.class);
    target.game_stage_win_rule = Utils.findRequiredViewAsType(source, R.id.game_stage_win_rule, "field 'game_stage_win_rule'", TextView.class);
    target.game_stage_address_rcy = Utils.findRequiredViewAsType(source, R.id.game_stage_address_rcy, "field 'game_stage_address_rcy'", RecyclerView.class);
    target.game_stage_certificate = Utils.findRequiredViewAsType(source, R.id.game_stage_certificate, "field 'game_stage_certificate'", TextView.class);
    target.game_promotion_rcy = Utils.findRequiredViewAsType(source, R.id.game_promotion_rcy, "field 'game_promotion_rcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoRuleFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cs_rule = null;
    target.rcy_game_stage = null;
    target.game_stage_date = null;
    target.game_group_rcy = null;
    target.game_stage_content = null;
    target.game_stage_win_rule = null;
    target.game_stage_address_rcy = null;
    target.game_stage_certificate = null;
    target.game_promotion_rcy = null;
  }
}
