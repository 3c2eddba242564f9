/*
 * Caches a goods row's views in its tag, so GoodsAdapter skips lookups on reuse.
 */
package com.milelio.fragment.main.main_good;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
    ImageView thumbnail;
    TextView title;
    TextView price;

}
