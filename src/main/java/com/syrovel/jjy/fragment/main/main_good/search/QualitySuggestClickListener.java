package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Intent;
import android.view.View;

import com.shop.MyApplication;
import com.milelio.fragment.main.main_good.SuggestGoodsActivity;
import com.syrovel.jjy.utils.ToastUtils;

/**
 * Opens the goods suggestion screen from the quality tab's classification footer, but only for a
 * logged-in user.
 */
class QualitySuggestClickListener implements View.OnClickListener {
    final Fragment_Search_Quality fragment;

    QualitySuggestClickListener(Fragment_Search_Quality fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Checked at click time; without a login the user gets a toast asking to log in and
        // nothing else happens.
        if (!MyApplication.getInstance().loggedIn) {
            ToastUtils.show("登陆后才能提交建议哦");
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SuggestGoodsActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
