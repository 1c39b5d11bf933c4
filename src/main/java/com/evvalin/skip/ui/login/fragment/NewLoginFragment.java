/*
 * Runs the phone-and-password login screen and a second sign-in route through the wechat_login
 * button; both routes require agreement_checked to be checked first. Typed input is validated, the
 * password is hashed, and both are handed to LoginPresenter; the presenter answers through the
 * LoginContract.View callbacks implemented here. loginSuccess stores the token and user in App
 * statics and shared preferences, then opens MainActivity, while showError(int) with code 422
 * moves to WechatLoginFragment. That move carries wechatOpenid, so setWechatOpenId has to be
 * called before that error for the bundle to hold a value. The text watcher keeps login_btn
 * enabled only while both fields hold text.
 */
package com.evvalin.skip.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.WebMainActivity;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.login.activity.ZhuceActivity;
import com.evvalin.skip.ui.login.contract.LoginContract;
import com.evvalin.skip.ui.login.presenter.LoginPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MD5;
import com.evvalin.skip.utils.PassWordState;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TextViewUtil;
import com.evvalin.skip.widget.CleanEditTextView;

/**
 * 新版登录
 */
public class NewLoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View, CleanEditTextView.MyTextWatch {
    @BindView(R.id.input_mobile)
    CleanEditTextView input_mobile;
    @BindView(R.id.input_psd)
    CleanEditTextView input_psd;
    @BindView(R.id.input_psd_see)
    ImageView input_psd_see;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.agreement_checked)
    CheckedTextView agreement_checked;
    @BindView(R.id.agreement_tip)
    TextView agreement_tip;

    /**
     * Written only by setWechatOpenId and read only by showError(int); it is still null if a 422
     * arrives before any openid was set.
     */
    private String wechatOpenid;
    /**
     * Arguments are attached only when non-null, so passing null leaves getArguments() returning
     * null.
     */
    public static NewLoginFragment newInstance(Bundle args) {
        NewLoginFragment fragment = new NewLoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This runs each time the fragment becomes visible, so both fields are refilled from
        // preferences every time, including on return from a pushed fragment; the "" defaults
        // leave them empty on a first run.
        String user = App.spUtils.getString("pref_key_user", "");
        String psd = App.spUtils.getString("pref_key_password", "");
        input_mobile.setText(user);
        // Places the cursor after the restored text rather than at position 0.
        input_mobile.setSelection(input_mobile.getText().length());
        input_psd.setText(psd);
        input_psd.setSelection(input_psd.getText().length());

        // loginSuccess writes this key, so a returning user finds the agreement already checked;
        // an empty saved user leaves the box as it was.
        if (StringUtils.isNotEmpty(user)) {
            agreement_checked.setChecked(true);
        }

    }

    @SingleClick
    @OnClick(value = {R.id.login_btn, R.id.new_user_register, R.id.input_psd_see, R.id.to_forget_psd, R.id.wechat_login, R.id.agreement_checked})
    public void viewClick(View view) {
        // The ButterKnife binding routes clicks on all six ids listed in @OnClick to this method,
        // and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.agreement_checked:
                //用户协议
                agreement_checked.setChecked(!agreement_checked.isChecked());
                // A CheckedTextView does not flip its own state on click, so the toggle is done by
                // hand here.
                break;
            //登录
            case R.id.login_btn:
                loginCommit();
                break;
            //注册
            case R.id.new_user_register:
                startActivity(new Intent(getContext(), ZhuceActivity.class));
                break;
            //密码是否可见
            case R.id.input_psd_see:
                PassWordState.passWordState2(input_psd, input_psd_see);
                break;
            //忘记密码
            case R.id.to_forget_psd:
                start(NewRetrievePasswordFragment.newInstance(null));
                break;
            //微信登录
            case R.id.wechat_login:
                // The agreement check is the only check on this route. The progress shown below
                // stays until a callback such as loginSuccess or showError hides it.
                if (!agreement_checked.isChecked()){
                    showToast("请先同意《用户协议》和《隐私政策》");
                    return;
                }
                showProgress();
                mPresenter.wechatLogin();
                break;
        }

    }

    /**
     * The checks run in a fixed order: empty phone, empty password, phone format, then agreement.
     * The first failure shows its message and stops. For example, phone "123" with any password
     * passes both empty checks, fails isMobileSimple and shows the format message.
     */
    private void loginCommit() {
        KeyboardUtils.hideSoftInput(mActivity);
        String phone = input_mobile.getText().toString();
        String pass = input_psd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(pass)) {

            showError("请输入密码");
            return;
        }

        // showError also hides the progress, but nothing is shown yet at this point, so only its
        // toast matters.
        if (!RegexUtils.isMobileSimple(phone)) {
            showError("请输入正确的手机号码");
            return;
        }

        if (!agreement_checked.isChecked()){
            showToast("请先同意《用户协议》和《隐私政策》");
            return;
        }

        // Progress is shown only after every check has passed. Only the hash reaches the
        // presenter: the lowercase 32-character MD5 hex of the password, joined with a fixed
        // suffix and hashed again.
        showProgress();
        //加密密码 user_password_end = md5(md5(user_password)+salt)
        String password = MD5.strToMd5Low32(MD5.strToMd5Low32(pass) + "bby");
        mPresenter.login(phone, password);
    }


    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
    }


    @Override
    protected int getLayoutId() {
        // As a side effect, this sets the host activity's soft-input mode to pan, so the keyboard
        // shifts the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.fragment_login2;
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        // Both fields share this fragment as their watcher, which is why afterTextChanged reads
        // both fields instead of its argument.
        input_mobile.setTextWatch(this);
        input_psd.setTextWatch(this);
        //设置为密码输入（不可见）
        input_psd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // Colors the two bracketed titles inside agreement_tip's own text and makes them
        // clickable. The first opens the user agreement page in WebMainActivity and the second
        // opens the privacy policy page.
        TextViewUtil.setTextTowColorAndClick(agreement_tip, agreement_tip.getText().toString(), "《用户协议》", "《隐私政策》",
                R.color.color_2B88FF, new TextViewUtil.MultipleColorTextClick() {
                    @Override
                    public void firstViewClick() {

                        WebMainActivity.start(getContext(), "https://static.jumpapp.example/doc/User_Agreement_2021.html");
                    }

                    @Override
                    public void secondViewClick() {

                        WebMainActivity.start(getContext(), "https://static.jumpapp.example/doc/User_Privacy_Policy_2021.html");
                    }
                });
    }

    @Override
    public void loginSuccess(UserBO userVO) {
        hideProgress();
        // Progress is hidden before the null check, so a null user still clears the overlay;
        // nothing is saved and the screen stays open.
        if (userVO == null) {
            return;
        }
        Log.e("jsgfhjefghrdf",""+userVO.getId());
        Bendicache.getInstance().setname(userVO.getNickName());
        Bendicache.getInstance().setbiaoshi(userVO.getCampusUser()+"");
        //保存登录信息
        App.token = userVO.getToken();
        // The token lives both in App statics for the running process and in preferences under
        // pref_key_token.
        App.userBO = userVO;

        App.spUtils.put("pref_key_token", userVO.getToken());
        String userPhone = userVO.getPhone();
        String inputPhone = input_mobile.getText().toString();
        // If the user typed A and the server returns B, B is saved and the stored password is left
        // untouched. If the server returns A or no phone, the typed phone and the typed password
        // are saved for onSupportVisible to refill.
        if (StringUtils.isNotEmpty(inputPhone)) {
            //返回的手机号与输入的不同，保存返回的手机号
            if (StringUtils.isNotEmpty(userPhone) && !userPhone.equals(inputPhone)) {
                App.spUtils.put("pref_key_user", userPhone);
            } else {
                //用自己输入的手机号
                App.spUtils.put("pref_key_user", inputPhone);
                String psd = input_psd.getText().toString();
                App.spUtils.put("pref_key_password", psd);
            }
        } else {
            //没传手机号 ，用userVO 的手机号
            if (StringUtils.isNotEmpty(userPhone)) {
                // With no typed phone, only the server's phone is saved, and only when it is
                // non-empty; the stored password is not changed.
                App.spUtils.put("pref_key_user", userPhone);
            }
        }
        // Runs on every non-null result, after all preference writes.
        gotoActivity(MainActivity.class, true);


    }

    @Override
    public void banji(String status) {

    }


    @Override
    public void setWechatOpenId(String openid) {
        // Keeps the openid so a later showError(422) can pass it on under the key "unionid".
        wechatOpenid = openid;
    }


    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();

    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();

    }

    /**
     * Validation failures and presenter errors both come through here, so the loading overlay is
     * always cleared before the toast.
     */
    @Override
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
        // Only 422 leads anywhere, pushing WechatLoginFragment with the stored openid; any other
        // code just hides progress and shows no message.
        if (code == 422) {
            Bundle bundle = new Bundle();
            bundle.putString("unionid", wechatOpenid);
            start(WechatLoginFragment.newInstance(bundle));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only while both fields hold at least one character; for example,
        // phone "1" with an empty password disables it.
        if (input_mobile.getText().toString().length() > 0 && input_psd.getText().toString().length() > 0) {
            login_btn.setEnabled(true);
        } else {
            login_btn.setEnabled(false);
        }
    }


}
