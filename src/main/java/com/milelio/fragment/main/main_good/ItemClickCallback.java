/*
 * Receives a clicked item's position; CategoryAdapter passes it to each ItemViewHolder.
 */
package com.milelio.fragment.main.main_good;

interface ItemClickCallback {
    void onItemClick(int position);
}
