/*
 * Wires QrCodeErrorActivty's btn_commit to btnClick through a DebouncingOnClickListener without
 * storing the view in the activity. unbind removes that listener and throws if it is called a
 * second time.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class QrCodeErrorActivty_ViewBinding implements Unbinder {
  private QrCodeErrorActivty target;

  private View viewBtnCommit;

  @UiThread
  public QrCodeErrorActivty_ViewBinding(QrCodeErrorActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeErrorActivty_ViewBinding(final QrCodeErrorActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btnClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because btnClick takes no argument.
        target.btnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No activity fields were bound, so only the listener is left to clear.
    target = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
