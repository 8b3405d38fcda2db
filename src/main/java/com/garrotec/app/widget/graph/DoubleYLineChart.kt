/*
 * Draws a line chart of DataPoint values against two vertical scales, one on each side, with time
 * labels below and a tooltip box for the touched point. initDYChart copies the list, rounds each
 * axis's max up and min down to multiples of 20, sizes the chart area from the view bounds and
 * label widths, then turns every value into pixel coordinates in carveGridScale. onSizeChanged
 * repeats the sizing and pixel steps when the bounds change. onDraw paints the grid and axis
 * labels, then the left and optional right polylines, then the tip for mTouchIndex, which touch
 * down and move set and hideComment clears. The steps pass their results through shared mutable
 * fields, so measuring must run before the value-to-pixel mapping.
 */
package com.garrotec.app.widget.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils

/**
 * @desc 自定义双Y轴曲线图
 */
class DoubleYLineChart : View {
    /**
     * The style attribute argument is not passed on; construction continues in the two-argument
     * constructor.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs)

    constructor(context: Context) : this(context, null)
    // ----start------设置值-----------------------
    // 上间距
    private val mMarginTop: Float = DeviceUtils.dp2pxFloat(16)
    // 下间距
    private val mMarginBottom: Float = DeviceUtils.dp2pxFloat(12)
    // 左间距
    private val mMarginLeft: Float = DeviceUtils.dp2pxFloat(8)
    /**
     * Label extents in pixels, refreshed by measuringImmutable and measuringVariable; the widths
     * reserve the left and right gutters and the time height reserves the strip below the chart.
     */
    private var mLeftValueTextHeight = 0f
    private var mLeftValueTextWidth = 0f
    private var mRightValueTextWidth = 0f
    private var mRightValueTextHeight = 0f
    private var mTimeValueTextHeight = 0f
    private var mTimeValueTextWidth = 0f

    // ----end------设置值-----------------------
    // ----start------坐标表格一-----------------------
    private var mChartTop = 0f
    /**
     * Chart area bounds in view pixels, set by chartMeasuring from width and height; the first and
     * last data points land on mChartLeft and mChartRight.
     */
    private var mChartBottom = 0f
    private var mChartLeft = 0f
    private var mChartRight = 0f

    /**
     * Pixel height of the value range (mChartBottom - mChartTop), set in obtainChartValue; row
     * spacing and the value-to-y mapping divide it up.
     */
    private var mChartHeight = 0f
    private var mTitleTextSize = resources.getDimension(R.dimen.common_12)
    private var mGridLineColor =
        ContextCompat.getColor(context, R.color.ad_chart_line_color)
    private var mGridLineSize = resources.getDimension(R.dimen.common_split)
    /**
     * Dashes of 5 px drawn and 5 px skipped with a phase of 1, shared by the grid, value, time and
     * tip paints.
     */
    private val mGridLineEffects: PathEffect = DashPathEffect(
        floatArrayOf(5f, 5f, 5f, 5f),
        1f
    )
    /**
     * Row spacing for the empty-data grid and for the height requested in measureHeight; with
     * data, rows are spaced by mChartHeight instead.
     */
    private var mGridUnitHeight = resources.getDimension(R.dimen.help_unit_size) // 单位高度
    private val mGridPaint = Paint()

    // 时间左侧起始X坐标
    private var mTimeLeftStartX = 20f
    // 时间右侧结束X坐标
    private var mTimeRightEndX = 20f
    private var mTimeSize = resources.getDimension(R.dimen.common_12)
    private var mTimeColor = ContextCompat.getColor(context, R.color.common_9)
    private var mValueSize = resources.getDimension(R.dimen.common_12)
    private var mValueColor = ContextCompat.getColor(context, R.color.common_9)
    private var mLeftValueTextPaint: Paint = TextPaint()
    private var mRightValueTextPaint: Paint = TextPaint()
    private var mValueLinePaint: Paint = Paint()
    private var mTimeTextPaint: Paint = TextPaint()
    private var mTimeLinePaint: Paint = Paint()
    /**
     * Starting axis tops, used to size the gutters before data arrives; obtainMaxLeftValue and
     * obtainMaxRightValue replace them with rounded maxima.
     */
    private var mLeftMaxValue = 1000f
    private var mRightMaxValue = 1000f
    // ----end------坐标表格一-----------------------
    private var mValueLineSize = resources.getDimension(R.dimen.common_split)
    private var mValuePointSize = resources.getDimension(R.dimen.line_point_size)
    private var mLinePath = Path()
    private var mLinePaint = Paint()
    private var mRLinePath = Path()
    private var mRLinePaint = Paint()
    private var mPointPaint = Paint()
    private var mLineColor = ContextCompat.getColor(context, R.color.ratio_color)
    private var mRLineColor = ContextCompat.getColor(context, R.color.ratio_color)
    /**
     * Step between adjacent row labels (a quarter of the axis span) and the axis bottoms; for
     * example min -40 and max 140 give a span of 180 and a step of 45.
     */
    private var mLeftEachValue = 0f
    private var mLeftMinValue = 0f
    private var mRightEachValue = 0f
    private var mRightMinValue = 0f
    /**
     * Axis spans (max - min), used as divisors when mapping values to pixels in carveGridScale.
     */
    private var mLeftValueDistance = 0f
    private var mRightValueDistance = 0f

