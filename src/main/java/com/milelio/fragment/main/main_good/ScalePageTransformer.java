/*
 * Page transformer that fades and shrinks pages as they move off screen, with different scaling
 * and pivots for pages on the left and on the right.
 */
package com.milelio.fragment.main.main_good;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ScalePageTransformer extends com.bigkoo.convenientbanner.transforms.ABaseTransformer {

    /**
     * Smallest scale for pages on the right; pages on the left can shrink down to 0.5.
     */
    private float minScale = 0.8f;

    @Override
    protected void onTransform(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1) {
            ViewHelper.setAlpha(view, 0);
        } else if (position <= 0) {
            ViewHelper.setAlpha(view, 1 + position);
            ViewHelper.setTranslationX(view, 0f);
            // Left side: position -0.5 gives alpha 0.5 and scale 0.5 * 0.5 + 0.5 = 0.75, pivoted
            // at the bottom centre.
            float scale = (1 - Math.abs(position)) * 0.5f + 0.5f;
            ViewHelper.setScaleX(view, scale);
            ViewHelper.setScaleY(view, scale);
            ViewHelper.setPivotX(view, pageWidth / 2);
            ViewHelper.setPivotY(view, pageHeight);
        } else if (position <= 1) {
            ViewHelper.setAlpha(view, 1 - position);
            // Right side: position 0.5 gives alpha 0.5 and scale 0.8 + 0.2 * 0.5 = 0.9, pivoted at
            // the centre.
            float scale = minScale + (1 - minScale) * (1 - position);
            ViewHelper.setScaleX(view, scale);
            ViewHelper.setScaleY(view, scale);
            ViewHelper.setPivotX(view, pageWidth / 2);
            ViewHelper.setPivotY(view, pageHeight / 2);
        } else {
            ViewHelper.setAlpha(view, 0);
        }
    }
}
