package com.evvalin.skip.ui.train.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.BeatsBO;
import com.evvalin.skip.pojo.po.MusicBO;
import com.evvalin.skip.ui.train.adapter.MusicListAdapter;
import com.evvalin.skip.ui.train.contract.SettingMusicContract;
import com.evvalin.skip.ui.train.presenter.SettingMusicPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.sak.ultilviewlib.UltimateRefreshView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 选择跳绳时播放的背景音乐或节拍。两个标签页：音乐、节拍（extra "type" 为 1 时先显示节拍）。
 * 点选一首音乐返回 resultCode 0x11 和 "music"（MusicBO），点选一个节拍返回 0x22 和 "beat"（BeatsBO）；
 * 首页随后把选择保存到服务器。当前已选的一项打勾。下拉刷新重新读取当前标签页的列表。
 */
public class SettingMusicActivity extends BaseActivity<SettingMusicPresenter> implements SettingMusicContract.View {
    public static final int RESULT_MUSIC = 0x11;
    public static final int RESULT_BEAT = 0x22;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_view)
    UltimateRefreshView mSwipeRefreshLayout;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.ll_beats)
    LinearLayout llBeats;
    @BindView(R.id.tv_music_select)
    TextView tvMusicSelect;
    @BindView(R.id.v_music_select)
    View vMusicSelect;
    @BindView(R.id.tv_music_unselect)
    TextView tvMusicUnSelect;
    @BindView(R.id.tv_beats_select)
    TextView tvbeatsSelect;
    @BindView(R.id.v_beats_select)
    View vbeatsSelect;
    @BindView(R.id.tv_beats_unselect)
    TextView tvbeatsUnSelect;

    private MusicListAdapter adapter;
    /** 0 音乐，1 节拍 */
    private int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_music;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SettingMusicPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("背景音乐");
        adapter = new MusicListAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recycleView);
        adapter.setEmptyView(R.layout.no_more_data_2);
        adapter.setOnItemClickListener((a, view, position) -> choose(adapter.getItem(position)));
        mSwipeRefreshLayout.setOnHeaderRefreshListener(view -> load());
        llMusic.setOnClickListener(v -> showTab(0));
        llBeats.setOnClickListener(v -> showTab(1));
        showTab(getIntent().getIntExtra("type", 0) == 1 ? 1 : 0);
    }

    private void showTab(int tab) {
        currentTab = tab;
        boolean music = tab == 0;
        tvMusicSelect.setVisibility(music ? View.VISIBLE : View.GONE);
        vMusicSelect.setVisibility(music ? View.VISIBLE : View.INVISIBLE);
        tvMusicUnSelect.setVisibility(music ? View.GONE : View.VISIBLE);
        tvbeatsSelect.setVisibility(music ? View.GONE : View.VISIBLE);
        vbeatsSelect.setVisibility(music ? View.INVISIBLE : View.VISIBLE);
        tvbeatsUnSelect.setVisibility(music ? View.VISIBLE : View.GONE);
        adapter.setNewData(new ArrayList<>());
        adapter.setSelectedUrl(App.musicBeatBO == null ? ""
                : music ? App.musicBeatBO.getMusicUrl() : App.musicBeatBO.getBeatUrl());
        load();
    }

    private void load() {
        showProgress();
        if (currentTab == 0) {
            mPresenter.getMusicList();
        } else {
            mPresenter.getBeatsList();
        }
    }

    private void choose(Object item) {
        Intent data = new Intent();
        if (item instanceof MusicBO) {
            data.putExtra("music", (MusicBO) item);
            setResult(RESULT_MUSIC, data);
        } else if (item instanceof BeatsBO) {
            data.putExtra("beat", (BeatsBO) item);
            setResult(RESULT_BEAT, data);
        } else {
            return;
        }
        finish();
    }

    @Override
    public void setMusicList(List<MusicBO> list) {
        hideProgress();
        if (currentTab == 0) {
            adapter.setNewData(new ArrayList<>(list));
        }
    }

    @Override
    public void setBeatsList(List<BeatsBO> list) {
        hideProgress();
        if (currentTab == 1) {
            adapter.setNewData(new ArrayList<>(list));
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
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }
}
