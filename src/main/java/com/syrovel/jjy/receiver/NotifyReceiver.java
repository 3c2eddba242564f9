/*
 * Handles JPush broadcasts by their action. Registration and unknown actions are only logged. For
 * received notifications, the title, alert and extras are logged. Custom messages become a local
 * notification whose tap opens MessageActivity with its parent stack. The notification manager is
 * fetched on the first broadcast and kept in a field. Every custom message reuses notification id
 * 0, so a newer message replaces the one already shown.
 */
package com.syrovel.jjy.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.shop.MessageActivity;
import com.shop.R;

/**
 * 自定义接收器
 */
public class NotifyReceiver extends BroadcastReceiver
{
	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (notificationManager == null)
		{
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// The handlers call getString on this bundle without a null check, so they need the
		// broadcast to carry extras.
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			Log.d("MyReceiver", "JPush用户注册成功");
		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
		{
			Log.d("MyReceiver", "接受到推送下来的自定义消息");
			showCustomNotification(context, bundle);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
		{
			Log.d("MyReceiver", "接受到推送下来的通知");
			logNotificationExtras(context, bundle);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
		{
			Log.d("MyReceiver", "用户点击打开了通知");
			onNotificationClicked(context, bundle);
		}
		else
		{
			Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 利用内置的通知管理创建自定义的通知
	 */
	@SuppressLint("NewApi")
	private void showCustomNotification(Context context, Bundle bundle)
	{
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		// The value read from EXTRA_EXTRA is only logged; the notification itself always shows the
		// fixed title set below.
		String title = bundle.getString(JPushInterface.EXTRA_EXTRA);
		LogUtils.d("title "+title+"   message  "+message);
		builder = new NotificationCompat.Builder(context);
		builder.setContentTitle("示例商店");
		builder.setContentText(message);
		builder.setSmallIcon(R.drawable.icon);

		Intent intent = new Intent(context,MessageActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MessageActivity.class);
        stackBuilder.addNextIntent(intent);

        // Uptime in milliseconds, cast to int, serves as the request code. Under
        // FLAG_UPDATE_CURRENT, a request code that differs from earlier ones yields a separate
        // PendingIntent rather than updating the previous one.
        int requestCode = (int) SystemClock.uptimeMillis();
		PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode,PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);

		Notification notification  = builder.build();
		notificationManager.notify(0, notification);

	}

	private void logNotificationExtras(Context context, Bundle bundle)
	{
		String notifyTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String notifyMessage = bundle.getString(JPushInterface.EXTRA_ALERT);
		String notifyExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);

		Log.d("MyReceiver", " title : " + notifyTitle);
		Log.d("MyReceiver", "message : " + notifyMessage);
		Log.d("MyReceiver", "extras : " + notifyExtras);
	}

	private void onNotificationClicked(Context context, Bundle bundle)
	{
	}
}
