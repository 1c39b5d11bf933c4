/*
 * Collects a new password twice, plus a yes/no switch, and passes them with the unionid, mobile
 * and captcha taken from the fragment arguments to WechatLoginPresenter to bind a mobile number to
 * a WeChat login. The generated binding fills the view fields and routes the button click to
 * viewClick, which calls bindCommit. The presenter answers through bindMobileSuccess or showError.
 * Success stores the returned user and token in App statics and preferences, then opens
 * MainActivity. Both error callbacks close the loading progress started in bindCommit.
 */
package com.evvalin.skip.ui.login.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.contract.WechatLoginContract;
import com.evvalin.skip.ui.login.presenter.WechatLoginPresenter;
import com.evvalin.skip.utils.MD5;
import com.evvalin.skip.utils.StringUtils;

@Deprecated
public class WechatLoginSetPsdFragment extends BaseFragment<WechatLoginPresenter> implements WechatLoginContract.View {
    @BindView(R.id.toolbar_layout_toolbar)
    ToolbarWithBackRightProgress mToolbar;
    @BindView(R.id.input_psd1)
    AppCompatEditText input_psd1;
    @BindView(R.id.input_psd2)
    AppCompatEditText input_psd2;
    @BindView(R.id.isbuy_switch)
    Switch isbuy_switch;

    /**
     * Arguments are attached only when args is non-null, but bindCommit reads them
     * unconditionally, so callers must pass a bundle holding unionid, mobile and captcha.
     */
    public static WechatLoginSetPsdFragment newInstance(Bundle args) {
        WechatLoginSetPsdFragment fragment = new WechatLoginSetPsdFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @OnClick({R.id.btn_bind_login})
    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bind_login) {
            bindCommit();
        }
    }

    /**
     * Checks run in a fixed order: first field empty, then second field empty, then mismatch. Each
     * failure shows a toast and returns before any progress or network call starts.
     */
    private void bindCommit() {
        String psd1 = input_psd1.getText().toString();
        String psd2 = input_psd2.getText().toString();
        if (StringUtils.isEmpty(psd1)) {
            showToast("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(psd2)) {
            showToast("请再次输入密码");
            return;
        }
        if (!psd1.equals(psd2)) {
            showToast("两次输入的密码不一致");
            return;
        }
        // The switch is sent to the presenter as an int flag: 1 when checked, 0 otherwise.
        int isbuy = 0;
        if (isbuy_switch.isChecked()) {
            isbuy = 1;
        }
        Bundle bundle = getArguments();
        String unionid = bundle.getString("unionid");
        String mobile = bundle.getString("mobile");
        String captcha = bundle.getString("captcha");
        // Progress is opened here and closed only by stopProgress in bindMobileSuccess or either
        // showError overload.
        showLoadingProgress();
        // Only psd1 is hashed, since it already equals psd2. The value sent is the lower-case
        // 32-char MD5 of (MD5 of psd1 followed by the literal "bby"), so the raw password is never
        // passed on.
        mPresenter.wechatBingMobile(unionid, mobile, captcha, isbuy, MD5.strToMd5Low32(MD5.strToMd5Low32(psd1) + "bby"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wechat_login_setpsd;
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
        mToolbar.setBackIBClick(v -> _mActivity.onBackPressedSupport());
    }

    @Override
    public void bindMobileSuccess(UserBO userBo) {
        stopProgress();
        // The token is kept both in App.token for this run and under "pref_key_token" in
        // preferences, so it outlives the process.
        App.token = userBo.getToken();
        App.userBO = userBo;
        App.spUtils.put("pref_key_token", userBo.getToken());
        gotoActivity(MainActivity.class, true);
    }

    /**
     * Left empty; this screen shows progress through showLoadingProgress and stopProgress instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {
        stopProgress();
        showToast(msg);
    }

    /**
     * Closes the progress but shows no message for a numeric error code.
     */
    @Override
    public void showError(int errorCode) {
        stopProgress();
    }

    @Override
    public void sendCaptchaSuccess(String data) {

    }

    @Override
    public void checkMobileRegisteredSuccess(boolean data) {

    }
}
