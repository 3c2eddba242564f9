/*
 * Feeds a RecyclerView with goods cards plus an optional header and footer view. getItemViewType
 * maps each position to 0 (header), 1 (goods card) or 2 (footer). onCreateViewHolder passes that
 * type to createGoodsHolder, which inflates a card or reuses the stored header or footer view.
 * bindGoods then fills a card from the goods entry at the position minus the header count.
 * addHeader, addFooter and changes to goodsList issue no change notifications here, so the
 * adapter's layout only follows them after the RecyclerView is told to refresh.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.entity.MainDataBean.GoodsEntity;
import com.syrovel.jjy.utils.GlideLoader;

import java.util.List;

/**
 * Optional header at position 0 and footer at the last position. With a header, goods occupy
 * positions 1 to n.
 */
public class GoodsRecyclerAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so edits the caller makes to this list appear on the next bind.
     */
    public List<GoodsEntity> goodsList;
    /**
     * Passed unchanged to every holder, whatever its type.
     */
    private int imageHeight;
    public String type = "type";
    /**
     * Always 0 or 1. It is added into getItemCount and subtracted from a position to get the goods
     * index.
     */
    private int headerCount = 0;
    private int footerCount = 0;
    private View footerView;
    private View headerView;
    /**
     * Only reported to the load-more listener; the layout itself uses footerCount.
     */
    private boolean footerAdded = false;
    private boolean headerAdded = false;
    private OnListScrollListener loadMoreListener;
    /*
    * 条目点击回调
    * */
    private OnGoodsItemClickListener itemClickListener;

    /**
     * context is used later for the price format string and for image loading while binding.
     */
    public GoodsRecyclerAdapter(List<GoodsEntity> goodsList, Context context, int imageHeight) {
        this.context = context;
        this.goodsList = goodsList;
        this.imageHeight = imageHeight;
    }

    /*
    * 告诉系统要绑定多少个子item
    * */
    @Override
    public int getItemCount() {
        // e.g. 20 goods with both header and footer gives 22 positions.
        return goodsList.size() + headerCount + footerCount;
    }

    /*
    * 根据类型创建ViewHolder
    * */
    public GoodsViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Header and footer holders reuse the single views given to addHeader and addFooter.
        switch (viewType) {
            case 1:
                view = View.inflate(parent.getContext(), R.layout.goods_item_large, null);
                break;
            case 0:
                view = headerView;
                break;
            case 2:
                view = footerView;
                break;
        }

        // Every holder gets the same click listener and header count. A listener set after a
        // holder was created does not reach that holder.
        return new GoodsViewHolder(view, viewType, imageHeight, itemClickListener, headerCount);
    }

    /*
    * 绑定item数据时调用
    * */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((GoodsViewHolder) holder, position);
    }

    /**
     * At most one header; the count is set to 1, not incremented.
     */
    public void addHeader(View view) {
        headerView = view;
        headerCount = 1;
        headerAdded = true;
    }

    /*
    * 设置子item的数据
    * */
    public void bindGoods(GoodsViewHolder holder, int position) {
        // The goods index is the position minus the header count, so it matches with or without a
        // header at position 0.
        LogUtils.d("posistion " + position);
        if (holder.title != null) {
            //标题
            holder.title.setText(goodsList.get(position - headerCount).getGoods_name());
            String moneyFormat = context.getResources().getString(R.string.money_with_unit);
            // The price goes through the money_with_unit format string from resources.
            holder.price.setText(String.format(moneyFormat, Double.valueOf(goodsList.get(position - headerCount).getShop_price())));

            // The image path from the goods entry is appended to a fixed host prefix, so the entry
            // has to hold a path relative to that host.
            GlideLoader.getInstance().load(context, "http://www.mall.example/" + goodsList.get(position - headerCount).getOriginal_img(), holder.thumbnail);

        }
    }

    /**
     * onLayoutReady is called at once. addHeader and addFooter therefore have to come first, or
     * the reported last position and flags describe the list without them.
     */
    public void setLoadMoreListener(OnListScrollListener listener) {
        loadMoreListener = listener;
        // Reports the last position as the footer, e.g. 22 positions gives 21.
        loadMoreListener.onLayoutReady(getItemCount() - 1, headerAdded, footerAdded);
    }

    public void setItemClickListener(OnGoodsItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /*
    * 这个方法有两个作用：
    *  1. 根据位置判断往recyclerview中放入的item类型，这样就能区分head\foot\item;
    * 2. 这个方法会将返回值传给onCreateViewHolder方法中的view Holder类型
    * */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // The header check runs first, so when there is a single position and both are set,
        // position 0 is the header.
        if (headerCount == 1 && position == 0) {
            viewType = 0;
        } else if (footerCount == 1 && position == getItemCount() - 1) {
            viewType = 2;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    /**
     * Like addHeader, this sets the count rather than adding to it, so a second call only replaces
     * the footer view.
     */
    public void addFooter(View view) {
        footerView = view;
        footerCount = 1;
        footerAdded = true;
    }
}
