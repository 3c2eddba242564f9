/*
 * Opens HomeSpeciatyActivity from FragmentMain1 on any tap of the view it is set on, with no
 * extras added.
 */
package com.milelio.fragment.main.main_good;

import android.content.Intent;
import android.view.View;

/**
 *  活动分区点击的监听
 */
class SpecialtyClickListener implements View.OnClickListener {

    final FragmentMain1 fragment;

    SpecialtyClickListener(FragmentMain1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), HomeSpeciatyActivity.class);
        fragment.startActivity(intent);

    }
}
