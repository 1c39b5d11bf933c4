package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class ElectronicCertificateFragment_ViewBinding implements Unbinder {
  private ElectronicCertificateFragment target;

  @UiThread
  public ElectronicCertificateFragment_ViewBinding(ElectronicCertificateFragment target,
      View source) {
    this.target = target;

    target.certificate_iv = Utils.findRequiredViewAsType(source, R.id.certificate_iv, "field 'certificate_iv'", ImageView.class);
    target.game_group_tv = Utils.findRequiredViewAsType(source, R.id.game_group_tv, "field 'game_group_tv'", TextView.class);
    target.game_result_tv = Utils.findRequiredViewAsType(source, R.id.game_result_tv, "field 'game_result_tv'", TextView.class);
    target.game_intro_tv = Utils.findRequiredViewAsType(source, R.id.game_intro_tv, "field 'game_intro_tv'", TextView.class);
    target.game_rule_tv = Utils.findRequiredViewAsType(source, R.id.game_rule_tv, "field 'game_rule_tv'", TextView.class);
    target.game_score_tv = Utils.findRequiredViewAsType(source, R.id.game_score_tv, "field 'game_score_tv'", TextView.class);
    target.gamer_name_tv = Utils.findRequiredViewAsType(source, R.id.gamer_name_tv, "field 'gamer_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificate_iv = null;
    target.game_group_tv = null;
    target.game_result_tv = null;
    target.game_intro_tv = null;
    target.game_rule_tv = null;
    target.game_score_tv = null;
    target.gamer_name_tv = null;
  }
}
