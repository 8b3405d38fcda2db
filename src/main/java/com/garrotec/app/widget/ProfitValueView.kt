/*
 * Draws one labelled figure: a filled dot on the left, the title beside it, the value
 * right-aligned to the right edge and, when mSubValue is not empty, a smaller sub-value
 * right-aligned below it. The two-argument constructor turns styled attributes into colours, size
 * and flags for the paints, and setValue stores the strings and invalidates. onDraw places the
 * rows from the value paint's ascent. measureHeight decides whether to reserve the sub-value row
 * from subValueState, so the sub-value text and that flag are set independently.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * 净利润自定义labelView
 */
class ProfitValueView : View {
    private val mPaint: Paint = Paint()
    private val mValuePaint: TextPaint = TextPaint()
    private val mViceValuePaint: TextPaint = TextPaint()
    private val mTitlePaint: TextPaint = TextPaint()

    private var mName: String = ""
    private var mValue: String = ""
    private var mSubValue: String = ""

    /**
     * Base text size. The sub-value paint uses 0.6 of it, and measureHeight reapplies it to the
     * title paint on each measure.
     */
    private var mTitleSize: Float = 20f
    private var mDotColor = Color.RED
    private var mValueColor = Color.RED
    private var mTitleColor = Color.RED
    private var mViceValueColor = Color.RED

    // 当前是否包含subValue值
    private var subValueState = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.ProfitValueView)
        val count = ta.indexCount
        var ul = false
        for (i in 0 until count) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.ProfitValueView_value_dot_color) {
                mDotColor = ta.getColor(attr, Color.RED)
            }
            if (attr == R.styleable.ProfitValueView_sale_color) {
                mValueColor = ta.getColor(attr, Color.RED)
            }
            if (attr == R.styleable.ProfitValueView_name_color) {
                mTitleColor = ta.getColor(attr, Color.RED)
            }
            if (attr == R.styleable.ProfitValueView_title_size) {
                mTitleSize = ta.getDimension(attr, 20f)
            }
            if (attr == R.styleable.ProfitValueView_under_line) {
                ul = ta.getBoolean(attr, false)
            }
            if (attr == R.styleable.ProfitValueView_sub_value_open) {
                subValueState = ta.getBoolean(attr, false)
            }
        }
        mPaint.color = mDotColor
        mPaint.style = Paint.Style.FILL
        mTitlePaint.isAntiAlias = true
        // Assigning flags replaces every flag and clears the anti-alias bit set just above, which
        // is why anti-aliasing is set again below.
        mTitlePaint.flags = if (ul) Paint.UNDERLINE_TEXT_FLAG else 0
        mTitlePaint.textSize = mTitleSize
        mTitlePaint.isAntiAlias = true
        mTitlePaint.color = mTitleColor

        mValuePaint.textSize = mTitleSize
        mValuePaint.textAlign = Paint.Align.RIGHT
        mValuePaint.isAntiAlias = true
        mValuePaint.color = mValueColor

        mViceValuePaint.textSize = (mTitleSize * 0.6).toFloat()
        mViceValuePaint.textAlign = Paint.Align.RIGHT
        mViceValuePaint.isAntiAlias = true
        mViceValuePaint.color = mValueColor

        ta.recycle()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * 计算文字高度
     */
    companion object {
        // Returns the paint's font ascent as a positive number. The text bounds are computed but
        // not used, so every string gives the same value for one paint.
        fun measureAscent(paint: Paint, text: String): Float {
            val bounds = Rect()
            val ascent = abs(paint.fontMetrics.ascent)
            paint.getTextBounds(text, 0, text.length, bounds)
            return ascent
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        mTitlePaint.textSize = mTitleSize
        val fontMetrics = mTitlePaint.fontMetrics
        val smallFontMetrics = mViceValuePaint.fontMetrics
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var result: Int = specSize
        // Outside EXACTLY the height is the title line (descent minus ascent), plus the sub-value
        // line and a dp2pxFloat(8) gap when subValueState is on. For example, 23 + 14 + 24 gives
        // 61, which is cut to 50 under an AT_MOST limit of 50.
        if (specMode != MeasureSpec.EXACTLY) {
            result = if (subValueState) {
                abs(fontMetrics.descent - fontMetrics.ascent).toInt() +
                        abs(smallFontMetrics.descent - smallFontMetrics.ascent).toInt() +
                        ScreenUtils.dp2pxFloat(8).toInt()
            } else {
                abs(fontMetrics.descent - fontMetrics.ascent).toInt()
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
        }
        return result
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // Returns the spec size in every mode.
        val result: Int = specSize
        if (specMode != MeasureSpec.EXACTLY && specMode == MeasureSpec.AT_MOST) {
            min(result, specSize)
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // Without a sub-value, dh is one value-paint ascent; otherwise it is two ascents plus a
        // gap. With an ascent of 20 and a gap of 24, dh is 64, the dot centre is at 32, the title
        // baseline at 42 and the sub-value baseline at 64.
        val dh = if (TextUtils.isEmpty(mSubValue)) measureAscent(mValuePaint, mName) else measureAscent(mValuePaint, mName) + measureAscent(mValuePaint, mSubValue) + ScreenUtils.dp2pxFloat(8)
        val h = measureAscent(mValuePaint, mName)
        canvas.drawCircle(ScreenUtils.dp2pxFloat(3), dh / 2.0f, ScreenUtils.dp2pxFloat(3), mPaint)
        canvas.drawText(mName, ScreenUtils.dp2pxFloat(11), dh / 2.0f + h / 2, mTitlePaint)
        // Chosen on every draw, so a value containing '-' turns red and a later value without it
        // gets the configured colour back.
        mValuePaint.color = if (mValue.contains("-")) Color.RED else mValueColor
        canvas.drawText(mValue, width.toFloat(), h, mValuePaint)
        if (!TextUtils.isEmpty(mSubValue)) {
            canvas.drawText(mSubValue, width.toFloat(), dh, mViceValuePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec))
    }

    /**
     * 去掉下划线
     */
    fun setUnderLineHide() {
        // Only the title paint changes and nothing is invalidated, so the new style shows on the
        // next draw.
        mTitlePaint.isUnderlineText = false
        mTitlePaint.color = ContextCompat.getColor(context, R.color.common_6)
    }

    /**
     * 修改为可点击颜色和下划线
     */
    fun setUnderLineShow() {
        mTitlePaint.isUnderlineText = true
        mTitlePaint.color = ContextCompat.getColor(context, R.color.common_text)
    }

    /**
     * Keeps any earlier mSubValue, so it is still drawn. It calls invalidate, not requestLayout,
     * so the measured size is unchanged.
     */
    fun setValue(title: String, value: String) {
        mName = title
        mValue = value
        invalidate()
    }

    fun setValue(title: String, value: String, subValue: String) {
        mName = title
        mValue = value
        mSubValue = subValue
        invalidate()
    }
}
