package com.syrovel.jjy.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.me.collection.MyCollectionListActivity;
import com.syrovel.jjy.fragment.me.mycenter.MyCenterActivity_;
import com.syrovel.jjy.fragment.me.order.MyOrderActivity_;
import com.syrovel.jjy.fragment.me.order.RefundDataActivity;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import zoom.ImagePagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private static final AtomicLong PHONES = new AtomicLong(13700000000L + (System.nanoTime() % 1000) * 1000);

    /** A new phone number, registered on the server stand-in with password "secret1". */
    public static String register() {
        String phone = String.valueOf(PHONES.incrementAndGet());
        String[] cookie = {null};
        assertTrue(post("/shop_pc/login_register.action", "mobile_phone=" + phone, cookie).contains("\"0\""));
        post("/shop_pc/login_excuteBind.action", "mobile_code=" + AppRunner.server.smsCode(phone), cookie);
        assertTrue(post("/app_pc/login_getRegister.action", "mobile_phone=" + phone + "&user_password=secret1", cookie).contains("\"0\""));
        return phone;
    }

    /** Registers a user and logs in through the app's login screen; returns the phone. */
    public static String login() {
        return login(register());
    }

    /** Logs the registered phone in through the app's login screen. */
    public static String login(String phone) {
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        ((EditText) login.findViewById(2131558661)).setText(phone);
        ((EditText) login.findViewById(2131558664)).setText("secret1");
        login.findViewById(2131558666).performClick();
        assertTrue(AppRunner.waitFor(login::isFinishing));
        assertEquals(phone, MyApplication.getInstance().userBean.getMobile_phone());
        return phone;
    }

    public static String post(String path, String form, String[] cookie) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRunner.server.url() + path).openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie[0] != null) c.setRequestProperty("Cookie", cookie[0]);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            String set = c.getHeaderField("Set-Cookie");
            if (set != null) cookie[0] = set.split(";")[0];
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                return b.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Class<?> opened(Activity from, View entry) {
        entry.performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : forName(i.getComponent().getClassName());
    }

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
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.findViewById(R.id.btn_me).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains("欢迎来到示例商店")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.guest_data_layout).getVisibility());
        assertEquals(LoginActivity_.class, opened(main, main.findViewById(R.id.tv_login)));
        // the personal centre needs a user
        assertEquals(null, opened(main, main.findViewById(R.id.btn_info)));

        String phone = login();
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
        main.findViewById(R.id.hotline_layout).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals("android.intent.action.DIAL", dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(main.isFinishing());
    }
}
