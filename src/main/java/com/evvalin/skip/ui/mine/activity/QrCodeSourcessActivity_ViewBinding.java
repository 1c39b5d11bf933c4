/*
 * Binds QrCodeSourcessActivity's header image, title, user name, user phone and commit button into
 * its fields by id, and sends debounced commit-button clicks to btClick. unbind, allowed only
 * once, nulls those five fields and removes the button's listener.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrCodeSourcessActivity_ViewBinding implements Unbinder {
  private QrCodeSourcessActivity target;

  private View viewBtnCommit;

  @UiThread
  public QrCodeSourcessActivity_ViewBinding(QrCodeSourcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeSourcessActivity_ViewBinding(final QrCodeSourcessActivity target, View source) {
    this.target = target;

    View view;
    // The header is a CircleImageView; the lookup throws if the id is missing or the view has
    // another type.
    target.ivHeadFragmentPersonalData = Utils.findRequiredViewAsType(source, R.id.iv_head_fragment_personal_data, "field 'ivHeadFragmentPersonalData'", CircleImageView.class);
    target.tvTitleFragmentPersonalData = Utils.findRequiredViewAsType(source, R.id.tv_title_fragment_personal_data, "field 'tvTitleFragmentPersonalData'", AppCompatTextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    // btn_commit is both a field and a click target, so it is fetched once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'btClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for clearing its fields after this.target is set to
    // null.
    QrCodeSourcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadFragmentPersonalData = null;
    target.tvTitleFragmentPersonalData = null;
    target.userName = null;
    target.userPhone = null;
    target.btnCommit = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
