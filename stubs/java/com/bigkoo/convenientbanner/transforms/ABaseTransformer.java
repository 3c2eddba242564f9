// Stand-in for com.bigkoo.convenientbanner.transforms.ABaseTransformer (ConvenientBanner library): a page transformer
// that hands each page and its position on to onTransform.
package com.bigkoo.convenientbanner.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