    //是否显示value线
    private var mRLineVisiable = true

    // 右边是否用百分比
    private var mRLinePercent = true

    // 列宽单位
    private var mWidthUnit = 20f
    // 列宽单位[实际]
    private var mRealColumnWidthUnit = 20f
    /**
     * Offset for axis label baselines; half of it is added so each label sits just below its row
     * line.
     */
    private var mValueTextHeight = 20f
    /**
     * Number of row intervals: four gaps and five horizontal lines when there is data.
     */
    private val mRowLineNum = 4

    // 4*5=20
    private val mDivValue = mRowLineNum * 5

    // ColumnLineNum
    private var mColumnLineNum = 6

    // 实际ColumnLineNum
    private var mRealColumnLineNum = 6
    /**
     * Points in draw order. initDYChart adds the caller's objects, and carveGridScale writes pixel
     * positions and label flags into them, so the caller's DataPoint instances are changed.
     */
    private val mBeans: MutableList<DataPoint> = ArrayList()
    /**
     * When true, left labels below 1000 are shown as truncated whole numbers; otherwise the Float
     * is printed with its fraction.
     */
    private var mYIntValue = true
    /**
     * Radius of the circle drawn when the chart holds a single point.
     */
    private var mPointSize = resources.getDimension(R.dimen.help_point_size)

    /**
     * @param context 上下文
     * @param attrs 属性值
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only attributes present in the returned array are visited, so any attribute not found
        // keeps the field default set above.
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.DoubleYLineChart
        )
        val indexCount = arr.indexCount
        for (i in 0 until indexCount) {
            val attr = arr.getIndex(i)
            if (attr == R.styleable.DoubleYLineChart_d_l_line_color) {
                mLineColor = arr.getColor(
                    attr,
                    ContextCompat.getColor(context, R.color.ratio_color)
                )
            } else if (attr == R.styleable.DoubleYLineChart_d_r_line_color) {
                mRLineColor = arr.getColor(
                    attr,
                    ContextCompat.getColor(context, R.color.ad_chart_line_color)
                )
            } else if (attr == R.styleable.DoubleYLineChart_d_r_view) {
                mRLineVisiable = arr.getBoolean(attr, true)
            } else if (attr == R.styleable.DoubleYLineChart_d_r_percent) {
                mRLinePercent = arr.getBoolean(attr, true)
            }
        }
        mGridPaint.pathEffect = mGridLineEffects
        mGridPaint.style = Paint.Style.STROKE
        mGridPaint.strokeWidth = mGridLineSize
        mGridPaint.color = mGridLineColor
        mGridPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.color = mLineColor
        // leftValue
        mLeftValueTextPaint.color = mValueColor
        mLeftValueTextPaint.textSize = mValueSize
        mRightValueTextPaint.color = mValueColor
        mRightValueTextPaint.textSize = mValueSize
        // Right labels are drawn at x = width, so right alignment makes them end at the view's
        // right edge.
        mRightValueTextPaint.textAlign = Paint.Align.RIGHT
        mValueLinePaint.style = Paint.Style.STROKE
        mValueLinePaint.strokeWidth = mGridLineSize
        mValueLinePaint.color = mGridLineColor
        mValueLinePaint.isAntiAlias = true
        mValueLinePaint.pathEffect = mGridLineEffects

        // timeTextSize
        mTimeTextPaint.color = mTimeColor
        mTimeTextPaint.textSize = mTimeSize
        // Time labels start at their x; drawGrid shifts that x half a sample label width to the
        // left of each point.
        mTimeTextPaint.textAlign = Paint.Align.LEFT
        mTimeLinePaint.style = Paint.Style.STROKE
        mTimeLinePaint.strokeWidth = mGridLineSize
        mTimeLinePaint.color = mGridLineColor
        mTimeLinePaint.isAntiAlias = true
        mTimeLinePaint.pathEffect = mGridLineEffects

        // line Paint
        mDescribePaint.style = Paint.Style.STROKE
        // mDescribePaint is declared below this constructor, but Kotlin runs every property
        // initializer before a secondary constructor's body, so the object already exists here.
        mDescribePaint.strokeWidth = mGridLineSize
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = mGridLineEffects
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeCap = Paint.Cap.ROUND
        mLinePaint.isAntiAlias = true
        mLinePaint.color = mLineColor
        // Data lines are drawn four times as thick as the grid lines, with round caps.
        mLinePaint.strokeWidth = mValueLineSize * 4
        mRLinePaint.style = Paint.Style.STROKE
        mRLinePaint.strokeCap = Paint.Cap.ROUND
        mRLinePaint.isAntiAlias = true
        mRLinePaint.color = mRLineColor
        mRLinePaint.strokeWidth = mValueLineSize * 4
        // Sizes the label gutters from the starting maxima so chartMeasuring has widths before any
        // data is set.
        measuringBase()
        arr.recycle()
    }

    /**
     * One sample. The caller fills time, leftValue, rightValue and tip; pointX, pointLeftY and
     * pointRightY are pixel positions written by carveGridScale, and showLabel says whether the
     * time is drawn under the point.
     */
    class DataPoint {
        var pointX = 0f
        var pointLeftY = 0f
        var time: String = ""
        var pointRightY = 0f
        /**
         * Tooltip text. drawTip splits it on newlines and draws the part of each line up to the
         * first ':' as a key.
         */
        var tip: String = ""
        var showLabel = true
        var leftValue = 0f
        var rightValue = 0f

