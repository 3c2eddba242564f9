package com.syrovel.jjy.fragment.me.order;

import android.view.View;

/**
 * Callback for a tap on a list item, given its view and adapter position.
 */
public interface ItemClickListener {
    public void onItemClick(View view, int postion);
}
