/*
 * ListView adapter that renders the goods of one order. getView inflates item_order_goods only
 * when no recycled row is given, keeps the row's views in an OrderGoodsViewHolder stored as the
 * row tag, and fills image, name, count and price from the Goods at that position. When
 * showComment is true, tapping a name opens GoodsCommentActivity, but only for goods whose start
 * field is 1. The Goods object reaches onClick through the name view's tag under R.id.start.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter implements View.OnClickListener {

    private boolean showComment;
    private int recId;
    private List<Goods> goodsList;
    private Context context;

    public OrderGoodsAdapter(List<Goods> goodsList, Context context, boolean showComment, int recId) {
        this.goodsList = goodsList;
        this.context = context;
        this.showComment = showComment;
        this.recId = recId;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder holder;
        // A null convertView means a fresh row; reused rows already carry their holder in the tag,
        // so the view lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_goods, null);
            holder = new OrderGoodsViewHolder(this);
            holder.image = (ImageView) ViewFinder.findViewCached(convertView, R.id.image);
            holder.priceText = (TextView) ViewFinder.findViewCached(convertView, R.id.price);
            holder.nameText = (TextView) ViewFinder.findViewCached(convertView, R.id.text_goods_name);
            holder.numberText = (TextView) ViewFinder.findViewCached(convertView, R.id.goods_number);
            convertView.setTag(holder);
        } else {
            holder = (OrderGoodsViewHolder) convertView.getTag();
        }
        Goods goods = goodsList.get(position);
        holder.setPosition(position);
        // The goods_img path is appended to a fixed base address; the display options and loading
        // listener come from ImageLoaderUtils.
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + goods.goods_img,
                holder.image, ImageLoaderUtils.photoOptions, ImageLoaderUtils.loadingListener);
        holder.numberText.setText("X" + goods.goods_number);
        holder.nameText.setText(goods.goods_name);
        // money_flag_float is fetched as a format string and filled with goods_price, for example
        // turning a price into the currency-formatted text.
        holder.priceText.setText(String.format(context.getResources().getString(R.string
                .money_flag_float), goods.goods_price));
        holder.nameText.setTag(R.id.start, goods);
        // showComment is set only by the constructor, so every row of one adapter makes the same
        // choice here.
        if (showComment) {
            holder.nameText.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Goods goods = (Goods) v.getTag(R.id.start);
        // Goods whose start is anything but 1 ignore the tap; otherwise the Goods travels as a
        // Parcelable under GoodsCommentActivity.goodsExtraKey.
        if (goods.start == 1) {
            Intent intent = new Intent(context, GoodsCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(GoodsCommentActivity.goodsExtraKey, goods);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
