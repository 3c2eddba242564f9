/*
 * On a tap in the comment image grid, rebuilds activity.selectedImages from imagePaths, wrapping
 * each path as a file-scheme URI for Universal Image Loader. It then opens the preview at the
 * tapped position.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

class GoodsCommentImageClickListener implements ItemClickListener {
    private final GoodsCommentActivity activity;

    GoodsCommentImageClickListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clearing first stops entries from an earlier tap from piling up in the preview list.
        activity.selectedImages.clear();
        for (int i = 0; i < activity.imagePaths.size(); i++) {
            activity.selectedImages.add(ImageDownloader.Scheme.FILE.wrap(activity.imagePaths.get(i)));
        }
        activity.openImagePreview(position, activity.selectedImages);
    }
}
