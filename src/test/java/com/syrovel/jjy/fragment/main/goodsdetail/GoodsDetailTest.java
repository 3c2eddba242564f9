/*
 * Exercises the goods detail screen GoodsDetailsActivity1 against the server. It covers loading by
 * goods id, spec choice changing the price, a tap before the data arrives, address choice with
 * cart and buy, the collect and praise toggles, the supplier's other goods, nearby stores and
 * their distances from a simulated location, questions posted from the page, and the four detail
 * tabs. open() starts a fresh detail screen and waits for its goodsDetail field, so state kept by
 * the server is checked by opening the same goods again. Tests that change user state register and
 * log in first.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.shop.AppRunner;
import com.shop.R;
import com.syrovel.jjy.fragment.main.goodsdetail.servercenter.GoodAdvisoryActivity;
import com.syrovel.jjy.fragment.main.goodsdetail.servercenter.GoosdsManagerShopActivity_;
import com.syrovel.jjy.fragment.me.shopcart.MyShopActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Builds the screen with the id as the "goods_id" extra and returns only once goodsDetail is
     * set. The wait is asserted, so a load that never finishes fails here.
     */
    private static GoodsDetailsActivity1 open(String id) {
        AppRunner.server.url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity1.class).putExtra("goods_id", id);
        GoodsDetailsActivity1 detail = Robolectric.buildActivity(GoodsDetailsActivity1.class, intent).setup().get();
        assertTrue(AppRunner.waitFor(() -> detail.goodsDetail != null));
        return detail;
    }

    @Test
    public void loadsGoodsById() {
        GoodsDetailsActivity1 detail = open("1");
        String screen = AppRunner.screen(detail);
        // Goods 1 shows its first spec's price and weight when it loads.
        assertTrue(screen, screen.contains("云南小粒咖啡豆") && screen.contains("¥68.0") && screen.contains("500g"));
    }

    @Test
    public void specChoiceChangesPrice() {
        GoodsDetailsActivity1 detail = open("1");
        detail.findViewById(R.id.goods_specs_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog holds one row per spec group, and the first row's first child is the
        // RadioGroup of that group's options.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.spec_container)).getChildAt(0);
        RadioGroup group = (RadioGroup) row.getChildAt(0);
        ((RadioButton) group.getChildAt(1)).performClick();
        dialog.findViewById(R.id.spec_confirm_button).performClick();
        String screen = AppRunner.screen(detail);
        assertTrue(screen, screen.contains("¥128.0") && screen.contains("1kg"));
    }

    @Test
    public void specTapBeforeTheDetailArrives() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity1.class).putExtra("goods_id", "1");
        GoodsDetailsActivity1 detail;
        synchronized (AppRunner.server) { // the server answers once the tap is done
            detail = Robolectric.buildActivity(GoodsDetailsActivity1.class, intent).setup().get();
            detail.findViewById(R.id.goods_specs_layout).performClick();
            // The detail has not arrived yet, so the tap must show the error toast instead of the
            // spec dialog.
            assertEquals("数据异常,请稍后再试", ShadowToast.getTextOfLatestToast());
        }
        // Once the lock is released the load completes, and the same tap then opens the spec
        // dialog.
        assertTrue(AppRunner.waitFor(() -> detail.goodsDetail != null));
        detail.findViewById(R.id.goods_specs_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.spec_container) != null);
    }

    @Test
    public void addressAddToCartAndBuyNow() {
        AppRunner.login(AppRunner.register("13700001"));
        GoodsDetailsActivity1 detail = open("3");
        // No location is set, so buying first asks for an address.
        detail.findViewById(R.id.buy_button).performClick();
        assertEquals("定位失败,请选择地址", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.goods_detail_address_value).performClick();
        // Confirming the address dialog fills province, which the wait below checks before the
        // cart is used.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_text).performClick();
        assertTrue(AppRunner.waitFor(() -> detail.province != null && !detail.province.isEmpty()));
        detail.findViewById(R.id.delivery_button).performClick();
        // Adding to the cart sets the goods count to "1". Buying then adds one more, giving "2",
        // and opens the cart.
        assertTrue(AppRunner.waitFor(() -> "1".equals(detail.goodsDetail.getNum())));
        detail.findViewById(R.id.buy_button).performClick();
        AppRunner.next(detail, MyShopActivity_.class);
        assertEquals("2", detail.goodsDetail.getNum());
    }

    @Test
    public void collectUncollectAndPraise() {
        AppRunner.login(AppRunner.register("13700001"));
        GoodsDetailsActivity1 detail = open("2");
        // The icon is compared by the drawable resource it was made from.
        assertEquals(R.drawable.collect_icon, shadowOf(detail.collectIcon.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.collect_layout).performClick();
        // Collection "0" goes with the clicked icon and "1" with the plain one, as the checks
        // below show.
        assertTrue(AppRunner.waitFor(() -> "0".equals(detail.goodsDetail.getCollection())));
        // A second detail screen for the same goods reads the server's state, which shows the
        // toggle was saved.
        GoodsDetailsActivity1 collected = open("2");
        assertEquals("0", collected.goodsDetail.getCollection());
        assertEquals(R.drawable.collect_icon_clicked, shadowOf(collected.collectIcon.getDrawable()).getCreatedFromResId());
        detail.findViewById(R.id.collect_layout).performClick();
        assertTrue(AppRunner.waitFor(() -> "1".equals(detail.goodsDetail.getCollection())));
        assertEquals("1", open("2").goodsDetail.getCollection());
        // The first praise raises the count to "1". A second praise only shows a toast, and the
        // server count stays at "1".
        detail.findViewById(R.id.zamba_img).performClick();
        assertTrue(AppRunner.waitFor(() -> "1".equals(detail.countText.getText().toString())));
        detail.findViewById(R.id.zamba_img).performClick();
        assertEquals("不要重复点赞哦", ShadowToast.getTextOfLatestToast());
        assertEquals("1", open("2").goodsDetail.getCount());
    }

    @Test
    public void supplierOtherGoods() {
        // Goods 9's supplier sells the earbuds and the cable but not the coffee, so the coffee
        // must be absent from the supplier screen.
        GoodsDetailsActivity1 detail = open("9");
        detail.findViewById(R.id.supplier_goods_buy_button).performClick();
        BusniessGoodsActivity shop = AppRunner.next(detail, BusniessGoodsActivity.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(shop).contains("蓝牙耳机")));
        String screen = AppRunner.screen(shop);
        assertTrue(screen, screen.contains("快充数据线") && !screen.contains("云南小粒咖啡豆"));
    }

    /** The device reports a location once the app starts locating (permission granted). */
    private static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the simulated GPS fix is handed to the
        // LocationManager shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void baseInfoNearbyStoresAndQuestions() {
        AppRunner.login(AppRunner.register("13700001"));
        GoodsDetailsActivity1 detail = open("1");
        locateAt(39.92, 116.44);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("朝阳体验店")));
        ((EditText) detail.findViewById(R.id.comment_input)).setText("   ");
        detail.findViewById(R.id.comment_button).performClick();
        // Each round waits until the input is cleared and the question shows, so the six questions
        // reach the server in order.
        for (int i = 1; i <= 6; i++) {
            int n = i;
            EditText input = (EditText) detail.findViewById(R.id.comment_input);
            input.setText("能开发票吗" + i);
            detail.findViewById(R.id.comment_button).performClick();
            assertTrue(AppRunner.waitFor(() -> input.length() == 0 && AppRunner.screen(detail).contains("能开发票吗" + n)));
        }
        // A fresh screen shows question 2 but not question 1, so the page lists only the newest
        // questions.
        GoodsDetailsActivity1 again = open("1");
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(again).contains("能开发票吗2")));
        String screen = AppRunner.screen(again);
        assertTrue(screen, !screen.contains("能开发票吗1"));
        ((RecyclerView) again.findViewById(R.id.service_list)).getChildAt(0).performClick();
        GoodAdvisoryActivity questions = AppRunner.next(again, GoodAdvisoryActivity.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(questions).contains("能开发票吗6|")));
        ListView stores = (ListView) again.findViewById(R.id.comment_list);
        // The third row of the store list opens the screen of all stores.
        stores.performItemClick(stores.getChildAt(2), 2, 2);
        GoosdsManagerShopActivity_ all = AppRunner.next(again, GoosdsManagerShopActivity_.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(all).contains("徐汇体验店")));
    }

    @Test
    public void storeDistancesKeepTheirLeadingZeros() {
        GoodsDetailsActivity1 detail = open("1");
        locateAt(39.9125, 116.4436); // 1045 m from the 朝阳 store
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("朝阳体验店")));
        String screen = AppRunner.screen(detail);
        // 1045 m must read 1.045 with the zero after the point kept, where a format that dropped
        // it would show 1.45. The second store reads 13.452.
        assertTrue(screen, screen.contains("¥1.045") && screen.contains("¥13.452"));
        ListView stores = (ListView) detail.findViewById(R.id.comment_list);
        stores.performItemClick(stores.getChildAt(2), 2, 2);
        GoosdsManagerShopActivity_ all = AppRunner.next(detail, GoosdsManagerShopActivity_.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(all).contains("徐汇体验店")));
        // The all-stores screen must show the same distance.
        assertTrue(AppRunner.screen(all), AppRunner.screen(all).contains("¥1.045"));
    }

    @Test
    public void fourTabsShowTheirPages() {
        AppRunner.login(AppRunner.register("13700001"));
        GoodsDetailsActivity1 detail = open("5");
        // Each radio button shows one fragment, and fragments are created on first use, so each
        // wait checks for null first.
        detail.findViewById(R.id.comment_detail_goodinfo_rdbtn).performClick();
        assertTrue(AppRunner.waitFor(() -> detail.detailFragment != null && detail.detailFragment.isVisible()));
        android.webkit.WebView web = (android.webkit.WebView) findWebView(detail.detailFragment.getView());
        // The detail tab loads the goods page in a WebView, with the goods id in its query.
        assertEquals("http://www.shop.example/app/goods_details.php?id=5", shadowOf(web).getLastLoadedUrl());
        detail.findViewById(R.id.comment_goodinfo_rdbtn).performClick();
        assertTrue(AppRunner.waitFor(() -> detail.commentFragment != null && detail.commentFragment.isVisible() && !detail.detailFragment.isVisible()));
        detail.findViewById(R.id.comment_all_goodinfo_rdbtn).performClick();
        assertTrue(AppRunner.waitFor(() -> detail.allCommentFragment != null && detail.allCommentFragment.isVisible()));
        detail.findViewById(R.id.comment_base_goodinfo_rdbtn).performClick();
        // Switching back to the base tab hides the all-comments fragment.
        assertTrue(AppRunner.waitFor(() -> detail.baseFragment.isVisible() && !detail.allCommentFragment.isVisible()));
    }

    /**
     * Searches the tree depth-first and returns the first WebView it meets, or null when the tree
     * holds none.
     */
    private static android.view.View findWebView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
