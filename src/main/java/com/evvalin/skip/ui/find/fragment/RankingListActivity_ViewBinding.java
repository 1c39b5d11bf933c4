/*
 * Binds RankingListActivity's layout to seventeen fields and routes clicks on two of those views
 * to its onViewClicked method, which receives the clicked view. The one-argument constructor uses
 * the window's decor view as the root; the two-argument one performs every lookup and throws
 * through Utils if any id is missing or has the wrong type. Most bindings are fields only; back
 * and iv_info are also click sources and are kept privately for unbind. unbind nulls every bound
 * field and both listeners, and throws if called again.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  private View viewBack;

  private View viewIvInfo;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Works only once the activity's content view is set, because all lookups search the decor
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
    this.target = target;

    View view;
    // back is declared as a LinearLayout field, but it is still found as a plain View first so the
    // same object can receive the click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call onViewClicked with the clicked view, so that method must use the
        // view to tell back from iv_info.
        target.onViewClicked(v);
      }
    });
    // iv_info follows the same pattern as back: one lookup yields the ImageView field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three RadioButtons and their RadioGroup are bound as separate fields with no listeners
    // here, so any checked-change handling must be attached by the activity itself.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // llBotom and llRankNoneData are plain LinearLayout fields; this binding only looks them up
    // and leaves their visibility untouched.
    target.llBotom = Utils.findRequiredViewAsType(source, R.id.ll_botom, "field 'llBotom'", LinearLayout.class);
    target.llRankNoneData = Utils.findRequiredViewAsType(source, R.id.ll_rank_none_data, "field 'llRankNoneData'", LinearLayout.class);
    target.titleGrade = Utils.findRequiredViewAsType(source, R.id.title_grade, "field 'titleGrade'", TextView.class);
    target.titleClass = Utils.findRequiredViewAsType(source, R.id.title_class, "field 'titleClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the clearing means a second unbind fails the null check and
    // throws.
    this.target = null;

    // Each bound field is set back to null so the activity holds no view references after
    // unbinding.
    target.back = null;
    target.ivInfo = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.radioGroup = null;
    target.recycleView = null;
    target.tvRank = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvClass = null;
    target.tvUseTime = null;
    target.tvCount = null;
    target.llBotom = null;
    target.llRankNoneData = null;
    target.titleGrade = null;
    target.titleClass = null;

    // Only the two click views need listener removal, since the other fifteen bindings are fields
    // with no listeners attached.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
  }
}
