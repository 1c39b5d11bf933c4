/*
 * Binds CourseIntroductionActivity's @BindView fields to the views in its layout and connects the
 * my-course and buy texts to its onViewClicked handler, then undoes both on unbind. The
 * one-argument constructor searches from the window's decor view, so it covers the whole activity
 * hierarchy and has to run after the content view is set. Each lookup fails at once with an
 * IllegalStateException when a view is missing or has another type.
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

public class CourseIntroductionActivity_ViewBinding implements Unbinder {
  private CourseIntroductionActivity target;

  /**
   * Kept apart from the target's fields so unbind can detach the listeners after those fields are
   * nulled.
   */
  private View viewTvMyCourse;

  private View viewTvBy;

  @UiThread
  public CourseIntroductionActivity_ViewBinding(CourseIntroductionActivity target) {
    // The decor view is the root of the window, so every view set through setContentView lies
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseIntroductionActivity_ViewBinding(final CourseIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.btnAlbum = Utils.findRequiredViewAsType(source, R.id.btn_album, "field 'btnAlbum'", Button.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.webCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.web_courseIntroduction, "field 'webCourseIntroduction'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_course, "field 'tvMyCourse' and method 'onViewClicked'");
    target.tvMyCourse = Utils.castView(view, R.id.tv_my_course, "field 'tvMyCourse'", TextView.class);
    viewTvMyCourse = view;
    // The handler captures the final target. It and the buy handler both call onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHadBuy = Utils.findRequiredViewAsType(source, R.id.ll_had_buy, "field 'llHadBuy'", LinearLayout.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    // As with tvMyCourse, the same view is stored on the target and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tvBy' and method 'onViewClicked'");
    target.tvBy = Utils.castView(view, R.id.tv_by, "field 'tvBy'", TextView.class);
    viewTvBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.course_title = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'course_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionActivity target = this.target;
    // this.target is cleared next, so a second call stops here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.btnAlbum = null;
    target.rightImg = null;
    target.image = null;
    target.webCourseIntroduction = null;
    target.tvMyCourse = null;
    target.llHadBuy = null;
    target.tvNowPrice = null;
    target.tvBy = null;
    target.course_title = null;

    // Removing both listeners drops the views' references to the activity, which the handlers
    // hold.
    viewTvMyCourse.setOnClickListener(null);
    viewTvMyCourse = null;
    viewTvBy.setOnClickListener(null);
    viewTvBy = null;
  }
}
