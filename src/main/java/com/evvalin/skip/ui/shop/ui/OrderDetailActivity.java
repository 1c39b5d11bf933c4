/*
 * Shows one order's details: it takes an order number from its intent, asks OrderPresenter for
 * that order, and fills its views when the presenter calls setOrderDetail back. initEventAndData
 * starts the loading indicator before the request, and either setOrderDetail or showError stops
 * it. initOrderDetailTv derives everything from two values on the order. The status picks the
 * icon, the state text and whether the payment and logistics rows appear. The type decides between
 * a single placeholder goods row and the order's own goods list.
 */
package com.evvalin.skip.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.mine.contract.OrderContract;
import com.evvalin.skip.ui.mine.presenter.OrderPresenter;
import com.evvalin.skip.ui.shop.adapter.MultipleGoodsAdapter;
import com.evvalin.skip.ui.shop.bean.GoodInfoBean;
import com.evvalin.skip.ui.shop.bean.OrderListBean;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.order_state)
    TextView order_state;
    @BindView(R.id.goods_rcy)
    RecyclerView goods_rcy;
    @BindView(R.id.order_state2)
    TextView order_state2;
    @BindView(R.id.order_commodity_pay_price)
    TextView order_commodity_pay_price;
    @BindView(R.id.receiving_info)
    TextView receiving_info;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_integral)
    TextView order_integral;
    @BindView(R.id.order_create_time)
    TextView order_create_time;
    @BindView(R.id.order_payment_type)
    TextView order_payment_type;
    @BindView(R.id.order_payment_time)
    TextView order_payment_time;
    @BindView(R.id.order_logistics_num)
    TextView order_logistics_num;
    @BindView(R.id.pay_group)
    Group pay_group;
    @BindView(R.id.order_detail_tip)
    TextView order_detail_tip;
    @BindView(R.id.order_logistics_group)
    Group order_logistics_group;
    @BindView(R.id.receiving_info_group)
    Group receiving_info_group;

    /**
     * Rows for the goods list; it is cleared on each setOrderDetail, so a repeated callback does
     * not append duplicates.
     */
    private List<GoodInfoBean> mGoodInfoBeans;
    private static final String ORDER_NUM="ORDER_NUM";

    /**
     * The extra key written here must match the one read in initEventAndData, or the presenter
     * receives a null order number.
     */
    public static void start(Context context,String order_num){
        Intent intent =new Intent(context,OrderDetailActivity.class);
        intent.putExtra(ORDER_NUM,order_num);
        context.startActivity(intent);
    }
    @Override
    protected void initPresenter() {
        mPresenter =new OrderPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_008CFF)
                .statusBarDarkFont(false)
                .init();
        Intent intent =this.getIntent();
        // Created before the request so that initOrderDetailTv can clear and refill it.
        mGoodInfoBeans =new ArrayList<>();
        // getStringExtra returns null when the extra is absent; the value is passed to the
        // presenter unchanged.
        String order_num =intent.getStringExtra(ORDER_NUM);
        showProgress();
        requestData(order_num);
    }

    private void requestData(String order_num){
        mPresenter.requestOrderDetailByOrderNum(order_num);
    }
    @OnClick({R.id.iv_back})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    @Override
    public void setOrderList(List<OrderListBean> orderListBeanList) {

    }

    @Override
    public void setOrderDetail(OrderListBean orderListBean) {
        hideProgress();
        initOrderDetailTv(orderListBean);
    }

    @Override
    public void repaySuccess(WxPayOrder wxPayOrder) {

    }

    /**
     * Example: status 0 with type 0 shows the payment icon and one placeholder goods row, and
     * hides the address, payment, logistics and tip rows. Status 2 with type 1 shows the third
     * icon, the order's goods, the address, the payment details, the express number and the tip.
     */
    private void initOrderDetailTv(OrderListBean orderListBean) {
        int status =orderListBean.getOrderStatus();
        switch (status){
            case 0:
                setOrderStateText(R.drawable.icon_order_payment,status);
                break;
            case 1:
                setOrderStateText(R.drawable.icon_wait_send,status);
                break;
            default:
                setOrderStateText(R.drawable.icon_order_receiving,status);
                break;
        }
        int type =orderListBean.getOrderType();
        // Type 0 is the only value treated as a points order; every other value takes the
        // goods-list path.
        boolean isIntegral =type== 0;
        mGoodInfoBeans.clear();
        if (isIntegral){
            // A single empty bean gives the adapter one row; the order itself is handed to the
            // adapter alongside the list.
            GoodInfoBean goodInfoBean =new GoodInfoBean();
            mGoodInfoBeans.add(goodInfoBean);
        }else {
            mGoodInfoBeans.addAll(orderListBean.getGoodsList());
        }
        // A new layout manager and adapter are set on every call, replacing any left by a previous
        // callback.
        goods_rcy.setLayoutManager(new LinearLayoutManager(this));
        MultipleGoodsAdapter adapter =new MultipleGoodsAdapter(mGoodInfoBeans,orderListBean);
        goods_rcy.setAdapter(adapter);
        order_state2.setText(ProjectUtil.getOrderStateStr(status));
        order_state2.setTextColor(ContextCompat.getColor(this,
                ProjectUtil.getOrderStateTextColor(status)));
        String priceStr =orderListBean.getTotalPrice();
        order_commodity_pay_price.setText(ProjectUtil.getPayPrice(this,priceStr));
        if (isIntegral){
            receiving_info_group.setVisibility(View.GONE);
        }else {
            receiving_info_group.setVisibility(View.VISIBLE);
            String addressStr =orderListBean.getAddress();
            receiving_info.setText(addressStr);
        }
        order_num.setText(orderListBean.getOrderNum());
        // Appending an empty string turns the value into text, so setText receives a CharSequence.
        order_integral.setText(orderListBean.getScorePrice()+"");
        order_create_time.setText(orderListBean.getOrderDate());
        // Only statuses above 0 show payment details; 0 and any negative status hide the payment,
        // logistics and tip rows.
        if (status>0){
            pay_group.setVisibility(View.VISIBLE);
            // Pay type 0 selects the first label; any other value selects the second.
            boolean isZfb =orderListBean.getPayType()==0;
            order_payment_type.setText(isZfb?"支付宝":"微信");
            order_payment_time.setText(orderListBean.getPayDate());
            String logisticsNum =orderListBean.getExpressNum();
            if (isIntegral){
                order_logistics_group.setVisibility(View.GONE);
            }else {
                order_logistics_group.setVisibility(View.VISIBLE);
                // An express number that StringUtils reports as empty is shown as "--" instead of
                // a blank field.
                order_logistics_num.setText(StringUtils.isEmpty(logisticsNum)?"--":logisticsNum);
            }
            order_detail_tip.setVisibility(View.VISIBLE);
        }else {
            pay_group.setVisibility(View.GONE);
            order_logistics_group.setVisibility(View.GONE);
            order_detail_tip.setVisibility(View.GONE);
        }
    }


    //设置状态
    private void setOrderStateText(int resource,int status) {
        Drawable drawable = CommUtil.getDrawable(this,resource);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum dimensions.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        order_state.setText(ProjectUtil.getOrderStateStr(status));
        order_state.setCompoundDrawables(drawable,null,null,null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    /**
     * Shows the message and also stops the loading indicator started in initEventAndData.
     */
    @Override
    public void showError(String error) {
        showMsg(error);
        hideProgress();
    }

    @Override
    public void showError(int error) {
        hideProgress();
    }
}
