/*
 * Fills a PKResultActivity's view fields from its layout and sends taps on the restart button and
 * the share text to its click method, then undoes this on unbind. The constructor looks up each
 * view by id under a root view. A missing view or a wrong type makes the Butter Knife Utils calls
 * throw, naming the field. The two clickable views are kept so unbind can detach their listeners.
 * unbind can succeed only once per binding.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.skip.R;

/**
 * Keeps the activity reference until unbind clears it, which also marks the binding as used up.
 */
public class PKResultActivity_ViewBinding implements Unbinder {
  private PKResultActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View restartView;

  private View shareMsgView;

  @UiThread
  public PKResultActivity_ViewBinding(PKResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKResultActivity_ViewBinding(final PKResultActivity target, View source) {
    this.target = target;

    View view;
    target.guangmang = Utils.findRequiredViewAsType(source, R.id.guangmang, "field 'guangmang'", ImageView.class);
    target.jieguoImg = Utils.findRequiredViewAsType(source, R.id.jieguo_img, "field 'jieguoImg'", ImageView.class);
    target.jieguoText = Utils.findRequiredViewAsType(source, R.id.jieguo_text, "field 'jieguoText'", TextView.class);
    target.jieguoMiaoshu = Utils.findRequiredViewAsType(source, R.id.jieguo_miaoshu, "field 'jieguoMiaoshu'", TextView.class);
    target.valueMiaoshu = Utils.findRequiredViewAsType(source, R.id.value_miaoshu, "field 'valueMiaoshu'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    // The view is looked up once and then used both as a field and as a click source, so the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.restart, "field 'restart' and method 'click'");
    target.restart = Utils.castView(view, R.id.restart, "field 'restart'", AppCompatButton.class);
    restartView = view;
    // The debouncing listener drops a quick repeat tap, and both views call the same click(v), so
    // click must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_msg, "field 'shareMsg' and method 'click'");
    target.shareMsg = Utils.castView(view, R.id.share_msg, "field 'shareMsg'", TextView.class);
    shareMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.shapeDate = Utils.findRequiredViewAsType(source, R.id.shape_date, "field 'shapeDate'", TextView.class);
    target.userQrCode = Utils.findRequiredViewAsType(source, R.id.user_qr_code, "field 'userQrCode'", ImageView.class);
    target.buttomLayout = Utils.findRequiredViewAsType(source, R.id.buttom_layout, "field 'buttomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKResultActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the binding ends.
    target.guangmang = null;
    target.jieguoImg = null;
    target.jieguoText = null;
    target.jieguoMiaoshu = null;
    target.valueMiaoshu = null;
    target.value = null;
    target.restart = null;
    target.shareMsg = null;
    target.baseLayout = null;
    target.titleLayout = null;
    target.layout1 = null;
    target.userImg = null;
    target.userName = null;
    target.shapeDate = null;
    target.userQrCode = null;
    target.buttomLayout = null;

    // The anonymous listeners capture target, so removing them keeps the views from still reaching
    // the activity.
    restartView.setOnClickListener(null);
    restartView = null;
    shareMsgView.setOnClickListener(null);
    shareMsgView = null;
  }
}
