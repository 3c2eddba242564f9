package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.fragment.main.GoodsTypeActivity;
import com.syrovel.jjy.fragment.main.SearchActivity;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;
import com.syrovel.jjy.fragment.me.InvitationActivity;
import com.syrovel.jjy.session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshProcess() {
        // A new process starts logged out; these statics outlive one test in the JVM.
        MyApplication.userId = "";
        Session.currentUser = null;
    }

    /**
     * Returns the first fragment in the manager's list that is an instance of type, subclasses
     * included. It returns null while none is attached, which lets waitFor conditions poll it.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static MainActivity_ start() {
        AppRunner.server.url();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Passes only after the home data has arrived and is drawn, not merely once the fragment
        // exists.
        assertTrue(AppRunner.waitFor(() -> fragment(main.getSupportFragmentManager(), FragmentMain2.class) != null
                && AppRunner.screen(main).contains("云南小粒咖啡豆")));
        return main;
    }

    private static FragmentMain2 home(MainActivity_ main) {
        return fragment(main.getSupportFragmentManager(), FragmentMain2.class);
    }

    private static String goodsId(android.app.Activity activity) {
        // Null when the intent carries no such extra.
        return activity.getIntent().getStringExtra(GoodsDetailsActivity1.GOODS_ID_KEY);
    }

    @Test
    public void goodsGridLoadsMorePagesAndOpensGoods() {
        MainActivity_ main = start();
        Fragment_GoodAll1 all = fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class);
        RecyclerView grid = (RecyclerView) all.getView().findViewById(R.id.recyclerView);
        int before = grid.getAdapter().getItemCount();
        // Scrolling to the last item is what makes the grid ask for its next page.
        grid.smoothScrollToPosition(before - 1);
        // The test expects that page to add exactly two items, e.g. 10 becomes 12; any other count
        // times out after about 5 seconds.
        assertTrue(AppRunner.waitFor(() -> grid.getAdapter().getItemCount() == before + 2));
        grid.scrollToPosition(1);
        // A view holder exists only after a layout pass, which waitFor lets run.
        assertTrue(AppRunner.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Fails unless the next Activity started from main is the detail screen; that screen is
        // then created with the started intent.
        GoodsDetailsActivity1 detail = AppRunner.next(main, GoodsDetailsActivity1.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("¥")));
    }

    @Test
    public void pullToRefreshCachesFreshHomeData() throws Exception {
        MainActivity_ main = start();
        in.srain.cube.views.ptr.PtrFrameLayout frame = home(main).refreshLayout;
        // Cleared so the wait below passes only once the refresh has parsed fresh data.
        FragmentMain2.mainDataJson = null;
        // A stale stored copy under the same key; the last assertion shows that the refresh
        // replaced it.
        com.snappydb.DBFactory.open(main).put(com.syrovel.jjy.config.Constants.mainDataKey, "stale");
        // the handler the fragment registers, called as the layout calls it when a pull is let go
        java.lang.reflect.Field registered = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        registered.setAccessible(true);
        in.srain.cube.views.ptr.PtrHandler handler = (in.srain.cube.views.ptr.PtrHandler) registered.get(frame);
        // The handler must agree to refresh, as the layout asks it to before starting one.
        assertTrue(handler.checkCanDoRefresh(frame, frame.getContentView(), frame.getHeaderView()));
        // Starts the refresh directly, with no drag gesture.
        handler.onRefreshBegin(frame);
        assertTrue(AppRunner.waitFor(() -> FragmentMain2.mainDataJson != null));
        // The JSON itself is the failure message, so a wrong answer gets printed.
        assertTrue(FragmentMain2.mainDataJson, FragmentMain2.mainDataJson.contains("云南小粒咖啡豆"));
        assertEquals(FragmentMain2.mainDataJson, com.snappydb.DBFactory.open(main).get(com.syrovel.jjy.config.Constants.mainDataKey));
    }

    @Test
    public void scenesAndScenariosOpenTheirPages() {
        MainActivity_ main = start();
        Fragment_GoodAll1 all = fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class);
        all.getView().findViewById(R.id.scene_2).performClick();
        SubjectActivity subject = AppRunner.next(main, SubjectActivity.class);
        // The scene's id travels as a string extra named "id".
        assertEquals("2", subject.getIntent().getStringExtra("id"));
        WebView web = findWebView(subject.getWindow().getDecorView());
        // The subject page's URL must end with the id of the clicked scene.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("act=subject_list&id=2"));

        // Despite its id, this header is an AdapterView; it is clicked here at position 0 through
        // its first child.
        AdapterView<?> scenarios = (AdapterView<?>) all.getView().findViewById(R.id.header_recyclerview);
        scenarios.performItemClick(scenarios.getChildAt(0), 0, 0);
        TypeGoodsActivity1 scenario = AppRunner.next(main, TypeGoodsActivity1.class);
        // screen joins the visible texts in tree order with "|", so this fixes their order, ending
        // with the counter for page 1 of 2.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(scenario).contains("居家生活|客厅|厨房|1|/2")));
        ViewPager pages = (ViewPager) scenario.findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        // After moving to the second page, the joined texts must end with the counter for page 2.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(scenario).endsWith("|2|/2")));
        // Pager children are not kept in page order. The shown page is the child whose left edge
        // equals the pager's scroll offset, e.g. scrollX 480 picks the child at left 480 in a
        // 480-wide pager. Child 0 is kept when none matches.
        View page = pages.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) page = pages.getChildAt(i);
        }
        // The first image opens its goods' detail screen, started from the scenario screen.
        page.findViewById(R.id.image_first_view).performClick();
        GoodsDetailsActivity1 detail = AppRunner.next(scenario, GoodsDetailsActivity1.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("铸铁炒锅")));
        // The title opens a search for that group of goods.
        page.findViewById(R.id.title_goods_text).performClick();
        SearchResultActivity results = AppRunner.next(scenario, SearchResultActivity.class);
        // matches must cover the whole string: "厨房" comes first, then the two goods in this order.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(results).matches("厨房\\|.*竹制砧板.*铸铁炒锅.*")));
        String screen = AppRunner.screen(results);
        // Goods outside the group must not be listed.
        assertTrue(screen, !screen.contains("古树普洱茶饼"));
    }

    @Test
    public void adBannerOpensEachTarget() {
        MainActivity_ main = start();
        // The banner's first child is its ViewPager.
        ViewPager ads = (ViewPager) ((ViewGroup) home(main).getView().findViewById(R.id.banner)).getChildAt(0);
        // Indexed by ad position; null marks an ad that must start nothing.
        Class<?>[] targets = {HomeSpeciatyActivity.class, null, InvitationActivity.class, GoodsDetailsActivity1.class};
        for (int i = 0; i < 4; i++) {
            ads.setCurrentItem(i);
            // One looper round (50 ms of clock) lets the pager lay out the chosen page.
            AppRunner.waitFor(() -> true);
            adAt(ads, i).performClick();
            // Takes the next started intent off the queue, or null when there is none, so each ad
            // is checked on its own.
            Intent started = shadowOf(main).getNextStartedActivity();
            // link_man "2" (sign in daily) opens nothing while logged out
            assertEquals(targets[i] == null ? null : targets[i].getName(), started == null ? null : started.getComponent().getClassName());
            // link_man "3" opens the one goods the ads promote
            if (i == 3) assertEquals("599", started.getStringExtra(GoodsDetailsActivity1.GOODS_ID_KEY));
        }
    }

    /** The page view the banner shows for an ad: pages sit one banner width apart. */
    private static View adAt(ViewPager ads, int position) {
        // For example, in a 480-wide banner, ad 2 is the child whose left edge is at 960.
        for (int c = 0; c < ads.getChildCount(); c++) {
            if (ads.getChildAt(c).getLeft() == position * ads.getWidth()) return ads.getChildAt(c);
        }
        // Reached when no laid-out child sits at that offset.
        throw new AssertionError("ad " + position + " not laid out");
    }

    @Test
    public void headerEntriesSubTabsAndSpecialty() {
        MainActivity_ main = start();
        View header = home(main).getView();
        // The category and search entries each start their own screen; next fails on any other
        // class.
        header.findViewById(R.id.rl_category).performClick();
        AppRunner.next(main, GoodsTypeActivity.class);
        header.findViewById(R.id.ll_search).performClick();
        AppRunner.next(main, SearchActivity.class);

        // Tab 1 starts the specialty screen instead of showing a page inside the tab.
        home(main).tabLayout.getTabAt(1).performClick();
        HomeSpeciatyActivity specialty = AppRunner.next(main, HomeSpeciatyActivity.class);
        WebView web = findWebView(specialty.getWindow().getDecorView());
        assertEquals("http://m.mall.example/hometown.php?act=hometown", shadowOf(web).getLastLoadedUrl());
        // Hands a goods-detail link to the screen's web client, as the WebView would when the page
        // taps it; the goods id comes from the query.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.mall.example/shop_details.php?id=4");
        assertEquals("4", goodsId(AppRunner.next(specialty, GoodsDetailsActivity1.class)));

        home(main).tabLayout.getTabAt(2).performClick();
        FragmentTypeList food = fragment(home(main).getChildFragmentManager(), FragmentTypeList.class);
        // Tab 2 adds the type-list fragment among the home's children; its rows arrive from the
        // server.
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(food.getView()).contains("茶饮")));
        RecyclerView subs = (RecyclerView) food.getView().findViewById(R.id.recyclerView);
        // Clicks every row whose texts include "茶饮".
        for (int i = 0; i < subs.getChildCount(); i++) {
            if (AppRunner.texts(subs.getChildAt(i)).contains("茶饮")) subs.getChildAt(i).performClick();
        }
        SearchResultActivity results = AppRunner.next(main, SearchResultActivity.class);
        // The search is keyed by the row's value "12", not by its label.
        assertEquals("12", results.getIntent().getStringExtra("key"));
        // Both goods of that kind must appear, in this order.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(results).matches(".*云南小粒咖啡豆.*古树普洱茶饼.*")));
    }

    @Test
    public void scannedGoodsCodeOpensGoods() {
        MainActivity_ main = start();
        home(main).getView().findViewById(R.id.rl_scan).performClick();
        // The scan entry starts the scanner for a result, not as a plain start.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(com.syrovel.jjy.fragment.me.CustomScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Delivers the scanner's answer as RESULT_OK with these extras; the code "goods_3" must
        // open that goods' detail screen.
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "goods_3").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        GoodsDetailsActivity1 detail = AppRunner.next(main, GoodsDetailsActivity1.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("手工牛肉干")));

        home(main).getView().findViewById(R.id.rl_scan).performClick();
        scan = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://example.com/x").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // One looper round lets any reaction to the foreign URL happen.
        AppRunner.waitFor(() -> true);
        // Drains every started intent; the test accepts only the scanner again, or nothing at all.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(com.syrovel.jjy.fragment.me.CustomScannerActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void goodsPagesKeepTheirGoodsWhenTheirViewsAreMadeAgain() {
        MainActivity_ main = start();
        Fragment_GoodAll1 all = fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class);
        // the pager drops a page's view when it is two pages away and makes it again on return
        remake(home(main).getChildFragmentManager(), all);
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(all.getView()).contains("云南小粒咖啡豆")));

        Bundle args = new Bundle();
        // The older home fragment takes the home JSON as its "param1" argument.
        args.putString("param1", FragmentMain2.mainDataJson);
        FragmentMain1 older = new FragmentMain1();
        older.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(older.getView()).contains("云南小粒咖啡豆")));
        // The older home's goods page goes through the same detach and attach.
        Fragment_GoodAll goods = fragment(older.getChildFragmentManager(), Fragment_GoodAll.class);
        remake(older.getChildFragmentManager(), goods);
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(goods.getView()).contains("云南小粒咖啡豆")));
    }

    /** Drops the page's view and makes it again, as a FragmentPagerAdapter does. */
    private static void remake(FragmentManager manager, Fragment page) {
        // commitNow runs each transaction at once, so the view is gone before attach makes it
        // again.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
    }

    @Test
    public void loginEventsLeavePagesNotBuiltOrGone() {
        AppRunner.server.url();
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        MainActivity_ main = controller.get();
        assertTrue(AppRunner.waitFor(() -> home(main) != null
                && fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class) != null));
        Fragment_GoodAll1 all = fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class);
        // a goods page that was never shown has built no header yet
        Bundle args = new Bundle();
        // Built from the same parsed data that the live page holds.
        args.putParcelable("mainData", all.mainData);
        Fragment_GoodAll hidden = new Fragment_GoodAll();
        hidden.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hidden).commitNow();
        LoginEvent login = new LoginEvent();
        login.action = "user_login";
        // Delivered directly rather than through the bus; the test passes if this returns without
        // throwing.
        hidden.onEventMainThread(login);

        // The live goods page is subscribed while its screen lives, and destroying the screen must
        // unsubscribe it.
        assertTrue(EventBus.getDefault().isRegistered(all));
        controller.pause().stop().destroy();
        assertTrue(!EventBus.getDefault().isRegistered(all));
    }

    @Test
    public void goodsGridWithoutScenesOrHeader() {
        MainActivity_ main = start();
        // The cached home JSON is parsed again and then stripped of its scenes.
        MainDataBean data = new com.google.gson.Gson().fromJson(FragmentMain2.mainDataJson, MainDataBean.class);
        data.setEcsSubjectScenes(new ArrayList<>());
        Bundle args = new Bundle();
        args.putParcelable("mainData", data);
        Fragment_GoodAll1 all = new Fragment_GoodAll1();
        all.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        // The page must still list goods when it has no scenes to show.
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(all.getView()).contains("云南小粒咖啡豆")));

        // the adapter used without a header: its first row is the first goods
        GoodsRecyclerAdapter<MainDataBean.GoodsEntity> adapter = new GoodsRecyclerAdapter<>(data.getGoods(), main, 100);
        // A one-slot array lets the listener lambda record the clicked position; -1 means no click
        // happened.
        int[] clicked = {-1};
        adapter.setItemClickListener(p -> clicked[0] = p);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(main));
        list.setAdapter(adapter);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(list);
        // The row exists only after the list has been attached and laid out.
        assertTrue(AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppRunner.texts(row).contains(data.getGoods().get(0).getGoods_name()));
        row.performClick();
        // With no header, the first row reports position 0.
        assertEquals(0, clicked[0]);
    }

    @Test
    public void unexpectedAnswersLeaveListsWorking() {
        MainActivity_ main = start();
        home(main).tabLayout.getTabAt(2).performClick();
        FragmentTypeList food = fragment(home(main).getChildFragmentManager(), FragmentTypeList.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(food.getView()).contains("茶饮")));
        // An empty answer, then one carrying only a code; neither may clear the rows already
        // shown.
        new CategoryCallback(food).onSuccess("");
        new CategoryCallback(food).onSuccess("{\"retcode\":\"0\"}");
        assertTrue(AppRunner.texts(food.getView()).contains("茶饮"));

        // a goods page that does not parse ends the request, so a later scroll asks for that page again
        Fragment_GoodAll1 all = fragment(home(main).getChildFragmentManager(), Fragment_GoodAll1.class);
        // Set as if a page request were running.
        all.loading = true;
        int page = all.page;
        // An answer whose goods field is an object rather than a list.
        new ResponseCallback(all).onSuccess("{\"code\":\"0\",\"goods\":{\"goods_id\":1}}");
        // Loading ends but the page number stays the same, so the next scroll asks for the same
        // page again.
        assertTrue(!all.loading);
        assertEquals(page, all.page);
    }

    private static WebView findWebView(View view) {
        // Searches depth-first and ignores visibility; returns the first WebView found, or null
        // when the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