        constructor() {}
        constructor(time: String, _leftValue: Float, _rightValue: Float) {
            this.time = time
            leftValue = _leftValue
            rightValue = _rightValue
        }
    }

    // 刻画x坐标上的time
    private fun carveGridScale() {
        /** 根据数据 计算出Y轴表格列表坐标
         */
        var timeUnitDistance = 1
        // Label thinning: below 7 points every label stays. Otherwise the step is size / 7 rounded
        // up: 10 points give 1 plus 1 for the remainder, so every second label; 7 give exactly 1,
        // so all show; 15 give 3.
        val size = mBeans.size
        if (size >= 7) {
            timeUnitDistance = size / 7
            if (size % 7 != 0) {
                timeUnitDistance++
            }
        }
        val beanSize = mBeans.size
        for (i in 0 until beanSize) {
            // Maps a value to y by its share of the axis span, measured up from the chart bottom:
            // top 16, height 400, min 0, span 100 and value 25 give 16 + 400 - 100 = 316.
            mBeans[i].pointLeftY = mChartTop + mChartHeight - (mChartHeight
                    / mLeftValueDistance* (mBeans[i].leftValue - mLeftMinValue))
            mBeans[i].pointRightY = mChartTop + mChartHeight - (mChartHeight
                    / mRightValueDistance* (mBeans[i].rightValue - mRightMinValue))
            // Horizontal spacing comes from obtainChartValue, which must run first.
            mBeans[i].pointX = mChartLeft + mRealColumnWidthUnit * i
            // 标签时间
            if (timeUnitDistance != 1 && i != mBeans.size - 1) {
                mBeans[i].showLabel = i % timeUnitDistance == 0
            }
        }
        val beanSize1 = mBeans.size
        for (i in 0 until beanSize1) {
            // Second pass hides a kept label whose text width, measured from its own point, would
            // reach past the last point's x, keeping it clear of the last label.
            var isShowText = mBeans[i].showLabel
            if (timeUnitDistance != 1 && isShowText && i != mBeans.size - 1) {
                isShowText = (mBeans[i].pointX + getTextWidth(
                    mTimeTextPaint, mBeans[i].time
                )
                        <= mBeans[mBeans.size - 1].pointX)
                mBeans[i].showLabel = isShowText
            }
        }
    }

