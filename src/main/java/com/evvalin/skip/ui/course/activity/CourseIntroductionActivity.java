/*
 * Shows one course passed in the intent under "skipCourse": its price line, name, cover image and
 * HTML introduction, with the buy control switched off when the course is already bought. Clicks
 * on the my-course text open the course list, and clicks on the buy text open order confirmation
 * with the same course object. initEventAndData reads the intent extra first and every later step
 * reads from it, so the activity depends on that extra being present.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.train.presenter.TranHomePresenter;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.widget.WebUtils;

public class CourseIntroductionActivity extends BaseActivity<TranHomePresenter> {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.web_courseIntroduction)
    WebView webCourseIntroduction;
    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;
    @BindView(R.id.tv_by)
    TextView tvBy;
    @BindView(R.id.course_title)
    TextView course_title;
    @BindView(R.id.ll_had_buy)
    LinearLayout llHadBuy;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    private SkipCourse mSkipCourse;

    @Override
    protected void initPresenter() {
        mPresenter = new TranHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_introduction;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initEventAndData() {

        goBack();
        setTitleText("课程详情");
        mSkipCourse = (SkipCourse) getIntent().getSerializableExtra("skipCourse");
        // ProjectUtil combines the original, current and score prices into one SpannableString for
        // the price line.
        SpannableString commodityPrice = ProjectUtil.getCommodityPrice(this, mSkipCourse.getOriginalPrice(), 12,
                mSkipCourse.getCurrentPrice(), 20, mSkipCourse.getScorePrice(), 20);
        tvNowPrice.setText(commodityPrice);
        course_title.setText(mSkipCourse.getCourseName());
        WebUtils.initWeb(webCourseIntroduction);
        // A null base URL and the text/html type make the WebView render the introduction string
        // as an HTML page, after WebUtils has configured it.
        webCourseIntroduction.loadDataWithBaseURL(null, mSkipCourse.getCourseIntroduction(), "text/html", "utf-8", null);
        //1已购买
        if (mSkipCourse.getIsBuy() == 1) {
            // Disabling tvBy stops its click from opening order confirmation for a bought course.
            // Any other isBuy value leaves it enabled and hides the bought panel.
            tvBy.setEnabled(false);
            tvBy.setBackgroundColor(getResources().getColor(R.color.color_9B9D9B));
            llHadBuy.setVisibility(View.VISIBLE);
            tvBy.setText("已购买");
        } else {
            llHadBuy.setVisibility(View.GONE);
        }
        // If the image fails to load, pic_home_1 is shown in its place.
        Glide.with(this).load( mSkipCourse.getImageUrl())
                .apply(new RequestOptions().error(R.mipmap.pic_home_1)).into(image);
        mPresenter.getYoungGeneralInfo();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showError(int errorMsg) {
    }

    @OnClick({R.id.tv_my_course, R.id.tv_by})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_my_course:
                CourseListActivity.start(this, true);
                break;
            case R.id.tv_by:
                // The SkipCourse read from the intent is forwarded under the same key, so
                // OrderConfirmActivity gets the course shown here.
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("skipCourse", mSkipCourse);
                startActivity(intent);
                break;
        }
    }
}
