/*
 * Binds the text-entry activity's button and text field from its window through Butter Knife, and
 * attaches a debounced click listener that calls save. unbind clears both fields and the listener,
 * and may run only once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class QuestionAddTextActivity_ViewBinding implements Unbinder {
  private QuestionAddTextActivity target;

  private View btnAlbumView;

  @UiThread
  public QuestionAddTextActivity_ViewBinding(QuestionAddTextActivity target) {
    // The decor view root means the layout must already be set when this object is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAddTextActivity_ViewBinding(final QuestionAddTextActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws during construction, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'save'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    btnAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAddTextActivity target = this.target;
    // A repeat call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAlbum = null;
    target.etText = null;

    // Detaching the listener releases its captured reference to the activity.
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
  }
}
