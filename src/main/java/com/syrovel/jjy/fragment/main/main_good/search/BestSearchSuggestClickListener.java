/*
 * Click handler that opens SuggestGoodsActivity from the search page of Fragment_Search_Best. The
 * login check comes first; the activity is then started from the fragment's host activity.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Intent;
import android.view.View;

import com.shop.MyApplication;
import com.syrovel.jjy.utils.ToastUtils;
import com.milelio.fragment.main.main_good.SuggestGoodsActivity;

class BestSearchSuggestClickListener implements View.OnClickListener {
    final Fragment_Search_Best fragment;

    BestSearchSuggestClickListener(Fragment_Search_Best best) {
        fragment = best;
    }

    @Override
    public void onClick(View view) {
        // Suggestions need a login. A guest gets a toast and SuggestGoodsActivity is never
        // started.
        if (!MyApplication.getInstance().loggedIn) {
            ToastUtils.show("登陆后才能提交建议哦");
            return;
        }
        // getActivity() is not checked here, so the fragment must still be attached when the tap
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), SuggestGoodsActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
