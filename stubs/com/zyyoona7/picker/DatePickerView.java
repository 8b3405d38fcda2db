// Stand-in for WheelPicker's DatePickerView (com.zyyoona7.picker, not served by any registry):
// year, month and day columns of plain number pickers, each with its unit label under it; the
// selection stays within the year range and the min/max dates.
package com.zyyoona7.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends LinearLayout {
    /** Told the selected date whenever a column changes; month is 1-based. */
    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerView view, int year, int month, int day, Date date);
    }

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private final TextView mYearTv;
    private final TextView mMonthTv;
    private final TextView mDayTv;
    private final LinearLayout mDayColumn;
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private OnDateSelectedListener mListener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        mYearPicker = new NumberPicker(context);
        mMonthPicker = new NumberPicker(context);
        mDayPicker = new NumberPicker(context);
        mYearTv = new TextView(context);
        mMonthTv = new TextView(context);
        mDayTv = new TextView(context);
        addColumn(mYearPicker, mYearTv);
        addColumn(mMonthPicker, mMonthTv);
        mDayColumn = addColumn(mDayPicker, mDayTv);
        mYearPicker.setMinValue(now.get(Calendar.YEAR) - 100);
        mYearPicker.setMaxValue(now.get(Calendar.YEAR) + 100);
        mYearPicker.setValue(now.get(Calendar.YEAR));
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setValue(now.get(Calendar.MONTH) + 1);
        mDayPicker.setMinValue(1);
        mDayPicker.setValue(now.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            updateRanges();
            notifySelected();
        };
        mYearPicker.setOnValueChangedListener(changed);
        mMonthPicker.setOnValueChangedListener(changed);
        mDayPicker.setOnValueChangedListener(changed);
    }

    private LinearLayout addColumn(NumberPicker picker, TextView label) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setGravity(Gravity.CENTER);
        column.addView(picker);
        column.addView(label);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    public TextView getYearTv() {
        return mYearTv;
    }

    public TextView getMonthTv() {
        return mMonthTv;
    }

    /** Sets the labels' text size, in sp when isSp, else in px. */
    public void setTextSize(float textSize, boolean isSp) {
        int unit = isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
        mYearTv.setTextSize(unit, textSize);
        mMonthTv.setTextSize(unit, textSize);
        mDayTv.setTextSize(unit, textSize);
    }

    public void setYearRange(int start, int end) {
        mYearPicker.setMinValue(start);
        mYearPicker.setMaxValue(end);
        updateRanges();
    }

    public void setMinDate(Date date) {
        mMinDate = toCalendar(date);
        updateRanges();
    }

    public void setMaxDate(Date date) {
        mMaxDate = toCalendar(date);
        updateRanges();
    }

    public void setSelectedYear(int year, boolean smoothScroll) {
        // The smoothScroll flag is ignored and the column jumps straight to the year, while the
        // library scrolls its wheel there when the flag is true.
        mYearPicker.setValue(year);
        updateRanges();
    }

    public void setSelectedMonth(int month, boolean smoothScroll) {
        // The smoothScroll flag is ignored here too, unlike in the library.
        mMonthPicker.setValue(month);
        updateRanges();
    }

    public void hideDayItem() {
        mDayColumn.setVisibility(View.GONE);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /** Narrows the month and day columns to what the min/max dates allow in the selected year/month. */
    private void updateRanges() {
        int year = mYearPicker.getValue();
        int minMonth = 1, maxMonth = 12;
        if (mMinDate != null && year == mMinDate.get(Calendar.YEAR)) minMonth = mMinDate.get(Calendar.MONTH) + 1;
        if (mMaxDate != null && year == mMaxDate.get(Calendar.YEAR)) maxMonth = mMaxDate.get(Calendar.MONTH) + 1;
        if (minMonth > maxMonth) minMonth = maxMonth;
        mMonthPicker.setMinValue(minMonth);
        mMonthPicker.setMaxValue(maxMonth);
        int month = mMonthPicker.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = 1, maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mMinDate != null && year == mMinDate.get(Calendar.YEAR) && month == mMinDate.get(Calendar.MONTH) + 1) {
            minDay = mMinDate.get(Calendar.DAY_OF_MONTH);
        }
        if (mMaxDate != null && year == mMaxDate.get(Calendar.YEAR) && month == mMaxDate.get(Calendar.MONTH) + 1) {
            maxDay = mMaxDate.get(Calendar.DAY_OF_MONTH);
        }
        if (minDay > maxDay) minDay = maxDay;
        mDayPicker.setMinValue(minDay);
        mDayPicker.setMaxValue(maxDay);
    }

    private void notifySelected() {
        if (mListener == null) return;
        int year = mYearPicker.getValue();
        int month = mMonthPicker.getValue();
        int day = mDayPicker.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        mListener.onDateSelected(this, year, month, day, c.getTime());
    }
}
