/*
 * Turns download messages into notification changes for the service. what=0 clears notification 0
 * and launches the installer. what=1 updates the percentage and progress bar, or at 100 shows a
 * completion layout and stops the service. what=2 only clears the notification. what=3 shows a
 * failure layout that opens MainActivity and stops the service. It changes the service's shared
 * notification object in place and posts it again under id 0.
 */
package com.syrovel.jjy.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.shop.MainActivity;
import com.shop.R;

class NotificationHandler implements Handler.Callback
{

    final DownloadService service;

    NotificationHandler(DownloadService service)
    {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                service.notificationManager.cancel(0);
                service.installApk();
                break;
            case 1:
                int rate = msg.arg1;
                // Below 100, only the existing RemoteViews are edited, so the notification must
                // already carry the custom layout from showStartNotification. For example, arg1 42
                // shows "42%" with the bar at 42 of 100.
                if (rate < 100)
                {
                    RemoteViews contentView = service.notification.contentView;
                    contentView.setTextViewText(R.id.rate, rate + "%");
                    contentView.setProgressBar(R.id.progress, 100, rate, false);
                }
                else
                {
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.custom_notification_layout);
                    contentView.setTextViewText(R.id.notificationTitle, "下载完成");
                    service.notification.contentView = contentView;
                    service.notificationManager.notify(0, service.notification);
                    service.stopSelf();
                }
                // For every progress message, including 100, an empty Intent is set as the content
                // intent and the notification is posted again, which makes the layout edits above
                // visible.
                Intent intent = new Intent();
                PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                service.notification.contentIntent = contentIntent;
                service.notificationManager.notify(0, service.notification);
                break;
            case 2:
                service.notificationManager.cancel(0);
                break;
            case 3:
                service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.custom_notification_layout);
                contentView.setTextViewText(R.id.notificationTitle, "下载失败");
                service.notification.contentView = contentView;
                Intent intentf = new Intent(service.getApplicationContext(), MainActivity.class);
                PendingIntent contentIntentf = PendingIntent.getActivity(service.getApplicationContext(), 0, intentf, PendingIntent.FLAG_UPDATE_CURRENT);
                service.notification.contentIntent = contentIntentf;
                service.notificationManager.notify(0, service.notification);
                service.stopSelf();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
