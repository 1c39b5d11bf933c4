/*
 * Binds a YoungHomeFragment to the views of its inflated layout and later releases that binding.
 * The constructor looks up each required view in the source hierarchy and stores the typed views
 * in the fragment's fields. It attaches click listeners that all forward to the fragment's single
 * onViewClicked handler. It also keeps the clickable views here so unbind can detach their
 * listeners and null every reference, and unbind may run only once per binding.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.waterview.WaterFlake;

public class YoungHomeFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null marks a binding that was already
   * released.
   */
  private YoungHomeFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners; two of them have no
   * matching field in the fragment.
   */
  private View userEnergyView;
  private View userLevelView;
  private View levelImg1View;
  private View achievementIvView;
  private View taskIvView;

  @UiThread
  public YoungHomeFragment_ViewBinding(final YoungHomeFragment target, View source) {
    this.target = target;

    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    View view;
    // Butter Knife puts the description string in the error it throws when this id is missing from
    // the layout, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.user_energy, "field 'user_energy' and method 'onViewClicked'");
    target.user_energy = Utils.castView(view, R.id.user_energy, "field 'user_energy'", TextView.class);
    userEnergyView = view;
    // All five clickable views route to one handler, which must tell them apart by the view passed
    // in, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_level, "field 'user_level' and method 'onViewClicked'");
    target.user_level = Utils.castView(view, R.id.user_level, "field 'user_level'", TextView.class);
    userLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_img1, "field 'level_img1' and method 'onViewClicked'");
    target.level_img1 = Utils.castView(view, R.id.level_img1, "field 'level_img1'", ImageView.class);
    levelImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waterFlake = Utils.findRequiredViewAsType(source, R.id.water_flake, "field 'waterFlake'", WaterFlake.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", UltimateRefreshView.class);
    // Only a listener is bound for this view, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.achievement_iv, "method 'onViewClicked'");
    achievementIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_iv, "method 'onViewClicked'");
    taskIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungHomeFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_header = null;
    target.user_name = null;
    target.user_energy = null;
    target.user_level = null;
    target.level_img1 = null;
    target.waterFlake = null;
    target.refreshView = null;

    // Removing the listeners drops anonymous classes that capture the fragment, so these views no
    // longer keep it reachable.
    userEnergyView.setOnClickListener(null);
    userEnergyView = null;
    userLevelView.setOnClickListener(null);
    userLevelView = null;
    levelImg1View.setOnClickListener(null);
    levelImg1View = null;
    achievementIvView.setOnClickListener(null);
    achievementIvView = null;
    taskIvView.setOnClickListener(null);
    taskIvView = null;
  }
}
