package com.evvalin.skip.ui.heavy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.heavy.adapter.CookAdapter;

import java.util.ArrayList;

public class CookActivity extends BaseActivity {
    private RecyclerView mCookRecy;
    private ImageView mCookBack;
    private ArrayList<String> arrayList=new ArrayList<>();
    private CookAdapter cookAdapter;
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cook;
    }

    @Override
    protected void initEventAndData() {
        initView();
        mCookBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mCookRecy.setLayoutManager(linearLayoutManager);
        arrayList.clear();
        for(int i=0;i<6;i++){
            arrayList.add(""+i);
        }
        cookAdapter=new CookAdapter(arrayList);
        mCookRecy.setAdapter(cookAdapter);
    }

    private void initView() {
        mCookBack= (ImageView)findViewById(R.id.mCook_back);
        mCookRecy=(RecyclerView)findViewById(R.id.mCook_recy);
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
