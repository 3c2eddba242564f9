/*
 * Logs upload progress counters at error level under the tag TAG and does nothing else.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.util.Log;

import com.syrovel.jjy.okhttp.UploadListener;

class UploadProgressLogger
  implements UploadListener
{
  final MyCenterActivity activity;
  
  UploadProgressLogger(MyCenterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onUploadProgress(long bytesWritten, long contentLength, boolean done)
  {
    Log.e("TAG", "bytesWrite:" + bytesWritten);
    Log.e("TAG", "contentLength" + contentLength);
    // Multiplying before dividing keeps the integer percentage from truncating to 0, e.g. 512 of
    // 2048 bytes gives 25.
    Log.e("TAG", 100L * bytesWritten / contentLength + " % done ");
    Log.e("TAG", "done:" + done);
    Log.e("TAG", "================================");
  }
}
