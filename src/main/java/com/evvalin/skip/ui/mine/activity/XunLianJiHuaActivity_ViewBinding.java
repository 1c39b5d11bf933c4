/*
 * Finds the screen's text views, plain views, two clickable RelativeLayouts and a RecyclerView
 * under a root view and stores them on the target activity. Debounced clicks on both layouts go to
 * its clickTitle with the clicked view. The constructor needs the activity's content view in
 * place, and unbind, which may run only once, clears each field and detaches both listeners.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class XunLianJiHuaActivity_ViewBinding implements Unbinder {
  private XunLianJiHuaActivity target;

  private View viewWeiwancheng;

  private View viewYiwancheng;

  @UiThread
  public XunLianJiHuaActivity_ViewBinding(XunLianJiHuaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunLianJiHuaActivity_ViewBinding(final XunLianJiHuaActivity target, View source) {
    this.target = target;

    View view;
    target.zhishiText = Utils.findRequiredViewAsType(source, R.id.zhishi_text, "field 'zhishiText'", TextView.class);
    // zhishiView and kechengView are taken as plain View with no type check, so any view type in
    // the layout satisfies them.
    target.zhishiView = Utils.findRequiredView(source, R.id.zhishi_view, "field 'zhishiView'");
    // The RelativeLayout is both stored and given a listener, so the found view is cast once and
    // also kept in viewWeiwancheng for unbind.
    view = Utils.findRequiredView(source, R.id.weiwancheng, "field 'weiwancheng' and method 'clickTitle'");
    target.weiwancheng = Utils.castView(view, R.id.weiwancheng, "field 'weiwancheng'", RelativeLayout.class);
    viewWeiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitle(v);
      }
    });
    target.kechengText = Utils.findRequiredViewAsType(source, R.id.kecheng_text, "field 'kechengText'", TextView.class);
    target.kechengView = Utils.findRequiredView(source, R.id.kecheng_view, "field 'kechengView'");
    view = Utils.findRequiredView(source, R.id.yiwancheng, "field 'yiwancheng' and method 'clickTitle'");
    target.yiwancheng = Utils.castView(view, R.id.yiwancheng, "field 'yiwancheng'", RelativeLayout.class);
    viewYiwancheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both layouts share clickTitle, so the activity tells them apart by the view passed in.
        target.clickTitle(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunLianJiHuaActivity target = this.target;
    // A repeated unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhishiText = null;
    target.zhishiView = null;
    target.weiwancheng = null;
    target.kechengText = null;
    target.kechengView = null;
    target.yiwancheng = null;
    target.recycleView = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    viewWeiwancheng.setOnClickListener(null);
    viewWeiwancheng = null;
    viewYiwancheng.setOnClickListener(null);
    viewYiwancheng = null;
  }
}
