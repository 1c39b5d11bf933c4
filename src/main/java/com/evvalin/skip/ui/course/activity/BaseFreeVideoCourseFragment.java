/*
 * Shows a refreshable, paged list of free video courses for one class id taken from the fragment
 * arguments, and opens a course's detail screen when a row is tapped. Pull-to-refresh, load-more
 * and each return to visibility call requestData, which asks the presenter for data. The presenter
 * answers through setFreeVideoCourseList or showError. The cleanData field ties a request to its
 * answer: true means the answer replaces the list, false means it is appended.
 */
package com.evvalin.skip.ui.course.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.KechengBO;
import com.evvalin.skip.ui.course.adapter.FreeCourseVideoAdapter;
import com.evvalin.skip.ui.course.contract.FreeVideoCourseContract;
import com.evvalin.skip.ui.course.presenter.FreeVideoCoursePresenter;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseFreeVideoCourseFragment extends BaseFragment<FreeVideoCoursePresenter> implements FreeVideoCourseContract.View {
    public static final String CLASS_ID = "CLASS_ID";

    /**
     * Stores classId under CLASS_ID in the arguments Bundle, which initEventAndData reads back; a
     * fragment built without these arguments has none to read.
     */
    public static BaseFreeVideoCourseFragment newInstance(String classId) {
        BaseFreeVideoCourseFragment fragment = new BaseFreeVideoCourseFragment();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    private FreeCourseVideoAdapter mFreeCourseVideoAdapter;

    /**
     * Written before every requestData call and read later, when the answer arrives. It starts
     * true so the first answer fills the empty list.
     */
    private boolean cleanData = true;

    private String mClassId;

    /**
     * The adapter is built on this same list object, and each change made to it below is followed
     * by notifyDataSetChanged.
     */
    private List<KechengBO> kechengBOS;

    @Override
    protected void initPresenter() {
        mPresenter = new FreeVideoCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_free_video_course;
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mClassId = getArguments().getString(CLASS_ID);
        kechengBOS = new ArrayList<>();
        MyHeaderView myHeaderView = new MyHeaderView(getContext());
        myHeaderView.useDefaultText();
        refresh_view.setRefreshHeader(myHeaderView);
        refresh_view.setRefreshFooter(new ClassicsFooter(getContext()));
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        mFreeCourseVideoAdapter = new FreeCourseVideoAdapter(kechengBOS);
        mFreeCourseVideoAdapter.bindToRecyclerView(rcy_view);
        // Refresh restarts from the first page and load-more continues. The flag is set before the
        // request because setFreeVideoCourseList reads it when the answer comes back.
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData = false;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData = true;
                requestData();
            }
        });
        // The tapped course's id is passed to KeChengDetailsActivity under the key "id".
        mFreeCourseVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            KechengBO bo = (KechengBO) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("id", bo.getId());
            gotoActivity(KeChengDetailsActivity.class, bundle, false);
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        cleanData = true;
        showProgress();
        requestData();

    }

    public void requestData() {
        // With no class id nothing is requested, so the indicator and any running refresh or
        // load-more are ended here instead of waiting for an answer that will not come.
        if (StringUtils.isNotEmpty(mClassId)) {
            mPresenter.getFreeVideCourseList(mClassId, cleanData);
        } else {
            hideProgress();
            ProjectUtil.finishRefreshOrLoadMore(refresh_view);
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
        ProjectUtil.finishRefreshOrLoadMore(refresh_view);
    }

    @Override
    public void setFreeVideoCourseList(List<KechengBO> list) {
        hideProgress();
        // Refresh case: old rows are cleared and the new page is put in, even when it is empty,
        // and setNoMoreData(false) lets load-more work again after an earlier end of data.
        // Example: 15 rows are shown, refresh returns 10, and the list ends with 10.
        if (cleanData) {
            if (CommUtil.notEmpty(kechengBOS)) {
                kechengBOS.clear();
            }
            if (CommUtil.notEmpty(list)) {
                kechengBOS.addAll(list);
            }
            mFreeCourseVideoAdapter.notifyDataSetChanged();
            refresh_view.finishRefresh();
            refresh_view.setNoMoreData(false);
        } else {
            // Load-more case: a non-empty page is appended, so 10 rows plus a page of 5 gives 15.
            // An empty page ends load-more with no more data and shows a toast; the next refresh
            // resets that state.
            if (CommUtil.notEmpty(list)) {
                kechengBOS.addAll(list);
                mFreeCourseVideoAdapter.notifyDataSetChanged();
                refresh_view.finishLoadMore();
            } else {
                refresh_view.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void setFreeVideoCourseClassList(List<FenLeiBO> list) {

    }

    @Override
    public void showError(int errorMsg) {

    }
}
