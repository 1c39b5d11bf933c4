/*
 * Binds a PkPlayNumActivity to its layout. It stores ten looked-up views in the activity's fields
 * and attaches click handlers to seven views. Six of those handlers forward the clicked view to
 * the single onViewClicked method, and one calls clickBlue. Five of the clickable views are never
 * stored on the activity and are held only here, so unbind can detach them. unbind clears the
 * fields and all seven listeners, and calling it a second time throws.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CircleProgressbar;

public class PkPlayNumActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind call is detected.
     */
    private PkPlayNumActivity target;

    /**
     * One field per clickable view. backView, settingView, recordModelView, freshView and
     * blueStatusView are the only references to their views, since the activity has no fields for
     * them.
     */
    private View tvContralView;
    private View musicLayoutView;
    private View backView;
    private View settingView;
    private View recordModelView;
    private View freshView;
    private View blueStatusView;

    @UiThread
    public PkPlayNumActivity_ViewBinding(PkPlayNumActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PkPlayNumActivity_ViewBinding(final PkPlayNumActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws IllegalStateException with the quoted description
        // in its message, so layout mismatches surface at bind time.
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery_fragment_train_plan, "field 'tvBattery'", AppCompatTextView.class);
        target.tvConnectState = Utils.findRequiredViewAsType(source, R.id.tv_connect_state_fragment_train_plan, "field 'tvConnectState'", AppCompatTextView.class);
        target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second_fragment_train_plan, "field 'tvTimeSecond'", AppCompatTextView.class);
        target.tvTimeCountFragmentTrainMain = Utils.findRequiredViewAsType(source, R.id.tv_time_count_fragment_train_main, "field 'tvTimeCountFragmentTrainMain'", AppCompatTextView.class);
        // The description mentions both the field and the method because this one view is stored
        // on the activity and also receives a click handler.
        view = Utils.findRequiredView(source, R.id.tv_contral_fragment_train_plan, "field 'tvContral' and method 'onViewClicked'");
        target.tvContral = Utils.castView(view, R.id.tv_contral_fragment_train_plan, "field 'tvContral'", AppCompatTextView.class);
        tvContralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so onViewClicked, which serves six views,
                // can tell which one was tapped by looking at it.
                target.onViewClicked(v);
            }
        });
        target.ivConnnetState = Utils.findRequiredViewAsType(source, R.id.iv_connnet_state_fragment_train_plan, "field 'ivConnnetState'", AppCompatImageView.class);
        target.musicText = Utils.findRequiredViewAsType(source, R.id.music_text, "field 'musicText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.music_layout, "field 'musicLayout' and method 'onViewClicked'");
        target.musicLayout = Utils.castView(view, R.id.music_layout, "field 'musicLayout'", LinearLayout.class);
        musicLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.countdownBar = Utils.findRequiredViewAsType(source, R.id.countdown_bar, "field 'countdownBar'", CircleProgressbar.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", AppCompatTextView.class);
        // Only a listener is attached here; no activity field is set, and the view is kept in
        // backView just so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.ll_back_fragment_train_plan, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting_fragment_train_plan, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record_model_fragment_train_plan, "method 'onViewClicked'");
        recordModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fresh_fragment_train_main, "method 'onViewClicked'");
        freshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other handlers, clickBlue takes no view argument, because it is bound to this
        // single view alone.
        view = Utils.findRequiredView(source, R.id.blue_status_layout, "method 'clickBlue'");
        blueStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBlue();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PkPlayNumActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the work below means a failure partway through still leaves
        // the binding marked as cleared, and any later call throws.
        this.target = null;

        // Nulls the ten stored views; the five click-only views never had fields on the activity.
        target.tvBattery = null;
        target.tvConnectState = null;
        target.tvTimeSecond = null;
        target.tvTimeCountFragmentTrainMain = null;
        target.tvContral = null;
        target.ivConnnetState = null;
        target.musicText = null;
        target.musicLayout = null;
        target.countdownBar = null;
        target.titleText = null;

        // Each listener captured the activity, so removing all seven stops the views from keeping
        // it reachable after unbind.
        tvContralView.setOnClickListener(null);
        tvContralView = null;
        musicLayoutView.setOnClickListener(null);
        musicLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        recordModelView.setOnClickListener(null);
        recordModelView = null;
        freshView.setOnClickListener(null);
        freshView = null;
        blueStatusView.setOnClickListener(null);
        blueStatusView = null;
    }
}
