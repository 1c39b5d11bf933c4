/*
 * Shows a full-screen dialog that slides up from the bottom, where the user picks a site area and
 * then one of that area's match points. The area list comes from the fragment arguments. The
 * points are fetched by the host activity: requestData asks the host to load points for an area
 * id, and the host answers by calling setAddressData, which replaces the point list. Tapping the
 * area label opens or closes an area panel whose height showAnim animates; picking an area closes
 * the panel and reloads the points. Picking a point, or tapping the apply button, reports through
 * ItemClickCallback and then dismisses the dialog.
 */
package com.evvalin.skip.ui.competition.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.common.fragment.DialogFragmentFix;
import com.evvalin.skip.ui.competition.adapter.GameAddressAdapter;
import com.evvalin.skip.ui.competition.adapter.StageAddressAreaAdapter;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.utils.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseGameAddressDialogFragment extends DialogFragmentFix {
    private static final String GAME_ADDRESS_DATA = "GAME_ADDRESS_DATA";

    /**
     * The tag that show passes to the fragment manager along with this dialog.
     */
    private static final String FRAGMENT_TAG = ChooseGameAddressDialogFragment.class.getName();
    private ItemClickCallback mItemClickCallback;
    private Activity activity;
    private GameAddressAdapter mGameAddressAdapter;
    private List<SiteListBean> mSignUpRecords;
    private ConstraintLayout mSearch_area_result_cs;
    /**
     * Updated by showAnim, so each tap on the area label reverses the panel's current state.
     */
    private boolean isShowAddressChoose;//地址选择弹出框是否已弹出
    /**
     * Index into mSignUpRecords of the area shown when the dialog opens; it is never assigned
     * here, so it stays 0 and the first area is used.
     */
    private int selectPos;

    public static void show(List<SiteListBean> allAddressBeans, FragmentManager fm, ItemClickCallback mItemClickCallback) {
        instance(allAddressBeans, mItemClickCallback).show(fm, FRAGMENT_TAG);
    }

    /**
     * The list is cast to Serializable, so the runtime list type must implement it or a
     * ClassCastException follows. A null callback is skipped, which leaves the new dialog with no
     * callback.
     */
    public static ChooseGameAddressDialogFragment instance(List<SiteListBean> allAddressBeans, ItemClickCallback mItemClickCallback) {
        ChooseGameAddressDialogFragment dialogFragment = new ChooseGameAddressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GAME_ADDRESS_DATA, (Serializable) allAddressBeans);
        dialogFragment.setArguments(bundle);
        if (mItemClickCallback != null) {
            dialogFragment.setItemClickCallback(mItemClickCallback);
        }
        return dialogFragment;
    }

    public void setItemClickCallback(ItemClickCallback mItemClickCallback) {
        this.mItemClickCallback = mItemClickCallback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.fragment_choose_game_address_dialog);
        Window dialogWindow = mDialog.getWindow();
        // Zero padding plus MATCH_PARENT width and height let the layout cover the whole screen
        // over the transparent decor background.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.comlib_anim_from_bottom_to_top);
        // An empty area list makes the get(selectPos) call below throw, so at least one area is
        // required.
        mSignUpRecords = (List<SiteListBean>) getArguments().getSerializable(GAME_ADDRESS_DATA);
        TextView apply_for_match_point_text = mDialog.findViewById(R.id.apply_for_match_point_text);
        // This host does not offer the apply-for-match-point action, so the button is hidden for
        // it.
        if (activity instanceof AddOrModifyGamerActivity) {//添加或者编辑赛事报名人员
            apply_for_match_point_text.setVisibility(View.GONE);
        }
        mDialog.findViewById(R.id.apply_for_match_point_text).setOnClickListener(v -> {
            if (mItemClickCallback != null) {
                mItemClickCallback.clickOnApplyMatchPoint();
            }
            this.dismiss();
        });
        TextView filter_by_address = mDialog.findViewById(R.id.filter_by_address);
        //区域地址选择弹出框跟布局
        mSearch_area_result_cs = mDialog.findViewById(R.id.search_area_result_cs);
        RecyclerView search_area_result_rcy = mDialog.findViewById(R.id.search_area_result_rcy);
        search_area_result_rcy.setLayoutManager(new LinearLayoutManager(activity));
        StageAddressAreaAdapter stageAddressAreaAdapter = new StageAddressAreaAdapter(mSignUpRecords);
        stageAddressAreaAdapter.bindToRecyclerView(search_area_result_rcy);
        // Picking an area updates the label, collapses the panel and asks the host for that area's
        // points; the host's reply arrives later through setAddressData.
        stageAddressAreaAdapter.setOnItemClickListener((adapter, view, position) -> {
            SiteListBean siteListBean = (SiteListBean) adapter.getData().get(position);
            int address_id = siteListBean.getId();
            filter_by_address.setText(siteListBean.getName());
            showAnim(false);
            requestData(address_id);//获得该地址信息对应的赛点
        });
        SiteListBean siteListBean = mSignUpRecords.get(selectPos);
        filter_by_address.setText(siteListBean.getName());
        filter_by_address.setOnClickListener(v -> {
            showAnim(!isShowAddressChoose);
        });
        List<SiteListBean> mallcompetitionSite = new ArrayList<>();
        // The point list starts empty and is filled only when the host calls setAddressData.
        mGameAddressAdapter = new GameAddressAdapter(mallcompetitionSite);
        RecyclerView address_rcy = mDialog.findViewById(R.id.address_rcy);
        address_rcy.setLayoutManager(new LinearLayoutManager(activity));
        address_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.color_F4F4F4)
                .build());
        address_rcy.setAdapter(mGameAddressAdapter);
        //请求对应地点的赛点信息
        mGameAddressAdapter.bindToRecyclerView(address_rcy);
        // Points for the first area are requested right away. Until the host replies, the
        // empty-record view is shown.
        requestData(siteListBean.getId());
        mGameAddressAdapter.setEmptyView(R.layout.layout_no_datas_record);
        mGameAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            SiteListBean item = (SiteListBean) adapter.getData().get(position);
            if (mItemClickCallback != null) {
                mItemClickCallback.onItemClick(item);
            }
            this.dismiss();
        });
        return mDialog;
    }

    /**
     * Only the two known host activity types are served. With any other host no request is made,
     * so the point list stays empty.
     */
    private void requestData(int address_id) {
        if (activity != null) {
            if (activity instanceof EditSignUpInfoMainActivity) {
                ((EditSignUpInfoMainActivity) activity).requestSiteAreaAddress(address_id);
            } else if (activity instanceof AddOrModifyGamerActivity) {
                ((AddOrModifyGamerActivity) activity).requestSiteAreaAddress(address_id);
            }
        }
    }

    /**
     * Data that arrives before onCreateDialog has built the adapter is dropped.
     */
    public void setAddressData(List<SiteListBean> data) {
        if (mGameAddressAdapter != null) {
            mGameAddressAdapter.setNewData(data);
        }
    }

    private void showAnim(boolean isShowAddressChoose) {
        this.isShowAddressChoose = isShowAddressChoose;
        // Panel height in dp is (area count + 1) * 35, capped at 210. For example, 3 areas give
        // 140 dp, and 6 areas give 245, which is capped to 210. An empty list still gives 35.
        int itemNum = (mSignUpRecords.size()) * 35 + 35;
        if (itemNum < 30) {
            itemNum = 100;
        } else if (itemNum > 210) {
            itemNum = 210;
        }
        int end = (int) ViewUtil.dip2px(activity, itemNum);
        int top = (int) ViewUtil.dip2px(activity, 90);
        ValueAnimator valueAnimator;
        if (isShowAddressChoose) {
            // The animation always runs between 0 and the full height, whatever height the panel
            // has at that moment.
            valueAnimator = ValueAnimator.ofInt(0, end);
        } else {
            valueAnimator = ValueAnimator.ofInt(end, 0);
        }
        valueAnimator.setDuration(300);
        valueAnimator.setStartDelay(100);
        valueAnimator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSearch_area_result_cs.getLayoutParams();
            params.height = currentValue;
            // The 90 dp top margin is set again on every frame, together with the height.
            params.topMargin = top;
            // Changing the LayoutParams has no visible effect until a new layout pass is
            // requested.
            mSearch_area_result_cs.requestLayout();
        });
        valueAnimator.start();
    }

    /**
     * Implemented by the caller: onItemClick receives the chosen match point, and
     * clickOnApplyMatchPoint reports the apply button. Both run just before the dialog is
     * dismissed.
     */
    public interface ItemClickCallback {
        void onItemClick(SiteListBean siteListBean);

        void clickOnApplyMatchPoint();
    }

}
