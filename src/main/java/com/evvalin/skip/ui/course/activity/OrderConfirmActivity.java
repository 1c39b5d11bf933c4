/*
 * Confirms the purchase of one course passed as the "skipCourse" extra. It shows the image, name
 * and a price line, lets the user pick one of two pay types, and on confirm asks ShopPresenter to
 * create an order. createSuccess hands the order to PayService, and the screen closes after the
 * pay result whether or not it was paid. The confirm view is disabled while an order is in flight,
 * and only the error callbacks enable it again.
 */
package com.evvalin.skip.ui.course.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.ui.shop.contract.ShopContract;
import com.evvalin.skip.ui.shop.pay.PayService;
import com.evvalin.skip.ui.shop.presenter.ShopPresenter;
import com.evvalin.skip.utils.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

import butterknife.BindView;

/**
 * 确认课程订单：显示课程和价格，选择支付方式，下单后交给支付服务。
 * 支付成功发出 "paySuc"；未支付时订单保留在"我的订单"中，课程仍未购买。
 */
public class OrderConfirmActivity extends BaseActivity<ShopPresenter> implements ShopContract.View {

    @BindView(R.id.course_image)
    ImageView courseImage;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.course_price)
    TextView coursePrice;
    @BindView(R.id.pay_wechat)
    CheckedTextView payWechat;
    @BindView(R.id.pay_alipay)
    CheckedTextView payAlipay;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.confirm_pay)
    TextView confirmPay;

    private SkipCourse mSkipCourse;
    /**
     * Only ever set to one of the two PayService types; setPayType keeps it and the two checked
     * views in step.
     */
    private int payType = PayService.PAY_TYPE_WECHAT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShopPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("确认订单");
        mSkipCourse = (SkipCourse) getIntent().getSerializableExtra("skipCourse");
        if (mSkipCourse == null) {
            showToast("没有找到该课程");
            finish();
            return;
        }
        // An already-bought course closes the screen before any order can be created.
        if (mSkipCourse.getIsBuy() == 1) {
            showToast("您已购买该课程");
            finish();
            return;
        }
        Glide.with(this).load(mSkipCourse.getImageUrl())
                .apply(new RequestOptions().error(R.mipmap.pic_home_1)).into(courseImage);
        courseName.setText(mSkipCourse.getCourseName());
        // The same price text fills both the course line and the total line.
        String price = priceText(mSkipCourse.getCurrentPrice(), mSkipCourse.getScorePrice());
        coursePrice.setText(price);
        totalPrice.setText("实付：" + price);
        setPayType(PayService.PAY_TYPE_WECHAT);
    }

    /** "¥12.00"，有能量价时再加 " + 20能量" */
    static String priceText(String money, String score) {
        // Money is cut, not rounded, to two places: "12.999" gives "¥12.99", and a null or blank
        // money gives "¥0.00"; a non-numeric string makes BigDecimal throw NumberFormatException.
        String text = "¥" + new BigDecimal(isBlank(money) ? "0" : money).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        // The score part is added only when it parses to a positive number. "20.50" is written as
        // "20.5" because trailing zeros are stripped, and "0" or blank adds nothing.
        if (!isBlank(score) && new BigDecimal(score).signum() > 0) {
            text += " + " + new BigDecimal(score).stripTrailingZeros().toPlainString() + "能量";
        }
        return text;
    }

    private static boolean isBlank(String s) {
        // Whitespace-only strings count as blank.
        return s == null || s.trim().isEmpty();
    }

    private void setPayType(int type) {
        payType = type;
        // Only the view matching type is checked.
        payWechat.setChecked(type == PayService.PAY_TYPE_WECHAT);
        payAlipay.setChecked(type == PayService.PAY_TYPE_ALIPAY);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wechat:
                setPayType(PayService.PAY_TYPE_WECHAT);
                break;
            case R.id.pay_alipay:
                setPayType(PayService.PAY_TYPE_ALIPAY);
                break;
            case R.id.confirm_pay:
                // Disabled before the request so a second tap cannot create a second order;
                // showError enables it again.
                confirmPay.setEnabled(false);
                showProgress();
                mPresenter.createCourseOrder(payType, mSkipCourse.getId());
                break;
        }
    }

    @Override
    public void createSuccess(WxPayOrder wxPayOrder) {
        hideProgress();
        // The callback receives whether payment finished and a message to show.
        PayService.pay(this, wxPayOrder, payType, (paid, message) -> {
            showToast(message);
            if (paid) {
                // Only a completed payment posts the refresh event.
                EventBus.getDefault().post(new PageRefreshEvent("paySuc"));
            }
            // Either way the order now exists: a paid one buys the course, an unpaid one waits in
            // the order list, so a second tap here would only make a second order.
            finish();
        });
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
        // A failed order creation lets the user try again.
        confirmPay.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
        confirmPay.setEnabled(true);
    }

    @Override
    public void setCommodityList(List<ShopBO> list) {
    }

    @Override
    public void setCommodityDetail(ShopDetailsBO shopDetailsBO) {
    }

    @Override
    public void setShopCarList(List<ShoppingCartBean> shoppingCartBeanList) {
    }

    @Override
    public void addOrUpDateShopCartSuccess(String result, int position) {
    }

    @Override
    public void delShopCartSuccess(List<Integer> resultIds) {
    }

    @Override
    public void setDefaultAddress(AddressBO address) {
    }
}
