/*
 * Binds one goods row (name, image, formatted price, brief and order count) and opens the goods
 * detail screen when the row is tapped. The goods id travels from binding to click through the row
 * view's tag, so each rebind of a recycled view replaces the id and a tap opens the goods
 * currently shown.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.SearchBean;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchGoodsViewHolder extends BaseViewHolder implements View.OnClickListener {

    private TextView nameView;
    private ImageView imageView;
    private TextView priceView;
    private TextView briefView;
    private TextView numberView;

    /**
     * Looks up all five views once per holder, so binding only sets their contents.
     */
    public SearchGoodsViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        nameView = (TextView) $(R.id.tv_name);
        imageView = (ImageView) $(R.id.im_icon);
        priceView = (TextView) $(R.id.tv_price);
        briefView = (TextView) $(R.id.tv_brief);
        numberView = (TextView) $(R.id.tv_order_number);
    }

    public void bindGoods(SearchBean.EcsGoodsEntity goods) {
        super.setData(goods);
        nameView.setText(goods.getGoods_name());
        // Adding "" turns a null image path into the text "null" rather than passing null to the
        // loader.
        ImageLoader.getInstance().displayImage(goods.getOriginal_img() + "", imageView, ImageLoaderUtils.defaultOptions);

        String priceStr = itemView.getResources().getString(R.string.grid_price);
        // grid_price is a format pattern that receives the price as a string.
        priceView.setText(String.format(priceStr, (goods.getShop_price() + "")));
        briefView.setText(goods.getGoods_brief());
        // Stored as a String, which is the type onClick casts the tag back to.
        itemView.setTag(R.id.item_view_id, (goods.getGoods_id() + ""));
        itemView.setOnClickListener(this);
        String orderNum = itemView.getResources().getString(R.string.tv_order_num);
        numberView.setText(String.format(orderNum, Integer.valueOf(goods.getNumber())));
    }

    /**
     * Entry point the adapter uses; it casts and delegates to bindGoods, so the data must be an
     * EcsGoodsEntity.
     */
    @Override
    public void setData(Object data) {
        bindGoods((SearchBean.EcsGoodsEntity) data);
    }

    @Override
    public void onClick(View v) {
        // Reads the id set in bindGoods from the tapped row and passes it to the detail screen
        // under GOODS_ID_KEY.
        String productId = (String) v.getTag(R.id.item_view_id);
        Intent goodsDetailsIntent = new Intent(v.getContext(), GoodsDetailsActivity1.class);
        goodsDetailsIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, productId);
        v.getContext().startActivity(goodsDetailsIntent);
    }
}
