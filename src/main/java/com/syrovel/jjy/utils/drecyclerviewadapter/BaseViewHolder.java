/*
 * Holder that inflates a row layout, gives typed view lookup, and passes row clicks to the owning
 * adapter's listener with the position stored at the last bind.
 */
package com.syrovel.jjy.utils.drecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 加载 itemLayoutId 的 ViewHolder; 点击条目时把数据位置交给 adapter 的 OnItemClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final BaseRecyclerAdapter adapter;
    int dataPosition;

    public BaseViewHolder(ViewGroup parent, int itemLayoutId, BaseRecyclerAdapter adapter) {
        // Inflated against parent to get layout params but not attached, because RecyclerView
        // attaches rows itself.
        super(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
        this.adapter = adapter;
        itemView.setOnClickListener(this);
    }

    public <T extends View> T findView(int id) {
        // Unchecked cast: T comes from the assignment target, so a wrong type fails with
        // ClassCastException at the caller.
        return (T) itemView.findViewById(id);
    }

    /** 子类重写来填充数据 */
    public void bindData(Object data) {
    }

    @Override
    public void onClick(View v) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(dataPosition);
        }
    }
}
