package com.garrotec.app.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotec.app.R;

/**
 * The rows of one month, stacked: the weekday names, then one CalendarRowView (layout week) of
 * seven day cells per week. Rows not needed for the month are hidden.
 */
public class CalendarGridView extends ViewGroup {
    static final int DAYS_IN_WEEK = 7;

    public CalendarGridView(Context context) {
        super(context);
    }

    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The row at index, created with seven cells when the grid has fewer rows; shown. */
    CalendarRowView getRow(int index) {
        while (getChildCount() <= index) {
            CalendarRowView row = (CalendarRowView) LayoutInflater.from(getContext())
                .inflate(R.layout.week, this, false);
            int minHeight = Math.round(40 * getResources().getDisplayMetrics().density);
            for (int c = 0; c < DAYS_IN_WEEK; c++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setMinHeight(getChildCount() == 0 ? 0 : minHeight);
                row.addView(cell);
            }
            addView(row);
        }
        CalendarRowView row = (CalendarRowView) getChildAt(index);
        row.setVisibility(VISIBLE);
        return row;
    }

    /** Hides the rows from index on. */
    void hideRowsFrom(int index) {
        for (int i = index; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        int rowWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) continue;
            row.measure(rowWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getVisibility() == GONE) continue;
            row.layout(getPaddingLeft(), top, getPaddingLeft() + row.getMeasuredWidth(), top + row.getMeasuredHeight());
            top += row.getMeasuredHeight();
        }
    }
}
