/*
 * Binds the single intro text view of GameInfoRuleFragment from its layout and nulls that field
 * again when unbind is called.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class GameInfoRuleFragment_ViewBinding implements Unbinder {
  private GameInfoRuleFragment target;

  @UiThread
  public GameInfoRuleFragment_ViewBinding(GameInfoRuleFragment target, View source) {
    this.target = target;

    target.game_intro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'game_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoRuleFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_intro = null;
  }
}
