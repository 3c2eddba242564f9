/*
 * Lists the fragment's scenarios and reads fragment.scenarios on every call, so the count and rows
 * follow whatever that list holds when the widget asks. For a new row, getView inflates type_item
 * and stores a ScenarioHolder with the row's container, logo and name views in its tag; recycled
 * rows reuse that holder. Each call then loads the scenario_logo URL into the logo as given,
 * without any prefix, and sets the name.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

class ScenarioAdapter extends BaseAdapter {
    final Fragment_GoodAll1 fragment;
    /**
     * 上下文对象
     */
    private Context context;


    public ScenarioAdapter(Fragment_GoodAll1 fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fragment.scenarios.size();
    }

    /**
     * 返回position对应的item的显示数据
     */
    @Override
    public Object getItem(int position) {
        return fragment.scenarios.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * 调用时机:1. 数据集发生变化 2. 有item显示的时候 position:Item的位置 convertView:缓存的Item对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ScenarioHolder holder;//控件实例以标签的形式放在View中
        if (convertView == null) {// 没有可复用的view时新建
            //创建一个view
            convertView = View.inflate(context, R.layout.type_item, null);
            holder = new ScenarioHolder(fragment);
            holder.container = ViewFinder.findViewCached(convertView, R.id.container);
            holder.logo = ViewFinder.findViewCached(convertView, R.id.logo);
            holder.name = ViewFinder.findViewCached(convertView, R.id.name);

            convertView.setTag(holder);
        } else {
            holder = (ScenarioHolder) convertView.getTag();
        }
        LogUtils.d("type img"+fragment.scenarios.get(position).scenario_logo+" name "+fragment.scenarios.get(position).scenario_name);

        // Uses plainOptions from ImageLoaderUtils, not the defaultOptions used for goods images.
        ImageLoader.getInstance().displayImage(fragment.scenarios.get(position).scenario_logo,holder.logo, ImageLoaderUtils.plainOptions);
        holder.name.setText(fragment.scenarios.get(position).scenario_name);

        return convertView;
    }
}
