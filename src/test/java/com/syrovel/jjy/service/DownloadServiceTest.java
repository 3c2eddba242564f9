/*
 * Robolectric tests of DownloadService. One test runs a whole download and follows it to the
 * installer intent, then checks the saved file's bytes and that the notification is gone. The
 * other checks only the value onStartCommand returns.
 */
package com.syrovel.jjy.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.shop.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Before
    public void server() {
        // Touches AppRunner.server before each test; the url it returns is dropped.
        AppRunner.server.url();
    }

    @Test
    public void downloadsTheFileWithNotificationProgressThenOpensIt() throws Exception {
        // the app prepares the download folder when its main screen has loaded
        Robolectric.buildActivity(com.shop.MainActivity_.class).setup();
        // The download folder must exist before the service starts, so the test waits for it.
        assertTrue(AppRunner.waitFor(() -> FileStorage.getDownloadDir() != null));
        String url = "http://203.0.113.10:8080/shop_pc/download/shop.apk";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("url", url);
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("示例商店开始下载", service.notification.tickerText);

        // A one-slot array lets the lambda keep the intent it took. Each poll takes the next
        // started screen, and only an ACTION_VIEW intent ends the wait.
        Intent[] opened = new Intent[1];
        assertTrue(AppRunner.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction())));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/vnd.android.package-archive", opened[0].getType());
        // The recorded progress reached at least 90 before the installer opened.
        assertTrue(service.lastProgress >= 90);

        byte[] served;
        // Fetched with Proxy.NO_PROXY straight from the server, to serve as the reference bytes.
        try (InputStream in = new URL(AppRunner.server.url() + "/shop_pc/download/shop.apk").openConnection(Proxy.NO_PROXY).getInputStream()) {
            served = in.readAllBytes();
        }
        // The intent's data path is the saved file, and its bytes must equal the served ones
        // exactly.
        assertTrue(Arrays.equals(served, Files.readAllBytes(new File(opened[0].getData().getPath()).toPath())));
        // the finished download's notification was taken down for the installer
        Notification left = shadowOf(manager).getNotification(0);
        assertEquals(null, left);
    }

    @Test
    public void downloadCutShortIsStartedAgainWithItsIntent() {
        FileStorage.init(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("url", "");
        // Only create() runs here; onStartCommand is then called by hand so that its return value
        // can be checked.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        // if Android ends the process mid-download, it starts the service again with this intent
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(start, 0, 1));
    }
}