    /** 测量表格的空间  */
    private fun chartMeasuring() {
        // Text extents are refreshed first because the left and right gutters depend on the
        // current axis maxima.
        measuringBase()
        // Left gutter = left label width + margin; the right gutter is built the same way from the
        // right label width.
        mChartLeft = mLeftValueTextWidth + mMarginLeft
        mChartRight = width - (mRightValueTextWidth + mMarginLeft)
        mChartTop = mMarginTop
        // 底部的空间
        mChartBottom = height - mTimeValueTextHeight - mMarginBottom
        // Time labels start half a sample-label width left of a point so a label of that width is
        // centred on it; row lines extend this far on both sides.
        mTimeLeftStartX = mChartLeft - mTimeValueTextWidth / 2
        mTimeRightEndX = mChartRight + mTimeValueTextWidth / 2
        // Spacing of the fixed vertical grid lines: six intervals, seven lines, whatever the
        // number of points.
        mWidthUnit = (mChartRight - mChartLeft) / mColumnLineNum
    }

    /** 绘制网格  */
    private fun drawGrid(canvas: Canvas) {
        // Without data a placeholder grid is drawn: six rows (j from 5 down to 0) spaced by
        // mGridUnitHeight and labelled by appending "100" to the row index, so row 2 reads "2100",
        // then seven columns labelled 0 to 6.
        if (mBeans.size == 0) {
            var j = mRowLineNum + 1
            while (j >= 0) {
                val y = mChartTop + mValueTextHeight / 2 + j * mGridUnitHeight
                val line_y = mChartTop + j * mGridUnitHeight
                canvas.drawText(
                    j.toString() + "100",
                    0F,
                    y,
                    mLeftValueTextPaint
                )
                // Right axis labels appear only when the right line is shown.
                if (mRLineVisiable) // display right paint value
                {
                    canvas.drawText(
                        j.toString() + "100",
                        width.toFloat(),
                        y,
                        mRightValueTextPaint
                    )
                }
                val rowPath = Path()
                rowPath.moveTo(mTimeLeftStartX, line_y)
                rowPath.lineTo(mTimeRightEndX, line_y)
                canvas.drawPath(rowPath, mGridPaint)
                j--
            }

            // 绘制列网格线
            var i = mColumnLineNum
            while (i >= 0) {
                val line_x = mChartLeft + i * mWidthUnit
                val x = mTimeLeftStartX + i * mWidthUnit
                canvas.drawText(
                    i.toString(),
                    x,
                    mChartBottom + mTimeValueTextHeight + mMarginBottom,
                    mTimeTextPaint
                )
                val columnPath = Path()
                columnPath.moveTo(line_x, mChartTop)
                columnPath.lineTo(line_x, mChartBottom)
                canvas.drawPath(columnPath, mGridPaint)
                i--
            }
        } else {
            // Rows run from mRowLineNum down to 0, which is five rows spaced by a quarter of
            // mChartHeight. Row i shows min + (4 - i) * step. Row 0 is the maximum; row 4 is the
            // minimum.
            var i = mRowLineNum
            while (i >= 0) {
                // With height 400, row lines sit 0, 100, 200, 300 and 400 px below mChartTop; the
                // label baseline is 10 px lower and the line moves down by half the stroke width.
                val y =
                    mChartTop + mValueTextHeight / 2 + i * mChartHeight / mRowLineNum
                val line_y =
                    mChartTop + i * mChartHeight / mRowLineNum + mGridLineSize / 2
                // Left labels start at the view's left edge.
                canvas.drawText(formatLeftValue(i), 0f, y, mLeftValueTextPaint)
                if (mRLineVisiable) {
                    canvas.drawText(formatRightValue(i), width.toFloat(), y, mRightValueTextPaint)
                }
                val rowPath = Path()
                rowPath.moveTo(mTimeLeftStartX, line_y)
                rowPath.lineTo(mTimeRightEndX, line_y)
                canvas.drawPath(rowPath, mGridPaint)
                i--
            }

            // 绘制列网格线
            var i2 = mColumnLineNum
            while (i2 >= 0) {
                val line_x = mChartLeft + i2 * mWidthUnit
                val columnPath = Path()
                columnPath.moveTo(line_x, mChartTop)
                columnPath.lineTo(line_x, mChartBottom)
                canvas.drawPath(columnPath, mGridPaint)
                i2--
            }
            // Time labels follow the point positions, not the grid columns, so they line up with
            // the vertical lines only when there are exactly seven points.
            val size = mBeans.size
            for (i1 in 0 until size) {
                // Point x minus half the sample label width, matching the offset built into
                // mTimeLeftStartX.
                val x = mTimeLeftStartX + i1 * mRealColumnWidthUnit
                // 绘制标签时间
                if (mBeans[i1].showLabel) {
                    canvas.drawText(
                        mBeans[i1].time,
                        x,
                        mChartBottom + mTimeValueTextHeight + mMarginBottom,
                        mTimeTextPaint
                    )
                }
            }
        }
    }

