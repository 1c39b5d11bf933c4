/*
 * Lists message categories with their unread counts and opens MessageListActivity for the tapped
 * category, passing its type and title. The initial load, pull-to-refresh and the empty-view retry
 * all call the presenter's getAppMessageList. That call takes no arguments and replies through
 * setMessageTypeList or showError. Load-more is switched off, so replies normally replace the
 * whole list. orderList has to track the adapter data, because the item click handler reads
 * categories from it by position.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.MessageListBO;
import com.evvalin.skip.pojo.po.MessageTypeBO;
import com.evvalin.skip.ui.mine.contract.MessageContract;
import com.evvalin.skip.ui.mine.presenter.MessagePresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 二级页面：消息
 */
public class MessageTotalActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {
    
    @BindView(R.id.toolbar_layout_toolbar)
    ToolbarWithBackRightProgress toolbar;
    @BindView(R.id.com_rcy_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.com_sm_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    BaseRvAdapter mListAdapter;
    /**
     * Must hold the same rows as the adapter in the same order, since item clicks look up entries
     * here by adapter position.
     */
    private List<MessageTypeBO> orderList;
    private String mModeType = "测试";
    private int pageNo = 1;
    private boolean cleanData = true;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_total;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessagePresenter();
    }
    
    @Override
    protected void initEventAndData() {

        toolbar.setBackIBClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageTotalActivity.this.finish();
            }
        });
        mModeType = getIntent().getStringExtra("title");

        initAdapter();

        MyHeaderView myHeaderView = new MyHeaderView(this);
        myHeaderView.useDefaultText();
        mSmartRefreshLayout.setRefreshHeader(myHeaderView);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Turns off the footer, so onLoadMore below is not expected to fire and cleanData normally
        // stays true.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
        showProgress();
        requestData();
        
    }

    /**
     * The request carries no paging or clean flag; the reply is applied according to cleanData.
     */
    private void requestData() {
        mPresenter.getAppMessageList();
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BaseRvAdapter<MessageTypeBO, BaseViewHolder>(R.layout.item_message_type, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MessageTypeBO item) {
                helper.setText(R.id.tv_name, item.getTitle());
                // Counts of zero or less hide the badge; a positive count is shown as text, so 3
                // becomes "3".
                if (item.getNumber() <= 0) {
                    helper.setVisible(R.id.tv_unread_num, false);
                } else {
                    helper.setVisible(R.id.tv_unread_num, true);
                    helper.setText(R.id.tv_unread_num, item.getNumber()+"");
                }
                
           
            }
        };
        // Inflated against the list's parent but not attached; the adapter shows it while the
        // category list is empty.
        mListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_datas_record, (ViewGroup) mRecyclerView.getParent(), false));
        AppCompatButton appCompatButton = mListAdapter.getEmptyView().findViewById(R.id.btn_refresh);
        // Retrying from the empty view forces a full reload, just as pull-to-refresh does.
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanData = true;
                requestData();
            }
        });
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so orderList must be in step with it; both
                // are filled from the same reply.
                Intent intent = new Intent(MessageTotalActivity.this, MessageListActivity.class);
                // The category's type and title become the "type" and "title" extras that
                // MessageListActivity reads when it starts.
                intent.putExtra("type", orderList.get(position).getType());
                intent.putExtra("title", orderList.get(position).getTitle());
                startActivity(intent);
                
            }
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

    @Override
    public void showError(String errorMsg) {
        // Also ends any running header or footer animation, so the layout does not stay stuck
        // loading after a failure.
        hideProgress();
        ToastUtil.show(errorMsg);
        ProjectUtil.finishRefreshOrLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void showError(int errorStringResId) {
        hideProgress();
    }

    /**
     * A full reload replaces orderList and the adapter rows from the same list, then ends the
     * header. The append branch adds the page to both so that positions keep matching, lowers
     * pageNo when the page is empty, and ends the footer.
     */
    @Override
    public void setMessageTypeList(List<MessageTypeBO> datas) {
        hideProgress();
        if (mListAdapter == null) {
            return;
        }
        if (cleanData) {
            orderList = datas;
            mListAdapter.setNewData(orderList);
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (datas.isEmpty()) {
                pageNo--;
            }
            orderList.addAll(datas);
            mListAdapter.addData(datas);
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Part of the shared contract; this screen ignores detail and unread-count replies.
     */
    @Override
    public void setAppMessageDetail(MessageListBO messageListBO) {

    }

    @Override
    public void setUnReadNoticeCountData(int count) {

    }

    @Override
    public void handleMessageSuccess(int accept) {
        // This screen starts no accept or reject request, so the callback only hides the loading
        // dialog.
        hideProgress();

    }


    @Override
    protected String getLogTag() {
        return null;
    }
}
