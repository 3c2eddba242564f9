/*
 * Row holder for BaseListAdapter. It inflates the layout once and stores itself in the row view's
 * tag, so a recycled row returns the same holder with its new position. findView caches child
 * lookups by id in a SparseArray, so each found id is searched in the view tree only once per row.
 */
package com.syrovel.jjy.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;

public class ViewHolder{
    private SparseArray<View> views;
    private View itemView;
    private int position;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        // attachToRoot is false so the parent only supplies layout params; the list view adds the
        // row itself.
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if(convertView == null) {
            LogUtils.d("调动新的" + position);
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Assumes every convertView was created here with the same layout; layoutId is ignored on
        // reuse.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        holder.position = position;
        return holder;
    }

    public View getItemView(){
        return this.itemView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if(view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T)view;
    }
}
