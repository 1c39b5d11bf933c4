/*
 * Shows one knowledge article and lets the user add it to or remove it from the collection. On
 * start it reads the article id, shows the loading indicator, and asks ZhiShiDetailsPresenter for
 * the article and for its collection state. The article reply fills in the title, the author line
 * and the HTML body. The state reply sets the favourite icon. A tap on the icon requests the
 * opposite state, and the icon follows only the server's confirmation.
 */
package com.evvalin.skip.ui.find.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.ZhiShiBO;
import com.evvalin.skip.ui.find.contract.ZhiShiDetailsContract;
import com.evvalin.skip.ui.find.presenter.ZhiShiDetailsPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.WebUtils;

/**
 * One knowledge article: title, author and date, the HTML body, and the favourite icon that adds
 * the article to "my collection" or takes it out. The article id arrives as the int extra "Id".
 */
public class ZhiShiDetailsActivity extends BaseActivity<ZhiShiDetailsPresenter> implements ZhiShiDetailsContract.View {

    TextView zhishiTitle;
    TextView zhishiPerson;
    ImageView shoucangImg;
    WebView webView;

    /**
     * 0 when the "Id" extra is missing; both requests are still sent with that value.
     */
    private int id;
    /** Known only after the server answered; until then the icon does nothing. */
    private Boolean collected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_shi_details;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ZhiShiDetailsPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("知识详情");
        WebUtils.initWeb(webView);
        id = getIntent().getIntExtra("Id", 0);
        // The loading indicator is closed by the article reply or by an error, not by the state
        // reply.
        showProgress();
        mPresenter.getKnowledgeDetail(id);
        mPresenter.getCollectState(id);
    }

    public void shoucang() {
        // A tap before the first state reply does nothing, so no request is sent on a guessed
        // state.
        if (collected == null) return;
        mPresenter.changeCollect(id, !collected);
    }

    @Override
    public void setKnowledgeDetail(ZhiShiBO zhiShiBO) {
        hideProgress();
        zhishiTitle.setText(zhiShiBO.getTitle());
        String person = "作者  " + StringUtils.null2Empty(zhiShiBO.getReleaseName());
        // The date is added after four spaces only when it is present; otherwise the line shows
        // just 作者 and the name.
        if (StringUtils.isNotEmpty(zhiShiBO.getReleaseDate())) {
            person += "    " + zhiShiBO.getReleaseDate();
        }
        zhishiPerson.setText(person);
        // The body is HTML, loaded from a string with no base URL.
        webView.loadDataWithBaseURL(null, StringUtils.null2Empty(zhiShiBO.getContent()), "text/html", "utf-8", null);
    }

    @Override
    public void setCollectState(boolean collected, String msg) {
        // Stored on every confirmation, so the next tap on the icon toggles from the server's
        // state.
        this.collected = collected;
        shoucangImg.setImageResource(collected ? R.drawable.icon_shoucang_yes : R.drawable.icon_shoucang_no);
        // Only replies to changeCollect carry a message; the initial state load passes null, so no
        // toast appears.
        if (msg != null) showToast(msg);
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
