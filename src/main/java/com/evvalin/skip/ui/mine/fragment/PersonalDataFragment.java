/*
 * Shows the signed-in user from App.userBO at once, then fetches fresh data. getUserInfo stores
 * that data back into App.userBO and redraws the screen. Each edit dialog sends a one-field map
 * through update to updateUserInfo. Success arrives at test. This screen's fields are redrawn only
 * by show.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.mine.contract.PersonalDataContract;
import com.evvalin.skip.ui.mine.presenter.PersonalDataPresenter;
import com.evvalin.skip.utils.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人资料: the signed-in user's avatar, nickname, phone, sex and birth date; nickname, sex and birth
 * date can be changed. A change updates App.userBO and tells the Mine tab to refresh the user.
 */
public class PersonalDataFragment extends BaseFragment<PersonalDataPresenter> implements PersonalDataContract.View {
    private CircleImageView headImg;
    private TextView nickName;
    private TextView phone;
    private TextView sex;
    private TextView birthDate;
    /**
     * Holds the user shown last; chooseBirthDate reads the current date from it. It stays null
     * until show runs.
     */
    private UserBO user;

    public static PersonalDataFragment newInstance() {
        PersonalDataFragment fragment = new PersonalDataFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_data;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PersonalDataPresenter();
    }

    @Override
    public void createView(View view) {
        ((TextView) view.findViewById(R.id.title_text)).setText("个人资料");
        view.findViewById(R.id.back).setOnClickListener(v -> mActivity.finish());
        headImg = view.findViewById(R.id.personal_head_img);
        nickName = view.findViewById(R.id.personal_nick_name);
        phone = view.findViewById(R.id.personal_phone);
        sex = view.findViewById(R.id.personal_sex);
        birthDate = view.findViewById(R.id.personal_birth_date);
        view.findViewById(R.id.personal_nick_name_row).setOnClickListener(v -> editNickName());
        view.findViewById(R.id.personal_sex_row).setOnClickListener(v -> chooseSex());
        view.findViewById(R.id.personal_birth_date_row).setOnClickListener(v -> chooseBirthDate());
    }

    @Override
    protected void initEventAndData() {
        // The cached user is shown straight away while the fresh request runs.
        if (App.userBO != null) show(App.userBO);
        showProgress();
        mPresenter.getUserInfo();
    }

    private void editNickName() {
        EditText input = new EditText(mContext);
        input.setSingleLine(true);
        // The nickname is capped at 16 characters. The field starts with the current name, and the
        // cursor is placed at its end.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        input.setText(nickName.getText());
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(mContext)
                .setTitle("修改昵称")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Surrounding spaces are trimmed, and a blank name is rejected. The dialog
                    // still closes, so the user must open it again.
                    String name = input.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入昵称");
                        return;
                    }
                    update("nickName", name);
                })
                .show();
    }

    private void chooseSex() {
        String[] sexes = {"男", "女"};
        new AlertDialog.Builder(mContext)
                .setTitle("选择性别")
                .setItems(sexes, (dialog, which) -> update("sex", which + 1))
                .show();
    }

    private void chooseBirthDate() {
        Calendar calendar = Calendar.getInstance();
        String current = user == null ? null : user.getBirthDate();
        // The date is used only if the string starts with yyyy-MM-dd; otherwise the picker opens
        // on today. Characters 0 to 4 give the year, 5 to 7 the month (minus 1, because Calendar
        // months count from 0), and 8 to 10 the day.
        if (current != null && current.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            calendar.set(Integer.parseInt(current.substring(0, 4)), Integer.parseInt(current.substring(5, 7)) - 1,
                    Integer.parseInt(current.substring(8, 10)));
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) ->
                update("birthDate", String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // This stops a future date from being picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Each change sends exactly one key: "nickName", "sex" or "birthDate".
     */
    private void update(String key, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(key, value);
        showProgress();
        mPresenter.updateUserInfo(fields);
    }

    private void show(UserBO data) {
        user = data;
        nickName.setText(data.getNickName());
        phone.setText(data.getPhone());
        // Sex 1 shows "男" and 2 shows "女". Any other value, such as 0, shows "未设置".
        sex.setText(data.getSex() == 1 ? "男" : data.getSex() == 2 ? "女" : "未设置");
        birthDate.setText(TextUtils.isEmpty(data.getBirthDate()) ? "未设置" : data.getBirthDate());
        Glide.with(this).load(data.getImage()).into(headImg);
    }

    @Override
    public void getUserInfo(UserBO userInfo) {
        hideProgress();
        // On a null answer the cached user stays on screen.
        if (userInfo == null) return;
        // App.userBO is replaced so that other code reading it gets the fresh user.
        App.userBO = userInfo;
        show(userInfo);
    }

    /** A change went through: msg says so; the Mine tab reloads the user. */
    @Override
    public void test(String msg) {
        // The fields here are not redrawn; they keep the values shown before the change.
        showToast(msg);
        EventBus.getDefault().post(new PageRefreshEvent("refreshUser"));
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
        // The loading indicator started by update or initEventAndData is hidden before the message
        // shows.
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
