/*
 * Shows the profile tab. Each time the tab becomes visible it starts a loading indicator and asks
 * MinePresenter for three things: the user profile, the device data and the unread message count.
 * The presenter answers through the MineContract.View callbacks below, and each callback stops the
 * indicator and fills in the bound views. Every click on the bound rows goes through viewClick,
 * which opens another screen, opens a dialog or passes the action to the presenter. The
 * online-device label comes from the live BLE connection, not from presenter data. EventBus events
 * for connection changes and for the "refreshUser" key refresh parts of the screen. Each profile
 * response replaces App.userBO, so any code that reads it afterwards sees the latest profile.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.common.fragment.ShareChannelDialogFragment;
import com.evvalin.skip.common.fragment.TipDialogFragment;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.DeviceBO;
import com.evvalin.skip.pojo.po.DeviceLinkBO;
import com.evvalin.skip.pojo.po.ShareBO;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.activity.MainActivity;
import com.evvalin.skip.ui.course.activity.CourseListActivity;
import com.evvalin.skip.ui.devicemanager.DeviceManagerActivity;
import com.evvalin.skip.ui.heavy.activity.CookActivity;
import com.evvalin.skip.ui.login.activity.LoginActivity;
import com.evvalin.skip.ui.mine.activity.DeviceInfoActivity;
import com.evvalin.skip.ui.mine.activity.MessageTotalActivity;
import com.evvalin.skip.ui.mine.activity.MineMainActivity;
import com.evvalin.skip.ui.mine.activity.MyCollectActivity;
import com.evvalin.skip.ui.mine.activity.MyTeamActivity;
import com.evvalin.skip.ui.mine.contract.MineContract;
import com.evvalin.skip.ui.mine.presenter.MinePresenter;
import com.evvalin.skip.ui.shop.ui.OrderListMainActivity;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PrefUtils;
import com.evvalin.skip.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我的
 */
