/*
 * Receives the year, month and day confirmed in DatePickDialog, as strings.
 */
package com.syrovel.jjy.fragment.me.mycenter;

public interface DateSelectListener {
    void onDateSelected(String year, String month, String day);
}
