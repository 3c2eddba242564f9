/*
 * Drives the register, SMS-code, set-password, login, retrieve-password and logout screens end to
 * end under Robolectric against the SERVER from AppRunner, checking screen text, toasts, kept
 * credentials and the user held by MyApplication. The static helpers chain screens: register opens
 * LoginActivity_, moves to RegisterActivity_, runs smsCode and then setPassword, and returns the
 * LoginActivity_ that AppRunner.next finds, which logIn then fills in. Every test takes a fresh
 * number from newPhone, so accounts on the shared server never collide, and close shuts all
 * screens after each test. Server answers arrive asynchronously and are awaited with
 * AppRunner.waitFor or tapAndWait before any assertion.
 */
package com.syrovel.jjy.fragment.me.register_login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MainActivity_;
import com.shop.MyApplication;
import com.shop.R;
import com.shop.SplashActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Data;
import com.syrovel.jjy.eventbus.obj.EventHolder;
import com.syrovel.jjy.eventbus.obj.ResponseHolder;
import com.syrovel.jjy.eventbus.obj.LoginEvent;
import com.syrovel.jjy.fragment.me.mycenter.MotifyMessageActivity;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.utils.ObjectStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {
    /** Starts the server stand-in and sets the server setting before the app's first request. */
    static final ShopServer SERVER = AppRunner.server;
    /**
     * Seeded from the nanosecond clock modulo 1,000,000 so that separate runs start from different
     * numbers; being static, it keeps growing across all tests of the class.
     */
    private static int phones = (int) (System.nanoTime() % 1000000);

    static String newPhone() {
        // Pre-increments, so the seed itself is never used, and pads to eight digits after "139"
        // for an 11-digit number; for example, phones 4711 becomes 4712 and gives "13900004712".
        return "139" + String.format("%08d", ++phones);
    }

    /** Counts the server answers the screens have handled (it subscribes after them). */
    public static class Answers {
        /**
         * Number of LoginEvents this counter has received; the lambda in tapAndWait reads it.
         */
        int seen;

        Answers() {
            // Registers in the constructor, so counting is already active before tapAndWait clicks
            // the button that sends the request.
            EventBus.getDefault().register(this);
        }

        /**
         * greenrobot EventBus finds this handler by its onEventMainThread name and calls it on the
         * main thread.
         */
        public void onEventMainThread(LoginEvent event) {
            seen++;
        }
    }

    /** Taps a button whose answer comes as a LoginEvent and waits until the screen has handled it. */
    static void tapAndWait(Activity screen, int button) {
        Answers answers = new Answers();
        screen.findViewById(button).performClick();
        // Waits for exactly one answer; if a second LoginEvent arrives before the check, seen
        // becomes 2 and the condition no longer holds.
        assertTrue(AppRunner.waitFor(() -> answers.seen == 1));
        // Without unregistering, every call would leave a live counter on the default bus that
        // keeps receiving the LoginEvents of later taps and tests.
        EventBus.getDefault().unregister(answers);
    }

    static void type(Activity screen, int edit, String text) {
        ((EditText) screen.findViewById(edit)).setText(text);
    }

    /** The SMS code step of the register and retrieve screens. */
    static SettingPasswordActivity_ smsCode(Activity screen, String phone) {
        type(screen, R.id.phone_number_input_edittext, phone);
        tapAndWait(screen, R.id.verify_code_button);
        // Reads the code the server issued for this phone, so it must come after the awaited
        // request on the line above.
        type(screen, R.id.verify_code_input_edittext, SERVER.smsCode(phone));
        // This click is not awaited; AppRunner.next picks up the password screen it starts.
        screen.findViewById(R.id.next_button).performClick();
        return AppRunner.next(screen, SettingPasswordActivity_.class);
    }

    static LoginActivity_ setPassword(SettingPasswordActivity_ setting, String password) {
        type(setting, R.id.password_input_edittext, password);
        // Both fields get the same text so that the screen's confirmation check passes.
        type(setting, R.id.password_confim_input_edittext, password);
        setting.findViewById(R.id.complete_button).performClick();
        return AppRunner.next(setting, LoginActivity_.class);
    }

    /** Registers the phone through the register screens, ending on the login screen. */
    static LoginActivity_ register(String phone, String password) {
        // Starts with a null intent, so the login screen opens with no extras.
        LoginActivity_ login = AppRunner.start(LoginActivity_.class, null);
        login.findViewById(R.id.register_button).performClick();
        RegisterActivity_ register = AppRunner.next(login, RegisterActivity_.class);
        // The register screen goes through the same code step as the retrieve screen.
        return setPassword(smsCode(register, phone), password);
    }

    /**
     * Does not wait for anything; callers afterwards await isFinishing, a toast or the user bean.
     */
    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.username_input_edittext, phone);
        type(login, R.id.password_input_edittext, password);
        login.findViewById(R.id.next_button).performClick();
    }

    static void clickLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    static String toast() {
        // Returns null when no toast has been shown since the last ShadowToast.reset, which
        // logInRefusals relies on.
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void close() {
        AppRunner.closeAll();
    }

    @Test
    public void registerThenLogIn() {
        String phone = newPhone();
        LoginActivity_ login = register(phone, "secret1");
        // register ends on a login screen, and its title must be showing.
        assertTrue(AppRunner.screen(login).contains(login.getString(R.string.title_login)));
        logIn(login, phone, "secret1");
        // The login screen finishing is the success signal, and the user bean then carries the
        // registered phone.
        assertTrue(AppRunner.waitFor(login::isFinishing));
        assertEquals(phone, MyApplication.getInstance().userBean.getMobile_phone());
    }

    @Test
    public void registerRules() {
        String phone = newPhone();
        RegisterActivity_ register = AppRunner.start(RegisterActivity_.class, null);
        // The agreement link opens RegisterArgreementActivity, and the register screen itself
        // stays usable afterwards.
        clickLink((TextView) register.findViewById(R.id.agree_cb));
        AppRunner.next(register, RegisterArgreementActivity.class);
        type(register, R.id.phone_number_input_edittext, phone);
        tapAndWait(register, R.id.verify_code_button);
        // After a code is requested, the button label switches to a seconds countdown, so the test
        // waits for that suffix.
        assertTrue(AppRunner.waitFor(() -> ((Button) register.findViewById(R.id.verify_code_button)).getText().toString().endsWith("秒后重新获取")));
        // The leading "x" guarantees a code that cannot match the one the server sent.
        type(register, R.id.verify_code_input_edittext, "x" + SERVER.smsCode(phone));
        // The code check answers through a LoginEvent, so the tap is awaited before the toast is
        // read.
        tapAndWait(register, R.id.next_button);
        assertEquals("验证码不正确", toast());
        type(register, R.id.verify_code_input_edittext, SERVER.smsCode(phone));
        register.findViewById(R.id.next_button).performClick();
        SettingPasswordActivity_ setting = AppRunner.next(register, SettingPasswordActivity_.class);
        type(setting, R.id.password_input_edittext, "secret4");
        // Two different passwords are refused locally with a toast, and the screen stays open.
        type(setting, R.id.password_confim_input_edittext, "secret5");
        setting.findViewById(R.id.complete_button).performClick();
        assertEquals("两次密码不一致", toast());
        assertFalse(setting.isFinishing());
        LoginActivity_ login = setPassword(setting, "secret4");
        // A second register screen for the same phone is refused by the server after the code
        // request.
        RegisterActivity_ again = AppRunner.start(RegisterActivity_.class, null);
        type(again, R.id.phone_number_input_edittext, phone);
        tapAndWait(again, R.id.verify_code_button);
        assertEquals("号码已经存在", toast());
        // The login screen from the earlier registration is still open and accepts the new
        // account.
        logIn(login, phone, "secret4");
        assertTrue(AppRunner.waitFor(login::isFinishing));
    }

    @Test
    public void logInFromMeTabShowsUserAndKeepsCredentials() {
        String phone = newPhone();
        // The login screen that register leaves open is finished, so the me tab has to open its
        // own.
        register(phone, "secret2").finish();
        MainActivity_ main = AppRunner.main();
        main.findViewById(R.id.btn_me).performClick();
        // Switching to the me tab is asynchronous, so the test waits until the login view exists.
        assertTrue(AppRunner.waitFor(() -> main.findViewById(R.id.tv_login) != null));
        main.findViewById(R.id.tv_login).performClick();
        LoginActivity_ login = AppRunner.next(main, LoginActivity_.class);
        logIn(login, phone, "secret2");
        // Success shows up as the phone number on the main screen's me tab.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains(phone)));
        assertTrue(login.isFinishing());
        // The credentials are read back from the object stored under "data.daemon", with the
        // password kept as it was typed.
        Data kept = (Data) ObjectStorage.readObject("data.daemon", main);
        assertEquals(phone, kept.getUsername());
        assertEquals("secret2", kept.getPwd());
    }

    @Test
    public void logInRefusals() {
        String phone = newPhone();
        LoginActivity_ login = register(phone, "secret3");
        logIn(login, phone, "wrong99");
        // Server refusals arrive asynchronously as toasts, so each one is awaited.
        assertTrue(AppRunner.waitFor(() -> "密码错误".equals(toast())));
        // A fresh number that was never registered is refused as an unknown user.
        logIn(login, newPhone(), "secret3");
        assertTrue(AppRunner.waitFor(() -> "用户名不存在".equals(toast())));
        // Clears the toasts so that the null check below proves the local phone checks showed
        // none.
        ShadowToast.reset();
        // An empty entry and a 5-digit entry are both stopped by a field error before any request,
        // so no dialog, toast, finish or user follows.
        for (String bad : new String[]{"", "12345"}) {
            logIn(login, bad, "secret3");
            assertEquals("请输入正确的手机号码", ((EditText) login.findViewById(R.id.username_input_edittext)).getError().toString());
        }
        assertFalse(MessageDialog.isDialogShowing());
        assertNull(toast());
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getInstance().userBean);
    }

    @Test
    public void nextStartLogsInWithKeptCredentials() {
        String phone = newPhone();
        logIn(register(phone, "secret6"), phone, "secret6");
        assertTrue(AppRunner.waitFor(() -> MyApplication.getInstance().userBean != null));
        // Clears the in-memory user so that only the kept credentials can bring it back.
        MyApplication.getInstance().setUserBean(null);
        // Stores "ok" under the first-run preference, after which the splash screen is expected to
        // open the main screen.
        MyApplication.getInstance().getSharedPreferences(Constants.isFirstKey, Context.MODE_PRIVATE)
                .edit().putString("isFirst", "ok").commit();
        SplashActivity splash = AppRunner.start(SplashActivity.class, null);
        AppRunner.next(splash, MainActivity_.class);
        // The splash start logged in again with the kept phone and password.
        assertEquals(phone, MyApplication.getInstance().userBean.getMobile_phone());
    }

    @Test
    public void retrievedPasswordLogsInAndOldOneNot() {
        String phone = newPhone();
        LoginActivity_ login = register(phone, "oldpass");
        // The forgot-password link opens the retrieve screen, which follows the same code and
        // password steps as registering.
        clickLink((TextView) login.findViewById(R.id.forgot_password_text));
        RetrievePasswordActivity_ retrieve = AppRunner.next(login, RetrievePasswordActivity_.class);
        LoginActivity_ again = setPassword(smsCode(retrieve, phone), "newpass");
        logIn(again, phone, "oldpass");
        // After the reset, the old password is refused and only the new one logs in.
        assertTrue(AppRunner.waitFor(() -> "密码错误".equals(toast())));
        logIn(again, phone, "newpass");
        assertTrue(AppRunner.waitFor(again::isFinishing));
        assertEquals(phone, MyApplication.getInstance().userBean.getMobile_phone());
        // The retrieve screen refuses a number the server does not know, as soon as the code is
        // requested.
        RetrievePasswordActivity_ unknown = AppRunner.start(RetrievePasswordActivity_.class, null);
        type(unknown, R.id.phone_number_input_edittext, newPhone());
        tapAndWait(unknown, R.id.verify_code_button);
        assertEquals("号码不存在", toast());
    }

    @Test
    public void logOutShowsGuestAndCartAsksLogin() {
        String phone = newPhone();
        // The main screen is started first, so it is the one that restarts after logout.
        MainActivity_ main = AppRunner.start(MainActivity_.class, null);
        logIn(register(phone, "secret7"), phone, "secret7");
        main.findViewById(R.id.btn_me).performClick();
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(main).contains(phone)));
        // Logout asks for confirmation, and the positive button of the latest dialog accepts it.
        main.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main screen restarts itself and the home page opens the login screen.
        Map<String, Intent> started = new HashMap<>();
        assertTrue(AppRunner.waitFor(() -> {
            // Drains every started intent and keys it by class name, so repeats collapse; the wait
            // ends once two distinct screens have been started.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                started.put(i.getComponent().getClassName(), i);
            }
            return started.size() == 2;
        }));
        assertTrue(started.containsKey(LoginActivity_.class.getName()));
        // The restarted main screen is rebuilt from the very intent the app issued.
        MainActivity_ restarted = AppRunner.start(MainActivity_.class,
                started.get(MainActivity_.class.getName()));
        assertNull(MyApplication.getInstance().userBean);
        restarted.findViewById(R.id.btn_me).performClick();
        // After logout, the me tab shows the guest greeting and not the phone.
        assertTrue(AppRunner.waitFor(() -> AppRunner.screen(restarted).contains("您好，欢迎来到示例商店!")));
        assertFalse(AppRunner.screen(restarted).contains(phone));
        restarted.findViewById(R.id.btn_shop).performClick();
        // The shop tab sends a guest to the login screen.
        AppRunner.next(restarted, LoginActivity_.class);
    }

    @Test
    public void changedPasswordLogsOutThenLogsIn() {
        String phone = newPhone();
        LoginActivity_ login = register(phone, "before1");
        logIn(login, phone, "before1");
        assertTrue(AppRunner.waitFor(() -> MyApplication.getInstance().userBean != null));
        // Opens the account screen directly while the user is logged in; its password row leads to
        // the retrieve screen in change mode.
        MotifyMessageActivity account = AppRunner.start(MotifyMessageActivity.class, null);
        account.findViewById(R.id.retrieve_password_layout).performClick();
        RetrievePasswordActivity_ change = AppRunner.next(account, RetrievePasswordActivity_.class);
        assertTrue(AppRunner.screen(change).contains("修改密码"));
        // In change mode, the phone field is disabled and the password is changed for the
        // logged-in number.
        assertFalse(change.findViewById(R.id.phone_number_input_edittext).isEnabled());
        LoginActivity_ again = setPassword(smsCode(change, phone), "after11");
        // A changed password logs the user out, and ensureLoggedIn reports false until the next
        // login.
        assertNull(MyApplication.getInstance().userBean);
        assertFalse(MyApplication.getInstance().ensureLoggedIn());
        logIn(again, phone, "after11");
        assertTrue(AppRunner.waitFor(again::isFinishing));
    }

    @Test
    public void passwordsTravelOnlyOverHttps() {
        // The list is taken before any request, so it records every URL this test asks for.
        List<String> asked = AppRunner.askedUrls();
        String phone = newPhone();
        LoginActivity_ login = register(phone, "secret8");
        clickLink((TextView) login.findViewById(R.id.forgot_password_text));
        LoginActivity_ again = setPassword(smsCode(AppRunner.next(login, RetrievePasswordActivity_.class), phone), "secret9");
        logIn(again, phone, "secret9");
        assertTrue(AppRunner.waitFor(again::isFinishing));
        // Each of these three endpoints must have been requested over https.
        AppRunner.assertHttps(asked, "login_getRegister", "login_setPassword", "login_app");
    }

    @Test
    public void resetRefusedWithAnotherCodeStaysOnTheScreen() {
        Intent intent = new Intent().putExtra("phone", newPhone()).putExtra("retrieve", true);
        SettingPasswordActivity_ setting = AppRunner.start(SettingPasswordActivity_.class, intent);
        // ResponseHolder.body is a shared buffer; it is emptied first so the fake answer is not
        // appended to leftovers from earlier requests.
        ResponseHolder.body.setLength(0);
        ResponseHolder.body.append("{\"retcode\":\"3\"}");
        // The action value routes the shared event to the password screen's retrieve branch, and
        // retcode 3 takes its failure path.
        EventHolder.loginEvent.action = "retrieve_pwd";
        EventBus.getDefault().post(EventHolder.loginEvent);
        // The toast is checked right after post, with no wait, and the screen must neither finish
        // nor start another activity.
        assertEquals("修改失败", toast());
        assertFalse(setting.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }
}
