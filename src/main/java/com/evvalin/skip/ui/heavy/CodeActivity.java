package com.evvalin.skip.ui.heavy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.heavy.activity.Start_bluothActivity;
import com.evvalin.skip.ui.heavy.contract.Codecontract;
import com.evvalin.skip.ui.heavy.precenter.Codepresenter;
import com.evvalin.skip.utils.ToastUtil;

public class CodeActivity extends BaseActivity<Codepresenter> implements Codecontract.View {
    @BindView(R.id.mCode_back)
    ImageView mCode_back;
    @BindView(R.id.mCode_code)
    TextView mCode_code;
    @BindView(R.id.mCode_sure)
    TextView mCode_sure;
    @Override
    protected String getLogTag() {
        return "CodeActivity";
    }

    @Override
    protected void initPresenter() {
            mPresenter = new Codepresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initEventAndData() {
        mCode_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCode_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCode_code.getText().toString().length()<=6){
                    ToastUtil.shortShow("请输入正确激活码");
                }else{
                    mPresenter.getCode(mCode_code.getText().toString(), App.userBO.getId());
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
            ToastUtil.shortShow(msg);
    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void codeshowview(String msg) {
            if(msg.contains("true")){
               startActivity(new Intent(this,Start_bluothActivity.class));
               finish();
            }
    }

    @Override
    public void codejiaoview(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
