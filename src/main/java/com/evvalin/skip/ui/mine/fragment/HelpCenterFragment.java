/*
 * Builds the help list once from the static question/answer array, inflating one row per pair into
 * a LinearLayout; no presenter call is made. Each answer starts hidden, and tapping its question
 * toggles it.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.mine.contract.HelpCenterContract;
import com.evvalin.skip.ui.mine.presenter.HelpCenterPresenter;

/**
 * 帮助中心: the common questions about the app; tapping a question shows or hides its answer.
 */
public class HelpCenterFragment extends BaseFragment<HelpCenterPresenter> implements HelpCenterContract.View {

    /** Question, answer, question, answer, ... */
    static final String[] QUESTIONS_AND_ANSWERS = {
            "如何连接跳绳？",
            "打开手机蓝牙，在\"我的\"页面点击\"添加设备\"，把跳绳靠近手机，在搜索到的设备中选择您的跳绳即可连接。",
            "跳绳记录怎样同步到手机？",
            "跳绳连接后，首页会自动同步跳绳里保存的记录；同步时请让跳绳靠近手机，不要断开连接。",
            "如何绑定孩子？",
            "在\"我的-家庭档案\"中点击\"添加孩子\"，选择学校和班级并填写学号、身高、体重即可绑定。",
            "如何升级跳绳固件？",
            "跳绳连接后，在\"我的-绑定设备\"中点击\"固件升级\"；升级过程中请保持跳绳靠近手机。",
            "如何加入小队？",
            "在\"我的-团队\"中点击\"加入小队\"，选择小队后申请加入；需要审核的小队由队长同意后才能加入。",
    };

    /**
     * Rows are added to this container. createView assigns it, so createView must run before
     * initEventAndData.
     */
    private LinearLayout helpList;

    public static HelpCenterFragment newInstance() {
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_center;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HelpCenterPresenter();
    }

    @Override
    public void createView(View view) {
        helpList = view.findViewById(R.id.help_list);
        ((TextView) view.findViewById(R.id.title_text)).setText("帮助中心");
        view.findViewById(R.id.back).setOnClickListener(v -> mActivity.finish());
    }

    @Override
    protected void initEventAndData() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The index moves two at a time, and the i + 1 check skips a final question that has no
        // answer. Ten entries give five rows, and eleven would still give five.
        for (int i = 0; i + 1 < QUESTIONS_AND_ANSWERS.length; i += 2) {
            // attachToRoot is false, so helpList supplies the layout params and addView below
            // attaches the row exactly once.
            View item = inflater.inflate(R.layout.item_help_question, helpList, false);
            TextView question = item.findViewById(R.id.help_question);
            TextView answer = item.findViewById(R.id.help_answer);
            question.setText(QUESTIONS_AND_ANSWERS[i]);
            answer.setText(QUESTIONS_AND_ANSWERS[i + 1]);
            answer.setVisibility(View.GONE);
            // Each listener captures its own row's answer view, so a tap toggles only that answer.
            question.setOnClickListener(v -> answer.setVisibility(answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            helpList.addView(item);
        }
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
