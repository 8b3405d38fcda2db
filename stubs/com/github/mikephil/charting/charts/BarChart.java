// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain
// chart that keeps what the code sets and reads back; drawing is plain.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars drawn as plain rectangles from the axis minimum up to each value. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars = false;
    private boolean mDrawValueAboveBar = true;
    private final Paint mBarPaint = new Paint();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        RectF r = mViewPortHandler.getContentRect();
        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        if (xRange <= 0f) xRange = 1f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            YAxis axis = getAxis(set.getAxisDependency());
            float yRange = axis.getAxisMaximum() - axis.getAxisMinimum();
            if (yRange <= 0f) yRange = 1f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = r.left + (e.getX() - mXAxis.getAxisMinimum()) / xRange * r.width();
                float half = mData.getBarWidth() / 2f / xRange * r.width();
                // A stacked bar draws its segments bottom up, segment k in colour k.
                float[] vals = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    mBarPaint.setColor(e.getYVals() == null ? set.getColor(i) : set.getColor(k));
                    float bottom = r.bottom - (base - axis.getAxisMinimum()) / yRange * r.height();
                    base += vals[k];
                    float top = r.bottom - (base - axis.getAxisMinimum()) / yRange * r.height();
                    canvas.drawRect(cx - half, top, cx + half, bottom, mBarPaint);
                }
            }
        }
    }
}
