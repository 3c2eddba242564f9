/*
 * Plain holder for an item_services row's three TextViews, kept as the row's tag by
 * GoodsServerServicesAdapter.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.widget.TextView;

class ServicesViewHolder {
    TextView nameView;
    TextView priceView;
    TextView telView;
}
