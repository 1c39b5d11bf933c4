/*
 * Runs a form for creating a new team or editing an existing one; whether the TEAM_INFO extra is
 * present picks the mode, which button shows and, when editing, fills the form from the passed
 * team. Taps go through viewClick, and commitData checks the fields in a fixed order, copies them
 * into mTeamBean and sends a create or update request through TeamPresenter. The presenter answers
 * through the View callbacks, which hide the loading indicator and usually close the screen. The
 * team header comes from the album or the camera after a permission check and an action sheet. The
 * chosen file is uploaded, and the returned URL is stored as the header that commitData requires.
 */
package com.evvalin.skip.ui.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.guoqi.actionsheet.ActionSheet;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.mine.contract.TeamContract;
import com.evvalin.skip.ui.mine.presenter.TeamPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PhotoFromPhotoAlbum;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.CleanEditTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the action-sheet listener, so the sheet's choice arrives
 * in onClick(int).
 */
public class EditTeamActivity extends BaseActivity<TeamPresenter> implements TeamContract.View
        , ActionSheet.OnActionSheetSelected {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.save_btn)
    TextView save_btn;
    @BindView(R.id.edit_team_headImg)
    CircleImageView edit_team_headImg;
    @BindView(R.id.edit_team_name)
    CleanEditTextView edit_team_name;
    @BindView(R.id.edit_team_city)
    CleanEditTextView edit_team_city;
    @BindView(R.id.edit_people_num)
    CleanEditTextView edit_people_num;
    @BindView(R.id.edit_team_intro)
    CleanEditTextView edit_team_intro;
    @BindView(R.id.need_audit_checkview)
    CheckedTextView need_audit_checkview;
    @BindView(R.id.confirm_btn)
    Button confirm_btn;
    @BindView(R.id.team_type)
    TextView teamType;

    /**
     * start adds this extra only for a non-null team, so passing null opens the screen in create
     * mode.
     */
    public static final String TEAM_INFO = "TEAM_INFO";
    /**
     * True when no team was passed; commitData uses it to pick createTeamRequest or
     * upDataTeamRequest.
     */
    private boolean mIsCreateInfo;
    /**
     * Holds the form values written by commitData: a fresh bean when creating, the bean from the
     * intent when editing, which is posted on EventBus after a successful update.
     */
    private TeamBean mTeamBean; //小队信息

    /**
     * Target file for the camera capture; it is written to instance state so the path survives if
     * the activity is recreated while the camera is open.
     */
    private File cameraSavePath;
    /**
     * Output URI given to the camera; below API 24 onActivityResult reads the photo path back from
     * it.
     */
    private Uri uri;

    /**
     * Stays empty until the teamTypeList callback arrives, and the type picker will not open while
     * it is empty.
     */
    List<TeamTypeBean> teamTypeBeans=new ArrayList<>();
    /**
     * -1 means no type chosen, and commitData refuses to submit while it stays -1. initTeamData
     * sets it from the edited team.
     */
    private int teamTypeId=-1;
    /**
     * Index of the last picked type, used as the picker's starting row; it stays 0 in edit mode
     * until the user picks.
     */
    private int teamPostion=0;

    public static void start(Context context, TeamBean teamBean) {
        Intent starter = new Intent(context, EditTeamActivity.class);
        if (null != teamBean){
            starter.putExtra(TEAM_INFO,teamBean);
        }
        context.startActivity(starter);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // The mode depends only on whether the extra exists, not on its value.
        mIsCreateInfo = !intent.hasExtra(TEAM_INFO);
        if (mIsCreateInfo) {
            mTeamBean = new TeamBean();
            title_tv.setText("正在创建小队");
            confirm_btn.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.GONE);
        } else {
            mTeamBean = (TeamBean) intent.getSerializableExtra(TEAM_INFO);
            title_tv.setText("编辑小队");
            confirm_btn.setVisibility(View.GONE);
            save_btn.setVisibility(View.VISIBLE);
            initTeamData();
        }
        // Team types are fetched in both modes because the picker needs them for creating and for
        // editing.
        mPresenter.teamTypeList();
        // The name is the current time in milliseconds, for example 1700000000000.jpg, placed in
        // the root of external storage.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
    }

    private void initTeamData() {
        Glide.with(this).load(mTeamBean.getHeader()).into(edit_team_headImg);
        edit_team_name.setText(mTeamBean.getName());
        edit_team_intro.setText(mTeamBean.getIntroduction());
        // A needAllow of 1 means audit is on; commitData writes back 1 or 0 from the checkbox.
        need_audit_checkview.setChecked(mTeamBean.getNeedAllow()==1);

        // Concatenating with an empty string turns the int into text, and setting the selection to
        // the length puts the cursor after it.
        edit_people_num.setText(""+mTeamBean.getMaxMemberCount());
        edit_people_num.setSelection(edit_people_num.getText().length());
        edit_team_city.setText(mTeamBean.getCity());
        edit_team_city.setSelection(edit_team_city.getText().length());
        // Copying the stored type id lets an edited team pass the -1 check in commitData without a
        // new pick.
        teamTypeId=mTeamBean.getTeamTypeId();
        teamType.setText(mTeamBean.getTeamTypeName());
    }

    @OnClick({R.id.need_audit_checkview,R.id.team_type,R.id.save_btn, R.id.edit_team_headImg, R.id.confirm_btn, R.id.iv_back})
    @SingleClick
    public void viewClick(View view) {
        // The keyboard is hidden before any tap is handled.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.edit_team_headImg:
                checkPermissions();
                break;
            case R.id.need_audit_checkview:
                // The checked state is flipped by hand on each tap.
                need_audit_checkview.setChecked(!need_audit_checkview.isChecked());
                break;
            case R.id.save_btn:
            case R.id.confirm_btn://创建 或 保存
                commitData();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.team_type: //队伍类型
                // Returns rather than breaks, so no picker opens before the type list has loaded.
                if (teamTypeBeans.isEmpty()){
                    ToastUtil.show("当前类型信息");
                    return;
                }
                // getCurrentFocus() can return null when no view has focus; the exception is
                // swallowed so the picker still opens.
                try {
                    InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } catch(Exception ignored) {}
                // On selection the type id, the row and the shown name are all updated together.
                PickerUtils.selectOptions(this, teamTypeBeans, teamPostion,new PickerUtils.OnOptionsSelectedListener() {
                    @Override
                    public void afterSelected(int position) {
                        TeamTypeBean teamTypeBean=teamTypeBeans.get(position);
                        teamTypeId=teamTypeBean.getId();
                        teamPostion=position;
                        teamType.setText(teamTypeBean.getTypeName());
                    }
                });
                break;
        }
    }
    /**
     * Each check shows a toast and returns at the first failure, so fields set by earlier steps
     * stay on mTeamBean. The header must already be set, either from the edited team or from a
     * finished upload.
     */
    private void commitData() {
        //1.头像
        if (StringUtils.isEmpty(mTeamBean.getHeader())) {
            showToast("请上传小队头像");
            return;
        }
        //2.队伍名字
        String editName = edit_team_name.getText().toString();
        if (StringUtils.isEmpty(editName)) {
            showToast("请输入小队名字");
            return;
        }
        mTeamBean.setName(editName);
        //3.所在城市
        String city = edit_team_city.getText().toString();
        if (StringUtils.isEmpty(city)) {
            showToast("请小队的所在城市");
            return;
        }
        mTeamBean.setCity(city);
        if (teamTypeId == -1){
            showToast("请选择队伍类型");
            return;
        }
        mTeamBean.setTeamTypeId(teamTypeId);
        String peopleNum = edit_people_num.getText().toString();
        if (StringUtils.isEmpty(peopleNum)) {
            showToast("请输入小队成员上限");
            return;
        }
        // Input that Comformat.compare rates equal to "0" is rejected before it is parsed as the
        // member limit.
        if (Comformat.compare("0",peopleNum)==0){
            showToast("请输入小队成员上限必须大于0");
            return;
        }
        mTeamBean.setMaxMemberCount(Integer.parseInt(peopleNum));
        String intro = edit_team_intro.getText().toString();
        if (StringUtils.isEmpty(intro)) {
            showToast("请输入小队简介");
            return;
        }
        mTeamBean.setIntroduction(intro);
        mTeamBean.setNeedAllow(need_audit_checkview.isChecked()?1:0);
        // The loading indicator shown here is hidden by createTeamSuccess, requestSuccess or
        // showError.
        showProgress();
        if (mIsCreateInfo){
            mPresenter.createTeamRequest(mTeamBean);
        }else{
            mPresenter.upDataTeamRequest(mTeamBean);
        }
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
        showToast(errorMsg);
        hideProgress();
    }

    @Override
    public void showError(int errorMsg) {
        hideProgress();
    }

    @Override
    public void createTeamSuccess(TeamBean teamBean) {
        hideProgress();
        showToast("小队创建成功");
        finish();
    }

    @Override
    public void requestSuccess(ActivityResult activityResult) {
        hideProgress();
        showToast("小队修改成功");
        EventBus.getDefault().post(mTeamBean);
        finish();
    }

    @Override
    public void setTeamList(List<TeamBean> teamBeans) {

    }

    @Override
    public void setTeamMembersList(List<TeamMemberBean> teamMemberBeans) {

    }

    @Override
    public void uploadImageSuccess(String url) {
        hideProgress();
        mTeamBean.setHeader(url);
        Glide.with(this).load(url).into(edit_team_headImg);
    }

    @Override
    public void teamTypeList(List<TeamTypeBean> teamTypeBeans) {
        hideProgress();
        this.teamTypeBeans=teamTypeBeans;
    }

    /**
     * Returns false at the first permission that is not granted.
     */
    private boolean allPermissionsGranted() {
        String[] permissions = getRequiredPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The request code 0x11 is matched again in onRequestPermissionsResult.
     */
    public void checkPermissions() {
        if (allPermissionsGranted()) {
            onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, getRequiredPermissions(), 0x11);
        }
    }

    public String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are passed only to the superclass.
        if (requestCode == 0x11) {
            if (allGranted(grantResults)) {
                onPermissionGranted();
            } else {
                onPermissionRefused();
            }
        }
    }

    public void onPermissionRefused() {
        // The dialog's button only closes it; no settings screen is opened.
        new AlertDialog.Builder(this).setMessage("请去设置开启相关权限！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Any single denial makes the result false, and an empty result array gives true.
     */
    private boolean allGranted(int[] grantResults) {
        boolean hasGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasGranted = false;
            }
        }
        return hasGranted;
    }

    public void onPermissionGranted() {
        // Opens the album/camera sheet; the choice comes back through onClick(int).
        ActionSheet.showSheet(this, this, null);
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 marks an album result in onActivityResult.
        startActivityForResult(intent, 2);
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the camera gets a content URI from the FileProvider authority with read
        // permission granted; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.evvalin.skip.fileProvider", cameraSavePath);//7.0以上调用方式，不然失败
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 1 marks a camera result in onActivityResult.
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            String path;
            // On API 24+ the URI holds a content path, so the file path is taken from
            // cameraSavePath itself; below, the file URI's encoded path is the file path.
            if (Build.VERSION.SDK_INT >= 24) {
                path = String.valueOf(cameraSavePath);
            } else {
                path = uri.getEncodedPath();
            }
            Log.d("拍照返回图片路径:", path);
            updateFile(new File(Objects.requireNonNull(path)));
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The album returns a content URI in data, which is turned into a file path before
            // upload.
            String path = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            updateFile(new File(path));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path and URI lets a recreated activity find the photo the camera wrote.
        outState.putString("camera_save_path", cameraSavePath != null ? cameraSavePath.getPath() : null);
        outState.putParcelable("camera_uri", uri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restored values overwrite the ones set during setup, so the result is read from the file
        // the camera actually received.
        super.onRestoreInstanceState(savedInstanceState);
        String savedPath = savedInstanceState.getString("camera_save_path");
        if (savedPath != null) {
            cameraSavePath = new File(savedPath);
        }
        uri = savedInstanceState.getParcelable("camera_uri");
    }

    @Override
    public void onClick(int id) {
        // 100 opens the album and 200 the camera; any other id is ignored.
        switch (id) {
            case 100: // album
                goPhotoAlbum();
                break;
            case 200: // camera
                goCamera();
                break;
            default:
        }
    }

    private void updateFile(File file) {
        // The loading indicator is hidden again by uploadImageSuccess or showError.
        showProgress();
        mPresenter.uploadTeamHeaderImgRequest(file);
    }
}
