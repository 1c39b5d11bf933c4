/*
 * Shows the user's certificate for one competition, whose id is passed through newInstance.
 * initEventAndData starts two presenter requests together, and their answers may arrive in either
 * order. setCompetitionDetail fills the image, group, score, title, HTML introduction and stage
 * rules; setMySignUpInfo fills the name. Only setCompetitionDetail and the error callbacks hide
 * the loading indicator, and the list callbacks of the shared contract do nothing.
 */
package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.bean.CompetitionResultBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.ImageGetterUtils;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;

import java.util.List;

import butterknife.BindView;

/**
 * My e-certificate of a competition: the certificate image, my name, group and score, and the
 * competition's introduction and rules.
 */
public class ElectronicCertificateFragment extends BaseFragment<CompetitionInfoPresenter> implements CompetitionInfoContract.View {
    /**
     * Argument key shared by newInstance and initEventAndData.
     */
    private static final String CURRENT_COMPETITION_ID = "CURRENT_COMPETITION_ID";

    @BindView(R.id.certificate_iv)
    ImageView certificate_iv;
    @BindView(R.id.game_group_tv)
    TextView game_group_tv;
    @BindView(R.id.game_result_tv)
    TextView game_result_tv;
    @BindView(R.id.game_intro_tv)
    TextView game_intro_tv;
    @BindView(R.id.game_rule_tv)
    TextView game_rule_tv;
    @BindView(R.id.game_score_tv)
    TextView game_score_tv;
    @BindView(R.id.gamer_name_tv)
    TextView gamer_name_tv;

    private int mCompetitionId;

    public static ElectronicCertificateFragment newInstance(int competitionId) {
        ElectronicCertificateFragment fragment = new ElectronicCertificateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_COMPETITION_ID, competitionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_electronic_certificate;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionInfoPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        // A fragment created without arguments asks for competition 0.
        mCompetitionId = getArguments() == null ? 0 : getArguments().getInt(CURRENT_COMPETITION_ID);
        showProgress();
        mPresenter.getCompetitionDetailId(mCompetitionId);
        mPresenter.getMySignUpInfoById(mCompetitionId);
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean bean) {
        hideProgress();
        // Skips the update when the response arrives after the views were unbound.
        if (certificate_iv == null) return;
        CompetitionResultBean result = bean.getMyInfo();
        List<StageListBean> stages = bean.getStageList();
        // the last stage decides whether the score is a count or a time
        boolean byCount = !CommUtil.notEmpty(stages) || stages.get(stages.size() - 1).getMode() == 0;
        // Without my result, the certificate image, group and score lines keep their layout
        // defaults.
        if (result != null) {
            Glide.with(this).load(result.getCertImageUrl()).into(certificate_iv);
            game_group_tv.setText("参赛组别：" + StringUtils.null2Empty(result.getMyGroup()));
            String score = result.getMyScore();
            // An empty score shows the no-score text with no unit appended.
            game_score_tv.setText("比赛成绩：" + (StringUtils.isEmpty(score) ? "暂无成绩" : score + (byCount ? "个" : "秒")));
        }
        game_result_tv.setText("恭喜完成「" + StringUtils.null2Empty(bean.getName()) + "」，获得电子证书");
        String intro = StringUtils.null2Empty(bean.getIntroduction());
        // The introduction is HTML; MyImageGetter supplies the images for its img tags, tied to
        // this TextView.
        game_intro_tv.setText(Html.fromHtml(intro, new ImageGetterUtils.MyImageGetter(getContext(), game_intro_tv), null));
        StringBuilder rules = new StringBuilder();
        if (CommUtil.notEmpty(stages)) {
            for (StageListBean stage : stages) {
                // A newline goes before every entry except the first, so two stages give two lines
                // and no trailing newline.
                if (rules.length() > 0) rules.append('\n');
                // Each line holds the stage name, its content and the winning rule: number for
                // mode 0, time for any other mode.
                rules.append(StringUtils.null2Empty(stage.getName())).append("：")
                        .append(StringUtils.null2Empty(stage.getContent()))
                        .append("（获胜规则：").append(stage.getMode() == 0 ? "数量" : "时间").append("）");
            }
        }
        // With no stages the rules text becomes empty.
        game_rule_tv.setText(rules.toString());
    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean bean) {
        // Leaves the loading indicator alone; the detail response or an error hides it.
        if (gamer_name_tv != null) gamer_name_tv.setText(StringUtils.null2Empty(bean.getName()));
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> dataList) {
    }

    @Override
    public void setCompetitionList(CompetitionListBean listBean) {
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
        // An error code shows no message and only stops the loading indicator.
        hideProgress();
    }
}
