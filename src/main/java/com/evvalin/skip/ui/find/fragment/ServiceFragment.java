/*
 * Shows a paged list of ServiceSet cards for the current user, loaded through
 * HttpServerImpl.getServiceSetList, with pull-to-refresh and load-more. Setup in initEventAndData
 * is posted to the looper. It installs header and footer adapters, builds the list adapter and
 * fetches page 1. Pulling down, resuming, tapping the empty view's button and receiving a "paySuc"
 * PageRefreshEvent all go through onRefresh(), which resets pageNum to 1. Pulling up increments
 * it. getList()'s callback reads pageNum to decide whether to replace or append. Tapping a card
 * opens CourseIntroductionActivity with the item as the "serviceSet" extra.
 */
package com.evvalin.skip.ui.find.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.adapter.InitFooterAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.ui.course.activity.CourseIntroductionActivity;
import com.evvalin.skip.ui.course.bean.ServiceSet;
import com.evvalin.skip.widget.TraditionHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ServiceFragment extends BaseFragment{
    @BindView(R.id.fenlei_recycle)
    RecyclerView fenleiRecycle;
    @BindView(R.id.shaixuan_layout)
    LinearLayout shaixuanLayout;
    @BindView(R.id.fenlei_layout)
    LinearLayout fenleiLayout;
    @BindView(R.id.rv_layout_swipe_to_refresh)
    RecyclerView rvLayoutSwipeToRefresh;
    @BindView(R.id.swipeLayout_layout_swipe_to_refresh)
    UltimateRefreshView swipeLayoutLayoutSwipeToRefresh;
    @BindView(R.id.progress_fragment_fragment_find_list)
    ProgressbarLayout progressFragmentFragmentFindList;
    Unbinder unbinder;
    /**
     * Holds the loaded items alongside the adapter; page 1 replaces it with the response list and
     * later pages append to it.
     */
    private List<ServiceSet> skipCourseList = new ArrayList<>();
    private BaseRvAdapter<ServiceSet, BaseViewHolder> adapter;
    /**
     * 1-based page number sent with each request; onSuccess reads its value at the time the
     * response arrives.
     */
    private int pageNum = 1;

   @Override
    protected void initEventAndData() {
        fenleiRecycle.setVisibility(View.GONE);
        // Runs the refresh-view setup and first load on a later turn of the looper rather than
        // inside initEventAndData itself.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeLayoutLayoutSwipeToRefresh.setBaseHeaderAdapter(new TraditionHeaderAdapter(getActivity()));
                swipeLayoutLayoutSwipeToRefresh.setBaseFooterAdapter(new InitFooterAdapter(getActivity()));
                swipeLayoutLayoutSwipeToRefresh.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
                    public void onHeaderRefresh(UltimateRefreshView refreshView) {
                        // The pull-down reload starts one second after the header refresh fires.
                        new Handler().postDelayed(new Runnable() {
                            public void run()
                            {
                                onRefresh();
                            }
                        },1000L);
                    }
                });
                swipeLayoutLayoutSwipeToRefresh.setOnFooterRefreshListener(new OnFooterRefreshListener() {
                    @Override
                    public void onFooterRefresh(UltimateRefreshView ultimateRefreshView) {
                        // Incremented before the fetch; if that page comes back empty, onSuccess
                        // steps it back. For example, 3 with an empty response becomes 2, so the
                        // next pull asks for page 3 again.
                        pageNum++;
                        getList();
                    }
                });
                rvLayoutSwipeToRefresh.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter must exist before getList(), because the success callback writes
                // into it.
                initAdapter();
                getList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_list;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showError(int textId) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first one included, reloads from page 1.
        onRefresh();
    }

    private void initAdapter(){
        adapter = new BaseRvAdapter<ServiceSet, BaseViewHolder>(R.layout.item_service,new ArrayList<ServiceSet>()) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceSet item) {
                ImageView iv_bg = helper.getView(R.id.iv_bg);
                TextView tvStatus = helper.getView(R.id.tv_status);
                // The status label shows only when getServiceIsPay() is exactly 1. Both branches
                // set visibility because recycled rows keep their previous state.
                if(item.getServiceIsPay() ==1)
                    tvStatus.setVisibility(View.VISIBLE);
                else tvStatus.setVisibility(View.GONE);
                // If the image fails to load, pic_home_1 is shown instead.
                Glide.with(getActivity()).load(item.getServiceImageUrl()).apply(new RequestOptions()
                        .error(R.mipmap.pic_home_1)
                ).into(iv_bg);
                helper.setText(R.id.tv_name,item.getServiceName());
            }
        };
        // The empty view is inflated against the list's parent without attaching, so it gets that
        // parent's layout params; the adapter shows it when the data is empty.
        adapter.setEmptyView(getActivity().getLayoutInflater().inflate(R.layout.layout_no_datas_record, (ViewGroup) rvLayoutSwipeToRefresh.getParent(), false));
        AppCompatButton btn_refresh = adapter.getEmptyView().findViewById(R.id.btn_refresh);
        // The empty view's button reloads from page 1.
        btn_refresh.setOnClickListener(view -> {
            ServiceFragment.this.onRefresh();
        });
        rvLayoutSwipeToRefresh.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvLayoutSwipeToRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item goes into the intent whole, which the putExtra overload accepts
                // only because ServiceSet is Serializable or Parcelable.
                ServiceSet serviceSet= (ServiceSet) adapter.getItem(position);
                Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
                intent.putExtra("serviceSet",serviceSet);
                startActivity(intent);
            }
        });

    }

    public void onRefresh() {
        pageNum = 1;
        getList();
    }

    private void getList(){
        HttpServerImpl
                .getServiceSetList(pageNum, App.userBO.getId())
                .subscribe(new HttpResultSubscriber<List<ServiceSet>>() {
                    @Override
                    public void onSuccess(List<ServiceSet> t) {
                        // On page 1 the response replaces both the list and the adapter data; on
                        // later pages it is appended.
                        if(pageNum == 1){
                            skipCourseList = t;
                            adapter.setNewData(t);
                        }else {
                            // An empty later page means there is nothing beyond it, so the counter
                            // is stepped back.
                            if(t.isEmpty()){
                                pageNum--;
                            }
                            skipCourseList.addAll(t);
                            adapter.addData(t);
                        }
                        // Stops the load-more indicator whether or not anything was added.
                        swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFiled(String message) {
                        // On failure, the message is shown as a toast and the indicator stopped;
                        // pageNum is left as it was.
                        showToast(message);
                        swipeLayoutLayoutSwipeToRefresh.onFooterRefreshComplete();
                    }
                });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent event){
        // Only the "paySuc" key triggers a reload. Calling equals on the literal keeps a null key
        // from throwing.
        if("paySuc".equals(event.getKey())){
            onRefresh();
        }
    }
}
