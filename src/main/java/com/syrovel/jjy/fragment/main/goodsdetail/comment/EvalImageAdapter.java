/*
 * RecyclerView adapter that shows a list of image URLs, one eval_img_layout cell each. Universal
 * Image Loader fetches each picture into the cell's ImageView using ImageLoaderUtils.photoOptions.
 * onCreateViewHolder and onBindViewHolder delegate to typed helpers, so every holder it is given
 * is an EvalImageViewHolder.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EvalImageAdapter extends Adapter {
    private LayoutInflater inflater;
    private List<String> images;

    public EvalImageAdapter(Context context, List<String> images) {
        inflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // The count follows the list reference passed to the constructor.
        return images.size();
    }

    public EvalImageViewHolder createImageHolder(ViewGroup parent, int viewType) {
        return new EvalImageViewHolder(inflater.inflate(R.layout.eval_img_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates EvalImageViewHolder instances.
        bindImage((EvalImageViewHolder) holder, position);
    }

    public void bindImage(EvalImageViewHolder viewHolder, int position) {
        // position indexes straight into images, so it must be below getItemCount.
        ImageLoader.getInstance().displayImage(images.get(position), viewHolder.image, ImageLoaderUtils.photoOptions);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }
}
