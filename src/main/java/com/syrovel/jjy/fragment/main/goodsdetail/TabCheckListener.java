/*
 * Switches the content of the goods detail screen when a tab in its NestRadioGroup is checked.
 * Each of the four tabs creates its fragment on first use and stores it on the activity, so later
 * checks reuse the same instance. Each fragment gets the shared fragmentArgs and is passed, with a
 * tag and the current fragment, to switchFragment. The comment tab needs a logged-in user; without
 * a userId it shows a toast and the current fragment stays in place.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.fragment.main.goodsdetail.basemsg.Goods_Base_Msg;
import com.syrovel.jjy.fragment.main.goodsdetail.comment.GoodAllCommentFragment;
import com.syrovel.jjy.fragment.main.goodsdetail.comment.GoodCommentFragment;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.NestRadioGroup;
import com.syrovel.jjy.view.OnTabCheckedListener;

class TabCheckListener implements OnTabCheckedListener {

    final GoodsDetailsActivity1 activity;

    TabCheckListener(GoodsDetailsActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
		Fragment to = null;
        String tag = null;
        switch (checkedId) {
            case R.id.comment_base_goodinfo_rdbtn:
                // Created only on the first check and cached on the activity, so switching back
                // reuses this instance.
                if (activity.baseFragment == null) {
                    activity.baseFragment = (new Goods_Base_Msg());
                    // All tab fragments receive the same fragmentArgs Bundle; GoodsDetailFragment
                    // reads its goods id from good_id or param1 in it.
                    activity.baseFragment.setArguments(activity.fragmentArgs);
                }
                to = activity.baseFragment;
                tag = "Base";
                break;

            case R.id.comment_detail_goodinfo_rdbtn:
                if (activity.detailFragment == null) {
                    activity.detailFragment = new GoodsDetailFragment();
                    activity.detailFragment.setArguments(activity.fragmentArgs);
                }
                to = activity.detailFragment;
                tag = "Detail";
                break;

            case R.id.comment_goodinfo_rdbtn:
                MyApplication.getInstance();
                // userId is read as a static field; a null or empty id counts as logged out.
                if (TextUtils.isEmpty(MyApplication.userId)) {
                    ToastUtils.show("登录之后才有熟人评价哦...");
                } else {
                    if (activity.commentFragment == null) {
                        activity.commentFragment = new GoodCommentFragment();
                        activity.commentFragment.setArguments(activity.fragmentArgs);
                    }
                    to = activity.commentFragment;
                    tag = "CommentF";
                }
                break;

            case R.id.comment_all_goodinfo_rdbtn:
                if (activity.allCommentFragment == null) {
                    activity.allCommentFragment = new GoodAllCommentFragment();
                    activity.allCommentFragment.setArguments(activity.fragmentArgs);
                }
                to = activity.allCommentFragment;
                tag = "Comment";
                break;
            // Any other id leaves to as null, so no switch happens.
            default:
                break;
        }

        // 未选中可切换的页面时不切换
        if (to != null) {
            // currentFragment is updated only after the switch, because switchFragment needs the
            // outgoing fragment.
            activity.switchFragment(activity.currentFragment, to, tag);
            activity.currentFragment = to;
        }
    }
}
