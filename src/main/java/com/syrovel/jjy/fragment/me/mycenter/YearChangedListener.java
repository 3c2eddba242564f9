/*
 * When the year wheel changes, records and highlights the year, stores it as a number, and
 * rebuilds the month wheel.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import com.daemon.pickaddress.wheel.widget.views.WheelView;

class YearChangedListener implements com.daemon.pickaddress.wheel.widget.views.OnWheelChangedListener {

    final DatePickDialog dialog;

    YearChangedListener(DatePickDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = (String) dialog.yearAdapter.getItemText(wheel.getCurrentItem());
        dialog.selectedYear = currentText;
        dialog.highlightSelected(currentText, dialog.yearAdapter);

        // dialog.year must be set here, because getMonthIndex later uses it to count February's
        // days.
        dialog.year = Integer.parseInt(currentText);
        // Called only to set maxMonth for the new year.
        dialog.getYearIndex(dialog.year);
        dialog.fillMonths();
        dialog.monthAdapter = new DateWheelAdapter(dialog, dialog.context, dialog.monthItems, 0,
                dialog.textSizeSelected, dialog.textSizeNormal);
        dialog.monthWheel.setVisibleItems(4);
        dialog.monthWheel.setViewAdapter(dialog.monthAdapter);
        dialog.monthWheel.setCurrentItem(4);
    }
}
