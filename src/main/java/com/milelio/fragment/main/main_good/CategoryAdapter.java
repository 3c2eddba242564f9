/*
 * Shows a list of categories in a RecyclerView, one item per entry in the given list.
 * onCreateViewHolder hands off to createItemHolder, which inflates the type_item1 layout and wraps
 * it in an ItemViewHolder together with the item width and the current click callback.
 * onBindViewHolder hands off to bindCategory, which loads the category image and sets its name.
 * Set the callback before any holders are created, because each holder receives it only when it is
 * built.
 */
package com.milelio.fragment.main.main_good;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.entity.Main_Type;
import com.syrovel.jjy.utils.GlideLoader;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    private List<Main_Type.CategoriesEntity> categories;
    private Context context;
    private ItemClickCallback clickCallback;
    private int itemWidth;

    public CategoryAdapter(List<Main_Type.CategoriesEntity> categories, Context context, int itemWidth) {
        this.categories = categories;
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply layout attributes on the
        // layout's root.
        View view = View.inflate(parent.getContext(), R.layout.type_item1, null);
        return new ItemViewHolder(view, itemWidth, clickCallback);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategory((ItemViewHolder) holder, position);
    }

    public void setItemClickCallback(final ItemClickCallback itemClickCallback) {
        this.clickCallback = itemClickCallback;
    }


    public void bindCategory(ItemViewHolder holder, int position) {
        // The image URL is the fixed site prefix followed by the category's cat_img path.
        GlideLoader.getInstance().load(context, "http://www.mall.example/"+categories.get(position).getCat_img(), holder.thumbnail);
        LogUtils.d("url " + position + "--- http://www.mall.example/" + categories.get(position).getCat_img());

        holder.title.setText(categories.get(position).getCat_name());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

}
