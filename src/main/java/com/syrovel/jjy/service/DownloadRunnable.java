/*
 * Downloads the service's url into APK_PATH on a background thread. It shares its streams,
 * progress counters and cancel flag through the service's fields. Each chunk it reads updates the
 * percentage and posts a what=1 message to the service's handler, but only when the percentage has
 * risen. End of stream posts what=0 and sets canceled to leave the loop. Any exception posts
 * what=3 instead.
 */
package com.syrovel.jjy.service;

import android.os.Message;

import com.apkfuns.logutils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable
{

    final DownloadService service;

    DownloadRunnable(DownloadService service)
    {
        this.service = service;
    }

    @Override
    public void run()
    {
        try
        {
            URL url = new URL(service.url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // Progress is count divided by this length, so for example 51200 bytes out of 102400
            // gives 50.
            int length = conn.getContentLength();
            service.inputStream = conn.getInputStream();
            File file = new File(DownloadService.CACHE_DIR);
            if (!file.exists())
                file.mkdirs();
            File apkFile = new File(DownloadService.APK_PATH);
            service.outputStream = new FileOutputStream(apkFile);
            int count = 0;
            byte[] buffer = new byte[1024];
            while (true)
            {
                int numRead = service.inputStream.read(buffer);
                count += numRead;
                service.progress = (int) (((float) count / length) * 100);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = service.progress;
                // A message goes out only when progress has grown by at least one point since the
                // last one sent, for example from 49 to 50, which limits the posts to about one
                // per percent.
                if (service.progress >= service.lastProgress + 1)
                {
                    service.progressHandler.sendMessage(msg);
                    service.lastProgress = service.progress;
                }
                // A read of zero or less marks the end. The loop reuses the canceled flag to exit,
                // and the what=0 message tells the handler to install.
                if (numRead <= 0)
                {
                    service.progressHandler.sendEmptyMessage(0);
                    service.canceled = true;
                }
                else
                {
                    service.outputStream.write(buffer, 0, numRead);
                }
                if (service.canceled)
                {
                    LogUtils.d("DownloadService----canceled  " + service.canceled);
                    break;
                }
            }
            service.outputStream.close();
            service.inputStream.close();
        }
        catch (Exception e)
        {
            Message msg = Message.obtain();
            msg.what = 3;
            service.progressHandler.sendMessage(msg);
            e.printStackTrace();
        } finally
        {
            try
            {
                if (service.outputStream != null)
                    service.outputStream.close();
                service.inputStream.close();
                if(service.inputStream!=null)
                {
                    service.inputStream.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
}
