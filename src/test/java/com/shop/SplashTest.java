/*
 * Covers the start-up route from SplashActivity. With no first-launch mark in shared preferences,
 * it shows the guide screen SplashActivity1 before the home screen. With the mark set, it goes
 * straight to MainActivity_ after a delay. The first test also checks that the loaded home data is
 * stored in SnappyDB under Constants.mainDataKey.
 */
package com.shop;

import android.content.Context;
import android.os.Looper;

import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.view.SplashActivity1;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /** Starts the server stand-in and sets the server setting before the app's first request. */
    static final ShopServer SERVER = AppRunner.server;

    @After
    public void close() {
        AppRunner.closeAll();
    }

    @Test
    public void firstLaunchOpensGuideThenMain() throws Exception {
        List<String> asked = AppRunner.askedUrls();
        SplashActivity splash = AppRunner.start(SplashActivity.class, null);
        SplashActivity1 guide = AppRunner.next(splash, SplashActivity1.class);
        guide.findViewById(R.id.enter_button).performClick();
        MainActivity_ main = AppRunner.next(guide, MainActivity_.class);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("云南小粒咖啡豆")));
        // The home data is cached on disk, so a database opened after the screen shows the goods
        // must find the same text under the main data key.
        DB db = DBFactory.open(main);
        assertTrue(db.get(Constants.mainDataKey).contains("云南小粒咖啡豆"));
        db.close();
        AppRunner.assertHttps(asked, "logo_queryAllLogo");
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // Writing "ok" under the key "isFirst" in the Constants.isFirstKey preference file marks
        // the app as launched before.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.isFirstKey, Context.MODE_PRIVATE)
                .edit().putString("isFirst", "ok").commit();
        SplashActivity splash = AppRunner.start(SplashActivity.class, null);
        // After 900 ms of looper time no screen has started yet, so the splash waits longer than
        // that before moving on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRunner.next(splash, MainActivity_.class);
    }

    @Test
    public void blankLoginAnswerStillOpensMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.isFirstKey, Context.MODE_PRIVATE)
                .edit().putString("isFirst", "ok").commit();
        SplashActivity splash = AppRunner.start(SplashActivity.class, null);
        // An empty login answer still starts the home screen and leaves no user in MyApplication.
        splash.handleLoginResult("");
        assertEquals(MainActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(MyApplication.getInstance().userBean);
    }
}
