/*
 * RecyclerView adapter for cart goods: an optional header takes row 0, so every goods index is
 * shifted by one whenever headerView is set; item rows show image, selection state, name, count
 * and price.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.entity.Goods;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 购物车列表, 第 0 行是 header, 商品从第 1 行开始.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private List<Goods> goodsList;
    private Context context;
    private LayoutInflater inflater;
    private View headerView;
    private OnChooseListener chooseListener;
    private OnItemClickListener itemClickListener;

    public GoodsAdapter(List<Goods> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Gives the header full width and wrapped height as RecyclerView layout params, then
        // rebinds everything because all goods rows shift down by one.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.chooseListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** position 为列表行号(含 header) */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    /** position 为列表行号(含 header), 商品已从列表中移除 */
    public void removeItem(int position) {
        notifyItemRemoved(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a header and 3 goods the count is 4; without a header, 3.
        return headerView == null ? goodsList.size() : goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the same headerView instance; holders receive the listeners
            // as they are set at creation time, so set listeners before rows are created.
            return new GoodsViewHolder(headerView, context, goodsList, chooseListener, itemClickListener, TYPE_HEADER);
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_shop_cart, parent, false), context, goodsList, chooseListener, itemClickListener, TYPE_ITEM);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Header rows have nothing to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Maps row to goods index: with a header, row 3 reads goodsList.get(2).
        Goods goods = goodsList.get(headerView == null ? position : position - 1);
        ImageLoader.getInstance().displayImage("http://images.shop.example/" + goods.goods_img, holder.thumbImage, ImageLoaderUtils.photoOptions);
        // The cover image is set in both branches, so a recycled row never keeps the previous
        // goods' icon.
        if (goods.isChoose) {
            holder.coverImage.setImageResource(R.drawable.ic_selected_blue);
        } else {
            holder.coverImage.setImageResource(R.drawable.ic_unselected);
        }
        holder.titleText.setText(goods.goods_name);
        // Appending an empty string turns the count into text, so setText receives a CharSequence.
        holder.countText.setText(goods.goods_number + "");
        String priceFormat = context.getResources().getString(R.string.unit_yuan);
        // unit_yuan is a format string; the price is inserted as its String.valueOf text.
        holder.priceText.setText(String.format(priceFormat, String.valueOf(goods.goods_price)));
    }
}
