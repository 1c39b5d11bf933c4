/*
 * Connects the question-posting activity's layout to its fields and click handlers through Butter
 * Knife. The constructor finds each required view under the given root and stores it on the
 * activity. For each clickable view it also keeps a private reference and attaches a debounced
 * listener that calls back into the activity. unbind undoes this once: it nulls the activity's
 * fields, detaches the listeners and drops the stored views.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class QuestionAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and fails.
   */
  private QuestionAddActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View btnAlbumView;

  private View fenleiLayoutView;

  private View addImgView;

  private View addTextView;

  @UiThread
  public QuestionAddActivity_ViewBinding(QuestionAddActivity target) {
    // The search root is the window's decor view, so every id below must already be in the
    // activity's hierarchy when this runs, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAddActivity_ViewBinding(final QuestionAddActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException naming the field and
    // method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'fabu'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    btnAlbumView = view;
    // The debounced listener ignores a click that arrives right after another, so a double tap
    // does not run fabu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabu();
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.fenleiText = Utils.findRequiredViewAsType(source, R.id.fenlei_text, "field 'fenleiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenlei_layout, "field 'fenleiLayout' and method 'selectFenLei'");
    target.fenleiLayout = Utils.castView(view, R.id.fenlei_layout, "field 'fenleiLayout'", LinearLayout.class);
    fenleiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFenLei();
      }
    });
    // The field addContents is bound to the add_images id.
    target.addContents = Utils.findRequiredViewAsType(source, R.id.add_images, "field 'addContents'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'clickView'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    // add_img and add_text both call clickView with the clicked view, so clickView must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_text, "field 'addText' and method 'clickView'");
    target.addText = Utils.castView(view, R.id.add_text, "field 'addText'", ImageView.class);
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAddActivity target = this.target;
    // Fails on a repeat call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAlbum = null;
    target.editTitle = null;
    target.fenleiText = null;
    target.fenleiLayout = null;
    target.addContents = null;
    target.addImg = null;
    target.addText = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from keeping it reachable.
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
    fenleiLayoutView.setOnClickListener(null);
    fenleiLayoutView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
  }
}
