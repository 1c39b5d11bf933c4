/*
 * Shows a paged list of competition records for one stage, narrowed by a cascade of competition,
 * school and class pickers, plus a live player search that slides a result panel open under the
 * search field. The stage arrives as a serializable extra through start; initEventAndData reads
 * it, wires both lists and the refresh layout, then asks the presenter for the first page, the
 * competition filter list and the competition detail. Presenter callbacks fill the shared lists in
 * place and notify the adapters. The cleanData flag holds the mode of the latest record request
 * and tells setCompetitionRecord whether a reply replaces the list or appends a page. Choosing a
 * competition loads its schools, and choosing a school loads its classes, so the pickers only work
 * in that order.
 */
package com.evvalin.skip.ui.competition.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.fragment.ImageTipDialogFragment;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.competition.adapter.CompetitionRecordAdapter;
import com.evvalin.skip.ui.competition.adapter.GamerRecordAdapter;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterClassBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.FilterSchoolBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionPresenter;
import com.evvalin.skip.ui.train.activity.TainMainTransActivity;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ViewUtil;
import com.evvalin.skip.widget.CleanEditTextView;
import com.evvalin.skip.widget.MyHeaderView;
import com.evvalin.skip.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 看比赛，报名
 */
public class CompetitionHomeActivity extends BaseActivity<CompetitionPresenter> implements CompetitionContract.View {
    /**
     * Extra key under which start stores the StageListBean; initEventAndData reads the stage back
     * with the same key.
     */
    private static final String COMPETITION_STAGE_BEAN = "COMPETITION_STAGE_BEAN";
    /**
     * Request code for the scanner screen; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int TO_SCAN_ADD_GAMER = 23;
    @BindView(R.id.filter_by_game_name)
    TextView filter_by_game_name;
    @BindView(R.id.filter_by_school_name)
    TextView filter_by_school_name;
    @BindView(R.id.filter_by_class_name)
    TextView filter_by_class_name;
    @BindView(R.id.gamer_record_rcy)
    RecyclerView gamer_record_rcy;
    @BindView(R.id.gamer_record_refresh)
    SmartRefreshLayout gamer_record_refresh;
    @BindView(R.id.search_cs)
    ConstraintLayout search_cs;
    @BindView(R.id.search_result_cs)
    ConstraintLayout search_result_cs;
    @BindView(R.id.search_gamer_result_rcy)
    RecyclerView search_gamer_result_rcy;
    @BindView(R.id.input_search_gamer)
    CleanEditTextView input_search_gamer;
    /**
     * Backing list of mCompetitionRecordAdapter; the adapter keeps this reference, so replies
     * clear or extend it in place rather than assigning a new list.
     */
    private List<CompetitionRecordBean> testRecords;
    private CompetitionRecordAdapter mCompetitionRecordAdapter;
    private GamerRecordAdapter mGamerRecordAdapter;
    /**
     * Picker option lists. Once the presenter fills one, index 0 always holds a placeholder with
     * id -1 that stands for no filter.
     */
    private List<FilterCompetitionBean> mFilterCompetitionBeans;
    private List<FilterSchoolBean> mFilterSchoolBeans;
    private List<FilterClassBean> mFilterClassBeans;
    /**
     * True makes the next record reply replace the list (first page); false appends it as a
     * further page. Refresh, filter changes and onRestart set it to true, and load more sets it to
     * false.
     */
    private boolean cleanData = true;
    /**
     * Current picker choices; null or a bean with id -1 means that filter is left out of the
     * record request.
     */
    private FilterCompetitionBean mSelectedCompetitionBean;
    private FilterSchoolBean mSelectedSchoolBean;
    private FilterClassBean mSelectedClassBean;
    /**
     * Picker positions, -1 until something is picked. They are handed to the picker as the initial
     * selection and compared with the new pick so that choosing the same entry again does nothing.
     */
    private int selectedCompetitionNamePos = -1;
    private int selectedSchoolNamePos = -1;
    private int selectedClassNamePos = -1;
    /**
     * Stage passed in by start; its id goes with every player search and it is forwarded to the
     * add/modify screen.
     */
    private StageListBean mCurrentStageBean;
    /**
     * Backing list of the search result adapter, replaced wholesale by setGamerList.
     */
    private List<AddCompetitionBean> waitGamerList;
    /**
     * Competition of the stage, used for the detail request, player search and adding players.
     * requestData does not read it; the competition filter there comes only from the picker.
     */
    private int mCompetitionId;

