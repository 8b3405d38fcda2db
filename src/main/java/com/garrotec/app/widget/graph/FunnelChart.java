/*
 * Draws a vertical funnel where each data item becomes a filled band, stacked top to bottom in
 * equal-height rows. A band's top edge is as wide as its value relative to the first item's value,
 * and it narrows to the next item's width at the bottom. renderData stores the list, builds one
 * fill Paint per item and invalidates the view. onDraw rebuilds every path on each pass and takes
 * the paint with the same index as each item. Each band's label and value text are centred inside
 * it.
 */
package com.garrotec.app.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrotec.app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class FunnelChart extends View {
    private List<FunnelData> mData;
    private TouchListener mTouchListener;
    private ArrayList<Path> mPaths = new ArrayList<>();
    private ArrayList<Paint> mPaints = new ArrayList<>();
    /**
     * Each band's bottom sits SPACE px above its row boundary and the next band starts SPACE px
     * below it, leaving a 16 px gap.
     */
    private static final int SPACE = 8;
    /**
     * Minimum top-edge width in px; narrower bands get a segment this wide centred on startX.
     */
    private float minWeight = 6;
    /**
     * Vertical gap in px between the label line and the value line.
     */
    private float textSpace = 6;
    private Paint mPaintLabel = null;

    public FunnelChart(Context context) {
        super(context, null);
        initView(context, null);
    }

    public FunnelChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context, attrs);
    }

    public FunnelChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mPaintLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLabel.setTextAlign(Paint.Align.LEFT);
        mPaintLabel.setColor(Color.parseColor("#333333"));
        mPaintLabel.setTextSize(DeviceUtils.dp2pxFloat(12));
        mPaintLabel.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, the whole view is painted white and nothing else is drawn.
        if (mData == null || mData.isEmpty()) {
            // 展示空数据
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.FILL);
            paint.setDither(true);
            paint.setAntiAlias(true);
            canvas.drawPaint(paint);
            canvas.save();
            return;
        }
        mPaths.clear();
        // Widths are scaled to the first item's value, so the first band's top edge spans the full
        // width.
        float maxValue = mData.get(0).getValue();
        float startX = 0;
        float startY = 0;
        for (int i = 0; i < mData.size(); i++) {
            Path path = new Path();
            // Example: with width 400 and a first value of 100, a value of 1 gives 4 px, which is
            // below 6, so a 6 px edge is drawn instead.
            if ((mData.get(i).getValue() / maxValue * getWidth()) < minWeight) {
                path.moveTo(startX - minWeight / 2, startY);
                path.lineTo(startX + minWeight / 2, startY);
            } else {
                path.moveTo(startX, startY);
                path.lineTo(startX + (mData.get(i).getValue() / maxValue) * getWidth(), startY);
            }
            if (i < mData.size() - 1) {
                // The bottom edge is centred and as wide as the next item's share. Example: width
                // 400 and a next share of 0.5 give an edge from x 100 to 300. Its left end becomes
                // the next band's startX.
                float weight = mData.get(i + 1).getValue() / maxValue;
                path.lineTo(getWidth() / 2.0f + weight * getWidth() / 2,
                    ((1.0f * getHeight()) / mData.size()) * (i + 1) - SPACE);
                path.lineTo(getWidth() / 2.0f - weight * getWidth() / 2,
                    ((1.0f * getHeight()) / mData.size()) * (i + 1) - SPACE);
                startX = getWidth() / 2.0f - weight * getWidth() / 2;
            } else {
                // The last band narrows to a single point at the horizontal centre.
                path.lineTo(getWidth() / 2.0f, ((1.0f * getHeight()) / mData.size()) * (i + 1) - SPACE);
                path.lineTo(getWidth() / 2.0f, ((1.0f * getHeight()) / mData.size()) * (i + 1) - SPACE);
                startX = getWidth() / 2.0f;
            }
            path.close();
            mPaths.add(path);
            startY = ((1.0f * getHeight()) / mData.size()) * (i + 1) + SPACE;
            canvas.drawPath(mPaths.get(i), mPaints.get(i));

            float textHeight = getTextHeight(mPaintLabel, mData.get(i).getLabel());
            float textWidth = getTextWidth(mPaintLabel, mData.get(i).getLabel());

            float valueHeight = getTextHeight(mPaintLabel, mData.get(i).getValueText());
            float valueWidth = getTextWidth(mPaintLabel, mData.get(i).getValueText());
            // The row's vertical middle, shifted down by SPACE, is moved up by half of both text
            // heights so the label and value lines stack around it.
            float markY = (float) (SPACE + ((1.0f * getHeight()) / mData.size()) * (i + 0.5) - textHeight / 2 - valueHeight / 2);
            canvas.drawText(mData.get(i).getLabel(),
                (getWidth() - textWidth) / 2,
                markY,
                mPaintLabel);

            canvas.drawText(mData.get(i).getValueText(),
                (getWidth() - valueWidth) / 2,
                markY + valueHeight + textSpace,
                mPaintLabel);
        }
        canvas.save();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * Null or empty input is ignored and the previous data stays shown. Paints are rebuilt so they
     * match the items by index.
     */
    public void renderData(List<FunnelData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData = data;
        mPaints.clear();
        for (int i = 0; i < mData.size(); i++) {
            Paint paint = new Paint();
            paint.setColor(mData.get(i).getColor());
            paint.setStyle(Paint.Style.FILL);
            paint.setDither(true);
            paint.setAntiAlias(true);
            mPaints.add(paint);
        }
        invalidate();
    }

    /**
     * Returns the font's ascent as a positive number, so the result depends on the paint's font
     * and not on the text.
     */
    public float getTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        float top = Math.abs(paint.getFontMetrics().ascent);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return top;
    }

    public float getTextWidth(Paint paint, String text) {
        float textWidth = 0;
        // An empty string returns 0 without measuring.
        if (text.length() == 0) {
            return textWidth;
        }
        textWidth = paint.measureText(text, 0, text.length());
        return textWidth;
    }

    public void setTouchListener(TouchListener listener) {

    }

    public interface TouchListener {

    }
}
