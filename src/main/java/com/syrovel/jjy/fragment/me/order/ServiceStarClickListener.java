/*
 * Turns a tap on one of five star views into activity.setStarRating(2, n), with n running from 0
 * for star1 to 4 for star5. The first argument is always 2 in this listener.
 */
package com.syrovel.jjy.fragment.me.order;

import android.view.View;

import com.shop.R;

class ServiceStarClickListener implements View.OnClickListener {
    private final GoodsCommentActivity activity;

    ServiceStarClickListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the five stars match no case and are ignored.
        switch (v.getId()) {
            case R.id.star1:
                activity.setStarRating(2, 0);
                break;
            case R.id.star2:
                activity.setStarRating(2, 1);
                break;
            case R.id.star3:
                activity.setStarRating(2, 2);
                break;
            case R.id.star4:
                activity.setStarRating(2, 3);
                break;
            case R.id.star5:
                activity.setStarRating(2, 4);
                break;
        }
    }
}
