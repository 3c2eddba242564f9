/*
 * Exercises the cart screen MyShopActivity_, order confirmation with cash on delivery, and the
 * address chooser under Robolectric. setUp registers and logs in a fresh user; each test then
 * seeds server state with direct post calls (address, addToCart) before opening screens, and
 * checks both the screen text and the server's cart and order answers. Some tests feed crafted
 * answers straight into onCartResponse, onActivityResult or LoadAddressesCallback to reach
 * branches a real server answer would not. After every test all screens close and the event bus is
 * replaced.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.fragment.me.mycenter.AddAddressActivity_;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity_;
import com.syrovel.jjy.fragment.me.order.ConfirmOrderActivity;
import com.syrovel.jjy.fragment.me.order.DeliverySuccessActivity;
import com.syrovel.jjy.fragment.me.order.MyOrderActivity_;
import com.syrovel.jjy.entity.UserBean;
import com.syrovel.jjy.utils.ObjectStorage;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.fragment.shop.FragmentShopTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static com.shop.AppRunner.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {
    /**
     * Server id of the user logged in during setUp, sent with every post.
     */
    private String user;
    /**
     * Kept so that a test can log the same account in again.
     */
    private String phone;

    /**
     * Adds one distribution address for the user; its consignee and street are later looked for on
     * screen.
     */
    private void address() throws Exception {
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "张三", "tel", "13800000000",
                "province_id", "110000", "city_id", "110100", "region_id", "110101", "address", "长安街1号");
    }

    private void addToCart(int goods) throws Exception {
        // Adds a single unit of the goods id with an empty attribute id; the province and city
        // decide the delivery region.
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", goods + "", "goods_number", "1",
                "goods_attr_id", "", "province", "北京市", "city", "北京市");
    }

    @Before
    public void setUp() throws Exception {
        // Registers a number starting with "13" and logs it in; MyApplication.userId is only read
        // after the login.
        phone = AppRunner.login(AppRunner.register("13"));
        user = MyApplication.userId;
    }

    /** The screens of one test stay alive in Robolectric: the next test starts with a new event bus. */
    @After
    public void newEventBus() throws Exception {
        AppRunner.closeAllWithNewEventBus();
    }

    @Test
    public void cartListsQuantityDeleteSelectAndTotals() throws Exception {
        address();
        addToCart(1);
        addToCart(3);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("手工牛肉干")));
        String screen = AppRunner.screen(shop);
        assertTrue(screen, screen.contains("张三") && screen.contains("长安街1号") && screen.contains("云南小粒咖啡豆"));
        // With goods 1 and 3 at one unit each, the total is 113.0; the steps below show that row 0
        // costs 68 and row 1 costs 45.
        assertTrue(screen, screen.contains("113.0"));
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.car_rv_list);
        list.getChildAt(0).findViewById(R.id.plus_image_view).performClick();
        // Plus on row 0 adds another 68, giving 113 + 68 = 181.0, and minus brings it back to
        // 113.0.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("181.0")));
        list.getChildAt(0).findViewById(R.id.minus_image_view).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("113.0")));
        list.getChildAt(0).findViewById(R.id.select_image_view).performClick();
        // Unselecting row 0 drops its 68, leaving 45.0.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("45.0")));
        // Deleting row 1 removes goods 3, whose name then leaves the screen.
        list.getChildAt(1).findViewById(R.id.delete_image_view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> !AppRunner.screen(shop).contains("手工牛肉干")));
        // The trailing comma keeps goods_id 1 from matching ids such as 10 or 12.
        assertTrue(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).contains("\"goods_id\":1,"));
        assertTrue(!post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).contains("\"goods_id\":3,"));
    }

    @Test
    public void selectAllFollowsTotalsAndEmptySelectionIsRefused() throws Exception {
        address();
        addToCart(1);
        addToCart(3);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("113.0")));
        CheckBox all = (CheckBox) shop.findViewById(R.id.select_all_l);
        TextView total = (TextView) shop.findViewById(R.id.total_count_price);
        // select all ends unchecked (from checked one click, from unchecked two), each answer awaited
        for (int i = 0; i < 2 && (i == 0 || all.isChecked()); i++) {
            all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            all.performClick();
            // Waits for the box to become clickable again before checking its state or clicking
            // again.
            assertTrue(AppRunner.waitFor(all::isClickable));
        }
        // The total must read 0.0 with no trace of 113 once nothing is selected.
        assertTrue(AppRunner.waitFor(() -> total.getText().toString().contains("0.0") && !total.getText().toString().contains("113")));
        assertTrue(AppRunner.waitFor(() -> {
            try {
                return post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).contains("\"isChoose\":false");
            } catch (Exception e) {
                // post throws checked exceptions, which the waitFor lambda cannot pass on, so they
                // are rethrown as a test failure.
                throw new AssertionError(e);
            }
        }));
        shop.findViewById(R.id.my_shop_pay).performClick();
        // Paying with nothing selected is refused by a toast.
        assertEquals("选点什么吧", ShadowToast.getTextOfLatestToast());
        all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        all.performClick();
        assertTrue(AppRunner.waitFor(() -> total.getText().toString().contains("113.0")));
    }

    private static void tap(View v) {
        // Sends a real down-and-up touch pair, 10 ms apart at (1,1), instead of performClick, so
        // the box's touch handling runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // The condition is already true, and the result of the call is ignored.
        AppRunner.waitFor(() -> true);
    }

    private ConfirmOrderActivity checkout(int goods) throws Exception {
        address();
        addToCart(goods);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        // Waits for the address to show on the cart screen, then checks out the single cart item.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("长安街1号")));
        shop.findViewById(R.id.my_shop_pay).performClick();
        return AppRunner.next(shop, ConfirmOrderActivity.class);
    }

    @Test
    public void cashOnDeliveryPlacesOrder() throws Exception {
        ConfirmOrderActivity confirm = checkout(3);
        String screen = AppRunner.screen(confirm);
        assertTrue(screen, screen.contains("张三") && screen.contains("长安街1号") && screen.contains("手工牛肉干"));
        TextView goodsAmount = (TextView) confirm.findViewById(R.id.tv_confirm_order_amount);
        TextView paid = (TextView) confirm.findViewById(R.id.tv_confirm_order_sum);
        // Goods 3 costs 45.00, and the amount to pay starts at 53.00.
        assertEquals("¥45.00 ¥53.00", goodsAmount.getText() + " " + paid.getText());
        CheckBox cod = (CheckBox) confirm.findViewById(R.id.agree_cb);
        tap(cod);
        assertTrue(cod.isChecked());
        // Choosing cash on delivery raises the amount to pay from 53.0 to 58.0, and the server's
        // order then records 58.0.
        assertEquals("¥58.0", paid.getText().toString());
        confirm.findViewById(R.id.btn_confirm_order_submit).performClick();
        DeliverySuccessActivity done = AppRunner.next(confirm, DeliverySuccessActivity.class);
        screen = AppRunner.screen(done);
        assertTrue(screen, screen.contains("货到付款") && screen.contains("张三"));
        String orders = post("/mall_pc/orderInfo_queryAllGoodsByStockup.action", "user_id", user, "page", "1");
        assertTrue(orders, orders.contains("手工牛肉干") && orders.contains("货到付款") && orders.contains("\"order_amount\":58.0"));
        done.findViewById(R.id.btn_view_order).performClick();
        AppRunner.next(done, MyOrderActivity_.class);
        // The view-order button opens MyOrderActivity_, and continue finishes the success screen.
        done.findViewById(R.id.btn_continue).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void cashOnDeliveryRefusedWhenTheOrderDoesNotAllowIt() throws Exception {
        ConfirmOrderActivity confirm = checkout(4);
        CheckBox cod = (CheckBox) confirm.findViewById(R.id.agree_cb);
        // Goods 4 does not allow cash on delivery, so the tap leaves the box unchecked and shows a
        // toast.
        tap(cod);
        assertTrue(!cod.isChecked());
        assertEquals("此商品不支持货到付款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseAnotherAddressOrOpenEditing() throws Exception {
        address();
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "钱七", "tel", "13900000000",
                "province_id", "440000", "city_id", "440300", "region_id", "440305", "address", "深南大道5号");
        addToCart(1);
        // logged in again, the user comes with the default address and is kept for the next start
        MyApplication.getInstance().setUserBean(null);
        AppRunner.login(phone);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        // The user object stored under "userBean" carries that default address.
        assertEquals("张三", ((UserBean) ObjectStorage.readObject("userBean", shop)).address.consignee);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("长安街1号")));
        shop.findViewById(R.id.tv_shop_add_address).performClick();
        ShopChooseOtherAddressActivity_ choose = AppRunner.next(shop, ShopChooseOtherAddressActivity_.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(choose).contains("深南大道5号")));
        // Row 0 is the current default and is refused with a toast; row 1 is accepted and closes
        // the chooser.
        choose.addressListView.getChildAt(0).performClick();
        assertEquals("当前地址是默认地址", ShadowToast.getTextOfLatestToast());
        choose.addressListView.getChildAt(1).performClick();
        assertTrue(AppRunner.waitFor(choose::isFinishing));
        // Passes the chooser's result back to the cart screen through receiveResult.
        shadowOf(shop).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(AppRunner.screen(shop).contains("深南大道5号"));
        // Each dot in the pattern matches one quote, so the cart's adds list must begin with the
        // chosen consignee.
        assertTrue(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).matches(".*adds.:\\[\\{.consignee.:.钱七.*"));

        assertEquals("编辑", ((TextView) shop.findViewById(R.id.tv_shop_site_action)).getText().toString());
        shop.findViewById(R.id.tv_shop_site_action).performClick();
        // The edit action starts ModifyAddressActivity_ with the chosen address as a parcelable
        // extra.
        Intent edit = shadowOf(shop).getNextStartedActivity();
        assertEquals(ModifyAddressActivity_.class.getName(), edit.getComponent().getClassName());
        assertEquals("钱七", ((AddressBean) edit.getParcelableExtra(ModifyAddressActivity.addressBeanExtra)).consignee);
    }

    @Test
    public void withoutAddressCheckoutAsksForOne() throws Exception {
        addToCart(1);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("云南小粒咖啡豆")));
        shop.findViewById(R.id.my_shop_pay).performClick();
        // Without any address, paying is refused, and the add-address button opens
        // AddAddressActivity_.
        assertEquals("请填一个地址吧", ShadowToast.getTextOfLatestToast());
        shop.findViewById(R.id.my_shop_add_address_button).performClick();
        assertEquals(AddAddressActivity_.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minusAtOneIsRefusedAndStaysUsable() throws Exception {
        addToCart(1);
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("云南小粒咖啡豆")));
        View minus = ((RecyclerView) shop.findViewById(R.id.car_rv_list)).getChildAt(0).findViewById(R.id.minus_image_view);
        minus.performClick();
        // With a quantity of one, minus is refused by a toast, and the button stays clickable.
        assertEquals("真的不能再减下去了", ShadowToast.getTextOfLatestToast());
        assertTrue(minus.isClickable());
    }

    /** An error answer without goods changes nothing; a success code with an empty address list: the goods show, and an address added afterwards takes its place. */
    @Test
    public void cartWithEmptyAddressListListsGoodsAndTakesANewAddress() throws Exception {
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        // An empty cart first shows the recommended goods.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("快充数据线")));
        addToCart(1);
        // A retcode of -1 leaves the screen unchanged.
        shop.onCartResponse("{\"retcode\":\"-1\"}");
        // Rewrites the real cart answer's leading retcode "1" into "0" with an empty adds list; if
        // the answer does not start with that exact text, it is passed on unchanged.
        shop.onCartResponse(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user)
                .replace("{\"retcode\":\"1\"", "{\"retcode\":\"0\",\"adds\":[]"));
        View list = shop.findViewById(R.id.car_rv_list);
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(list).contains("云南小粒咖啡豆")));
        // Request code 102 with RESULT_OK hands over an address built by FragmentShopTest, which
        // replaces the empty address area.
        shop.onActivityResult(102, Activity.RESULT_OK, FragmentShopTest.addedAddress());
        assertTrue(AppRunner.screen(shop).contains("人民路3号"));
    }

    /** Retry reloads into the list the chooser shows: an address added meanwhile is listed. */
    @Test
    public void chooserRetryListsAnAddressAddedMeanwhile() throws Exception {
        ShopChooseOtherAddressActivity_ choose = AppRunner.start(ShopChooseOtherAddressActivity_.class, null);
        // Waits for the loading dialog to close before adding an address, so the first load has
        // finished without it.
        assertTrue(AppRunner.waitFor(() -> !MessageDialog.isDialogShowing()));
        address();
        choose.findViewById(R.id.retry_button).performClick();
        assertTrue(AppRunner.waitFor(() -> choose.addressAdapter.getItemCount() == 1));
    }

    /** An address answer with a success code but no readable list leaves the chooser open and empty. */
    @Test
    public void addressAnswerWithoutListKeepsChooserEmpty() {
        ShopChooseOtherAddressActivity_ choose = AppRunner.start(ShopChooseOtherAddressActivity_.class, null);
        // One answer has no list and the other has a string in place of one; neither adds any
        // rows.
        new LoadAddressesCallback(choose).onSuccess("{\"retcode\":\"0\"}");
        new LoadAddressesCallback(choose).onSuccess("{\"retcode\":\"0\",\"list\":\"none\"}");
        assertEquals(0, choose.addressAdapter.getItemCount());
    }

    @Test
    public void emptyCartShowsMaybeYouLike() {
        MyShopActivity_ shop = AppRunner.start(MyShopActivity_.class, null);
        // With nothing in the cart, the recommended goods are listed.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("快充数据线")));
    }
}
