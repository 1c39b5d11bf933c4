/*
 * Binds CourseListFragment's title, refresh layout and list fields to views under the given root
 * view, and sends clicks on the back icon to its viewClick method through a debouncing listener.
 * unbind nulls those fields and detaches the click listener, and it throws if it is called a
 * second time.
 */
package com.evvalin.skip.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class CourseListFragment_ViewBinding implements Unbinder {
    private CourseListFragment target;
    private View ivBackView;
    
    @UiThread
    public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
        this.target = target;
        
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.course_refresh = Utils.findRequiredViewAsType(source, R.id.course_refresh, "field 'course_refresh'", SmartRefreshLayout.class);
        target.course_rcy = Utils.findRequiredViewAsType(source, R.id.course_rcy, "field 'course_rcy'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        // The back view is kept so unbind can remove its listener; otherwise the listener, which
        // holds the fragment, would stay attached to the view.
        ivBackView = view;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap does
        // not run viewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        CourseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.title_tv = null;
        target.course_refresh = null;
        target.course_rcy = null;
        
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
