/*
 * Binds the views of a MyShouCangActivity layout to that activity's fields with ButterKnife's
 * utilities, and sends clicks on the two title rows to clickTitle. The constructor looks up each
 * view under the given root and stores it in the activity. unbind later clears those fields and
 * removes the listeners, so it must run once after construction and never again.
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

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;

public class MyShouCangActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which also treats null here as the sign that bindings were already
     * cleared.
     */
    private MyShouCangActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's myZhishi field points at
     * the same view.
     */
    private View myZhishiClickView;
    private View myKechengClickView;

    @UiThread
    public MyShouCangActivity_ViewBinding(MyShouCangActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShouCangActivity_ViewBinding(final MyShouCangActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once as a plain View, cast for the activity field,
        // then given the listener.
        View view;
        target.zhishiText = Utils.findRequiredViewAsType(source, R.id.zhishi_text, "field 'zhishiText'", TextView.class);
        target.zhishiView = Utils.findRequiredView(source, R.id.zhishi_view, "field 'zhishiView'");
        // Required lookup: a missing id fails here with an exception naming this field and method,
        // instead of leaving a null to fail later.
        view = Utils.findRequiredView(source, R.id.my_zhishi, "field 'myZhishi' and method 'clickTitle'");
        target.myZhishi = Utils.castView(view, R.id.my_zhishi, "field 'myZhishi'", RelativeLayout.class);
        myZhishiClickView = view;
        // Both title rows share clickTitle, which gets the clicked view and must tell the rows
        // apart by it; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTitle(v);
            }
        });
        target.kechengText = Utils.findRequiredViewAsType(source, R.id.kecheng_text, "field 'kechengText'", TextView.class);
        target.kechengView = Utils.findRequiredView(source, R.id.kecheng_view, "field 'kechengView'");
        view = Utils.findRequiredView(source, R.id.my_kecheng, "field 'myKecheng' and method 'clickTitle'");
        target.myKecheng = Utils.castView(view, R.id.my_kecheng, "field 'myKecheng'", RelativeLayout.class);
        myKechengClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTitle(v);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", UltimateRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShouCangActivity target = this.target;
        // A second call fails fast instead of clearing fields and listeners that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhishiText = null;
        target.zhishiView = null;
        target.myZhishi = null;
        target.kechengText = null;
        target.kechengView = null;
        target.myKecheng = null;
        target.recycleView = null;
        target.refreshView = null;

        // The listeners are removed here because these clickable-view references belong to the
        // binding, not the activity.
        myZhishiClickView.setOnClickListener(null);
        myZhishiClickView = null;
        myKechengClickView.setOnClickListener(null);
        myKechengClickView = null;
    }
}
