/*
 * Runs when the day wheel moves: it enlarges the text of the current day and stores it as the
 * dialog's selectedDay, which a confirm click later hands to the listener.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class DayChangedListener implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener{

    final DatePickDialog dialog;

    DayChangedListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.dayAdapter.getItemText(wheel.getCurrentItem());
        dialog.highlightSelected(currentText, dialog.dayAdapter);
        dialog.selectedDay = currentText;
    }
}
