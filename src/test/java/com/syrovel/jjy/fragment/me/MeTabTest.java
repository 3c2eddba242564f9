/*
 * Tests the Me tab of the main screen for a guest and for a logged-in user. opened() clicks an
 * entry and reports which activity it started. Because getNextStartedActivity removes the intent
 * it returns, each call sees only the start caused by its own click. The second test places login
 * answers in the shared ResponseHolder body and hands EventHolder's account event to FragmentMe,
 * then checks that no user is set.
 */
package com.syrovel.jjy.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.fragment.me.collection.MyCollectionListActivity;
import com.syrovel.jjy.fragment.me.mycenter.MyCenterActivity_;
import com.syrovel.jjy.fragment.me.order.MyOrderActivity_;
import com.syrovel.jjy.fragment.me.order.RefundDataActivity;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import zoom.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Returns null when the click starts nothing, which is how an entry that needs a user refuses
     * a guest.
     */
    static Class<?> opened(Activity from, View entry) {
        entry.performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : forName(i.getComponent().getClassName());
    }

    /**
     * Turns the checked exception into an unchecked one, so opened() needs no throws clause.
     */
    private static Class<?> forName(String n) {
        try {
            return Class.forName(n);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void server() {
        // the app's HTTP client reads the server setting once, when it is first built
        AppRunner.server.url();
    }

    @Test
    public void meTabShowsGuestThenUserAndOpensEntries() {
        MainActivity_ main = AppRunner.main();
        main.findViewById(R.id.btn_me).performClick();
        // The welcome text shows that the guest view has loaded.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("欢迎来到示例商店")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.guest_data_layout).getVisibility());
        assertEquals(LoginActivity_.class, opened(main, main.findViewById(R.id.tv_login)));
        // the personal centre needs a user
        assertEquals(null, opened(main, main.findViewById(R.id.btn_info)));

        // Logging in while the main screen is open must switch the tab to the user's data: the
        // phone is shown, the guest layout is gone and the points read zero.
        String phone = AppRunner.login(AppRunner.register("137"));
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains(phone)));
        assertEquals(View.GONE, main.findViewById(R.id.guest_data_layout).getVisibility());
        assertEquals("0", ((android.widget.TextView) main.findViewById(R.id.tv_points)).getText().toString());

        assertEquals(MyCenterActivity_.class, opened(main, main.findViewById(R.id.btn_info)));
        assertEquals(SignActivity.class, opened(main, main.findViewById(R.id.signInLayout)));
        assertEquals(MyCollectionListActivity.class, opened(main, main.findViewById(R.id.btn_collection)));
        assertEquals(InvitationActivity.class, opened(main, main.findViewById(R.id.in_body)));
        assertEquals(AboutActivity.class, opened(main, main.findViewById(R.id.about_layout)));
        assertEquals(CustomActivity_.class, opened(main, main.findViewById(R.id.custom_layout)));
        assertEquals(ImagePagerActivity.class, opened(main, main.findViewById(R.id.image_head)));
        assertEquals(MyOrderActivity_.class, opened(main, main.findViewById(R.id.btn_pay)));
        assertEquals(RefundDataActivity.class, opened(main, main.findViewById(R.id.my_sorder_layout)));
        // The hotline entry dials a fixed number and leaves the main screen open.
        main.findViewById(R.id.hotline_layout).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.DIAL", dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusedOrUnreadableLoginAnswerLogsNobodyIn() {
        MainActivity_ main = AppRunner.main();
        main.findViewById(R.id.btn_me).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("欢迎来到示例商店")));
        // Stays null if no FragmentMe is attached, and the call below then fails.
        FragmentMe me = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMe) {
                me = (FragmentMe) f;
            }
        }
        // One refused answer and one empty answer are tried, and both must leave userBean null.
        for (String answer : new String[]{"{\"retcode\":\"2\"}", ""}) {
            // The body is a shared buffer, so it is cleared before each answer to keep the answers
            // from running together.
            ResponseHolder.body.setLength(0);
            ResponseHolder.body.append(answer);
            EventHolder.accountEvent.action = "user_login";
            // Calls the event handler directly with the login action.
            me.onEventMainThread(EventHolder.accountEvent);
            assertNull(MyApplication.getInstance().userBean);
        }
        // The guest layout is still shown after both answers.
        assertEquals(View.VISIBLE, main.findViewById(R.id.guest_data_layout).getVisibility());
    }
}
