/*
 * Binds EditorActivity's nine annotated view fields to views found by their ids and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument one accepts any root view and fails if a view is missing or has the wrong type.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.utils.select.ClearEditText;

public class EditorActivity_ViewBinding implements Unbinder {
  private EditorActivity target;

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorActivity_ViewBinding(EditorActivity target, View source) {
    this.target = target;

    target.mEd_name = Utils.findRequiredViewAsType(source, R.id.mEd_name, "field 'mEd_name'", ClearEditText.class);
    target.mEd_back = Utils.findRequiredViewAsType(source, R.id.mEd_back, "field 'mEd_back'", ImageView.class);
    target.mEd_school = Utils.findRequiredViewAsType(source, R.id.mEd_school, "field 'mEd_school'", TextView.class);
    target.mEd_class = Utils.findRequiredViewAsType(source, R.id.mEd_class, "field 'mEd_class'", TextView.class);
    target.mEd_code = Utils.findRequiredViewAsType(source, R.id.mEd_code, "field 'mEd_code'", ClearEditText.class);
    target.mEd_height = Utils.findRequiredViewAsType(source, R.id.mEd_height, "field 'mEd_height'", ClearEditText.class);
    target.mEd_weight = Utils.findRequiredViewAsType(source, R.id.mEd_weight, "field 'mEd_weight'", ClearEditText.class);
    target.mEd_delete = Utils.findRequiredViewAsType(source, R.id.mEd_delete, "field 'mEd_delete'", TextView.class);
    target.mEd_tijiao = Utils.findRequiredViewAsType(source, R.id.mEd_tijiao, "field 'mEd_tijiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEd_name = null;
    target.mEd_back = null;
    target.mEd_school = null;
    target.mEd_class = null;
    target.mEd_code = null;
    target.mEd_height = null;
    target.mEd_weight = null;
    target.mEd_delete = null;
    target.mEd_tijiao = null;
  }
}
