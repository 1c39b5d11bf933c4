/*
 * Binds a TabCompetitionFragment's tab layout and view pager fields to views found by id under the
 * given root view, and clears them again on unbind. The constructor fills both fields at once and
 * fails if either view is missing or has the wrong type. unbind may run only once for each
 * binding.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class TabCompetitionFragment_ViewBinding implements Unbinder {
    private TabCompetitionFragment target;
    
    @UiThread
    public TabCompetitionFragment_ViewBinding(TabCompetitionFragment target, View source) {
        this.target = target;
        
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        TabCompetitionFragment target = this.target;
        // A second call finds target already null and throws, so the same binding must not be
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.tabLayout = null;
        target.mViewPager = null;
    }
}
