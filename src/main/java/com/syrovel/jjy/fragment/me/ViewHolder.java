/*
 * Per-row cache of the chat item views. They are looked up once at inflation and kept as the row's
 * tag, so ReplyAdapter.getView does not search for them again on reuse.
 */
package com.syrovel.jjy.fragment.me;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
    TextView contentView;
    ProgressBar sendingProgress;
    ImageView failedIcon;
    TextView timeView;
    ImageView imageView;
    final ReplyAdapter adapter;

    ViewHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }
}
