/*
 * Region picker dialog built on AddressPickerDialog. It makes sure city data is loaded before the
 * parent constructor runs, and it registers itself as the address callback. It turns the chosen
 * province, city and district into an AddressPickedEvent posted on the default EventBus.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.syrovel.jjy.entity.AddressBean;
import com.syrovel.jjy.eventbus.obj.AddressPickedEvent;
import com.syrovel.jjy.fragment.me.mycenter.AddressCallback;
import com.syrovel.jjy.fragment.me.mycenter.AddressPickerDialog;
import com.syrovel.jjy.utils.CityData;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 商品详情页选择配送地区: 用 AddressPickerDialog 的省市区滚轮, 确定后发出 AddressPickedEvent
 * (regionNames 为省, 市, 区名称; detailAddress 为空, 没有更细的地址).
 */
public class CityPickerDialog extends AddressPickerDialog implements AddressCallback {

    public CityPickerDialog(Context context) {
        // AddressPickerDialog 的构造方法读取 CityData, 先保证已加载
        super(loadCityData(context));
        // Selections come back to onAddressSelected below.
        setAddressCallback(this);
    }

    /**
     * Returns the context so that the load can run inside the super call's argument, since Java
     * requires that call to come first.
     */
    private static Context loadCityData(Context context) {
        CityData.loadCityData(context);
        return context;
    }

    /** 对话框从屏幕顶部向下 offset 像素处开始, 铺到屏幕底部 */
    public void show(int offset) {
        show();
        getWindow().setGravity(Gravity.BOTTOM);
        // Set after show so that the window exists. Example: a 1920 px screen with offset 300
        // gives a window 1620 px tall, anchored at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDisplayMetrics().heightPixels - offset);
    }

    @Override
    public void onAddressSelected(AddressBean addressBean) {
        AddressPickedEvent holder = new AddressPickedEvent();
        holder.regionNames = new ArrayList<String>();
        holder.regionNames.add(addressBean.province_name);
        holder.regionNames.add(addressBean.city_name);
        holder.regionNames.add(addressBean.district_name);
        holder.detailAddress = "";
        EventBus.getDefault().post(holder);
    }
}
