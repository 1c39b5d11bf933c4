package com.evvalin.skip.ui.train.activity.race;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.githang.statusbar.StatusBarCompat;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseTransActivity;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.model.bean.CompetitionSignUpRecord;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.utils.BaseNetUtil;
import com.evvalin.skip.utils.JsonUtils;
import com.evvalin.skip.utils.ObjectCallback;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.SPUtils;
import com.evvalin.skip.utils.SelectItemDialogUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.utils.select.JsonExcludeNull;
import com.evvalin.skip.utils.select.NetworkEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class RaceUserConfirmActivity extends BaseTransActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.btn_record)
    Button btnRecord;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_race)
    TextView tvRace;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.et_class)
    EditText etClass;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.btn_ok)
    SuperButton btnOk;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    CompetitionSignUpRecord bean = new CompetitionSignUpRecord();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        goBack();
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyBleSdk.getInstance().isConnected()) {
            tvAlert.setVisibility(View.GONE);
        } else {
            tvAlert.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        if (!MyBleSdk.getInstance().isConnected()) {
            tvAlert.setVisibility(View.GONE);
        } else
            tvAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int messageId) {

    }

    @Override
    public void showError(String message) {
        ToastUtil.shortShow(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_race_user_confirm;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @OnClick({R.id.btn_record, R.id.tv_birthday, R.id.et_name, R.id.tv_alert, R.id.tv_group, R.id.tv_race, R.id.tv_sex, R.id.btn_ok})
    public void onViewClicked(View view) {
        List<String> schoolList = new ArrayList<>();
        switch (view.getId()) {
            case R.id.btn_ok:
                if (!MyBleSdk.getInstance().isConnected()) {
                    ToastUtil.show("请先添加设备");
                    return;
                }
                if (StringUtils.isEmpty(bean.getName())) {
                    ToastUtil.show("请先选择一个参赛者");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                try {
                    //转成JSONObject
                    JSONObject jsonObject = new JSONObject(JsonUtils.obj2JsonString(bean));
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        //json数据中的key
                        String key = iterator.next();
                        //json数据中的value
                        String value = jsonObject.getString(key);
                        map.put(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BaseNetUtil.postJsonInf(NewBaseUrl.addOrUpdateSignUpRecord, map, new ObjectCallback() {
                    @Override
                    public void run(Object result) {
                        SPUtils.put(App.getInstance(), "userId", JsonUtils.get(result, "data"));
                        gotoActivity(RaceRuningActivity.class, false);
                    }
                });
                break;
            case R.id.btn_record:
                gotoActivity(RaceRecordActivity.class, false);
                break;
            case R.id.tv_birthday:
                PickerUtils.selectDateTime(this, null, "yyyy-MM-dd", new PickerUtils.OnAfterSelectedListener() {
                    @Override
                    public void afterSelected(String date) {
                        tvBirthday.setText(date);
                    }
                });
                break;
            case R.id.et_name:
                SelectItemDialogUtils.showSingleSelectItemSearchDialog(this, "data", NetworkEnum.LOCATIONINFOTREE, null, null, new SelectItemDialogUtils.OnDialogItemSelectedListener() {
                    @Override
                    public void afterItemSelect(String text, String id) {
                        etName.setText(text);
                        btnOk.setEnabled(true);
                    }

                    @Override
                    public void afterItemSelect(String text, String id, String json) {
                        etName.setText(text);
                        bean = JsonExcludeNull.parseClassExcludeNull(json, CompetitionSignUpRecord.class);

                        tvBirthday.setText(bean.getBirthDate());
                        tvGroup.setText(bean.getSignGroupIdShow());
                        tvSex.setText(bean.getSexShow());
                        tvBirthday.setText(bean.getBirthDate());
                        etEmail.setText(bean.getEmail());
                        etCity.setText(bean.getCityName());
                        etClass.setText(bean.getClassName());
                        etCompany.setText(bean.getKindergartenName());
                        etNum.setText(bean.getPhone());
                        btnOk.setEnabled(true);
                    }

                    @Override
                    public void add(String name) {
                        Bundle bundle = new Bundle();
                        bundle.putString("search", name);
                        gotoActivity(RaceUserAddActivity.class, bundle, true);
                    }

                    @Override
                    public void afterItemSelectJson(List<String> json) {

                    }
                });
                break;
            case R.id.tv_alert:
                gotoActivity(SearchActivty.class, false);
                break;
            case R.id.tv_group:
                schoolList.add("5周岁以下组");
                schoolList.add("5周岁以上组");
                PickerUtils.selectOptions(this, schoolList, 0, new PickerUtils.OnOptionsSelectedListener() {
                    @Override
                    public void afterSelected(int position) {
                        tvGroup.setText(schoolList.get(position));
                    }
                });
                break;
            case R.id.tv_race:
                schoolList.add("民俗精英赛");
                schoolList.add("民俗精英赛2");
                schoolList.add("民俗精英赛3");
                PickerUtils.selectOptions(this, schoolList, 0, new PickerUtils.OnOptionsSelectedListener() {
                    @Override
                    public void afterSelected(int position) {
                        tvRace.setText(schoolList.get(position));
                    }
                });
                break;
            case R.id.tv_sex:
                schoolList.add("男");
                schoolList.add("女");
                PickerUtils.selectOptions(this, schoolList, 0, new PickerUtils.OnOptionsSelectedListener() {
                    @Override
                    public void afterSelected(int position) {
                        tvSex.setText(schoolList.get(position));
                        bean.setSex(position);
                    }
                });
                break;
        }
    }
}
