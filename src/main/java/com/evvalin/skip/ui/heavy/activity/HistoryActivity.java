package com.evvalin.skip.ui.heavy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.heavy.adapter.HistoryAdapter;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.mHistory_back)
    ImageView mHistory_back;
    @BindView(R.id.mHistory_time)
    TextView mHistory_time;
    @BindView(R.id.mHistory_check_time)
    TextView mHistory_check_time;
    @BindView(R.id.mHistory_recy)
    RecyclerView mHistory_recy;
    private ArrayList<String>arrayList =new ArrayList<>();
    private HistoryAdapter historyAdapter;
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {
        mHistory_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mHistory_recy.setLayoutManager(linearLayoutManager);
        arrayList.clear();
        for(int i=0;i<11;i++){
            arrayList.add(""+(50+10*i));
        }
        historyAdapter=new HistoryAdapter(arrayList);
        mHistory_recy.setAdapter(historyAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
