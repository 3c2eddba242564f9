/*
 * Drives the two comment tabs of the goods detail screen and the full comment list in
 * CommentActivity under Robolectric, against the server that AppRunner runs. Each test first seeds
 * data over HTTP. login() registers a user and keeps its id in the user field, and review() walks
 * one purchase from cart to received order before posting a review, so login() must run before
 * review(). The screens are then opened, clicked and read as text, and every check of
 * background-loaded state goes through AppRunner.waitFor. Like and dislike counts are finally read
 * back from the server to prove the clicks reached it.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Intent;
import android.view.View;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.shop.AppRunner.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommentTest {
    /**
     * Id of the logged-in user, set by login() and sent with every call in review(); it is null
     * until login() runs.
     */
    private String user;

    /** Registers a new phone at the server stand-in and logs it in through the app's login screen. */
    private void login() throws Exception {
        AppRunner.login(AppRunner.register("1391111"));
        user = MyApplication.userId;
        // Gives the new user a delivery address before review() places any order.
        post("/shop_pc/address_addDistribution.action", "user_id", user, "consignee", "王五", "tel", "13800000002",
                "province_id", "110000", "city_id", "110100", "region_id", "110101", "address", "长安街3号");
    }

    /** Buys the goods (cash on delivery), has it shipped and received, and reviews it, all over HTTP. */
    private void review(int goods, String text) throws Exception {
        // Puts one unit of the goods into the cart, with the attribute id left empty.
        post("/milelio_pc/getOrderNumber_queryGoods.action", "user_id", user, "goods_id", goods + "", "goods_number", "1",
                "goods_attr_id", "", "province", "北京市", "city", "北京市");
        JSONObject cart = new JSONObject(post("/mall_pc/getOrderNumber_queryOrderNumber.action", "user_id", user));
        // Only the first cart line is read, so the test relies on the cart holding just the line
        // added above.
        int rec = cart.getJSONArray("cats").getJSONObject(0).getInt("rec_id");
        // Settles that cart line with a JSON body rather than form fields; the rec_id ties the
        // order to the cart line.
        post("/mall_pc/settlement_getDelivery.action",
                "{\"user_id\":" + user + ",\"province\":\"北京市\",\"city\":\"北京市\",\"lists\":[{\"rec_id\":" + rec + "}]}");
        JSONObject all = new JSONObject(post("/mall_pc/orderInfo_queryByOrderInfo.action", "user_id", user, "page", "1"));
        // The first order on page 1 is taken as the one just created.
        int order = all.getJSONArray("orderForms").getJSONObject(0).getInt("order_id");
        // Ships the order through the server object, then confirms receipt over HTTP, so the order
        // is received before it is reviewed.
        AppRunner.server.ship(order);
        post("/shop_pc/orderInfo_goodsReceipt.action", "order_id", order + "");
        // The review is tied to the cart line by rec_id and to the goods by id_value. Asserting
        // retcode "0" stops the test here if seeding fails, instead of at a later screen wait.
        assertTrue(post("/shop_pc/queryGoods_savaComment.action", "user_id", user, "rec_id", rec + "", "id_value", goods + "",
                "content", text, "comment_rank", "1", "status", "0", "describes", "5", "service", "5", "delivery", "5").contains("\"retcode\":\"0\""));
    }

    /**
     * Starts the detail screen for one goods id and waits until its text contains the goods name,
     * which shows that the detail has loaded.
     */
    private static GoodsDetailsActivity1 open(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity1.class).putExtra("goods_id", id);
        GoodsDetailsActivity1 detail = Robolectric.buildActivity(GoodsDetailsActivity1.class, intent).setup().get();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains(name)));
        return detail;
    }

    /**
     * Joins all texts in the fragment's view with "|" so that one string can be searched and
     * printed in a failure message.
     */
    private static String tab(GoodAllCommentFragment f) {
        return String.join("|", AppRunner.texts(f.getView()));
    }

    /**
     * Three reviews are posted oldest first, and the tab is expected to show the two newest plus a
     * link to the full list. Row 0 is therefore 充电很快, row 1 is 第二条评价 and child 2 is the link.
     */
    @Test
    public void allCommentsTabLikesStepsAndOpensTheFullList() throws Exception {
        login();
        review(10, "第一条评价");
        review(10, "第二条评价");
        review(10, "充电很快");
        GoodsDetailsActivity1 detail = open("10", "移动电源");
        detail.findViewById(R.id.comment_all_goodinfo_rdbtn).performClick();
        // A one-slot array lets the lambda below keep the fragment it finds.
        GoodAllCommentFragment[] f = {null};
        // The fragment tagged "Comment" appears after the click, so the wait checks that it
        // exists, has a view and shows the newest review.
        assertTrue(AppRunner.waitFor(() -> (f[0] = (GoodAllCommentFragment) detail.getSupportFragmentManager().findFragmentByTag("Comment")) != null
                && f[0].getView() != null && tab(f[0]).contains("充电很快")));
        String shown = tab(f[0]);
        assertTrue(shown, shown.contains("第二条评价") && !shown.contains("第一条评价") && shown.contains("查看全部评价>>"));
        // Rows sit in comment_container in newest-first order, followed by the link to the full
        // list.
        View list = f[0].getView().findViewById(R.id.comment_container);
        ((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.like).performClick();
        assertTrue(AppRunner.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        ((android.view.ViewGroup) list).getChildAt(0).findViewById(R.id.like).performClick();
        // A second like on the same row is refused with its own toast, and the server count stays
        // at one.
        assertTrue(AppRunner.waitFor(() -> "不能重复赞哦".equals(ShadowToast.getTextOfLatestToast())));
        ((android.view.ViewGroup) list).getChildAt(1).findViewById(R.id.dislike).performClick();
        assertTrue(AppRunner.waitFor(() -> "踩了一脚".equals(ShadowToast.getTextOfLatestToast())));
        // The server lists reviews newest first, so index 0 is 充电很快 and index 1 is 第二条评价; each is
        // checked as "content well bad".
        org.json.JSONArray reviews = new JSONObject(post("/shop_pc/queryGoods_queryAcquaintance.action", "id_value", "10", "page", "1"))
                .getJSONArray("ecsCommentFroms");
        assertEquals("充电很快 1 0", reviews.getJSONObject(0).getString("content") + " " + reviews.getJSONObject(0).getInt("well")
                + " " + reviews.getJSONObject(0).getInt("bad"));
        assertEquals("第二条评价 0 1", reviews.getJSONObject(1).getString("content") + " " + reviews.getJSONObject(1).getInt("well")
                + " " + reviews.getJSONObject(1).getInt("bad"));

        ((android.view.ViewGroup) list).getChildAt(2).performClick();
        // AppRunner.next returns the CommentActivity that the link started.
        CommentActivity all = AppRunner.next(detail, CommentActivity.class);
        // Waiting for the oldest review proves that the full list shows more than the tab did.
        boolean listed = AppRunner.waitFor(() -> AppRunner.screen(all).contains("第一条评价"));
        String screen = AppRunner.screen(all);
        assertTrue(screen, listed && screen.contains("充电很快") && screen.contains("第二条评价"));
        // The list view's first child is the swipe-refresh layout, and that layout's last child
        // holds the comment rows.
        android.view.ViewGroup pull = (android.view.ViewGroup) all.recyclerView.getChildAt(0);
        android.view.ViewGroup rows = (android.view.ViewGroup) pull.getChildAt(pull.getChildCount() - 1);
        // The row with the oldest review is found by its text, not by its position.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRunner.texts(rows.getChildAt(i)).contains("第一条评价")) rows.getChildAt(i).findViewById(R.id.praise).performClick();
        }
        assertTrue(AppRunner.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        // Row 1 holds 第二条评价, which was already disliked on the tab, so the refusal shows the rule
        // holds across both screens.
        rows.getChildAt(1).findViewById(R.id.step).performClick();
        assertTrue(AppRunner.waitFor(() -> "不能重复踩哦".equals(ShadowToast.getTextOfLatestToast())));
        reviews = new JSONObject(post("/shop_pc/queryGoods_queryAcquaintance.action", "id_value", "10", "page", "1"))
                .getJSONArray("ecsCommentFroms");
        // Index 2 is the oldest review, which now has one like from the full list.
        assertEquals("第一条评价 1 0", reviews.getJSONObject(2).getString("content") + " " + reviews.getJSONObject(2).getInt("well")
                + " " + reviews.getJSONObject(2).getInt("bad"));
    }

    /**
     * Same flow on the acquaintance tab, tagged "CommentF": three reviews are posted, and the two
     * newest are shown with a "查看更多评论>>" link as the last child.
     */
    @Test
    public void acquaintanceTabStepsAndOpensTheFullList() throws Exception {
        login();
        review(9, "线很结实");
        review(9, "第二根也好");
        review(9, "第三根");
        GoodsDetailsActivity1 detail = open("9", "快充数据线");
        detail.findViewById(R.id.comment_goodinfo_rdbtn).performClick();
        // Kept as a plain Fragment, since only its view is read.
        android.support.v4.app.Fragment[] f = {null};
        assertTrue(AppRunner.waitFor(() -> (f[0] = detail.getSupportFragmentManager().findFragmentByTag("CommentF")) != null
                && f[0].getView() != null && AppRunner.texts(f[0].getView()).contains("第三根")));
        String shown = String.join("|", AppRunner.texts(f[0].getView()));
        assertTrue(shown, shown.contains("第二根也好") && !shown.contains("线很结实") && shown.contains("查看更多评论>>"));
        android.view.ViewGroup list = (android.view.ViewGroup) f[0].getView().findViewById(R.id.comment_container);
        list.getChildAt(0).findViewById(R.id.dislike).performClick();
        assertTrue(AppRunner.waitFor(() -> "踩了一脚".equals(ShadowToast.getTextOfLatestToast())));

        // The last child of the container is the link to the full list.
        list.getChildAt(list.getChildCount() - 1).performClick();
        CommentActivity all = AppRunner.next(detail, CommentActivity.class);
        boolean listed = AppRunner.waitFor(() -> AppRunner.screen(all).contains("线很结实"));
        String screen = AppRunner.screen(all);
        assertTrue(screen, listed && screen.contains("第三根") && screen.contains("第二根也好"));
        android.view.ViewGroup pull = (android.view.ViewGroup) all.recyclerView.getChildAt(0);
        android.view.ViewGroup rows = (android.view.ViewGroup) pull.getChildAt(pull.getChildCount() - 1);
        // Row 2 is the oldest review, 线很结实, because rows run newest first.
        rows.getChildAt(2).findViewById(R.id.praise).performClick();
        assertTrue(AppRunner.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        org.json.JSONArray reviews = new JSONObject(post("/shop_pc/queryGoods_queryAcquaintance.action", "id_value", "9", "page", "1"))
                .getJSONArray("ecsCommentFroms");
        // Index 0 carries the dislike from the tab and index 2 the like from the full list; index
        // 1 is untouched and not checked.
        assertEquals("第三根 0 1|线很结实 1 0", reviews.getJSONObject(0).getString("content") + " " + reviews.getJSONObject(0).getInt("well")
                + " " + reviews.getJSONObject(0).getInt("bad") + "|" + reviews.getJSONObject(2).getString("content") + " "
                + reviews.getJSONObject(2).getInt("well") + " " + reviews.getJSONObject(2).getInt("bad"));
    }

    /**
     * Checks both adapters of CommentActivity. Type 1 binds EcsCommentFroms1Entity rows through
     * acquaintAdapter, and type 2 binds EcsCommentFromsEntity rows through commentAdapter. A row
     * is created directly, bound to a comment with two images and then to one without eval_img.
     * The image list must then have no adapter, so nothing from the first bind stays on the reused
     * row.
     */
    @Test
    public void aRowBoundAgainToACommentWithoutImagesShowsNone() {
        String images = "{\"content\":\"有图\",\"province\":\"110000\",\"city\":\"110100\",\"eval_img\":\"a.png,b.png\"}";
        String none = "{\"content\":\"无图\",\"province\":\"110000\",\"city\":\"110100\"}";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (int type = 1; type <= 2; type++) {
            CommentActivity all = AppRunner.start(CommentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("type", type).putExtra("id_value", "12"));
            com.jude.easyrecyclerview.adapter.BaseViewHolder row = type == 1 ? all.acquaintAdapter.OnCreateViewHolder(all.recyclerView, 0)
                    : all.commentAdapter.OnCreateViewHolder(all.recyclerView, 0);
            Class<?> entity = type == 1 ? Comment_Deatail.EcsCommentFroms1Entity.class : Comment_Deatail.EcsCommentFromsEntity.class;
            row.setData(gson.fromJson(images, entity));
            row.setData(gson.fromJson(none, entity));
            assertNull(((android.support.v7.widget.RecyclerView) row.itemView.findViewById(R.id.eval_img_list)).getAdapter());
        }
        AppRunner.closeAll();
    }

    /**
     * Overrides the class's tall screen with a normal height, posts twelve reviews and checks
     * paging of the full list. The list holds ten on the first page, two more after scrolling to
     * the end, and ten again after a refresh.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void fullListLoadsTheNextPageAtTheEndAndRefreshes() throws Exception {
        login();
        // 'A' to 'L' gives twelve reviews. Newest first, L down to C fill the first page, and B
        // and A come on the second.
        for (char c = 'A'; c <= 'L'; c++) review(11, "耳机评价" + c);
        CommentActivity all = AppRunner.start(CommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("type", 2).putExtra("id_value", "11"));
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(all).contains("耳机评价L")));
        assertEquals(10, all.commentAdapter.getCount()); // the first page; the rest waits for the end of the list
        android.view.ViewGroup pull = (android.view.ViewGroup) all.recyclerView.getChildAt(0);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) pull.getChildAt(pull.getChildCount() - 1);
        // Scrolling to the last item is what asks for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.waitFor(() -> all.commentAdapter.getCount() == 12));
        // Scrolls again so the two new rows are laid out and appear in the screen text.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        boolean listed = AppRunner.waitFor(() -> AppRunner.screen(all).contains("耳机评价A"));
        assertTrue(AppRunner.screen(all), listed && AppRunner.screen(all).contains("耳机评价B"));
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called the way a pull gesture would call it.
        java.lang.reflect.Field refresh = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        rows.scrollToPosition(0);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(pull)).onRefresh();
        // After the refresh the adapter holds only the first page again, so 耳机评价A must be gone.
        assertTrue(AppRunner.waitFor(() -> all.commentAdapter.getCount() == 10 && AppRunner.screen(all).contains("耳机评价L")));
        assertTrue(AppRunner.screen(all), !AppRunner.screen(all).contains("耳机评价A"));
        AppRunner.closeAll();
    }
}
