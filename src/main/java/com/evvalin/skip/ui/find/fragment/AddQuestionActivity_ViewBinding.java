/*
 * Butter Knife style binder for AddQuestionActivity. The constructor looks up each view by id,
 * assigns the activity's fields, and routes taps on the submit button, the category label and the
 * back button to viewClick through debouncing listeners. unbind clears those fields and listeners
 * and may be called only once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class AddQuestionActivity_ViewBinding implements Unbinder {
  private AddQuestionActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. The back button has no
   * field on the activity.
   */
  private View commitQuestionView;

  private View chooseQuestionClassifyView;

  private View backView;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    // Uses the window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using this description in
    // the error message.
    view = Utils.findRequiredView(source, R.id.commit_question, "field 'commit_question' and method 'viewClick'");
    target.commit_question = Utils.castView(view, R.id.commit_question, "field 'commit_question'", TextView.class);
    commitQuestionView = view;
    // The debouncing listener ignores taps that arrive too soon after an earlier one, so a double
    // tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_question_classify, "field 'choose_question_classify' and method 'viewClick'");
    target.choose_question_classify = Utils.castView(view, R.id.choose_question_classify, "field 'choose_question_classify'", TextView.class);
    chooseQuestionClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.input_question_title = Utils.findRequiredViewAsType(source, R.id.input_question_title, "field 'input_question_title'", CleanEditTextView.class);
    target.question_rcy = Utils.findRequiredViewAsType(source, R.id.question_rcy, "field 'question_rcy'", RecyclerView.class);
    target.input_question_content = Utils.findRequiredViewAsType(source, R.id.input_question_content, "field 'input_question_content'", EditText.class);
    target.content_num = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'content_num'", TextView.class);
    target.text_max_length = Utils.findRequiredViewAsType(source, R.id.text_max_length, "field 'text_max_length'", TextView.class);
    // The back button is bound only for its click, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQuestionActivity target = this.target;
    // A second call fails fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity no longer points at its views after unbinding.
    target.commit_question = null;
    target.choose_question_classify = null;
    target.input_question_title = null;
    target.question_rcy = null;
    target.input_question_content = null;
    target.content_num = null;
    target.text_max_length = null;

    // Detaches the listeners, which hold the activity through target, before dropping the views.
    commitQuestionView.setOnClickListener(null);
    commitQuestionView = null;
    chooseQuestionClassifyView.setOnClickListener(null);
    chooseQuestionClassifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
