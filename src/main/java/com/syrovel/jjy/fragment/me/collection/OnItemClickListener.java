/*
 * Reports a tapped row by its adapter position.
 */
package com.syrovel.jjy.fragment.me.collection;

public interface OnItemClickListener {
    void onItemClick(int position);
}
