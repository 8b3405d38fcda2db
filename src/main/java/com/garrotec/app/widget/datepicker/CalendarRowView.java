/*
 * Lays out a row of children side by side, giving each an equal share of the row's width and all
 * of them the height of the tallest. Measuring runs in two passes: the first finds each child's
 * natural height at its cell width, and the second forces every child to that shared height.
 * onLayout then places each child at the same integer boundary used to size it.
 */
package com.garrotec.app.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of the month grid: its children (the seven days of a week, or the weekday names) share
 * the width equally and take the height of the tallest.
 */
public class CalendarRowView extends ViewGroup {

    public CalendarRowView(Context context) {
        super(context);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int rowHeight = 0;
        for (int c = 0; c < count; c++) {
            View child = getChildAt(c);
            // Each cell width is the difference between two rounded boundaries, so the cells add
            // up to the full width with no pixels left over. For width 100 and 7 children the
            // cells are 14, 14, 14, 15, 14, 14, 15. With no children neither loop runs, so nothing
            // is divided by zero.
            int cellWidth = (c + 1) * width / count - c * width / count;
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        for (int c = 0; c < count; c++) {
            View child = getChildAt(c);
            // The second pass keeps the first-pass width but sets the height EXACTLY, so shorter
            // cells stretch to the row height.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        // The width is the spec size whatever its mode. Top and bottom padding are added, but left
        // and right padding are ignored in both measuring and layout.
        setMeasuredDimension(width, rowHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int count = getChildCount();
        for (int c = 0; c < count; c++) {
            View child = getChildAt(c);
            int left = c * width / count;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
