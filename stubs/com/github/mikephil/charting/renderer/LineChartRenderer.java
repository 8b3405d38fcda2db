// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a plain
// chart that keeps what the code sets and reads back; drawing is plain.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each visible line as straight segments, and its y values when allowed. */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        mPaint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() < 2) continue;
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                if (Float.isNaN(a.getY()) || Float.isNaN(b.getY())) continue;
                // The animator's phase is ignored, so every segment is drawn at full height at
                // once, while the library scales the drawn lines by the animation phase.
                c.drawLine(px(data, a), py(set, a), px(data, b), py(set, b), mPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null || !isDrawingValuesAllowed(mChart)) return;
        mPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(e.getY())) continue;
                // Each label is the raw y from String.valueOf, drawn in the set's line color at
                // the paint's default size; the library formats values with the data set's value
                // formatter and uses its value text size and color.
                c.drawText(String.valueOf(e.getY()), px(data, e), py(set, e), mPaint);
            }
        }
    }

    /** Frees the cached drawing bitmap; this renderer draws straight to the canvas and keeps none. */
    public void releaseBitmap() {
    }

    private float px(LineData data, Entry e) {
        RectF r = mViewPortHandler.getContentRect();
        float range = data.getXMax() - data.getXMin();
        return r.left + (range == 0f ? 0f : (e.getX() - data.getXMin()) / range * r.width());
    }

    private float py(ILineDataSet set, Entry e) {
        RectF r = mViewPortHandler.getContentRect();
        YAxis axis = mChart.getAxis(set.getAxisDependency());
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float f = range == 0f ? 0.5f : (e.getY() - axis.getAxisMinimum()) / range;
        return axis.isInverted() ? r.top + f * r.height() : r.bottom - f * r.height();
    }
}
