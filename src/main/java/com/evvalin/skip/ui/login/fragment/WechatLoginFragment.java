/*
 * Binds a mobile number to the account named by the "unionid" argument in two steps: first a
 * number and SMS code, then, unless the number was reported registered and is unchanged, a
 * confirmed password. Which step is showing is known only from mobile_group and psd_group
 * visibility, which the click, back, submit and text-watch paths all read. A code request runs
 * getCaptcha, then the presenter's callbacks checkMobileRegisteredSuccess and sendCaptchaSuccess;
 * submitting runs commitData, and bindMobileSuccess stores the session and opens MainActivity.
 */
package com.evvalin.skip.ui.login.fragment;

import android.os.Bundle;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.evvalin.skip.ui.login.contract.WechatLoginContract;
import com.evvalin.skip.ui.login.presenter.WechatLoginPresenter;
import com.evvalin.skip.utils.CountDownHelper;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MD5;
import com.evvalin.skip.utils.PassWordState;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.CleanEditTextView;

public class WechatLoginFragment extends BaseFragment<WechatLoginPresenter> implements WechatLoginContract.View, CleanEditTextView.MyTextWatch {
    @BindView(R.id.title_view)
    TextView title_view;  //头部title
    @BindView(R.id.input_mobile)
    CleanEditTextView input_mobile;  //手机号输入框
    @BindView(R.id.input_captcha)
    CleanEditTextView input_captcha;  //验证码输入框
    @BindView(R.id.input_psd)
    CleanEditTextView input_psd;  //密码输入框
    @BindView(R.id.input_psd_see)
    ImageView input_psd_see;   //密码显示隐藏
    @BindView(R.id.input_psd_again)
    CleanEditTextView input_psd_again; //第二次输入密码
    @BindView(R.id.input_psd_again_see)
    ImageView input_psd_again_see; //第二次输入密码显示隐藏
    @BindView(R.id.get_captcha_tv) TextView get_captcha_tv; //获取验证码
    @BindView(R.id.isbuy_checked) CheckedTextView isbuy_checked; //是否购买勾选
    @BindView(R.id.next_btn) Button next_btn; //下一步 或者登录
    @BindView(R.id.mobile_group) Group mobile_group;
    @BindView(R.id.psd_group) Group psd_group;
    private CountDownHelper mCountDownHelper;
    //验证码是否已发送
    private boolean isSendSmsCode;
    //手机号是否已注册
    private boolean isRegistered;
    /**
     * Number passed to checkMobile, read back in checkMobileRegisteredSuccess because that
     * callback receives only the boolean.
     */
    private String mCheckingMobile;
    /**
     * Number the last registration check was made for; commitData takes the registered shortcut
     * only while the mobile field still equals it.
     */
    private String mRegisteredMobile;

