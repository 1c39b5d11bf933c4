/*
 * Wires QuestionMainActivity to its layout by looking up views by id, storing four of them in the
 * activity's fields, and sending clicks on four views to the activity's single viewClick method,
 * which receives the clicked view. The two-argument constructor does all lookups at once, and
 * Butter Knife's Utils throws if a required id is missing or has the wrong type. The click views
 * are also kept in private fields so unbind can detach their listeners. unbind clears the activity
 * fields and listeners, and may succeed only once per binding.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class QuestionMainActivity_ViewBinding implements Unbinder {
  private QuestionMainActivity target;

  private View viewFilterTv;

  private View viewIvBack;

  private View viewInputSearchQuestion;

  private View viewAddQuestionTv;

  @UiThread
  public QuestionMainActivity_ViewBinding(QuestionMainActivity target) {
    // Uses the window's decor view as the lookup root, so this form only finds views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionMainActivity_ViewBinding(final QuestionMainActivity target, View source) {
    this.target = target;

    View view;
    target.question_refresh = Utils.findRequiredViewAsType(source, R.id.question_refresh, "field 'question_refresh'", SmartRefreshLayout.class);
    // filter_tv is both a field and a click source, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.filter_tv, "field 'filter_tv' and method 'viewClick'");
    target.filter_tv = Utils.castView(view, R.id.filter_tv, "field 'filter_tv'", TextView.class);
    viewFilterTv = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach viewClick, and
    // every listener passes the clicked view so viewClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.question_rcy = Utils.findRequiredViewAsType(source, R.id.question_rcy, "field 'question_rcy'", RecyclerView.class);
    // iv_back has no field on the activity; the private reference exists only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_search_question, "method 'viewClick'");
    viewInputSearchQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_question_tv, "method 'viewClick'");
    viewAddQuestionTv = view;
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
    QuestionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind call hit the check above and
    // throw rather than run twice.
    this.target = null;

    target.question_refresh = null;
    target.filter_tv = null;
    target.question_rcy = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewInputSearchQuestion.setOnClickListener(null);
    viewInputSearchQuestion = null;
    viewAddQuestionTv.setOnClickListener(null);
    viewAddQuestionTv = null;
  }
}
