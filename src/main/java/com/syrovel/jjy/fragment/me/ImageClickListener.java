/*
 * Click handler bound to one image reply's thumbnail. It asks the adapter to open that reply's
 * image full screen, keyed by the reply id.
 */
package com.syrovel.jjy.fragment.me;

import android.view.View;

import com.umeng.fb.model.Reply;

class ImageClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final Reply reply;

    ImageClickListener(ReplyAdapter adapter, Reply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        adapter.showImage(reply.reply_id);
    }
}
