/*
 * Links MyTeamActivity's three view fields to the layout and sends clicks on the add, create and
 * back buttons to viewClick, which switches on the view id. The constructor finds each view under
 * the root and throws if one is missing. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.evvalin.skip.ui.mine.activity;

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

public class MyTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private MyTeamActivity target;

    /**
     * Held only so unbind can detach the listeners; these buttons have no field in the activity.
     */
    private View addTeamView;
    private View createTeamView;
    private View ivBackView;

    @UiThread
    public MyTeamActivity_ViewBinding(MyTeamActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
        this.target = target;

        View view;
        target.team_num = Utils.findRequiredViewAsType(source, R.id.team_num, "field 'team_num'", TextView.class);
        target.team_refresh = Utils.findRequiredViewAsType(source, R.id.team_refresh, "field 'team_refresh'", SmartRefreshLayout.class);
        target.team_rcy = Utils.findRequiredViewAsType(source, R.id.team_rcy, "field 'team_rcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.add_team, "method 'viewClick'");
        addTeamView = view;
        // The debouncing listener drops rapid repeat clicks before they reach viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_team, "method 'viewClick'");
        createTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeamActivity target = this.target;
        // A second unbind throws instead of running on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.team_num = null;
        target.team_refresh = null;
        target.team_rcy = null;

        // Detaching the listeners drops their hold on the activity, which each listener reaches
        // through target.
        addTeamView.setOnClickListener(null);
        addTeamView = null;
        createTeamView.setOnClickListener(null);
        createTeamView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
