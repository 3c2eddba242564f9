/*
 * Downloads an APK from the url given in the start intent, shows progress in an ongoing
 * notification, and opens the installer when done. onStartCommand stores the url, posts the start
 * notification and starts a DownloadThread. That thread clears canceled and starts another thread
 * running DownloadRunnable, which fills the shared stream, progress and cancel fields and posts
 * messages. NotificationHandler turns those messages into notification updates, installation or
 * stopSelf. Every update uses id 0.
 */
package com.syrovel.jjy.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.shop.R;
import com.syrovel.jjy.utils.WeakHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DownloadService extends Service {

    Notification notification;
    NotificationManager notificationManager;
    String url;
    static final String CACHE_DIR = FileStorage.getDownloadDir();
    /**
     * The path is built by plain string concatenation, so the download directory string must end
     * with a separator.
     */
    static final String APK_PATH = CACHE_DIR + "shop.apk";
    int lastProgress = 0;
    int progress;
    boolean canceled;
    private String titleText = "示例商店正在下载...";
    private Context context = this;
    private Thread downloadThread;
    WeakHandler progressHandler = new WeakHandler(new NotificationHandler(this));
    InputStream inputStream = null;
    FileOutputStream outputStream = null;


    private Runnable downloadTask = new DownloadRunnable(this);

    /**
     * 重置取消标记并开始下载
     */
    final void resetAndStartDownload() {
        canceled = false;
        startDownload();
    }

    /**
     * 安装APK
     */
    final void installApk() {
        File apkfile = new File(APK_PATH);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the installer is started from a Service context rather than
        // from an Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(
                Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);

    }

    /**
     * 开始下载
     */
    private void startDownload() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }


    /**
     * 显示开始下载的通知
     */
    private void showStartNotification() {
        long when = System.currentTimeMillis();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.drawable.icon);
        builder.setTicker("示例商店开始下载");
        notification = builder.build();
        // The ongoing flag keeps the entry from being swiped away until a handler message replaces
        // the flags with auto-cancel.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        contentView.setTextViewText(R.id.notificationTitle, titleText);
        notification.contentView = contentView;
        notificationManager.notify(0, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("DownloadService", "intent=" + intent.toString() + " ;           flags= " + flags + " ;    startId" + startId);
        // Without a url extra, the field keeps any value from an earlier start, and the download
        // uses that value.
        if (intent.hasExtra("url")) {
            url = (String) intent.getExtras().get("url");
        }
        progress = 0;
        showStartNotification();
        new DownloadThread(this).start();
        // If the process is killed, the system restarts the service and redelivers this same
        // intent, so the url is read again.
        return START_REDELIVER_INTENT;
    }



}
