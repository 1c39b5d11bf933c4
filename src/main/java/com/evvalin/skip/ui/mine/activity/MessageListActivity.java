/*
 * Shows one category of messages, chosen by the "type" and "title" intent extras, as a
 * pull-to-refresh list. Rows render rich-text content, and some rows also show agree and reject
 * buttons. The first load, pull-to-refresh, footer load-more and the empty-view retry all go
 * through requestData, which passes the cleanData flag and the type to the presenter. Replies come
 * back through setAppMessageDetail or showError. cleanData is shared state: each gesture sets it
 * before requesting, and the reply handlers read it to decide whether to replace or append rows.
 * Agree and reject save the tapped row so that handleMessageSuccess can reload the list or drop
 * that row.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.evvalin.skip.pojo.po.MessageBO;
import com.evvalin.skip.pojo.po.MessageListBO;
import com.evvalin.skip.pojo.po.MessageTypeBO;
import com.evvalin.skip.ui.mine.contract.MessageContract;
import com.evvalin.skip.ui.mine.presenter.MessagePresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.MyHeaderView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageListActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.toolbar_layout_toolbar)
    ToolbarWithBackRightProgress toolbar;
    @BindView(R.id.com_rcy_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.com_sm_refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Created in initAdapter, so the reply handlers check it for null before use.
     */
    BaseRvAdapter mListAdapter;
    private String mModeType = "测试";
    private String mTitle = "测试";


    /**
     * Set only from a full reload; pages appended by load-more go to the adapter alone.
     */
    private List<MessageBO> orderList;
    private int pageNo = 1;
    /**
     * True means the next reply replaces the rows, false means it is appended; set before each
     * request and read again when the reply arrives.
     */
    private boolean cleanData = true;
    /**
     * Tapped row and its adapter position, kept from an agree or reject tap until
     * handleMessageSuccess acts on them.
     */
    private MessageBO mClickMessageBO;
    private int mClickPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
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
                MessageListActivity.this.finish();
            }
        });
        // getStringExtra returns null for a missing extra, so both fields become null rather than
        // keeping their defaults.
        mModeType = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");

        toolbar.setTitle(mTitle);

        // Done before initAdapter so that rows rendered later in convert can use the RichText
        // cache directory.
        RichText.initCacheDir(this);


        initAdapter();

        MyHeaderView myHeaderView = new MyHeaderView(this);
        myHeaderView.useDefaultText();
        mSmartRefreshLayout.setRefreshHeader(myHeaderView);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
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
        // cleanData is still true here, so this first reply replaces the empty adapter contents
        // and finishes the refresh header.
        requestData();

    }

    private void requestData() {
        mPresenter.getAppMessageDetail(cleanData, mModeType);
    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new BaseRvAdapter<MessageBO, BaseViewHolder>(R.layout.item_message, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBO item) {
                TextView textView = helper.getView(R.id.message_content);
                helper.setText(R.id.date_text, item.getCreateDate());
                helper.setText(R.id.message_title, item.getTitle());
                // A row with no title falls back to the category title from the intent, overriding
                // the text set just above.
                if (TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.message_title, mTitle);
                } else {
                    helper.setText(R.id.message_title, item.getTitle());

                }
                // Content is parsed as rich text with images and borders off; bind ties the render
                // to this activity.
                RichText.from(item.getContent())
                        .bind(MessageListActivity.this)
                        .showBorder(false)
                        .noImage(true)
                        .into(textView);
                // Status 0 shows the unread marker; every other status hides it.
                if (item.getStatus() == 0) {
                    helper.getView(R.id.read_status).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.read_status).setVisibility(View.GONE);
                }

                String referenceData = item.getReferenceData();


                // Only a reference value of exactly "0" shows the operation buttons and registers
                // their clicks, so the child click listener fires only for those rows.
                if (!TextUtils.isEmpty(referenceData) && "0".equals(referenceData)) {
                    helper.setGone(R.id.operation_ll, true);
                    helper.addOnClickListener(R.id.operation_reject);
                    helper.addOnClickListener(R.id.operation_agree);

                } else {
                    helper.setGone(R.id.operation_ll, false);
                }


            }
        };
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it while there are no rows.
        mListAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_datas_record, (ViewGroup) mRecyclerView.getParent(), false));
        // The retry button forces a full reload, just as pull-to-refresh does.
        AppCompatButton appCompatButton = mListAdapter.getEmptyView().findViewById(R.id.btn_refresh);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleanData = true;
                requestData();
            }
        });
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the request so that handleMessageSuccess can remove this exact row
                // if the list is not reloaded.
                mClickMessageBO = (MessageBO) adapter.getData().get(position);
                mClickPos = position;
                // The reference id is sent as a string, so 42 becomes "42".
                int referenceId = mClickMessageBO.getReferenceId();
                switch (view.getId()) {
                    //调用接受服务
                    case R.id.operation_agree:
                        showProgress();
                        mPresenter.getAcceptTeamResult(String.valueOf(referenceId));
                        break;
                    //拒绝
                    case R.id.operation_reject:
                        showProgress();
                        mPresenter.getRejectTeamResult(String.valueOf(referenceId));
                        break;
                }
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
        hideProgress();
        ToastUtil.show(errorMsg);
        // Also ends any running header or footer animation, so the layout does not stay stuck
        // loading after a failure.
        ProjectUtil.finishRefreshOrLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void showError(int errorStringResId) {
        // Resource-id errors only hide the loading dialog; no toast is shown and the refresh state
        // is not finished.
        hideProgress();
    }


    /**
     * Part of the shared contract; this screen ignores type-list and unread-count replies.
     */
    @Override
    public void setMessageTypeList(List<MessageTypeBO> datas) {

    }


    @Override
    public void setUnReadNoticeCountData(int count) {

    }

    /**
     * A full reload replaces the rows and ends the header. Load-more appends the page and ends the
     * footer, and an empty page lowers pageNo by one, for example from 1 to 0.
     */
    @Override
    public void setAppMessageDetail(MessageListBO messageListBO) {
        hideProgress();
        // Guards against a reply that arrives before initAdapter has created the adapter.
        if (mListAdapter == null) {
            return;
        }
        if (cleanData) {
            orderList = messageListBO.getList();
            mListAdapter.setNewData(orderList);
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (messageListBO.getList().isEmpty()) {
                pageNo--;
            }
            mListAdapter.addData(messageListBO.getList());
            mSmartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * When cleanData is true the whole list is reloaded to show the new state. Otherwise only the
     * row at the saved position is removed, so that position must still match the adapter.
     */
    @Override
    public void handleMessageSuccess(int accept) {
        hideProgress();
        if (mClickMessageBO != null) {
            if (cleanData) {
                requestData();
            } else {
                mListAdapter.remove(mClickPos);
            }
            //1通过，其他为拒绝
            boolean isPass = accept == 1;
            if (isPass) {
                showToast("已通过");
            } else {
                showToast("已拒绝");

            }
        }

    }


    @Override
    protected String getLogTag() {
        return null;
    }
}
