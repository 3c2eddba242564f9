package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DayChangedListener implements com.daemon.pickaddress.wheel.widget.views.b{

    final DatePickDialog dialog;

    DayChangedListener(DatePickDialog popupWindow) {
        this.dialog = popupWindow;
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.dayAdapter.b(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.dayAdapter);
        dialog.selectedDay = currentText;
    }
}
