// Stand-in for the WeChat Pay / Alipay billing service (not served): it takes no money, so every payment answers unpaid.
package com.evvalin.skip.ui.shop.pay;

import android.app.Activity;

import com.evvalin.skip.ui.course.bean.WxPayOrder;

/**
 * Hands an order's payment parameters to the billing service and reports whether it was paid.
 * The only channel here is the unpaid one; tests may install another through {@link #setChannel}.
 */
public final class PayService {
    /** payType 0: 支付宝 */
    public static final int PAY_TYPE_ALIPAY = 0;
    /** payType 1: 微信 */
    public static final int PAY_TYPE_WECHAT = 1;

    public interface PayCallback {
        void onPayResult(boolean paid, String message);
    }

    /** The billing service's answer for one order: true when the money was taken. */
    public interface Channel {
        boolean pay(Activity activity, WxPayOrder order, int payType);
    }

    private static final Channel UNPAID = (activity, order, payType) -> false;
    private static volatile Channel channel = UNPAID;

    private PayService() {
    }

    /** For tests only: null puts back the unpaid channel. */
    public static void setChannel(Channel c) {
        channel = c == null ? UNPAID : c;
    }

    public static void pay(Activity activity, WxPayOrder order, int payType, PayCallback callback) {
        boolean paid = order != null && order.getOrderNum() != null && channel.pay(activity, order, payType);
        callback.onPayResult(paid, paid ? "支付成功" : "支付未完成，可在“我的订单”中继续支付");
    }
}
