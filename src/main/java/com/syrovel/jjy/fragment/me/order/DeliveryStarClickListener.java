/*
 * Click handler shared by the five stars of GoodsCommentActivity's third rating row. setStarRating
 * stores that row in starScores[2], which is submitted as "delivery". The star clicked is
 * identified by its view id.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

import com.shop.R;

/**
 * Star views star1 to star5 of the third rating row map to zero-based indexes 0 to 4. E.g. star3
 * calls setStarRating(3, 2).
 */
class DeliveryStarClickListener implements View.OnClickListener {
    private final GoodsCommentActivity activity;

    DeliveryStarClickListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same star ids are used in every row, so the row number comes from which listener was
        // attached and not from the id. Any other id does nothing.
        switch (v.getId()) {
            case R.id.star1:
                activity.setStarRating(3, 0);
                break;
            case R.id.star2:
                activity.setStarRating(3, 1);
                break;
            case R.id.star3:
                activity.setStarRating(3, 2);
                break;
            case R.id.star4:
                activity.setStarRating(3, 3);
                break;
            case R.id.star5:
                activity.setStarRating(3, 4);
                break;
        }
    }
}
