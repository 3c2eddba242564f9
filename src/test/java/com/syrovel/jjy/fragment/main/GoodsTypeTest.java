/*
 * Walks the two-level category list: a left list of top categories, a grid of subcategories for
 * the chosen one, and the search results screen that a subcategory opens. Each of that screen's
 * four tabs lists the subcategory's goods in its own order.
 */
package com.syrovel.jjy.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.shop.AppRunner;
import com.shop.R;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsTypeTest {

    /**
     * Passes the position as the row id as well.
     */
    private static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The texts of one tab page of the results screen. */
    private static String page(SearchResultActivity results, int index) {
        // Showing the tab first makes the adapter create its fragment before getPage reads it.
        ViewPager pager = (ViewPager) results.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        Object page = ((com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter) pager.getAdapter()).getPage(index);
        return String.join("|", AppRunner.texts(((android.support.v4.app.Fragment) page).getView()));
    }

    @Test
    public void twoLevelListOpensCategoryResultsInFourOrders() {
        // Reading the URL touches AppRunner.server, so its setup is done before the activity's
        // first request.
        AppRunner.server.url();
        GoodsTypeActivity types = Robolectric.buildActivity(GoodsTypeActivity.class).setup().get();
        // Rows are joined with "|", so neighbouring category names appear as one string.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(types).contains("食品|家居|数码")));
        assertTrue(AppRunner.screen(types).contains("零食|茶饮"));
        clickItem(types.listView, 2);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(types).contains("手机配件|音频")));
        clickItem(types.gridView, 0);
        SearchResultActivity results = AppRunner.next(types, SearchResultActivity.class);
        // Tab 1 lists the two goods in reverse order. The (?s) flag lets "." cross line breaks
        // inside the joined texts.
        String[] orders = {"快充数据线.*移动电源", "移动电源.*快充数据线", "快充数据线.*移动电源", "快充数据线.*移动电源"};
        for (int i = 0; i < 4; i++) {
            int n = i;
            assertTrue("tab " + i, AppRunner.waitFor(() -> page(results, n).matches("(?s).*" + orders[n] + ".*")));
            // The earbuds belong to another subcategory and must appear on no tab.
            assertTrue(!page(results, n).contains("蓝牙耳机"));
        }
        types.findViewById(R.id.search_layout).performClick();
        AppRunner.next(types, SearchActivity.class);
    }
}
