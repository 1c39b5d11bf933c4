/*
 * Deprecated course home screen. It shows a banner of two local images, the user's total skip
 * count, minutes and kcal from the presenter, and the user's course list fetched directly from
 * HttpServerImpl. Tapping a course opens its plan screen and remembers its id. When the list is
 * reloaded after a "trainingSuc", "paySuc" or "again" event, a "skipStatusRefresh" event is posted
 * if that course is still in the list. The add-course and jump buttons only post "selectFind" and
 * "selectJump" events.
 */
package com.evvalin.skip.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.TestDataBO;
import com.evvalin.skip.ui.course.activity.NewCoursePlanActivity;
import com.evvalin.skip.ui.course.adapter.HomeCourseAdapter;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.contract.CourseMainContract;
import com.evvalin.skip.ui.course.presenter.CourseMainPresenter;
import com.evvalin.skip.utils.GlideImageLoader;
import com.evvalin.skip.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated public class CourseMainFragment extends BaseFragment<CourseMainPresenter> implements CourseMainContract.View {
    
    @BindView(R.id.recycleView) RecyclerView recycleView;
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.tv_add_course) TextView tvAddCourse;
    @BindView(R.id.tv_all_count) TextView tvAllCount;
    @BindView(R.id.tv_all_time) TextView tvAllTime;
    @BindView(R.id.tv_all_kcal) TextView tvAllKcal;
    @BindView(R.id.ll_skip_none_data) LinearLayout llSkipNoneData;
    @BindView(R.id.ll_skip_data) LinearLayout llSkipData;
    @BindView(R.id.ll_none_course) LinearLayout llNoneCourse;
    @BindView(R.id.btn_jump) Button btnJump;
    Unbinder unbinder;
    
    private HomeCourseAdapter adapter;
    private boolean isLoading = false;
    /**
     * Id of the course last opened from the list, 0 until the first tap; refreshPlanStatus
     * compares the reloaded courses against it.
     */
    private int curSkipCourseId;
    Unbinder unbinder1;
    
    public static CourseMainFragment newInstance(Bundle args) {
        CourseMainFragment fragment = new CourseMainFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    
    @Override protected void initPresenter() {
        mPresenter = new CourseMainPresenter(new RetrofitHelper());
    }
    
    @Override protected void initEventAndData() {
        // Starts the summary request, which is answered through setMainData or showError.
        mPresenter.getMainData();
        isLoading = true;
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.pic_home_1);
        images.add(R.mipmap.pic_home_2);
        banner
            .setImageLoader(new GlideImageLoader()).setImages(images).start();
        adapter = new HomeCourseAdapter(mContext);
        recycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.transparent)
                .build());
        
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        // Nested scrolling is turned off so an enclosing scrolling container drives the list
        // instead of the list scrolling on its own.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to SkipCourse. Its id is stored after the activity starts so a
                // later reload knows which course status to refresh.
                SkipCourse skipCourse = (SkipCourse) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), NewCoursePlanActivity.class);
                intent.putExtra("skipCourse", skipCourse);
                startActivity(intent);
                curSkipCourseId = skipCourse.getId();
            }
        });
        getCourseList();
    }
    
    @Override protected int getLayoutId() {
        return R.layout.fragment_course_main;
    }
    
    @Override protected String getLogTag() {
        return "CourseMainFragment %s";
    }
    
    @Override public void showProgress() {
    
    }
    
    @Override public void hideProgress() {
    
    }
    
    @Override public void showError(String msg) {
        isLoading = false;
        ToastUtil.show(msg);
    }
    
    @Override public void showError(int msg) {
    
    }
    
    /**
     * The figures are shown as plain numbers. The data block appears only when the total skip
     * count is above zero; otherwise the empty-state block replaces it. For example, a count of 0
     * shows the empty-state layout even when minutes or kcal are non-zero.
     */
    @Override public void setMainData(TestDataBO bo) {
        isLoading = false;
        tvAllCount.setText(bo.getSkipTotalNum() + "");
        tvAllTime.setText(bo.getTotalMinute() + "");
        tvAllKcal.setText(bo.getTotalKcal() + "");
        if (bo.getSkipTotalNum() > 0) {
            llSkipNoneData.setVisibility(View.GONE);
            llSkipData.setVisibility(View.VISIBLE);
        } else {
            llSkipNoneData.setVisibility(View.VISIBLE);
            llSkipData.setVisibility(View.GONE);
        }
        
    }
    
    private void refreshData() {
        getCourseList();
    }
    
    private void getCourseList() {
        // Uses the logged-in user's id from App.userBO, so that object must be set before this
        // runs; the first argument is fixed at 1.
        HttpServerImpl.getUserSkipCourseList(1, App.userBO.getId())
            .subscribe(new HttpResultSubscriber<List<SkipCourse>>() {
                @Override public void onSuccess(List<SkipCourse> response) {
                    // setNewData replaces the adapter's whole list, and the no-course hint is
                    // shown when that list ends up empty.
                    adapter.setNewData(response);
                    if (adapter.getData().size() > 0) {
                        llNoneCourse.setVisibility(View.GONE);
                    } else {
                        llNoneCourse.setVisibility(View.VISIBLE);
                    }
                    refreshPlanStatus();
                }
                
                @Override public void onFiled(String message) {
                    showToast(message);
                }
            });
    }
    
    /**
     * Posts at most one event, because the loop stops at the first course whose id equals
     * curSkipCourseId. Nothing is posted if the remembered course is no longer listed.
     */
    private void refreshPlanStatus() {
        if (adapter.getData() != null) {
            for (SkipCourse course : adapter.getData()) {
                if (course.getId() == curSkipCourseId) {
                    EventBus.getDefault().post(new PageRefreshEvent("skipStatusRefresh",curSkipCourseId));
                    break;
                }
            }
        }
    }
    
    /**
     * Runs on the main thread because it reloads the adapter and views; any other event key is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onPageRefresh(PageRefreshEvent event) {
        if ("trainingSuc".equals(event.getKey()) || "paySuc".equals(event.getKey()) || "again".equals(event.getKey())) {
            refreshData();
        }
    }
    
    /**
     * Both buttons only post an event, and changing screens is left to whichever subscriber
     * handles "selectFind" or "selectJump".
     */
    @OnClick({R.id.tv_add_course, R.id.btn_jump}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_course:
                EventBus.getDefault().post(new PageRefreshEvent("selectFind"));
                break;
            case R.id.btn_jump:
                EventBus.getDefault().post(new PageRefreshEvent("selectJump"));
                break;
        }
    }
}
