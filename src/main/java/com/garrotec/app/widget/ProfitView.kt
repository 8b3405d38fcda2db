/*
 * Draws a coloured dot with a percentage text beside it and a smaller title below. The
 * two-argument constructor reads the dot, percent and title colours and the percent size from
 * attributes, while the title size is always dp2pxFloat(10). onMeasure sizes the view from the
 * text bounds of both strings. setValue calls requestLayout so that a new text length gets a new
 * measured size before onDraw positions the rows from the percent text's height.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.max
import kotlin.math.min

class ProfitView : View {
    private val mPaint: Paint = Paint()
    private val mPercentPaint: TextPaint = TextPaint()
    private val mTitlePaint: TextPaint = TextPaint()

    private var mTitle: String = ""
    private var mPercentValue: String = ""
    private var mPercentSize: Float = 20f
    private var mDotColor = Color.RED
    private var mPercentColor = Color.RED
    private var mTitleColor = Color.RED

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ProfitView)
        // Visits indexes 0 through indexCount - 1. When there are no attributes, length is -1 and
        // the loop is skipped.
        var i = 0
        val length = ta.indexCount - 1
        if (i <= length) {
            while (true) {
                val attr = ta.getIndex(i)
                if (attr == R.styleable.ProfitView_dot_color) {
                    mDotColor = ta.getColor(attr, Color.RED)
                }
                if (attr == R.styleable.ProfitView_percent_color) {
                    mPercentColor = ta.getColor(attr, Color.RED)
                }
                if (attr == R.styleable.ProfitView_title_color) {
                    mTitleColor = ta.getColor(attr, Color.RED)
                }
                if (attr == R.styleable.ProfitView_percent_size) {
                    mPercentSize = ta.getDimension(attr, 20f)
                }
                if (i == length) {
                    break
                }
                i++
            }
        }
        mPaint.color = mDotColor
        mPaint.style = Paint.Style.FILL
        mPercentPaint.isAntiAlias = true
        mPercentPaint.textSize = mPercentSize
        mPercentPaint.isAntiAlias = true
        mPercentPaint.color = mPercentColor
        mTitlePaint.isAntiAlias = true
        mTitlePaint.textSize = ScreenUtils.dp2pxFloat(10)
        mTitlePaint.isAntiAlias = true
        mTitlePaint.color = mTitleColor
        ta.recycle()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * 计算文字高度
     */
    companion object {
        // Height of the tight pixel bounds of the drawn glyphs, so an empty string gives 0 and the
        // result varies with which characters are present.
        fun textHeight(paint: Paint, text: String): Float {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.height().toFloat()
        }

        fun textWidth(paint: Paint, text: String): Float {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.width().toFloat()
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result: Int = specSize
        if (specMode != MeasureSpec.EXACTLY) {
            // Percent text height plus title text height plus a dp2pxFloat(12) gap, clamped to the
            // limit under AT_MOST.
            result = (textHeight(mPercentPaint, mPercentValue)
                    + textHeight(mTitlePaint, mTitle)
                    + ScreenUtils.dp2pxFloat(12)).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
        }
        return result
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result: Int = specSize
        if (specMode != MeasureSpec.EXACTLY) {
            // Each string is measured with '--' appended for extra room, and the result adds two
            // dot radii and a dp2pxFloat(8) gap. If dp2pxFloat(3) gives 9, dp2pxFloat(8) gives 24
            // and the wider text is 60 px, the width is 9 * 2 + 60 + 24 = 102.
            val maxWidth = max(textWidth(mTitlePaint, "$mTitle--"), textWidth(mPercentPaint, "$mPercentValue--"))
            result = (ScreenUtils.dp2pxFloat(3) * 2 + maxWidth + ScreenUtils.dp2pxFloat(8)).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // Rows are placed from the percent text height only: the dot centre at half of it, the
        // percent baseline at dh, and the title baseline at 2 * dh plus a dp2pxFloat(4) gap. With
        // dh 30 and a 12 px gap, the title baseline is at 72.
        val dh = textHeight(mPercentPaint, mPercentValue)
        canvas.drawCircle(ScreenUtils.dp2pxFloat(3), dh / 2.0f, ScreenUtils.dp2pxFloat(3), mPaint)
        // Reselected on each draw: red when the percent text contains '-', otherwise the
        // configured colour.
        mPercentPaint.color = if (mPercentValue.contains("-")) Color.RED else mPercentColor
        canvas.drawText(mPercentValue, ScreenUtils.dp2pxFloat(11), dh, mPercentPaint)
        canvas.drawText(mTitle, ScreenUtils.dp2pxFloat(11), 2.0f * dh + ScreenUtils.dp2pxFloat(4), mTitlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec))
    }

    fun setValue(percent: String, title: String) {
        mPercentValue = percent
        mTitle = title
        requestLayout()
    }
}
