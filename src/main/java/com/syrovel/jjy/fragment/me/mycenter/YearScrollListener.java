package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class YearScrollListener implements com.daemon.pickaddress.wheel.widget.views.d {

    final DatePickDialog dialog;

    YearScrollListener(DatePickDialog popupWindow) {
        this.dialog = popupWindow;
    }

    @Override
    public void a(WheelView wheel) {
    }

    @Override
    public void b(WheelView wheel) {
        String currentText = (String) dialog.yearAdapter.b(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.yearAdapter);
    }
}
