/*
 * Binds the list and filter views of a KeChengFragment's layout to its fields and hooks the filter
 * area's click to clickShaiXuan. Only a two-argument constructor exists, so the caller must pass
 * the already inflated root view that contains every listed id. unbind reverses the binding once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;

public class KeChengFragment_ViewBinding implements Unbinder {
    private KeChengFragment target;

    private View viewShaixuanLayout;

    @UiThread
    public KeChengFragment_ViewBinding(final KeChengFragment target, View source) {
        this.target = target;

        View view;
        target.fenleiRecycle = Utils.findRequiredViewAsType(source, R.id.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
        // The filter layout is both a field and a click target, so it is looked up once and then
        // cast. A missing id fails with a message naming both the field and clickShaiXuan.
        view = Utils.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuanLayout' and method 'clickShaiXuan'");
        target.shaixuanLayout = Utils.castView(view, R.id.shaixuan_layout, "field 'shaixuanLayout'", LinearLayout.class);
        viewShaixuanLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShaiXuan();
            }
        });
        target.fenleiLayout = Utils.findRequiredViewAsType(source, R.id.fenlei_layout, "field 'fenleiLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
        // The refresh container is typed as UltimateRefreshView. A different view class under this
        // id would fail the cast at bind time rather than later in use.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", UltimateRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeChengFragment target = this.target;
        // A second unbind throws here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fenleiRecycle = null;
        target.shaixuanLayout = null;
        target.fenleiLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // The listener is removed through the stored view because the fragment's shaixuanLayout
        // field was already cleared above. Removing it drops the listener's hold on the fragment.
        viewShaixuanLayout.setOnClickListener(null);
        viewShaixuanLayout = null;
    }
}
