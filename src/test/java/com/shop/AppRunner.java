package com.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.syrovel.jjy.fragment.me.register_login.LoginActivity_;
import com.syrovel.jjy.okhttp.HttpManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: one server stand-in for the run, the setting pointed at it, and waiting on the app. */
public final class AppRunner {
    /**
     * Created once per JVM by the static block; any first use of the class starts it.
     */
    public static final ShopServer server;

    static {
        try {
            // Port 0 asks for a free port; a failure here surfaces as an error initializing the
            // class.
            server = ShopServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("shop.server", server.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Activities created here, destroyed as Android would once they finish (or by closeAll). */
    private static final List<ActivityController<? extends Activity>> live = new ArrayList<>();

    /**
     * Counts the phones registered in this JVM, so each one gets a new number.
     */
    private static int phones;

    private AppRunner() {
    }

    /** Posts the form fields (name, value, …), or one JSON text, to the server stand-in; returns the answer. */
    public static String post(String path, String... kv) {
        // A fresh cookie holder, so any cookie the answer sets is dropped.
        return post(new String[]{""}, path, kv);
    }

    /** The same with the cookie in cookie[0], where the one the answer sets is kept. */
    private static String post(String[] cookie, String path, String... kv) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        // Reads the fields in pairs; a lone trailing key is ignored.
        for (int i = 0; i + 1 < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try {
            // Exactly one argument is sent as a JSON body; otherwise the fields are form-encoded.
            // The Cookie header is sent even when it is empty.
            Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).header("Cookie", cookie[0])
                    .post(kv.length == 1 ? RequestBody.create(MediaType.parse("application/json"), kv[0]) : form.build()).build()).execute();
            // Keeps only the name=value part before the first ";", e.g. "sid=ab; Path=/" becomes
            // "sid=ab".
            if (r.header("Set-Cookie") != null) cookie[0] = r.header("Set-Cookie").split(";")[0];
            return r.body().string();
        } catch (IOException e) {
            // Network failures become unchecked, so callers need no try.
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new phone (the prefix, then a count to 11 digits) over HTTP with password "secret1"; returns it. */
    public static String register(String prefix) {
        // For example, prefix "138" on the first call gives width 8: "138" + "00000001" =
        // "13800000001".
        String phone = prefix + String.format("%0" + (11 - prefix.length()) + "d", ++phones);
        // One cookie for all three steps, so the server ties them to one session.
        String[] cookie = {""};
        // The answer must contain a quoted "0".
        assertTrue(post(cookie, "/shop_pc/login_register.action", "mobile_phone", phone).contains("\"0\""));
        post(cookie, "/shop_pc/login_excuteBind.action", "mobile_code", server.smsCode(phone));
        assertTrue(post(cookie, "/app_pc/login_getRegister.action", "mobile_phone", phone, "user_password", "secret1").contains("\"0\""));
        return phone;
    }

    /** Logs the registered phone in through the app's login screen; returns it. */
    public static String login(String phone) {
        // Created and resumed with no intent; the fields are then filled as a person would type
        // them.
        LoginActivity_ login = start(LoginActivity_.class, null);
        ((EditText) login.findViewById(R.id.username_input_edittext)).setText(phone);
        ((EditText) login.findViewById(R.id.password_input_edittext)).setText("secret1");
        login.findViewById(R.id.next_button).performClick();
        // The login screen finishes once the user is logged in; the user bean then holds the
        // phone.
        assertTrue(waitFor(login::isFinishing));
        assertEquals(phone, MyApplication.getInstance().userBean.getMobile_phone());
        return phone;
    }

    /** From now on, records the URLs the app asks for as its code writes them, before the server setting swaps scheme, host and port. */
    public static List<String> askedUrls() {
        List<String> asked = new CopyOnWriteArrayList<>();
        // Index 0 runs this interceptor before any the app added. The list is thread-safe because
        // requests run on other threads while the test reads it. Each call adds one more
        // interceptor.
        HttpManager.getInstance().client.interceptors().add(0, chain -> {
            asked.add(chain.request().urlString());
            return chain.proceed(chain.request());
        });
        return asked;
    }

    /** Each path was asked for, and only over https. */
    public static void assertHttps(List<String> asked, String... paths) {
        for (String path : paths) {
            assertTrue(path + " not asked for in " + asked, asked.stream().anyMatch(url -> url.contains(path)));
            asked.stream().filter(url -> url.contains(path)).forEach(url -> assertTrue(url, url.startsWith("https://")));
        }
    }

    /** Creates the Activity (intent may be null) and resumes it, as Android would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Forgets controllers left over from an earlier test, whose Activities belong to another
        // Application instance.
        live.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        // setup runs create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        live.add(controller);
        return controller.get();
    }

    /** Starts the main screen and waits for its home page: until that has loaded, the tabs don't answer a click. */
    public static MainActivity_ main() {
        MainActivity_ main = start(MainActivity_.class, null);
        // Waits until a fragment tagged "FragmentMain" is attached.
        assertTrue(waitLong(() -> main.getSupportFragmentManager().findFragmentByTag("FragmentMain") != null));
        return main;
    }

    /** waitFor with up to four times the usual wait, for what waits on the home page first. */
    public static boolean waitLong(BooleanSupplier condition) {
        // Three waits, then a last one whose result is returned: up to about 20 seconds of clock.
        for (int i = 0; i < 3; i++) {
            if (waitFor(condition)) {
                return true;
            }
        }
        return waitFor(condition);
    }

    /** Destroys the Activities created here that are still alive; a test calls it when it ends. */
    public static void closeAll() {
        // Iterates over a copy, because close removes entries from live.
        for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
            close(c);
        }
    }

    /** closeAll, then a new default event bus for the next test, whose subscribers the closed screens no longer are. */
    public static void closeAllWithNewEventBus() throws ReflectiveOperationException {
        closeAll();
        // Clears the bus's static default through reflection, so the next getDefault builds a new
        // bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static void close(ActivityController<? extends Activity> c) {
        // Removed first, so a later waitFor or closeAll never closes it twice.
        live.remove(c);
        c.pause().stop().destroy();
    }

    /**
     * Runs the main looper (and the clock) until the condition holds, for up to 5 seconds; finished
     * Activities created here are destroyed meanwhile.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        // Up to 100 rounds, each advancing the looper clock 50 ms and then sleeping 50 ms of real
        // time for background threads: at most 5 seconds of each.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Finished Activities are destroyed before the condition runs, so the condition sees
            // the state after their teardown.
            for (ActivityController<? extends Activity> c : new ArrayList<>(live)) {
                if (c.get().isFinishing()) {
                    close(c);
                }
            }
            // Checked only after a looper round, so even a condition that is already true costs
            // one round.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Waits for the next Activity the given one starts, and creates it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent it took off the queue.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A timeout, or a start of a different class, fails and reports the intent found, or null.
        if (started[0] == null || !type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + started[0]);
        }
        // Created through start, so the new screen joins live.
        return start(type, started[0]);
    }

    /** The texts shown in the view tree. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    public static String screen(Activity activity) {
        // For example, texts "A" and "B" give "A|B"; tests match on this joined form.
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree; the other texts are taken in tree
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
