/*
 * Smoke test for screens of the Me area. The About screen must show the version text, four other
 * activities must build and set up without finishing, and FragmentMe1_'s login button must start
 * LoginActivity_.
 */
package com.syrovel.jjy.fragment.me;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.BaiMapActivity;
import com.shop.R;
import com.syrovel.jjy.fragment.me.order.CustomerServiceActivity;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.reativepro.ReativeActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void server() {
        AppRunner.server.url();
    }

    @Test
    public void aboutShowsTheVersionAndTheOtherScreensOpen() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本: 1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        // The simple name is the failure message, so a failure names the screen that finished.
        for (Class<? extends Activity> type : java.util.Arrays.asList(MySettingctivity_.class, CustomerServiceActivity.class,
                BaiMapActivity.class, ReativeActivity_.class)) {
            Activity a = Robolectric.buildActivity(type).setup().get();
            assertFalse(type.getSimpleName(), a.isFinishing());
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentMe1_ me = new FragmentMe1_();
        // commitNow attaches the fragment at once, so its view and loginButton exist before the
        // click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.loginButton.performClick();
        assertEquals(LoginActivity_.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
