/*
 * Draws a small line chart with a gradient fill beneath the line. One of the two init methods
 * converts raw values into y pixel positions in mPoints and schedules a redraw. onDraw spaces
 * those points evenly across the width and fills the area under the line with a vertical gradient
 * whose bottom colour is set by setGradient. It then strokes the line on top and copies the result
 * to the screen. When the layout gives no size, the view asks for 75 by 75 pixels.
 */
package com.garrotec.app.widget.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R

class ThumbnailChart : View {

    /**
     * 商品项的缩略图
     */
    private lateinit var mCacheBitMap: Bitmap
    /**
     * Y coordinates in pixels, already scaled, one per input value and in input order.
     */
    private val mPoints = ArrayList<Float>()
    /**
     * A colour resource id, not a colour value; it becomes the bottom colour of the fill gradient.
     */
    private var gradient: Int = R.color.white

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Uses the exact size when one is given; otherwise it uses 75 px, capped by the parent's limit
     * under AT_MOST.
     */
    private fun measureHeight(support: Int): Int {
        val measureMode = View.MeasureSpec.getMode(support)
        val measuredHeight = View.MeasureSpec.getSize(support)
        val result: Int
        val marginHeight = 75
        result = when (measureMode) {
            View.MeasureSpec.EXACTLY -> {
                measuredHeight
            }
            View.MeasureSpec.AT_MOST -> {
                Math.min(marginHeight, measuredHeight)
            }
            else -> marginHeight
        }
        return result
    }

    /**
     * Applies the same rule as measureHeight to the width.
     */
    private fun measureWidth(support: Int): Int {
        val measureMode = View.MeasureSpec.getMode(support)
        val measuredWidth = View.MeasureSpec.getSize(support)
        val result: Int
        val marginWidth = 75
        result = when (measureMode) {
            View.MeasureSpec.EXACTLY -> {
                measuredWidth
            }
            View.MeasureSpec.AT_MOST -> {
                Math.min(marginWidth, measuredWidth)
            }
            else -> marginWidth
        }
        return result
    }

    /**
     * Scales against the largest value, so that value reaches the top (y = 0) and 0 sits at the
     * bottom. With height 75 and values 2 and 4, y is 37.5 and 0. It reads the current height, so
     * while height is 0 every point gets y = 0. If no value is above 0, all points go to the
     * bottom.
     */
    fun init(points: ArrayList<Float>) {
        mPoints.clear()
        var heightPercent = 0f
        for (item in points) {
            if (item > heightPercent) {
                heightPercent = item
            }
        }
        for (item in points) {
            mPoints.add(if (heightPercent == 0f) height.toFloat() else height - ((item / heightPercent) * height))
        }
        this.postInvalidate()
    }

    /**
     * Min-max scaling into a span of percent pixels: the smallest value lands at y = percent and
     * the largest at y = 0. Example: percent 60 and values 10, 20, 30 give a scale of 3 and y
     * values of 60, 30, 0. Equal values use scale 1, so all of them land at y = percent.
     */
    fun init(points: ArrayList<Float>, percent: Int) {
        val maxCount = points.maxOrNull() ?: 0f
        val minCount = points.minOrNull() ?: 0f

        mPoints.clear()
        val perNumber = maxCount - minCount
        val height = if (perNumber == 0f) 1f else percent / (perNumber)
        for (item in points) {
            mPoints.add(percent - ((item - minCount) * height))
        }
        postInvalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A fresh bitmap of the current size is made on each draw, and its pixels start
        // transparent.
        mCacheBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val secondCanvas = Canvas(mCacheBitMap)
        //渐变后阴影覆盖的面积
        val areaPath = Path()
        val colorPath = Path()
        //容错设计
        if (mPoints.isEmpty()){
            return
        }
        val realSize = if (mPoints.size > 1) mPoints.size - 1 else 1
        // Integer division spaces the points over the width: 4 points on 300 px give x = 0, 100,
        // 200, 300. A single point sits at x = 0, and any remainder leaves a gap at the right
        // edge.
        val perSegment = width / realSize
        var curPosition = 0f
        for ((realCount, item) in mPoints.withIndex()) {
            curPosition = (perSegment * realCount).toFloat()
            if (realCount == 0) {
                colorPath.moveTo(curPosition, item)
                areaPath.moveTo(curPosition, item)
            } else {
                colorPath.lineTo(curPosition, item)
                areaPath.lineTo(curPosition, item)
            }
        }
        //渐变后阴影覆盖的面积
        areaPath.lineTo(curPosition, height.toFloat())
        areaPath.lineTo(0f, height.toFloat())
        areaPath.close()

        val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The gradient runs from top to bottom over the full height, so its colour depends only on
        // y, not on where the line is.
        val shader = LinearGradient(0f, 0f, 0f, height.toFloat(), ContextCompat.getColor(context,R.color.thundnail_top_shadow), ContextCompat.getColor(context,gradient), Shader.TileMode.CLAMP)
        //渐变后阴影覆盖的面积
        gradientPaint.shader = shader
        gradientPaint.strokeWidth = 2f
        gradientPaint.style = Paint.Style.FILL_AND_STROKE
        gradientPaint.isAntiAlias = true

        val colorPaint = Paint()
        colorPaint.strokeWidth = 3f
        colorPaint.style = Paint.Style.STROKE
        colorPaint.isAntiAlias = true
        colorPaint.color = ContextCompat.getColor(context,R.color.common_text)

        // The fill is drawn first so the line stroke stays visible on top of it.
        secondCanvas.drawPath(areaPath, gradientPaint)
        secondCanvas.drawPath(colorPath, colorPaint)
        canvas.drawBitmap(mCacheBitMap, 0f, 0f, Paint())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    fun setGradient(gradient: Int) {
        // No redraw is requested here, so the new colour appears only at the next draw.
        this.gradient = gradient
    }

}
