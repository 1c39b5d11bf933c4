/*
 * Binds a mobile number to the WeChat account named by the "unionid" fragment argument, in two
 * taps. The send-code button checks the number's format, asks the presenter whether it is
 * registered and starts the button countdown. The presenter then calls
 * checkMobileRegisteredSuccess, which records the result for the checked number and requests the
 * code. The bind button either binds directly through the presenter or hands the entered values to
 * WechatLoginSetPsdFragment. A successful bind then stores the session and opens MainActivity.
 */
package com.evvalin.skip.ui.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.contract.WechatLoginContract;
import com.evvalin.skip.ui.login.presenter.WechatLoginPresenter;
import com.evvalin.skip.utils.CountDownHelper;
import com.evvalin.skip.utils.StringUtils;

/**
 * @废弃
 */
@Deprecated
public class BindMobileFragment extends BaseFragment<WechatLoginPresenter> implements WechatLoginContract.View {
    @BindView(R.id.toolbar_layout_toolbar)
    ToolbarWithBackRightProgress mToolbar;
    @BindView(R.id.input_mobile)
    AppCompatEditText input_mobile;
    @BindView(R.id.input_captcha)
    AppCompatEditText input_captcha;
    @BindView(R.id.btn_send_code)
    AppCompatTextView btn_send_code;
    /**
     * Created in initEventAndData and tied to btn_send_code; started on each valid send-code tap
     * and stopped by showError(String).
     */
    private CountDownHelper mCountDownHelper;
    /**
     * Result of the last registration check; it only counts together with mRegisteredMobile.
     */
    private boolean isRegistered;
    /**
     * Number captured when the send-code tap starts the check, so the later callback uses it
     * rather than the field's current text.
     */
    private String mCheckingMobile;
    /**
     * Number that isRegistered refers to, compared with the typed number at bind time.
     */
    private String mRegisteredMobile;

    public static BindMobileFragment newInstance(Bundle args) {
        BindMobileFragment fragment = new BindMobileFragment();
        // With null args the fragment has no arguments, and the bind tap's
        // getArguments().getString would then fail.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmnet_layout_bind_mobile;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WechatLoginPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mCountDownHelper = new CountDownHelper(btn_send_code, 30, 1);
        mToolbar.setBackIBClick(view -> _mActivity.onBackPressedSupport());
    }

    /**
     * Both buttons share this handler and branch on the view id; each branch validates the typed
     * number first and shows a toast when it fails.
     */
    @SingleClick
    @OnClick({R.id.btn_send_code, R.id.btn_bind})
    public void viewClick(View view) {
        String mobile = input_mobile.getText().toString();
        int id = view.getId();
        if (id == R.id.btn_send_code) {
            if (RegexUtils.isMobileSimple(mobile)) {
                showLoadingProgress();
                mCheckingMobile = mobile;
                mPresenter.checkMobile(mobile);
                mCountDownHelper.start();
            } else {
                showToast("请输出正确手机号");
            }

        } else if (id == R.id.btn_bind) {
            if (RegexUtils.isMobileSimple(mobile)) {
                String captcha = input_captcha.getText().toString();
                if (StringUtils.length(captcha) != 4) {
                    showToast("请输入4位验证码");
                } else {
                    // Requires the fragment to have been created with a Bundle holding "unionid".
                    Bundle arguments = getArguments();
                    String unionId = arguments.getString("unionid");
                    // Binds directly only if the check said registered and the number was not
                    // changed since; for example, checking 13800000000, then typing 13900000000,
                    // takes the set-password path.
                    if (isRegistered && mobile.equals(mRegisteredMobile)) {
                        showLoadingProgress();
                        mPresenter.wechatBingMobile(unionId, mobile, captcha, 0, null);
                    } else {
                        // Unregistered or changed numbers go on to the set-password screen with
                        // all three values.
                        Bundle bundle = new Bundle();
                        bundle.putString("unionid", unionId);
                        bundle.putString("mobile", mobile);
                        bundle.putString("captcha", captcha);
                        start(WechatLoginSetPsdFragment.newInstance(bundle));
                    }

                }
            } else {
                showToast("请输出正确手机号");
            }

        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String errorMsg) {
        // Only this overload stops the countdown; the errorCode overload just clears the progress
        // indicator.
        stopProgress();
        mCountDownHelper.stop();
    }

    @Override
    public void showError(int errorCode) {
        stopProgress();
    }

    @Override
    public void sendCaptchaSuccess(String response) {
        stopProgress();
        showToast("验证码已发送");
    }

    @Override
    public void checkMobileRegisteredSuccess(boolean registered) {
        // The code goes to the number that was checked, even if the user edited the field after
        // tapping.
        this.isRegistered = registered;
        String mobile = mCheckingMobile;
        mRegisteredMobile = mobile;
        // The code request is made only after the registration check answers, so the two network
        // calls always run in that order.
        mPresenter.wechatBingMobileSendCode(mobile);
    }

    @Override
    public void bindMobileSuccess(UserBO userBO) {
        stopProgress();
        // The token is set in memory and persisted under "pref_key_token" before MainActivity is
        // opened.
        App.token = userBO.getToken();
        App.userBO = userBO;
        App.spUtils.put("pref_key_token", userBO.getToken());
        gotoActivity(MainActivity.class, true);
    }
}
