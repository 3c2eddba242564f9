/*
 * Static holder for the current payment's parameters. pay forwards only extraInfo1 and extraInfo3
 * to the billing service. ChoosePayActionActivity reads extraInfo4 after a successful payment, and
 * this class reads no other field.
 */
package com.syrovel.jjy.alipay;

import com.alipay.billing.PayService;

/**
 * Payment parameters set by the caller just before ChoosePayActionActivity is opened:
 * extraInfo1 order_sn, extraInfo2 order_id, extraInfo3 amount, extraInfo4 the page to refresh
 * after paying (CurrentUrlHolder.currentUrl), extraInfo5 order_id.
 */
public class PayManager {

    /**
     * These are static, so values stay until overwritten. Each new order has to set all of them
     * again, or it carries the previous order's values.
     */
    public static String extraInfo1;
    public static String extraInfo2;
    public static String extraInfo3;
    public static String extraInfo4;
    public static String extraInfo5;

    /** Goes to the billing service; true when the order is paid. */
    static boolean pay() {
        return PayService.pay(extraInfo1, extraInfo3);
    }
}
