/*
 * Drives the home screen under Robolectric. Each test opens MainActivity_ through main(), which
 * waits until the home goods list has loaded from the server. The tests then check tab switching,
 * the double back press to exit, the update offer and its download, and the retry after a failed
 * first load. Some tests point the "shop.server" system property at a dead address, so close()
 * points it back at SERVER after every test and later tests reach the server again.
 */
package com.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.syrovel.jjy.fragment.main.GoodsTypeActivity;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.service.FileStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /** Starts the server stand-in and sets the server setting before the app's first request. */
    static final ShopServer SERVER = AppRunner.server;

    /**
     * Opens the home screen and fails the test unless the loaded goods name appears within
     * waitFor's limit, so every test starts from a fully loaded home list.
     */
    private static MainActivity_ main() {
        MainActivity_ main = AppRunner.start(MainActivity_.class, null);
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("云南小粒咖啡豆")));
        return main;
    }

    /** An address on this machine where nothing answers, as when the network drops. */
    private static String nobody() throws IOException {
        // Port 0 lets the system pick a free port, and the socket is closed when the try block
        // ends, so requests to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @After
    public void close() {
        // Undoes any redirect a test made with nobody(), and does so before the screens are
        // closed.
        System.setProperty("shop.server", SERVER.url());
        AppRunner.closeAll();
    }

    @Test
    public void tabs() {
        // The request list is taken before any screen starts and is handed to assertHttps at the
        // end, together with a request name.
        List<String> asked = AppRunner.askedUrls();
        MainActivity_ main = main();
        main.findViewById(R.id.btn_seller).performClick();
        AppRunner.next(main, GoodsTypeActivity.class);
        main.findViewById(R.id.btn_community).performClick();
        assertTrue(AppRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("FragmentComm").isVisible()));
        main.findViewById(R.id.btn_shop).performClick();
        AppRunner.next(main, LoginActivity_.class);
        main.findViewById(R.id.btn_me).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("您好，欢迎来到示例商店!")));
        // After switching to the me tab the home list must be gone from the screen, which shows
        // the tabs replace each other rather than stack.
        assertFalse(AppRunner.screen(main).contains("云南小粒咖啡豆"));
        main.findViewById(R.id.btn_main).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("云南小粒咖啡豆")));
        AppRunner.assertHttps(asked, "logo_queryAllLogo");
    }

    @Test
    public void doubleBackExits() {
        MainActivity_ main = main();
        // Moves the main looper clock three seconds on before the first back press, so the pair of
        // presses is timed from a settled start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes with no clock advance since the first, and it finishes the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateCheckOffersNewerVersionAndDownloadsIt() {
        MainActivity_ main = main();
        // The newest alert dialog after the home screen loads is the update offer.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本,请更新噢!!!", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the intent. getNextStartedActivity hands each
        // intent out once, so the intent must be kept at the moment it is seen.
        Intent[] install = new Intent[1];
        assertTrue(AppRunner.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The downloaded package must exist in the download directory with at least one byte.
        assertTrue(AppRunner.waitFor(() -> new File(FileStorage.getDownloadDir(), "shop.apk").length() > 0));
    }

    @Test
    public void failedUpdateDownloadClosesItsProgress() throws Exception {
        MainActivity_ main = main();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The property changes after the offer is shown and before the click, so only the download
        // goes to the dead address.
        System.setProperty("shop.server", nobody());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failed download must close the progress dialog without finishing the activity.
        assertTrue(AppRunner.waitFor(() -> !main.progressDialog.isShowing()));
        assertFalse(main.isFinishing());
    }

    @Test
    public void retryAfterAFailedFirstLoadShowsHome() throws Exception {
        // Set before start, so the very first home request fails and the retry button appears.
        System.setProperty("shop.server", nobody());
        MainActivity_ main = AppRunner.start(MainActivity_.class, null);
        View retry = main.findViewById(R.id.retry_button);
        assertTrue(AppRunner.waitFor(retry::isShown));
        // Pointing back at the server before the click lets the retry succeed.
        System.setProperty("shop.server", SERVER.url());
        retry.performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("云南小粒咖啡豆")));
    }
}
