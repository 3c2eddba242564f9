/*
 * Follows an order from cart to payment without paying. A new user gets an address and one item
 * through direct server posts, and then the cart, order confirmation and payment screens run in
 * turn. Leaving the payment unfinished must keep the order in the server's list with pay_status 4.
 */
package com.syrovel.jjy.alipay;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.me.order.ConfirmOrderActivity;
import com.syrovel.jjy.fragment.me.shopcart.MyShopActivity_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static com.shop.AppRunner.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChoosePayActionActivityTest {

    /** The screens of one test stay alive in Robolectric: the next test starts with a new event bus. */
    @After
    public void newEventBus() throws Exception {
        AppRunner.closeAllWithNewEventBus();
    }

    @Test
    public void onlinePaymentOpensPayScreenAndOrderStaysUnpaid() throws Exception {
        // Registers with "15" and logs in, so MyApplication.userId holds the new user's id for the
        // posts below.
        AppRunner.login(AppRunner.register("15"));
        String user = MyApplication.userId;
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "李四", "tel", "13800000001",
                "province_id", "310000", "city_id", "310100", "region_id", "310101", "address", "南京路2号");
        // Puts goods 3 in the cart with quantity 1, sending goods_attr_id empty.
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", "3", "goods_number", "1",
                "goods_attr_id", "", "province", "上海市", "city", "上海市");

        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("手工牛肉干")));
        shop.findViewById(R.id.my_shop_pay).performClick();
        ConfirmOrderActivity confirm = AppRunner.next(shop, ConfirmOrderActivity.class);
        // The confirm screen writes the price with two decimals and the pay screen with one, so
        // each form is matched as that screen shows it.
        assertTrue(AppRunner.screen(confirm).contains("¥53.00"));
        confirm.findViewById(R.id.btn_confirm_order_submit).performClick();
        ChoosePayActionActivity pay = AppRunner.next(confirm, ChoosePayActionActivity.class);
        assertTrue(AppRunner.screen(pay).contains("应付金额：53.0元"));
        pay.findViewById(R.id.pay_button).performClick();
        // Pressing pay here ends with the payment not completed. A toast reports it, and an unpaid
        // label appears on the same screen.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.screen(pay).contains("未支付"));
        String unpaid = post("/mall_pc/orderInfo_queryAllByPay.action", "user_id", user, "page", "1");
        assertTrue(unpaid, unpaid.contains("手工牛肉干") && unpaid.contains("\"pay_status\":4"));
        // After the order is placed, the order-number query must answer retcode "2".
        assertTrue(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).contains("\"retcode\":\"2\""));
    }
}
