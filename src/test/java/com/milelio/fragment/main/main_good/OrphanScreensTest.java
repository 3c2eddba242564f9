/*
 * Starts screens that the app no longer reaches and checks that each stays open after create,
 * start and resume. It then mounts the older home fragment and the web fragment FragmentMain_
 * inside MainActivity_ and checks that both build their views and that the older one shows the
 * goods.
 */
package com.milelio.fragment.main.main_good;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.syrovel.jjy.fragment.main.FragmentMain_;
import com.syrovel.jjy.fragment.main.GoodsTypeActivity1;
import com.syrovel.jjy.fragment.main.TypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app starts any more still open when started directly. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    private static void opens(Class<? extends Activity> type, Intent intent) {
        // Sets the component to package "com.shop" and the class, then runs the lifecycle up to
        // resumed; the class's simple name is the failure message.
        Activity activity = Robolectric.buildActivity(type, intent.setClassName("com.shop", type.getName())).setup().get();
        assertTrue(type.getSimpleName(), !activity.isFinishing());
    }

    @Test
    public void orphanScreensOpen() {
        AppRunner.server.url();
        opens(GoodsTypeActivity1.class, new Intent());
        opens(TypeListActivity.class, new Intent());
        opens(TypeGoodsActivity.class, new Intent().putExtra("type", "woman"));
        opens(GoodsActionActivity.class, new Intent().putExtra("url", "http://shop.example/app/jinqiu.html"));
        opens(HomeSpeciatyActivity.class, new Intent());

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The home JSON exists only after MainActivity_ has loaded it.
        assertTrue(AppRunner.waitFor(() -> FragmentMain2.mainDataJson != null));
        Bundle args = new Bundle();
        args.putString("param1", FragmentMain2.mainDataJson);
        Fragment older = new FragmentMain1();
        older.setArguments(args);
        Fragment web = new FragmentMain_();
        // One transaction committed at once, so both views exist right after it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).add(android.R.id.content, web).commitNow();
        assertNotNull(older.getView());
        assertNotNull(web.getView());
        assertTrue(AppRunner.waitFor(() -> AppRunner.texts(older.getView()).contains("云南小粒咖啡豆")));
    }
}
