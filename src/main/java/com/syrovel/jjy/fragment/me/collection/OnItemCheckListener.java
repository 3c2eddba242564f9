/*
 * Reports checkbox toggles as the row's rec id and its adapter position.
 */
package com.syrovel.jjy.fragment.me.collection;

public interface OnItemCheckListener {
    void onSelected(int id, int position);
    void onDeselected(int id, int position);
}
