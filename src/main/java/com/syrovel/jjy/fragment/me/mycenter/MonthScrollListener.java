/*
 * When the month wheel stops scrolling, re-highlights the current month so the large text size
 * lands on the final position after a fling; starting a scroll needs no work.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class MonthScrollListener implements com.daemon.pickaddress.wheel.widget.views.OnWheelScrollListener {

    final DatePickDialog dialog;

    MonthScrollListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String)dialog.monthAdapter.getItemText(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.monthAdapter);
    }
}
