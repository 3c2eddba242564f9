/*
 * When the month wheel changes, records and highlights the padded month, then rebuilds the day
 * wheel for that month's length, starting at 01.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class MonthChangedListener implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener {

    final DatePickDialog dialog;

    MonthChangedListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.monthAdapter.getItemText(wheel.getCurrentItem());
        dialog.selectedMonth = currentText;
        dialog.highlightSelected(currentText, dialog.monthAdapter);

        // Called only to recompute daysInMonth from the dialog's year, e.g. "02" in 2024 gives 29.
        dialog.getMonthIndex(Integer.parseInt(currentText));
        dialog.fillDays(dialog.daysInMonth);
        // A fresh adapter is needed because the day list may have changed size.
        dialog.dayAdapter = new DateWheelAdapter(dialog, dialog.context, dialog.dayItems, 0,
                dialog.textSizeSelected, dialog.textSizeNormal);
        dialog.dayWheel.setVisibleItems(4);
        dialog.dayWheel.setViewAdapter(dialog.dayAdapter);
        dialog.dayWheel.setCurrentItem(0);
    }
}
