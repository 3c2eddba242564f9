/*
 * Backs a ListView-style widget with a list of items of one type. getView gets or inflates a row
 * through ViewHolder.get, using the single layout resource given at construction. It then hands
 * the holder and the item at that position to the subclass's convert to fill the row. The list
 * reference is stored, not copied, so count and lookups reflect its contents at each call.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> items;
    private Context context;
    private int layoutResId;
    private LayoutInflater inflater;

    public BaseListAdapter(List<T> items, Context context, int layoutResId) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutResId = layoutResId;

    }

    /**
     * Holders are reused for other positions, so convert must set every view it changes on each
     * call.
     */
    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(this.context,convertView, parent,layoutResId,position);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

}
