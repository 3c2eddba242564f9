/*
 * Tests the search flow. SearchActivity suggests goods while text is typed, and a picked
 * suggestion opens SearchResultActivity, whose four ViewPager tabs each list the results; a result
 * row then opens the goods detail. Other tests start the results screen directly with a "key"
 * extra to check the end-of-results suggestion link, an empty result and a later page that fails.
 * page() and pageView() read one tab by showing it first, and find() and clickRow() locate rows by
 * their exact text.
 */
package com.syrovel.jjy.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.milelio.fragment.main.main_good.SuggestGoodsActivity;
import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void freshProcess() {
        // A new process starts logged out; these statics outlive one test in the JVM.
        MyApplication.userId = "";
        com.syrovel.jjy.session.Session.currentUser = null;
    }

    /** The texts of one tab page of the results screen. */
    private static String page(SearchResultActivity results, int index) {
        return String.join("|", AppRunner.texts(pageView(results, index)));
    }

    private static View pageView(SearchResultActivity results, int index) {
        // Setting the current item first makes the pager build that tab's fragment, so getPage
        // returns it with a view.
        ViewPager pager = (ViewPager) results.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        Object page = ((com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(index);
        return ((android.support.v4.app.Fragment) page).getView();
    }

    @Test
    public void typingSuggestsAndResultsShowInFourTabs() {
        AppRunner.server.url();
        SearchActivity search = AppRunner.start(SearchActivity.class, null);
        EditText input = (EditText) search.findViewById(R.id.search_view);
        // Two edits, first one character and then two, as a user types. The list must show the
        // earbuds for the final text.
        input.setText("蓝");
        input.setText("蓝牙");
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(search).contains("蓝牙耳机")));
        ListView list = (ListView) search.findViewById(R.id.result_list);
        // Clicks the first suggestion row, passing its position as the id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        SearchResultActivity results = AppRunner.next(search, SearchResultActivity.class);
        for (int i = 0; i < 4; i++) {
            int n = i;
            assertTrue("tab " + i, AppRunner.waitFor(() -> page(results, n).contains("蓝牙耳机")));
        }
        clickRow(results, "蓝牙耳机");
        GoodsDetailsActivity1 detail = AppRunner.next(results, GoodsDetailsActivity1.class);
        // The spec text appears only after the detail is loaded.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(detail).contains("降噪 长续航")));
    }

    /** Clicks the view in the tree that shows the text, or the nearest of its parents that takes clicks. */
    static void clickRow(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The walk up stops at the first view that has a click listener, starting with the matched
        // text view itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        // A hidden view skips its whole subtree, so text inside invisible parts of the tree is
        // never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match in full, and contentEquals also compares styled CharSequence text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void endOfResultsOffersSuggestion() {
        AppRunner.server.url();
        SearchResultActivity results = AppRunner.start(SearchResultActivity.class,
                new android.content.Intent().putExtra("key", "音箱"));
        // The tab shows the single matching row followed by the no-result tip, which here marks
        // the end of the list.
        assertTrue(AppRunner.waitFor(() -> page(results, 0).contains("便携音箱|") && page(results, 0).contains("没有找到相关商品")));
        View tip = find(pageView(results, 0), "没有找到相关商品");
        // Tapping the tip while logged out only shows the login toast.
        tip.performClick();
        assertEquals("登陆后才能提交建议哦", ShadowToast.getTextOfLatestToast());
        AppRunner.login(AppRunner.register("13700002"));
        tip.performClick();
        SuggestGoodsActivity suggest = AppRunner.next(results, SuggestGoodsActivity.class);
        // An empty submission fails and keeps the suggestion screen open.
        suggest.findViewById(R.id.feedback_submit).performClick();
        assertTrue(AppRunner.waitFor(() -> "提交失败，重试一次".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!suggest.isFinishing());
        ((EditText) suggest.findViewById(R.id.feedback_input)).setText("想要防水蓝牙音箱");
        suggest.findViewById(R.id.feedback_submit).performClick();
        assertTrue(AppRunner.waitFor(suggest::isFinishing));
        assertEquals("提交成功，我们会尽快添加您需要的商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyResultSaysNothingFound() {
        AppRunner.server.url();
        SearchResultActivity results = AppRunner.start(SearchResultActivity.class,
                new android.content.Intent().putExtra("key", "不存在的东西"));
        for (int i = 0; i < 4; i++) {
            int n = i;
            // Uses equals rather than contains, so the tab must show only the no-result text and
            // no rows.
            assertTrue("tab " + i, AppRunner.waitFor(() -> page(results, n).equals("没有找到相关商品")));
        }
    }

    @Test
    public void laterPageFailingKeepsRowsShown() throws Exception {
        AppRunner.server.url();
        SearchResultActivity results = AppRunner.start(SearchResultActivity.class,
                new android.content.Intent().putExtra("key", "蓝牙"));
        assertTrue(AppRunner.waitFor(() -> page(results, 0).contains("蓝牙耳机")));
        // The shared OkHttp dispatcher counts calls in flight, so the test can tell when loading
        // has stopped.
        com.squareup.okhttp.Dispatcher calls = com.syrovel.jjy.okhttp.HttpManager.getInstance().client.getDispatcher();
        assertTrue(AppRunner.waitFor(() -> calls.getRunningCallCount() == 0));
        // the last tab asks for its first page when shown; the server is gone before it asks for the next
        ((ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Waits up to 100 × 20 ms, two seconds in all, for the last tab's first page to finish.
        for (int i = 0; i < 100 && calls.getRunningCallCount() > 0; i++) Thread.sleep(20);
        int closed;
        // Closing the socket right away leaves a free port where nothing listens.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String server = System.getProperty("shop.server");
        System.setProperty("shop.server", server.replaceFirst(":\\d+$", ":" + closed));
        try {
            assertTrue(AppRunner.waitFor(() -> page(results, 3).contains("蓝牙耳机")));
            assertTrue(AppRunner.waitFor(() -> calls.getRunningCallCount() == 0));
            AppRunner.waitFor(() -> true);
            // Rows already shown must remain after the next-page request fails.
            assertTrue(page(results, 3), page(results, 3).contains("蓝牙耳机"));
        } finally {
            // Restored in finally, so a failed check does not leave later tests pointed at the
            // dead port.
            System.setProperty("shop.server", server);
        }
    }

    @After
    public void closeScreens() {
        // Closes the screens so the next test starts with none open.
        AppRunner.closeAll();
    }
}
