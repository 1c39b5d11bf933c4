package com.evvalin.skip.ui.heavy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.heavy.adapter.ActionAdapter;

import java.util.ArrayList;

public class ActionActivity extends BaseActivity {
    @BindView(R.id.mAction_back)
    ImageView mAction_back;
    @BindView(R.id.mAction_recy)
    RecyclerView mAction_recy;
    @BindView(R.id.mAction_sure)
    TextView mAction_sure;
    @BindView(R.id.mAction_history)
    TextView mAction_history;
    private ArrayList<String> arrayList=new ArrayList<>();
    private ActionAdapter actionAdapter;
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action;
    }

    @Override
    protected void initEventAndData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mAction_recy.setLayoutManager(linearLayoutManager);
        for(int i=0;i<14;i++){
            arrayList.add(""+i);
        }
        actionAdapter=new ActionAdapter(arrayList);
        mAction_recy.setAdapter(actionAdapter);
        mAction_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAction_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ActionActivity.this,HistoryActivity.class);
                startActivity(intent);
            }
        });
        mAction_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ActionActivity.this,CookActivity.class);
                startActivity(intent);
            }
        });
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
