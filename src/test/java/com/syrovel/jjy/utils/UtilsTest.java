/*
 * Robolectric tests that call shared helpers directly with inputs they build themselves: temporary
 * files, a bare Activity, no active network, and a home answer from AppRunner's server. Each test
 * then checks what the helper leaves behind: the bytes and progress a request body writes, files
 * on disk, dialog and toast state, or fields after a Parcel round trip.
 */
package com.syrovel.jjy.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.shop.AppRunner;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.syrovel.jjy.entity.MainDataBean;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.okhttp.ProgressRequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared helpers' faults that no job test reaches: uploads, image saving, the wait dialog, requests offline, home data parceling. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Before
    public void server() {
        AppRunner.server.url();
    }

    @Test
    public void uploadBodiesWriteWholeEachTimeAndCloseTheirFile() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "picture".getBytes());
        // progress[0] keeps the last written count and progress[1] the last total.
        long[] progress = new long[2];
        RequestBody body = new ProgressRequestBody(HttpManager.createFileBody(MediaType.parse("image/jpeg"), photo),
                (written, total, done) -> { progress[0] = written; progress[1] = total; });
        // Counts this process's open file descriptors through Linux /proc. After three writes the
        // count must be the same, so each write closed the file it opened.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 3; i++) {
            // a retried or redirected request writes the body again, into its own sink
            Buffer sent = new Buffer();
            body.writeTo(sent);
            assertEquals("picture", sent.readUtf8());
            // 7 is the byte length of "picture". Each write reports 7 of 7, not a count carried
            // over from the writes before (14, 21).
            assertEquals(7, progress[0]);
            assertEquals(7, progress[1]);
        }
        assertEquals(open, new File("/proc/self/fd").list().length);
    }

    /**
     * Native graphics decode files for real, so a text file fails to decode as a picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savingWhatIsNoImageFailsAndLeavesNoFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File text = File.createTempFile("note", ".txt");
        Files.write(text.toPath(), "no picture here".getBytes());
        assertFalse(ImageUtils.compressAndSave(app, Uri.fromFile(text), "note"));
        // The path an image saved under "note" would take must not exist after the failure.
        assertFalse(new File(ShareImageUtils.getImagePath(app, "note")).exists());
    }

    @Test
    public void backOnALaterDialogShowsItsToastAndKeepsItOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog.showDismissable(activity, "请求处理中....");
        // The first dialog is dismissed before the second is shown, so the back key reaches the
        // later one held in MessageDialog.current.
        MessageDialog.dismissCurrent();
        MessageDialog.showDialog(activity, "支付中", "请等待支付完成", true);
        MessageDialog.current.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(MessageDialog.isDialogShowing());
        assertEquals("请等待支付完成", ShadowToast.getTextOfLatestToast());
        // Dismissed so that the static current dialog does not carry into the next test.
        MessageDialog.dismissCurrent();
    }

    @Test
    public void offlineRequestWithoutAScreenOnlyTellsTheNetworkIsDown() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // There is no screen and no callback, so the toast is the only visible effect.
        HttpManager.execute(null, new Request.Builder().url(AppRunner.server.url() + "/shop_pc/logo_queryAllLogo.action").build(), null);
        assertEquals("网络连接异常...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeDataIsParceledWithItsLists() {
        MainDataBean home = new Gson().fromJson(AppRunner.post("/shop_pc/logo_queryAllLogo.action", "page", "1"), MainDataBean.class);
        Parcel parcel = Parcel.obtain();
        home.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading from its end would find no data.
        parcel.setDataPosition(0);
        MainDataBean back = MainDataBean.CREATOR.createFromParcel(parcel);
        // Checks a goods name, the ad list size and the scene count of the first subject, so that
        // nested lists survive the round trip.
        assertEquals(home.getGoods().get(0).getGoods_name(), back.getGoods().get(0).getGoods_name());
        assertEquals(home.getEcsAds().size(), back.getEcsAds().size());
        assertEquals(home.getEcsSubjectScenes().get(0).ecsScenes.size(), back.getEcsSubjectScenes().get(0).ecsScenes.size());
    }
}
