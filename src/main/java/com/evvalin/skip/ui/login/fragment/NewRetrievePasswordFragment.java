/*
 * Runs a two-step password reset inside one layout. Step 1 shows mobile_group for phone and SMS
 * code; verifyPhoneSuress hides it and shows psd_group for the new password. Whether mobile_group
 * is gone is the only step state: viewClick, afterTextChanged, the back icon and system back all
 * branch on one of the two groups. The presenter's sendCode, verifyPhone and forgetPassword
 * results come back through callbacks that hide the loading dialog. After a successful reset,
 * forwordPasswordSuress shows a toast and sends a back press to the activity.
 */
package com.evvalin.skip.ui.login.fragment;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.login.contract.RetrievePasswordContract;
import com.evvalin.skip.ui.login.presenter.RetrievePasswordPresenter;
import com.evvalin.skip.utils.CountDownHelper;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MD5;
import com.evvalin.skip.utils.PassWordState;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.CleanEditTextView;

/**
 * 忘记密码重设密码
 * 1、	输入手机号发送短信验证
 * 2、	下一步时验证手机，然后重设密码
 */
public class NewRetrievePasswordFragment extends BaseFragment<RetrievePasswordPresenter>
        implements RetrievePasswordContract.View, CleanEditTextView.MyTextWatch {
    @BindView(R.id.sub_title_view)
    TextView sub_title_view;
    @BindView(R.id.mobile_group)
    Group mobile_group;
    @BindView(R.id.input_mobile)
    CleanEditTextView input_mobile;
    @BindView(R.id.input_captcha)
    CleanEditTextView input_captcha;
    @BindView(R.id.get_captcha_tv)
    TextView get_captcha_tv;

    @BindView(R.id.psd_group)
    Group psd_group;
    @BindView(R.id.input_psd)
    CleanEditTextView input_psd;
    @BindView(R.id.input_psd_see)
    ImageView input_psd_see;
    @BindView(R.id.input_psd_again)
    CleanEditTextView input_psd_again;
    @BindView(R.id.input_psd_again_see)
    ImageView input_psd_again_see;
    @BindView(R.id.next_btn)
    Button next_btn;

    /**
     * Bound to the captcha view; started in getYZMSuccess and queried by the phone watcher.
     */
    private CountDownHelper mCountDownHelper;


    /**
     * A null bundle leaves the arguments unset.
     */
    public static NewRetrievePasswordFragment newInstance(Bundle args) {
        NewRetrievePasswordFragment fragment = new NewRetrievePasswordFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrievePasswordPresenter();

    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_retrieve_psd;
    }


    @Override
    protected void initEventAndData() {
        // The subtitle shows "(1/2)" on entry and "(2/2)" after verifyPhoneSuress.
        sub_title_view.setText("(1/2)");
        mCountDownHelper = new CountDownHelper(get_captcha_tv, 60, 1);
        input_mobile.setTextWatch(this);
        input_captcha.setTextWatch(this);
        // Password fields share the watcher, so edits there drive setButtonEnable2 during step 2.
        input_psd.setTextWatch(this);
        input_psd_again.setTextWatch(this);
        input_psd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input_psd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Caps input at 18 characters, the same upper bound commitChangePsd checks.
        input_psd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        input_psd_again.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        input_mobile.setTextWatch(editable -> {
            if (RegexUtils.isMobileSimple(editable.toString())) {
                // A valid number re-enables the captcha view only once the countdown has finished,
                // so editing the phone mid-countdown cannot bypass it. An invalid number disables
                // it at any time.
                if (mCountDownHelper.isTimeFinished()) {
                    get_captcha_tv.setEnabled(true);
                }
            } else {
                get_captcha_tv.setEnabled(false);
            }
            // Also refreshes next_btn, since this watcher handles the phone field.
            afterTextChanged(editable);
        });
    }

    @OnClick({R.id.iv_back, R.id.next_btn, R.id.get_captcha_tv, R.id.input_psd_see, R.id.input_psd_again_see
    })
    @SingleClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In step 1 the back icon leaves the screen; in step 2 it returns to step 1.
                if (mobile_group.getVisibility() != View.GONE) {
                    //手机验证阶段
                    _mActivity.onBackPressedSupport();
                } else {
                    //密码重置阶段
                    setShowStep1View();
                }
                break;
            case R.id.get_captcha_tv:
                String phone = input_mobile.getText().toString();
                if (RegexUtils.isMobileSimple(phone)) {
                    showProgress();
                    mPresenter.sendCode(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.next_btn:
                // The same button verifies the phone in step 1 and submits the new password in
                // step 2.
                if (mobile_group.getVisibility() != View.GONE) {
                    //手机验证阶段
                    verifyPhone();
                } else {
                    //密码重置阶段
                    commitChangePsd();
                }
                break;
            case R.id.input_psd_see:
                PassWordState.passWordState2(input_psd, input_psd_see);
                break;
            case R.id.input_psd_again_see:
                PassWordState.passWordState2(input_psd_again, input_psd_again_see);
                break;

            default:
                break;
        }
    }

    /**
     * 验证手机
     */
    private void verifyPhone() {
        // Values are not trimmed here. Checks go empty phone, phone format, then empty code, and
        // each failure goes through showError.
        String mobile = input_mobile.getText().toString();
        String code = input_captcha.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showError("请输入手机号码！");
        } else if (!RegexUtils.isMobileSimple(mobile)) {
            showError("请输入正确的手机号码！");
        } else if (TextUtils.isEmpty(code)) {
            showError("请输入短信验证");
        } else {
            showProgress();
            mPresenter.verifyPhone(mobile, code);
        }
    }

    /**
     * 提交修改密码
     */
    private void commitChangePsd() {
        // The phone still comes from the step-1 field, which is hidden in step 2 but keeps its
        // text.
        String newpsd = input_psd.getText().toString();
        String newpsd2 = input_psd_again.getText().toString();
        String mPhone = input_mobile.getText().toString();
        if (TextUtils.isEmpty(newpsd)) {
            showError("请输入新密码");
        } else if (!StringUtils.isLengthBetween(newpsd, 6, 18) || !StringUtils.isLetterDigit(newpsd)) {
            showToast("请输入6~18位字母和数字组合");
        } else if (TextUtils.isEmpty(newpsd2)) {
            showError("请输入确认密码");
        } else if (!newpsd.equals(newpsd2)) {
            showError("确认密码错误，请重新输入");
        } else {
            showProgress();
            // Uses the same MD5 of (MD5(password) + "bby") derivation as registration.
            mPresenter.forgetPassword(mPhone, MD5.strToMd5Low32(MD5.strToMd5Low32(newpsd) + "bby"));
        }
    }

    /**
     * 系统自带返回按钮监听回调处理
     *
     * @return 是否已经处理了
     */
    @Override
    public boolean onBackPressedSupport() {
        // In step 2 system back returns to step 1 and returns true to consume the event; in step 1
        // the superclass handles it.
        if (psd_group.getVisibility() != View.GONE) {
            setShowStep1View();
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * 设置返回到手机验证的界面
     */
    private void setShowStep1View() {
        // Password fields keep their text when returning. The button is recomputed from the step-1
        // fields only, since the password fields may leave it in any state.
        sub_title_view.setText("(1/2)");
        next_btn.setText("下一步");
        mobile_group.setVisibility(View.VISIBLE);
        psd_group.setVisibility(View.GONE);
        setButtonEnable1();
    }

    @Override
    public void getYZMSuccess() {
        hideProgress();
        // Starting the countdown only on success leaves the captcha view usable after a failed
        // send.
        mCountDownHelper.start();
        showToast("验证码已发送");
    }

    @Override
    public void verifyPhoneSuress() {
        hideProgress();
        // next_btn keeps the enabled state it had in step 1 until a password field is edited;
        // commitChangePsd still rejects empty input.
        sub_title_view.setText("(2/2)");
        next_btn.setText("重置密码");
        mobile_group.setVisibility(View.GONE);
        psd_group.setVisibility(View.VISIBLE);
    }

    @Override
    public void forwordPasswordSuress() {
        hideProgress();
        showToast("修改成功");
        // The reset is finished here by sending a back press to the hosting activity.
        _mActivity.onBackPressedSupport();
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

    @Override
    public void showError(int resId) {
        // The resource id is not shown; this only hides the loading dialog.
        hideProgress();
    }

    private void setButtonEnable1() {
        // Step 1 needs non-empty phone and code. Formats are checked only in verifyPhone.
        if (input_mobile.getText().toString().length() > 0 && input_captcha.getText().toString().length() > 0) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }

    private void setButtonEnable2() {
        // Step 2 needs non-empty password fields. Length, character and match rules are checked in
        // commitChangePsd.
        if (input_psd.getText().toString().length() > 0 && input_psd_again.getText().toString().length() > 0) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Chooses the rule by step, so an edit to any watched field re-evaluates next_btn for the
        // step currently visible.
        if (mobile_group.getVisibility() != View.GONE) {
            setButtonEnable1();
        } else {
            setButtonEnable2();
        }
    }
}
