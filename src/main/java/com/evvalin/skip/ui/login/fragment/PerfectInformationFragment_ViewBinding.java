/*
 * Looks up the views of a fragment's inflated profile form by resource id, stores them in the
 * fragment's fields, and wires click listeners onto three of them. The submit button calls
 * onViewClicked with the clicked view, while the sex and date rows call no-argument selectSex and
 * selectDate. Clicks pass through Butter Knife's debouncing listener, which drops a click that
 * follows another before the next frame. unbind clears fields and listeners and may run only once.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class PerfectInformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private PerfectInformationFragment target;

    private View viewSubmit;
    private View viewSelectSex;
    private View viewSelectDate;

    @UiThread
    public PerfectInformationFragment_ViewBinding(final PerfectInformationFragment target, View source) {
        this.target = target;

        View view;
        // The field name and the resource id differ; the lookup uses the id, and the description
        // quotes the field so a missing view is reported by field name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbar'", ToolbarWithBackRightProgress.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress_fragment_perfect_information, "field 'progress'", ProgressbarLayout.class);
        // Looked up once as a View, then cast for the field and reused as the click source.
        view = Utils.findRequiredView(source, R.id.btn_submit_fragment_feed_back, "field 'btnSubmitFragmentFeedBack' and method 'onViewClicked'");
        target.btnSubmitFragmentFeedBack = Utils.castView(view, R.id.btn_submit_fragment_feed_back, "field 'btnSubmitFragmentFeedBack'", AppCompatButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'editHeight'", EditText.class);
        target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_sex, "field 'selectSex' and method 'selectSex'");
        target.selectSex = Utils.castView(view, R.id.select_sex, "field 'selectSex'", LinearLayout.class);
        viewSelectSex = view;
        // The handler takes no argument, so the fragment learns only that this row was clicked,
        // not which view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSex();
            }
        });
        target.birthDay = Utils.findRequiredViewAsType(source, R.id.birth_day, "field 'birthDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'selectDate'");
        target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", LinearLayout.class);
        viewSelectDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDate();
            }
        });
        target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectInformationFragment fragment = target;
        // Rejects a second unbind, since the fields and listeners were already cleared.
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        fragment.toolbar = null;
        fragment.progress = null;
        fragment.btnSubmitFragmentFeedBack = null;
        fragment.editName = null;
        fragment.editHeight = null;
        fragment.editWeight = null;
        fragment.selectSex = null;
        fragment.birthDay = null;
        fragment.selectDate = null;
        fragment.sexText = null;
        // Removing listeners drops each anonymous class's captured fragment reference, so the
        // views no longer keep the fragment alive.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSelectSex.setOnClickListener(null);
        viewSelectSex = null;
        viewSelectDate.setOnClickListener(null);
        viewSelectDate = null;
    }
}
