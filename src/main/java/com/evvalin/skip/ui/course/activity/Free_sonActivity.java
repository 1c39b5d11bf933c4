/*
 * Shows one free video course category. The launching intent's "id" and "name" extras set the
 * header title, a fixed description and a banner image, and the id is passed to
 * FreeVideoCoursePresenter to load that category's courses. The presenter answers through the
 * FreeVideoCourseContract.View callbacks, where setFreeVideoCourseList fills the RecyclerView and
 * links item taps to KeChengDetailsActivity. initView must run first in initEventAndData, because
 * every later step writes to the views it looks up.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.KechengBO;
import com.evvalin.skip.ui.course.contract.FreeVideoCourseContract;
import com.evvalin.skip.ui.course.presenter.FreeVideoCoursePresenter;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;

import java.util.List;

public class Free_sonActivity extends BaseActivity<FreeVideoCoursePresenter> implements FreeVideoCourseContract.View {
    private TextView titleTv;
    private ImageView ivBackSon;
    private RecyclerView mSonRecy;
    private SonAdapter sonAdapter;
    private ImageView mSonTu;
    private TextView mSonBiaoti;
    private TextView mSonNeirong;

    @Override
    protected void initPresenter() {
        mPresenter = new FreeVideoCoursePresenter();
    }

    @Override
    protected String getLogTag() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_son;
    }

    @Override
    protected void initEventAndData() {
        initView();
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        mSonBiaoti.setText(name);

        // The checks run in order and use contains, not equality, so the first matching digit
        // wins: an id of "20" takes the "0" branch, not the "2" one. An id with none of these
        // digits leaves the description and image as the layout defines them. The "id" extra must
        // be present, because contains is called on it directly.
        if (id.contains("0")){
            mSonNeirong.setText("运动前热身能够帮助我们轻松的进入运动状态，提高身体温度，增加肌肉活动度,活动开关节,预防受伤，提高运动表现！");
            mSonTu.setImageResource(R.mipmap.mbian_one);
        }else if (id.contains("2")){
            mSonNeirong.setText("医疗专家背书的科学运动课程，科学的运动强度、运动节奏设置，明星教练的标准示范及指导为儿童综合身体素质打下基础。");
            mSonTu.setImageResource(R.mipmap.mbian_two);
        }else if (id.contains("3")){
            mSonNeirong.setText("儿童青少年运动增高赋能，以完备的科学增高运动体系助力儿童青少年运动习惯的养成，为健康生长发育奠基。");
            mSonTu.setImageResource(R.mipmap.mbian_three);
        }else if (id.contains("4")){
            mSonNeirong.setText("给予用户科学运动处方和实时“私教式”指导，以完备的科学减重运动体系保障儿童青少年运动过程更为安全有效，为健康生长发育奠基。");
            mSonTu.setImageResource(R.mipmap.mbian_four);
        }
        mPresenter.getFreeVideCourseList(id,true);
    }

    @Override
    public void setFreeVideoCourseClassList(List<FenLeiBO> serviceSets) {


    }

    @Override
    public void setFreeVideoCourseList(final List<KechengBO> serviceSets) {
        Log.e("hjasgvdh",new Gson().toJson(serviceSets));
        // A new adapter is built for each result and replaces the earlier one, so the list shows
        // only the latest response rather than appending to it.
        sonAdapter = new SonAdapter(serviceSets,this);
        mSonRecy.setAdapter(sonAdapter);
        sonAdapter.notifyDataSetChanged();
        sonAdapter.setOnClickSon(new SonAdapter.OnClickSon() {
            @Override
            public void OnClickSon(int position) {
                // position indexes into the same serviceSets list the adapter was built from, and
                // the detail screen gets that course's id as a string under the "id" key.
                Intent intent = new Intent(Free_sonActivity.this,KeChengDetailsActivity.class);
                intent.putExtra("id",""+serviceSets.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showError(String err) {
        // Both showError overloads show a short toast: a fixed prefix followed by the message or
        // the numeric code.
        Toast.makeText(mContext, "请求失败"+err, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showError(int errCode) {
        Toast.makeText(mContext, "请求失败"+errCode, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    /**
     * Looks up every view from the inflated layout. The back button closes the screen, and the
     * RecyclerView gets a vertical LinearLayoutManager so the courses stack as a list.
     */
    private void initView() {
        ivBackSon = (ImageView) findViewById(R.id.iv_back_son);
        ivBackSon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv = (TextView) findViewById(R.id.title_tv);

        mSonRecy = (RecyclerView) findViewById(R.id.mSon_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mSonRecy.setLayoutManager(linearLayoutManager);

        mSonTu = (ImageView) findViewById(R.id.mSon_tu);
        mSonBiaoti = (TextView) findViewById(R.id.mSon_biaoti);
        mSonNeirong = (TextView) findViewById(R.id.mSon_neirong);
    }
}
