/*
 * Binds JoinGameInfoFragment's six views and wires the address and certificate views to its
 * viewClick method, then undoes both on unbind. A view that needs a click handler is first looked
 * up untyped, so the same reference can receive the listener, and is then cast into the fragment
 * field.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class JoinGameInfoFragment_ViewBinding implements Unbinder {
  private JoinGameInfoFragment target;

  /**
   * Kept so that unbind can detach the listener. The fragment's own field has already been nulled
   * by then and cannot be used for that.
   */
  private View viewGameInfoAddress1;

  private View viewToElectronicCertificate;

  @UiThread
  public JoinGameInfoFragment_ViewBinding(final JoinGameInfoFragment target, View source) {
    this.target = target;

    target.join_game_qr_iv = Utils.findRequiredViewAsType(source, R.id.join_game_qr_iv, "field 'join_game_qr_iv'", ImageView.class);
    target.gamer_name_age_sex = Utils.findRequiredViewAsType(source, R.id.gamer_name_age_sex, "field 'gamer_name_age_sex'", TextView.class);
    target.gamer_mobile = Utils.findRequiredViewAsType(source, R.id.gamer_mobile, "field 'gamer_mobile'", TextView.class);
    target.game_info_time1 = Utils.findRequiredViewAsType(source, R.id.game_info_time1, "field 'game_info_time1'", TextView.class);
    View view;
    // The message names both the field and the method, so a missing id reports every binding that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.game_info_address1, "field 'game_info_address1' and method 'viewClick'");
    target.game_info_address1 = Utils.castView(view, R.id.game_info_address1, "field 'game_info_address1'", TextView.class);
    viewGameInfoAddress1 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_electronic_certificate, "field 'to_electronic_certificate' and method 'viewClick'");
    target.to_electronic_certificate = Utils.castView(view, R.id.to_electronic_certificate, "field 'to_electronic_certificate'", TextView.class);
    viewToElectronicCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinGameInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.join_game_qr_iv = null;
    target.gamer_name_age_sex = null;
    target.gamer_mobile = null;
    target.game_info_time1 = null;
    target.game_info_address1 = null;
    target.to_electronic_certificate = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so these
    // views no longer call back into it after unbinding.
    viewGameInfoAddress1.setOnClickListener(null);
    viewGameInfoAddress1 = null;
    viewToElectronicCertificate.setOnClickListener(null);
    viewToElectronicCertificate = null;
  }
}
