/*
 * Shows the current user's sign-up record for one competition: a name/age/sex line, the phone, the
 * event dates, a QR code of the sign-up code and the site address. The competition arrives as a
 * serialized argument from newInstance and is read back in initEventAndData. Each time the
 * fragment becomes visible, the presenter is asked for the sign-up info by competition id. It
 * answers through setMySignUpInfo, which fills the views; the other contract callbacks are empty
 * because this screen requests nothing else.
 */
package com.evvalin.skip.ui.competition.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.zxing.encoding.EncodingHandler;

import java.util.List;

public class JoinGameInfoFragment extends BaseFragment<CompetitionInfoPresenter> implements CompetitionInfoContract.View{
        /**
         * Set from the fragment arguments. It stays null if none were passed, and then
         * onSupportVisible makes no request.
         */
        private CompetitionInfoBean mCompetitionInfoBean;
    private static final String CURRENT_COMPETITION_INFO = "CURRENT_COMPETITION_INFO";

    @BindView(R.id.join_game_qr_iv)
    ImageView join_game_qr_iv;
    @BindView(R.id.gamer_name_age_sex)
    TextView gamer_name_age_sex;
    @BindView(R.id.gamer_mobile)
    TextView gamer_mobile;
    @BindView(R.id.game_info_time1)
    TextView game_info_time1;
    @BindView(R.id.game_info_address1)
    TextView game_info_address1;
    @BindView(R.id.to_electronic_certificate)
    TextView to_electronic_certificate;

    /**
     * The bean must be Serializable to travel in the arguments Bundle, which the framework
     * restores when the fragment is re-created.
     */
    public static JoinGameInfoFragment newInstance(CompetitionInfoBean competitionInfoBean) {
        JoinGameInfoFragment fragment = new JoinGameInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENT_COMPETITION_INFO,competitionInfoBean);
        fragment.setArguments(bundle);
        return fragment;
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
        mCompetitionInfoBean = (CompetitionInfoBean) getArguments().getSerializable(CURRENT_COMPETITION_INFO);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mCompetitionInfoBean != null) {
            mPresenter.getMySignUpInfoById(mCompetitionInfoBean.getId());
        }
    }

    @OnClick({R.id.game_info_address1,R.id.to_electronic_certificate})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.game_info_address1) {
            CommUtil.copyTextToBoard(game_info_address1.getText().toString());
            showToast("地址已复制");
        } else if (id == R.id.to_electronic_certificate) {
            FragmentActivity activity = getActivity();
            // Switches tabs only when the host is SkipRopeGameDetailActivity; under any other host
            // the click does nothing.
            if(activity instanceof  SkipRopeGameDetailActivity){
                ((SkipRopeGameDetailActivity)activity).changeTab(1);
            }
        }
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> mActivityClasses) {
    }

    @Override
    public void setCompetitionList(CompetitionListBean competitionListBean) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean mCompetitionInfoBeans) {
    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean addCompetitionBean) {
        setSpanText(addCompetitionBean.getName()+" | "+TimerUtil.BirthdayToAge(addCompetitionBean.getBirthDate())+" | "+(addCompetitionBean.getSex() == 0?"男":"女"));
        gamer_mobile.setText(StringUtils.null2Empty(addCompetitionBean.getPhone()));
        String startTimestamp = mCompetitionInfoBean.getStartTimestamp();
        String endTimestamp = mCompetitionInfoBean.getEndTimestamp();
        // Both timestamps are formatted through MyDateUtil with the pattern yyyy-MM-dd and shown
        // joined by " ~ ".
        String startTime = MyDateUtil.str2strData(startTimestamp, "yyyy-MM-dd", false);
        String endTime = MyDateUtil.str2strData(endTimestamp, "yyyy-MM-dd", false);
        game_info_time1.setText(startTime+" ~ "+endTime);
        // A WriterException from QR encoding is only printed. The image view keeps its previous
        // content, and the address below is still filled.
        try {
            Bitmap qRCode = EncodingHandler.createQRCode(addCompetitionBean.getCode(), 200);
            join_game_qr_iv.setImageBitmap(qRCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        String siteArea = addCompetitionBean.getSiteArea();
        String siteAddress = addCompetitionBean.getSiteAddress();
        // Area and address are concatenated with no separator.
        game_info_address1.setText(siteArea+siteAddress);
    }

    /**
     * Tints the first and the last '|' in content gray, one character each. For "A | 9 | B",
     * indexOf gives 2 and lastIndexOf gives 6, so the spans cover 2..3 and 6..7.
     */
    private void setSpanText(String content) {
        int i = content.indexOf("|");
        int i1 = content.lastIndexOf("|");
        SpannableString builder = new SpannableString(content);
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.color_C7CED7));
        // Two span objects are needed because setting one span instance a second time moves it
        // rather than adding a copy.
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.color_C7CED7));
        builder.setSpan(span1,i,i+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(span2,i1,i1+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        gamer_name_age_sex.setText(builder);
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
    public void showError(String error) {
        showToast(error);
        hideProgress();
    }

    /**
     * A code-only error just hides the loader, with no toast.
     */
    @Override
    public void showError(int errorCode) {
        hideProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_join_game_info;
    }
}
