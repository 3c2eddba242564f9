/*
 * Binds cart goods to RecyclerView rows. Each row gets a ShopCartViewHolder inflated from
 * shopcart_list_item and filled with the item's image, selection icon, name, quantity and price.
 * The list is held by reference, so callers change goodsList and then notify the adapter. The item
 * and child click listeners are handed to each holder when it is created.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.entity.Goods;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syrovel.jjy.utils.ImageLoaderUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {
    private String imageUrl;
    /**
     * Passed into each holder's constructor, so it must be set before rows are created; a holder
     * keeps whatever value was current when it was built.
     */
    private OnItemClickListener itemClickListener;
    private OnChildClickListener childClickListener;
    /**
     * Shared with the caller and with every holder; getItemCount and bindHolder read it directly,
     * so adapter positions index this list.
     */
    private List<Goods> goodsList;
    private Context context;
    private LayoutInflater inflater;

    public GoodsAdapter(List<Goods> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public ShopCartViewHolder createHolder(ViewGroup parent, int viewType) {
        ShopCartViewHolder holder = new ShopCartViewHolder(inflater.inflate(R.layout.shopcart_list_item, parent, false), context, goodsList,itemClickListener, childClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShopCartViewHolder)holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void bindHolder(final ShopCartViewHolder holder, int position) {
        Goods goods = goodsList.get(position);
        // 未登录没有头像
        if(MyApplication.getInstance().userBean!= null){
            imageUrl = "http://203.0.113.10:8080/shop_pc/"+MyApplication.getInstance().userBean.getImage();
        } else {
            imageUrl = "";
        }
        // Loads the picture only when the view's tag is null or names a different image, skipping
        // the load when the tag already equals this goods_img.
        if (holder.goodsImage.getTag() == null || !holder.goodsImage.getTag().equals(goods.goods_img)) {
            ImageLoader.getInstance().displayImage("http://images.shop.example/"+goods.goods_img, holder.goodsImage, ImageLoaderUtils.photoOptions);
        }
        if (goods.isChoose) {
            holder.selectImage.setImageResource(R.drawable.ic_selected_blue);
        } else {
            holder.selectImage.setImageResource(R.drawable.ic_unselected);
        }
        holder.nameText.setText(goods.goods_name);

        // Appending "" turns the int into text; passing the int alone would make setText treat it
        // as a string resource id.
        holder.numberText.setText(goods.goods_number + "");

        // The unit_yuan string is used as a format pattern; e.g. a goods_price of 12.5 becomes
        // "12.5" and is substituted into it.
        String priceFormat = context.getResources().getString(R.string.unit_yuan);
        holder.priceText.setText(String.format(priceFormat, String.valueOf(goods.goods_price)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
