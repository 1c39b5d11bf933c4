/*
 * Binds views from a CompetitionChooseSiteActivity layout to the activity's fields and sends
 * clicks on five of them to its viewClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id under a source view, which is the window's decor
 * view by default. It keeps the clickable views in private fields and attaches debouncing click
 * listeners to them. unbind later clears the activity's fields and detaches those listeners, and
 * it can succeed only once per binding.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class CompetitionChooseSiteActivity_ViewBinding implements Unbinder {
  private CompetitionChooseSiteActivity target;

  /**
   * Each of these fields keeps a clickable view so that unbind can still detach its listener after
   * the activity's own fields are nulled.
   */
  private View viewChooseCompetitionCity;

  private View viewCompetitionTv;

  private View viewCompetitionAddressTv;

  private View viewIvBack;

  private View viewConfirmBtn;

  @UiThread
  public CompetitionChooseSiteActivity_ViewBinding(CompetitionChooseSiteActivity target) {
    // findRequiredView throws when an id is absent, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionChooseSiteActivity_ViewBinding(final CompetitionChooseSiteActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_competition_city, "field 'choose_competition_city' and method 'viewClick'");
    target.choose_competition_city = Utils.castView(view, R.id.choose_competition_city, "field 'choose_competition_city'", TextView.class);
    viewChooseCompetitionCity = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps reach viewClick once. The view is passed on so one handler can serve all five
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_tv, "field 'competition_tv' and method 'viewClick'");
    target.competition_tv = Utils.castView(view, R.id.competition_tv, "field 'competition_tv'", TextView.class);
    viewCompetitionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.competition_address_tv, "field 'competition_address_tv' and method 'viewClick'");
    target.competition_address_tv = Utils.castView(view, R.id.competition_address_tv, "field 'competition_address_tv'", TextView.class);
    viewCompetitionAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The RecyclerView gets only a field and no listener, so unbind has nothing to detach from it.
    target.competition_stage_rcy = Utils.findRequiredViewAsType(source, R.id.competition_stage_rcy, "field 'competition_stage_rcy'", RecyclerView.class);
    // iv_back and confirm_btn are never assigned to activity fields; only this class holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'viewClick'");
    viewConfirmBtn = view;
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
    CompetitionChooseSiteActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_competition_city = null;
    target.competition_tv = null;
    target.competition_address_tv = null;
    target.competition_stage_rcy = null;

    // Each anonymous listener captures the activity, so leaving it attached would keep the
    // activity reachable through its views.
    viewChooseCompetitionCity.setOnClickListener(null);
    viewChooseCompetitionCity = null;
    viewCompetitionTv.setOnClickListener(null);
    viewCompetitionTv = null;
    viewCompetitionAddressTv.setOnClickListener(null);
    viewCompetitionAddressTv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