public class TabMineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    /**
     * CheckedTextView does not toggle itself when clicked. Its checked state changes only when
     * getUserInfo applies a new profile.
     */
    @BindView(R.id.mine_to_push_sw)
    CheckedTextView mine_to_push_sw;


    @BindView(R.id.user_head_img)
    CircleImageView user_head_img;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.connect_num)
    TextView connect_num;
    @BindView(R.id.logout_btn)
    Button logout_btn;
    @BindView(R.id.notice_iv)
    TextView notice_iv;
    @BindView(R.id.add_device)
    TextView add_device;
    @BindView(R.id.mine_to_fan)
    TextView mine_to_fan;



    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null even though no arguments
     * are set.
     */
    public static TabMineFragment newInstance() {
        TabMineFragment fragement = new TabMineFragment();
        Bundle bundle = new Bundle();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    /**
     * Nothing is loaded here. Data is requested in onSupportVisible instead, so it is reloaded
     * every time the tab is shown.
     */
    @Override
    protected void initEventAndData() {
    }

    /**
     * requestData calls through mPresenter, so it must be set before the fragment first becomes
     * visible.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new MinePresenter();
    }


    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Runs each time this tab becomes visible, not only on first creation. Coming back to the tab
     * therefore reloads the profile, device and message data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requestData();
    }

    /**
     * One loading indicator covers three requests. Each of the three result callbacks calls
     * hideProgress, so the indicator stops when the first response arrives, not when all three are
     * done.
     */
    private void requestData() {
        //获取用户信息
        showProgress();
        mPresenter.getUserInfo();
        mPresenter.getDeviceData();
        mPresenter.getNoReadMessageCount();
    }


    @OnClick({R.id.logout_btn, R.id.mine_orders,R.id.mine_curriculum,
            R.id.mine_team, R.id.mine_to_family, R.id.mine_to_address, R.id.mine_to_invite,
            R.id.mine_to_collection, R.id.mine_to_device, R.id.mine_to_setting, R.id.mine_to_help,
            R.id.mine_to_update, R.id.mine_to_push_sw, R.id.user_head_img,
            R.id.add_device,R.id.to_notice,R.id.mine_to_fan})
    @SingleClick
    public void viewClick(View v) {
        // Several rows open MineMainActivity and differ only in the "arg_mode" extra, which that
        // activity reads to decide what to show. The values passed here must match what it
        // expects.
        switch (v.getId()) {
            case R.id.mine_orders://订单
                OrderListMainActivity.start(mContext);
                break;
            case R.id.mine_curriculum://课程
                CourseListActivity.start(getContext(),true);
                break;
            case R.id.mine_team://团队
                MyTeamActivity.start(getContext());
                break;
            case R.id.mine_to_family://家庭档案
                Intent editIntent = new Intent();
                editIntent.putExtra("arg_mode", 4);
                editIntent.setClass(_mActivity, MineMainActivity.class);
                startActivity(editIntent);
                break;
            case R.id.mine_to_address://地址管理
                Intent addressIntent = new Intent();
                addressIntent.putExtra("arg_mode", 3);
                addressIntent.setClass(_mActivity, MineMainActivity.class);
                startActivity(addressIntent);
                break;
            case R.id.mine_to_invite://邀请好友
                showShareDialog();
                break;
            case R.id.mine_to_collection://我的收藏
                gotoActivity(MyCollectActivity.class, false);
                break;
            case R.id.mine_to_device://绑定设备
                Intent binddevice = new Intent();
                binddevice.setClass(_mActivity, DeviceInfoActivity.class);
                startActivity(binddevice);
                break;
            case R.id.mine_to_setting://设置
                Intent setting = new Intent();
                setting.putExtra("arg_mode", 2);
                setting.setClass(_mActivity, MineMainActivity.class);
                startActivity(setting);
                break;
            case R.id.mine_to_help://帮助中心
                Intent help = new Intent();
                help.putExtra("arg_mode", 1);
                help.setClass(_mActivity, MineMainActivity.class);
                startActivity(help);
                break;
            case R.id.mine_to_update://版本更新
                // The update check is handed to the host activity. If the fragment sits in any
                // activity other than MainActivity, the click does nothing.
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).checkUpdate(true);
                }
                break;
            case R.id.logout_btn://退出登录
                showExitDialog();
                break;
            case R.id.mine_to_push_sw:
                // The switch's checked state is not changed here; only getUserInfo sets it.
                mPresenter.isPushDay();
                break;
            case R.id.user_head_img:
                Intent userinfo = new Intent();
                userinfo.putExtra("arg_mode", 11);
                userinfo.setClass(mContext, MineMainActivity.class);
                startActivity(userinfo);
                break;
            case R.id.add_device://添加设备
                gotoActivity(DeviceManagerActivity.class,false);
                break;
            case R.id.to_notice://消息中心
                gotoActivity(MessageTotalActivity.class,false);
                break;
            case R.id.mine_to_fan://粉丝
                startActivity(new Intent(getContext(), CookActivity.class));
                break;
        }
    }

    /**
     * Stores the profile globally before updating the views. The switch is checked when
     * getIsDayPush() is non-zero. A value of 0 gives push = true and setChecked(false); a value of
     * 1 gives push = false and setChecked(true).
     */
    @Override
    public void getUserInfo(UserBO data) {
        hideProgress();
        App.userBO = data;
        user_name.setText(data.getNickName());
        Glide.with(getActivity()).load(data.getImage()).into(user_head_img);
        boolean push = App.userBO.getIsDayPush() == 0;
        mine_to_push_sw.setChecked(!push);
    }

    //展示分享
    private void showShareDialog() {
        // The channel type chosen in the dialog is passed unchanged to the presenter's shareWx.
        ShareChannelDialogFragment.show(getChildFragmentManager(), new ShareChannelDialogFragment.OnItemClickCallback() {
            @Override
            public void selectItem(int type) {
                mPresenter.shareWx(type);
            }
        });
    }

    private void showExitDialog() {
        // The logout steps run in the cancelClick callback and confirmClick is empty. Which dialog
        // button logs the user out therefore depends on how TipDialogFragment maps its buttons to
        // these two callbacks.
        TipDialogFragment.show("提示", getString(R.string.is_exit_account), getString(R.string.exit_account), getString(R.string.cancel), getChildFragmentManager(), new TipDialogFragment.BtnClickCallback() {
            @Override
            public void confirmClick() {

            }

            @Override
            public void cancelClick() {
                // The token is overwritten with an empty string rather than removed, while the
                // stored password is removed outright.
                PrefUtils.setPrefString(mContext, "pref_key_token", "");
                App.spUtils.remove("pref_key_password");

                //跳转登录界面
                Intent intent = new Intent(_mActivity, LoginActivity.class);
                intent.putExtra("arg_mode", 1);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // pressing back on the login screen cannot return to the logged-in screens.
                // finish() also closes the host activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                _mActivity.startActivity(intent);
                _mActivity.finish();
            }
        });
    }

    @Override
    public void getLinkDevice(List<DeviceBO> infoBeanList) {
        hideProgress();
    }

    /**
     * The DeviceLinkBO payload is not read. The online count is taken from the BLE SDK's current
     * connection state instead.
     */
    @Override
    public void getDeviceData(DeviceLinkBO data) {
        hideProgress();
        checkDeviceData();
    }

    /**
     * The badge shows for any count above zero. A count of zero or below hides it with GONE, so it
     * takes no layout space.
     */
    @Override
    public void getUnReadNoticeCountData(int data) {
        hideProgress();
        if (data>0){
            notice_iv .setVisibility(View.VISIBLE);
        }else {
            notice_iv .setVisibility(View.GONE);
        }

    }

    /**
     * Passes the share payload and channel type to ShareUtils.shareApp, then records the share
     * with addShare using the same channel type.
     */
    @Override
    public void getShareToWechat(ShareBO data, int type) {
        hideProgress();
        ShareUtils.shareApp(type, data);
        ShareUtils.addShare(0, 5, type);
    }




    /**
     * At most one device is ever reported online. The label reads 1 when the BLE SDK reports a
     * connection and 0 otherwise, however many devices are bound.
     */
    private void checkDeviceData() {
        //检查蓝牙连接状态
        boolean isConnect = MyBleSdk.getInstance().isConnected();
        if (isConnect) {
            connect_num.setText("当前在线设备:1");
        } else {
            connect_num.setText("当前在线设备:0");
        }
    }

    /**
     * Returning true marks the back press as handled, so the default back handling does not pop
     * this fragment. Inside MainActivity the press is passed to moveToStack; in any other host it
     * is simply swallowed.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (_mActivity instanceof MainActivity) {
            ((MainActivity) _mActivity).moveToStack();
        }
        return true;
    }

    //蓝牙连接状态的改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        if (event.getConnectStatus() == 3 ||
                event.getConnectStatus()== 4){
            checkDeviceData();
        }
    }


    //通知界面刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent event) {
        if ("refreshUser".equals(event.getKey())) {
            mPresenter.getUserInfo();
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

    /**
     * Errors given as a resource id are ignored. They show no message and do not stop the loading
     * indicator.
     */
    @Override
    public void showError(int text) {

    }

    /**
     * String errors are shown as a toast and stop the loading indicator that requestData started.
     */
    @Override
    public void showError(String text) {
        showToast(text);
        hideProgress();
    }
}
