/*
 * Looks up the search activity's key input, search button and result list under a root view,
 * stores them in the activity's fields and sends debounced clicks on the search view to the
 * activity's click(). unbind() clears those fields and the listener.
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

public class SearchQuestionsActivity_ViewBinding implements Unbinder {
  private SearchQuestionsActivity target;

  /**
   * Kept so unbind() can remove the click listener after the target reference has been dropped.
   */
  private View searchView;

  @UiThread
  public SearchQuestionsActivity_ViewBinding(SearchQuestionsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQuestionsActivity_ViewBinding(final SearchQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.editKey = Utils.findRequiredViewAsType(source, R.id.edit_key, "field 'editKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'click'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // Debouncing means a rapid double tap reaches click() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuestionsActivity target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editKey = null;
    target.search = null;
    target.recycleView = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
