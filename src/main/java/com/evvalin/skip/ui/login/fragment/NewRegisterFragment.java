/*
 * Runs a sign-up screen. Edits to the four text fields feed afterTextChanged, which enables the
 * register button once none of them is empty. Tapping the captcha view checks the phone and asks
 * the presenter for a code, and the countdown helper starts only when getYZMSuccess confirms it.
 * The register tap validates every field, then sends a double MD5 of the password and the consent
 * flag. registerSuccess saves the credentials and logs in with the same hash, and loginSuccess
 * stores the session in App fields and preferences before opening MainActivity.
 */
package com.evvalin.skip.ui.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.contract.RegisterContract;
import com.evvalin.skip.ui.login.presenter.RegisterPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.CountDownHelper;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MD5;
import com.evvalin.skip.utils.PassWordState;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.CleanEditTextView;

public class NewRegisterFragment extends BaseFragment<RegisterPresenter> implements RegisterContract.View, CleanEditTextView.MyTextWatch {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.input_mobile)
    CleanEditTextView input_mobile;
    @BindView(R.id.input_captcha)
    CleanEditTextView input_captcha;
    @BindView(R.id.input_psd)
    CleanEditTextView input_psd;
    @BindView(R.id.input_psd_see)
    ImageView input_psd_see;
    @BindView(R.id.input_psd_again)
    CleanEditTextView input_psd_again;
    @BindView(R.id.input_psd_again_see)
    ImageView input_psd_again_see;
    @BindView(R.id.get_captcha_tv)
    TextView get_captcha_tv;
    @BindView(R.id.isbuy_checked)
    CheckedTextView isbuy_checked;
    @BindView(R.id.register_btn)
    TextView register_btn;

    /**
     * Bound to the captcha view in initEventAndData, started only in getYZMSuccess and stopped in
     * onStop.
     */
    private CountDownHelper mCountDownHelper;


    /**
     * A null bundle leaves the fragment's arguments unset instead of passing null to setArguments.
     */
    public static NewRegisterFragment newInstance(Bundle args) {
        NewRegisterFragment fragment = new NewRegisterFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_layout2;
    }

    @Override
    protected void initEventAndData() {
        // Created here rather than at the field because get_captcha_tv is only bound once the view
        // exists.
        mCountDownHelper = new CountDownHelper(get_captcha_tv, 60, 1);
        // The fragment watches all four fields, so any edit re-runs afterTextChanged and
        // re-evaluates the register button.
        input_mobile.setTextWatch(this);
        input_captcha.setTextWatch(this);
        input_psd.setTextWatch(this);
        input_psd_again.setTextWatch(this);
        // Both password fields start masked; PassWordState.passWordState2 toggles visibility from
        // the eye icons.
        input_psd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input_psd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The 18-character cap matches the upper bound in commitRegister, so only the 6-character
        // minimum or the letter/digit rule can fail there.
        input_psd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        input_psd_again.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    @OnClick({R.id.iv_back, R.id.register_btn,
            R.id.get_captcha_tv, R.id.input_psd_see, R.id.input_psd_again_see
            , R.id.isbuy_checked})
    @SingleClick
    public void viewClick(View view) {
        // Dispatches every bound click by view id; ids not listed fall through to the empty
        // default.
        switch (view.getId()) {
            case R.id.iv_back:
                _mActivity.onBackPressedSupport();
                break;
            case R.id.get_captcha_tv:
                String phone = input_mobile.getText().toString();
                // The number is checked before any request is sent. The loading dialog shown here
                // is hidden by getYZMSuccess or showError.
                if (RegexUtils.isMobileSimple(phone)) {
                    showProgress();
                    mPresenter.sendCode(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.register_btn:
                //注册
                commitRegister();
                break;
            case R.id.input_psd_see:
                PassWordState.passWordState2(input_psd, input_psd_see);
                break;
            case R.id.input_psd_again_see:
                PassWordState.passWordState2(input_psd_again, input_psd_again_see);
                break;
            case R.id.isbuy_checked:
                // CheckedTextView does not toggle itself on click, so the state is flipped here;
                // it is sent as 1 when checked and 0 otherwise.
                isbuy_checked.setChecked(!isbuy_checked.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: phone format, code, non-empty password, length 6 to 18 with the
     * letter/digit rule, then match. The first failure shows a toast and returns without a
     * request, so "abc12" (5 characters) stops at the length check.
     */
    private void commitRegister() {
        String phone = input_mobile.getText().toString().trim();
        String psd = input_psd.getText().toString().trim();
        String psd2 = input_psd_again.getText().toString().trim();
        String yzm = input_captcha.getText().toString().trim();
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请填写正确手机号");
            return;
        }
        if (StringUtils.isEmpty(yzm)) {
            showToast("请填写验证码");
            return;
        }
        if (StringUtils.isEmpty(psd)) {
            showToast("请填写密码");
            return;
        }
        if (!StringUtils.isLengthBetween(psd, 6,
                18) || !StringUtils.isLetterDigit(psd)) {
            showToast("请输入6~18位字母和数字组合");
            return;
        }

        if (!psd.equals(psd2)) {
            showToast("两次输入的密码不一致,请检查");
            return;
        }
        showProgress();
        // The password is hashed as MD5 of (MD5(psd) + "bby"), both lowercase 32-character hex.
        // registerSuccess and school derive the login hash the same way, so the server receives
        // matching values.
        mPresenter.register(phone,
                MD5.strToMd5Low32(MD5.strToMd5Low32(psd) + "bby"),
                yzm,
                isbuy_checked.isChecked() ? 1 : 0);

    }

    @Override
    protected void initPresenter() {
        mPresenter = new RegisterPresenter();

    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }


    /**
     * Saves the typed phone and raw password to preferences, then logs in at once; the loading
     * dialog from commitRegister stays up until loginSuccess or showError.
     */
    @Override
    public void registerSuccess() {
        App.spUtils.put("pref_key_user", input_mobile.getText().toString());
        App.spUtils.put("pref_key_password", input_psd.getText().toString());
        ToastUtil.show("注册成功");
        mPresenter.login(input_mobile.getText().toString(), MD5.strToMd5Low32(MD5.strToMd5Low32(input_psd.getText().toString()) + "bby"));
    }

    @Override
    public void getYZMSuccess() {
        hideProgress();
        // The countdown begins only after the server confirms the send, so a failed request leaves
        // the captcha view usable.
        mCountDownHelper.start();
        showToast("验证码已发送");

    }

    @Override
    public void school(String school) {
        // The school value is ignored; this callback only repeats the login with the current phone
        // and password hash.
        mPresenter.login(input_mobile.getText().toString(), MD5.strToMd5Low32(MD5.strToMd5Low32(input_psd.getText().toString()) + "bby"));
    }

    @Override
    public void loginSuccess(final UserBO userBO) {
        hideProgress();

        // A null user hides the dialog but stores nothing and stays on this screen.
        if (userBO == null) {
            return;
        }
        // Concatenating with "" turns a null campus-user value into the text "null" rather than
        // storing null.
        Bendicache.getInstance().setbiaoshi(userBO.getCampusUser() + "");
        App.token = userBO.getToken();
        App.userBO = userBO;
        Bendicache.getInstance().setname(userBO.getNickName() + "");
        App.spUtils.put("pref_key_token", userBO.getToken());
        String phone = userBO.getPhone();
        String mPhone = input_mobile.getText().toString();
        Log.e("jashgfhdgfh", userBO.getNickName() + "===" + Bendicache.getInstance().getname());

        // When the server returns a different phone than the typed one, only the server phone is
        // saved and the stored password is left as is. Otherwise the typed phone and password are
        // saved. With an empty typed phone, the server phone is used if present.
        if (StringUtils.isNotEmpty(mPhone)) {
            if (StringUtils.isNotEmpty(phone) && !phone.equals(mPhone)) {
                App.spUtils.put("pref_key_user", phone);
            } else {
                App.spUtils.put("pref_key_user", mPhone);
                String password = input_psd.getText().toString();
                App.spUtils.put("pref_key_password", password);
            }
        } else if (StringUtils.isNotEmpty(phone)) {
            App.spUtils.put("pref_key_user", phone);
        }

        gotoActivity(MainActivity.class, true);
    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    /**
     * The resource id is not shown; this only hides the loading dialog.
     */
    @Override
    public void showError(int resId) {
        hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The null check covers onStop arriving before initEventAndData has created the helper.
        if (mCountDownHelper != null) {
            mCountDownHelper.stop();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only emptiness is checked here; format, length and match are enforced later in
        // commitRegister.
        if (input_mobile.getText().toString().length() > 0 && input_captcha.getText().toString().length() > 0
                && input_psd.getText().toString().length() > 0 && input_psd_again.getText().toString().length() > 0) {
            register_btn.setEnabled(true);
        } else {
            register_btn.setEnabled(false);
        }
    }
}
