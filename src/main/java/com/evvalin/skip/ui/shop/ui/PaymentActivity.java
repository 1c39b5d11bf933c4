/*
 * Confirmation page for buying products. The goods arrive as a serialized list of cart rows. The
 * user can change quantities and choose WeChat or Alipay; each change recomputes the money total,
 * energy total and postage. The default address is loaded from ShopPresenter; without it the order
 * cannot be submitted. Submitting sends one PaymentBean per row. createSuccess then passes the
 * returned payment parameters to PayService and closes the page, whatever the payment outcome.
 */
package com.evvalin.skip.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.adapter.PaymentCommodityAdapter;
import com.evvalin.skip.ui.shop.bean.PaymentBean;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.ui.shop.contract.ShopContract;
import com.evvalin.skip.ui.shop.pay.PayService;
import com.evvalin.skip.ui.shop.presenter.ShopPresenter;
import com.evvalin.skip.utils.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 确认商品订单：收货地址（默认地址）、商品和数量、邮费、支付方式、合计（金额 + 能量）。
 * 提交后服务端生成待付款订单，再交给支付服务；支付成功发出 "paySuc"，未支付的订单留在"我的订单"中。
 */
public class PaymentActivity extends BaseActivity<ShopPresenter> implements ShopContract.View {
    /**
     * Intent extra key for the serialized list of goods.
     */
    private static final String PAYMENT_GOODS = "PAYMENT_GOODS";

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.receiving_name)
    TextView receiving_name;
    @BindView(R.id.receiving_phone)
    TextView receiving_phone;
    @BindView(R.id.receiving_address)
    TextView receiving_address;
    @BindView(R.id.address_empty_tv)
    TextView address_empty_tv;
    @BindView(R.id.payment_rcy)
    RecyclerView payment_rcy;
    @BindView(R.id.postage_tv)
    TextView postage_tv;
    @BindView(R.id.pay_wechat)
    CheckedTextView pay_wechat;
    @BindView(R.id.pay_alipay)
    CheckedTextView pay_alipay;
    @BindView(R.id.total_price_tv)
    TextView total_price_tv;
    @BindView(R.id.submit_order_btn)
    TextView submit_order_btn;

    private ArrayList<ShoppingCartBean> mGoods;
    private PaymentCommodityAdapter mAdapter;
    private AddressBO mAddress;
    private int payType = PayService.PAY_TYPE_WECHAT;

    /** 立即购买：一种商品 */
    public static void start(Context context, ShoppingCartBean bean) {
        List<ShoppingCartBean> list = new ArrayList<>();
        list.add(bean);
        start(context, list);
    }

    /** 购物车结算：选中的商品 */
    public static void start(Context context, List<ShoppingCartBean> beans) {
        Intent intent = new Intent(context, PaymentActivity.class);
        // Copied into an ArrayList because the extra must be Serializable, and List itself is not.
        intent.putExtra(PAYMENT_GOODS, new ArrayList<>(beans));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShopPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initEventAndData() {
        title_tv.setText("确认订单");
        // The cast matches what start() puts in the extra.
        mGoods = (ArrayList<ShoppingCartBean>) getIntent().getSerializableExtra(PAYMENT_GOODS);
        // Without goods there is nothing to total or submit, so the page closes before any view is
        // set up.
        if (mGoods == null || mGoods.isEmpty()) {
            showToast("请选择要支付的商品");
            finish();
            return;
        }
        mAdapter = new PaymentCommodityAdapter(mGoods);
        payment_rcy.setLayoutManager(new LinearLayoutManager(this));
        payment_rcy.setAdapter(mAdapter);
        // Quantity changes edit the shared beans in place, so computeTotal and submitOrder see the
        // new numbers.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingCartBean bean = mGoods.get(position);
            if (view.getId() == R.id.item_add_btn) {
                bean.setGoodNum(bean.getGoodNum() + 1);
            } else if (view.getId() == R.id.item_minus_btn) {
                // The quantity never goes below 1; pressing minus at 1 only shows a toast.
                if (bean.getGoodNum() <= 1) {
                    showToast("该商品不能再减少了呦");
                    return;
                }
                bean.setGoodNum(bean.getGoodNum() - 1);
            }
            mAdapter.notifyItemChanged(position);
            computeTotal();
        });
        // The defaults are shown before the address request: WeChat is selected, "no address" is
        // visible and the totals are computed, so the page is usable while loading.
        setPayType(PayService.PAY_TYPE_WECHAT);
        showAddress(null);
        computeTotal();
        showProgress();
        mPresenter.getDefaultAddress();
    }

    private void setPayType(int type) {
        payType = type;
        // The two options are kept mutually exclusive by checking exactly the one that matches
        // payType.
        pay_wechat.setChecked(type == PayService.PAY_TYPE_WECHAT);
        pay_alipay.setChecked(type == PayService.PAY_TYPE_ALIPAY);
    }

    private void showAddress(AddressBO address) {
        // mAddress doubles as the "address is ready" flag that submitOrder checks.
        mAddress = address;
        boolean has = address != null;
        address_empty_tv.setVisibility(has ? View.GONE : View.VISIBLE);
        receiving_name.setVisibility(has ? View.VISIBLE : View.GONE);
        receiving_phone.setVisibility(has ? View.VISIBLE : View.GONE);
        receiving_address.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            receiving_name.setText(address.getName());
            receiving_phone.setText(address.getPhone());
            // Area and detail are joined with nulls shown as nothing, so a missing part does not
            // print "null".
            receiving_address.setText(nullToEmpty(address.getArea()) + nullToEmpty(address.getAddress()));
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static BigDecimal decimal(String s) {
        // Null or blank becomes zero, so a row missing a price or postage adds nothing. Any other
        // text is parsed as is.
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    /** 邮费：一个订单一次发货，取所选商品中最高的邮费 */
    private BigDecimal postage() {
        BigDecimal postage = BigDecimal.ZERO;
        for (ShoppingCartBean bean : mGoods) {
            // Example: postages "6" and "10" give 10; all blank gives 0.
            postage = postage.max(decimal(bean.getPostage()));
        }
        return postage;
    }

    /** 合计：各商品 现价×数量 加邮费；能量 各商品 能量价×数量 */
    private void computeTotal() {
        // Example: "19.9" × 2 plus "5" × 1 plus postage 10 gives ¥54.80; energy "100" × 2 gives
        // 200.
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal score = BigDecimal.ZERO;
        for (ShoppingCartBean bean : mGoods) {
            BigDecimal num = BigDecimal.valueOf(bean.getGoodNum());
            money = money.add(decimal(bean.getCurrentPrice()).multiply(num));
            score = score.add(decimal(bean.getScorePrice()).multiply(num));
        }
        BigDecimal postage = postage();
        money = money.add(postage);
        // Zero postage shows "包邮". Amounts are truncated, not rounded, to 2 places, so 12.345
        // shows ¥12.34.
        postage_tv.setText(postage.signum() > 0 ? "¥" + postage.setScale(2, BigDecimal.ROUND_DOWN).toPlainString() : "包邮");
        String text = "¥" + money.setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        if (score.signum() > 0) {
            // Energy is shown without trailing zeros, so "1.50" shows as 1.5. It is added only
            // when positive.
            text += " + " + score.stripTrailingZeros().toPlainString() + "能量";
        }
        total_price_tv.setText(text);
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.pay_wechat:
                setPayType(PayService.PAY_TYPE_WECHAT);
                break;
            case R.id.pay_alipay:
                setPayType(PayService.PAY_TYPE_ALIPAY);
                break;
            case R.id.submit_order_btn:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // An order cannot be created without a delivery address.
        if (mAddress == null) {
            showToast("请先添加收货地址");
            return;
        }
        List<PaymentBean> list = new ArrayList<>();
        for (ShoppingCartBean bean : mGoods) {
            list.add(new PaymentBean(bean.getGoodId(), bean.getGoodSku(), bean.getGoodNum()));
        }
        // The button is disabled until the request fails, so a second tap cannot create a
        // duplicate order. It is enabled again in both showError methods.
        submit_order_btn.setEnabled(false);
        showProgress();
        mPresenter.createGoodsOrder(mAddress.getId(), payType, list);
    }

    @Override
    public void setDefaultAddress(AddressBO address) {
        hideProgress();
        showAddress(address);
    }

    @Override
    public void createSuccess(WxPayOrder wxPayOrder) {
        hideProgress();
        // Uses the pay type chosen at the moment the result arrives.
        PayService.pay(this, wxPayOrder, payType, (paid, message) -> {
            showToast(message);
            if (paid) {
                EventBus.getDefault().post(new PageRefreshEvent("paySuc"));
            }
            // The order exists either way; an unpaid one waits in the order list.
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
        submit_order_btn.setEnabled(true);
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
        submit_order_btn.setEnabled(true);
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
}
