package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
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
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.ui.course.adapter.MyCourseAdapter;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.widget.TraditionHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程
 */
@Deprecated
public class MyCourseActivity extends BaseActivity {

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



    private MyCourseAdapter adapter;
    /**
     * Holds the course items that are currently loaded. It is replaced on page 1 and appended to
     * on later pages.
     */
    private List<SkipCourse> skipCourseList = new ArrayList<>();
    /**
     * Pages are 1-based. Page 1 replaces the list, and any higher page is appended.
     */
    private int pageNum = 1;
    /**
     * Holds the id of the last course opened from this list, and stays 0 until a click. After each
     * reload it decides whether a status-refresh event is posted.
     */
    private int curSkipCourseId;
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("我的课程");
    swipeLayoutLayoutSwipeToRefresh.setBaseHeaderAdapter(new TraditionHeaderAdapter(this));
    swipeLayoutLayoutSwipeToRefresh.setBaseFooterAdapter(new InitFooterAdapter(this));
    swipeLayoutLayoutSwipeToRefresh.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
        @Override
        public void onHeaderRefresh(UltimateRefreshView view) {
            // The pull-down reload starts one second later, on the thread that created this
            // Handler.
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
            // The page is advanced before the request. onSuccess steps it back when that page
            // comes back empty, so the next pull asks for the same page again.
            pageNum++;
            getCourseList();
        }

    });
    // This layout manager is replaced by the one set in initAdapter.
    rvLayoutSwipeToRefresh.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getCourseList();

    }

    public void onRefresh(){
        pageNum = 1;
        getCourseList();
    }
    private void initAdapter(){
        adapter = new MyCourseAdapter(mContext);
        rvLayoutSwipeToRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.transparent)
                .build());
        rvLayoutSwipeToRefresh.setLayoutManager(new LinearLayoutManager(mContext));

        rvLayoutSwipeToRefresh.setNestedScrollingEnabled(false);
        rvLayoutSwipeToRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SkipCourse item = (SkipCourse) adapter.getItem(position);
                Intent intent = new Intent(MyCourseActivity.this,NewCoursePlanActivity.class);
                intent.putExtra("skipCourse",item);
                startActivity(intent);
                // This is recorded after the next screen is started. It is only read on the next
                // successful list load.
                curSkipCourseId = item.getId();
            }
        });
    }

    private void getCourseList(){
        HttpServerImpl.getUserSkipCourseList(pageNum, App.userBO.getId()).subscribe(new HttpResultSubscriber<List<SkipCourse>>() {
            @Override
            public void onSuccess(List<SkipCourse> response) {
                // On page 1 the response list itself becomes skipCourseList and the adapter's list,
                // so later pages are appended through the adapter alone.
                if(pageNum == 1){
                    skipCourseList = response;
                    adapter.setNewData(skipCourseList);
                }else {
                    // An empty later page undoes the increment, so paging never moves past the
                    // last non-empty page.
                    if(response.isEmpty()){
                        pageNum--;
                    }
                    adapter.addData(response);
                }
                // The bound view can already be null here if unbind ran before the response
                // arrived.
                if(swipeLayoutLayoutSwipeToRefresh != null){
                    swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();

                }
                // This runs after every successful load, whether it was page 1 or a later page.
                refreshPlanStatus();
            }

            @Override
            public void onFiled(String msg) {
                showToast(msg);
                if(pageNum > 1){
                    pageNum--;
                }
                if(swipeLayoutLayoutSwipeToRefresh != null){
                    swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
                }
            }
        });
    }

    /**
     * 列表中仍有最近打开的课程时，通知其刷新状态
     */
    private void refreshPlanStatus(){
        // Posts at most one event, and only when the last-opened course is still among the loaded
        // items.
        if(adapter.getData() == null)return;
        for (SkipCourse skipCourse : adapter.getData()){
            if(skipCourse.getId() == curSkipCourseId){
                EventBus.getDefault().post(new PageRefreshEvent("skipStatusRefresh",Integer.valueOf(curSkipCourseId)));
                break;
            }
        }
    }
    /**
     * Delivered on the main thread. Any of the three keys reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent event){
        if("trainingSuc".equals(event.getKey()) || "paySuc".equals(event.getKey()) || "again".equals(event.getKey())){
            onRefresh();
        }
    }
}
