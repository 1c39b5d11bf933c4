/*
 * Connects a SkipRopeGameDetailActivity to its layout: the four CheckedTextView fields are looked
 * up by id under the source view, and the three tab views plus the back and share icons get click
 * listeners that call the activity's viewClick. The five clickable views are held here so unbind
 * can detach their listeners after clearing the fields. unbind may run only once, as a second call
 * throws.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class SkipRopeGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, which is how a repeated unbind is detected.
   */
  private SkipRopeGameDetailActivity target;

  private View joinGameInfoClick;
  private View gameInfoClick;
  private View gameCertificateClick;
  private View ivBackClick;
  private View toShareClick;

  @UiThread
  public SkipRopeGameDetailActivity_ViewBinding(SkipRopeGameDetailActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipRopeGameDetailActivity_ViewBinding(final SkipRopeGameDetailActivity target, View source) {
    this.target = target;

    View view;
    // tab_bg_change gets a field only, so its taps do not reach viewClick through this binding.
    target.tab_bg_change = Utils.findRequiredViewAsType(source, R.id.tab_bg_change, "field 'tab_bg_change'", CheckedTextView.class);
    // Each tab view is found once as a View, cast to CheckedTextView for the field, and reused as
    // the click target.
    view = Utils.findRequiredView(source, R.id.join_game_info, "field 'join_game_info' and method 'viewClick'");
    target.join_game_info = Utils.castView(view, R.id.join_game_info, "field 'join_game_info'", CheckedTextView.class);
    joinGameInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_info, "field 'game_info' and method 'viewClick'");
    target.game_info = Utils.castView(view, R.id.game_info, "field 'game_info'", CheckedTextView.class);
    gameInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_certificate, "field 'game_certificate' and method 'viewClick'");
    target.game_certificate = Utils.castView(view, R.id.game_certificate, "field 'game_certificate'", CheckedTextView.class);
    gameCertificateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackClick = view;
    // The debouncing listener drops taps that arrive before the previous one is released on the
    // main thread, so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_share, "method 'viewClick'");
    toShareClick = view;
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
    SkipRopeGameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_bg_change = null;
    target.join_game_info = null;
    target.game_info = null;
    target.game_certificate = null;

    // Listeners are detached before the references are dropped so no listener keeps the captured
    // target alive.
    joinGameInfoClick.setOnClickListener(null);
    joinGameInfoClick = null;
    gameInfoClick.setOnClickListener(null);
    gameInfoClick = null;
    gameCertificateClick.setOnClickListener(null);
    gameCertificateClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    toShareClick.setOnClickListener(null);
    toShareClick = null;
  }
}
