/*
 * Binds each Goods row shown on the delivery-success screen. The image is loaded through
 * GlideLoader from a fixed site prefix plus goods_img. The count is shown as "x" followed by
 * goods_number, and the name goes in tv_desc. The price view shows the line total for the row.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.utils.BaseListAdapter;
import com.syrovel.jjy.utils.GlideLoader;
import com.syrovel.jjy.utils.NumberUtils;
import com.syrovel.jjy.utils.ViewHolder;

import java.util.List;

class DeliverySuccessGoodsAdapter extends BaseListAdapter<Goods> {

    private final DeliverySuccessActivity activity;

    public DeliverySuccessGoodsAdapter(DeliverySuccessActivity activity, List<Goods> data, Context ctx, int layoutId) {
        super(data, ctx, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Goods g) {

        GlideLoader.getInstance().load(activity, "http://www.shop.example/" + g.goods_img, (ImageView) holder.findView(R.id.iv_img));

        TextView number = (TextView) holder.findView(R.id.tv_number);
        number.setText("x" + String.valueOf(g.goods_number));

        TextView price = (TextView) holder.findView(R.id.tv_price);
        // Unit price times quantity goes through NumberUtils.roundTwoDecimals before formatting
        // with price_value. For example, a price of 8.0 with a quantity of 4 shows 32.0 formatted,
        // not the unit price of 8.0.
        double lineTotal = NumberUtils.roundTwoDecimals(g.goods_price * g.goods_number);
        price.setText(String.format(activity.getResources().getString(R.string.price_value), lineTotal));

        TextView name = (TextView) holder.findView(R.id.tv_desc);
        name.setText(g.goods_name);
    }
}
