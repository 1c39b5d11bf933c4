package com.evvalin.skip.ui.heavy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.mCode_back = Utils.findRequiredViewAsType(source, R.id.mCode_back, "field 'mCode_back'", ImageView.class);
    target.mCode_code = Utils.findRequiredViewAsType(source, R.id.mCode_code, "field 'mCode_code'", TextView.class);
    target.mCode_sure = Utils.findRequiredViewAsType(source, R.id.mCode_sure, "field 'mCode_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode_back = null;
    target.mCode_code = null;
    target.mCode_sure = null;
  }
}
