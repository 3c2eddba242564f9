/*
 * Checks the personal centre screen in three ways: picking, cropping and uploading an avatar;
 * editing name, sex and birthday and seeing them again after a new login; and opening the screen
 * with unusual stored birthdays. The pick and crop steps are answered with receiveResult, and the
 * crop output file the screen asked for is written by the test. The uploaded avatar is then
 * fetched from the server and compared byte for byte. Each test logs in a new user. @Before reads
 * the server URL before any client is built, and @After closes all screens.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.shop.AppRunner;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    @Before
    public void server() {
        // the app's HTTP client reads the server setting once, when it is first built
        AppRunner.server.url();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Encodes an 8×8 ARGB bitmap as PNG, giving bytes that serve as both the picked image and the
     * crop result; PNG ignores the quality argument of 100.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void pickCropAndUploadAvatar() throws Exception {
        AppRunner.login(AppRunner.register("137"));
        // The old image name is kept so the wait below can tell when the upload has replaced it.
        String before = MyApplication.getInstance().userBean.getImage();
        MyCenterActivity_ center = AppRunner.start(MyCenterActivity_.class, null);
        center.findViewById(R.id.head_layout).performClick();
        Intent pick = shadowOf(center).getNextStartedActivity();
        assertEquals("android.intent.action.PICK", pick.getAction());
        // The avatar pick must ask for ACTION_PICK on the external images content URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        File picked = new File(center.getCacheDir(), "picked.png");
        byte[] image = png();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(image);
        }
        // Answers the pick with the file's URI; the screen must then start the crop on that same
        // URI.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the crop screen gets the picked image and writes the square crop to the output it is given
        Intent crop = shadowOf(center).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop activity runs, so the test writes the image to the output URI that the crop
        // intent named.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(image);
        }
        shadowOf(center).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));

        assertTrue(AppRunner.waitFor(() -> !before.equals(MyApplication.getInstance().userBean.getImage())));
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        byte[] stored;
        // Fetches the stored avatar from the server under /app/ plus the new image name, without
        // any proxy, and requires the exact uploaded bytes.
        try (InputStream in = new URL(AppRunner.server.url() + "/app/" + MyApplication.getInstance().userBean.getImage())
                .openConnection(Proxy.NO_PROXY).getInputStream()) {
            stored = in.readAllBytes();
        }
        assertTrue(Arrays.equals(image, stored));
    }

    @Test
    public void changeNameSexAndBirthdayThenShownAgain() {
        // The value that register returns for a second user is later typed in as the name, and the
        // screen must refuse it as already in use.
        String other = AppRunner.register("137");
        String phone = AppRunner.login(AppRunner.register("137"));
        int user = MyApplication.getInstance().userBean.getUser_id();
        MyCenterActivity_ center = AppRunner.start(MyCenterActivity_.class, null);
        // A new user is shown as male until changed.
        assertEquals("性别: 男", text(center, R.id.sex_text));

        // a name another user has is refused
        ((EditText) center.findViewById(R.id.username)).setText(other);
        center.findViewById(R.id.save_button).performClick();
        assertTrue(AppRunner.waitFor(() -> "当前用户名已被使用，换个用户名吧".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) center.findViewById(R.id.username)).setText("小明" + user);
        center.findViewById(R.id.sex_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131558845).performClick();
        assertEquals("性别: 女", text(center, R.id.sex_text));

        center.findViewById(R.id.birthday_layout).performClick();
        DatePickDialog date = (DatePickDialog) ShadowDialog.getLatestDialog();
        ((com.daemon.pickaddress.wheel.widget.views.WheelView) date.findViewById(R.id.wheel_picker_date_picker_year)).setCurrentItem(date.getCurrentYear() - 1995);
        date.monthWheel.setCurrentItem(4);
        date.dayWheel.setCurrentItem(11);
        date.findViewById(R.id.button_date_picker_confirm_date).performClick();
        assertEquals("出生日期: 1995-05-12", text(center, R.id.birthday_text));

        center.findViewById(R.id.save_button).performClick();
        assertTrue(AppRunner.waitFor(() -> ("小明" + user).equals(MyApplication.getInstance().userBean.getUser_name())));
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());

        // the server keeps it: after a new login the screen shows it again
        MyApplication.getInstance().setUserBean(null);
        AppRunner.login(phone);
        MyCenterActivity_ again = AppRunner.start(MyCenterActivity_.class, null);
        assertEquals("小明" + user, text(again, R.id.username));
        assertEquals("性别: 女", text(again, R.id.sex_text));
        assertEquals("出生日期: 1995-05-12", text(again, R.id.birthday_text));
        // confirmed without turning a wheel, the date keeps its leading zeros
        again.findViewById(R.id.birthday_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_date_picker_confirm_date).performClick();
        assertEquals("出生日期: 1995-05-12", text(again, R.id.birthday_text));
    }

    @Test
    public void emptyOrCompactBirthdayStillOpensTheScreen() {
        AppRunner.login(AppRunner.register("137"));
        // Each pass changes only birthday in a Gson copy of the current user. The compact 19950512
        // must still show as 1995-05-12, and an empty value must fall back to a date in the
        // current year instead of stopping the screen.
        for (String birthday : new String[]{"19950512", ""}) {
            JsonObject user = new Gson().toJsonTree(MyApplication.getInstance().userBean).getAsJsonObject();
            user.addProperty("birthday", birthday);
            MyApplication.getInstance().setUserBean(new Gson().fromJson(user, UserBean.class));
            MyCenterActivity_ center = AppRunner.start(MyCenterActivity_.class, null);
            assertTrue(text(center, R.id.birthday_text).startsWith(birthday.isEmpty()
                    ? "出生日期: " + Calendar.getInstance().get(Calendar.YEAR) + "-" : "出生日期: 1995-05-12"));
        }
    }

    @After
    public void closeScreens() {
        AppRunner.closeAll();
    }
}
