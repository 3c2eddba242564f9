/*
 * RecyclerView adapter that shows local image files, one item per path. Each path is wrapped as a
 * file URI and loaded into the holder's image view. The click and long-click listeners are read
 * only when a holder is created, so they must be set before the RecyclerView starts making
 * holders.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class ImageAdapter extends Adapter {

    LayoutInflater inflater;
    private int maxImages = 5;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    /**
     * Handed to every ImageItemViewHolder when it is created.
     */
    private final int imageSize;

    /**
     * Held by reference; if outside code adds or removes paths, it must notify the adapter before
     * the list on screen will change.
     */
    private final List<String> paths;

    public ImageAdapter(Context context, List<String> paths, int imageSize) {
        inflater = LayoutInflater.from(context);
        this.paths = paths;
        this.imageSize = imageSize;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public ImageItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageItemViewHolder(v, itemClickListener, itemLongClickListener, imageSize);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every holder comes from createHolder, so each holder bound here is an
        // ImageItemViewHolder.
        bindHolder((ImageItemViewHolder) holder, position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void bindHolder(ImageItemViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(paths.get(position)), holder.image, ImageLoaderUtils.defaultOptions);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
