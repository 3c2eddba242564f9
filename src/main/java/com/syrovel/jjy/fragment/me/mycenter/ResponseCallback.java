/*
 * Ends a profile update request: the progress MessageDialog is closed in both cases, and only a
 * successful response body is passed to handleUpdateResponse; an error leaves the screen
 * unchanged.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.MessageDialog;
import com.squareup.okhttp.Request;

import java.io.IOException;

class ResponseCallback
  implements RequestCallback
{
  final MyCenterActivity activity;
  
  ResponseCallback(MyCenterActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onError(Request request, IOException exception)
  {
    MessageDialog.dismissCurrent();
  }
  
  @Override
  public void onSuccess(String response)
  {
    MessageDialog.dismissCurrent();
    activity.handleUpdateResponse(response);
  }
}
