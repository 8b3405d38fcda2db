/*
 * A custom View that plots up to two series of DataPoint values as straight polylines over a
 * five-step grid, with x tick labels and a tooltip for the touched point. Callers hand in lists
 * through init, addMainLine or addViceLine. Each onDraw reads the drawing rect, then calculate
 * derives the rounded value range and writes pixel x and y back into every DataPoint, so the draw
 * methods must run after it. Touch down or move stores the index of the nearest main point in
 * mTouchIndex, which drawTip reads on the next draw. The DataPoint objects are mutated in place
 * and shared with the caller's lists.
 */
package com.garrotec.app.widget.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class LineChart : View {
    private var mMaxXValue = 0f
    private var mMaxYValue = 0f
    private var mMinYValue = 0f
    /**
     * Value covered by one grid step; mEachHeight is the matching step in pixels. Both are
     * refreshed by calculate on every draw.
     */
    private var mEachValue = 0f
    private var mEachHeight = 0f
    /**
     * Main and secondary series; both start empty, so onDraw returns before drawing anything until
     * one is filled.
     */
    private var mPoints: List<DataPoint> = ArrayList()
    private var mVicePoints: List<DataPoint> = ArrayList()
    /**
     * Number of grid intervals; the grid loop draws one more line than this, from 0 to 5
     * inclusive.
     */
    private val mHorizonLineNum = 5
    private val mXScaleLinePaint = Paint()
    private val mXScalePointPaint = Paint()
    private val mXScaleLineTextPaint = TextPaint()
    private val mYScaleLineTextPaint = TextPaint()
    private val mSinglePaint = Paint()
    private val mCurvePaint = Paint()
    private val mViceCurvePaint = Paint()
    private val mCurvePaintVice = Paint()
    private val mViceCurvePaintVice = Paint()
    private val mCurvePath = Path()
    private val mViceCurvePath = Path()
    private var mDescribePaint: Paint = Paint()
    /**
     * Dash pattern of 5 on, 5 off, used only for the crosshair lines in drawTip.
     */
    private val effects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)
    /**
     * Paddings in pixels between the drawing rect and the plot area; the 50dp left side leaves
     * room for the value labels.
     */
    private val mLeft: Float = DeviceUtils.dp2pxFloat(50)
    private val mRight: Float = DeviceUtils.dp2pxFloat(0)
    private val mTop: Float = DeviceUtils.dp2pxFloat(30)
    private val mButtom: Float = DeviceUtils.dp2pxFloat(30)
    private var mLineSize = 5f
    /**
     * Selected index into mPoints, or -1 for none; mViceTouchIndex is the same for mVicePoints.
     * When both are valid, drawTip shows the secondary point.
     */
    var mTouchIndex = -1
    var mViceTouchIndex = -1
    private val mChartRect = Rect()
    /**
     * When true, value labels below 1000 drop their fraction, and k and m labels divide by Int
     * literals.
     */
    private var mYIntValue = false
    private var mYUnitText: String? = null

    /**
     * When true, a last x label that would run past the right edge and has no 'h' in it is
     * skipped; when false, it is drawn anyway.
     */
    var needIncludeH = true

    private var mXTextSize = 0f
    private var mXTextColor = 0
    private var mYTextSize = 0f
    private var mYTextColor = 0
    private var mLineStartColor = 0
    private var mLineEndColor = 0
    private var mXLineStartColor = 0
    private var mXLineEndColor = 0
    private var mXpointColor = 0
    private var mHelpLineColor = 0
    private var mHelpTitleColor = 0
    private var mHelpKeyColor = 0
    private var mHelpValueColor = 0
    private var mHelpTextSize = 0f
    private var mXpointSize = 0f
    private var mXlineSize = 0f
    /**
     * Plot area size in pixels after padding, set by calculate.
     */
    internal var mChartHeight = 0f
    internal var mChartWidth = 0f

    /**
     * Both extremes start at 0, so the range always includes zero, and all-positive data gets a
     * minimum of 0. Example: values 10, 60 and -30 give max ceil(2.4)*25 = 75 and min -50, so the
     * span is 125 and mEachValue is 25. A value of -50 maps to the bottom of the plot and 75 maps
     * to mTop.
     */
    private fun calculate() {
        mMaxYValue = 0f
        mMinYValue = 0f
        var yInterval = 25
        // Both series share one x spacing based on the longer list, so equal indices line up.
        // onDraw guarantees that at least one list is non-empty, so this is at least 1.
        val size: Int = Math.max(mPoints.size, mVicePoints.size)
        for (p in mPoints) {
            if (p.value > mMaxYValue) {
                mMaxYValue = p.value
            }
            if (p.value < mMinYValue) {
                mMinYValue = p.value
            }
        }
        for (p in mVicePoints) {
            if (p.value > mMaxYValue) {
                mMaxYValue = p.value
            }
            if (p.value < mMinYValue) {
                mMinYValue = p.value
            }
        }
        // Round the value range outward to multiples of the interval
        mMaxYValue =
            ceil(mMaxYValue / yInterval) * yInterval
        // Data with no positive value rounds max to 0; forcing 25 keeps the span, used as a
        // divisor below, above zero.
        if (mMaxYValue == 0f) mMaxYValue = yInterval.toFloat()
        // This rounds the minimum down to a multiple of 25. For example, -30 gives -50. A minimum
        // of 0 stays 0.
        mMinYValue = floor(mMinYValue / yInterval) * yInterval
        // Example: a 360px tall view with 30dp top and bottom paddings of 90px each gives a 180px
        // plot and a 36px grid step.
        mChartHeight = mChartRect.bottom - mChartRect.top - mTop - mButtom
        mEachHeight = mChartHeight / mHorizonLineNum
        mEachValue = (mMaxYValue - mMinYValue) / mHorizonLineNum
        mChartWidth = mChartRect.right - mChartRect.left - mLeft - mRight
        var i = 0
        var j = 0
        for (p in mPoints) {
            // The result is flipped because canvas y grows downward: the largest value gets the
            // smallest y, offset by the top padding.
            p.y =
                mChartHeight - mChartHeight / (mMaxYValue - mMinYValue) * (p.value - mMinYValue) + mTop
            // The last point sits one step short of the right edge. With a width of 500 and 5
            // points, x runs from mLeft to mLeft + 400.
            p.x = i * (mChartWidth / size) + mLeft
            ++i
        }
        for (p in mVicePoints) {
            p.y =
                mChartHeight - mChartHeight / (mMaxYValue - mMinYValue) * (p.value - mMinYValue) + mTop
            p.x = j * (mChartWidth / size) + mLeft
            ++j
        }
    }

    /**
     * The axis follows the main series if it has points, otherwise the secondary one; the gradient
     * and tick labels come from that list.
     */
    private fun drawCoordinate(canvas: Canvas) {
        if (mPoints.isNotEmpty()) {
            drawCoordinateWithPoints(canvas, mPoints)
        } else if (mVicePoints.isNotEmpty()) {
            drawCoordinateWithPoints(canvas, mVicePoints)
        }
    }

    /**
     * Draws the unit caption, the horizontal grid lines with their value labels, and the x tick
     * dots with labels. It indexes points[0], so the list must not be empty.
     */
    private fun drawCoordinateWithPoints(canvas: Canvas, points: List<DataPoint>) {
        if (!TextUtils.isEmpty(mYUnitText)) {
            val Yunit = String.format(
                resources.getString(R.string.sale_line_unit), mYUnitText
            )
            mYScaleLineTextPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(
                Yunit,
                mChartRect.left + mLeft / 3,
                mChartRect.top + mTop / 2,
                mYScaleLineTextPaint
            )
        }
        // The caption above uses LEFT on this paint; it is set back to CENTER because the x labels
        // below use the same paint.
        mYScaleLineTextPaint.textAlign = Paint.Align.CENTER
        // Glyph height of a sample string, used to centre each value label vertically on its grid
        // line.
        val textHeight =
            measureTextHeight(mXScaleLineTextPaint, "text")
        // The gradient runs horizontally from the first to the last point's x, so the colours span
        // exactly the plotted width.
        mXScaleLinePaint.shader =
            LinearGradient(
                points[0].x, points[0].y
                , points[points.size - 1].x, points[0].y
                , mXLineStartColor, mXLineEndColor, Shader.TileMode.MIRROR
            )
        // Lines are drawn from the baseline upward. With a step of 36, the lines sit at baseline,
        // baseline-36, and so on up to baseline-180.
        for (i in 0..mHorizonLineNum) {
            val y = mChartRect.bottom - mButtom - i * mEachHeight
            canvas.drawLine(0 + mLeft, y, mLeft + mChartWidth, y, mXScaleLinePaint)
            // Label value for line i. With min -50 and step 25, the labels read -50, -25, 0, 25,
            // 50, 75.
            val yravalue = i * mEachValue + mMinYValue
            var ydaw: String
            // At 1,000,000 or more the label is shown in millions with an m suffix, and at 1000 or
            // more in thousands with a k suffix, both with two decimals. For example, 2500 becomes
            // 2.50k. Negative values always take the plain branch.
            if (mYIntValue) {
                if (yravalue >= 1000000) {
                    ydaw =
                        String.format("%.2f", yravalue / 1000000.toInt()) + "m"
                } else if (yravalue >= 1000) {
                    ydaw = String.format(
                        "%.2f",
                        yravalue / 1000.toInt()
                    ) + "k"
                } else {
                    ydaw = "" + yravalue.toInt()
                }
            } else {
                // The fractional branch keeps float text, so 37.5 stays 37.5 instead of becoming
                // 37.
                if (yravalue >= 1000000) {
                    ydaw = String.format("%.2f", yravalue / 1000000) + "m"
                } else if (yravalue >= 1000) {
                    ydaw = String.format("%.2f", yravalue / 1000) + "k"
                } else {
                    ydaw = "" + yravalue
                }
            }
            // Value labels use the x text paint's size and colour, centred halfway across the left
            // padding.
            canvas.drawText(
                ydaw,
                mChartRect.left.toFloat() + mLeft / 2,
                mChartRect.bottom - mButtom + textHeight / 2 - i * mEachHeight,
                mXScaleLineTextPaint
            )
        }
        mXScalePointPaint.style = Paint.Style.FILL_AND_STROKE
        mXScalePointPaint.color = mXpointColor
        for (i in points.indices) {
            // The spacing divides by this list's own size, so ticks line up with calculate's x
            // only when this is the longer series.
            val x = 0 + mLeft + i * (mChartWidth) / points.size
            if (!TextUtils.isEmpty(points[i].label)) {
                if (points[i].isVisible) {
                    // Only the last label is measured, with the y text paint, to test whether it
                    // runs past the right edge of the view.
                    if (i == points.size - 1) {
                        val textWidth = measureTextWidth(
                            mYScaleLineTextPaint,
                            points[i].label
                        )
                        if (x + textWidth > mChartRect.right && !points[i].label.contains('h') && needIncludeH) {
                            continue
                        }
                        // Each tick dot sits on the baseline, and its label is drawn halfway down
                        // the bottom padding.
                        canvas.drawCircle(x, mChartRect.bottom - mButtom, mXpointSize, mXScalePointPaint)
                        canvas.drawText(
                            points[i].label, x,
                            mChartRect.bottom - mButtom / 2, mYScaleLineTextPaint
                        )
                    } else {
                        canvas.drawCircle(x, mChartRect.bottom - mButtom, mXpointSize, mXScalePointPaint)
                        canvas.drawText(
                            points[i].label, x,
                            mChartRect.bottom - mButtom / 2, mYScaleLineTextPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the main polyline from the highlighted points, which is all of them because DataPoint
     * fixes isHighlighted to true. A lone point draws nothing as a path, so it is drawn as a
     * filled dot of radius 2*mXlineSize instead.
     */
    private fun drawLine(canvas: Canvas) {
        // The path is reset before the empty check so that segments from an earlier frame are
        // never drawn again.
        mCurvePath.reset()
        if (mPoints.isEmpty()) return
        mCurvePaint.shader = LinearGradient(
            mPoints[0].x,
            mPoints[0].y,
            mPoints[mPoints.size - 1].x,
            mPoints[0].y,
            mLineStartColor,
            mLineEndColor,
            Shader.TileMode.MIRROR
        )
        val mPath: MutableList<DataPoint> = ArrayList()
        for (p in mPoints) {
            if (p.isHighlighted) mPath.add(p)
        }
        if (mPath.isNotEmpty()) mCurvePath.moveTo(mPath[0].x, mPath[0].y)
        if (mPath.size == 1) {
            mSinglePaint.color = mLineStartColor
            canvas.drawCircle(mPath[0].x, mPath[0].y, mXlineSize * 2, mSinglePaint)
        }
        if (mPath.size > 1) {
            for (i in 1 until mPath.size) {
                mCurvePath.lineTo(mPath[i].x, mPath[i].y)
            }
        }
        mCurvePaintVice.style = Paint.Style.STROKE
        mCurvePaintVice.pathEffect = null
        canvas.drawPath(mCurvePath, mCurvePaint)
    }

    /**
     * Draws a dashed crosshair through the selected point, a ringed marker, and a tooltip box
     * built from the point's tip text. Indices at or past the end of their list are ignored.
     */
    private fun drawTip(canvas: Canvas) {
        if (mTouchIndex != -1 || mViceTouchIndex != -1) {
            var currentP: DataPoint? = null
            if (mTouchIndex != -1 && mTouchIndex < mPoints.size) currentP = mPoints[mTouchIndex]
            if (mViceTouchIndex != -1 && mViceTouchIndex < mVicePoints.size) currentP =
                mVicePoints[mViceTouchIndex]
            if (currentP == null) return
            val px = currentP.x
            val py = currentP.y
            mDescribePaint.pathEffect = effects
            mDescribePaint.isAntiAlias = true
            mDescribePaint.strokeWidth = mXlineSize
            mDescribePaint.color = mHelpLineColor
            // The vertical line runs from the top padding to the baseline, and the horizontal one
            // spans the plot width at the point's height.
            canvas.drawLine(px, mTop, px, mChartRect.bottom - mButtom, mDescribePaint)
            canvas.drawLine(
                mLeft, py,
                mChartRect.right - mRight, py, mDescribePaint
            )
            mDescribePaint.pathEffect = null
            mDescribePaint.style = Paint.Style.FILL
            // A white filled disc followed by a stroked ring of the same radius makes a hollow
            // marker. The ring is blue for the secondary series and the line start colour for the
            // main one.
            mDescribePaint.color = Color.WHITE
            canvas.drawCircle(px, py, mXpointSize, mDescribePaint)
            mDescribePaint.style = Paint.Style.STROKE
            if (mViceTouchIndex != -1) mDescribePaint.color =
                Color.rgb(46, 80, 228) else mDescribePaint.color =
                mLineStartColor
            mDescribePaint.strokeWidth = mLineSize
            canvas.drawCircle(px, py, mXpointSize, mDescribePaint)
            // Centre of the plot area. The box opens toward it: a point right of centre gets a box
            // extending left, and one below centre gets a box extending up.
            val tipTop =
                (mChartRect.bottom - mButtom + mChartRect.top + mTop) / 2
            val tipLeft =
                (mChartRect.left + mLeft + mChartRect.right - mRight) / 2
            val paint = TextPaint()
            paint.textSize = mHelpTextSize
            paint.textAlign = Paint.Align.LEFT
            paint.color = mHelpKeyColor
            paint.isAntiAlias = true
            var longestValue = ""
            // tip!! throws if the selected point has no tip, so every point that can be selected
            // needs non-null tip text.
            val tipTitle = if (TextUtils.isEmpty(currentP.tip!!)) "" else currentP.tip!!
            val tips = tipTitle.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // The widest line is chosen by character count, and lines containing '-' are skipped,
            // so they never set the box width.
            for (tip in tips) {
                if (tip.contains("-")) continue
                if (longestValue.length < tip.length) longestValue = tip
            }

            val padding = DeviceUtils.dp2pxFloat(10)
            val textWidth = measureTextWidth(paint, "$longestValue ")
            val textHeight = measureTextHeight(paint, tipTitle)
            // A quarter of the line height serves as spacing. Example: 3 lines of height 20 give a
            // height of 4*20 + 7*5 = 115.
            val titleHeight = textHeight * 0.25f
            val width = textWidth + padding * 3
            val height = (tips.size + 1) * textHeight + (tips.size + 4) * titleHeight
            val tipRect = RectF()
            if (px > tipLeft) {
                tipRect.right = px
                tipRect.left = px - width
            } else {
                tipRect.left = px
                tipRect.right = px + width
            }
            // A box above the point is pinned to y 0 if it would start above the view; a box below
            // is kept from extending past 2*tipTop.
            if (py > tipTop) {
                val diff = py - height
                if (diff < 0) {
                    tipRect.top = 0f
                    tipRect.bottom = height
                } else {
                    tipRect.top = py - height
                    tipRect.bottom = py
                }
            } else {
                val diff = py + height - 2f * tipTop
                if (diff > 0) {
                    tipRect.bottom = 2 * tipTop
                    tipRect.top = 2 * tipTop - height
                } else {
                    tipRect.bottom = py + height
                    tipRect.top = py
                }
            }
            // The background drawable is stretched over the computed rect; the !! throws if the
            // resource cannot be loaded.
            val tipBody = ContextCompat.getDrawable(context, R.drawable.drawtip)
            tipBody!!.setBounds(tipRect.left.toInt(), tipRect.top.toInt()
                , tipRect.right.toInt(), tipRect.bottom.toInt())
            tipBody.draw(canvas)
            // The first baseline is the top plus 2 spacings plus one line plus one spacing; each
            // later line adds one line height and one spacing.
            var startY = tipRect.top
            for (i in tips.indices) {
                val startX = tipRect.left + padding
                if (i == 0) {
                    startY += titleHeight * 2
                }
                startY += textHeight + titleHeight
                val tip = tips[i]
                paint.color = ContextCompat.getColor(context, R.color.common_3)
                // Lines are read as key*value: the key is drawn in one colour, then the value
                // after '*' in another, offset by the width of the key, the '*' and a '-'.
                // Example: Sales*120 draws Sales, then 120 at startX + width of Sales*-. Without
                // '*', bias becomes 0, the whole line counts as the value, and it is offset by the
                // width of a '-'.
                var bias = tip.indexOf('*')
                if (bias != -1) {
                    val tipKey = tip.substring(0, bias)
                    canvas.drawText(tipKey, startX, startY, paint)
                }
                paint.color = ContextCompat.getColor(context, R.color.help_key_color)
                val tipValue = tip.substring(++bias, tip.length)
                val tipKey = tip.substring(0, bias)
                val value = tipKey + "-"
                canvas.drawText(
                    tipValue,
                    startX + measureTextWidth(paint, value),
                    startY,
                    paint
                )
            }
        }
    }

    /**
     * The two shorter constructors chain to the three-argument one, so all attribute reading and
     * paint setup happen there.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only attributes set in XML are visited, through indexCount and getIndex. An absent
        // attribute keeps its field default, 0 for most and 5 for the line size, rather than the
        // default passed to getDimension or getColor.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LineChart, defStyleAttr, 0)
        val n = typedArray.indexCount
        for (i in 0 until n) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.LineChart_line_size) mLineSize =
                typedArray.getDimension(attr, 5f)
            if (attr == R.styleable.LineChart_x_text_size) mXTextSize =
                typedArray.getDimension(attr, 20f)
            if (attr == R.styleable.LineChart_x_text_color) mXTextColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_y_text_size) mYTextSize =
                typedArray.getDimension(attr, 20f)
            if (attr == R.styleable.LineChart_y_text_color) mYTextColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_line_start_color) mLineStartColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_line_end_color) mLineEndColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_x_line_start_color) mXLineStartColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_x_line_end_color) mXLineEndColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_x_point_color) mXpointColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_help_line_color) mHelpLineColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_help_title_color) mHelpTitleColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_help_key_color) {
                mHelpKeyColor = typedArray.getColor(attr, Color.RED)
            }
            if (attr == R.styleable.LineChart_help_value_color) mHelpValueColor =
                typedArray.getColor(attr, Color.RED)
            if (attr == R.styleable.LineChart_help_text_size) mHelpTextSize =
                typedArray.getDimension(attr, 5f)
            if (attr == R.styleable.LineChart_x_point_size) mXpointSize =
                typedArray.getDimension(attr, 5f)
            if (attr == R.styleable.LineChart_x_line_size) mXlineSize =
                typedArray.getDimension(attr, 2f)
        }
        // Paints are set up after the attribute loop because they read the sizes and colours
        // parsed there. The other two constructors pass here.
        mXScaleLinePaint.isAntiAlias = true
        mXScaleLinePaint.strokeWidth = mXlineSize
        mXScaleLinePaint.color = ContextCompat.getColor(context, R.color.scale_text)
        mSinglePaint.strokeWidth = mXlineSize
        mCurvePaint.style = Paint.Style.STROKE
        mCurvePaint.strokeCap = Paint.Cap.ROUND
        mCurvePaint.isAntiAlias = true
        mCurvePaint.alpha = 200
        mCurvePaint.color = Color.rgb(0, 137, 216)
        mCurvePaint.isAntiAlias = true
        mCurvePaint.strokeWidth = mLineSize

        mViceCurvePaint.style = Paint.Style.STROKE
        mViceCurvePaint.strokeCap = Paint.Cap.ROUND
        mViceCurvePaint.isAntiAlias = true
        mViceCurvePaint.alpha = 200
        mViceCurvePaint.color = Color.rgb(0, 137, 216)
        mViceCurvePaint.isAntiAlias = true
        mViceCurvePaint.strokeWidth = mLineSize

        mCurvePaintVice.style = Paint.Style.STROKE
        mCurvePaintVice.strokeCap = Paint.Cap.ROUND
        mCurvePaintVice.isAntiAlias = true
        mCurvePaintVice.alpha = 200
        mCurvePaintVice.color = Color.rgb(0, 137, 216)
        mCurvePaintVice.isAntiAlias = true
        mCurvePaintVice.strokeWidth = mLineSize


        mViceCurvePaintVice.style = Paint.Style.STROKE
        mViceCurvePaintVice.strokeCap = Paint.Cap.ROUND
        mViceCurvePaintVice.isAntiAlias = true
        mViceCurvePaintVice.alpha = 200
        mViceCurvePaintVice.color = Color.rgb(0, 137, 216)
        mViceCurvePaintVice.isAntiAlias = true
        mViceCurvePaintVice.strokeWidth = mLineSize

        mXScaleLineTextPaint.isAntiAlias = true
        mXScaleLineTextPaint.textSize = mXTextSize
        mXScaleLineTextPaint.isAntiAlias = true
        mXScaleLineTextPaint.color = mXTextColor
        mXScaleLineTextPaint.textAlign = Paint.Align.CENTER
        mYScaleLineTextPaint.isAntiAlias = true
        mYScaleLineTextPaint.textSize = mYTextSize
        mYScaleLineTextPaint.isAntiAlias = true
        mYScaleLineTextPaint.color = mYTextColor
        mYScaleLineTextPaint.textAlign = Paint.Align.CENTER
        mXScalePointPaint.pathEffect = null
        // The describe paint is replaced by a fresh TextPaint, so drawTip starts from default
        // settings.
        mDescribePaint = TextPaint()
        // Recycling must come after every read from the typed array.
        typedArray.recycle()
    }

    /**
     * Sets the main series and the unit without requesting a redraw; the caller must invalidate.
     */
    fun addMainLine(points: List<DataPoint>, currencysymbol: String) {
        mYUnitText = currencysymbol
        mPoints = points
    }

    /**
     * When both series have the same length, each secondary tip is appended to the main tip at the
     * same index, so one tooltip shows both. The contains check stops repeated calls from
     * appending it twice, and the !! means that every tip in both lists must be non-null.
     */
    fun init(points: List<DataPoint>, vicePoints: List<DataPoint>, currencysymbol: String) {
        mYUnitText = currencysymbol
        mPoints = points
        mVicePoints = vicePoints
        if (mPoints.size == mVicePoints.size) {
            for (i in mPoints.indices) {
                if (!mPoints[i].tip!!.contains(mVicePoints[i].tip!!)) {
                    mPoints[i].tip =
                        mPoints[i].tip!! + mVicePoints[i].tip
                }
            }
        }
        // postInvalidate can be called off the UI thread and schedules onDraw.
        postInvalidate()
    }

    fun addViceLine(points: List<DataPoint>, currencysymbol: String) {
        mYUnitText = currencysymbol
        mVicePoints = points
    }

    /**
     * Clears both selections, so drawTip draws nothing on the next frame.
     */
    fun hideComment() {
        mTouchIndex = -1
        mViceTouchIndex = -1
        postInvalidate()
    }

    /**
     * value is the plotted number, and x and y are overwritten by calculate on each draw. tip
     * holds newline-separated key*value lines for the tooltip, and label is the x-axis text,
     * skipped when empty.
     */
    class DataPoint(private var key: Float, val value: Float) {
        var x = 0f
        var y = 0f
        var tip: String? = null
        var label = ""
        val isVisible = true
        val isHighlighted = true
        override fun toString(): String {
            return "($x, $y)"
        }
    }

    /**
     * The rect is read first because calculate uses it. The grid is drawn before the lines and the
     * secondary line before the main one, so the main line is on top, and the tip is drawn last
     * over everything.
     */
    override fun onDraw(canvas: Canvas) {
        getDrawingRect(mChartRect)
        if (mPoints.isEmpty() && mVicePoints.isEmpty()) return
        calculate()
        drawCoordinate(canvas)
        drawViceLine(canvas)
        drawLine(canvas)
        if (mMaxYValue == mMinYValue) return
        drawTip(canvas)
    }

    /**
     * On down or move, the main point whose x is within 40px of the touch is selected, and the
     * last match wins if several are in range. Returning true keeps move events coming. Only the
     * main series is scanned, so a chart with only secondary points redraws without changing the
     * selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE
            || event.action == MotionEvent.ACTION_DOWN
        ) {
            if (mPoints == null || mPoints?.size == 0) {
                if (mVicePoints == null) {
                    return handled
                }
                if (mVicePoints?.size == 0) {
                    return handled
                }
            }
            for (i in mPoints.indices) {
                val distance: Float = abs(mPoints[i].x - event.x)
                if (distance < 40) {
                    mTouchIndex = i
                    mViceTouchIndex = -1
                }
            }
            postInvalidate()
            return true
        }
        return handled
    }

    /**
     * Changes label formatting without invalidating; it takes effect on the next draw.
     */
    fun setYInt(intY: Boolean) {
        mYIntValue = intY
    }

    /**
     * Draws every secondary point as one polyline with a fixed blue gradient. Unlike the main
     * line, it does not filter points or draw a dot for a lone point.
     */
    private fun drawViceLine(canvas: Canvas) {
        mViceCurvePath.reset()
        if (mVicePoints.isEmpty()) return
        mViceCurvePaint.shader = LinearGradient(
                mVicePoints[0].x,
                mVicePoints[0].y,
                mVicePoints[mVicePoints.size - 1].x,
                mVicePoints[0].y,
                Color.rgb(46, 80, 228),
                Color.rgb(79, 87, 255),
                Shader.TileMode.MIRROR
            )
        if (mVicePoints.isNotEmpty()) mViceCurvePath.moveTo(
            mVicePoints[0].x,
            mVicePoints[0].y
        )
        if (mVicePoints.size > 1) {
            for (i in 1 until mVicePoints.size) {
                mViceCurvePath.lineTo(mVicePoints[i].x, mVicePoints[i].y)
            }
        }
        mViceCurvePaintVice.style = Paint.Style.STROKE
        mViceCurvePaintVice.pathEffect = null
        canvas.drawPath(mViceCurvePath, mViceCurvePaint)
    }

    /**
     * Sets only the main series and the unit, leaves the secondary list unchanged, and requests a
     * redraw.
     */
    fun init(points: List<DataPoint>, currencysymbol: String) {
        mYUnitText = currencysymbol
        mPoints = points
        postInvalidate()
    }

    companion object {
        /**
         * Both helpers return the tight bounds of the rendered glyphs, rounded to whole pixels by
         * Rect, rather than font line metrics.
         */
        fun measureTextHeight(paint: Paint, str: String): Float {
            val rect = Rect()
            paint.getTextBounds(str, 0, str.length, rect)
            return rect.height().toFloat()
        }

        fun measureTextWidth(paint: Paint, str: String): Float {
            val rect = Rect()
            paint.getTextBounds(str, 0, str.length, rect)
            return rect.width().toFloat()
        }
    }
}
