/*
 * Connects ten views in the settings activity's layout to the activity's fields, and later clears
 * them. The constructors look up each view by id under a root view and store it on the activity.
 * unbind() must be called at most once; it nulls every reference it set.
 */
package com.evvalin.skip.ui.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;

public class SettingMusicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SettingMusicActivity target;

  @UiThread
  public SettingMusicActivity_ViewBinding(SettingMusicActivity target) {
    // Searches the activity window's decor view, so the layout must already be set on the activity
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMusicActivity_ViewBinding(SettingMusicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted field name goes into that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mSwipeRefreshLayout'", UltimateRefreshView.class);
    target.llMusic = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'llMusic'", LinearLayout.class);
    target.llBeats = Utils.findRequiredViewAsType(source, R.id.ll_beats, "field 'llBeats'", LinearLayout.class);
    target.tvMusicSelect = Utils.findRequiredViewAsType(source, R.id.tv_music_select, "field 'tvMusicSelect'", TextView.class);
    // This lookup and the one for vbeatsSelect request no class, so no type check is done.
    target.vMusicSelect = Utils.findRequiredView(source, R.id.v_music_select, "field 'vMusicSelect'");
    target.tvMusicUnSelect = Utils.findRequiredViewAsType(source, R.id.tv_music_unselect, "field 'tvMusicUnSelect'", TextView.class);
    target.tvbeatsSelect = Utils.findRequiredViewAsType(source, R.id.tv_beats_select, "field 'tvbeatsSelect'", TextView.class);
    target.vbeatsSelect = Utils.findRequiredView(source, R.id.v_beats_select, "field 'vbeatsSelect'");
    target.tvbeatsUnSelect = Utils.findRequiredViewAsType(source, R.id.tv_beats_unselect, "field 'tvbeatsUnSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the null check above.
    this.target = null;

    // Dropping these references lets the views be garbage-collected once the activity is gone.
    target.recycleView = null;
    target.mSwipeRefreshLayout = null;
    target.llMusic = null;
    target.llBeats = null;
    target.tvMusicSelect = null;
    target.vMusicSelect = null;
    target.tvMusicUnSelect = null;
    target.tvbeatsSelect = null;
    target.vbeatsSelect = null;
    target.tvbeatsUnSelect = null;
  }
}
