/*
 * Maps a pick in the nested radio group to the activity's commentRank string: top gives "3",
 * center "2" and bottom "1". Each case also checks the same id on activity.ratingGroup.
 */
package com.syrovel.jjy.fragment.me.order;

import com.shop.R;
import com.syrovel.jjy.view.NestRadioGroup;
import com.syrovel.jjy.view.OnTabCheckedListener;

class CommentScoreChangeListener implements OnTabCheckedListener {
    private final GoodsCommentActivity activity;

    CommentScoreChangeListener(GoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Any other id matches no case, so both ratingGroup's check and commentRank stay as they
        // were.
        switch (checkedId) {
            case R.id.rb_radio_top:
                activity.ratingGroup.check(checkedId);
                activity.commentRank = "3";
                break;

            case R.id.rb_radio_center:
                activity.ratingGroup.check(checkedId);
                activity.commentRank = "2";
                break;

            case R.id.rb_radio_bottom:
                activity.ratingGroup.check(checkedId);
                activity.commentRank = "1";
                break;
        }
    }
}
