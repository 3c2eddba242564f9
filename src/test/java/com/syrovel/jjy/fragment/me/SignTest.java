/*
 * Tests daily sign-in. Signing on SignActivity raises the points from 0 to 5, and the Me tab shows
 * the new total. A user who already signed today sees the signed state and gains nothing from a
 * second tap. points() reads the label on the sign screen.
 */
package com.syrovel.jjy.fragment.me;

import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    private static String points(SignActivity sign) {
        return ((TextView) sign.findViewById(R.id.my_points_txt)).getText().toString();
    }

    @Before
    public void server() {
        // the app's HTTP client reads the server setting once, when it is first built
        AppRunner.server.url();
    }

    @Test
    public void signOnceAndPointsGrowOnTheMeTab() {
        MainActivity_ main = AppRunner.main();
        main.findViewById(R.id.btn_me).performClick();
        AppRunner.login(AppRunner.register("137"));
        main.findViewById(R.id.signInLayout).performClick();
        SignActivity sign = AppRunner.next(main, SignActivity.class);
        assertEquals("我的积分：0", points(sign));
        sign.findViewById(R.id.sign_action).performClick();
        // isSigned and the new total both arrive after the sign request ends, so both are waited
        // for.
        assertTrue(AppRunner.waitFor(() -> sign.isSigned && points(sign).equals("我的积分：5")));
        // The sign result also reaches the main screen's points label without the tab being
        // reopened.
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_points)).getText().toString());
    }

    @Test
    public void signedTodayShowsSignedAndASecondSignIsRefused() {
        AppRunner.login(AppRunner.register("137"));
        // Signs once over HTTP before the screen opens, so the screen starts in the signed state.
        AppRunner.post("/shop_pc/sign_sign.action", "user_id", MyApplication.userId);
        // the server itself refuses a second sign on the same day
        assertTrue(AppRunner.post("/shop_pc/sign_sign.action", "user_id", MyApplication.userId).contains("\"1\""));

        SignActivity sign = AppRunner.start(SignActivity.class, null);
        assertTrue(AppRunner.waitFor(() -> sign.isSigned));
        sign.findViewById(R.id.sign_action).performClick();
        // Runs any work the tap posted before checking that the points did not change.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("我的积分：0", points(sign));
        assertFalse(AppRunner.post("/shop_pc/sign_eqsSign.action", "user_id", MyApplication.userId).contains("\"1\""));
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }
}
