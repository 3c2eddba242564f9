/*
 * Drives the collection list screen end to end under Robolectric against the server reached
 * through AppRunner. A newly registered user collects goods 1, 2 and 13 through the server API,
 * then the screen is built and its tab counts, row clicks, off-sale tab and edit-mode deletion are
 * checked. Each check is made against the shown text and, for the deletion, also against the
 * server's stored list. The @Before hook must run before any screen is created so the HTTP client
 * picks up the server setting.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void server() {
        // the app's HTTP client reads the server setting once, when it is first built
        AppRunner.server.url();
    }

    /**
     * Returns a tab radio button's label, which carries the count in brackets, such as 全部(3).
     */
    private static String tab(MyCollectionListActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Rows of list2 are bound only after the data arrives, so this waits for the view holder at
     * that position. The wait's result is ignored, so a row that never binds fails on the return
     * line with a null view holder.
     */
    private static View row(View fragmentView, int position) {
        RecyclerView list = (RecyclerView) fragmentView.findViewById(R.id.list2);
        AppRunner.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void countsTabsOpenEditAndDeleteSelected() {
        AppRunner.login(AppRunner.register("137"));
        // Collects three goods for the new user, so the all tab must read 3. One of them is the
        // off-sale 老式收音机, which is why the off-sale tab reads 1.
        for (int goods : new int[]{1, 2, 13}) {
            AppRunner.post("/milelio_pc/queryGoods_checkCollectGoods.action", "user_id", MyApplication.userId, "goods_id", goods + "");
        }
        MyCollectionListActivity list = Robolectric.buildActivity(MyCollectionListActivity.class).setup().get();
        // Counts are read only after a goods name has appeared, so the labels are checked after
        // the list has loaded.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(list).contains("古树普洱茶饼")));
        assertEquals("全部(3)", tab(list, R.id.radio0));
        assertEquals("已失效(1)", tab(list, R.id.radio1));
        assertTrue(AppRunner.screen(list).contains("老式收音机"));

        // a collected goods opens its detail page
        row(list.allFragment.getView(), 1).performClick();
        // Position 1 must open GoodsDetailsActivity1 with goods id "2", which ties the second row
        // to the second collected goods.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity1.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra(GoodsDetailsActivity1.GOODS_ID_KEY));

        // the no-longer-available tab lists only the off-sale goods
        list.findViewById(R.id.radio1).performClick();
        // The off-sale fragment and its view are null-checked inside the wait because either may
        // still be missing just after the tab click.
        assertTrue(AppRunner.waitFor(() -> list.noAbleFragment != null && list.noAbleFragment.getView() != null
                && AppRunner.texts(list.noAbleFragment.getView()).contains("老式收音机")));
        assertFalse(AppRunner.texts(list.noAbleFragment.getView()).contains("古树普洱茶饼"));

        // edit on the all tab: nothing selected is refused, then delete the second
        list.findViewById(R.id.radio0).performClick();
        // The all tab must be visible again before top_right_rl is pressed, since that button
        // toggles edit mode on the shown list.
        AppRunner.waitFor(() -> false == list.allFragment.isHidden());
        list.findViewById(R.id.top_right_rl).performClick();
        View delete = list.allFragment.getView().findViewById(R.id.button1);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("请至少选择要删除的宝贝", ShadowToast.getTextOfLatestToast());
        // Checks the row at position 1; its goods, 古树普洱茶饼, is the one that must later vanish from
        // both the screen and the server.
        row(list.allFragment.getView(), 1).findViewById(R.id.checkbox).performClick();
        // leaving edit mode and coming back shows the choice still made
        list.findViewById(R.id.top_right_rl).performClick();
        list.findViewById(R.id.top_right_rl).performClick();
        // Runs 100 ms of queued main-looper work so the rows rebound after edit mode comes back
        // are drawn before the checkbox is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageView box = (ImageView) row(list.allFragment.getView(), 1).findViewById(R.id.checkbox);
        // The checkbox is an ImageView, so its checked state is read from the mipmap resource its
        // drawable was created from.
        assertEquals(R.mipmap.checked, shadowOf(box.getDrawable()).getCreatedFromResId());
        delete.performClick();
        // The all count dropping from 3 to 2 shows the delete round trip has ended. The server
        // list is then fetched directly: the checked goods must be gone and an unchecked one kept.
        assertTrue(AppRunner.waitFor(() -> "全部(2)".equals(tab(list, R.id.radio0))));
        String left = AppRunner.post("/milelio_pc/queryGoods_queryCollectByGoods.action", "user_id", MyApplication.userId);
        assertFalse(left.contains("古树普洱茶饼"));
        assertTrue(left.contains("云南小粒咖啡豆"));
        assertFalse(AppRunner.texts(list.allFragment.getView()).contains("古树普洱茶饼"));
    }
}
