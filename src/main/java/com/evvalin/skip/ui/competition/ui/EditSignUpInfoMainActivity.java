package com.evvalin.skip.ui.competition.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.GroupListBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.CleanEditTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Signing up for a competition: the gamer's details, group and match site (area, then site, in
 * ChooseGameAddressDialogFragment, which also offers to apply for a new match site). After the
 * sign-up the competition opens with the new e-ticket.
 */
public class EditSignUpInfoMainActivity extends BaseActivity<CompetitionPresenter> implements CompetitionContract.View {
    private static final String CURRENT_COMPETITION_INFO = "CURRENT_COMPETITION_INFO";

    @BindView(R.id.sign_up_game_name)
    TextView sign_up_game_name;
    @BindView(R.id.sign_up_name_value)
    CleanEditTextView sign_up_name_value;
    @BindView(R.id.sign_up_birth_value)
    CheckedTextView sign_up_birth_value;
    @BindView(R.id.sign_up_sex_value)
    CheckedTextView sign_up_sex_value;
    @BindView(R.id.sign_up_mobile_value)
    CleanEditTextView sign_up_mobile_value;
    @BindView(R.id.sign_up_group_value)
    CheckedTextView sign_up_group_value;
    @BindView(R.id.sign_up_school_value)
    CleanEditTextView sign_up_school_value;
    @BindView(R.id.sign_up_class_value)
    CleanEditTextView sign_up_class_value;
    @BindView(R.id.sign_up_address_value)
    CheckedTextView sign_up_address_value;
    @BindView(R.id.submit_sign_up_btn)
    Button submit_sign_up_btn;

    private CompetitionInfoBean mCompetitionInfoBean;
    private final AddCompetitionBean mSignUpBean = new AddCompetitionBean();
    /** The areas where the competition has match sites. */
    private final List<SiteListBean> mAreaList = new ArrayList<>();
    private ChooseGameAddressDialogFragment mAddressDialogFragment;
    /** The site dialog opens as soon as the areas arrive. */
    private boolean showAddressWhenLoaded;

