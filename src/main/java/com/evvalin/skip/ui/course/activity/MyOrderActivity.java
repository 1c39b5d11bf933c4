/*
 * Shows the logged-in user's order list with pull-to-refresh and load-more paging. Setup of the
 * refresh view's header and footer adapters, its listeners, the layout manager and the list
 * adapter is posted to a Handler, so it runs after initEventAndData returns; the first page is
 * then requested. pageNum is the shared state: a header refresh resets it to 1, a footer refresh
 * increments it, and getList reads it to build the request and, in its callbacks, to choose
 * between replacing and appending. Every success or failure ends with onFooterRefreshComplete.
 */
package com.evvalin.skip.ui.course.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.adapter.InitFooterAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.course.adapter.MyOrderAdapter;
import com.evvalin.skip.ui.course.bean.SkipOrder;
import com.evvalin.skip.widget.TraditionHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
@Deprecated
public class MyOrderActivity extends BaseActivity {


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


    private MyOrderAdapter myOrderAdapter;
    private List<SkipOrder> skipOrderList = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; it rises above 1 only through the footer
     * listener.
     */
    private  int pageNum = 1;

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("订单列表");

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutLayoutSwipeToRefresh.setBaseHeaderAdapter(new TraditionHeaderAdapter(MyOrderActivity.this));
                swipeLayoutLayoutSwipeToRefresh.setBaseFooterAdapter(new InitFooterAdapter(MyOrderActivity.this));
                swipeLayoutLayoutSwipeToRefresh.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
                    @Override
                    public void onHeaderRefresh(UltimateRefreshView view) {
                        // A header pull reloads page 1 only after a fixed delay of 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onRefresh();
                            }
                        },1000L);
                    }

                });

                swipeLayoutLayoutSwipeToRefresh.setOnFooterRefreshListener(new OnFooterRefreshListener() {
                    @Override
                    public void onFooterRefresh(UltimateRefreshView view) {
                        // The page is advanced before the request, and onSuccess steps it back if
                        // the page comes back empty, onFiled if the request fails.
                        pageNum++;
                        getList();
                    }

                });
                rvLayoutSwipeToRefresh.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
                initAdapter();
                // The first page is requested only once the adapter exists, since onSuccess calls
                // setNewData on it.
                getList();
            }
        });

    }

    /**
     * Creates the order adapter and attaches it with a transparent divider whose height comes from
     * a dimension resource; nested scrolling is turned off on the list.
     */
    private void initAdapter(){
        myOrderAdapter = new MyOrderAdapter(mContext);
        rvLayoutSwipeToRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.transparent)
                .build());
        rvLayoutSwipeToRefresh.setLayoutManager(new LinearLayoutManager(mContext));

        rvLayoutSwipeToRefresh.setNestedScrollingEnabled(false);
        rvLayoutSwipeToRefresh.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Resets paging to the first page, so the next success replaces the list instead of appending
     * to it.
     */
    public void onRefresh(){
        pageNum = 1;
        getList();
    }
    /**
     * Requests page pageNum for App.userBO's id, so a user must be set before this screen loads.
     * The callbacks read pageNum when the response arrives, not when the request was sent.
     */
    private void getList(){
        HttpServerImpl.getAppSkipOrderList(pageNum, App.userBO.getId()).subscribe(new HttpResultSubscriber<List<SkipOrder>>() {
            @Override
            public void onSuccess(List<SkipOrder> response) {
                // On page 1 the response list itself becomes skipOrderList and the adapter's list,
                // so later pages are appended through the adapter alone.
                if(pageNum == 1){
                    skipOrderList = response;
                    myOrderAdapter.setNewData(skipOrderList);
                }else {
                    // Example: with two pages shown, a footer pull asks for page 3; an empty
                    // answer returns pageNum to 2, so the next pull asks for page 3 again.
                    if(response.isEmpty()){
                        pageNum--;
                    }
                    myOrderAdapter.addData(response);
                }
                swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
            }

            @Override
            public void onFiled(String msg) {
                showToast(msg);
                // pageNum never drops below 1 here. Example: a failed page-4 request leaves it at
                // 3, while a failed page-1 load leaves it at 1.
                if(pageNum > 1){
                    pageNum--;
                }
                swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
            }
        });
    }
}
