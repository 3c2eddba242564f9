package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class MonthScrollListener implements com.daemon.pickaddress.wheel.widget.views.d {

    final DatePickDialog dialog;

    MonthScrollListener(DatePickDialog popupWindow) {
        this.dialog = popupWindow;
    }

    @Override
    public void a(WheelView wheel) {
    }

    @Override
    public void b(WheelView wheel) {
        String currentText = (String)dialog.monthAdapter.b(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.monthAdapter);
    }
}
