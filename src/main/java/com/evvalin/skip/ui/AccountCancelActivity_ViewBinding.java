/*
 * Connects AccountCancelActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor binds against the window's decor view; the two-argument one looks
 * up each id under the given root and fails if a view is missing or of the wrong type. unbind
 * nulls every field and may only run once.
 */
package com.evvalin.skip.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.evvalin.skip.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
    private AccountCancelActivity target;

    @UiThread
    public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
        // Uses the whole window as root, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
        // field name appears in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        target.llSecode = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecode'", LinearLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.verificationcodeview = Utils.findRequiredViewAsType(source, R.id.verificationcodeview, "field 'verificationcodeview'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancelActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity's views be garbage-collected.
        target.tvName = null;
        target.rlFirst = null;
        target.llSecode = null;
        target.tvNext = null;
        target.tvConfirm = null;
        target.tvResendCode = null;
        target.tvPhone = null;
        target.verificationcodeview = null;
    }
}
