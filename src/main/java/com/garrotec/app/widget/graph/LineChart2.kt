/*
 * Draws a line chart as a custom Android view, with one or two series of ChartPoint objects over a
 * dashed grid of four rows, plus a legend, Y labels on the left and optionally the right, X
 * labels, and a tap-selected crosshair with a tooltip box. Callers hand over point lists through
 * init, update, addMainLine or addViceLine. onMeasure measures the legend and a sample X label,
 * and onLayout calls calculateRect to derive the plot bounds from the view size. Each onDraw
 * derives column widths, then calls calculateValue, which rounds the axis ranges and writes pixel
 * x, y and label visibility back into every ChartPoint before the drawing helpers read them.
 * onTouchEvent records a selected index that drawTip reads on the next redraw.
 */
package com.garrotec.app.widget.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils.dp2pxFloat
import kotlin.math.abs
import kotlin.math.ceil

class LineChart2 : View {

    /**
     * Number of row intervals: drawLineAndText draws five horizontal lines (0..4), and the plot
     * height is this times mHeightUnit.
     */
    private val mHorizonLineNum = 4
    /**
     * Column reference count: mWidthUnit splits the plot width into six gaps, and a series longer
     * than this has its X labels thinned.
     */
    private val mVerticalLineNum = 7

    /**
     * x轴实际数量
     */
    private var mRealVerticalNum = 7

    /**
     * 单位数值间隔
     */
    private val mDivValue = mHorizonLineNum * 5

    /**
     * 单位高度
     */
    private var mHeightUnit = resources.getDimension(R.dimen.help_unit_size)

    /**
     * 单位宽度
     */
    private var mWidthUnit = 20f

    /**
     * 实际单位宽度
     */
    private var mRealWidthUnit = 20f


    /**
     * Y轴文字宽度
     */
    private var yTextWidth = 20f

    /**
     * 右边y轴文字宽度
     */
    private var yTextRightWidth = 20f

    /**
     * 左边y轴文字高度
     */
    private var yTextHeight = 20f

    /**
     * x轴文字宽度
     */
    private var xTextWidth = 20f

    /**
     * x轴文字高度
     */
    private var xTextHeight = 20f

    /**
     * 对表格的外边距
     */
    private var mChartLeft = 0f
    /**
     * Right edge of the plot, set in calculateRect; it leaves room for right-axis labels only when
     * mRightYVisible is set.
     */
    private var mChartRight = 0f
    /**
     * Top of the plot, placed below the legend row (legend text height plus a dp2pxFloat(16) gap).
     */
    private var mChartTop = 0f
    /**
     * Bottom of the vertical grid lines; X labels sit below it, so it is the view height minus the
     * label height and a dp2pxFloat(12) gap.
     */
    private var mChartBottom = 0f
    /**
     * Set in calculateValue from mHeightUnit rather than from mChartBottom, so the points always
     * span four fixed-height rows starting at mChartTop.
     */
    private var mChartHeight = 0f

    /**
     * y轴数据间距
     */
    private var mEachValue = 0f

    /**
     * 坐标轴Y轴最小值
     */
    private var mMinYValue = 0f

    /**
     * 坐标轴Y轴最大值
     */
    private var mMaxYValue = 0f

    /**
     * 右边坐标轴Y轴最小值
     */
    private var mMinYRightValue = 0f

    /**
     * 右边坐标轴Y轴最大值
     */
    private var mMaxYRightValue = 1f

    /**
     * X轴标签与点轴位置
     */
    private var lineX = 20f

    /**
     * Replaced in the constructor by a red dashed stroke paint, which drawTip uses for the
     * crosshair lines.
     */
    private var mDescribePaint = Paint()

    /**
     * 表格的颜色
     */
    private var mLineOneColor = ContextCompat.getColor(context, R.color.line_one_color)

    /**
     * Colour of the second series, of its point dots and of its legend dot.
     */
    private var mLineTwoColor = ContextCompat.getColor(context, R.color.line_two_color)

    /**
     * Colour of the dashed grid lines.
     */
    private var mLineHelpColor = ContextCompat.getColor(context, R.color.ad_chart_line_color)

    /**
     * 表格线的粗细
     */
    private var mLineHeight = resources.getDimension(R.dimen.common_split)

    /**
     * x轴文字大小
     */
    private var mXTextSize = resources.getDimension(R.dimen.common_12)

    /**
     * y轴文字大小
     */
    private var mYTextSize = resources.getDimension(R.dimen.common_12)
    /**
     * Both label colours can be overridden by the x_t_color and y_t_color attributes.
     */
    private var mXTextColor = ContextCompat.getColor(context, R.color.common_9)
    private var mYTextColor = ContextCompat.getColor(context, R.color.common_9)

    /**
     * Legend label for the main series, drawn to the left of the second label; changed by
     * updateHeader or an XML attribute.
     */
    private var mOneTipText: String = resources.getString(R.string.ad_cost)

    /**
     * Legend label for the second series, right-aligned at the view's right edge; its measured
     * height also sets tipTextHeight and so the plot's top offset.
     */
    private var mTwoTipText: String = resources.getString(R.string.ad_sales)

    /**
     * Radius of the dot drawn on each data point of either series.
     */
    private var mLinePointSize = resources.getDimension(R.dimen.line_point_size)

    /**
     * Radius of the two legend dots; its integer part plus 8 is also passed to dp2pxFloat for the
     * spacing beside each dot.
     */
    private var mHelpPointSize = resources.getDimension(R.dimen.help_point_size)

    /**
     * Recomputed in measuringImmutable and again on every drawLineHelp call.
     */
    private var tipTextWidth = 0f
    /**
     * Height of the legend text; it is both the legend baseline and part of the plot's top offset,
     * so it is reserved even when the legend is hidden.
     */
    private var tipTextHeight = 0f

