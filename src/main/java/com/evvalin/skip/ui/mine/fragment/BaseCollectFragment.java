/*
 * Lists the user's collected items of one kind in a RecyclerView inside a pull-to-refresh layout.
 * The kind comes from the fragment arguments. Every load goes through requestData, which passes
 * that kind and the cleanData flag to MyCollectPresenter. The contract's View methods
 * setCollectList and showError take the outcome. cleanData is set by whichever trigger started the
 * load and is read again when the result arrives, deciding whether the list is replaced or
 * extended. Tapping a row opens one of two detail screens, chosen by the row's item type.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.ShouCangBO;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.ui.find.fragment.ZhiShiDetailsActivity;
import com.evvalin.skip.ui.mine.adapter.MyCollectAdapter;
import com.evvalin.skip.ui.mine.bean.CollectKnowledgeBean;
import com.evvalin.skip.ui.mine.contract.MyCollectContract;
import com.evvalin.skip.ui.mine.presenter.MyCollectPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BaseCollectFragment extends BaseFragment<MyCollectPresenter> implements MyCollectContract.View{

    /**
     * These values are stored by newInstance and forwarded unchanged to the presenter as the
     * collect type.
     */
    public static final int COLLECT_TYPE_VIDEO=0;//课程
    public static final int COLLECT_TYPE_KNOWLEDGE=1;//知识
    public static final String COLLECT_TYPE="COLLECT_TYPE";
    private int mCollectType;
    /**
     * The type travels in the arguments Bundle so that initEventAndData can read it back with
     * getInt; a missing key would read as 0, the same value as COLLECT_TYPE_VIDEO.
     */
    public static BaseCollectFragment newInstance(int type){
        BaseCollectFragment storeFragment =new BaseCollectFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(COLLECT_TYPE,type);
        storeFragment.setArguments(bundle);
        return storeFragment;
    }
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    private MyCollectAdapter mMyCollectAdapter;

    /**
     * True means the next result replaces the list (first page); false means it is appended. Each
     * trigger writes it just before requestData, and setCollectList reads it only when the result
     * comes back, so it reflects the most recent request.
     */
    private boolean cleanData=true;
    @Override
    protected void initPresenter() {
        mPresenter=new MyCollectPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_collect_layout;
    }
    /**
     * This exact list object is handed to the adapter, so setCollectList mutates it in place and
     * then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<MultiItemEntity> dataList;
    @Override
    protected void initEventAndData() {
         // Read before anything else because the requestData call at the end of this method sends
         // it to the presenter.
         mCollectType=getArguments().getInt(COLLECT_TYPE);

        refresh_view.setRefreshFooter(new ClassicsFooter(getContext()));
        MyHeaderView headerView=new MyHeaderView(getContext());
        headerView.useDefaultText();
        refresh_view.setRefreshHeader(headerView);
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        dataList=new ArrayList<>();
        mMyCollectAdapter =new MyCollectAdapter(dataList);
        // The layout-id overload of setEmptyView inflates against the bound RecyclerView, so
        // binding has to happen first.
        mMyCollectAdapter.bindToRecyclerView(rcy_view);
        mMyCollectAdapter.setEmptyView(R.layout.no_more_data_2);
        refresh_view.setEnableLoadMore(true);
        refresh_view.setEnableRefresh(true);
        // Pulling down marks the load as a replacement and pulling up marks it as an append; both
        // then share requestData.
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData=false;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData=true;
                requestData();
            }
        });
        mMyCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // adapter.getData() is dataList, so position indexes the same items setCollectList
                // filled. Item type 2 is cast to ShouCangBO and opens KeChengDetailsActivity;
                // every other type is cast to CollectKnowledgeBean and opens
                // ZhiShiDetailsActivity.
                MultiItemEntity multiItemEntity= (MultiItemEntity) adapter.getData().get(position);
                if(multiItemEntity.getItemType()==2){
                    ShouCangBO shouCangBO= (ShouCangBO) multiItemEntity;
                    Intent intent=new Intent(getContext(), KeChengDetailsActivity.class);
                    // This screen receives the id as a String under "id" (id 15 becomes "15"),
                    // while the other branch sends an int under "Id".
                    intent.putExtra("id",""+shouCangBO.getId());
                    Log.e("id","kjsahbcfjdscgjds======="+shouCangBO.getId());
                    startActivity(intent);
                }else{
                    CollectKnowledgeBean collectKnowledgeBean= (CollectKnowledgeBean) multiItemEntity;
                    Bundle bundle=new Bundle();
                    bundle.putInt("Id",collectKnowledgeBean.getId());
                    gotoActivity(ZhiShiDetailsActivity.class,bundle,false);
                }
            }
        });
        // cleanData starts as true, so this first response takes the replace path, which is the
        // path that hides the loading indicator.
        showProgress();
        requestData();
    }

    private void requestData(){
        mPresenter.getCollectList(mCollectType,cleanData);
    }

    /**
     * Reloads from the first page.
     */
    public void needRefresh() {
        // Same as a pull-down refresh but also shows the loading indicator, which the replace path
        // in setCollectList hides again.
        cleanData=true;
        showProgress();
        requestData();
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
     * ProjectUtil ends whichever refresh or load-more animation is running so the layout does not
     * stay stuck in its loading state.
     */
    @Override
    public void showError(String message) {
        hideProgress();
        showToast(message);
        ProjectUtil.finishRefreshOrLoadMore(refresh_view);
    }

    /**
     * Only hides the loading indicator; neither the refresh header nor the load-more footer is
     * finished here.
     */
    @Override
    public void showError(int code) {
        hideProgress();
    }

    @Override
    public void setCollectList(List<MultiItemEntity> datas) {

        // Replace path: progress is hidden only here because only initial and needRefresh loads
        // show it. setNoMoreData(false) re-enables loading more after an earlier end-of-list.
        if(cleanData){
            hideProgress();
            dataList.clear();
            dataList.addAll(datas);
            mMyCollectAdapter.notifyDataSetChanged();
            refresh_view.finishRefresh();
            refresh_view.setNoMoreData(false);
        }else{
            // Append path: a page with items is added to the end; otherwise the footer switches to
            // the no-more-data state and a toast is shown, until the next replace resets it.
            if(CommUtil.notEmpty(datas)){
                dataList.addAll(datas);
                mMyCollectAdapter.notifyDataSetChanged();
                refresh_view.finishLoadMore();
            }else{
                refresh_view.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }

         }
}
