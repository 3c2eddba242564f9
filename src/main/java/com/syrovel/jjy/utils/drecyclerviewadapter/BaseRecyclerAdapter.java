/*
 * Generic RecyclerView adapter over a List. Subclasses build holders in createHolder. Each bind
 * stores the position in the holder and passes it the list item through bindData. BaseViewHolder
 * reads the click listener set here and calls it with that stored position. The list is kept by
 * reference, so callers change it and then notify the adapter themselves.
 */
package com.syrovel.jjy.utils.drecyclerviewadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表 adapter 基类: 子类只需创建 ViewHolder, 绑定时调用 holder.bindData(数据).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> data;
    protected Context context;
    /**
     * Package-private so that BaseViewHolder, in the same package, can read it on click; while it
     * is null, clicks are ignored.
     */
    OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public abstract BaseViewHolder createHolder(ViewGroup parent, int viewType, BaseRecyclerAdapter adapter);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set before bindData so that the holder's click handler reports the position of the item
        // it is showing now.
        holder.dataPosition = position;
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
