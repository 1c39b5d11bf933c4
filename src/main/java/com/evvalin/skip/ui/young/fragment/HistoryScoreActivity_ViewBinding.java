/*
 * Looks up each view the history-score activity needs by resource id and stores it, cast to its
 * widget type, in the activity's fields. unbind() later clears those fields. The one-argument
 * constructor searches the window's decor view, so it can only run once the activity's content
 * view has been set. If a view is missing or has the wrong type, the lookup throws, and the quoted
 * field name appears in the error message.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;

public class HistoryScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind(). It is null afterwards, which is how a second
   * unbind() is detected.
   */
  private HistoryScoreActivity target;

  @UiThread
  public HistoryScoreActivity_ViewBinding(HistoryScoreActivity target) {
    // The decor view is the root of the whole window. Binding before setContentView would find
    // none of the ids and fail on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryScoreActivity_ViewBinding(HistoryScoreActivity target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the exception thrown when R.id.back is
    // absent or is not a LinearLayout.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.tabsFragmentMyAchivement = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_my_achivement, "field 'tabsFragmentMyAchivement'", TabLayout.class);
    target.appbarFragmentMyAchivement = Utils.findRequiredViewAsType(source, R.id.appbar_fragment_my_achivement, "field 'appbarFragmentMyAchivement'", AppBarLayout.class);
    target.viewpagerFragmentMyAchivement = Utils.findRequiredViewAsType(source, R.id.viewpager_fragment_my_achivement, "field 'viewpagerFragmentMyAchivement'", HackyViewPager.class);
    target.progressFragmentMyAchivement = Utils.findRequiredViewAsType(source, R.id.progress_fragment_my_achivement, "field 'progressFragmentMyAchivement'", ProgressbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryScoreActivity target = this.target;
    // A second call throws instead of doing nothing, so double unbinding shows up instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views. After this point any code
    // that touches these fields gets null.
    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.tabsFragmentMyAchivement = null;
    target.appbarFragmentMyAchivement = null;
    target.viewpagerFragmentMyAchivement = null;
    target.progressFragmentMyAchivement = null;
  }
}
