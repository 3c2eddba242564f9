/*
 * Drives the app's launch under Robolectric and prints what each screen shows. run follows the
 * screens by polling the current Activity's queue of started intents and building the class each
 * intent names. print walks the decor view tree through collect. The server and proxy properties
 * must be set before the first Activity is built.
 */
package com.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovel.jjy.view.SplashActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part of launching the app. Starts the shop server stand-in on a free
 * port, points the app at it, creates the launcher Activity (SplashActivity) in Robolectric with the
 * real MyApplication, and lets the main looper and the app's own calls run, following each Activity
 * the app starts and printing each screen it reaches with its texts (on the first-launch guide it
 * presses "立即进入").
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * How many screens to follow, read from the start.screens system property; 3 when it is
     * absent.
     */
    private static final int MAX_SCREENS = Integer.getInteger("start.screens", 3);

    @Test
    public void run() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 0; screen < MAX_SCREENS && activity != null; screen++) {
            Intent next = null;
            // Up to 50 rounds, each sleeping 100 ms for background threads and then advancing the
            // looper clock 100 ms, so about 5 seconds of each before this screen counts as done.
            for (int i = 0; i < 50 && next == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            print(activity);
            // Only when nothing was started within the wait and the screen is SplashActivity1.
            if (next == null && activity instanceof SplashActivity1) {
                // The guide waits for its "立即进入" button: press it as a person would.
                activity.findViewById(R.id.enter_button).performClick();
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The next screen is the class named in the intent's component, and it receives that
            // intent as Android would deliver it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree; the other texts are listed in tree
        // order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
