/*
 * Shows a paged, pull-to-refresh list of skip courses and opens a course's plan or introduction
 * screen on tap. The presenter fetches each page and answers through setCourseList. The cleanData
 * flag tells that callback whether to replace the list or append to it; refresh, load-more and the
 * fragment becoming visible each set it just before calling requestData. The adapter is built over
 * mSkipCourses, and the code changes that list in place and then calls notifyDataSetChanged.
 */
package com.evvalin.skip.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.course.activity.CourseIntroductionActivity;
import com.evvalin.skip.ui.course.activity.NewCoursePlanActivity;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.contract.CourseContract;
import com.evvalin.skip.ui.course.presenter.CoursePresenter;
import com.evvalin.skip.ui.train.adapter.CourseImageAdapter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CourseListFragment extends BaseFragment<CoursePresenter> implements CourseContract.View {
    
    @BindView(R.id.course_refresh)
    SmartRefreshLayout course_refresh;
    @BindView(R.id.course_rcy)
    RecyclerView course_rcy;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private List<SkipCourse> mSkipCourses;
    private CourseImageAdapter mCourseImageAdapter;
    /**
     * Starts true so the first response replaces the empty list; it is read when the response
     * arrives, not when the request is sent.
     */
    private boolean cleanData=true;
    public static CourseListFragment newInstance(Bundle args) {
        CourseListFragment fragment = new CourseListFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    
    @Override protected void initPresenter() {
        this.mPresenter = new CoursePresenter();
    }
    
    @Override protected String getLogTag() {
        return getClass().getSimpleName();
    }
    
    @Override protected void initEventAndData() {
        this.title_tv.setText("添加课程");
        this.mSkipCourses = new ArrayList<>();
        this.mCourseImageAdapter = new CourseImageAdapter(this.mSkipCourses);
        this.course_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        this.course_rcy.setAdapter(this.mCourseImageAdapter);
        // The tapped course's isBuy value picks the screen: 1 opens NewCoursePlanActivity and any
        // other value opens CourseIntroductionActivity. The tapped SkipCourse is passed as the
        // "skipCourse" extra.
        this.mCourseImageAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(),
                mSkipCourses.get(position).getIsBuy() == 1 ? NewCoursePlanActivity.class : CourseIntroductionActivity.class).putExtra("skipCourse", mSkipCourses.get(position))));
        // Load-more is switched on here, and setCourseList turns it back on after each full
        // refresh by calling setNoMoreData(false).
        this.course_refresh.setEnableLoadMore(true);
        this.course_refresh.setOnRefreshLoadMoreListener(
            new OnRefreshLoadMoreListener() {
                @Override public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                    cleanData=false;
                    requestData();
                }
    
                @Override public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                    cleanData=true;
                    requestData();
                }
            });
    }
    
    @OnClick(R.id.iv_back) public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            this._mActivity.onBackPressedSupport();
        }
    }
    private void requestData() {
        // The second argument is true when there are no arguments or the "isMyJoin" key is absent;
        // only an explicit false stored under that key sends false.
        this.mPresenter.getCourseList(cleanData,getArguments() == null || getArguments().getBoolean("isMyJoin", true));
    }
    
    @Override public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the first page every time the fragment becomes visible.
        cleanData=true;
        requestData();
    }
    
    /**
     * With cleanData set, the list is replaced, even by an empty result, the refresh indicator
     * stops and the no-more-data state is reset. Otherwise a non-empty page is appended, while an
     * empty page marks the end of the data and shows a toast.
     */
    @Override public void setCourseList(List<SkipCourse> skipCourses) {
        if (cleanData){
            mSkipCourses.clear();
            mSkipCourses.addAll(skipCourses);
            this.mCourseImageAdapter.notifyDataSetChanged();
            course_refresh.finishRefresh();
            course_refresh.setNoMoreData(false);
        }else {
            if (CommUtil.notEmpty(skipCourses)){
                mSkipCourses.addAll(skipCourses);
                this.mCourseImageAdapter.notifyDataSetChanged();
                course_refresh.finishLoadMore();
            }else {
                course_refresh.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }
    }
    
    @Override public void setCourseStageList(List<ResSkipCourseStage> resSkipCourseStageList) {
    
    }
    
    @Override public void setCourseStudyAgain(String wx) {
    
    }
    
    @Override public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }
    
    @Override public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }
    
    /**
     * Closes the loading dialog and passes the refresh layout to
     * ProjectUtil.finishRefreshOrLoadMore, so the list indicator does not keep spinning after a
     * failed request.
     */
    @Override public void showError(String msg) {
        hideProgress();
        showToast(msg);
        ProjectUtil.finishRefreshOrLoadMore(course_refresh);
    }
    
    @Override public void showError(int msg) {
    
    }
    
    @Override protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }
}
