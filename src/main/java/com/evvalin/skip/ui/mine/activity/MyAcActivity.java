/*
 * Shows the user's activity records in a pull-to-refresh list and opens a detail screen when a row
 * is tapped. initEventAndData sets up the refresh view's header and footer, builds the adapter and
 * sends the first request. A header pull waits one second, then onRefresh resets pageNum to 1 and
 * requests again. getHuoDongList asks the server for list type 3 at the current pageNum. It
 * replaces the adapter's rows for page 1 and appends them for any other page. The empty view's
 * refresh button also goes through onRefresh, so every reload starts again at page 1.
 */
package com.evvalin.skip.ui.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.adapter.InitFooterAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.HuodongBO;
import com.evvalin.skip.ui.find.fragment.HuodongDetailsActivity;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.TraditionHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的活动
 */
@Deprecated
public class MyAcActivity extends BaseActivity {


    private int curSkipCourseId;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.rv_layout_swipe_to_refresh)
    RecyclerView rvLayoutSwipeToRefresh;
    @BindView(R.id.swipeLayout_layout_swipe_to_refresh)
    UltimateRefreshView swipeLayoutLayoutSwipeToRefresh;
    @BindView(R.id.progress_fragment_fragment_find_list)
    ProgressbarLayout progressFragmentFragmentFindList;

    private BaseRvAdapter<HuodongBO, BaseViewHolder> adapter;

    /**
     * Page index sent with each request; the value 1 makes the response replace the list instead
     * of being appended to it.
     */
    private int pageNum = 1;


    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        goBack();

        setTitleText("我的活动");

        swipeLayoutLayoutSwipeToRefresh.setBaseHeaderAdapter(new TraditionHeaderAdapter(this));
        swipeLayoutLayoutSwipeToRefresh.setBaseFooterAdapter(new InitFooterAdapter(this));
        swipeLayoutLayoutSwipeToRefresh.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // The Handler is created on the UI thread, so the delayed reload runs on the main
                // looper one second after the pull starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onRefresh();
                    }
                }, 1000);
            }
        });
        swipeLayoutLayoutSwipeToRefresh.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // A footer pull only ends the footer's loading state and sends no request.
                swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLayoutSwipeToRefresh.setLayoutManager(manager);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // initAdapter must run before getHuoDongList, because the request's success callback
        // writes into adapter.
        initAdapter();
        getHuoDongList();
    }

    public void onRefresh() {
        // Going back to page 1 makes onSuccess take the replace branch, so stale rows are dropped.
        pageNum = 1;
        getHuoDongList();
    }


    private void initAdapter() {
        // The adapter starts with an empty list, so the empty view below shows until the first
        // response arrives.
        adapter = new BaseRvAdapter<HuodongBO, BaseViewHolder>(R.layout.item_huodong2, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder holder, HuodongBO bo) {
                holder.addOnClickListener(R.id.item_layout);
                ImageView view = holder.getView(R.id.huodong_img);
                Glide.with(mContext).load(bo.getImage()).into(view);
                holder.setText(R.id.huodong_title, bo.getTitle());
                holder.setText(R.id.huodong_time, "报名时间： " + bo.getTimeBucket());
                // A joinStatus of 2 picks the ended background; any other value, such as 0 or 1,
                // picks the in-progress one.
                if (bo.getJoinStatus() == 2) {
                    //活动已结束
                    holder.setBackgroundRes(R.id.tv_status_end, R.mipmap.jieshu);
                } else {
                    holder.setBackgroundRes(R.id.tv_status_end, R.mipmap.jinxingzhong);
                }
                // The status badge shows only when schoolCrowd is non-empty and not "0"; for
                // example "" or "0" hides it, while "5" shows it.
                holder.setVisible(R.id.tv_status_end, !(StringUtils.isEmpty(bo.getSchoolCrowd()) || "0".equals(bo.getSchoolCrowd())));
            }
        };

        // The RecyclerView's parent is passed so the inflated view gets matching layout params,
        // and attachToRoot is false because the adapter places the view itself.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_no_datas_record, ((ViewGroup) rvLayoutSwipeToRefresh.getParent()), false));

        // The button is looked up inside the empty view set just above, so this must come after
        // setEmptyView.
        AppCompatButton appCompatButton = adapter.getEmptyView().findViewById(R.id.btn_refresh);
        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            // The tapped record is passed whole to the detail screen as a Serializable under the
            // key "huodong".
            bundle.putSerializable("huodong", ((HuodongBO) adapter1.getData().get(position)));
            gotoActivity(HuodongDetailsActivity.class, bundle, false);
        });
        rvLayoutSwipeToRefresh.setAdapter(adapter);
    }

    private void getHuoDongList() {
        HttpServerImpl.getActivityList(3, pageNum)
                .subscribe(new HttpResultSubscriber<List<HuodongBO>>() {
                    @Override
                    public void onSuccess(List<HuodongBO> bos) {
                        // The footer state is ended on both success and failure, so the loading
                        // footer never stays stuck.
                        swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
                        if (pageNum == 1) {
                            adapter.setNewData(bos);
                        } else {
                            // An empty response for a later page steps pageNum back by one.
                            if (bos.isEmpty()) {
                                pageNum--;
                            }
                            adapter.addData(bos);
                        }
                    }

                    @Override
                    public void onFiled(String message) {
                        swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
                        // On failure the current rows stay as they are and only the message is
                        // shown.
                        showToast(message);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showError(int code) {
    }
}
