/*
 * Shows the shopping cart, lets the user change item quantities, select items, delete them and
 * move to payment. Each change is sent to the presenter, and the activity updates its own state
 * only when the matching view callback comes back: setShopCarList, addOrUpDateShopCartSuccess or
 * delShopCartSuccess. The callbacks find their rows again through shared state. mShoppingCartBeans
 * backs the adapter, the adapter's selected set holds the selection, delDataList holds the rows
 * waiting to be deleted, and goodNumMap holds the quantities waiting to be applied. Checking
 * edit_shop_cart switches the bottom bar from the payment group to the delete group.
 */
package com.evvalin.skip.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.adapter.ShopCarAdapter;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.ui.shop.contract.ShopContract;
import com.evvalin.skip.ui.shop.presenter.ShopPresenter;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.widget.MyHeaderView;
import com.evvalin.skip.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * desc   : 购物车主页
 */

public class ShopCarMainActivity extends BaseActivity<ShopPresenter> implements ShopContract.View{
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.shop_car_refresh)
    SmartRefreshLayout shop_car_refresh;
    @BindView(R.id.shop_car_rcy)
    RecyclerView shop_car_rcy;
    @BindView(R.id.choose_num_tv)
    TextView choose_num_tv;
    @BindView(R.id.edit_shop_cart)
    CheckedTextView edit_shop_cart;
    @BindView(R.id.payment_group)
    Group payment_group;
    @BindView(R.id.del_all_choose)
    CheckedTextView del_all_choose;
    @BindView(R.id.del_btn)
    Button del_btn;
    @BindView(R.id.del_group)
    Group del_group;
    @BindView(R.id.summation_value)
    TextView summation_value;
    private ShopCarAdapter mShopCarAdapter;
    /**
     * The same list instance is given to the adapter at construction and is only changed in place
     * here (clear, addAll, remove), so the adapter always shows its current contents.
     */
    private List<ShoppingCartBean> mShoppingCartBeans;
    /**
     * Rows sent for deletion; delShopCartSuccess removes exactly these rows and does not use the
     * ids it receives, so this list must stay unchanged until the callback runs.
     */
    private List<ShoppingCartBean> delDataList;
    /**
     * Target quantities keyed by "goodId|position", for example "42|3" -> 3 after incrementing
     * good 42 at row 3 from 2; a quantity is written to the bean only when the update succeeds.
     */
    public Map<String,Integer> goodNumMap;
    /**
     * Opens the cart screen with no extras; the activity loads its own data in initEventAndData.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ShopCarMainActivity.class);
        context.startActivity(intent);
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
        mShoppingCartBeans = new ArrayList<>();
        delDataList = new ArrayList<>();
        goodNumMap = new HashMap<>();
        // The list is still empty here, so the title shows 0 until setTitleNum runs after the
        // first load.
        title_tv.setText("购物车("+ mShoppingCartBeans.size() +")");
        mShopCarAdapter = new ShopCarAdapter(mShoppingCartBeans);
        ProjectUtil.closeRecyclerViewAnim(shop_car_rcy);
        shop_car_rcy.setLayoutManager(new LinearLayoutManager(this));
        shop_car_rcy.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .sizeResId(R.dimen.dp_16)
                        .colorResId(R.color.transparent)
                        .build());
        mShopCarAdapter.bindToRecyclerView(shop_car_rcy);
        mShopCarAdapter.setEmptyView(R.layout.layout_no_datas_record);
        // Pull-to-refresh and load-more are both disabled, so the header and footer set below are
        // never triggered by a drag.
        shop_car_refresh.setEnableLoadMore(false);
        shop_car_refresh.setEnableRefresh(false);
        MyHeaderView header = new MyHeaderView(this);
        header.useDefaultText();
        shop_car_refresh.setRefreshHeader(header);
        shop_car_refresh.setRefreshFooter(new ClassicsFooter(this));
        mShopCarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartBean  cartBean = (ShoppingCartBean) adapter.getData().get(position);
                switch (view.getId()){
                    // Closes the swipe row first, then deletes only this item, replacing any
                    // earlier pending deletion list.
                    case R.id.right_menu:
                        ((SwipeItemLayout)view.getParent()).close();
                        delDataList.clear();
                        delDataList.add(cartBean);
                        showProgress();
                        mPresenter.delShopCart(delDataList);
                        break;
                    case R.id.add_btn:
                        addOrMinus(cartBean,position,true);
                        break;
                    case R.id.minus_btn:
                        addOrMinus(cartBean,position,false);
                        break;
                    // Toggles this row's selection, redraws only that row, then keeps the
                    // select-all check and the total in step with the new set.
                    case R.id.item_shop_car_choose:
                        Set<ShoppingCartBean> selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
                        if(selectedShopCartList.contains(cartBean)) {
                            selectedShopCartList.remove(cartBean);
                        }else {
                            selectedShopCartList.add(cartBean);
                        }
                        mShopCarAdapter.notifyItemChanged(position);
                        checkAllChooseTextState();
                        computeTotalMoney();
                        break;
                }
            }
        });
        // The cart list request shows the loading indicator, and the setShopCarList or showError
        // callback hides it again.
        requestData();
        mPresenter .getYoungGeneralInfo();
    }

    private void requestData(){
        showProgress();
        mPresenter .getShopCarList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Leaves the bean unchanged and records the target quantity, then sends a +1 or -1 step to the
     * presenter; the bean changes in addOrUpDateShopCartSuccess. A minus tap at quantity 1 shows a
     * toast and sends no request.
     */
    private void addOrMinus(ShoppingCartBean cartBean,int position,boolean isAdd){
        int  goodNum = cartBean.getGoodNum();
        int symbol = 1;//加减符号
        if (isAdd){
            goodNum +=1;
            symbol = 1;
        }else {
            if(goodNum<=1){
                showToast("该商品不能再减少了呦");
                return;
            }
            goodNum -=1;
            symbol = -1;
        }
        showProgress();
        String goodId = String.valueOf(cartBean.getGoodId());
        // The key includes the row position because the success callback receives only the
        // position and must rebuild the same key from the bean at that row.
        goodNumMap.put(goodId+"|"+position,goodNum);
        mPresenter .addOrUpDateShopCart(goodId,cartBean.getGoodSku(),symbol,false,position);
    }





    @OnClick(value={R.id.del_all_choose,R.id.del_btn,R.id.edit_shop_cart,R.id.to_payment,R.id.iv_back})
    @SingleClick
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.del_all_choose:
                Set<ShoppingCartBean> selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
                // CheckedTextView does not toggle itself on a click, so the check state is flipped
                // here before the selection set is filled or cleared to match it.
                del_all_choose.setChecked(!del_all_choose.isChecked());
                if(del_all_choose.isChecked()){
                    for(int i = 0 ;i<mShoppingCartBeans.size();i++){
                        selectedShopCartList.add(mShoppingCartBeans.get(i));
                    }
                }else {
                    selectedShopCartList.clear();
                }
                mShopCarAdapter.notifyDataSetChanged();
                break;
            // Only selected beans that are still in the current list are sent, so a selection left
            // over from a row that has already been removed is skipped.
            case R.id.del_btn:
                selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
                if(!CommUtil.notEmpty(selectedShopCartList)){
                    showToast("请先选择商品");
                    return;
                }
                delDataList.clear();
                for(ShoppingCartBean bean:selectedShopCartList){
                    if(CommUtil.notEmpty(mShoppingCartBeans)&& mShoppingCartBeans.contains(bean)){
                        delDataList.add(bean);
                    }
                }
                showProgress();
                mPresenter .delShopCart(delDataList);
                break;
            case R.id.edit_shop_cart:
                // A checked state means edit mode is on. The branch below leaves edit mode and
                // restores the payment bar; the else branch enters edit mode and shows the delete
                // bar.
                if(edit_shop_cart.isChecked()){
                    edit_shop_cart.setChecked(false);
                    edit_shop_cart.setText("编辑");
                    del_group.setVisibility(View.GONE);
                    payment_group.setVisibility(View.VISIBLE);
                    mShopCarAdapter.setEnableShowDel(true);
                }else {
                    edit_shop_cart.setChecked(true);
                    edit_shop_cart.setText("完成");
                    del_group.setVisibility(View.VISIBLE);
                    payment_group.setVisibility(View.GONE);
                    mShopCarAdapter.setEnableShowDel(false);
                    checkAllChooseTextState();
                }
                mShopCarAdapter.notifyDataSetChanged();
                computeTotalMoney();
                break;
            // The selected set is copied into a list for PaymentActivity, so the item order
            // follows the set's iteration order.
            case R.id.to_payment:
                selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
                if(!CommUtil.notEmpty(selectedShopCartList)){
                    showToast("请选择要支付的商品");
                    return;
                }
                List<ShoppingCartBean> mList = new ArrayList<>();
                for(ShoppingCartBean bean:selectedShopCartList){
                    mList.add(bean);
                }
                PaymentActivity.start(this,mList);
                break;

        }
    }

    /**
     * Works only in edit mode. Select-all is checked exactly when the selected count is at least
     * the list size; for example, 2 of 3 selected clears the check, and 3 of 3 sets it.
     */
    private void checkAllChooseTextState(){
        Set<ShoppingCartBean> selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
        if(edit_shop_cart.isChecked()){
            if(selectedShopCartList.size()<mShoppingCartBeans.size()){
                if(del_all_choose.isChecked()){
                    del_all_choose.setChecked(false);
                }
            }else {
                if(!del_all_choose.isChecked()){
                    del_all_choose.setChecked(true);
                }
            }
        }
    }

    /**
     * Runs the view's click listener 150 ms later. After a deletion this sends edit_shop_cart back
     * through viewClick, so edit mode is switched off.
     */
    private void performClickEx(View view) {
        view.postDelayed(view::callOnClick, 150);
    }


    /**
     * For each selected bean, combines its price strings with its quantity through
     * Comformat.decimalCal and folds the result into running totals, kept separately for the
     * points price and the current price, both as decimal strings starting at "0".
     */
    private void computeTotalMoney() {
        String  totalScorePrice = "0";
        String  totalCurrentPrice = "0";
        Set<ShoppingCartBean> selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
        for(ShoppingCartBean bean:selectedShopCartList){
            String  scorePrice = bean.getScorePrice();
            String  currentPrice = bean.getCurrentPrice();
            int goodNum = bean.getGoodNum();
            totalScorePrice = Comformat.decimalCal(0,Comformat.decimalCal(2,scorePrice,""+goodNum,"down",2),totalScorePrice,"down",2);
            totalCurrentPrice = Comformat.decimalCal(0,Comformat.decimalCal(2,currentPrice,""+goodNum,"down",2),totalCurrentPrice,"down",2);
        }
        // If both totals are 0, the bar shows "--" for the amount and the count. This covers an
        // empty selection and also selected items whose prices are all zero.
        if(Comformat.compare(totalScorePrice,"0")>0||Comformat.compare(totalCurrentPrice,"0")>0) {
            SpannableString commodityPrice = ProjectUtil.getCommodityPrice2(totalCurrentPrice, totalScorePrice);
            summation_value.setText(commodityPrice);
            int size = selectedShopCartList.size();
            choose_num_tv.setText("已选"+size+"件");
        }else {
            summation_value.setText("--");
            choose_num_tv.setText("已选--"+"件");
        }
    }

    private void setTitleNum(){
        title_tv.setText("购物车("+mShoppingCartBeans.size()+")");
    }

    /**
     * Replaces the list contents in place so that the adapter's reference stays valid, then
     * refreshes the row count in the title.
     */
    @Override
    public void setShopCarList(List<ShoppingCartBean> beans) {
        hideProgress();
        mShoppingCartBeans.clear();
        mShoppingCartBeans.addAll(beans);
        mShopCarAdapter.notifyDataSetChanged();
        setTitleNum();

    }

    @Override
    public void setCommodityList(List<ShopBO> bo) {

    }

    @Override
    public void addOrUpDateShopCartSuccess(String goodId, int position) {
        hideProgress();
        // The bounds check guards against a position that is out of range because rows were
        // removed while the request was pending.
        if(CommUtil.notEmpty(mShoppingCartBeans)&&position<mShoppingCartBeans.size()){
            ShoppingCartBean shoppingCartBean = mShoppingCartBeans.get(position);
            // The key is rebuilt from whatever bean now sits at this position. If a different good
            // has moved into that row, the key does not match and the stored quantity is not
            // applied.
            String  key = shoppingCartBean.getGoodId()+"|"+position;
            if(goodNumMap.containsKey(key)){
                int number = goodNumMap.get(key);
                shoppingCartBean.setGoodNum(number);
                mShopCarAdapter.notifyItemChanged(position);
            }
        }
        computeTotalMoney();
    }

    @Override
    public void setCommodityDetail(ShopDetailsBO bo) {

    }

    @Override
    public void setDefaultAddress(AddressBO bo) {

    }

    @Override
    public void delShopCartSuccess(List<Integer> goodIds) {
        hideProgress();
        if(CommUtil.notEmpty(delDataList)){
            for(int i = 0; i<delDataList.size();i++){
                ShoppingCartBean shoppingCartBean = delDataList.get(i);
                // Each deleted bean is also dropped from the adapter's selection, so it is not
                // counted again by computeTotalMoney or by the select-all check.
                Set<ShoppingCartBean> selectedShopCartList = mShopCarAdapter.getSelectedShopCartList();
                if(selectedShopCartList.contains(shoppingCartBean)) {
                    selectedShopCartList.remove(shoppingCartBean);
                }
                // The index is read before removal so that notifyItemRemoved receives the row's
                // old position.
                int index = mShoppingCartBeans.indexOf(shoppingCartBean);
                if(index>-1){
                    mShoppingCartBeans.remove(shoppingCartBean);
                    mShopCarAdapter.notifyItemRemoved(index);
                }
            }
            delDataList.clear();
        }
        // In edit mode, the select-all state is synced first, and then a delayed click on the edit
        // toggle leaves edit mode.
        if(edit_shop_cart.isChecked()){
            checkAllChooseTextState();
            performClickEx(edit_shop_cart);
        }
        computeTotalMoney();
        setTitleNum();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car_main;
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
     * The string variant shows the message and stops the loading indicator; the int variant below
     * only stops the indicator.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        hideProgress();
    }

    @Override
    public void showError(int errorCode) {
        hideProgress();
    }

    @Override
    public void createSuccess(WxPayOrder payOrder) {

    }
}
