/*
 * Shows a dialog with year, month and day wheels and hands the confirmed choice to a
 * DateSelectListener. setDate, or setToToday from onCreate if setDate was never called, fixes the
 * starting date, maxMonth and daysInMonth. onCreate then fills the item lists, builds one
 * DateWheelAdapter per wheel and attaches the listener classes. Those listeners write back into
 * this dialog's package-private fields (selected text, year, daysInMonth, adapters, item lists)
 * and rebuild the month or day wheel, so setDate must run before the first show for a preset date
 * to apply.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daemon.pickaddress.wheel.widget.views.WheelView;
import com.shop.R;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePickDialog extends Dialog implements View.OnClickListener {

    private View outsideView;
    private View pickerPanel;
    private TextView confirmButton;
    private TextView cancelButton;
    private WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    private DateSelectListener listener;

    /**
     * Text of the current choice on each wheel, with month and day zero-padded; a confirm click
     * passes these to the listener.
     */
    String selectedYear;
    String selectedMonth;
    String selectedDay;
    DateWheelAdapter yearAdapter;
    DateWheelAdapter monthAdapter;
    DateWheelAdapter dayAdapter;
    /**
     * Length of the month from the last updateDaysInMonth call; fillDays uses it to size the day
     * list.
     */
    int daysInMonth;

    /**
     * Highest month offered for the chosen year: the current month for the current year, else 12;
     * set by setDate and getYearIndex.
     */
    private int maxMonth;
    private ArrayList<String> yearItems = new ArrayList<String>();
    ArrayList<String> monthItems = new ArrayList<String>();
    ArrayList<String> dayItems = new ArrayList<String>();

    int year = getCurrentYear();
    private int month = 1;
    private int day = 1;

    int textSizeSelected = 18;
    int textSizeNormal = 15;
    private boolean hasInitialDate = false;

    Context context;

    public DatePickDialog(Context context) {
        super(context, R.style.DateTimePickDialog);
        this.context = context;
    }

    /**
     * Lists years newest first, from the current year down to 1901, so index 0 is this year.
     */
    public void fillYears() {
        for(int i = getCurrentYear(); i > 1900; i--) {
            yearItems.add(i + "");
        }
    }

    /**
     * Builds two-digit day labels from 01 to daysInMonth, clearing the old list first so a shorter
     * month drops its trailing days.
     */
    public void fillDays(int daysInMonth) {
        dayItems.clear();
        for (int i = 1; i <= daysInMonth; i++) {
            if (i <= 9) {
                dayItems.add("0" + i);
            } else {
                dayItems.add(i+"");
            }
        }
    }

    /**
     * 根据年份是平年还是闰年，计算当前月份有多少天
     */
    public void updateDaysInMonth(int year, int month) {
        boolean isLeapYear = false;
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            isLeapYear = true;
        }

        for (int i = 1; i <= 12; i++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    daysInMonth = 31;
                    break;
                case 2:
                    if (isLeapYear) {
                        daysInMonth = 29;
                    } else {
                        daysInMonth = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    daysInMonth = 30;
                    break;
            }
        }
    }

    /**
     * Keeps the date both as text for the listener and as numbers for positioning the wheels, e.g.
     * (2023, 3, 7) gives "2023", "03", "07".
     */
    public void setDate(int year, int month, int day) {
        selectedYear = year + "";
        selectedMonth = (month <= 9 ? "0" : "") + month;
        selectedDay = (day <= 9 ? "0" : "") + day;

        hasInitialDate = true;
        this.year = year;
        this.month = month;
        this.day = day;

        if (year == getCurrentYear()) {
            maxMonth = getCurrentMonth();
        } else {
            maxMonth = 12;
        }
        updateDaysInMonth(year, month);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Walks the views the adapter has created and enlarges the one whose text equals the chosen
     * label, returning all others to normal size.
     */
    public void highlightSelected(String text , DateWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            String curText = textView.getText().toString();
            if (text.equals(curText)) {
                textView.setTextSize(textSizeSelected);
            } else {
                textView.setTextSize(textSizeNormal);
            }
        }
    }

    /**
     * 返回年份在滚轮中的位置，同时更新可选的月份上限
     */
    public int getYearIndex(int year) {
        int index = 0;
        // Sets maxMonth as a side effect, which is why listeners call this even when they ignore
        // the index.
        if (year != getCurrentYear()) {
            maxMonth = 12;
        } else {
            maxMonth = getCurrentMonth();
        }

        int curYear = getCurrentYear();
        // Counts steps down from the current year, matching the newest-first order of fillYears;
        // the current year minus 3 gives index 3, and a year at or below 1950 gives the current
        // year minus 1950.
        while (curYear > 1950) {
            if (curYear == year) {
                return index;
            }
            curYear--;
            index++;
        }
        return index;
    }

    public void fillMonths() {
        monthItems.clear();
        for(int i = 1; i <= 12; i++) {
            if(i <= 9) {
                monthItems.add("0" + i);
            } else {
                monthItems.add(i + "");
            }
        }
    }

    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Updates daysInMonth for the stored year and this month, then returns month minus 1 when
     * month is below maxMonth, otherwise maxMonth minus 1, e.g. month 5 with maxMonth 12 gives 4.
     */
    public int getMonthIndex(int month) {
        int index = 0;
        updateDaysInMonth(year, month);
        for (int i = 1; i < maxMonth; i++) {
            if (month == i) {
                return index;
            }
            index++;
        }
        return index;
    }

    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, so 1 is added to get 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setToToday() {
        setDate(getCurrentYear(), getCurrentMonth(), getCurrentDay());
    }

    @Override
    public void onClick(View v) {
        // A confirm click reports the selection, then the dialog closes.
        if (v == confirmButton) {
            if(listener !=null){
                listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
            }
        }else if(v != confirmButton){
            // 点击选择面板本身不关闭对话框
            if(v == pickerPanel){
                return;
            }
            dismiss();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_container);

        yearWheel = (WheelView) findViewById(R.id.wheel_picker_date_picker_year);
        monthWheel = (WheelView) findViewById(R.id.wheel_picker_date_picker_month);
        dayWheel = (WheelView) findViewById(R.id.wheel_picker_date_picker_day);
        outsideView = findViewById(R.id.container_date_picker);
        pickerPanel = findViewById(R.id.picker_panel);
        confirmButton = (TextView) findViewById(R.id.button_date_picker_confirm_date);
        cancelButton = (TextView) findViewById(R.id.button_date_picker_cancel_date);

        outsideView.setOnClickListener(this);
        pickerPanel.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Without a preset date today is used, so daysInMonth and maxMonth are set before the
        // wheels are built.
        if (!hasInitialDate) {
            setToToday();
        }

        // The year wheel comes first because getYearIndex sets maxMonth, which getMonthIndex then
        // reads.
        fillYears();
        yearAdapter = new DateWheelAdapter(this, context, yearItems, getYearIndex(year),
                textSizeSelected, textSizeNormal);
        yearWheel.setVisibleItems(4);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(getYearIndex(year));

        fillMonths();
        monthAdapter = new DateWheelAdapter(this, context, monthItems, getMonthIndex(month),
                textSizeSelected, textSizeNormal);
        monthWheel.setVisibleItems(4);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(getMonthIndex(month));

        // daysInMonth here was set by getMonthIndex above, for the starting year and month.
        fillDays(daysInMonth);
        // Day labels start at 01, so day d sits at index d - 1.
        dayAdapter = new DateWheelAdapter(this, context, dayItems, day - 1,
                textSizeSelected, textSizeNormal);
        dayWheel.setVisibleItems(4);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(day - 1);

        yearWheel.addChangingListener(new YearChangedListener(this));
        yearWheel.addScrollingListener(new YearScrollListener(this));
        monthWheel.addChangingListener(new MonthChangedListener(this));
        monthWheel.addScrollingListener(new MonthScrollListener(this));
        dayWheel.addChangingListener(new DayChangedListener(this));
        dayWheel.addScrollingListener(new DayScrollListener(this));
    }
}
