/*
 * Draws one vertical bar in a single color whose filled height is a fraction of the measured
 * height. onMeasure fixes the full height in mRectangleMaxHeight, init sets the fraction and
 * requests a redraw, and onDraw builds the rounded rectangle from both values.
 */
package com.garrotec.app.widget.graph

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

import com.garrotec.app.R

class BarChart2 : View {
    /**
     * Fraction of the full height to fill, set by init; 0.4 fills the lower 40%.
     */
    private var mHeightPercent = 0f
    private var mChartWidth = 0f
    /**
     * Full bar height in pixels. It stays 100.0 until measureHeight overwrites it with the
     * measured height.
     */
    private var mRectangleMaxHeight = 100.0

    private var mRadius = 3.0f

    private var mChartPaint = Paint()

    @ColorInt
    private var mChartColor: Int = Color.RED

    constructor(context: Context) : super(context) {
        mChartPaint.color = mChartColor
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChart2)
        val n = array.indexCount
        for (i in 0 until n) {
            val attr = array.getIndex(i)
            when (attr) {
                // getIndex only visits attributes that are set, so without bc_color the paint
                // keeps the red default.
                R.styleable.BarChart2_bc_color -> mChartColor = array.getColor(attr, Color.RED)
            }
        }

        // Only this constructor loads the corner radius from a dimension resource; the other
        // constructors keep the 3f default.
        mRadius = context.resources.getDimension(R.dimen.bar_radius)

        mChartPaint.style = Paint.Style.FILL_AND_STROKE
        mChartPaint.color = mChartColor
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mChartPaint.color = mChartColor
    }

    /**
     * An exact spec is used as given, an upper bound caps the 100 px default, and no constraint
     * gives 100. The result is also stored as the full bar height that onDraw uses.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        //最终高度
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> Math.min(100, size)
            else -> 100
        }.also {
            mRectangleMaxHeight = it.toDouble()
        }
    }

    private fun measureWidth(measureSpec: Int): Int {

        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        //最终宽度
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> Math.min(75, size)
            else -> 75
        }.also {
            mChartWidth = it.toFloat()
        }

    }

    fun init(heightPercent: Float) {
        mHeightPercent = heightPercent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mBarRect = RectF()
        // The top edge is measured down from the view top: with full height 100 and fraction 0.4,
        // the bar spans 60 to 100.
        mBarRect.top = (mRectangleMaxHeight - (mHeightPercent * mRectangleMaxHeight)).toFloat()
        // Fractions below 1% are raised to 1%, so a zero value still shows a sliver from 99 to 100
        // at full height 100.
        if (mHeightPercent < 0.01) {
            mBarRect.top = (mRectangleMaxHeight - (0.01 * mRectangleMaxHeight)).toFloat()
        }
        mBarRect.bottom = mRectangleMaxHeight.toFloat()
        mBarRect.left = 0.0f
        // The bar spans the laid-out view width.
        mBarRect.right = width.toFloat()

        canvas.drawRoundRect(mBarRect, mRadius, mRadius, mChartPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = measureWidth(widthMeasureSpec)
        val height: Int = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
