/*
 * When the day wheel stops scrolling, re-highlights the current day so the large text size lands
 * on the final position after a fling; starting a scroll needs no work.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DayScrollListener implements com.daemon.pickaddress.wheel.widget.views.OnWheelScrollListener {

    final DatePickDialog dialog;

    DayScrollListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = (String) dialog.dayAdapter.getItemText(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.dayAdapter);
    }
}
