/*
 * Forwards every click on the view it is attached to into the activity's loadData, so each click
 * starts a new request.
 */
package com.syrovel.jjy.reativepro;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{

    final ReativeActivity activity;

    ButtonClickListener(ReativeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.loadData();
    }
}