    /** 绘制表格的线  */
    private fun drawLine(canvas: Canvas) {
        // With no data there is no line to draw.
        if (mBeans.size == 0) return
        mLinePath.reset()
        // The right path is rebuilt only when the right line is shown.
        if (mRLineVisiable) {
            mRLinePath.reset()
            mRLinePath.moveTo(mBeans[0].pointX, mBeans[0].pointRightY)
        }
        val single = mBeans.size == 1
        mLinePath.moveTo(mBeans[0].pointX, mBeans[0].pointLeftY)
        // A single point gives a path with no length, so each series also gets a circle of radius
        // mPointSize drawn with its line paint.
        if (single) {
            canvas.drawCircle(mBeans[0].pointX, mBeans[0].pointLeftY, mPointSize, mLinePaint)
            if (mRLineVisiable) {
                canvas.drawCircle(mBeans[0].pointX, mBeans[0].pointRightY, mPointSize, mRLinePaint)
            }
        }
        val size = mBeans.size
        // The loop starts at index 0, so the first lineTo repeats the moveTo point before reaching
        // the second point.
        for (i in 0 until size) {
            mLinePath.lineTo(mBeans[i].pointX, mBeans[i].pointLeftY)
            if (mRLineVisiable) {
                mRLinePath.lineTo(mBeans[i].pointX, mBeans[i].pointRightY)
            }
        }
        canvas.drawPath(mLinePath, mLinePaint)
        if (mRLineVisiable) {
            canvas.drawPath(mRLinePath, mRLinePaint)
        }
    }

    private var mDescribePaint = Paint()
    /**
     * Index in mBeans of the point whose tip is shown, or -1 for none; set by onTouchEvent and
     * cleared by hideComment.
     */
    private var mTouchIndex = -1
    /** 绘制提示  */
    private fun drawTip(canvas: Canvas) {
        // The range check also covers a list that initDYChart shortened after a touch.
        if (mTouchIndex == -1 || mTouchIndex > mBeans.size - 1) return
        val indexChartBean = mBeans[mTouchIndex]
        val x = indexChartBean.pointX
        // The crosshair's horizontal line uses the left series' y only.
        val y = indexChartBean.pointLeftY
        val path = Path() // 创建Path

        // 竖线
        path.moveTo(x, mChartTop)
        path.lineTo(x, mChartBottom)
        canvas.drawPath(path, mDescribePaint)

        // 横线
        val path1 = Path() // 创建Path
        path1.moveTo(mChartLeft, y)
        path1.lineTo(mChartRight, y)
        canvas.drawPath(path1, mDescribePaint)
        // Chart centre, used to decide which side of the touch point the box opens toward.
        val h = (mChartBottom + mChartTop) / 2
        val w = (mChartRight + mChartLeft) / 2
        val paint: Paint = TextPaint()
        paint.textSize = mTitleTextSize
        paint.textAlign = Paint.Align.LEFT
        paint.color = ContextCompat.getColor(context, R.color.help_key_color)
        paint.isAntiAlias = true
        val tips = if (TextUtils.isEmpty(indexChartBean.tip)) "" else indexChartBean.tip
        // Trailing empty lines are dropped: "a:1\nb:2\n" gives two lines.
        val dataArr = tips.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Picks the longest line by character count, not by pixel width.
        var maxStr = ""
        for (s in dataArr) {
            if (maxStr.length < s.length) {
                maxStr = s
            }
        }
        // 默认距离
        val dv10 = DeviceUtils.dp2pxFloat(10)
        // Box width = widest line plus a trailing space, plus 30 dp of padding (three times 10
        // dp).
        val boxWidth =
            getTextWidth(paint, "$maxStr ") + 3 * dv10
        // 获取标注文字的高度
        val textHeight =
            getTextHeight(paint, tips)
        // textHeight is the bounds height of the whole tip text; half of it serves as the gap
        // between lines.
        val halfLineSpace = 0.5f * textHeight
        // Room for the lines plus one extra line, with half-height gaps: 2 lines and textHeight 20
        // give 3 * 20 + 4 * 10 = 100.
        val boxHeight = (dataArr.size + 1) * textHeight + (dataArr.size + 2) * halfLineSpace
        val rect = RectF()
        // The box opens toward the chart interior: left of the touch x once x is past the chart's
        // horizontal centre, and above y once y is past its vertical centre.
        if (x > w) {
            rect.right = x
            rect.left = x - boxWidth
        } else {
            rect.left = x
            rect.right = x + boxWidth
        }
        if (y > h) {
            rect.top = y - boxHeight
            rect.bottom = y
        } else {
            rect.bottom = y + boxHeight
            rect.top = y
        }
        // The background drawable is stretched to the box bounds.
        val drawable = ContextCompat.getDrawable(context, R.drawable.drawtip)
        drawable!!.setBounds(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(), rect.bottom.toInt()
        )
        drawable.draw(canvas)
        // The first baseline lands at rect.top + 2 half gaps + textHeight, each later one
        // textHeight + half gap lower: with 20 and 10, baselines sit at top + 40 and top + 70.
        var top = rect.top
        for (i in dataArr.indices) {
            val x1 = rect.left + dv10
            if (i == 0) top += halfLineSpace
            top += textHeight+ halfLineSpace
            var s = dataArr[i]
            paint.color = ContextCompat.getColor(context, R.color.help_key_color)
            // The key, up to and including the first ':', is drawn at the left padding, and the
            // value after it is shifted right by the width of the key plus "-". Without a colon
            // the index is -1, the key is empty and the whole line is drawn shifted by the width
            // of "-".
            val index = s.indexOf(':')
            if (index != -1) {
                s = s.substring(0, index + 1)
                canvas.drawText(s, x1, top, paint)
            }
            paint.color = ContextCompat.getColor(context, R.color.help_key_color)
            s = dataArr[i]
            val subLastIndex = s.substring(index + 1, s.length)
            val subBeforeIndex = s.substring(0, index + 1)
            canvas.drawText(
                subLastIndex,
                x1 + getTextWidth(paint, "$subBeforeIndex-"),
                top,
                paint
            )
        }
    }

