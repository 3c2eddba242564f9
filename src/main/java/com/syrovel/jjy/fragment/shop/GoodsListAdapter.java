/*
 * Adapter that shows a list of goods as cells with name, formatted price and a remotely loaded
 * image. Tapping a cell opens GoodsDetailsActivity1 for that goods id. getView recycles cells
 * through a GoodsViewHolder kept in the view's plain tag, and stores the goods id under the keyed
 * tag goods_id. onClick reads that tag back, with the adapter itself acting as the single click
 * listener for every cell.
 */
package com.syrovel.jjy.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shop.R;
import com.syrovel.jjy.entity.MayBeLikeGood;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<MayBeLikeGood.GoodsEntity> goods;
    private LayoutInflater inflater;
    private int currentPosition;
    private int flags = 0;

    public GoodsListAdapter(Context context, List<MayBeLikeGood.GoodsEntity> goods, int flags) {
        this.goods = goods;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.flags = flags;
    }

    @Override
    public int getCount() {
        // The list is kept by reference from the constructor, so changes made by the caller show
        // up here and need notifyDataSetChanged.
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
            if (convertView == null) {
                // New cells are inflated without attaching to parent. The holder goes into the
                // plain tag so recycled cells skip the lookups.
                convertView = inflater.inflate(R.layout.staggered_item_goods, parent, false);
                holder = new GoodsViewHolder();
                holder.imageView = ViewFinder.findViewCached(convertView, R.id.goods_image);
                holder.nameView = ViewFinder.findViewCached(convertView, R.id.goods_name);
                holder.priceView = ViewFinder.findViewCached(convertView, R.id.goods_price);
                convertView.setTag(holder);
            } else {
                holder = (GoodsViewHolder) convertView.getTag();
            }
        currentPosition = position;
        holder.nameView.setText(goods.get(position).getGoods_name());
        String price = context.getResources().getString(R.string.goods_price_str);
        // The resource string is a format pattern filled with the item's shop_price.
        holder.priceView.setText(String.format(price, goods.get(position).getShop_price()));
        ImageLoader.getInstance().displayImage("http://www.mall.example/" + goods.get(position).getGoods_img(), holder.imageView,
                ImageLoaderUtils.defaultOptions);
        // The id is stored as a String through string concatenation, which is what makes the cast
        // in onClick hold. Rebinding a recycled cell overwrites it, so a click always gets the
        // item currently shown.
        convertView.setTag(R.id.goods_id, "" + goods.get(position).getGoods_id());
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View view) {
        String goodsId = (String) view.getTag(R.id.goods_id);
        Intent intent = new Intent(context, GoodsDetailsActivity1.class);
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goodsId);
        context.startActivity(intent);
    }
}
