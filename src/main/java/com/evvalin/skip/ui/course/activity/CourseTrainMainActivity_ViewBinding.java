/*
 * Binds the views of the CourseTrainMainActivity layout to that activity's annotated fields, and
 * wires the start text so a click calls the activity's onViewClicked. The constructor finds each
 * view by id and checks its type, failing if one is missing. unbind nulls the fields and detaches
 * the listener, and it can run only once.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class CourseTrainMainActivity_ViewBinding implements Unbinder {
  private CourseTrainMainActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's tvStart field has been
   * nulled.
   */
  private View tvStartView;

  @UiThread
  public CourseTrainMainActivity_ViewBinding(CourseTrainMainActivity target) {
    // Searches the whole window, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTrainMainActivity_ViewBinding(final CourseTrainMainActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    // Looked up as a plain View because it both fills a field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the current one is
    // handled, so a double tap cannot call onViewClicked twice; performClick from onActivityResult
    // also goes through it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_trainName, "field 'tvTrainName'", TextView.class);
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTrainMainActivity target = this.target;
    // target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.tvStart = null;
    target.tvTrainName = null;
    target.tvTrainCount = null;
    target.webView = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