    /**
     * 格式化value
     * @param rowIndex value
     * @return 文本
     */
    private fun formatLeftValue(rowIndex: Int): String {
        // Values of at least 1,000,000 get two decimals and "m" (1,500,000 gives "1.50m"), those
        // of at least 1000 get "k" (2500 gives "2.50k"), and smaller ones, negatives included,
        // fall to the plain branch. String.format uses the default locale, so the decimal
        // separator follows it.
        val formatLeftValues = StringBuilder()
        val leftValue = mLeftMinValue + (mRowLineNum - rowIndex)* mLeftEachValue
        if (mYIntValue) {
            if (leftValue >= 1000000) {
                formatLeftValues.append(String.format("%.2f", leftValue / 1000000)).append("m")
            } else if (leftValue >= 1000) {
                formatLeftValues.append(String.format("%.2f", leftValue / 1000)).append("k")
            } else {
                formatLeftValues.append(leftValue.toInt() )
            }
        } else {
            if (leftValue >= 1000000) {
                formatLeftValues.append(String.format("%.2f", leftValue / 1000000)).append("m")
            } else if (leftValue >= 1000) {
                formatLeftValues.append(String.format("%.2f", leftValue / 1000)).append("k")
            } else {
                formatLeftValues.append(leftValue)
            }
        }
        return formatLeftValues.toString()
    }

    private fun formatRightValue(rowIndex: Int): String {
        val formatLeftValues = StringBuilder()
        val leftValue = mRightMinValue + (mRowLineNum - rowIndex ) * mRightEachValue
        // The value is truncated to Int with no unit scaling; 37.5 gives "37%" when mRLinePercent
        // is set and "37" otherwise.
        if (mRLinePercent) {
            formatLeftValues.append(leftValue.toInt() ).append("%")
        } else {
            formatLeftValues.append(leftValue.toInt() )
        }
        return formatLeftValues.toString()
    }

    /**
     * 获取文字高度
     * @param paint 画刷
     * @param str 文本
     * @return 高度
     */
    private fun getTextHeight(paint: Paint, str: String): Float {
        // Height of the smallest rectangle enclosing the glyphs, not the font's line height, so it
        // depends on which characters the text contains.
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.height().toFloat()
    }

