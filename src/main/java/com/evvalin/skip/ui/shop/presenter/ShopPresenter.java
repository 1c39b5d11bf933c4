/*
 * Sends the shop's network requests and hands each result to the attached ShopContract.View. Every
 * method builds a parameter map, calls HttpServerImpl, and subscribes with an
 * HttpResultSubscriber. Success goes to the matching View callback and failure goes to showError.
 * Each callback first checks mView for null, so a reply that arrives after the view has gone is
 * dropped. The only state kept between calls is the product list page number. Loyalty info is not
 * sent to the view; it is written into the global App.xIaoJiangBO.
 */
package com.evvalin.skip.ui.shop.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.pojo.po.XIaoJiangBO;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.bean.PaymentBean;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean2;
import com.evvalin.skip.ui.shop.contract.ShopContract;
import com.evvalin.skip.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPresenter extends RxPresenter<ShopContract.View> {

    /**
     * Page of the product list last requested. It starts at 1, is reset by a clearing call, and
     * moves forward one page per paging call.
     */
    private int pageNum = 1;

    /**
     * 获取商品列表
     */
    public void getGoodList(boolean clear, String keyword) {
        // Example: clear=true always requests page 1. Calling again with clear=false after that
        // requests page 2, then page 3, and so on.
        if (clear)
            pageNum = 1;
        else
            pageNum += 1;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        // The page size of 20 and recommendStatus 0 are fixed. Only the page number and an
        // optional keyword vary between calls.
        map.put("recommendStatus", 0);
        if (StringUtils.isNotEmpty(keyword))
            map.put("keyword", keyword);
        HttpServerImpl.getGoodList2(map).subscribe(new HttpResultSubscriber<List<ShopBO>>() {
            @Override
            public void onSuccess(List<ShopBO> list) {
                if (mView != null) {
                    mView.setCommodityList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                // A failed paging call undoes its increment. If page 2 fails, pageNum drops back
                // to 1, so the next clear=false call asks for page 2 again instead of skipping it.
                if (!clear)
                    pageNum -= 1;
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 获取商品详情
     *
     * @param goodId 商品id
     */
    public void getShopDetails(int goodId) {
        HttpServerImpl.getGood(goodId).subscribe(new HttpResultSubscriber<ShopDetailsBO>() {
            @Override
            public void onSuccess(ShopDetailsBO shopDetailsBO) {
                if (mView != null) {
                    mView.setCommodityDetail(shopDetailsBO);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 获取购物车列表
     *
     */
    public void getShopCarList() {
        Map<String, Object> map = new HashMap<>();
        // Reads the signed-in user from App.userBO, so a user must be set before this runs.
        map.put("userId", App.userBO.getId());

        HttpServerImpl.getShopCartList(map).subscribe(new HttpResultSubscriber<List<ShoppingCartBean>>() {
            @Override
            public void onSuccess(List<ShoppingCartBean> shoppingCartBeanList) {
                if (mView != null) {
                    mView.setShopCarList(shoppingCartBeanList);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 添加或者更新购物车
     *
     * @param goodId       商品id
     * @param selectSku    商品型号
     * @param goodNum      添加数量
     * @param isAddShopCar true 添加购物车  false 更新购物车
     */
    public void addOrUpDateShopCart(String goodId, String selectSku, int goodNum, boolean isAddShopCar, int position) {
        Map map = new HashMap();
        // Here the user id is sent as a string, while the cart list and delete calls put the raw
        // id value.
        map.put("userId", App.userBO.getId() + "");
        map.put("goodId", goodId);
        map.put("num", goodNum);
        map.put("selectSku", selectSku);
        // The same map is used for both requests. The isAddShopCar flag tells HttpServerImpl which
        // endpoint to call.
        HttpServerImpl.addOrUpDateShopCart(map, isAddShopCar).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    // An add reports null to the view instead of the server text.
                    // CommodityDetailActivity relies on that empty result to reset its selected
                    // quantity.
                    mView.addOrUpDateShopCartSuccess(isAddShopCar ? null : result, position);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 删除购物车
     *
     * @param commodityChoose 要删除的购物车商品
     */
    public void delShopCart(List<ShoppingCartBean> commodityChoose) {
        Map<String, Object> map = new HashMap<>();
        // Copies only the good id and sku of each chosen item into ShoppingCartBean2. An empty
        // input list still sends a request, with an empty cartDtoList.
        List<ShoppingCartBean2> cartDtoList = new ArrayList<>();
        for (int i = 0; i < commodityChoose.size(); i++) {
            ShoppingCartBean shoppingCartBean = commodityChoose.get(i);
            ShoppingCartBean2 cartDto = new ShoppingCartBean2();
            cartDto.setGoodId(shoppingCartBean.getGoodId());
            cartDto.setSelectSku(shoppingCartBean.getGoodSku());
            cartDtoList.add(cartDto);
        }

        map.put("userId", App.userBO.getId());
        map.put("cartDtoList", cartDtoList);
        HttpServerImpl.delShopCart(map).subscribe(new HttpResultSubscriber<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> list) {
                if (mView != null) {
                    // The list of ids returned by the server is passed through without change, so
                    // the view decides which rows to remove.
                    mView.delShopCartSuccess(list);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 创建商品订单
     *
     * @param addressId        地址id
     * @param paymentTypeIndex 支付方式
     */
    public void createGoodsOrder(int addressId, int paymentTypeIndex, List<PaymentBean> goodsPaymentBeanList) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("orderType", 1); // 0：课程订单, 1：商品订单
        map.put("payType", paymentTypeIndex);
        // The payment beans are put into the map as they are, with no conversion.
        map.put("goodsQuantityList", goodsPaymentBeanList);
        HttpServerImpl.createOrder(map).subscribe(new HttpResultSubscriber<WxPayOrder>() {
            @Override
            public void onSuccess(WxPayOrder wxPayOrder) {
                if (mView != null) {
                    mView.createSuccess(wxPayOrder);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 创建课程订单
     *
     * @param paymentTypeIndex 支付方式
     */
    public void createCourseOrder(int paymentTypeIndex, int skipCourseId) {
        Map<String, Object> map = new HashMap<>();
        // A course order sends no address. It is identified only by skipCourseId and the pay type.
        map.put("orderType", 0); // 0：课程订单, 1：商品订单
        map.put("payType", paymentTypeIndex);
        map.put("skipCourseId", skipCourseId);
        HttpServerImpl.createOrder(map).subscribe(new HttpResultSubscriber<WxPayOrder>() {
            @Override
            public void onSuccess(WxPayOrder wxPayOrder) {
                if (mView != null) {
                    mView.createSuccess(wxPayOrder);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    public void getDefaultAddress() {
        HttpServerImpl.getDefaultAddress().subscribe(new HttpResultSubscriber<AddressBO>() {
            @Override
            public void onSuccess(AddressBO address) {
                if (mView != null) {
                    mView.setDefaultAddress(address);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 获取我的小酱个人积分和信息
     */
    public void getYoungGeneralInfo() {
        HttpServerImpl.getYoungGeneralInfo().subscribe(new HttpResultSubscriber<XIaoJiangBO>() {
            @Override
            public void onSuccess(XIaoJiangBO xIaoJiangBO) {
                // On success the view gets no callback. The result is only stored globally, for
                // other screens to read from App.
                App.xIaoJiangBO = xIaoJiangBO;
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }
}
