/*
 * Runs ImageUtils.compressAndSave on a background thread. When the save succeeds, onPostExecute,
 * which runs on the main thread, posts an ImageSavedEvent carrying the file name on the default
 * EventBus. Failures post nothing.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.syrovel.jjy.eventbus.obj.ImageSavedEvent;

import de.greenrobot.event.EventBus;

final class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
    final Context context;
    final Uri uri;
    /**
     * Holds the name passed to saveImageAsync, which compressAndSave turns into a full path; the
     * event carries this name as given.
     */
    final String filePath;

    SaveImageTask(Context context, Uri uri, String filePath) {
        this.context = context;
        this.uri = uri;
        this.filePath = filePath;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return ImageUtils.compressAndSave(context, uri, filePath);

    }

    @Override
    protected void onPostExecute(Boolean result) {
        this.onSaveResult(result);
    }

    protected void onSaveResult(Boolean success) {
        if(success == true){
            EventBus.getDefault().post(new ImageSavedEvent(filePath));
        }
    }
}