    /**
     * Used for the legend and for the tooltip text.
     */
    private var mHelpTextSize = resources.getDimension(R.dimen.DIMEN_11)
    private var mHelpTextColor = ContextCompat.getColor(context, R.color.common_9)
    /**
     * When true, Y labels below 1000 are shown as whole numbers truncated toward zero.
     */
    private var mYIntValue = false

    /**
     * 是否显示右侧y轴
     */
    private var mRightYVisible = false

    private var mYUnitText = ""

    /**
     * When not empty, appended to every right-axis label.
     */
    private var mRightUnit = ""

    /**
     * When false, drawLineHelp draws nothing, but mChartTop still leaves the legend's space empty.
     */
    private var mHelpTipVisible = true

    /**
     * Controls whether the second series is drawn, and whether touches may select it for the
     * tooltip.
     */
    private var mViceVisiable = true


    /**
     * Right-aligned, so the x coordinates drawLineHelp passes are the right ends of the legend
     * texts.
     */
    private var mHelpTextPaint: Paint = TextPaint()
    /**
     * Fill paint shared by the legend dots and the data-point dots; every user sets its colour
     * first, so each draw step must keep doing so.
     */
    private var mHelpPointPaint: Paint = Paint()


    /**
     * Y轴刻度值文字画笔
     */
    private var mYValueTextPaint: Paint = TextPaint()

    /**
     * Right-aligned and drawn at x = width, so right-axis labels end at the view's right edge.
     */
    private var mYValueRightTextPaint: Paint = TextPaint()

    /**
     * Y轴线画笔
     */
    private var mYLinePaint: Paint = Paint()

    /**
     * X轴刻度值文字画笔
     */
    private var mXValueTextPaint: Paint = TextPaint()

    /**
     * X轴线画笔
     */
    private var mXLinePaint: Paint = Paint()

    /**
     * 曲线的主画笔
     */
    private val mCurvePath = Path()
    /**
     * Reused on every draw; reset before each rebuild.
     */
    private val mViceCurvePath = Path()

    /**
     * Main series stroke, configured in the constructor with round caps and three times the grid
     * line width.
     */
    private val mCurvePaint: Paint = Paint()
    private val mViceCurvePaint: Paint = Paint()

    /**
     * Main series; onDraw fills it with seven zero-valued placeholders when it is empty.
     */
    private var mPoints = ArrayList<ChartPoint>()
    /**
     * Second series; plotted against the right axis when mRightYVisible is set, otherwise against
     * the left axis.
     */
    private var mVicePoints = ArrayList<ChartPoint>()

