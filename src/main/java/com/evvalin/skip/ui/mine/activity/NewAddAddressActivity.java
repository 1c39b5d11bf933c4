/*
 * Collects a consignee name, mobile number, picked region and street address, either blank or
 * prefilled from an AddressBO passed in the launching Intent, and sends them to
 * AddAddressPresenter as a key-value map. Text changes in the three CleanEditTextView inputs and
 * picks in the CityPickerView both call checkButtonState, which enables the save button only while
 * every field is filled and the region view is checked. Clicking save runs commitData, which
 * validates, shows the loading indicator and calls saveAddress. The presenter answers through
 * saveSouress on success or showError on failure, and both hide the indicator.
 */
package com.evvalin.skip.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.ui.mine.contract.AddAddressContract;
import com.evvalin.skip.ui.mine.presenter.AddAddressPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.widget.CleanEditTextView;

import java.util.HashMap;
import java.util.Map;

public class NewAddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View , CleanEditTextView.MyTextWatch{
    @BindView(R.id.input_consignee_name)
    CleanEditTextView                            input_consignee_name;
    @BindView(R.id.input_mobile)
    CleanEditTextView                            input_mobile;
    @BindView(R.id.input_area)
    CheckedTextView                              input_area;
    @BindView(R.id.input_address)
    CleanEditTextView                            input_address;
    @BindView(R.id.checked_default_address)
    CheckedTextView                              checked_default_address;
    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * When this is null, commitData sends id 0; otherwise the stored id is sent and the form
     * starts from its values.
     */
    private AddressBO mAddressModel;//不为空，则修改
    /**
     * Built with the activity, but init(this) in initEventAndData must run before setConfig or
     * showCityPicker.
     */
    CityPickerView mPicker=new CityPickerView();
    @Override
    protected void initPresenter() {
        mPresenter = new AddAddressPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        // These watchers make each later edit of the three inputs re-run checkButtonState through
        // afterTextChanged.
        input_consignee_name.setTextWatch(this);
        input_mobile.setTextWatch(this);
        input_address.setTextWatch(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAddressModel = (AddressBO) bundle.getSerializable("arg_bean");
        }
        if (mAddressModel != null) {
            input_consignee_name.setText(mAddressModel.getName());
            input_mobile.setText(mAddressModel.getPhone());
            input_address.setText(mAddressModel.getAddress());
            input_area.setText(mAddressModel.getArea());
            // The checked state of input_area is the "region chosen" flag that checkButtonState
            // reads, so a prefilled area counts as chosen.
            input_area.setChecked(true);
            checked_default_address.setChecked(mAddressModel.getIsDefault() == 1);
            // Called here so the save button matches the prefilled values rather than waiting for
            // the first edit.
            checkButtonState();
        }

        mPicker.init(this);
        //配置picker
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#E9E9E9")//标题栏背景色
                .confirTextColor("#585858")//确定按钮文字颜色
                .confirmText("确定")//确定按钮文字
                .confirmTextSize(16)//确定按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//显示item的数量
                .province("浙江省")//默认显示的省份
                .city("杭州市")//默认显示省份下面的城市
                .district("滨江区")//默认显示省市下面的区县数据
                .setLineColor("#03a9f4")//中间横线的颜色
                .setLineHeigh(3)//中间横线的高度
                 .build();

        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                //province  省份信息
                //city  城市信息
                //district  区县信息
                input_area.setText(province.getName()+city.getName()+district.getName());
                input_area.setChecked(true);
                checkButtonState();
            }
            // Cancelling leaves the earlier area text and its checked flag as they were.
            @Override
            public void onCancel() {
            }
        });

    }


    @SingleClick
    @OnClick({R.id.input_area,R.id.checked_default_address,R.id.save_btn,R.id.iv_back})
    public void viewClick(View v) {
        // Runs for every bound click, so the keyboard is gone before the picker opens or the
        // screen closes.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.input_area:
                mPicker.showCityPicker();
                break;
            case R.id.checked_default_address:{
                // CheckedTextView does not toggle itself on click, so the flag that commitData
                // turns into isDefault is flipped here.
                checked_default_address.setChecked(!checked_default_address.isChecked());
                break;
            }
            case R.id.save_btn:
                commitData();
                break;
            default:
                break;
        }
    }



    /**
     * Checks run in a fixed order (name, phone empty, area empty, phone format, address) and the
     * first failure shows its message and stops, so an empty area is reported before a badly
     * formed phone number.
     */
    private void commitData() {
        final String input_name = input_consignee_name.getText().toString();
        final String input_phone = input_mobile.getText().toString();
        final String input_a = input_area.getText().toString();
        final String input_d = input_address.getText().toString();
        if (StringUtils.isEmpty(input_name)) {
            showError("请填写收货人姓名！");
            return;
        }
        if (StringUtils.isEmpty(input_phone)) {
            showError("请填写收货人联系方式！");
            return;
        }
        if (StringUtils.isEmpty(input_a)) {
            showError("请选择所在区域！");
            return;
        }
        // Applies the RegexUtils exact mobile-number pattern; the message goes through showToast
        // because no indicator is showing yet.
        if (!RegexUtils.isMobileExact(input_phone)) {
            showToast("请填写正确的联系方式！");
            return;
        }
        if (StringUtils.isEmpty(input_d)) {
            showError("请填写详细地址！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", (mAddressModel != null ? mAddressModel.getId() : 0));
        map.put("name", input_name);
        map.put("phone", input_phone);
        map.put("address", input_d);
        // The boolean becomes 1 or 0, the same encoding initEventAndData reads with getIsDefault()
        // == 1.
        map.put("isDefault", checked_default_address.isChecked() ? 1 : 0);
        map.put("area", input_a);

        // The indicator stays up until the presenter calls saveSouress or one of the showError
        // overloads.
        showProgress();
        mPresenter.saveAddress(map);
    }

    @Override
    public void saveSouress() {
        hideProgress();
        showToast("保存成功！");
        finish();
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
    public void showError(String errorMsg) {
        hideProgress();
        showToast(errorMsg);

    }

    @Override
    public void showError(int errorMsgRes) {
        hideProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_address;
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkButtonState();
    }
    /**
     * The region is judged by input_area's checked flag, not its text. For example, with name,
     * phone and address filled but no region picked and no prefill, the flag is false and the
     * button stays disabled.
     */
    private void checkButtonState() {
        final String input_name = input_consignee_name.getText().toString();
        final String input_phone = input_mobile.getText().toString();
        final String input_d = input_address.getText().toString();
        if (com.evvalin.skip.utils.StringUtils.isNotEmpty(input_name) && com.evvalin.skip.utils.StringUtils.isNotEmpty(input_phone)
                && input_area.isChecked() && com.evvalin.skip.utils.StringUtils.isNotEmpty(input_d)) {
            save_btn.setEnabled(true);
        } else {
            save_btn.setEnabled(false);
        }
    }
}
