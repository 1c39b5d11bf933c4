/*
 * Shows one product: its image banner, name, price, 30-day exchange count and HTML description.
 * Opening the screen, and returning to it, requests the details from ShopPresenter behind a
 * loading indicator. That indicator is hidden in setCommodityDetail, addOrUpDateShopCartSuccess or
 * showError. Both the add-to-cart and buy buttons open AddShopCarDialogFragment with the loaded
 * details. Add sends the pick to the server cart, while buy turns it into a single
 * ShoppingCartBean and opens PaymentActivity directly. The activity also requests loyalty info,
 * which the presenter stores globally.
 */
package com.evvalin.skip.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.ui.shop.contract.ShopContract;
import com.evvalin.skip.ui.shop.presenter.ShopPresenter;
import com.evvalin.skip.utils.GlideImageLoader;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.StringUtils;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 商品详情
 */
public class CommodityDetailActivity extends BaseActivity<ShopPresenter> implements ShopContract.View {
    @BindView(R.id.commodity_image_banner)
    Banner commodity_image_banner;
    @BindView(R.id.commodity_name)
    TextView commodity_name;
    @BindView(R.id.commodity_price)
    TextView commodity_price;
    @BindView(R.id.commodity_sell_num)
    TextView commodity_sell_num;
    @BindView(R.id.shop_car_num)
    TextView shop_car_num;
    @BindView(R.id.commodity_detail_web)
    WebView commodity_detail_web;
    @BindView(R.id.express_info)
    TextView express_info;
    private static final String TAG = "CommodityDetailActivity";
    private static final String COMMODITY_ID = "COMMODITY_ID";


    /**
     * Product id from the launch intent. It falls back to 0 if start was not used.
     */
    private int mCommodityId;
    /**
     * Stays null until the details arrive. Until then, the add and buy buttons do nothing.
     */
    private ShopDetailsBO mShopDetailsBO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShopPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    public static void start(Context context, int commodityId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra(COMMODITY_ID, commodityId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        mCommodityId = getIntent().getIntExtra(COMMODITY_ID, 0);
        //设置指示器样式
        commodity_image_banner.setBannerStyle(2);
        //设置指示器位置
        commodity_image_banner.setIndicatorGravity(7);
        //设置图片加载器
        commodity_image_banner.setImageLoader(new GlideImageLoader());

        commodity_image_banner.isAutoPlay(true);
        //设置轮播时间
        commodity_image_banner.setDelayTime(5000);
        //设置指示器位置
        commodity_image_banner.setIndicatorGravity(6);

        // The details request and the loyalty-info request go out together, and their order of
        // completion is not fixed.
        requestData();
        mPresenter.getYoungGeneralInfo();
    }

    private void requestData() {
        showProgress();
        mPresenter.getShopDetails(mCommodityId);
    }

    @SingleClick
    @OnClick({R.id.iv_back, R.id.commodity_buy, R.id.shop_cart, R.id.commodity_add_shop_car})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.commodity_add_shop_car:
                if (mShopDetailsBO == null) {
                    break;
                }
                // Adds with isAddShopCar true and position 0. The presenter then reports a null
                // result, so addOrUpDateShopCartSuccess resets the count.
                AddShopCarDialogFragment.show(mShopDetailsBO, getSupportFragmentManager(), shopDetailsBO -> {
                    showProgress();
                    mPresenter.addOrUpDateShopCart(shopDetailsBO.getId() + "", shopDetailsBO.getSelectSku() + "", shopDetailsBO.getSelectNum(), true, 0);
                });

                break;
            case R.id.commodity_buy:
                if (mShopDetailsBO == null) {
                    break;
                }
                // Buying skips the server cart. It copies the picked sku, count, prices, image and
                // postage into a new ShoppingCartBean for payment.
                AddShopCarDialogFragment.show(mShopDetailsBO, getSupportFragmentManager(), shopDetailsBO -> {
                    ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                    shoppingCartBean.setGoodId(shopDetailsBO.getId());
                    shoppingCartBean.setGoodName(shopDetailsBO.getName());
                    shoppingCartBean.setGoodNum(shopDetailsBO.getSelectNum());
                    shoppingCartBean.setOriginalPrice(shopDetailsBO.getOriginalPrice());
                    shoppingCartBean.setCurrentPrice(shopDetailsBO.getCurrentPrice());
                    shoppingCartBean.setScorePrice(shopDetailsBO.getScorePrice());
                    shoppingCartBean.setGoodSku(shopDetailsBO.getSelectSku());
                    shoppingCartBean.setGoodImage(shopDetailsBO.getImage());
                    shoppingCartBean.setPostage(shopDetailsBO.getPostage());
                    PaymentActivity.start(this, shoppingCartBean);
                });
                break;
            case R.id.shop_cart:
                ShopCarMainActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Reloads the details whenever the activity comes back from the stopped state, for example
        // on returning from the cart or payment screens.
        super.onRestart();
        requestData();
    }

    /**
     * None of the presenter calls made on this screen lead to this callback, or to the other empty
     * callbacks below.
     */
    @Override
    public void setCommodityList(List<ShopBO> list) {

    }

    @Override
    public void setCommodityDetail(ShopDetailsBO shopDetailsBO) {
        mShopDetailsBO = shopDetailsBO;
        hideProgress();
        commodity_image_banner.update(shopDetailsBO.getImageList());
        commodity_name.setText(shopDetailsBO.getName());
        SpannableString priceT = ProjectUtil.getCommodityPrice(commodity_price, this, shopDetailsBO.getOriginalPrice(), shopDetailsBO.getCurrentPrice(), shopDetailsBO.getScorePrice());
        commodity_price.setText(priceT);
        commodity_sell_num.setText("近30天已兑 " + shopDetailsBO.getExchangeNum() + "个");
        // Renders the product's HTML content inline, declared as UTF-8.
        commodity_detail_web.loadData(shopDetailsBO.getContent(), "text/html; charset=UTF-8", null);
    }

    @Override
    public void setShopCarList(List<ShoppingCartBean> shoppingCartBeanList) {

    }

    @Override
    public void addOrUpDateShopCartSuccess(String result, int position) {
        hideProgress();
        // An empty result means the call was an add, not an update.
        if (StringUtils.isEmpty(result)) { //加入购买车之后 默认选中商品数量为1个
            mShopDetailsBO.setSelectNum(1);
        }
    }

    @Override
    public void delShopCartSuccess(List<Integer> resultIds) {

    }

    @Override
    public void createSuccess(WxPayOrder wxPayOrder) {

    }

    @Override
    public void setDefaultAddress(AddressBO address) {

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
    public void showError(int resId) {

    }

    @Override
    public void showError(String message) {
        // Also hides the loading indicator, so a failed request does not leave it spinning.
        showToast(message);
        hideProgress();
    }
}
