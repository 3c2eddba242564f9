package com.syrovel.jjy.fragment.me.order;

import android.view.View;

/**
 * Callback for a long press on a list item, given its view and position.
 */
public interface ItemLongClickListener {
    public void onItemLongClick(View view, int postion);
}