    /**
     * 获取文字宽度
     * @param paint 画刷
     * @param str 文本
     * @return 宽度
     */
    private fun getTextWidth(paint: Paint, str: String): Float {
        // Width of the glyph bounds of the text, taken from the same getTextBounds call as
        // getTextHeight.
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.width().toFloat()
    }

    /**
     * 测量高
     * @param heightMeasureSpec 参数
     * @return int
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // Preferred height: top margin, four rows of unit height plus line width, the time label
        // strip and the bottom margin.
        var totalheight = (0 + mMarginTop
                + (mGridUnitHeight + mGridLineSize) * mRowLineNum
                + mTimeValueTextHeight + mMarginBottom)
        // EXACTLY returns the given size, AT_MOST the smaller of the preferred height and the
        // limit, UNSPECIFIED the preferred height.
        if (mode == MeasureSpec.EXACTLY) {
            return size
        } else {
            totalheight += 0f
            if (mode == MeasureSpec.AT_MOST) return Math.min(totalheight.toInt(), size)
        }
        return totalheight.toInt()
    }

    /**
     * 测量宽
     * @param widthMeasureSpec 参数
     * @return int
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // Width requested when the parent does not fix it; AT_MOST takes the smaller of this and
        // the limit.
        val totalWidth = 75
        if (mode == MeasureSpec.EXACTLY) {
            return size
        } else {
            if (mode == MeasureSpec.AT_MOST) return Math.min(totalWidth, size)
        }
        return totalWidth
    }

    /**
     * 测量
     */
    private fun measuringBase() {
        measuringImmutable()
        measuringVariable()
    }

    /**
     * 测量静态值
     */
    private fun measuringImmutable() {
        // 获取X坐标文字 宽高
        mTimeValueTextWidth = getTextWidth(mTimeTextPaint, "12-12")
        // Time label extent comes from the sample text "12-12" and depends only on the paint, so
        // it is the same on every call.
        mTimeValueTextHeight = getTextHeight(mTimeTextPaint, "12-12")
    }

    /**
     * 测量动态值
     */
    private fun measuringVariable() {
        // Gutter widths come from the axis maxima's Float text, so 140f is measured as "140.0";
        // the right gutter is measured with the left paint, which has the same text size.
        mLeftValueTextWidth = getTextWidth(mLeftValueTextPaint, mLeftMaxValue.toString())
        mLeftValueTextHeight = getTextHeight(mLeftValueTextPaint, mLeftMaxValue.toString())
        mRightValueTextWidth = getTextWidth(mLeftValueTextPaint, mRightMaxValue.toString())
        mRightValueTextHeight = getTextHeight(mLeftValueTextPaint, mRightMaxValue.toString())
    }

    /**
     * 求 ColumnWidthUnit
     */
    private fun obtainChartValue() {
        val space = mChartRight - mChartLeft
        val size = mBeans.size
        mRealColumnLineNum = size
        // Two or more points are spread so the first sits at mChartLeft and the last at
        // mChartRight: width 600 and 7 points give 100 px. One point gets 0, so it sits at
        // mChartLeft.
        mRealColumnWidthUnit = if (size >= 7) {
            space / (size - 1)
        } else if (size == 1) {
            0f
        } else {
            space / (size - 1)
        }
        mChartHeight = mChartBottom - mChartTop
        mLeftValueDistance = mLeftMaxValue - mLeftMinValue
        // Both bounds are multiples of 20, so a quarter of the span is a multiple of 5: 0 to 140
        // gives a step of 35.
        mLeftEachValue = mLeftValueDistance / mRowLineNum
        mRightValueDistance = mRightMaxValue - mRightMinValue
        mRightEachValue = mRightValueDistance / mRowLineNum
    }

