/*
 * Supplies a list of strings to a WheelView for DatePickDialog, inflating item_dialog_picker rows
 * and showing each string in the tv_picker_item text view. The dialog builds new adapters when the
 * year or month changes.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;

import java.util.ArrayList;

class DateWheelAdapter extends com.daemon.pickaddress.wheel.widget.adapters.AbstractWheelTextAdapter {

    /**
     * 滚轮数据
     */
    ArrayList<String> items;
    final DatePickDialog dialog;

    /**
     * 构造器
     */
    protected DateWheelAdapter(DatePickDialog dialog, Context context, ArrayList items, int current,
                               int currentSize, int labelSize) {
        super(context, R.layout.item_dialog_picker, 0, current, currentSize, labelSize);
        this.dialog = dialog;
        this.items = items;
        setItemTextResource(R.id.tv_picker_item);
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Appending an empty string makes a null entry show as "null" rather than fail.
        return items.get(index) + "";
    }
}
