/*
 * Drives the screen that either adds a competitor as a super user or shows an existing sign-up for
 * confirmation or editing. The presence of the MODIFY_GAMER_BEAN extra picks the mode in
 * initEventAndData. Pickers, the site dialog and the text fields all write into one shared
 * AddCompetitionBean. commitAddData validates that bean and hands it to the presenter, whose
 * callbacks fill the form, supply groups and sites, and finish the screen. Outside super-user
 * mode, the action button also depends on the Bluetooth device state, which onBleConnect re-reads
 * on EventBus connection events and when the screen restarts.
 */
package com.evvalin.skip.ui.competition.ui;

import android.content.Intent;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.ui.SearchActivty;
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
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.CleanEditTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only the competition-detail, site-list, sign-up-info, add/update-success and error callbacks of
 * the contract do work here; the other View callbacks are left empty.
 */
public class AddOrModifyGamerActivity extends BaseActivity<CompetitionPresenter> implements CompetitionContract.View {

    private static final String TAG = "AddGamerActivity";
    /**
     * Request code for the result-returning start overload; a caller that receives this code gets
     * RESULT_OK with the gamer and stage from addGamerOrJoinActivitySuccess.
     */
    public static final int IS_MODIFY_INFO_CODE = 0x11;
    public static final String CURRENT_COMPETITION_ID = "CURRENT_COMPETITION_ID";
    public static final String CURRENT_COMPETITION_STAGE = "CURRENT_COMPETITION_STAGE";
    //修改信息
    public static final String MODIFY_GAMER_BEAN = "MODIFY_GAMER_BEAN";
    /**
     * initEventAndData reads this flag with a default of true, so an intent carrying a gamer bean
     * but no flag opens in confirm mode.
     */
    public static final String IS_CONFORM_INFO = "IS_CONFORM_INFO";

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.connected_tip_tv)
    TextView connected_tip_tv;

    @BindView(R.id.add_gamer_name_value)
    CleanEditTextView add_gamer_name_value;
    @BindView(R.id.add_gamer_birth_value)
    CheckedTextView add_gamer_birth_value;
    @BindView(R.id.add_gamer_sex_value)
    CheckedTextView add_gamer_sex_value;
    @BindView(R.id.choose_game_name_value)
    CheckedTextView choose_game_name_value;
    @BindView(R.id.choose_game_group_value)
    CheckedTextView choose_game_group_value;
    @BindView(R.id.add_gamer_mobile_value)
    CleanEditTextView add_gamer_mobile_value;
    @BindView(R.id.gamer_school_name_value)
    CleanEditTextView gamer_school_name_value;
    @BindView(R.id.gamer_class_name_value)
    CleanEditTextView gamer_class_name_value;
    @BindView(R.id.choose_game_address_value)
    CheckedTextView choose_game_address_value;
    @BindView(R.id.add_gamer_city_value)
    CleanEditTextView add_gamer_city_value;

    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.connect_group)
    Group connect_group;

    /**
     * Kept so that setCompetitionSiteList can push a non-update site list into the dialog
     * currently shown.
     */
    private ChooseGameAddressDialogFragment mAddressDialogFragment;

    /**
     * Filled only by setCompetitionSiteList with isUpdate true; while it is empty, tapping the
     * site field re-requests sites instead of opening the dialog.
     */
    private List<SiteListBean> mSiteList;
    /**
     * Reused by the sex picker, which clears and refills it on each tap so the chosen index 0 or 1
     * maps straight to the stored sex value.
     */
    private List<String> pickList;
    /**
     * Stays null until setCompetitionDetail runs; until then, tapping the group field triggers
     * requestData again.
     */
    private List<GroupListBean> mGroupList;
    /**
     * The one bean every picker, the site dialog and commitAddData write into; it is sent to the
     * presenter, returned to the caller, or handed to CompetitionMainActivity.
     */
    private AddCompetitionBean mAddGamerBean;
    private StageListBean mStageListBean;
    /**
     * True only when no gamer bean was passed; it hides the connection group, skips the device
     * check and routes commits to addBySuperUser.
     */
    private boolean isSupperAddGamer;
    /**
     * Stays 0 unless an extra or the passed bean supplies it, and both the detail and site
     * requests use it as is.
     */
    private int mCompetitionId;
    //是否为确认信息（开始比赛）状态
    private boolean mIsConformInfo;
    //是否能参与比赛
    private boolean canJoinCompetition = true;

    /**
     * 打开参赛人信息页（确认或修改），结果通过 onActivityResult 返回
     */
    public static void start(BaseActivity activity, AddCompetitionBean gamerBean, StageListBean stageListBean, boolean isConformInfo) {
        Intent intent = new Intent(activity, AddOrModifyGamerActivity.class);
        intent.putExtra(MODIFY_GAMER_BEAN, gamerBean);
        intent.putExtra(CURRENT_COMPETITION_STAGE, stageListBean);
        intent.putExtra(IS_CONFORM_INFO, isConformInfo);

        activity.startActivityForResult(intent, IS_MODIFY_INFO_CODE);
    }

    /**
     * Without MODIFY_GAMER_BEAN this overload always opens super-user add mode, and it is started
     * without expecting a result.
     */
    public static void start(BaseActivity activity, int competitionId, StageListBean stageListBean) {
        Intent intent = new Intent(activity, AddOrModifyGamerActivity.class);
        intent.putExtra(CURRENT_COMPETITION_ID, competitionId);
        intent.putExtra(CURRENT_COMPETITION_STAGE, stageListBean);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_gamer;
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new CompetitionPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Chooses the mode from the intent extras, sets the title and button text, then either fills
     * the form at once or requests the data it needs first.
     */
    @Override
    protected void initEventAndData() {
        pickList = new ArrayList<>();
        mSiteList = new ArrayList<>();
        Intent intent = getIntent();
        mStageListBean = (StageListBean) intent.getSerializableExtra(CURRENT_COMPETITION_STAGE);
        if (intent.hasExtra(MODIFY_GAMER_BEAN)) {
            mIsConformInfo = intent.getBooleanExtra(IS_CONFORM_INFO, true);
            if (mIsConformInfo) {
                title_tv.setText("用户信息");
                add_btn.setText("开始比赛");
            } else {
                title_tv.setText("修改信息");
                add_btn.setText("修改完成");
            }
            isSupperAddGamer = false;
            mAddGamerBean = (AddCompetitionBean) intent.getSerializableExtra(MODIFY_GAMER_BEAN);
            // With an id of -1 the bean is used only for its code: the sign-up is fetched by stage
            // id and code, and the form is filled later when setMySignUpInfo receives the bean.
            if (mAddGamerBean.getId() == -1) {
                String code = mAddGamerBean.getCode();
                showProgress();
                mPresenter.getMySignUpInfo(mStageListBean.getId(), code);
            } else {
                initData(mAddGamerBean);
                // Competition detail (groups) and sites are loaded only in modify mode, because
                // confirm mode locks the group and site fields.
                if (!mIsConformInfo) {
                    mCompetitionId = mAddGamerBean.getCompetitionId();
                    requestData();
                    requestSiteAreaAddress(-1);
                }
            }
        } else {
            title_tv.setText("添加参赛人");
            add_btn.setText("添加完成");
            isSupperAddGamer = true;
            //超级管理的添加参赛者是不显示设备连接状态的
            connect_group.setVisibility(View.GONE);
            // Super-user mode starts from an empty bean; if CURRENT_COMPETITION_ID is missing,
            // mCompetitionId stays 0 and both requests are made with 0.
            mAddGamerBean = new AddCompetitionBean();
            if (intent.hasExtra(CURRENT_COMPETITION_ID)) {
                mCompetitionId = intent.getIntExtra(CURRENT_COMPETITION_ID, 0);
                mAddGamerBean.setCompetitionId(mCompetitionId);
            }
            requestData();
            requestSiteAreaAddress(-1);
        }
    }

    /**
     * Shows progress, which setCompetitionDetail hides once the detail and its group list arrive.
     */
    private void requestData() {
        showProgress();
        mPresenter.getCompetitionDetailId(mCompetitionId);
    }

    /**
     * Locks the fields in confirm mode, copies the bean into the views and marks the pickers
     * checked, then decides from canJoin and hasScore whether the button can ever be enabled.
     */
    private void initData(AddCompetitionBean gamerBean) {
        if (!isSupperAddGamer) {
            if (mIsConformInfo) {
                add_gamer_name_value.setEnabled(false);
                add_gamer_birth_value.setEnabled(false);

                // Clearing the compound drawables removes the picker icons from locked fields, so
                // they no longer look tappable.
                add_gamer_birth_value.setCompoundDrawables(null, null, null, null);
                add_gamer_sex_value.setCompoundDrawables(null, null, null, null);
                add_gamer_sex_value.setEnabled(false);
                add_gamer_mobile_value.setEnabled(false);
                choose_game_group_value.setCompoundDrawables(null, null, null, null);
                choose_game_group_value.setEnabled(false);

                gamer_school_name_value.setEnabled(false);
                gamer_class_name_value.setEnabled(false);
                choose_game_address_value.setEnabled(false);
                choose_game_address_value.setCompoundDrawables(null, null, null, null);
            }
        }
        add_gamer_name_value.setText(StringUtils.null2Empty(gamerBean.getName()));

        add_gamer_birth_value.setText(StringUtils.null2Empty(gamerBean.getBirthDate()));
        // The checked state is what commitAddData tests as "chosen", so prefilled pickers count as
        // already selected.
        add_gamer_birth_value.setChecked(true);

        // A sex of 0 shows the first picker entry and any other value shows the second, the same
        // order the sex picker stores as indexes.
        String sex = gamerBean.getSex() == 0 ? "男" : "女";
        add_gamer_sex_value.setText(sex);
        add_gamer_sex_value.setChecked(true);

        choose_game_name_value.setText(StringUtils.null2Empty(gamerBean.getCompetitionName()));
        choose_game_group_value.setText(StringUtils.null2Empty(gamerBean.getGroupName()));
        choose_game_group_value.setChecked(true);

        add_gamer_mobile_value.setText(StringUtils.null2Empty(gamerBean.getPhone()));
        gamer_school_name_value.setText(StringUtils.null2Empty(gamerBean.getSchoolName()));
        gamer_class_name_value.setText(StringUtils.null2Empty(gamerBean.getClassName()));

        choose_game_address_value.setText(StringUtils.null2Empty(gamerBean.getSiteName()));
        choose_game_address_value.setChecked(true);

        // The checks run in order and the first match wins; for example, canJoin 2 together with
        // hasScore 1 shows the QR-code message. Only the final branch lets the device state
        // control the button.
        if (gamerBean.getCanJoin() == 0) {
            canJoinCompetition = false;
            connected_tip_tv.setText("该参赛人未晋级本阶段");
            add_btn.setEnabled(false);
        } else if (gamerBean.getCanJoin() == 2) {
            canJoinCompetition = false;
            connected_tip_tv.setText("二维码不是本赛事二维码");
            add_btn.setEnabled(false);
        } else if (gamerBean.getHasScore() == 1) {
            canJoinCompetition = false;
            connected_tip_tv.setText("该参赛人已有成绩");
            add_btn.setEnabled(false);
        } else {
            canJoinCompetition = true;
            //按当前设备连接状态刷新按钮和提示
            onBleConnect(null);
        }
    }

    /**
     * Hides the soft keyboard before any action, so pickers and dialogs are not covered by it,
     * then dispatches on the view id.
     */
    @SingleClick
    @OnClick({R.id.iv_back, R.id.add_btn, R.id.add_gamer_birth_value,
            R.id.add_gamer_sex_value, R.id.choose_game_group_value, R.id.choose_game_address_value,
            R.id.connected_tip_view, 2131296557})
    public void viewClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.add_gamer_birth_value:
                // The picked date is stored as a yyyy-MM-dd string both in the view and in the
                // bean.
                PickerUtils.selectDateTime(this, null, "yyyy-MM-dd", date -> {
                    add_gamer_birth_value.setText(date);
                    add_gamer_birth_value.setChecked(true);
                    mAddGamerBean.setBirthDate(date);
                });
                break;
            case R.id.add_gamer_sex_value:
                pickList.clear();
                pickList.add("男");
                pickList.add("女");
                // The selected index itself becomes the sex, so picking the first entry stores 0.
                PickerUtils.selectOptions(this, pickList, 0, options1 -> {
                    add_gamer_sex_value.setText(pickList.get(options1));
                    add_gamer_sex_value.setChecked(true);
                    mAddGamerBean.setSex(options1);
                });
                break;
            case R.id.choose_game_group_value: {
                // When the group list is empty or not loaded yet, the tap re-requests the
                // competition detail so that a later tap can open the picker.
                if (CommUtil.notEmpty(mGroupList)) {
                    PickerUtils.selectOptions(this, mGroupList, 0, options1 -> {
                        GroupListBean bean = mGroupList.get(options1);
                        choose_game_group_value.setText(bean.getName());
                        choose_game_group_value.setChecked(true);
                        mAddGamerBean.setGroupId(bean.getId());
                        mAddGamerBean.setGroupName(bean.getName());
                    });

                } else {
                    requestData();
                }
            }
            break;
            case R.id.choose_game_address_value:
                if (CommUtil.notEmpty(mSiteList)) {
                    showChooseAddress();
                } else {
                    requestSiteAreaAddress(-1);
                }
                break;
            case R.id.add_btn: {
                // A device connection is required unless in super-user mode. In confirm mode the
                // button opens CompetitionMainActivity and finishes without saving, while modify
                // and add go through commitAddData.
                if (MyBleSdk.getInstance().isConnected() || isSupperAddGamer) {
                    if (!isSupperAddGamer && mIsConformInfo) {
                        CompetitionMainActivity.start(this, mAddGamerBean, mStageListBean);
                        this.finish();
                        return;
                    }
                    commitAddData();
                } else {
                    ToastUtil.show("请先添加设备");
                }
            }
            break;
            // Opens the device search screen only while disconnected and only for a gamer allowed
            // to join; the boolean extra is passed through to that screen.
            case R.id.connected_tip_view: {
                if (!MyBleSdk.getInstance().isConnected() && canJoinCompetition) {
                    Intent intent = new Intent(this, SearchActivty.class);
                    intent.putExtra("isConnectColose", true);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name present and at
     * most 8 characters (a 9-character name fails), birth date and sex chosen, mobile present and
     * matching RegexUtils.isMobileSimple, then group and site chosen.
     */
    private void commitAddData() {
        String memberName = add_gamer_name_value.getText().toString();
        if (StringUtils.isEmpty(memberName)) {
            ToastUtil.show("请先输入参赛者名称");
            return;
        }
        if (memberName.length() > 8) {
            ToastUtil.show("姓名不能超过8个汉字");
            return;
        }
        if (!add_gamer_birth_value.isChecked()) {
            showToast("请选择出生日期");
            return;
        }

        if (!add_gamer_sex_value.isChecked()) {
            showToast("请选择性别");
            return;
        }
        String memberSchoolName = gamer_school_name_value.getText().toString();
        String mobile = add_gamer_mobile_value.getText().toString();
        if (StringUtils.isNotEmpty(mobile)) {
            if (!RegexUtils.isMobileSimple(mobile)) {
                ToastUtil.show("请输入正确的手机号");
                return;
            }
            if (!choose_game_group_value.isChecked()) {
                showToast("请选择组别");
                return;
            }
            if (!choose_game_address_value.isChecked()) {
                showToast("请选择赛点");
                return;
            }
            // Only the free-text fields are copied here; birth date, sex, group and site were
            // already written into the bean by their pickers.
            String memberClassName = gamer_class_name_value.getText().toString();
            mAddGamerBean.setSchoolName(memberSchoolName);
            mAddGamerBean.setName(memberName);
            mAddGamerBean.setClassName(memberClassName);
            mAddGamerBean.setPhone(mobile);
            showProgress();
            // Super-user adds set source 2 before calling addBySuperUser, while the other modes
            // update the existing sign-up.
            if (isSupperAddGamer) {
                mAddGamerBean.setSource(2);
                mPresenter.addBySuperUser(mAddGamerBean);
            } else {
                mPresenter.updateSignUpInfo(mAddGamerBean);
            }
        } else {
            showToast("请输入手机号码");
        }
    }

    /**
     * Builds a new dialog from the current mSiteList on each call; picking an item copies the site
     * id, area, name and address into the bean and marks the field chosen.
     */
    private void showChooseAddress() {
        mAddressDialogFragment = ChooseGameAddressDialogFragment.instance(mSiteList, new ChooseGameAddressDialogFragment.ItemClickCallback() {
            @Override
            public void onItemClick(SiteListBean siteListBean) {

                choose_game_address_value.setText(siteListBean.getName());
                choose_game_address_value.setChecked(true);

                mAddGamerBean.setSiteId(siteListBean.getId());
                mAddGamerBean.setSiteArea(siteListBean.getAreaName());
                mAddGamerBean.setSiteName(siteListBean.getName());
                mAddGamerBean.setSiteAddress(siteListBean.getAddress());
            }

            @Override
            public void clickOnApplyMatchPoint() {

            }
        });
        // The dialog is shown only if it is neither added nor visible, which avoids showing the
        // same fragment twice.
        if (!mAddressDialogFragment.isAdded() && !mAddressDialogFragment.isVisible()) {
            mAddressDialogFragment.show(getSupportFragmentManager(), ChooseGameAddressDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 指定某个赛事的某个区域赛点列表
     * areaId 区域ID
     */
    public void requestSiteAreaAddress(int areaId) {
        mPresenter.getCompetitionAreaAddress(mCompetitionId, areaId);
    }


    /**
     * In modify or confirm mode, returns the edited bean and stage with RESULT_OK. In super-user
     * mode, parses the returned string as the new id (Integer.parseInt throws
     * NumberFormatException on non-numeric text) and marks the gamer as able to join with no
     * score.
     */
    @Override
    public void addGamerOrJoinActivitySuccess(String haspped) {
        hideProgress();
        Log.i(TAG, "addGamerOrJoinActivitySuccess: " + haspped);
        if (!isSupperAddGamer) {
            Intent intent = new Intent();
            intent.putExtra("CURRENT_GAMER_BEAN", mAddGamerBean);
            intent.putExtra(CURRENT_COMPETITION_STAGE, mStageListBean);
            setResult(RESULT_OK, intent);
        } else {
            mAddGamerBean.setId(Integer.parseInt(haspped));
            mAddGamerBean.setCanJoin(1);
            mAddGamerBean.setHasScore(0);
            finish();
        }
        finish();
    }

    @Override
    public void setStageList(List<StageListBean> stageListBeans) {

    }

    @Override
    public void setCompetitionList(List<CompetitionInfoBean> competitionListBeans) {

    }

    @Override
    public void setGamerList(List<AddCompetitionBean> gamerListBeans) {

    }

    @Override
    public void setCompetitionRecord(CompetitionRecordListBean recordList) {

    }

    @Override
    public void setFilterClassName(List<String> classNames) {

    }

    @Override
    public void setFilterCompetitionName(List<FilterCompetitionBean> filterCompetitionBeans) {

    }

    @Override
    public void setFilterSchoolName(List<String> schoolNames) {

    }

    /**
     * Stores the groups for the group picker; in super-user mode it also locks the competition
     * name field and copies the name and id into the bean.
     */
    @Override
    public void setCompetitionDetail(CompetitionInfoBean competitionListBean) {
        hideProgress();
        mGroupList = competitionListBean.getGroupList();
        if (isSupperAddGamer) {
            choose_game_name_value.setText(StringUtils.null2Empty(competitionListBean.getName()));
            choose_game_name_value.setEnabled(false);
            choose_game_name_value.setChecked(true);
            mAddGamerBean.setCompetitionName(competitionListBean.getName());
            mAddGamerBean.setCompetitionId(competitionListBean.getId());
        }

    }

    @Override
    public void addCompetitionScoreSuccess(ActivityResult message) {

    }

    /**
     * An update replaces the cached list used to open the dialog; otherwise the list goes straight
     * into the dialog already held in mAddressDialogFragment.
     */
    @Override
    public void setCompetitionSiteList(List<SiteListBean> siteList, boolean isUpdate) {
        if (isUpdate) {
            mSiteList.clear();
            mSiteList.addAll(siteList);
        } else {
            mAddressDialogFragment.setAddressData(siteList);
        }
    }

    @Override
    public void applySiteSuccess(String message) {

    }

    @Override
    public void setUsingAreaList(List<SiteListBean> siteList) {

    }

    /**
     * Re-reads the device state when coming back, for example from the search screen, so the
     * button and tip match any connection made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!isSupperAddGamer) {
            onBleConnect(null);
        }
    }

    /**
     * Replaces the whole bean with the looked-up sign-up before filling the form, so later picker
     * edits and commits act on the server copy.
     */
    @Override
    public void setMySignUpInfo(AddCompetitionBean gamerBean) {
        hideProgress();
        mAddGamerBean = gamerBean;
        initData(gamerBean);
    }

    @Override
    public void showError(int error) {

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
     * Hides the progress started by any request, so a failed call does not leave the loading
     * indicator showing.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        hideProgress();
    }


    /**
     * The event argument is unused and may be null, as in the calls from initData and onRestart,
     * because the state is read from MyBleSdk directly. The method leaves the button alone for
     * super users and for gamers that initData marked unable to join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        if (canJoinCompetition && !isSupperAddGamer) {
            if (MyBleSdk.getInstance().isConnected()) {
                add_btn.setEnabled(true);
                connected_tip_tv.setText("设备已连接");
            } else {
                add_btn.setEnabled(false);
                connected_tip_tv.setText("请先添加设备");
            }
        }
    }
}