    /**
     * initEventAndData calls getCompetitionId on this extra right away, so data must not be null.
     */
    public static void start(Context context, StageListBean data) {
        Intent intent = new Intent(context, CompetitionHomeActivity.class);
        intent.putExtra(COMPETITION_STAGE_BEAN, data);
        context.startActivity(intent);
    }

    /**
     * 搜索搜索结果 cs
     */
    private boolean isShowResultCs;
    /**
     * Last started panel animation; it is cancelled before a new one starts so two animators never
     * write the panel height at once.
     */
    private ValueAnimator mResultAnimator;
    /**
     * Completion state from the competition detail: -1 until setCompetitionDetail runs, then the
     * value from the server. The add-player click refetches while it is -1, refuses on 0 and opens
     * the form otherwise.
     */
    private int mIsComplete = -1;

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_008CFF)
                .statusBarDarkFont(false)
                .init();
        // The stage extra must be present; its competition id is read once here and kept in
        // mCompetitionId.
        mCurrentStageBean =(StageListBean) getIntent().getSerializableExtra(COMPETITION_STAGE_BEAN);
        mCompetitionId = mCurrentStageBean.getCompetitionId();
        testRecords = new ArrayList<>();
        mFilterCompetitionBeans = new ArrayList<>();
        mFilterSchoolBeans = new ArrayList<>();
        mFilterClassBeans = new ArrayList<>();
        waitGamerList = new ArrayList<>();
        // Both adapters are bound to the field lists created above, so later clear/addAll followed
        // by notifyDataSetChanged is enough to refresh them.
        gamer_record_rcy.setLayoutManager(new LinearLayoutManager(this));
        search_gamer_result_rcy.setLayoutManager(new LinearLayoutManager(this));
        mCompetitionRecordAdapter = new CompetitionRecordAdapter(testRecords);
        mGamerRecordAdapter = new GamerRecordAdapter(waitGamerList);
        mCompetitionRecordAdapter.bindToRecyclerView(gamer_record_rcy);
        mCompetitionRecordAdapter.setEmptyView(R.layout.layout_no_datas_record);
        // The search list gets its own inflated copy of the empty layout, with the image hidden
        // and a change-keyword hint, while the record list keeps the stock empty layout set just
        // above.
        View view = View.inflate(this, R.layout.layout_no_datas_record, null);
        View nodatasView = view.findViewById(R.id.iv_no_data_layout_no_datas);
        nodatasView.setVisibility(View.GONE);
        TextView tv_no_data = view.findViewById(R.id.tv_no_data_table_layout_no_datas);
        tv_no_data.setText("没有相关记录,请更换关键词");
        mGamerRecordAdapter.bindToRecyclerView(search_gamer_result_rcy);
        mGamerRecordAdapter.setEmptyView(view);
        MyHeaderView header_view = new MyHeaderView(this);
        header_view.useDefaultText();
        gamer_record_refresh.setRefreshHeader(header_view);
        gamer_record_refresh.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures close the search first; load more switches to append mode and refresh to
        // replace mode before requesting.
        gamer_record_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                hideSearchView();
                cleanData = false;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                hideSearchView();
                cleanData = true;
                requestData();
            }
        });
        // Each text change sends a search, but only while the field has focus, so the setText("")
        // in hideSearchView, which runs after focus is cleared, does not start a request.
        input_search_gamer.setTextWatch(s -> {
            boolean b = input_search_gamer.hasFocus();
            if (!b) return;
            String searchText = s.toString();
            mPresenter.getGamerList(searchText, mCompetitionId, mCurrentStageBean.getId());
        });
        // Gaining focus searches with the current text, even when it is empty; losing focus runs
        // hideSearchView, which collapses the panel.
        input_search_gamer.setMyFocusChange(hasFocus -> {
            if (hasFocus) {
                String searchText = input_search_gamer.getText().toString();
                mPresenter.getGamerList(searchText, mCompetitionId, mCurrentStageBean.getId());
            } else {
                hideSearchView();
            }
        });
        // Tapping a search result opens that player in the add/modify screen together with the
        // current stage.
        mGamerRecordAdapter.setOnItemClickListener((adapter, view1, position) -> {
            AddOrModifyGamerActivity.start(this, (AddCompetitionBean) adapter.getData().get(position), mCurrentStageBean, true);
        });
        // Tapping a record closes the search and opens the record screen, passing the record id as
        // a string inside a bundle together with a mode value.
        mCompetitionRecordAdapter.setOnItemClickListener((adapter, view1, position) -> {
            hideSearchView();
            CompetitionRecordBean competitionRecordBean = (CompetitionRecordBean) adapter.getData().get(position);
            //查看赛绩
            Intent intent = new Intent();
            Bundle bdl = new Bundle();
            bdl.putString("key_string", "" + competitionRecordBean.getId());
            intent.putExtra("arg_bundle", bdl);
            intent.putExtra("arg_mode", 16);
            intent.setClass(this, TainMainTransActivity.class);
            startActivity(intent);
        });
        // The progress shown here is hidden by the first presenter reply or by showError.
        showProgress();
        requestData();
        mPresenter.getFilterCompetitionNameList();
        mPresenter.getCompetitionDetailId(mCompetitionId);
    }

    /**
     * Hides the keyboard. If the field holds focus only the focus is cleared, and the focus-change
     * path does the collapse; otherwise the panel is collapsed here directly.
     */
    private void hideSearchView() {
        KeyboardUtils.hideSoftInput(this);
        if (input_search_gamer.hasFocus()) {
            input_search_gamer.clearFocus();
        } else {
            showAnim(false);
        }
        // The text is cleared after focus is gone, so the text watcher ignores this change and no
        // empty search is sent.
        if (StringUtils.isNotEmpty(input_search_gamer.getText().toString())) {
            input_search_gamer.setText("");
        }
    }

    /**
     * Builds the record request from the picker state, where -1 and null mean unfiltered. Example:
     * a competition with id 7 picked and the school left on its placeholder gives
     * getCompetitionRecord(cleanData, 7, null, null). School and class are sent by name; their ids
     * only tell the placeholder apart from real entries.
     */
    private void requestData() {
        int competitionId = -1;
        String schoolName = null;
        String className = null;
        //是否按赛事筛选
        if (mSelectedCompetitionBean != null && mSelectedCompetitionBean.getId() != -1) {
            competitionId = mSelectedCompetitionBean.getId();
        }
        if (mSelectedSchoolBean != null && mSelectedSchoolBean.getId() != -1) {
            schoolName = mSelectedSchoolBean.getSchoolName();
        }

        if (mSelectedClassBean != null && mSelectedClassBean.getId() != -1) {
            className = mSelectedClassBean.getClassName();
        }
        mPresenter.getCompetitionRecord(cleanData, competitionId, schoolName, className);
    }

    /**
     * Opens or closes the result panel by animating its height between 0 and 290dp. A call asking
     * for the state the panel is already in returns early, so repeated calls are harmless. Opening
     * takes 300 ms and closing 10 ms.
     */
    private void showAnim(boolean show) {
        if (search_result_cs == null) return;
        if (isShowResultCs && show) {
            return;
        }
        if (!isShowResultCs && !show) {
            return;
        }
        isShowResultCs = show;
        if (mResultAnimator != null) {
            mResultAnimator.cancel();
        }
        // 290dp is turned into pixels for this screen's density, so the open height is the same
        // physical size on every device.
        int height = (int) ViewUtil.dip2px(this, 290.0F);
        ValueAnimator animator = show ? ValueAnimator.ofInt(0, height) :
                ValueAnimator.ofInt(height, 0);
        animator.setDuration(show ? 300 : 10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame writes the animated height into the panel's layout params and
                // requests a layout; the null check covers frames that arrive when the bound view
                // is gone.
                if (search_result_cs != null) {
                    int curHeight = (Integer) animation.getAnimatedValue();
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) search_result_cs.getLayoutParams();
                    params.height = curHeight;
                    search_result_cs.requestLayout();
                }
            }
        });
        mResultAnimator = animator;
        animator.start();
    }

    @OnClick({R.id.iv_back, R.id.add_gamer_tv, R.id.filter_by_game_name,
            R.id.filter_by_school_name, R.id.filter_by_class_name, R.id.add_by_scan, 2131297953, 2131297482})
    @SingleClick
    public void viewClick(View v) {
        // Every handled click closes the search first, whichever view was tapped.
        hideSearchView();
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
            return;
        }
        if (id == R.id.add_gamer_tv) {
            // While the detail has not arrived yet the click only fetches it again, so the user
            // must tap once more after it loads.
            if(mIsComplete == -1){
                showProgress();
                mPresenter.getCompetitionDetailId(mCompetitionId);
            }else{
                if(mIsComplete == 0){
                    showToast("赛事准备中，暂未开放报名");
                }else{
                    AddOrModifyGamerActivity.start(this,mCompetitionId,mCurrentStageBean);
                }
            }
            return;
        }
        // If the competition list has not loaded, the click reloads it instead of opening the
        // picker. Picking a new competition resets the school and class choices and labels,
        // empties the class options, reloads records from page one and requests that competition's
        // schools. Picking the placeholder at index 0 clears the competition filter, yet still
        // requests schools with id -1.
        if (id == R.id.filter_by_game_name) {
            if (CommUtil.notEmpty(mFilterCompetitionBeans)) {
                PickerUtils.selectOptions(this, mFilterCompetitionBeans, selectedCompetitionNamePos,
                        new PickerUtils.OnOptionsSelectedListener() {
                            @Override
                            public void afterSelected(int pos) {
                                if (selectedCompetitionNamePos != pos) {
                                    selectedCompetitionNamePos = pos;
                                    mSelectedCompetitionBean = mFilterCompetitionBeans.get(pos);
                                    selectedSchoolNamePos = -1;
                                    selectedClassNamePos = -1;
                                    mSelectedSchoolBean = null;
                                    mSelectedClassBean = null;
                                    mFilterClassBeans.clear();
                                    filter_by_game_name.setText(mSelectedCompetitionBean.getName());
                                    filter_by_school_name.setText("学校筛选");
                                    filter_by_class_name.setText("班级筛选");
                                    cleanData = true;
                                    requestData();
                                    int competitionId = mSelectedCompetitionBean.getId();
                                    mPresenter.getFilterSchoolNameList(competitionId);
                                }
                            }
                        });
            } else {
                showProgress();
                mPresenter.getFilterCompetitionNameList();
            }
            return;
        }
        // The school picker needs the school list, which only arrives after a competition is
        // picked. A new school resets the class choice, reloads records and requests the classes
        // for that competition and school name; the old class options stay until
        // setFilterClassName replaces them.
        if (id == R.id.filter_by_school_name) {
            if (CommUtil.notEmpty(mFilterSchoolBeans)) {
                PickerUtils.selectOptions(this, mFilterSchoolBeans, selectedSchoolNamePos,
                        new PickerUtils.OnOptionsSelectedListener() {
                            @Override
                            public void afterSelected(int pos) {
                                if (selectedSchoolNamePos != pos) {
                                    selectedSchoolNamePos = pos;
                                    mSelectedSchoolBean = mFilterSchoolBeans.get(pos);
                                    filter_by_class_name.setText("班级筛选");
                                    filter_by_school_name.setText(mSelectedSchoolBean.getSchoolName());
                                    // The competition id is read from the competition list by its
                                    // stored position, so this relies on a competition having been
                                    // picked before the school list was filled.
                                    int competitionId = mFilterCompetitionBeans.get(selectedCompetitionNamePos).getId();
                                    selectedClassNamePos = -1;
                                    mSelectedClassBean = null;
                                    cleanData = true;
                                    requestData();
                                    String schoolName = mSelectedSchoolBean.getSchoolName();
                                    mPresenter.getFilterClassNameList(competitionId, schoolName);
                                }
                            }
                        });
            } else {
                showToast("请先选择赛事");
            }
            return;
        }
        // The class picker needs the class list, which only arrives after a school is picked; a
        // new class only changes the filter and reloads records from page one.
        if (id == R.id.filter_by_class_name) {
            if (CommUtil.notEmpty(mFilterClassBeans)) {
                PickerUtils.selectOptions(this, mFilterClassBeans, selectedClassNamePos,
                        new PickerUtils.OnOptionsSelectedListener() {
                            @Override
                            public void afterSelected(int pos) {
                                if (selectedClassNamePos != pos) {
                                    selectedClassNamePos = pos;
                                    mSelectedClassBean = mFilterClassBeans.get(pos);
                                    filter_by_class_name.setText(mSelectedClassBean.getClassName());
                                    cleanData = true;
                                    requestData();
                                }
                            }
                        });
            } else {
                showToast("请先选择学校");
            }
            return;
        }
        // Starts the scanner for a result; onActivityResult handles the reply under
        // TO_SCAN_ADD_GAMER.
        if (id == R.id.add_by_scan) {
            Intent intent = new Intent(this,CaptureActivity.class);
            intent.putExtra("SCAN_QR_TYPE", 10);
            startActivityForResult(intent, TO_SCAN_ADD_GAMER);
            return;
        }
    }

    private void showConnectDialog() {
        String title = "请先链接设备";
        ImageTipDialogFragment.show(R.drawable.pic_popup_warning, title, null, false, "立即连接",
                true, getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                    @Override
                    public void confirmClick() {
                        Intent intent = new Intent(CompetitionHomeActivity.this, SearchActivty.class);
                        intent.putExtra("isConnectColose", true);
                        startActivity(intent);
                    }

                    @Override
                    public void cancelClick() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_home;
    }

    /**
     * Each return from the stopped state reloads records from page one while keeping the current
     * filters.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        cleanData = true;
        requestData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the search panel when the screen leaves view; the null check covers the case
        // where the bound view is not available.
        if (input_search_gamer != null) hideSearchView();
    }

    @Override
    public void setGamerList(List<AddCompetitionBean> list) {
        // Replies that arrive after the field has lost focus are dropped, so a late search result
        // cannot reopen a panel the user has closed.
        if (input_search_gamer == null || !input_search_gamer.hasFocus()) return;
        showAnim(true);
        // The result list is emptied and refilled in place, so an empty or null reply shows the
        // adapter's no-match view.
        if (CommUtil.notEmpty(waitGamerList)) {
            waitGamerList.clear();
        }
        if (CommUtil.notEmpty(list)) {
            waitGamerList.addAll(list);
        }
        mGamerRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean list) {
        hideProgress();
        // Stores the completion state that the add-player click checks.
        mIsComplete = list.getIsComplete();
    }

    @Override
    public void setCompetitionRecord(CompetitionRecordListBean data) {
        // In replace mode the list is swapped, the refresh spinner stops and the no-more-data
        // state is reset so load more works again after reaching the end. In append mode an empty
        // page ends load more for good and shows a toast.
        List<CompetitionRecordBean> list = data.getList();
        if (cleanData) {
            hideProgress();
            testRecords.clear();
            testRecords.addAll(list);
            mCompetitionRecordAdapter.notifyDataSetChanged();
            gamer_record_refresh.finishRefresh();
            gamer_record_refresh.setNoMoreData(false);
        } else {
            if (CommUtil.notEmpty(list)) {
                testRecords.addAll(list);
                mCompetitionRecordAdapter.notifyDataSetChanged();
                gamer_record_refresh.finishLoadMore();
            } else {
                gamer_record_refresh.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void setFilterCompetitionName(List<FilterCompetitionBean> list) {
        hideProgress();
        // The server list is copied and the placeholder is put at index 0, so picker position 0
        // means no filter and server item k sits at position k+1.
        FilterCompetitionBean bean = new FilterCompetitionBean();
        bean.setId(-1);
        bean.setName("赛事筛选");
        mFilterCompetitionBeans.clear();
        mFilterCompetitionBeans.addAll(list);
        mFilterCompetitionBeans.add(0, bean);
    }

    @Override
    public void setFilterSchoolName(List<String> list) {
        hideProgress();
        // Schools arrive as bare names and get ids from their index. Example: ["A","B"] becomes
        // [(-1, placeholder), (0, A), (1, B)]. A null or empty reply leaves only the placeholder,
        // so the list is never empty and the school picker still opens.
        FilterSchoolBean bean = new FilterSchoolBean();
        bean.setId(-1);
        bean.setSchoolName("学校筛选");
        mFilterSchoolBeans.clear();
        if (CommUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                FilterSchoolBean schoolBean = new FilterSchoolBean();
                schoolBean.setId(i);
                schoolBean.setSchoolName(list.get(i));
                mFilterSchoolBeans.add(schoolBean);
            }
        }
        mFilterSchoolBeans.add(0, bean);
    }

    @Override
    public void setFilterClassName(List<String> list) {
        hideProgress();
        // Built the same way as the school list: index-based ids for the names and a placeholder
        // with id -1 at index 0, even when the reply is null or empty.
        FilterClassBean bean = new FilterClassBean();
        bean.setId(-1);
        bean.setClassName("班级筛选");
        mFilterClassBeans.clear();
        if (CommUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                FilterClassBean classBean = new FilterClassBean();
                classBean.setId(i);
                classBean.setClassName(list.get(i));
                mFilterClassBeans.add(classBean);
            }
        }
        mFilterClassBeans.add(0, bean);
    }

    @Override
    public void showProgress() {
        // Shows the shared loading indicator.
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        // Besides the toast, any pending refresh or load-more spinner is stopped, so a failed
        // record request does not leave the list stuck loading.
        showToast(msg);
        hideProgress();
        ProjectUtil.finishRefreshOrLoadMore(gamer_record_refresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code is wrapped in a new AddCompetitionBean with id -1 and handed to the
        // add/modify screen. An empty code shows a failure toast.
        if (resultCode == RESULT_OK && requestCode == TO_SCAN_ADD_GAMER) {
            String code = data.getStringExtra("SCAN_QR_ADD_COMPETITION_CODE_RESULT");
            if (StringUtils.isNotEmpty(code)) {
                AddCompetitionBean gamer = new AddCompetitionBean();
                gamer.setId(-1);
                gamer.setCode(code);
                AddOrModifyGamerActivity.start(this, gamer, mCurrentStageBean, true);
            } else {
                showToast("电子票识别失败");
            }
        }
    }

    @Override
    public void setStageList(List<StageListBean> beans) {

    }

    @Override
    public void setUsingAreaList(List<SiteListBean> beans) {

    }

    @Override
    public void setCompetitionSiteList(List<SiteListBean> beans, boolean hsaTrain) {

    }

    @Override
    public void setCompetitionList(List<CompetitionInfoBean> beans) {

    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean bean) {

    }

    @Override
    public void applySiteSuccess(String msg) {

    }

    @Override
    public void addGamerOrJoinActivitySuccess(String scoreType) {

    }

    @Override
    public void addCompetitionScoreSuccess(ActivityResult dataBean) {

    }

    @Override
    public void showError(int messageId) {

    }
}