    public static void start(Context context, CompetitionInfoBean competitionInfoBean) {
        Intent intent = new Intent(context, EditSignUpInfoMainActivity.class);
        intent.putExtra(CURRENT_COMPETITION_INFO, competitionInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign_up_info;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mCompetitionInfoBean = (CompetitionInfoBean) getIntent().getSerializableExtra(CURRENT_COMPETITION_INFO);
        mSignUpBean.setCompetitionId(mCompetitionInfoBean.getId());
        mSignUpBean.setCompetitionName(mCompetitionInfoBean.getName());
        sign_up_game_name.setText(StringUtils.null2Empty(mCompetitionInfoBean.getName()));
        // the signed-in user's own details as a start
        if (App.userBO != null) {
            String phone = App.userBO.getPhone();
            if (StringUtils.isNotEmpty(phone)) sign_up_mobile_value.setText(phone);
            String birthDate = App.userBO.getBirthDate();
            if (StringUtils.isNotEmpty(birthDate)) {
                sign_up_birth_value.setText(birthDate);
                sign_up_birth_value.setChecked(true);
                mSignUpBean.setBirthDate(birthDate);
            }
            String sexShow = App.userBO.getSexShow();
            if ("男".equals(sexShow) || "女".equals(sexShow)) {
                sign_up_sex_value.setText(sexShow);
                sign_up_sex_value.setChecked(true);
                mSignUpBean.setSex("男".equals(sexShow) ? 0 : 1);
            }
        }
        requestSiteAreaAddress(-1);
    }

    @OnClick({R.id.iv_back, R.id.cs_sign_up_main, R.id.sign_up_birth_value, R.id.sign_up_sex_value,
            R.id.sign_up_group_value, R.id.sign_up_address_value, R.id.submit_sign_up_btn})
    public void viewClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.sign_up_birth_value) {
            PickerUtils.selectDateTime(this, null, "yyyy-MM-dd", date -> {
                sign_up_birth_value.setText(date);
                sign_up_birth_value.setChecked(true);
                mSignUpBean.setBirthDate(date);
            });
        } else if (id == R.id.sign_up_sex_value) {
            List<String> sexes = Arrays.asList("男", "女");
            PickerUtils.selectOptions(this, sexes, 0, pos -> {
                sign_up_sex_value.setText(sexes.get(pos));
                sign_up_sex_value.setChecked(true);
                mSignUpBean.setSex(pos);
            });
        } else if (id == R.id.sign_up_group_value) {
            List<GroupListBean> groups = mCompetitionInfoBean.getGroupList();
            if (CommUtil.notEmpty(groups)) {
                PickerUtils.selectOptions(this, groups, 0, pos -> {
                    GroupListBean group = groups.get(pos);
                    sign_up_group_value.setText(group.getName());
                    sign_up_group_value.setChecked(true);
                    mSignUpBean.setGroupId(group.getId());
                    mSignUpBean.setGroupName(group.getName());
                });
            } else {
                showToast("该赛事暂无组别");
            }
        } else if (id == R.id.sign_up_address_value) {
            if (CommUtil.notEmpty(mAreaList)) {
                showChooseAddress();
            } else {
                showAddressWhenLoaded = true;
                requestSiteAreaAddress(-1);
            }
        } else if (id == R.id.submit_sign_up_btn) {
            commitSignUp();
        }
    }

    private void commitSignUp() {
        String name = sign_up_name_value.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showToast("请先输入参赛者名称");
            return;
        }
        if (name.length() > 8) {
            showToast("姓名不能超过8个汉字");
            return;
        }
        if (!sign_up_birth_value.isChecked()) {
            showToast("请选择出生日期");
            return;
        }
        if (!sign_up_sex_value.isChecked()) {
            showToast("请选择性别");
            return;
        }
        String mobile = sign_up_mobile_value.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (!sign_up_group_value.isChecked()) {
            showToast("请选择组别");
            return;
        }
        if (!sign_up_address_value.isChecked()) {
            showToast("请选择赛点");
            return;
        }
        mSignUpBean.setName(name);
        mSignUpBean.setPhone(mobile);
        mSignUpBean.setSchoolName(sign_up_school_value.getText().toString().trim());
        mSignUpBean.setClassName(sign_up_class_value.getText().toString().trim());
        mSignUpBean.setSource(1);
        showProgress();
        mPresenter.joinCompetition(mSignUpBean);
    }

    private void showChooseAddress() {
        mAddressDialogFragment = ChooseGameAddressDialogFragment.instance(mAreaList, new ChooseGameAddressDialogFragment.ItemClickCallback() {
            @Override
            public void onItemClick(SiteListBean site) {
                sign_up_address_value.setText(site.getName());
                sign_up_address_value.setChecked(true);
                mSignUpBean.setSiteId(site.getId());
                mSignUpBean.setSiteName(site.getName());
                mSignUpBean.setSiteArea(site.getAreaName());
                mSignUpBean.setSiteAddress(site.getAddress());
            }

            @Override
            public void clickOnApplyMatchPoint() {
                chooseApplyArea();
            }
        });
        mAddressDialogFragment.show(getSupportFragmentManager(), ChooseGameAddressDialogFragment.class.getSimpleName());
    }

    /** Applying for a new match site: its area first, then its name, address and contact phone. */
    private void chooseApplyArea() {
        PickerUtils.selectOptions(this, mAreaList, 0, pos -> showApplySiteDialog(mAreaList.get(pos)));
    }

    private void showApplySiteDialog(SiteListBean area) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(padding, padding / 2, padding, 0);
        EditText nameInput = new EditText(this);
        nameInput.setHint("赛点名称");
        EditText addressInput = new EditText(this);
        addressInput.setHint("赛点地址");
        EditText phoneInput = new EditText(this);
        phoneInput.setHint("联系电话");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        form.addView(nameInput);
        form.addView(addressInput);
        form.addView(phoneInput);
        new AlertDialog.Builder(this)
                .setTitle("申请成为赛点（" + area.getName() + "）")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    String name = nameInput.getText().toString().trim();
                    String address = addressInput.getText().toString().trim();
                    String phone = phoneInput.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        showToast("请输入赛点名称");
                    } else if (StringUtils.isEmpty(address)) {
                        showToast("请输入赛点地址");
                    } else if (!RegexUtils.isMobileSimple(phone)) {
                        showToast("请输入正确的手机号");
                    } else {
                        showProgress();
                        mPresenter.applySite(mCompetitionInfoBean.getId(), area.getId(), name, address, phone);
                    }
                })
                .show();
    }

    /**
     * 指定赛事某个区域的赛点列表; areaId -1: the areas.
     */
    public void requestSiteAreaAddress(int areaId) {
        mPresenter.getCompetitionAreaAddress(mCompetitionInfoBean.getId(), areaId);
    }

    @Override
    public void setCompetitionSiteList(List<SiteListBean> dataList, boolean isAreaList) {
        if (isAreaList) {
            mAreaList.clear();
            if (dataList != null) mAreaList.addAll(dataList);
            if (showAddressWhenLoaded) {
                showAddressWhenLoaded = false;
                if (mAreaList.isEmpty()) {
                    showToast("该赛事暂无赛点");
                } else {
                    showChooseAddress();
                }
            }
        } else if (mAddressDialogFragment != null) {
            mAddressDialogFragment.setAddressData(dataList);
        }
    }

    /** The answer is the new e-ticket code; the competition's detail loads it with the entry. */
    @Override
    public void addGamerOrJoinActivitySuccess(String code) {
        hideProgress();
        showToast("报名成功");
        SkipRopeGameDetailActivity.start(this, mCompetitionInfoBean.getId(), SkipRopeGameDetailActivity.SIGN_UP);
        finish();
    }

    @Override
    public void applySiteSuccess(String message) {
        hideProgress();
        showToast(message);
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
    public void showError(int code) {
        hideProgress();
    }

    @Override
    public void setCompetitionList(List<CompetitionInfoBean> dataList) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean data) {
    }

    @Override
    public void setCompetitionRecord(CompetitionRecordListBean data) {
    }

    @Override
    public void setFilterCompetitionName(List<FilterCompetitionBean> dataList) {
    }

    @Override
    public void setFilterSchoolName(List<String> dataList) {
    }

    @Override
    public void setFilterClassName(List<String> dataList) {
    }

    @Override
    public void setGamerList(List<AddCompetitionBean> dataList) {
    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean data) {
    }

    @Override
    public void setUsingAreaList(List<SiteListBean> dataList) {
    }

    @Override
    public void setStageList(List<StageListBean> dataList) {
    }

    @Override
    public void addCompetitionScoreSuccess(ActivityResult data) {
    }
}
