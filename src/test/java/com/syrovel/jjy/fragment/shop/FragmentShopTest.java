/*
 * Robolectric tests of the cart tab (FragmentShop) and of FragmentShop2_. Before each test a newly
 * registered user logs in. The test then stores that user's address and cart on the server with
 * AppRunner.post, opens the fragment and waits for its texts. Some tests call onCartLoaded and
 * onActivityResult directly, so a chosen answer reaches the fragment without the network or
 * another screen.
 */
package com.syrovel.jjy.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.fragment.me.mycenter.ModifyAddressActivity;
import com.syrovel.jjy.fragment.me.order.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.shop.AppRunner.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentShopTest {
    /**
     * The id MyApplication.userId holds after login; every post passes it, so each test works only
     * on its own user's data.
     */
    private String user;

    /** Registers a new phone at the server stand-in, then logs in through the app's login screen. */
    @Before
    public void login() throws Exception {
        // register's result goes straight into login, so each test runs as a newly registered
        // user.
        AppRunner.login(AppRunner.register("18"));
        user = MyApplication.userId;
    }

    /** The screens of one test stay alive in Robolectric: the next test starts with a new event bus. */
    @After
    public void newEventBus() throws Exception {
        AppRunner.closeAllWithNewEventBus();
    }

    /**
     * Set by cartTab and kept so that AppRunner.next can find the screen started from the main
     * screen.
     */
    private MainActivity_ main;

    /**
     * Clicks btn_shop on the main screen and returns the fragment under tag "FragmentShop". The
     * lookup is asserted first, so a tab that never opens fails here instead of yielding null.
     */
    private FragmentShop cartTab() {
        main = AppRunner.main();
        main.findViewById(R.id.btn_shop).performClick();
        assertTrue(AppRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("FragmentShop") != null));
        return (FragmentShop) main.getSupportFragmentManager().findFragmentByTag("FragmentShop");
    }

    /**
     * Joins every text under the view with "|", so one contains call checks all shown texts at
     * once.
     */
    private static String shown(View view) {
        return String.join("|", AppRunner.texts(view));
    }

    @Test
    public void cartTabListsQuantityAndChecksOut() throws Exception {
        // The address is stored before the tab opens, so the cart's load can show "西湖路4号".
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "赵六", "tel", "13800000003",
                "province_id", "330000", "city_id", "330100", "region_id", "330102", "address", "西湖路4号");
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", "6", "goods_number", "1",
                "goods_attr_id", "", "province", "浙江省", "city", "杭州市");
        FragmentShop shop = cartTab();
        assertTrue(AppRunner.waitLong(() -> shown(shop.getView()).contains("竹制砧板")));
        assertTrue(shown(shop.getView()).contains("西湖路4号"));
        // The two fields must read "更换地址" and "编辑", joined here by one space.
        assertEquals("更换地址 编辑", shop.emptyActionText.getText() + " " + shop.cartCountText.getText());
        // Plus on the first row raises goods 6 from 1 to 2; the total then shows 118.0, and the
        // server's cart records goods_number 2.
        shop.cartRecyclerView.getChildAt(0).findViewById(R.id.plus_image_view).performClick();
        assertTrue(AppRunner.waitFor(() -> shop.totalPriceText.getText().toString().contains("118.0")));
        assertTrue(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user).contains("\"goods_number\":2"));
        shop.checkoutButton.performClick();
        ConfirmOrderActivity confirm = AppRunner.next(main, ConfirmOrderActivity.class);
        assertTrue(AppRunner.screen(confirm).contains("竹制砧板"));
    }

    /** Adds goods 6 to the cart; returns the cart as the server may send it: a success code with an empty address list. */
    private String cartWithEmptyAddressList() {
        // The text {"retcode":"1" becomes {"retcode":"0","adds":[], so {"retcode":"1","x":...}
        // turns into {"retcode":"0","adds":[],"x":...}. An answer without that text comes back
        // unchanged.
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", "6", "goods_number", "1",
                "goods_attr_id", "", "province", "浙江省", "city", "杭州市");
        return post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user)
                .replace("{\"retcode\":\"1\"", "{\"retcode\":\"0\",\"adds\":[]");
    }

    /** The answer of the add-address screen. */
    public static Intent addedAddress() {
        AddressBean added = new AddressBean();
        added.consignee = "王五";
        added.mobile = "13700000000";
        added.province = "330000";
        added.city = "330100";
        added.district = "330102";
        added.address = "人民路3号";
        // The cast selects putExtra's Parcelable overload, so the bean travels as a Parcelable
        // under addressBeanExtra.
        return new Intent().putExtra(ModifyAddressActivity.addressBeanExtra, (Parcelable) added);
    }

    /** An error answer without goods changes nothing; a success code with an empty address list: the goods show, and an address added afterwards takes its place. */
    @Test
    public void cartWithEmptyAddressListListsGoodsAndTakesANewAddress() {
        FragmentShop shop = cartTab();
        // Waits for the first load's recommendations before the answers below are fed in by hand.
        assertTrue(AppRunner.waitLong(() -> shown(shop.recommendGrid).contains("快充数据线")));
        // The error answer goes in first; the later success answer alone must then fill the list.
        shop.onCartLoaded("{\"retcode\":\"-1\"}");
        shop.onCartLoaded(cartWithEmptyAddressList());
        assertTrue(AppRunner.waitFor(() -> shown(shop.cartRecyclerView).contains("竹制砧板")));
        // Called directly with request code 102 and RESULT_OK; no add-address screen is started.
        shop.onActivityResult(102, Activity.RESULT_OK, addedAddress());
        assertTrue(shown(shop.getView()).contains("人民路3号"));
    }

    /** FragmentShop2, which no tab shows, opens when shown directly; then as above. */
    @Test
    public void olderCartWithEmptyAddressListListsGoodsAndTakesANewAddress() {
        FragmentActivity host = AppRunner.start(FragmentActivity.class, null);
        FragmentShop2_ older = new FragmentShop2_();
        // commitNow attaches the fragment at once, so its views exist before the waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(host).contains("快充数据线")));
        older.onCartLoaded("{\"retcode\":\"-1\"}");
        older.onCartLoaded(cartWithEmptyAddressList());
        assertTrue(AppRunner.waitFor(() -> shown(older.recyclerView).contains("竹制砧板")));
        older.onActivityResult(102, Activity.RESULT_OK, addedAddress());
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(host).contains("人民路3号")));
    }

    @Test
    public void emptyCartShowsMaybeYouLike() {
        FragmentShop shop = cartTab();
        // A newly registered user's cart holds nothing, so only the recommendation grid fills.
        assertTrue(AppRunner.waitLong(() -> shown(shop.recommendGrid).contains("快充数据线")));
    }
}
