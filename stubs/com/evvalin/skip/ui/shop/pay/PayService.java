// Stand-in for the WeChat Pay / Alipay billing service (not served): it takes no money, so every payment answers unpaid.
package com.evvalin.skip.ui.shop.pay;

import android.app.Activity;

import com.evvalin.skip.ui.course.bean.WxPayOrder;

/**
 * Hands an order's payment parameters to the billing service and reports whether it was paid.
 * This stand-in takes no money: the answer is always unpaid.
 */
public final class PayService {
    /** payType 0: 支付宝 */
    public static final int PAY_TYPE_ALIPAY = 0;
    /** payType 1: 微信 */
    public static final int PAY_TYPE_WECHAT = 1;

    public interface PayCallback {
        void onPayResult(boolean paid, String message);
    }

    private PayService() {
    }

    public static void pay(Activity activity, WxPayOrder order, int payType, PayCallback callback) {
        callback.onPayResult(false, "支付未完成，可在“我的订单”中继续支付");
    }
}
