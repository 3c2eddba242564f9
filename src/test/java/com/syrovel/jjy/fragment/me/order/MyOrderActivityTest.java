/*
 * Tests the my-orders screen, its five state tabs, and the order detail, refund, review and
 * after-sales screens against the server reached through AppRunner. Each test builds orders with
 * the same server calls the cart and confirm screens make, moves them on with server.ship and the
 * goods-receipt call, then acts on the screens. It checks both the shown text and what the server
 * answers. The page, tab and row helpers find a tab's fragment view by class-name prefix and
 * flatten its texts into one string. The tall screen qualifier keeps many rows laid out at once.
 * @Before logs in a new user with one address; @After closes the screens and replaces the event
 * bus.
 */
package com.syrovel.jjy.fragment.me.order;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.alipay.ChoosePayActionActivity;
import com.syrovel.jjy.entity.Goods;

import me.nereo.imagechoose.MultiImageSelectorActivity;
import zoom.ImagePagerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.shop.AppRunner.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyOrderActivityTest {
    /**
     * Id of the logged-in user, read right after login and sent with every direct server call.
     */
    private String user;

    /** Registers a new phone at the server stand-in, then logs in through the app's login screen. */
    @Before
    public void login() throws Exception {
        AppRunner.login(AppRunner.register("17"));
        user = MyApplication.userId;
        // Gives the user one delivery address so checkout can go through; the detail test later
        // expects 王五 on screen.
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "王五", "tel", "13800000002",
                "province_id", "110000", "city_id", "110100", "region_id", "110101", "address", "长安街3号");
    }

    /** The screens of one test stay alive in Robolectric: the next test starts with a new event bus. */
    @After
    public void newEventBus() throws Exception {
        AppRunner.closeAllWithNewEventBus();
    }

    /** Puts the goods in the cart and checks it out as the cart and confirm screens do; returns the order id. */
    private int order(int goods, boolean cashOnDelivery) throws Exception {
        // Adds one unit of the goods, with no attribute, to the cart.
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", goods + "", "goods_number", "1",
                "goods_attr_id", "", "province", "北京市", "city", "北京市");
        JSONObject cart = new JSONObject(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user));
        // The first cart line is taken as the one just added.
        int rec = cart.getJSONArray("cats").getJSONObject(0).getInt("rec_id");
        String json = "{\"user_id\":" + user + ",\"province\":\"北京市\",\"city\":\"北京市\",\"lists\":[{\"rec_id\":" + rec + "}]}";
        // Cash on delivery leaves the order waiting to ship; the other settlement leaves it
        // unpaid. The tests rely on this: order(1, false) lands on the unpaid tab and order(3,
        // true) on the to-send tab.
        post(cashOnDelivery ? "/mall_pc/settlement_getDelivery.action" : "/mall_pc/settlement_accounts.action", json);
        JSONObject all = new JSONObject(post("/mall_pc/orderInfo_queryByOrderInfo.action", "user_id", user, "page", "1"));
        // The newest order is taken as the first entry on page 1 of the all-orders answer.
        return all.getJSONArray("orderForms").getJSONObject(0).getInt("order_id");
    }

    /**
     * Tabs are matched by class-name prefix so subclasses whose names add a suffix match too.
     * Index 0 to 4 follows the tab order: all, unpaid, to send, to receive, to review. An index
     * with no live fragment fails the test.
     */
    private static View page(MyOrderActivity_ orders, int index) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().startsWith(new String[]{"PageFragment_Order_All", "PageFragment_Order_NoPay",
                    "PageFragment_Order_NoSend", "PageFragment_Order_NoReceive", "PageFragment_Order_NoComment"}[index])) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    private static String tab(MyOrderActivity_ orders, int index) {
        // Joins every text in the tab's view with '|', so one string holds goods names, states and
        // button labels.
        return String.join("|", AppRunner.texts(page(orders, index)));
    }

    private static MyOrderActivity_ showTab(int index, String text) {
        MyOrderActivity_ orders = AppRunner.start(MyOrderActivity_.class, null);
        // Selects the tab first, because a tab's fragment view may only be made and filled once it
        // is shown.
        orders.viewPager.setCurrentItem(index);
        assertTrue(AppRunner.waitFor(() -> tab(orders, index).contains(text)));
        return orders;
    }

    private static void confirmDialog() {
        // Accepts the confirmation alert that cancel and receipt actions open before they call the
        // server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eachTabListsTheOrdersInThatState() throws Exception {
        // One order per state: goods 1 unpaid, goods 3 waiting to ship, goods 9 shipped, and goods
        // 10 received. expect holds a goods that each tab must show.
        order(1, false);
        order(3, true);
        int shipped = order(9, true);
        AppRunner.server.ship(shipped);
        int received = order(10, true);
        AppRunner.server.ship(received);
        post("/shop_pc/orderInfo_goodsReceipt.action", "order_id", received + "");
        MyOrderActivity_ orders = AppRunner.start(MyOrderActivity_.class, null);
        String[] expect = {"移动电源", "云南小粒咖啡豆", "手工牛肉干", "快充数据线", "移动电源"};
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) {
            int tab = i;
            orders.viewPager.setCurrentItem(tab);
            // Each poll stores the tab text in shown, so the later assertion messages print what
            // the tab held.
            assertTrue(AppRunner.waitFor(() -> (shown[tab] = tab(orders, tab)).contains(expect[tab])));
        }
        // Beyond showing its own goods, each state tab must leave out a neighbouring state and
        // show its action label. For example, the unpaid tab must not list goods 3 (手工牛肉干), which
        // is waiting to ship.
        assertTrue(shown[0], shown[0].contains("云南小粒咖啡豆") && shown[0].contains("手工牛肉干") && shown[0].contains("快充数据线"));
        assertTrue(shown[1], !shown[1].contains("手工牛肉干") && shown[1].contains("待付款"));
        assertTrue(shown[2], !shown[2].contains("快充数据线") && shown[2].contains("提醒卖家发货"));
        assertTrue(shown[3], !shown[3].contains("移动电源") && shown[3].contains("确认收货"));
        // The review tab lists received goods 10 but not goods 9, which is shipped and not yet
        // received.
        assertTrue(shown[4], !shown[4].contains("快充数据线"));
    }

    @Test
    public void unpaidOrderIsPaidAgainFromTheListOrCancelled() throws Exception {
        order(1, false);
        order(3, true);
        MyOrderActivity_ orders = showTab(1, "云南小粒咖啡豆");
        // The unpaid row's action opens the pay chooser for that order, showing 68.0 as the amount
        // due.
        page(orders, 1).findViewById(R.id.action_btn).performClick();
        ChoosePayActionActivity pay = AppRunner.next(orders, ChoosePayActionActivity.class);
        assertTrue(AppRunner.screen(pay).contains("应付金额：68.0元"));
        pay.findViewById(R.id.pay_button).performClick();
        // Pressing pay here leaves the order unpaid, so both orders must still be on the all tab.
        assertTrue(AppRunner.screen(pay).contains("未支付"));
        assertTrue(AppRunner.waitFor(() -> tab(orders, 0).contains("云南小粒咖啡豆") && tab(orders, 0).contains("手工牛肉干")));
        // After the cancel is confirmed, the order leaves the unpaid and all tabs while the
        // cash-on-delivery order stays; the server's unpaid query must then answer with retcode 1.
        page(orders, 1).findViewById(R.id.cancel_btn).performClick();
        confirmDialog();
        assertTrue(AppRunner.waitFor(() -> !tab(orders, 1).contains("云南小粒咖啡豆")));
        assertTrue(tab(orders, 0), !tab(orders, 0).contains("云南小粒咖啡豆") && tab(orders, 0).contains("手工牛肉干"));
        assertTrue(post("/shop_pc/orderInfo_queryAllByPay.action", "user_id", user, "page", "1").contains("\"retcode\":\"1\""));
    }

    @Test
    public void remindSellerThenConfirmReceipt() throws Exception {
        // The URL record is taken before any request, so the assertHttps check at the end covers
        // the remind and receipt calls made here.
        List<String> asked = AppRunner.askedUrls();
        int order = order(3, true);
        MyOrderActivity_ orders = showTab(2, "提醒卖家发货");
        page(orders, 2).findViewById(R.id.action_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> "通知卖家发货成功,请耐心等待".equals(ShadowToast.getTextOfLatestToast())));
        // A second reminder for the same order must get the already-reminded toast instead of the
        // success one.
        page(orders, 2).findViewById(R.id.action_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> "已经通知卖家发货了".equals(ShadowToast.getTextOfLatestToast())));

        AppRunner.server.ship(order);
        // A new screen is opened after shipping, so the to-receive tab loads the order in its
        // shipped state.
        MyOrderActivity_ again = showTab(3, "确认收货");
        page(again, 3).findViewById(R.id.action_btn).performClick();
        confirmDialog();
        assertTrue(AppRunner.waitFor(() -> tab(again, 0).contains("交易完成")));
        assertTrue(post("/mall_pc/orderInfo_queryAllByShoppingStart.action", "user_id", user, "page", "1").contains("手工牛肉干"));
        AppRunner.assertHttps(asked, "orderInfo_remindDelivery", "orderInfo_goodsReceipt");
    }

    @Test
    public void orderDetailShowsLogisticsTraceAndCallsHotline() throws Exception {
        int order = order(9, true);
        AppRunner.server.ship(order);
        List<String> asked = AppRunner.askedUrls();
        MyOrderActivity_ orders = showTab(0, "快充数据线");
        ListView goods = (ListView) page(orders, 0).findViewById(R.id.goods_list);
        // Clicking the order's first goods row opens its detail screen.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        OrderDetailActivity_ detail = AppRunner.next(orders, OrderDetailActivity_.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("卖家已发货，快件已揽收")));
        String screen = AppRunner.screen(detail);
        // A shipped order's detail shows the goods, the address name and the receipt button, but
        // not the customer-service button yet.
        assertTrue(screen, screen.contains("快充数据线") && screen.contains("王五") && screen.contains("确认收货") && !screen.contains("联系客服"));
        detail.primaryButton.performClick();
        confirmDialog();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("已收货")));
        AppRunner.assertHttps(asked, "orderInfo_goodsReceipt");
        AppRunner.start(OrderDetailActivity_.class, detail.getIntent());
        OrderDetailActivity_ done = AppRunner.start(OrderDetailActivity_.class, detail.getIntent());
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(done).contains("已签收")));
        // After receipt the secondary button becomes the hotline, and pressing it starts
        // ACTION_DIAL with tel:400-000-0000. The dialer is only opened; no call is placed.
        assertEquals("联系客服", done.secondaryButton.getText().toString());
        done.secondaryButton.performClick();
        Intent call = org.robolectric.Shadows.shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** Offers one photo in the device's images and picks it in the image picker the screen opens. */
    private static void pickPhoto(Activity screen, View add) throws Exception {
        // A small file in the screen's cache directory stands as the only photo on the device.
        File photo = new File(screen.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Registers a MediaStore provider whose every query returns one row holding that file's
        // path, so the picker lists exactly this photo. Its other operations do nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{photo.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        add.performClick();
        MultiImageSelectorActivity picker = AppRunner.next(screen, MultiImageSelectorActivity.class);
        // The picker's layout is walked by position: child 1 of the root is the image list, and
        // child 0 is the top bar, whose last child confirms the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) root.getChildAt(1);
        images.performItemClick(null, 0, 0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // The picker's result goes back to the screen through receiveResult, using the intent that
        // started the picker.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(AppRunner.waitFor(() -> true));
    }

    @Test
    public void refundWithReasonTextAndPhotoShowsInAfterSales() throws Exception {
        int order = order(9, true);
        OrderDetailActivity_ detail = AppRunner.start(OrderDetailActivity_.class,
                new Intent().putExtra("order_id", order + ""));
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("申请退款")));
        // For an order waiting to ship, the goods row's status text is the refund entry.
        detail.goodsListView.getChildAt(0).findViewById(R.id.order_goods_status).performClick();
        ReFundActivity refund = AppRunner.next(detail, ReFundActivity.class);
        // Refund reasons come from the server, so the reason dialog is opened only after
        // reasonNames is set; item 2 must be 发错货.
        assertTrue(AppRunner.waitFor(() -> refund.reasonNames != null));
        refund.findViewById(R.id.refund_reason).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("发错货", refund.reasonText.getText().toString());
        ((EditText) refund.findViewById(R.id.content)).setText("少发了一根线");
        pickPhoto(refund, refund.findViewById(R.id.add_section));
        RecyclerView photos = (RecyclerView) refund.findViewById(R.id.image_recycler);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Tapping a picked photo previews it in ImagePagerActivity with the local file path.
        photos.getChildAt(0).performClick();
        Intent preview = shadowOf(refund).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringArrayListExtra("image_urls").get(0).endsWith("photo.png"));
        refund.findViewById(R.id.submit).performClick();
        assertTrue(AppRunner.waitFor(refund::isFinishing));
        assertEquals("申请提交成功，等待商家处理", ShadowToast.getTextOfLatestToast());
        // The detail screen stays open under the refund screen and must change to 退款中 without
        // being reopened.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("退款中")));

        RefundDataActivity afterSales = AppRunner.start(RefundDataActivity.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(afterSales).contains("快充数据线")));
    }

    @Test
    public void refundNeedsAReason() throws Exception {
        int order = order(9, true);
        // Started directly with the extras the detail screen would pass; submitting with no reason
        // chosen must be refused with a toast.
        ReFundActivity refund = AppRunner.start(ReFundActivity.class, new Intent().putExtra("rec_id", "1")
                .putExtra("order_id", order + "").putExtra("goods_price", "29.0").putExtra("type", "0"));
        refund.findViewById(R.id.submit).performClick();
        assertEquals("请选择一个理由,在提交申请吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewOfReceivedGoodsShowsOnItsComments() throws Exception {
        int order = order(10, true);
        AppRunner.server.ship(order);
        post("/shop_pc/orderInfo_goodsReceipt.action", "order_id", order + "");
        MyOrderActivity_ orders = showTab(4, "移动电源");
        // On the review tab, the goods name opens the comment screen for that goods.
        page(orders, 4).findViewById(R.id.text_goods_name).performClick();
        GoodsCommentActivity comment = AppRunner.next(orders, GoodsCommentActivity.class);
        assertTrue(AppRunner.screen(comment).contains("移动电源"));
        // The middle rating, three service stars and the anonymous box must be stored as
        // comment_rank 2, service 3 and 匿名用户, together with an images/comment/ path for the photo.
        comment.findViewById(R.id.rb_radio_center).performClick();
        comment.findViewById(R.id.service_stars).findViewById(R.id.star3).performClick();
        comment.findViewById(R.id.anonymous_check).performClick();
        ((EditText) comment.findViewById(R.id.comment_input)).setText("充电很快");
        pickPhoto(comment, comment.findViewById(R.id.add_image));
        comment.findViewById(R.id.submit_comment).performClick();
        assertTrue(AppRunner.waitFor(comment::isFinishing));
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        String reviews = post("/shop_pc/queryGoods_queryAcquaintance.action", "id_value", "10", "page", "1");
        assertTrue(reviews, reviews.contains("充电很快") && reviews.contains("匿名用户") && reviews.contains("\"comment_rank\":2")
                && reviews.contains("\"service\":3") && reviews.contains("images/comment/"));
    }

    @Test
    public void listLoadsMoreAndRefreshes() throws Exception {
        // Eleven orders of goods 9. After a scroll to position 10, the adapter count must reach
        // 11, which shows that the rows past the first load arrive.
        for (int i = 0; i < 11; i++) {
            order(9, false);
        }
        MyOrderActivity_ orders = showTab(0, "快充数据线");
        PageFragment_Order_All all = (PageFragment_Order_All) orders.getSupportFragmentManager().getFragments().get(0);
        // The fragment's recyclerView is a wrapper whose first child is the SwipeRefreshLayout;
        // that layout's last child is the RecyclerView that scrolls.
        SwipeRefreshLayout pull = (SwipeRefreshLayout) ((ViewGroup) all.recyclerView).getChildAt(0);
        RecyclerView list = (RecyclerView) pull.getChildAt(pull.getChildCount() - 1);
        list.scrollToPosition(10);
        assertTrue(AppRunner.waitFor(() -> all.adapter.getCount() == 11));
        order(10, false);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it runs
        // the same refresh that a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The refresh must bring in the new goods 10 order, and a second load-more must then reach
        // 12.
        assertTrue(AppRunner.waitFor(() -> tab(orders, 0).contains("移动电源")));
        list.scrollToPosition(10);
        assertTrue(AppRunner.waitFor(() -> all.adapter.getCount() == 12));
    }

    /** The order row of the first tab (全部) that shows that goods. */
    private static View row(MyOrderActivity_ orders, String goods) {
        // Only laid-out rows are searched, so the goods must be within the rows on screen.
        ViewGroup pull = (ViewGroup) ((ViewGroup) page(orders, 0).findViewById(R.id.recyclerView)).getChildAt(0);
        RecyclerView list = (RecyclerView) pull.getChildAt(pull.getChildCount() - 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains(goods)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + goods);
    }

    /** What the event bus's subscribers threw (the bus logs it and goes on). */
    public static class Thrown {
        final List<Throwable> errors = new ArrayList<>();

        public void onEvent(SubscriberExceptionEvent event) {
            errors.add(event.throwable);
        }
    }

    @Test
    public void changesMadeOnTheFirstTabReachTheTabsNotShownYet() throws Exception {
        order(1, false);
        int shipped = order(9, true);
        AppRunner.server.ship(shipped);
        int received = order(10, true);
        AppRunner.server.ship(received);
        post("/shop_pc/orderInfo_goodsReceipt.action", "order_id", received + "");
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        MyOrderActivity_ orders = showTab(0, "云南小粒咖啡豆");
        // Cancel, receipt and review are all done from the all tab while the other tabs have not
        // been shown. The Thrown collector must stay empty, so those tabs must take the events
        // without throwing.
        row(orders, "云南小粒咖啡豆").findViewById(R.id.cancel_btn).performClick();
        confirmDialog();
        assertTrue(AppRunner.waitFor(() -> !tab(orders, 0).contains("云南小粒咖啡豆")));
        row(orders, "快充数据线").findViewById(R.id.action_btn).performClick();
        confirmDialog();
        assertTrue(AppRunner.waitFor(() -> !tab(orders, 0).contains("确认收货") && tab(orders, 0).contains("移动电源")));
        row(orders, "移动电源").findViewById(R.id.text_goods_name).performClick();
        GoodsCommentActivity comment = AppRunner.next(orders, GoodsCommentActivity.class);
        ((EditText) comment.findViewById(R.id.comment_input)).setText("好用");
        comment.findViewById(R.id.submit_comment).performClick();
        assertTrue(AppRunner.waitFor(comment::isFinishing));
        assertEquals("[]", thrown.errors.toString());
    }

    @Test
    public void tabsWhoseViewsAreMadeAgainStillListAndFollowTheirOrders() throws Exception {
        order(1, false);
        MyOrderActivity_ orders = showTab(1, "云南小粒咖啡豆");
        FragmentManager fragments = orders.getSupportFragmentManager();
        // Each fragment is detached and reattached so its view is made again. The loop runs over a
        // copy of the list rather than the list the transactions change.
        for (Fragment f : new ArrayList<>(fragments.getFragments())) {
            fragments.beginTransaction().detach(f).commitNow();
            fragments.beginTransaction().attach(f).commitNow();
        }
        assertTrue(AppRunner.waitFor(() -> tab(orders, 1).contains("云南小粒咖啡豆")));
        page(orders, 1).findViewById(R.id.cancel_btn).performClick();
        confirmDialog();
        // The remade unpaid tab must still follow the cancel, and so must the all tab.
        assertTrue(AppRunner.waitFor(() -> !tab(orders, 1).contains("云南小粒咖啡豆") && !tab(orders, 0).contains("云南小粒咖啡豆")));
    }

    @Test
    public void aReusedGoodsRowShowsNoStatusLeftFromTheRowBefore() throws Exception {
        MyOrderActivity_ orders = AppRunner.start(MyOrderActivity_.class, null);
        Goods shipped = new Goods();
        shipped.code = "003";
        Goods unpaid = new Goods();
        unpaid.code = "";
        // A shipped goods with code 003 and an unpaid one with an empty code. The second row is
        // drawn into the first row's view as its convertView.
        GoodsListAdapter adapter = new GoodsListAdapter(Arrays.asList(shipped, unpaid), orders, 0, 1);
        ListView list = new ListView(orders);
        TextView status = (TextView) adapter.getView(1, adapter.getView(0, null, list), list).findViewById(R.id.order_goods_status);
        // The reused status must be empty and its click must start nothing, so neither the shipped
        // row's text nor its click handler may be left behind.
        assertEquals("", status.getText().toString());
        status.performClick();
        assertNull(shadowOf(orders).getNextStartedActivity());
    }

    @Test
    public void longPressOnAPickedPhotoAsksToDeleteItWithoutOpeningIt() throws Exception {
        int order = order(9, true);
        ReFundActivity refund = AppRunner.start(ReFundActivity.class, new Intent().putExtra("rec_id", "1")
                .putExtra("order_id", order + "").putExtra("goods_price", "29.0").putExtra("type", "0"));
        pickPhoto(refund, refund.findViewById(R.id.add_section));
        View photo = ((RecyclerView) refund.findViewById(R.id.image_recycler)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // A down event, then the looper is moved 200 ms past the long-press timeout, then an up
        // event at the same point, which is a long press.
        photo.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        photo.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除当前图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The long press must ask to delete the photo and must not start the preview.
        assertNull(shadowOf(refund).getNextStartedActivity());
    }
}
