package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PKResult2Activity_ViewBinding implements Unbinder {
  private PKResult2Activity target;

  private View viewBack;

  private View viewBtnAlbum;

  private View viewTvAgain;

  @UiThread
  public PKResult2Activity_ViewBinding(PKResult2Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this constructor runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKResult2Activity_ViewBinding(final PKResult2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    // The view is kept so that unbind can later detach its click listener.
    viewBack = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
    // double tap does not run onViewClicked twice, for example starting two rematches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    viewBtnAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.llWhiteTitle = Utils.findRequiredViewAsType(source, R.id.ll_white_title, "field 'llWhiteTitle'", LinearLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNameMy = Utils.findRequiredViewAsType(source, R.id.tv_name_my, "field 'tvNameMy'", TextView.class);
    target.tvPkvalueMy = Utils.findRequiredViewAsType(source, R.id.tv_pkvalue_my, "field 'tvPkvalueMy'", TextView.class);
    target.ivGrowMy = Utils.findRequiredViewAsType(source, R.id.iv_grow_my, "field 'ivGrowMy'", ImageView.class);
    target.ivResultMy = Utils.findRequiredViewAsType(source, R.id.iv_result_my, "field 'ivResultMy'", ImageView.class);
    target.tvCountMy = Utils.findRequiredViewAsType(source, R.id.tv_count_my, "field 'tvCountMy'", TextView.class);
    target.tvTimeMy = Utils.findRequiredViewAsType(source, R.id.tv_time_my, "field 'tvTimeMy'", TextView.class);
    target.tvBreakcountMy = Utils.findRequiredViewAsType(source, R.id.tv_breakcount_my, "field 'tvBreakcountMy'", TextView.class);
    target.tvNameDuishou = Utils.findRequiredViewAsType(source, R.id.tv_name_duishou, "field 'tvNameDuishou'", TextView.class);
    target.tvPkvalueDuishou = Utils.findRequiredViewAsType(source, R.id.tv_pkvalue_duishou, "field 'tvPkvalueDuishou'", TextView.class);
    target.ivGrowDuishou = Utils.findRequiredViewAsType(source, R.id.iv_grow_duishou, "field 'ivGrowDuishou'", ImageView.class);
    target.ivAvatarDuishou = Utils.findRequiredViewAsType(source, R.id.iv_avatar_duishou, "field 'ivAvatarDuishou'", CircleImageView.class);
    target.ivResultDuishou = Utils.findRequiredViewAsType(source, R.id.iv_result_duishou, "field 'ivResultDuishou'", ImageView.class);
    target.tvCountDuishou = Utils.findRequiredViewAsType(source, R.id.tv_count_duishou, "field 'tvCountDuishou'", TextView.class);
    target.tvTimeDuishou = Utils.findRequiredViewAsType(source, R.id.tv_time_duishou, "field 'tvTimeDuishou'", TextView.class);
    target.tvBreakcountDuishou = Utils.findRequiredViewAsType(source, R.id.tv_breakcount_duishou, "field 'tvBreakcountDuishou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    viewTvAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    target.llDuishou = Utils.findRequiredViewAsType(source, R.id.ll_duishou, "field 'llDuishou'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKResult2Activity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.llWhiteTitle = null;
    target.ivResult = null;
    target.ivAvatar = null;
    target.tvNameMy = null;
    target.tvPkvalueMy = null;
    target.ivGrowMy = null;
    target.ivResultMy = null;
    target.tvCountMy = null;
    target.tvTimeMy = null;
    target.tvBreakcountMy = null;
    target.tvNameDuishou = null;
    target.tvPkvalueDuishou = null;
    target.ivGrowDuishou = null;
    target.ivAvatarDuishou = null;
    target.ivResultDuishou = null;
    target.tvCountDuishou = null;
    target.tvTimeDuishou = null;
    target.tvBreakcountDuishou = null;
    target.tvAgain = null;
    target.llMy = null;
    target.llDuishou = null;

    // The anonymous listeners capture target, so they are removed to stop the views from holding
    // the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnAlbum.setOnClickListener(null);
    viewBtnAlbum = null;
    viewTvAgain.setOnClickListener(null);
    viewTvAgain = null;
  }
}
