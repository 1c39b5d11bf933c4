/*
 * Walks the signed-in user through cancelling their account in two steps. Tapping next hides the
 * first panel, shows the masked phone number and requests an SMS code; a successful send starts a
 * 61-second countdown that locks the resend button. Entering four or more characters unlocks
 * confirm, which sends the code and, on success, wipes stored login data and restarts at the login
 * screen with the back stack cleared.
 */
package com.evvalin.skip.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.jyn.vcview.VerificationCodeView;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.login.activity.LoginActivity;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.PrefUtils;
import com.evvalin.skip.utils.Utils;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_first)
    RelativeLayout rlFirst;
    @BindView(R.id.ll_second)
    LinearLayout llSecode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_resend_code)
    TextView tvResendCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verificationcodeview)
    VerificationCodeView verificationcodeview;

    /**
     * Last content reported by the code view; it stays null until the view first reports, and is
     * what confirm sends.
     */
    private String code;


    /**
     * With 61000 ms the first tick, which fires at once with slightly less time left, shows 60.
     */
    private long TOTAL_TIME = 61000;//倒计时总时间
    private long ONECE_TIME = 1000;//onTick 方法回调的时间间隔
    /**
     * Each tick truncates the remaining milliseconds to whole seconds, e.g. 59987 / 1000 = 59
     * shows 重新获取（59s）; on finish the resend label returns and the button becomes clickable again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            String secondS;
            Log.d("countDownTimer", "millisUntilFinished " + millisUntilFinished);
            int second = (int) (millisUntilFinished / ONECE_TIME);
            secondS = String.valueOf(second);
            tvResendCode.setText("重新获取（" + secondS + "s）");
        }

        @Override
        public void onFinish() {
            tvResendCode.setText("重发短信验证码");
            //倒计时结束后调用此方法

            tvResendCode.setClickable(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_account_cancel;
    }

    /**
     * No presenter is used; every request goes straight through HttpServerImpl.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("");

        // Read once here and reused by every listener below, so a later change to App.userBO is
        // not picked up by this screen.
        String phone= App.userBO.getPhone();
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels switch before the request, so the code-entry panel shows even if
                // sending fails.
                rlFirst.setVisibility(View.GONE);
                llSecode.setVisibility(View.VISIBLE);
                tvPhone.setText(Utils.settingphone(phone));
                // Same request and handling as the resend button: only a successful send starts
                // the countdown and locks resend.
                HttpServerImpl.sendCode(phone, 3).subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Toast.makeText(AccountCancelActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

                        countDownTimer.start();
                        tvResendCode.setClickable(false);
                    }

                    @Override
                    public void onFiled(String msg) {
                        Toast.makeText(AccountCancelActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button is only clickable once the code view has reported four or
                // more characters, so code is set by the time this runs.
                HttpServerImpl.logoutLogin(code).subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Toast.makeText(AccountCancelActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                        // The token is blanked in both stores, the password removed, then the
                        // whole spUtils store cleared and the cache emptied, so no login state
                        // survives.
                        PrefUtils.setPrefString(AccountCancelActivity.this, "pref_key_token", "");
                        App.spUtils.put("pref_key_token", "");
                        App.spUtils.remove("pref_key_password");
                        App.spUtils.clear();
                        Bendicache.getInstance().clear();
                        Intent intent = new Intent(AccountCancelActivity.this, LoginActivity.class);
                        intent.putExtra("arg_mode", 1);
                        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so
                        // back cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onFiled(String msg) {
                        Toast.makeText(AccountCancelActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        tvResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retapping is blocked while the countdown runs, because a successful send makes
                // this view unclickable until onFinish.
                HttpServerImpl.sendCode(phone, 3).subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Toast.makeText(AccountCancelActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();

                        countDownTimer.start();
                        tvResendCode.setClickable(false);
                    }

                    @Override
                    public void onFiled(String msg) {
                        Toast.makeText(AccountCancelActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Must follow setOnClickListener, which marks a view clickable again; confirm stays locked
        // until a long enough code is entered.
        tvConfirm.setClickable(false);
        verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                Log.d(getLogTag(), " verificationcodeview " + content);
                code = content;
                // E.g. "1234" unlocks confirm, while "123" keeps it locked.
                if (code.length() >= 4) {
                    tvConfirm.setClickable(true);
                } else {
                    tvConfirm.setClickable(false);
                }
            }
        });
    }

    /**
     * These progress and error hooks are left empty; toasts in the request callbacks report
     * results instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(int resID) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks so the timer does not write to this screen's views after it is
        // destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected String getLogTag() {
        return null;
    }
}