    /**
     * This value defines the maximum value that should be displayed on the Y axis.
     */
    private fun obtainMaxLeftValue() {
                // Rounds the largest left value up to a multiple of mDivValue (20): 137 becomes
                // 120 + 20 = 140; 140 stays 140; 140.5 truncates to 140, but 140 < 140.5, so it
                // becomes 160. A result of 0 becomes 20, and an empty list starts from 1000.
                val item = mBeans.maxByOrNull { it.leftValue }
        mLeftMaxValue = item?.leftValue ?: 1000f
        var value = mLeftMaxValue.toInt()
        val div = value / mDivValue * mDivValue
        value = if (value % mDivValue != 0 || div < mLeftMaxValue) div + mDivValue else div
        mLeftMaxValue =  if (value != 0) value.toFloat() else mDivValue.toFloat()
    }
    /**
     * This value defines the maximum value that should be displayed on the Y axis.
     */
    private fun obtainMaxRightValue() {
        // Same rounding as obtainMaxLeftValue on the right values, starting from 100 when the list
        // is empty.
        val item = mBeans.maxByOrNull { it.rightValue }
        mRightMaxValue = item?.rightValue ?: 100f
        var value = mRightMaxValue.toInt()
        val div = value / mDivValue * mDivValue
        value = if (value % mDivValue != 0 || div < mRightMaxValue) div + mDivValue else div
        mRightMaxValue =  if (value != 0) value.toFloat() else mDivValue.toFloat()
    }

    /**
     * obtainMinLeftValue
     */
    private fun obtainMinLeftValue() {
        // Rounds the smallest left value down to a multiple of 20, capped at 0: any positive
        // minimum gives 0; -37 gives -20 by truncating division, and -20 > -37, so the result is
        // -40; -40 stays; -40.5 truncates to -40 and becomes -60.
        val item = mBeans.minByOrNull { it.leftValue }
        mLeftMinValue = item?.leftValue ?: 0f
        var value = mLeftMinValue.toInt()
        value = if (value > 0) 0 else value
        val div = value / -mDivValue * -mDivValue
        value = if (div > mLeftMinValue) div + -mDivValue else div
        mLeftMinValue = value.toFloat()
    }
    /**
     * obtainMinRightValue
     */
    private fun obtainMinRightValue() {
        // Same rounding as obtainMinLeftValue on the right values.
        val item = mBeans.minByOrNull { it.rightValue }
        mRightMinValue = item?.rightValue ?: 0f
        var value = mRightMinValue.toInt()
        value = if (value > 0) 0 else value
        val div = value / -mDivValue * -mDivValue
        value = if (div > mRightMinValue) div + -mDivValue else div
        mRightMinValue = value.toFloat()
    }
    /** 隐藏tip  */
    fun hideComment() {
        // postInvalidate schedules the redraw and may be called from a thread other than the UI
        // thread.
        mTouchIndex = -1
        postInvalidate()
    }

    /**
     * 初始化ChartBean,设置最大leftValue
     * @param beans 数据
     */
    fun initDYChart(beans: ArrayList<DataPoint>) {
        // With an empty list only the placeholder grid is measured and redrawn; mTouchIndex stays
        // as it was, and drawTip's range check skips it.
        mBeans.clear()
        if (beans.size == 0) {
            chartMeasuring()
            invalidate()
            return
        }
        mBeans.addAll(beans)
        // Extrema are found before chartMeasuring because its measuringBase call sizes the gutters
        // from the new maxima.
        obtainMaxLeftValue()
        obtainMinLeftValue()
        // When the right line is hidden, the right bounds keep their previous values.
        if (mRLineVisiable) {
            obtainMaxRightValue()
            obtainMinRightValue()
        }
        // chartMeasuring reads width and height, so the bounds match the view size at the time of
        // this call; onSizeChanged recomputes them after layout.
        chartMeasuring()
        // obtainChartValue needs the chart bounds just measured, and carveGridScale needs its
        // spacing and spans, so this order is required.
        obtainChartValue()
        carveGridScale()
        invalidate()
    }

    /**
     * Grid first, then the lines over it, and the tip last so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        /** 绘制表格的网格  */
        drawGrid(canvas)
        /** 绘制表格的线1  */
        drawLine(canvas)
        /** 绘制提示  */
        drawTip(canvas)
    }

    /**
     * Recomputes the chart area, spacing and point positions for the new size; with an empty list
     * carveGridScale has nothing to place.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartMeasuring()
        obtainChartValue()
        carveGridScale()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bool = super.onTouchEvent(event)
        // Down and move select the first point within 40 px of the finger horizontally; if none is
        // that close, the previous index stays. Returning true for these actions makes the view
        // keep receiving the rest of the gesture, and up or cancel leave the tip shown.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (mBeans.size == 0) {
                return bool
            }
            val size = mBeans.size
            for (i in 0 until size) {
                if (Math.abs(mBeans[i].pointX - event.x) < 40) {
                    mTouchIndex = i
                    break
                }
            }
            postInvalidate()
            return true
        }
        return bool
    }

}
