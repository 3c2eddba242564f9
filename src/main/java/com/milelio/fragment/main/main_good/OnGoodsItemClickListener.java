/*
 * Receives a goods list index, with the header row already subtracted by GoodsViewHolder.
 */
package com.milelio.fragment.main.main_good;

interface OnGoodsItemClickListener {
    void onGoodsClick(int position);
}
