/*
 * Holds one goods cell's name, price and image views for reuse.
 */
package com.syrovel.jjy.fragment.shop;

import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {
    TextView nameView;
    TextView priceView;
    ImageView imageView;
}
