/*
 * View click listener that ignores the clicked view and calls MainActivity.goBack, the same
 * behaviour as MainButtonClickListener.
 */
package com.shop;

import android.view.View;

class MainViewClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
