/*
 * Builds one month of the date picker. After inflation it moves the title above the grid and
 * styles it, and init then fills the grid's rows from a first-of-month calendar. init writes the
 * title, an optional row of weekday names, and one row per calendar week. Cells inside the month
 * are bound through the picker, the others are emptied, and rows left over are hidden. init relies
 * on the title and grid that onFinishInflate looks up, so it must run after inflation.
 */
package com.garrotec.app.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrotec.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * One month of the picker (layout month): its title over a CalendarGridView holding the weekday
 * names and a row of seven day cells for each week that has days of the month.
 */
public class MonthView extends LinearLayout {
    private TextView title;
    private CalendarGridView grid;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = findViewById(R.id.title);
        grid = findViewById(R.id.calendar_grid);
        // The title heads the month.
        if (indexOfChild(title) > indexOfChild(grid)) {
            removeView(title);
            addView(title, 0);
        }
        LayoutParams params = (LayoutParams) title.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Converts 8 dp to pixels and rounds the result; at density 2.0 this gives 16 px.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        title.setPadding(0, pad, 0, pad);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /** Shows the month starting at firstOfMonth (a day-start calendar in the picker's zone). */
    void init(Calendar firstOfMonth, CalendarPickerView picker) {
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy", picker.getLocale());
        titleFormat.setTimeZone(firstOfMonth.getTimeZone());
        title.setText(titleFormat.format(firstOfMonth.getTime()));
        title.setTextColor(picker.getTitleTextColor());

        int firstDayOfWeek = picker.getFirstDayOfWeek();
        int rowIndex = 0;
        if (picker.isDisplayHeader()) {
            SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", picker.getLocale());
            weekdayFormat.setTimeZone(firstOfMonth.getTimeZone());
            Calendar day = (Calendar) firstOfMonth.clone();
            CalendarRowView header = grid.getRow(rowIndex++);
            for (int c = 0; c < CalendarGridView.DAYS_IN_WEEK; c++) {
                // Maps column c to a Calendar weekday from 1 (Sunday) to 7. With firstDayOfWeek 2
                // (Monday), column 0 gives 2 and column 6 gives (1 + 6) % 7 + 1 = 1, which is
                // Sunday.
                day.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + c) % 7 + 1);
                TextView cell = (TextView) header.getChildAt(c);
                cell.setText(weekdayFormat.format(day.getTime()));
                cell.setTextColor(picker.getHeaderTextColor());
                cell.setOnClickListener(null);
                cell.setClickable(false);
            }
        }

        int month = firstOfMonth.get(Calendar.MONTH);
        // Counts the leading days taken from the previous month. If the 1st is a Wednesday (4) and
        // weeks start on Monday (2), the offset is 2, so the first row starts on the Monday two
        // days earlier.
        int offset = (firstOfMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        Calendar day = (Calendar) firstOfMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, -offset);
        // Rounds the number of weeks up: an offset of 2 plus 31 days gives (2 + 31 + 6) / 7 = 5
        // rows.
        int weeks = (offset + firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        for (int w = 0; w < weeks; w++) {
            CalendarRowView row = grid.getRow(rowIndex++);
            for (int c = 0; c < CalendarGridView.DAYS_IN_WEEK; c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (day.get(Calendar.MONTH) == month) {
                    // Each bound cell gets its own clone because day keeps advancing after this
                    // call.
                    picker.bindCell(cell, (Calendar) day.clone());
                } else {
                    picker.bindEmptyCell(cell);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // Hides every row after the last one filled, so rows beyond this month's weeks are not
        // shown.
        grid.hideRowsFrom(rowIndex);
    }
}