    /**
     * Dash pattern of 5 on and 5 off, phase 1, shared by the grid and crosshair paints.
     */
    private val effects = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)

    /**
     * Chains through the two-argument constructor to the three-argument one, so every path reads
     * the XML attributes.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // This constructor, to which the other two pass, reads the styled attributes and sets up
        // the paints. indexCount visits only attributes present in XML, so the field defaults
        // stay for the rest.
        val a = context.obtainStyledAttributes(attrs, R.styleable.LineChart2)
        val n = a.indexCount
        for (i in 0 until n) {
            val attr = a.getIndex(i)
            if (attr == R.styleable.LineChart2_line_one_color) {
                mLineOneColor = a.getColor(attr, ContextCompat.getColor(context, R.color.line_one_color))
            }
            if (attr == R.styleable.LineChart2_line_two_color) {
                mLineTwoColor = a.getColor(attr, ContextCompat.getColor(context, R.color.line_two_color))
            }
            if (attr == R.styleable.LineChart2_line_help_color) {
                mLineHelpColor = a.getColor(attr, ContextCompat.getColor(context, R.color.ad_chart_line_color))
            }
            if (attr == R.styleable.LineChart2_line_height) {
                mLineHeight = a.getDimension(attr, resources.getDimension(R.dimen.common_split))
            }
            if (attr == R.styleable.LineChart2_x_t_size) {
                mXTextSize = a.getDimension(attr, resources.getDimension(R.dimen.common_12))
            }
            if (attr == R.styleable.LineChart2_y_t_size) {
                mYTextSize = a.getDimension(attr, resources.getDimension(R.dimen.common_12))
            }
            if (attr == R.styleable.LineChart2_x_t_color) {
                mXTextColor = a.getColor(attr, ContextCompat.getColor(context, R.color.common_9))
            }
            if (attr == R.styleable.LineChart2_y_t_color) {
                mYTextColor = a.getColor(attr, ContextCompat.getColor(context, R.color.common_9))
            }
            if (attr == R.styleable.LineChart2_line_one_tip_text) {
                // A declared but null string attribute leaves the legend label empty rather than
                // null.
                mOneTipText = a.getString(attr) ?: ""
            }
            if (attr == R.styleable.LineChart2_line_two_tip_text) {
                mTwoTipText = a.getString(attr) ?: ""
            }
            if (attr == R.styleable.LineChart2_line_point_size) {
                mLinePointSize = a.getDimension(attr, resources.getDimension(R.dimen.line_point_size))
            }
            if (attr == R.styleable.LineChart2_line_help_point_size) {
                mHelpPointSize = a.getDimension(attr, resources.getDimension(R.dimen.help_point_size))
            }
            // Overrides the row height, which changes both the measured view height and the plot
            // height.
            if (attr == R.styleable.LineChart2_heigth_uint) {
                mHeightUnit = a.getDimension(attr, resources.getDimension(R.dimen.help_unit_size))
            }
        }
        // Paints are configured after the attribute loop so they pick up the attribute values, not
        // the field defaults.
        mHelpTextPaint.color = mHelpTextColor
        mHelpTextPaint.textSize = mHelpTextSize
        mHelpTextPaint.textAlign = Paint.Align.RIGHT
        mHelpPointPaint.style = Paint.Style.FILL
        // Overwritten before each dot is drawn; see mHelpPointPaint.
        mHelpPointPaint.color = mLineTwoColor

        mYValueTextPaint.color = mYTextColor
        mYValueTextPaint.textSize = mYTextSize
        mYValueRightTextPaint.color = mYTextColor
        mYValueRightTextPaint.textSize = mYTextSize
        mYValueRightTextPaint.textAlign = Paint.Align.RIGHT


        mYLinePaint.style = Paint.Style.STROKE
        mYLinePaint.strokeWidth = mLineHeight
        mYLinePaint.color = mLineHelpColor
        mYLinePaint.isAntiAlias = true
        mYLinePaint.pathEffect = effects
        mXValueTextPaint.color = mXTextColor
        mXValueTextPaint.textSize = mXTextSize
        mXLinePaint.color = mLineHelpColor
        mXLinePaint.pathEffect = effects
        mCurvePaint.style = Paint.Style.STROKE
        mCurvePaint.strokeCap = Paint.Cap.ROUND
        mCurvePaint.isAntiAlias = true
        mCurvePaint.color = mLineOneColor
        // Series lines are three times as thick as the grid lines.
        mCurvePaint.strokeWidth = mLineHeight * 3

        mViceCurvePaint.style = Paint.Style.STROKE
        mViceCurvePaint.strokeCap = Paint.Cap.ROUND
        mViceCurvePaint.isAntiAlias = true
        mViceCurvePaint.color = mLineTwoColor
        mViceCurvePaint.strokeWidth = mLineHeight * 3

        // Replaces the plain Paint from the field initializer before it is configured.
        mDescribePaint = TextPaint()
        mDescribePaint.style = Paint.Style.STROKE
        mDescribePaint.strokeWidth = mLineHeight
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = effects
        // Recycled only after the last read from the TypedArray.
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Reads width and height, so the bounds are meaningful only after layout; onLayout and both
     * init overloads call it. The left label width is measured on mMaxYValue's Float text (for
     * example "40.0") as left by the most recent calculateValue run, and the right label width on
     * the right maximum with two decimals.
     */
    private fun calculateRect() {
        yTextWidth = getTextWidth(mYValueTextPaint, mMaxYValue.toString())
        yTextHeight = getTextHeight(mYValueTextPaint, mMaxYValue.toString())
        yTextRightWidth = getTextWidth(mYValueTextPaint, "%.2f".format(mMaxYRightValue))
        // Left edge leaves the widest left label, a dp2pxFloat(8) gap and half an X label width,
        // so the first centred X label does not overlap the Y labels.
        mChartLeft = yTextWidth + dp2pxFloat(8) + xTextWidth / 2
        mChartRight = if (mRightYVisible) {
            width - dp2pxFloat(12) - yTextRightWidth
        } else {
            width - xTextWidth / 2
        }
        mChartTop = tipTextHeight + dp2pxFloat(16)
        mChartBottom = height - xTextHeight - dp2pxFloat(12)
        // Start of the horizontal grid lines and x of the first X label, just right of the left
        // labels.
        lineX = yTextWidth + dp2pxFloat(8)
    }

    /**
     * 重点计算
     */
    private fun calculateValue() {
        // The right range restarts at 0..1 on every call, so an earlier larger maximum never
        // persists; an all-zero right series ends with an axis of 0..1.
        if (mRightYVisible) {
            mMaxYRightValue = 1f
            mMinYRightValue = 0f
        }
        // Both left limits restart at 0, so the left axis always includes zero: data of 50..80
        // gets a minimum of 0.
        mMaxYValue = 0f
        mMinYValue = 0f
        // Label thinning interval. Example: 20 points → 20 / 7 = 2, remainder 6, so step = 3, and
        // labels stay at indices 0, 3, 6, … 18 plus the last, 19.
        var step = 1
        // 计算x轴标签显示间隔
        if (mPoints.size > mVerticalLineNum) {
            step = mPoints.size / mVerticalLineNum
            if (mPoints.size % mVerticalLineNum != 0) {
                step += 1
            }
        }
        mPoints.forEach {
            if (it.getValue() > mMaxYValue) {
                mMaxYValue = it.getValue()
            }
            if (it.getValue() < mMinYValue) {
                mMinYValue = it.getValue()
            }
        }

        // With a right axis the second series is scaled on its own range; otherwise its values
        // widen the left range at 375.
        if (mRightYVisible) {
            mVicePoints.forEach {
                if (it.getValue() > mMaxYRightValue) {
                    mMaxYRightValue = it.getValue()
                }
                if (it.getValue() < mMinYRightValue) {
                    mMinYRightValue = it.getValue()
                }
            }
            // A small right maximum is rounded up to a whole number with the minimum set to 0.
            // Example: 2.3 → 3, so each row spans 0.75.
            if (mMaxYRightValue < 5) {
                mMaxYRightValue = ceil(mMaxYRightValue.toDouble()).toFloat()
                mMinYRightValue = 0f
            } else {
                // Larger right ranges are rounded exactly as the left ones below: a maximum of 47
                // becomes 60, a minimum of -47 becomes -60.
                var mv = mMaxYRightValue.toInt()
                mv = mv / mDivValue * mDivValue
                mv = if (mv < mMaxYRightValue) mv + mDivValue else mv
                mMaxYRightValue = if (mv == 0) mDivValue.toFloat() else mv.toFloat()
                mv = mMinYRightValue.toInt()
                mv = mv / -mDivValue * -mDivValue
                mv = if (mv > mMinYRightValue) mv + -mDivValue else mv
                mMinYRightValue = if (mv == 0) 0f else mv.toFloat()
            }
        } else {
            mVicePoints.forEach {
                if (it.getValue() > mMaxYValue) {
                    mMaxYValue = it.getValue()
                }
                if (it.getValue() < mMinYValue) {
                    mMinYValue = it.getValue()
                }
            }
        }


        // Round the left maximum up to a multiple of mDivValue (4 rows × 5 = 20), so each of the
        // four rows spans a multiple of 5. Example: 47 → 47/20*20 = 40, below 47 → 60. An exact
        // 40 stays 40. An all-zero or negative series gives 0, which becomes 20.
        var mv = mMaxYValue.toInt()
        mv = mv / mDivValue * mDivValue
        mv = if (mv < mMaxYValue) mv + mDivValue else mv
        mMaxYValue = if (mv == 0) mDivValue.toFloat() else mv.toFloat()

        // Round the minimum down to a multiple of 20 by dividing by a negative divisor. Example:
        // -47 / -20 = 2, then × -20 = -40; that is above -47, so the result is -60. The
        // minimum starts at 0 and only decreases, so it is never positive, and with non-negative
        // data it stays 0.
        mv = mMinYValue.toInt()
        mv = mv / -mDivValue * -mDivValue
        mv = if (mv > mMinYValue) mv + -mDivValue else mv
        mMinYValue = if (mv == 0) 0f else mv.toFloat()


        // Plot height in pixels, independent of the measured view height.
        mChartHeight = mHeightUnit * mHorizonLineNum
        // re value
        mEachValue = (mMaxYValue - mMinYValue) / mHorizonLineNum
        // Right tick interval. Example: a right range of 0..60 gives 15 per row.
        mRightEachValue = (mMaxYRightValue - mMinYRightValue) / mHorizonLineNum * 1f
        // re (x,y) to points
        val isShift = mPoints.size < mVerticalLineNum
        // Maps value to pixel y, with larger values higher. Example: mChartTop 100, height 400,
        // range -20..60 (80 wide), value 40 → 100 + 400 − 400 / 80 × 60 = 200.
        mPoints.forEachIndexed { i, point ->
            point.setY(mChartTop + mChartHeight - mChartHeight / (mMaxYValue - mMinYValue) * (point.getValue() - mMinYValue))
            if (isShift) {
                point.setX(mChartLeft + mRealWidthUnit * (i + 1))
            } else {
                point.setX(mChartLeft + mRealWidthUnit * i)
            }
            // Hides every label whose index is not a multiple of step, but always keeps the last
            // one.
            if (step != 1) {
                // 设置显示的
                if (i != (mPoints.size - 1)) {
                    if (i % step != 0) {
                        point.setVisible(false)
                    }
                }
            }
        }
        // A second pass hides any remaining label whose right end would pass the last point's x,
        // so it cannot run into the always-shown final label. Nothing here sets visible back to
        // true, so a hidden label stays hidden for that ChartPoint object.
        mPoints.forEachIndexed { index, chartPoint ->
            if (mPoints.size > mVerticalLineNum) {
                if (chartPoint.isVisible()) {
                    if (index != mPoints.size - 1) {
                        // 需要判断是否重叠
                        val textWidth = chartPoint.getX() + getTextWidth(mXValueTextPaint, chartPoint.xLabel)
                        if (textWidth > mPoints[mPoints.size - 1].getX()) {
                            chartPoint.setVisible(false)
                        }
                    }
                }
            }
        }

        // The second series takes the same x columns as the main one by index, so the two series
        // align point for point.
        mVicePoints.forEachIndexed { index, point ->
            if (mRightYVisible) {
                point.setY(mChartTop + mChartHeight - mChartHeight / (mMaxYRightValue - mMinYRightValue) * (point.getValue() - mMinYRightValue))
            } else {
                point.setY(mChartTop + mChartHeight - mChartHeight / (mMaxYValue - mMinYValue) * (point.getValue() - mMinYValue))
            }
            point.setX(mChartLeft + mWidthUnit * index)
            if (isShift) {
                point.setX(mChartLeft + mRealWidthUnit * (index + 1))
            } else {
                point.setX(mChartLeft + mRealWidthUnit * index)
            }
        }
    }

    /**
     * 画曲线
     */
    private fun drawLine(canvas: Canvas) {
        // The path is reset before the early return, so an empty series leaves no stale path
        // behind.
        mCurvePath.reset()
        if (mPoints.size == 0) {
            return
        }
        // The dots are drawn before the path is stroked, so the line is painted over them.
        mHelpPointPaint.color = mLineOneColor
        if (mPoints.size > 0) {
            mCurvePath.moveTo(mPoints[0].getX(), mPoints[0].getY())
            canvas.drawCircle(mPoints[0].getX(), mPoints[0].getY(), mLinePointSize, mHelpPointPaint)
        }
        val size = mPoints.size
        if (size > 1) {
            for (i in 1 until size) {
                mCurvePath.lineTo(mPoints[i].getX(), mPoints[i].getY())
                canvas.drawCircle(mPoints[i].getX(), mPoints[i].getY(), mLinePointSize, mHelpPointPaint)
            }
        }
        canvas.drawPath(mCurvePath, mCurvePaint)
    }

    /**
     * 画线与文字
     */
    private fun drawLineAndText(canvas: Canvas) {
        // Row i shows the value min + (4 − i) × interval, so the top line carries the maximum. The
        // baseline sits half a text height below the line, roughly centring the label on it.
        for (i in 0..mHorizonLineNum) {
            canvas.drawText(formatYValue(i), 0f, mChartTop + yTextHeight / 2 + (i * mHeightUnit), mYValueTextPaint)
            if (mRightYVisible) {
                // The right unit is appended only when it is not empty.
                if (TextUtils.isEmpty(mRightUnit)) {
                    canvas.drawText(formatYRightValue(i), width.toFloat(), mChartTop + yTextHeight / 2 + (i * mHeightUnit), mYValueRightTextPaint)
                } else {
                    if (mRightUnit == "%") {
                        canvas.drawText(formatYRightValue(i) + mRightUnit, width.toFloat(), mChartTop + yTextHeight / 2 + (i * mHeightUnit), mYValueRightTextPaint)
                    } else {
                        canvas.drawText(formatYRightValue(i) + mRightUnit, width.toFloat(), mChartTop + yTextHeight / 2 + (i * mHeightUnit), mYValueRightTextPaint)
                    }
                }
            }
            // A horizontal grid line runs from lineX to 8dp past mChartRight when the right axis
            // shows, otherwise to the view's right edge.
            val Y = Path()
            Y.moveTo(lineX, (mChartTop + i * mHeightUnit))
            if (mRightYVisible) {
                Y.lineTo(mChartRight + dp2pxFloat(8), (mChartTop + i * mHeightUnit))
            } else {
                Y.lineTo(width.toFloat(), (mChartTop + i * mHeightUnit))
            }
            canvas.drawPath(Y, mYLinePaint)
        }
        // Left x of the current X label.
        var xted: Float
        // Baseline of the X labels, 12dp below the plot bottom; with calculateRect's mChartBottom
        // this equals the view height minus xTextHeight.
        val x_top = mChartBottom + dp2pxFloat(12)
        val size = mPoints.size
        for (j in 0 until size) {
            // With exactly seven points, labels follow the fixed mWidthUnit columns; with more,
            // they follow mRealWidthUnit (width / (n − 1)). Either way the first starts at lineX,
            // the last is pulled left by two thirds of a label width, and the others are centred.
            if (mPoints.size >= mVerticalLineNum) {
                if (mPoints.size == mVerticalLineNum) {
                    when (j) {
                        0 -> {
                            xted = lineX
                        }
                        mVerticalLineNum - 1 -> {
                            xted = mChartLeft + j * mWidthUnit - xTextWidth * 2 / 3f
                        }
                        else -> {
                            xted = mChartLeft + j * mWidthUnit - xTextWidth / 2f
                        }
                    }
                } else {
                    when (j) {
                        0 -> {
                            xted = lineX
                        }
                        mRealVerticalNum - 1 -> {
                            xted = mChartLeft + j * mRealWidthUnit - xTextWidth * 2 / 3f
                        }
                        else -> {
                            xted = mChartLeft + j * mRealWidthUnit - xTextWidth / 2f
                        }
                    }
                }
            } else {
                // With fewer than seven points, labels are centred on column j + 1, matching the
                // shifted point positions.
                xted = mChartLeft + (j + 1) * mRealWidthUnit - xTextWidth / 2f
            }

            // Hidden labels are skipped, but a vertical grid line is still drawn for every index.
            if (mPoints[j].isVisible()) {
                canvas.drawText(mPoints[j].xLabel, xted, x_top, mXValueTextPaint)
            }
            // Vertical grid lines sit at multiples of mWidthUnit, one per point index, from
            // mChartTop to mChartBottom.
            val X = Path()
            X.moveTo(mChartLeft + j * mWidthUnit, mChartTop)
            X.lineTo(mChartLeft + j * mWidthUnit, mChartBottom)

            canvas.drawPath(X, mYLinePaint)
        }
    }

    /**
     * 图例
     */
    private fun drawLineHelp(canvas: Canvas) {
        // The legend is laid out right to left: the second label ends at the view's right edge,
        // then its dot, then the first label ending 12dp left of that dot, then its dot. Text
        // baselines are at tipTextHeight, and the dots are centred at half that height.
        if (mHelpTipVisible) {
            tipTextWidth = getTextWidth(mHelpTextPaint, mTwoTipText)
            canvas.drawText(mTwoTipText, width.toFloat(), tipTextHeight, mHelpTextPaint)
            val pointX = width - tipTextWidth - dp2pxFloat(mHelpPointSize.toInt() + 8)
            val y = tipTextHeight / 2
            mHelpPointPaint.color = mLineTwoColor
            canvas.drawCircle(pointX, y, mHelpPointSize, mHelpPointPaint)
            val text1X = pointX - dp2pxFloat(12)
            canvas.drawText(mOneTipText, text1X, tipTextHeight, mHelpTextPaint)
            val point1X = text1X - getTextWidth(mHelpTextPaint, mOneTipText) - dp2pxFloat(mHelpPointSize.toInt() + 8)
            val y1 = tipTextHeight / 2
            mHelpPointPaint.color = mLineOneColor
            canvas.drawCircle(point1X, y1, mHelpPointSize, mHelpPointPaint)
        }
    }

    /**
     * Picks the highlighted point. When the second series is shown, a valid second-series index
     * wins over the main index. Otherwise only the main index counts. With no selection, or an
     * index past the end of the current list (for example after the data shrank), nothing is
     * drawn.
     */
    private fun drawTip(canvas: Canvas) {
        var point: ChartPoint? = null
        if (mViceVisiable) {
            if (mTouchIndex == -1 && mViceTouchIndex == -1) {

            } else {
                point = if (mViceTouchIndex != -1 && mViceTouchIndex < mVicePoints.size) {
                    mVicePoints[mViceTouchIndex]
                } else {
                    if (mTouchIndex == -1) {
                        return
                    }
                    if (mTouchIndex >= mPoints.size) {
                        return
                    }
                    mPoints[mTouchIndex]
                }
            }

        } else {
            if (mTouchIndex == -1) {

            } else {
                if (mTouchIndex >= mPoints.size) {
                    return
                }
                point = mPoints[mTouchIndex]
            }
        }
        if (point == null) {
            return
        }
        // The crosshair is a vertical dashed line from the plot top to the bottom at the point's
        // x, and a horizontal one from lineX to mChartRight at its y.
        val mTouchX = point.getX()
        val mTouchY = point.getY()

        val mTouchPath = Path()
        mTouchPath.moveTo(mTouchX, mChartTop)
        mTouchPath.lineTo(mTouchX, mChartBottom)
        canvas.drawPath(mTouchPath, mDescribePaint)

        val mTouchPath2 = Path()
        mTouchPath2.moveTo(lineX, mTouchY)
        mTouchPath2.lineTo(mChartRight, mTouchY)
        canvas.drawPath(mTouchPath2, mDescribePaint)

        // The chart's horizontal centre. If the point lies past it, the box extends left of the
        // point, otherwise right, so it stays inside the view.
        val tapMargin = (mChartRight + mChartLeft) / 2  //图表的水平中心
        // A new paint is created on every tooltip draw, which is why onDraw suppresses the
        // DrawAllocation lint.
        val textPaint: Paint = TextPaint()
        textPaint.textSize = mHelpTextSize
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
        textPaint.isAntiAlias = true
        var tipText: String = point.tipText
        tipText = if (TextUtils.isEmpty(tipText)) "" else tipText
        //筛选出来最大的文本
        val array = tipText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Keeps the widest row by measured width; the box width is based on it.
        var tempText = ""
        for (text in array) {
            val tempWidth = getTextWidth(textPaint, text)
            if (getTextWidth(textPaint, tempText) < tempWidth) {
                tempText = text
            }
        }

        val mTipTextPadding = dp2pxFloat(10)
        val totalRow = array.size
        // Height of tipText's bounds with this paint, used as the height of every row.
        val mTipTextHeight = getTextHeight(textPaint, tipText)  //文字高度

        val mTipMarkTextHeight = mTipTextHeight * 0.5f  //空格高度

        // Box height is (rows + 1) text heights plus (rows + 2) half-height gaps. Example: 2 rows
        // of height 30 → 3 × 30 + 4 × 15 = 150.
        val mTipRadius = mTipTextHeight * (totalRow + 1) + mTipMarkTextHeight * (totalRow + 2)

        // Box width is four dp2pxFloat(10) paddings plus the widest row measured with a trailing
        // space.
        val mTipMargin = mTipTextPadding * 4 + getTextWidth(textPaint, tempText + " ")

        val rect = RectF()

        if (mTouchX > tapMargin) {
            rect.right = mTouchX
            rect.left = mTouchX - mTipMargin
        } else {
            rect.left = mTouchX
            rect.right = mTouchX + mTipMargin
        }
        // The box is pinned to the top of the plot, whatever the point's y.
        rect.top = mChartTop
        rect.bottom = rect.top + mTipRadius

        // The drawtip drawable is stretched to the computed rectangle.
        val mDrawable = ContextCompat.getDrawable(context, R.drawable.drawtip)!!
        mDrawable.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        mDrawable.draw(canvas)
        //文本
        var mTipTextStartY = rect.top //起始Y
        for (i in 0 until totalRow) {
            val mTipTextStartX = rect.left + mTipTextPadding   //起始X
            if (i == 0) {
                mTipTextStartY += mTipMarkTextHeight
            }
            mTipTextStartY += mTipTextHeight + mTipMarkTextHeight
            val mText = array[i]
            textPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            // Each row splits at its first ':'. The key, including the colon, is drawn at the left
            // padding; the value is offset by the width of the key plus "-". A row without a colon
            // has an empty key, so the whole row is drawn as the value, offset by the width of
            // "-".
            val masterIndex = mText.indexOf(':')
            if (masterIndex != -1) {
                val masterText = mText.substring(0, masterIndex + 1)
                canvas.drawText(masterText, mTipTextStartX, mTipTextStartY, textPaint)
            }
            textPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            val valueText = mText.substring(masterIndex + 1, mText.length)
            val keyText = mText.substring(0, masterIndex + 1)
            canvas.drawText(valueText, mTipTextStartX + getTextWidth(textPaint, "$keyText-"), mTipTextStartY, textPaint)
        }
    }

    /**
     * 画曲线
     */
    private fun drawViceLine(canvas: Canvas) {
        // Same as drawLine for the second series, except that the dot colour is set before the
        // empty check.
        mViceCurvePath.reset()
        mHelpPointPaint.color = mLineTwoColor
        if (mVicePoints.size == 0) {
            return
        }
        if (mVicePoints.size > 0) {
            mViceCurvePath.moveTo(mVicePoints[0].getX(), mVicePoints[0].getY())
            canvas.drawCircle(mVicePoints[0].getX(), mVicePoints[0].getY(), mLinePointSize, mHelpPointPaint)
        }
        val size = mVicePoints.size
        if (size > 1) {
            for (i in 1 until size) {
                mViceCurvePath.lineTo(mVicePoints[i].getX(), mVicePoints[i].getY())
                canvas.drawCircle(mVicePoints[i].getX(), mVicePoints[i].getY(), mLinePointSize, mHelpPointPaint)
            }
        }
        canvas.drawPath(mViceCurvePath, mViceCurvePaint)
    }

    /**
     * 转换Y轴刻度文字,若刻度值>=1000,转换为k单位,>=1000000,转换为m单位
     * 保留两位小数
     */
    private fun formatYValue(index: Int): String {
        // Tick value for grid row index. Example: min -20, interval 20 → index 0 gives 60 and
        // index 4 gives -20. Only values of 1000 or more get "k" or "m", so negative values are
        // never abbreviated. String.format uses the default locale, so the decimal separator can
        // vary. The non-integer branch prints Float text such as "15.0".
        val value = mMinYValue + (mHorizonLineNum - index) * mEachValue
        if (mYIntValue) {
            return if (value >= 1000000) {
                String.format("%.2f", value / 1000000) + "m"
            } else if (value >= 1000) {
                String.format("%.2f", value / 1000) + "k"
            } else {
                "" + value.toInt()
            }
        } else {
            return if (value >= 1000000) {
                String.format("%.2f", value / 1000000) + "m"
            } else if (value >= 1000) {
                String.format("%.2f", value / 1000) + "k"
            } else {
                "" + value
            }
        }
    }

    /**
     * Right-axis tick interval, set by calculateValue.
     */
    private var mRightEachValue = 0f
    /**
     * Same thresholds as formatYValue, but the non-integer branch always prints two decimals, for
     * example 0.25 → "0.25".
     */
    private fun formatYRightValue(index: Int): String {
        val value = mMinYRightValue + (mHorizonLineNum - index) * mRightEachValue
        if (mYIntValue) {
            return if (value >= 1000000) {
                String.format("%.2f", value / 1000000) + "m"
            } else if (value >= 1000) {
                String.format("%.2f", value / 1000) + "k"
            } else {
                "" + value.toInt()
            }
        } else {
            return if (value >= 1000000) {
                String.format("%.2f", value / 1000000) + "m"
            } else if (value >= 1000) {
                String.format("%.2f", value / 1000) + "k"
            } else {
                String.format("%.2f", value)
            }
        }
    }

    /**
     * 测量控件高度，内部使用
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        // The desired height repeats calculateRect's top offset, the four rows and the bottom
        // label band, so at this size the rows fill the plot exactly. It needs tipTextHeight and
        // xTextHeight, which onMeasure sets first. EXACTLY takes the parent's size, AT_MOST caps
        // the desired size, and anything else uses it as is.
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        // 高度为顶部表格高度+x周文字+mHorizonLineNum* mHeightUnit
        val height = (tipTextHeight + dp2pxFloat(16) + mHeightUnit * mHorizonLineNum) + xTextHeight + dp2pxFloat(12)
        val intType = height.toInt()
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> Math.min(intType, specSize)
            else -> intType
        }
    }

    /**
     * 测量宽度，内部使用
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        // Wrap-content width falls back to 75 pixels, so the chart needs an exact or match_parent
        // width to be usable.
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        //一个默认的测量宽度
        val defWidth = 75
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> Math.min(defWidth, specSize)
            else -> defWidth
        }
    }

    /**
     * 测量不可更改的值
     */
    private fun measuringImmutable() {
        // 图例的文字宽度和高度
        tipTextWidth = getTextWidth(mHelpTextPaint, mTwoTipText)
        // X label margins come from the sample string "11-01", not from the real labels.
        tipTextHeight = getTextHeight(mHelpTextPaint, mTwoTipText)
        xTextWidth = getTextWidth(mXValueTextPaint, "11-01")
        xTextHeight = getTextHeight(mXValueTextPaint, "11-01")
    }

    /**
     * Keeps the caller's list itself rather than a copy, and recalculates nothing; a later init or
     * update clears and refills that same list.
     */
    fun addMainLine(points: ArrayList<ChartPoint>, currencySymbol: String) {
        this.mYUnitText = currencySymbol
        this.mPoints = points
    }

    fun addViceLine(points: ArrayList<ChartPoint>, currencySymbol: String) {
        this.mYUnitText = currencySymbol
        this.mVicePoints = points
    }

    /**
     * Indices chosen by onTouchEvent and read by drawTip; -1 means no selection.
     */
    private var mTouchIndex = -1
    private var mViceTouchIndex = -1

    /**
     * Clears both selections so the next redraw drops the crosshair and the tooltip.
     */
    fun hideComment() {
        this.mTouchIndex = -1
        this.mViceTouchIndex = -1
        postInvalidate()
    }

    /**
     * Copies the points into the current list. calculateRect gives sensible bounds only after
     * layout; onDraw runs calculateValue again anyway.
     */
    fun init(points: ArrayList<ChartPoint>, currencySymbol: String) {
        this.mYUnitText = currencySymbol
        this.mPoints.clear()
        this.mPoints.addAll(points)
        calculateRect()
        calculateValue()
        postInvalidate()
    }

    fun init(points: ArrayList<ChartPoint>, vicePoints: ArrayList<ChartPoint>, currencySymbol: String) {
        this.mYUnitText = currencySymbol
        this.mPoints.clear()
        this.mPoints.addAll(points)

        this.mVicePoints.clear()
        this.mVicePoints.addAll(vicePoints)
        calculateRect()
        calculateValue()
        postInvalidate()
    }

    /**
     * Does not call calculateRect; point positions are redone by calculateValue in the next
     * onDraw.
     */
    fun update(points: ArrayList<ChartPoint>, vicePoints: ArrayList<ChartPoint>) {
        this.mPoints.clear()
        this.mPoints.addAll(points)
        this.mVicePoints.clear()
        this.mVicePoints.addAll(vicePoints)
        postInvalidate()
    }

    /**
     * Positions are recomputed on every frame because mRealWidthUnit depends on the current point
     * count. Drawing order is legend, grid and labels, second series, main series on top, then the
     * tooltip over everything.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // An empty main series becomes seven zero points labelled "7-1" down to "1-1"; zero points
        // are also appended to the second series. They stay in the lists until replaced.
        if (mPoints.size == 0) {
            for (i in 7 downTo 1) {
                val point = ChartPoint("$i-1", 0f)
                mPoints.add(point)
                val vicePoint = ChartPoint("$i-1", 0f)
                mVicePoints.add(vicePoint)
            }
        }
        // Fewer than seven points divide the width into n + 1 columns; otherwise into n − 1, so
        // the first point sits at the left edge and the last at the right. Example: a width of 600
        // with 5 points gives 100; with 10 points, 66.7. ++size and --size change only the local
        // copy.
        var size = mPoints.size
        mRealVerticalNum = size
        mRealWidthUnit = if (size < mVerticalLineNum) {
            (mChartRight - mChartLeft) / (++size)
        } else {
            (mChartRight - mChartLeft) / (--size)
        }
        // The fixed seven-column spacing, used for the grid lines and for labels when there are
        // exactly seven points.
        mWidthUnit = (mChartRight - mChartLeft) / (mVerticalLineNum - 1)
        calculateValue()
        drawLineHelp(canvas)
        drawLineAndText(canvas)
        if (mViceVisiable) {
            drawViceLine(canvas)
        }

        drawLine(canvas)

        if (mMaxYValue == mMinYValue) {
            return
        }
        drawTip(canvas)
    }

    /**
     * The bounds are recomputed after every layout because they depend on the final width and
     * height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calculateRect()
    }

    /**
     * Text is measured before the sizes are computed, because measureHeight reads tipTextHeight
     * and xTextHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measuringImmutable()
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * On down or move, scans by index and selects the first point within 40 pixels horizontally,
     * not the nearest one. With the second series shown, indices below its last one test
     * second-series x, and later indices test main-series x. Example: 7 and 7 points → indices
     * 0..5 test the second series, index 6 tests the main one. With no match the previous
     * selection stays. Returning true keeps move events coming. Up is not handled, so the
     * selection lasts until hideComment.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (mViceVisiable) {
                if (mPoints.size == 0 && mVicePoints.size == 0) {
                    return result
                }
                var tem = mVicePoints.size
                if (tem < mPoints.size) {
                    tem = mPoints.size
                } else {
                    tem = mVicePoints.size
                }
                for (i in 0 until tem) {
                    if (i < mVicePoints.size - 1) {
                        if (abs(mVicePoints[i].getX() - event.x) < 40) {
                            mTouchIndex = -1
                            mViceTouchIndex = i
                            break
                        }
                    } else {
                        if (i < mPoints.size && abs(mPoints[i].getX() - event.x) < 40) {
                            mViceTouchIndex = -1
                            mTouchIndex = i
                            break
                        }
                    }
                }
                postInvalidate()
                return true
            } else {
                if (mPoints.size == 0) {
                    return result
                }
                for (i in mPoints.indices) {
                    if (abs(mPoints[i].getX() - event.x) < 40) {
                        mTouchIndex = i
                        break
                    }
                }
                postInvalidate()
                return true
            }
        }
        return result
    }


    /**
     * Data point: the caller sets the label, value and tooltip text. x, y and visibility are
     * overwritten by calculateValue on every draw.
     */
    class ChartPoint {
        constructor(mXshowText: String, value: Float) {
            this.xLabel = mXshowText
            this.value = value
        }

        /**
         * 数据是否可见
         */
        private var visible = true

        /**
         * 提示语
         */
        var tipText = ""

        /**
         * X坐标
         */
        private var x = 0f

        /**
         * Y坐标
         */
        private var y = 0f

        /**
         * x轴名称
         */
        var xLabel = ""

        /**
         * y值
         */
        private var value = 0f

        fun isVisible(): Boolean = this.visible

        fun getX(): Float = this.x

        fun getY(): Float = this.y

        fun getValue(): Float = this.value

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        /**
         * tipText is a public var, so Kotlin already generates a JVM setTipText. This explicit
         * setter is renamed for Java callers to avoid a signature clash.
         */
        @JvmName("assignTipText")
        fun setTipText(tipText: String) {
            this.tipText = tipText
        }

        fun setX(x: Float) {
            this.x = x
        }

        fun setY(y: Float) {
            this.y = y
        }

        fun setValue(value: Float) {
            this.value = value
        }

        /**
         * Prints the last computed pixel position.
         */
        override fun toString(): String {
            return "($x, $y)"
        }
    }

    /**
     * None of these setters invalidates the view; the change shows on the next draw.
     */
    fun setHelpTipVisible(visible: Boolean) {
        this.mHelpTipVisible = visible
    }

    fun setViceVisiable(visible: Boolean) {
        this.mViceVisiable = visible
    }


    /**
     * Also changes the bounds computed by calculateRect, so set it before init or before layout.
     */
    fun setRightYVisible(show: Boolean) {
        this.mRightYVisible = show
    }

    fun setRightUnit(unit: String) {
        this.mRightUnit = unit
    }

    /**
     * 图例设置名称
     */
    fun updateHeader(tipOne: String, tipTwo: String) {
        this.mOneTipText = tipOne
        this.mTwoTipText = tipTwo
    }

    /**
     * Y轴值为整数
     */
    fun setYInt(isInt: Boolean) {
        this.mYIntValue = isInt
    }

    companion object {

        /**
         * Uses the tight ink bounds of the string, not font metrics, so the result depends on the
         * glyphs (for example "11-01"). An empty string gives 0.
         */
        fun getTextHeight(paint: Paint, str: String): Float {
            val rect = Rect()
            paint.getTextBounds(str, 0, str.length, rect)
            return rect.height().toFloat()
        }

        /**
         * Ink-bounds width, which can differ slightly from the advance width Paint.measureText
         * would give.
         */
        fun getTextWidth(paint: Paint, str: String): Float {
            val rect = Rect()
            paint.getTextBounds(str, 0, str.length, rect)
            return rect.width().toFloat()
        }
    }
}
