/*
 * Tap handler for a refund thumbnail: rebuilds ReFundActivity's static imageUrls from imagePaths,
 * wrapping each local path in Universal Image Loader's file scheme. It then opens the host's image
 * pager at the tapped position.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

class PreviewImageClickListener implements ItemClickListener {
    final ReFundActivity host;

    PreviewImageClickListener(ReFundActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Clearing first keeps imageUrls index-aligned with imagePaths, so the tapped position
        // selects the same image in the pager.
        ReFundActivity.imageUrls.clear();
        int size = ReFundActivity.imagePaths.size();
        for (int i = 0; i < size; i++) {
            String url = ImageDownloader.Scheme.FILE.wrap(ReFundActivity.imagePaths.get(i));
            ReFundActivity.imageUrls.add(url);
        }
        host.openImagePager(postion, ReFundActivity.imageUrls);
    }
}
