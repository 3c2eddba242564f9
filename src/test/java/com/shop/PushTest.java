/*
 * Checks the push path. A message handed to JPushInterface.deliverMessage must post exactly one
 * notification whose text is the message, and sending that notification's content intent must
 * start MessageActivity.
 */
package com.shop;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** Starts the server stand-in and sets the server setting before the app's first request. */
    static final ShopServer SERVER = AppRunner.server;

    @After
    public void close() {
        AppRunner.closeAll();
    }

    @Test
    public void pushMessageShowsNotificationThatOpensMessages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverMessage(app, "新品上架", "{}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification, so a message shown twice fails the wait.
        assertTrue(AppRunner.waitFor(() -> shadowOf(manager).size() == 1));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新品上架", shadowOf(notification).getContentText().toString());
        // The pending intent starts the activity through the application, so the started intent is
        // read from the application's shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        // Starting MessageActivity with the captured intent makes the test fail if that screen
        // cannot be built from it.
        AppRunner.start(MessageActivity.class, opened);
    }
}
