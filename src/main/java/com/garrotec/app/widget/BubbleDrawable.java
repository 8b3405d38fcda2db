/*
 * Draws a filled speech bubble around the canvas origin: a circle sized to fit the text, joined to
 * a triangular pointer whose tip sits at (0,0), with the text centered in the circle. Paints are
 * built once in the constructor, the setters only store values, and draw recomputes all geometry,
 * so setText must be called first.
 */
package com.garrotec.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.garrotec.app.util.DeviceUtils;

public class BubbleDrawable extends Drawable {
    private Paint bubblePaint;
    private Paint textPaint;

    private Context context;
    private float padding = 3f;
    /**
     * Full pointer angle in degrees; it is halved with integer division below, so 60 gives 30.
     */
    private int arrowAngle = 60;
    private boolean arrowUp = true;
    //气泡半径
    private float bubbleRadius;
    private int bubbleColor = Color.parseColor("#4C82FF");
    private int textColor = Color.parseColor("#ffffff");
    private String text;

    public BubbleDrawable(Context context) {
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        bubblePaint = new Paint();
        //设置是否使用抗锯齿功能，会消耗较大资源，绘制图形速度会变慢。
        bubblePaint.setAntiAlias(true);
        bubblePaint.setColor(bubbleColor);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeWidth(0);
        //设置绘制文字大小的画笔
        textPaint = new Paint();
        textPaint.setColor(textColor);
        //设置字体大小
        textPaint.setTextSize(DeviceUtils.dp2pxFloat(12));
        //文字抗锯齿
        textPaint.setAntiAlias(true);
    }

    private void drawBubble(Canvas canvas) {
        float textWidth = textPaint.measureText(text, 0, text.length());
        // Radius follows the text but never drops below 9dp; e.g. a 10px-wide text gives 5+3=8px,
        // which is then raised to 9dp.
        bubbleRadius = textWidth / 2 + padding;
        if (bubbleRadius < DeviceUtils.dp2pxFloat(9)) {
            bubbleRadius = DeviceUtils.dp2pxFloat(9);
        }
        //画三角形，采用三角形的高进行画
        float triangleHeight = (float) (Math.cos((arrowAngle / 2) * Math.PI / 180) * bubbleRadius);
        //这里采用三角形的直角边
        float triangleBottomHalf = (float) (Math.sin((arrowAngle / 2) * Math.PI / 180) * bubbleRadius);
        // With 60 degrees, the height is cos30·r ≈ 0.866r and the half base is sin30·r = 0.5r, so
        // both base corners lie exactly on a circle of radius r centered 2h from the tip.
        Path trianglePath = new Path();
        //从底部高的一半开始
        trianglePath.moveTo(-triangleBottomHalf, arrowUp ? -triangleHeight : triangleHeight);
        trianglePath.lineTo(0, 0);
        trianglePath.lineTo(triangleBottomHalf, arrowUp ? -triangleHeight : triangleHeight);
        if (arrowUp) {
            RectF bubbleRect = new RectF(-bubbleRadius, -2 * triangleHeight - bubbleRadius, bubbleRadius, -2 * triangleHeight + bubbleRadius);
            // For the default angle, the arc starts at 120° and sweeps 300°: it runs from the
            // base's left corner to its right corner and skips only the slice the triangle covers.
            trianglePath.addArc(bubbleRect, 90 + (arrowAngle / 2), 360 - (arrowAngle));
        } else {
            RectF bubbleRect = new RectF(-bubbleRadius, 2 * triangleHeight - bubbleRadius, bubbleRadius, 2 * triangleHeight + bubbleRadius);
            // Mirrored case: the center is 2h below the origin and the arc starts at -60°, again
            // skipping the slice that faces the tip.
            trianglePath.addArc(bubbleRect, -(90 - (arrowAngle / 2)), 360 - (arrowAngle));
        }
        canvas.drawPath(trianglePath, bubblePaint);
        //画字
        float textStartX = -textWidth / 2;
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        //文字基线相对于气泡中心的垂直偏移
        int TextStartY = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        float startHeight = arrowUp ? -2 * triangleHeight : 2 * triangleHeight;
        canvas.drawText(text, textStartX, TextStartY + startHeight, textPaint);
    }

    public void setArrowUp(boolean arrowUp) {
        this.arrowUp = arrowUp;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void draw(Canvas canvas) {
        drawBubble(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
