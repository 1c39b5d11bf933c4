/*
 * Home summary screen built from one user-home request. It shows the nickname, last use time,
 * consecutive days, totals and change-since-last figures for skip count, time and kcal, and up to
 * three courses. There is no presenter: getTopData calls HttpServerImpl directly on start and
 * again when a "refresh" or "refreshUser" event arrives. Course rows are built from three parallel
 * string lists in the response, and a row's look button opens KeChengDetailsActivity with that
 * course's id.
 */
package com.evvalin.skip.ui.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.TestDetailsBO;
import com.evvalin.skip.ui.course.adapter.HomeCourseAdapter2;
import com.evvalin.skip.ui.course.bean.UserHomeResult;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseMainFragment2 extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_constant_days)
    TextView tvConstantDays;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_all_kcal)
    TextView tvAllKcal;
    @BindView(R.id.ll_none_course)
    LinearLayout llNoneCourse;
    @BindView(R.id.btn_jump)
    Button btnJump;
    @BindView(R.id.ll_top_data)
    LinearLayout llTopData;
    @BindView(R.id.tv_top_none)
    TextView tvTopNone;
    Unbinder unbinder;

    @BindView(R.id.iv_all_count)
    ImageView ivAllCount;
    @BindView(R.id.iv_all_time)
    ImageView ivAllTime;
    @BindView(R.id.iv_all_kcal)
    ImageView ivAllKcal;
    @BindView(R.id.tv_than_all_count)
    TextView tvThanAllCount;
    @BindView(R.id.tv_than_all_time)
    TextView tvThanAllTime;
    @BindView(R.id.tv_than_all_kcal)
    TextView tvThanAllKcal;
    Unbinder unbinder1;

    private HomeCourseAdapter2 adapter;
    private boolean isLoading = false;
    private int curSkipCourseId;

    public static CourseMainFragment2 newInstance(Bundle args) {
        CourseMainFragment2 fragment = new CourseMainFragment2();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_main2;
    }

    /**
     * No presenter is created; all data comes from getTopData.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        getTopData();
        isLoading = true;
        adapter = new HomeCourseAdapter2(mContext);
        recycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.transparent)
                .build());

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);
        // Child clicks are caught by a touch listener on the RecyclerView. Only the tv_look view
        // reacts, and it passes the row's course id under the "id" key.
        recycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_look) {
                    TestDetailsBO.PlanListBean planListBean = (TestDetailsBO.PlanListBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", planListBean.getId());
                    gotoActivity(KeChengDetailsActivity.class, bundle, false);
                }
            }
        });
    }

    @Override
    protected String getLogTag() {
        return "CourseMainFragment2 %s";
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(String msg) {
        isLoading = false;
        ToastUtil.show(msg);
    }

    @Override
    public void showError(int msg) {

    }

    private void getTopData() {
        HttpServerImpl.getUserHomeResult()
                .subscribe(new HttpResultSubscriber<UserHomeResult>() {
                    @Override
                    public void onSuccess(UserHomeResult user) {
                        tvName.setText(user.getNickName());
                        tvLastTime.setText(user.getLastUseTime());
                        // Days below 10 get a leading zero, so 7 shows as "07" and 12 as "12".
                        tvConstantDays.setText(user.getHoldOnDay() < 10 ? "0" + user.getHoldOnDay() : user.getHoldOnDay() + "");
                        // The skip figures and the switch to the data layout happen only when the
                        // response carries skip data; otherwise these views keep their current
                        // text and visibility.
                        if (user.getUserSkipData() != null) {
                            // Counts above 10000 are shown in units of 10000 with one decimal and
                            // the 万 suffix: 12345 / 10000 = 1.2345, which shows as "1.2万". A count
                            // of exactly 10000 is still shown in full.
                            if (user.getUserSkipData().getSkipNum() > 10000) {
                                float num = user.getUserSkipData().getSkipNum() / (float) 10000;
                                tvAllCount.setText(String.format("%.1f", num) + "万");
                            } else {
                                tvAllCount.setText(user.getUserSkipData().getSkipNum() + "");
                            }

                            // The total time and the change in time are both divided by 60 before
                            // display.
                            tvAllTime.setText(user.getUserSkipData().getSkipTime() / 60 + "");
                            tvAllKcal.setText(user.getUserSkipData().getKcal() + "");

                            tvThanAllCount.setText(user.getUserSkipData().getLastSkipNumChange() + "");
                            tvThanAllTime.setText(user.getUserSkipData().getLastSkipTimeChange() / 60 + "");
                            tvThanAllKcal.setText(user.getUserSkipData().getLastKcalChange() + "");
                            if (user.getUserSkipData() != null) {
                                llTopData.setVisibility(View.VISIBLE);
                                tvTopNone.setVisibility(View.GONE);
                            } else {
                                llTopData.setVisibility(View.GONE);
                                tvTopNone.setVisibility(View.VISIBLE);
                            }
                        }


                        // Rows are built by reading three lists at the same index. Ids and lengths
                        // are parsed as integers, and the first five characters are cut from each
                        // title, so "ABCDEWarm-up" becomes "Warm-up". The id list sets the row
                        // count, so the title and length lists must be at least as long, and every
                        // title must have at least five characters, or this throws.
                        List<TestDetailsBO.PlanListBean> plansBeans = new ArrayList<>();
                        if (user.getCourseInfoIdList() != null) {
                            for (int i = 0; i < user.getCourseInfoIdList().size(); i++) {
                                TestDetailsBO.PlanListBean planListBean = new TestDetailsBO.PlanListBean();
                                planListBean.setId(Integer.parseInt(user.getCourseInfoIdList().get(i)));
                                planListBean.setVideoTitle(user.getCourseInfoTitleList().get(i).substring(5));
                                planListBean.setTrainLength(Integer.parseInt(user.getCourseVideoLengthList().get(i)));
                                plansBeans.add(planListBean);
                            }
                        }
                        // At most three rows are shown; with five built rows, only indexes 0 to 2
                        // reach the adapter.
                        if (plansBeans.size() > 3) {
                            adapter.setNewData(plansBeans.subList(0, 3));
                        } else {
                            adapter.setNewData(plansBeans);
                        }

                        // The no-course hint depends on what the adapter actually holds after
                        // setNewData.
                        if (adapter.getData().size() > 0) {
                            llNoneCourse.setVisibility(View.GONE);
                        } else {
                            llNoneCourse.setVisibility(View.VISIBLE);
                        }

                    }

                    // A failure only shows a toast, and the views keep whatever the last
                    // successful load put there.
                    @Override
                    public void onFiled(String message) {
                        ToastUtil.show(message);
                    }
                });

    }


    /**
     * Either key reloads the whole summary, including the course rows; any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent event) {
        if ("refresh".equals(event.getKey()) || "refreshUser".equals(event.getKey())) {
            getTopData();
        }
    }

    /**
     * The button only posts "selectJump", and the screen change is left to whichever subscriber
     * handles that event.
     */
    @OnClick({R.id.btn_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_jump:
                EventBus.getDefault().post(new PageRefreshEvent("selectJump"));
                break;
        }
    }
}
