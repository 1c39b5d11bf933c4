/*
 * Fills the view fields of a HuodongDetailsActivity from its layout and wires two debounced click
 * handlers: bt_commit calls commit and tv_paihangbang calls onViewClicked. Each lookup throws if
 * the id is absent or the view has the wrong type. The two clickable views are also kept in this
 * object so unbind can detach their listeners after nulling the activity's fields. unbind may run
 * only once.
 */
package com.evvalin.skip.ui.find.fragment;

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

public class HuodongDetailsActivity_ViewBinding implements Unbinder {
  private HuodongDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener, since unbind has already nulled the
   * activity's own field by then.
   */
  private View btCommitView;

  private View tvPaihangbangView;

  @UiThread
  public HuodongDetailsActivity_ViewBinding(HuodongDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodongDetailsActivity_ViewBinding(final HuodongDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of one typed lookup, keeps the untyped view
    // so it can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'commit'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", TextView.class);
    btCommitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    target.huodongImg = Utils.findRequiredViewAsType(source, R.id.huodong_img, "field 'huodongImg'", ImageView.class);
    target.huodongTitle = Utils.findRequiredViewAsType(source, R.id.huodong_title, "field 'huodongTitle'", TextView.class);
    target.huodongTime = Utils.findRequiredViewAsType(source, R.id.huodong_time, "field 'huodongTime'", TextView.class);
    target.huodongMessage = Utils.findRequiredViewAsType(source, R.id.huodong_message, "field 'huodongMessage'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paihangbang, "field 'tvPaihangbang' and method 'onViewClicked'");
    target.tvPaihangbang = Utils.castView(view, R.id.tv_paihangbang, "field 'tvPaihangbang'", TextView.class);
    tvPaihangbangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongDetailsActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.huodongImg = null;
    target.huodongTitle = null;
    target.huodongTime = null;
    target.huodongMessage = null;
    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.tvAlarm = null;
    target.tvPaihangbang = null;

    // Removing the listeners stops these views from holding the anonymous handlers, which
    // reference the activity.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    tvPaihangbangView.setOnClickListener(null);
    tvPaihangbangView = null;
  }
}
