/*
 * Click handler for the enlarged image that closes the full-screen image dialog kept on the
 * adapter's activity.
 */
package com.syrovel.jjy.fragment.me;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final ReplyAdapter adapter;

    DismissListener(ReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.imageDialog.dismiss();
    }
}
