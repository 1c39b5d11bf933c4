package com.evvalin.skip.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.KechengBO;
import com.evvalin.skip.ui.course.contract.FreeVideoCourseContract;
import com.evvalin.skip.ui.course.presenter.FreeVideoCoursePresenter;

import java.util.List;

public class FreeVideoCourseActivity extends BaseActivity<FreeVideoCoursePresenter> implements FreeVideoCourseContract.View {
    private ImageView iv_back;
    private RecyclerView recyclerView;
    private FreeAdapter freeAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new FreeVideoCoursePresenter();
    }

    @Override
    protected void initEventAndData() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.mAi_jiaocheng);

        LinearLayoutManager manager = new LinearLayoutManager(FreeVideoCourseActivity.this);
        recyclerView.setLayoutManager(manager);
        // Results arrive through setFreeVideoCourseClassList(); until then the list has no
        // adapter.
        mPresenter.getCourseClassList();

    }

    @Override
    public void setFreeVideoCourseClassList(List<FenLeiBO> serviceSets) {


        // Each call creates a new adapter over the given list, replacing any earlier one.
        freeAdapter = new FreeAdapter(serviceSets, FreeVideoCourseActivity.this);
        recyclerView.setAdapter(freeAdapter);
        //刷新数据
        freeAdapter.notifyDataSetChanged();


        freeAdapter.setOnClickFree(new FreeAdapter.OnClickFree() {
            @Override
            public void OnClickFree(int position) {
                Intent intent=new Intent(FreeVideoCourseActivity.this,Free_sonActivity.class);
                // Both values are passed as strings. Concatenation turns a null id or name into
                // the text "null".
                intent.putExtra("id", ""+serviceSets.get(position).getId());
                intent.putExtra("name", ""+serviceSets.get(position).getName());
                startActivity(intent);
            }
        });

    }

    /**
     * Left empty: this screen shows categories only.
     */
    @Override
    public void setFreeVideoCourseList(List<KechengBO> albums) {

    }


    /**
     * Needs no extras; the categories are loaded once the screen starts.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FreeVideoCourseActivity.class));
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_video_course;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showError(String errorMag) {

    }
}
