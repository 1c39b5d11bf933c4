/*
 * Attaches NewCourseTrainMainActivity to its layout. The constructor fills the activity's view
 * fields and routes taps on the start button and the back icon to viewClick through debouncing
 * listeners. unbind undoes both and may run only once; a second call throws IllegalStateException.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;

public class NewCourseTrainMainActivity_ViewBinding implements Unbinder {
  private NewCourseTrainMainActivity target;

  /**
   * Kept so unbind can remove the listeners; the back icon has no activity field, so viewIvBack is
   * its only reference.
   */
  private View viewStartTrainBtn;
  private View viewIvBack;

  @UiThread
  public NewCourseTrainMainActivity_ViewBinding(NewCourseTrainMainActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCourseTrainMainActivity_ViewBinding(final NewCourseTrainMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and the
    // message names the field.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.train_name = Utils.findRequiredViewAsType(source, R.id.train_name, "field 'train_name'", TextView.class);
    target.train_count = Utils.findRequiredViewAsType(source, R.id.train_count, "field 'train_count'", TextView.class);
    target.train_timeline_rcy = Utils.findRequiredViewAsType(source, R.id.train_timeline_rcy, "field 'train_timeline_rcy'", RecyclerView.class);
    target.train_video_player = Utils.findRequiredViewAsType(source, R.id.train_video_player, "field 'train_video_player'", StandardGSYVideoPlayer.class);
    target.train_course_info_web = Utils.findRequiredViewAsType(source, R.id.train_course_info_web, "field 'train_course_info_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.start_train_btn, "field 'start_train_btn' and method 'viewClick'");
    target.start_train_btn = Utils.castView(view, R.id.start_train_btn, "field 'start_train_btn'", Button.class);
    viewStartTrainBtn = view;
    // Debouncing keeps a double tap on the start button from reaching viewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCourseTrainMainActivity target = this.target;
    // A cleared target marks this binding as already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.train_name = null;
    target.train_count = null;
    target.train_timeline_rcy = null;
    target.train_video_player = null;
    target.train_course_info_web = null;
    target.start_train_btn = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    viewStartTrainBtn.setOnClickListener(null);
    viewStartTrainBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