    /**
     * With null args the fragment has no arguments, yet commitData reads "unionid" from them, so
     * the bind flow needs a bundle carrying that key.
     */
    public static WechatLoginFragment newInstance(Bundle args) {
        WechatLoginFragment loginFragment = new WechatLoginFragment();
        if (args != null) {
            loginFragment.setArguments(args);
        }
        return loginFragment;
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
    protected int getLayoutId() {
        return R.layout.fragment_wechat_login;
    }

    @Override
    protected void initEventAndData() {
        input_mobile.setTextWatch(this);  //验证用
        input_captcha.setTextWatch(this);  //验证用
        input_psd.setTextWatch(this);  //验证用
        input_psd_again.setTextWatch(this);  //验证用
        input_psd.setInputType(129);  //默认输入为密文
        input_psd_again.setInputType(129);  //默认输入为密文
        // One filter array serves both password fields, capping them at 18 characters, the same
        // upper bound commitData checks.
        InputFilter[] ff = {new InputFilter.LengthFilter(18)};
        input_psd.setFilters(ff);   //限制最大长度
        input_psd_again.setFilters(ff);   //限制最大长度
        //初始化获取验证码工具类
        mCountDownHelper = new CountDownHelper(get_captcha_tv, 60, 1);
        // Enables the code button only for a number passing the simple mobile pattern whose
        // countdown has finished, disables it otherwise, then calls afterTextChanged so the next
        // button keeps following the fields.
        input_mobile.setTextWatch(s -> {
            if (RegexUtils.isMobileSimple(s.toString())) {
                if (mCountDownHelper.isTimeFinished())
                    get_captcha_tv.setEnabled(true);
            } else {
                get_captcha_tv.setEnabled(false);
            }
            afterTextChanged(s);
        });
    }

    @OnClick({R.id.get_captcha_tv,R.id.iv_back, R.id.input_psd_again_see, R.id.input_psd_see, R.id.isbuy_checked, R.id.next_btn})
    @SingleClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.get_captcha_tv:
                getCaptcha();
                break;
            case R.id.input_psd_again_see:
                PassWordState.passWordState2(input_psd_again, input_psd_again_see);
                break;
            case R.id.input_psd_see:
                PassWordState.passWordState2(input_psd, input_psd_see);
                break;
            case R.id.isbuy_checked:
                // CheckedTextView does not toggle itself on click, so the state is flipped here;
                // it is read only when the password step submits.
                isbuy_checked.setChecked(!isbuy_checked.isChecked());
                break;
            case R.id.iv_back:
                // From step one the back arrow leaves the screen; from step two it returns to step
                // one, as system back does in onBackPressedSupport.
                if(mobile_group.getVisibility() != View.GONE){
                    _mActivity.onBackPressedSupport();
                }else {
                    setShowStep1View();
                }
                break;
            case R.id.next_btn:
                commitData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     * */
    private void getCaptcha() {
        String phone = input_mobile.getText().toString();
        // The progress shown here stays up while the presenter checks registration and requests
        // the code, and is hidden by sendCaptchaSuccess or showError.
        if (RegexUtils.isMobileSimple(phone)) {
            showProgress();
            mCheckingMobile = phone;
            mPresenter.checkMobile(phone);
        } else {
            showToast("请输入正确的手机号");
        }

    }
    /**
     * 提交绑定手机或设置密码
     * */
    private void commitData() {
        String unionId = getArguments().getString("unionid");
        String mobile = input_mobile.getText().toString();
        String captcha = input_captcha.getText().toString();
        // Step one checks in order: empty number, number format, whether a code was sent, empty
        // code; the first failure shows a message and stops.
        if(mobile_group.getVisibility() != View.GONE){
            if (TextUtils.isEmpty(mobile)) {
                showError("请输入手机号码！");
                return;
            }
            if (!RegexUtils.isMobileSimple(mobile)) {
                showError("请输入正确的手机号码！");
                return;
            }
            // isSendSmsCode is set only in sendCaptchaSuccess and never cleared here, so once any
            // code was sent this check passes.
            if (!isSendSmsCode) {
                showToast("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(captcha)) {
                showError("请输入短信验证");
                return;
            }
            // Example: the check for number A said registered and the field still holds A, so the
            // bind goes out at once with flag 0 and no password; if the field now holds another
            // number, or A was new, the view switches to the password step and nothing is sent.
            if(isRegistered && mobile.equals(mRegisteredMobile)){
                showProgress();
                mPresenter.wechatBingMobile(unionId,mobile,captcha,0,null);
            }else{
                title_view.setText("设置密码");
                next_btn.setText("登录");
                mobile_group.setVisibility(View.GONE);
                psd_group.setVisibility(View.VISIBLE);
            }

        }else{
            String psdAgain = input_psd_again.getText().toString().trim();
            String psd = input_psd.getText().toString().trim();
            if (StringUtils.isEmpty(psd)) {
                showToast("请填写密码");
                return;
            }
            // Example: "abc12" has 5 characters and fails the length test; the input filter
            // already keeps each field at 18 or fewer.
            if (!(StringUtils.isLengthBetween(psd, 6, 18) && StringUtils.isLetterDigit(psd))) {
                showToast("请输入6~18位字母和数字组合");
                return;
            }
            if (!psd.equals(psdAgain)) {
                showToast("两次输入的密码不一致,请检查");
                return;
            }
             showProgress();
            // The buy box becomes 1 or 0, and the password is sent as an MD5 of the inner MD5 with
            // a fixed suffix appended, not as plain text.
            mPresenter.wechatBingMobile(unionId,mobile,captcha,isbuy_checked.isChecked()?1:0, MD5.strToMd5Low32(MD5.strToMd5Low32(psd)+"bby"));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
      // While step two is showing, system back returns to step one and reports the event consumed;
      // otherwise the base class handles it.
      if(psd_group.getVisibility() != View.GONE){
          setShowStep1View();
          return true;
      }
        return super.onBackPressedSupport();
    }

    private void setShowStep1View() {
        title_view.setText(R.string.bind_mobile_text);
        next_btn.setText("绑定手机");
        mobile_group.setVisibility(View.VISIBLE);
        psd_group.setVisibility(View.GONE);
        setButtonEnable1();
    }

    private void setButtonEnable1(){
        // Only emptiness is tested here; number format and code checks wait for commitData.
        if ((input_mobile.getText().toString().length() > 0) && (input_captcha.getText().toString().length() > 0)) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }
    private void setButtonEnable2(){
        if ((input_psd.getText().toString().length() > 0) && (input_psd_again.getText().toString().length() > 0)) {
            next_btn.setEnabled(true);
        } else {
            next_btn.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One watcher serves all four inputs, so the visible step decides which pair of fields
        // gates the next button.
        if (mobile_group.getVisibility() != View.GONE) {
            //手机+验证码输入
            setButtonEnable1();
        }else{
            //密码输入
            setButtonEnable2();
        }
    }

    @Override
    public void sendCaptchaSuccess(String responseText) {
        // Sets the flag commitData's step-one check requires, then starts the countdown, which
        // keeps the mobile watcher from re-enabling the code button until it finishes.
        isSendSmsCode = true;
        hideProgress();
        mCountDownHelper.start();
        showToast("验证码已发送");
    }

    @Override
    public void checkMobileRegisteredSuccess(boolean registered) {
        this.isRegistered = registered;
        // The label previews the outcome: login for a registered number, next for one that will
        // still need a password.
        next_btn.setText(registered?R.string.login:R.string.next);
        String mobile = mCheckingMobile;
        // Pins the checked number so commitData can tell whether the field still holds it, then
        // requests the SMS code for that same number.
        mRegisteredMobile = mobile;
        mPresenter.wechatBingMobileSendCode(mobile);
    }

    @Override
    public void bindMobileSuccess(UserBO data) {
        hideProgress();
        // Token and user go into App's static fields, and the token, plus the phone when present,
        // into preferences under fixed keys before MainActivity opens.
        App.token = data.getToken();
        App.userBO = data;
        App.spUtils.put("pref_key_token", data.getToken());
        String phone = data.getPhone();
        if (StringUtils.isNotEmpty(phone)) {
            App.spUtils.put("pref_key_user", phone);
        }
        gotoActivity(MainActivity.class,true);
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
    public void showError(int id) {
        hideProgress();
    }
}
