/*
 * Looks up the views of a fragment's inflated layout by resource id, stores them in the fragment's
 * fields, and sends clicks on five of them to the fragment's viewClick method. The constructor
 * does all lookups and listener wiring at once, so the layout must already be inflated into
 * source. The target and listener-bearing views stay referenced here until unbind clears both them
 * and the fragment's fields. unbind must be called at most once; a second call throws.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class NewRetrievePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker unbind checks to reject a second
     * call.
     */
    private NewRetrievePasswordFragment target;

    /**
     * Listener-bearing views are kept here rather than read back from the fragment, so unbind can
     * still detach listeners after nulling the fragment's fields, including iv_back, which has no
     * field at all.
     */
    private View viewInputPsdSee;
    private View viewInputPsdAgainSee;
    private View viewGetCaptcha;
    private View viewNextBtn;
    private View viewBack;

    @UiThread
    public NewRetrievePasswordFragment_ViewBinding(final NewRetrievePasswordFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType looks up the id under source and casts it; the
        // quoted description names the field in the error raised if the view is absent or of the
        // wrong type.
        target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", CleanEditTextView.class);
        target.input_captcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'input_captcha'", CleanEditTextView.class);
        target.input_psd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'input_psd'", CleanEditTextView.class);
        // This view is both a field and a click source, so it is fetched once as a plain View,
        // then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.input_psd_see, "field 'input_psd_see' and method 'viewClick'");
        target.input_psd_see = Utils.castView(view, R.id.input_psd_see, "field 'input_psd_see'", ImageView.class);
        viewInputPsdSee = view;
        // Butter Knife's debouncing listener drops a click that follows another before the next
        // frame, so a double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click view here calls the same viewClick with the clicked view, so the
                // fragment must tell them apart by v's id.
                target.viewClick(v);
            }
        });
        target.input_psd_again = Utils.findRequiredViewAsType(source, R.id.input_psd_again, "field 'input_psd_again'", CleanEditTextView.class);
        view = Utils.findRequiredView(source, R.id.input_psd_again_see, "field 'input_psd_again_see' and method 'viewClick'");
        target.input_psd_again_see = Utils.castView(view, R.id.input_psd_again_see, "field 'input_psd_again_see'", ImageView.class);
        viewInputPsdAgainSee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_captcha_tv, "field 'get_captcha_tv' and method 'viewClick'");
        target.get_captcha_tv = Utils.castView(view, R.id.get_captcha_tv, "field 'get_captcha_tv'", TextView.class);
        viewGetCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'viewClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.mobile_group = Utils.findRequiredViewAsType(source, R.id.mobile_group, "field 'mobile_group'", Group.class);
        target.psd_group = Utils.findRequiredViewAsType(source, R.id.psd_group, "field 'psd_group'", Group.class);
        target.sub_title_view = Utils.findRequiredViewAsType(source, R.id.sub_title_view, "field 'sub_title_view'", TextView.class);
        // Bound only for its click, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        viewBack = view;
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
        NewRetrievePasswordFragment fragment = target;
        if(fragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later call fails the guard above even if this call
        // goes on to throw.
        target = null;
        fragment.input_mobile = null;
        fragment.input_captcha = null;
        fragment.input_psd = null;
        fragment.input_psd_see = null;
        fragment.input_psd_again = null;
        fragment.input_psd_again_see = null;
        fragment.get_captcha_tv = null;
        fragment.next_btn = null;
        fragment.mobile_group = null;
        fragment.psd_group = null;
        fragment.sub_title_view = null;
        // Removing each listener drops the anonymous class's captured reference to the fragment,
        // so views that outlive this binding no longer hold it.
        viewInputPsdSee.setOnClickListener(null);
        viewInputPsdSee = null;
        viewInputPsdAgainSee.setOnClickListener(null);
        viewInputPsdAgainSee = null;
        viewGetCaptcha.setOnClickListener(null);
        viewGetCaptcha = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
