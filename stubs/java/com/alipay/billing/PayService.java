/*
 * pay ignores its arguments and answers with one static flag that only setAnswerPaid changes.
 */
package com.alipay.billing;

/**
 * Billing stand-in: replaces the Alipay payment service (the outside billing service the pay screen
 * com.syrovel.jjy.alipay.ChoosePayActionActivity goes to), which is not rebuilt here. No payment is
 * made: every order is answered as unpaid. Only a test's own call to setAnswerPaid(true) makes it
 * answer paid.
 */
public final class PayService {

    private static boolean answerPaid;

    private PayService() {
    }

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Returns true when the order orderSn was paid with amount. */
    public static boolean pay(String orderSn, String amount) {
        return answerPaid;
    }
}
