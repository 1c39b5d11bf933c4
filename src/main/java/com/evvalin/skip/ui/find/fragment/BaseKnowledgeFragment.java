/*
 * Paged list of knowledge items for one category id given through newInstance. Pull-to-refresh and
 * load-more both call requestData, and the cleanData flag set just before each request tells
 * setKnowledgeList whether to replace the list or append to it. Each time the fragment becomes
 * visible, it shows the loader and reloads from the first page. Tapping an item opens
 * ZhiShiDetailsActivity with the item's id.
 */
package com.evvalin.skip.ui.find.fragment;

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
import com.evvalin.skip.pojo.po.ZhiShiBO;
import com.evvalin.skip.ui.find.adapter.KnowledgeAdapter;
import com.evvalin.skip.ui.find.contract.KnowledgeContract;
import com.evvalin.skip.ui.find.presenter.KnowledgePresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseKnowledgeFragment extends BaseFragment<KnowledgePresenter> implements KnowledgeContract.View {

    private static final String KNOWLEDGE_CLASS_ID = "KNOWLEDGE_CLASS_ID";

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rcy_view)
    RecyclerView       rcy_view;

    private KnowledgeAdapter mKnowledgeAdapter;
    private List<ZhiShiBO>   mZhiShiBOS;
    private String mClassId;
    /**
     * Set before every request and read when the response arrives: true replaces the list, false
     * appends. It is also passed to the presenter.
     */
    private boolean cleanData = true;


    /**
     * The only shown way to supply the category id; initEventAndData reads it from the arguments.
     */
    public static BaseKnowledgeFragment newInstance(String classId) {
        BaseKnowledgeFragment fragment = new BaseKnowledgeFragment();
        Bundle args = new Bundle();
        args.putString(KNOWLEDGE_CLASS_ID, classId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new KnowledgePresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_knowledge;
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        // Arguments exist only when the fragment was built through newInstance; otherwise this
        // line throws.
        mClassId = arguments.getString(KNOWLEDGE_CLASS_ID);
        mZhiShiBOS = new ArrayList<>();
        MyHeaderView headerView = new MyHeaderView(getContext());
        headerView.useDefaultText();
        refresh_view.setRefreshHeader(headerView);
        refresh_view.setRefreshFooter(new ClassicsFooter(getContext()));
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter renders mZhiShiBOS itself, so changes to that list followed by a notify
        // refresh the view.
        mKnowledgeAdapter = new KnowledgeAdapter(mZhiShiBOS);
        mKnowledgeAdapter.bindToRecyclerView(rcy_view);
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
        // Passes the tapped item's id under the key "Id" without finishing this screen.
        mKnowledgeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZhiShiBO zhiShiBO = (ZhiShiBO) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("Id", zhiShiBO.getId());
            gotoActivity(ZhiShiDetailsActivity.class, bundle, false);
        });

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
     * Also ends any running refresh or load-more animation so the layout does not stay stuck.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        hideProgress();
        ProjectUtil.finishRefreshOrLoadMore(refresh_view);
    }

    @Override
    public void showError(int code) {

    }

    /**
     * On refresh, it replaces the list and clears the "no more data" state. On load-more, it
     * appends a non-empty page, or on an empty page marks the end with a toast, which blocks
     * further load-more until the next refresh clears it.
     */
    @Override
    public void setKnowledgeList(List<ZhiShiBO> list) {
        hideProgress();
        if (cleanData) {
            if (CommUtil.notEmpty(mZhiShiBOS)) {
                mZhiShiBOS.clear();
            }
            if (CommUtil.notEmpty(list)) {
                mZhiShiBOS.addAll(list);
            }
            mKnowledgeAdapter.notifyDataSetChanged();
            refresh_view.finishRefresh();
            refresh_view.setNoMoreData(false);
        } else {
            if (CommUtil.notEmpty(list)) {
                mZhiShiBOS.addAll(list);
                mKnowledgeAdapter.notifyDataSetChanged();
                refresh_view.finishLoadMore();
            } else {
                refresh_view.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void setKnowledgeClassList(List<FenLeiBO> list) {

    }

    /**
     * Every time the fragment becomes visible, it reloads from scratch with the loader shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        showProgress();
        cleanData = true;
        requestData();
    }

    /**
     * Sends no request when the category id is null or empty.
     */
    public void requestData() {
        if (StringUtils.isNotEmpty(mClassId)) {
            mPresenter.getKnowledgeList(mClassId, cleanData);
        }
    }
}
