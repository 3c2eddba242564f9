/*
 * Click handler that opens a picker for images in external media storage. The chosen image comes
 * back to the activity through its activity-result callback.
 */
package com.syrovel.jjy.fragment.me;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks an image to send; the result comes back to CustomActivity.onActivityResult as request 1.
 */
class ImageChooseListener implements View.OnClickListener {

    final CustomActivity activity;

    ImageChooseListener(CustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 is the number onActivityResult compares to tell this pick apart from
        // other results.
        activity.startActivityForResult(intent, 1);
    }
}
