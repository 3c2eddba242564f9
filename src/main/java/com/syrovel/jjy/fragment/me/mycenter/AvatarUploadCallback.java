/*
 * Finishes an avatar upload: both outcomes close the current MessageDialog, and only success
 * passes the response to handleUpdateSuccess and then shows the uploaded bitmap in headImage.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.graphics.Bitmap;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class AvatarUploadCallback
  implements RequestCallback
{
  final MyCenterActivity activity;
  final Bitmap avatar;
  
  AvatarUploadCallback(MyCenterActivity activity, Bitmap avatar)
  {
    this.activity = activity;
    this.avatar = avatar;
  }
  
  @Override
  public void onError(Request request, IOException exception)
  {
    // On failure the head image keeps its previous picture.
    MessageDialog.dismissCurrent();
  }
  
  @Override
  public void onSuccess(String response)
  {
    MessageDialog.dismissCurrent();
    activity.handleUpdateSuccess(response);
    activity.headImage.setImageBitmap(avatar);
  }
}
