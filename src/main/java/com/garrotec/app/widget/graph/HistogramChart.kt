/*
 * Draws a bar chart as a custom Android View, with a dashed grid, left value labels, bottom time
 * labels, optional value text over bars and an optional tip bubble for the touched bar. The
 * constructor reads styled attributes, sets up the paints and fills in seven zero-valued days, and
 * initChart replaces the bar list and schedules a redraw. Each onDraw runs a fixed pipeline: it
 * rounds the axis range, lays out the plot bounds and spacing, and writes x, barTop and label
 * visibility into every ChartItem before drawing the grid, bars and tip. onTouchEvent and the
 * drawing code share mTouchIndex, which marks the highlighted bar.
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
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils

import kotlin.math.abs
import kotlin.math.min

/**
 * 柱状图
 **/
class HistogramChart : View {

    /**
     * Takes color resource ids, not color values, and updates the paints at once, but it does not
     * invalidate, so the change shows on the next redraw.
     */
    fun setBaseEventColor(baseColor: Int, eventColor: Int) {
        mHistogramBaseColor = ContextCompat.getColor(context, baseColor)
        mHistogramPaint.color = mHistogramBaseColor
        mHistogramEventColor = ContextCompat.getColor(context, eventColor)
        mHistogramClickPaint.color = mHistogramEventColor
    }

    /**
     * 设置值显示
     */
    fun setValueShow(showValue: Boolean) {
        // Read by drawHistogram on every draw, so it takes effect on the next redraw.
        this.showValue = showValue
    }

    // 上，下，左，边距
    private val mMarginTop = DeviceUtils.dp2pxFloat(30)
    /**
     * mMarginLeft is also used twice on the right side, because the plot's right edge is width
     * minus 2 * mMarginLeft.
     */
    private val mMarginBottom = DeviceUtils.dp2pxFloat(12)
    private val mMarginLeft = DeviceUtils.dp2pxFloat(14)

    // 柱子宽度
    private var mHistogramWidth = DeviceUtils.dp2pxFloat(11)
    /**
     * The event color fills the touched bar, the base color fills the other non-negative bars, and
     * the disabled color fills negative bars.
     */
    private var mHistogramEventColor = ContextCompat.getColor(context, R.color.histogram_event_color)
    private var mHistogramBaseColor = ContextCompat.getColor(context, R.color.histogram_color)
    private var mHistogramMiceColor = ContextCompat.getColor(context, R.color.f_disalbe)
    private var mHistogramPaint: Paint = Paint()
    private var mHistogramClickPaint: Paint = Paint()
    private var mHistogramMicePaint: Paint = Paint()

    // 文字画笔
    private var mValueTextPaint: Paint = TextPaint()

    // 网格线
    private var mGridLineColor = ContextCompat.getColor(context, R.color.ad_chart_line_color)
    private var mGridLineSize = resources.getDimension(R.dimen.common_split)
    /**
     * Dashes of 5 px drawn and 5 px skipped, starting with a phase of 1 px, shared by the grid
     * paint and the bottom line paint.
     */
    private val mGridLineEffects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)
    /**
     * Row height used by measureHeight and by the placeholder grid, which is drawn when there are
     * no bars.
     */
    private var mGridUnitHeight = resources.getDimension(R.dimen.help_unit_size)
    private val mGridPaint: Paint = Paint()

    // 左侧标签
    private var mLeftMaxValue: Float = 1000f
    /**
     * When true, axis labels below 1000 are truncated to whole numbers instead of showing Float
     * text such as "15.0".
     */
    private var mYIntValue: Boolean = false
    private var mLeftValueTextWidth: Float = 0F
    private var mLeftValueTextHeight: Float = 0F
    private var mLeftValueTextPaint: Paint = TextPaint()

    // 底部标签
    private var mTimeValueTextWidth: Float = 0F
    private var mTimeValueTextHeight: Float = 0F
    private var mTimeTextPaint: Paint = TextPaint()
    private var mTimeLinePaint: Paint = Paint()

    // 纵轴刻度
    private val mRowLineNum: Int = 4
    /**
     * mDivValue is 4 * 5 = 20, and both axis ends are rounded to multiples of 20, so each of the
     * four rows covers a multiple of 5.
     */
    private var mLeftValueDistance: Float = 0F
    private var mLeftEachValue: Float = 0F
    private val mDivValue: Int = mRowLineNum * 5
    private var mLeftMinValue: Float = 0F

    // 绘制区域边界
    private var mChartLeft: Float = 0F
    private var mChartRight: Float = 0F
    private var mChartTop: Float = 0F
    private var mChartBottom: Float = 0F
    private var mChartHeight: Float = 0F
    /**
     * Left labels are drawn half of this (10 px) below their grid line.
     */
    private var mValueTextHeight = 20F
    private var mValueSize = resources.getDimension(R.dimen.common_12)
    /**
     * Text size for the numbers drawn above bars. mValueSize is used for the axis labels.
     */
    private var mTipValueSize = resources.getDimension(R.dimen.common_7)
    private var mValueColor = ContextCompat.getColor(context, R.color.common_9)

    // 其它变量
    private var mColumnLineNum = 6
    /**
     * mColumnLineNum is the fixed number of vertical grid gaps (six), while mRealColumnLineNum is
     * the bar count, so grid columns and bars are spaced independently.
     */
    private var mRealColumnLineNum = 6
    private var mWidthUnit: Float = 20F
    private var mRealColumnWidthUnit: Float = 20F
    private var mTimeLeftStartX: Float = 20F

    // 回调及点击事件
    private var mViewDetailListener: ValueSelectListener? = null
    /**
     * Holds the caller's ChartItem references, and each draw writes x, barTop and visible into
     * those same objects.
     */
    private val mBeans = arrayListOf<ChartItem>()
    /**
     * Index of the highlighted bar, or -1 for none. It is set by onTouchEvent and cleared by
     * drawHistogram after one draw unless showTip is on.
     */
    private var mTouchIndex = -1
    /**
     * Prefix put before every value drawn above a bar.
     */
    private var mSymbol = ""
    /**
     * Text size of the tip bubble text.
     */
    private var mTitleTextSize = resources.getDimension(R.dimen.common_12)

    // 是否显示数值
    private var showValue = false

    // 是否显示气泡
    private var showTip = false

    /**
     * Delegates with null attributes, and from there with a default style of 0.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Only attributes that are present in the XML are visited, so the field initializers keep the
     * defaults for all the others. The paints are set up after the loop so that they pick up any
     * overridden colors and sizes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val type = context.obtainStyledAttributes(attrs, R.styleable.HistogramChart)
        for (index in 0 until type.indexCount) {
            val item: Int = type.getIndex(index)
            when {
                item == R.styleable.HistogramChart_histogram_base_color -> {
                    mHistogramBaseColor = type.getColor(item, ContextCompat.getColor(context, R.color.histogram_color))
                }
                item == R.styleable.HistogramChart_histogram_event_color -> {
                    mHistogramEventColor = type.getColor(item, ContextCompat.getColor(context, R.color.histogram_event_color))
                }
                item == R.styleable.HistogramChart_histogram_grid_color -> {
                    mGridLineColor = type.getColor(item, ContextCompat.getColor(context, R.color.ad_chart_line_color))
                }
                item == R.styleable.HistogramChart_histogram_grid_size -> {
                    mGridLineSize = type.getDimension(item, resources.getDimension(R.dimen.common_split))
                }
                item == R.styleable.HistogramChart_histogram_grid_height -> {
                    mGridUnitHeight = type.getDimension(item, resources.getDimension(R.dimen.help_unit_size))
                }
                item == R.styleable.HistogramChart_histogram_value_color -> {
                    mValueColor = type.getColor(item, ContextCompat.getColor(context, R.color.common_9))
                }
                item == R.styleable.HistogramChart_histogram_value_size -> {
                    mValueSize = type.getDimension(item, resources.getDimension(R.dimen.common_12))
                }
                item == R.styleable.HistogramChart_histogram_value_show -> {
                    showValue = type.getBoolean(item, false)
                }
                item == R.styleable.HistogramChart_histogram_tip_show -> {
                    showTip = type.getBoolean(item, false)
                }
            }
        }

        // The color for negative bars comes from a fixed resource and has no styled attribute.
        mHistogramPaint.style = Paint.Style.FILL
        mHistogramPaint.color = mHistogramBaseColor
        // 底部柱子高亮色
        mHistogramClickPaint.style = Paint.Style.FILL
        mHistogramClickPaint.color = mHistogramEventColor
        // 负值柱子颜色
        mHistogramMicePaint.style = Paint.Style.FILL
        mHistogramMicePaint.color = mHistogramMiceColor
        // 网格线
        mGridPaint.pathEffect = mGridLineEffects
        mGridPaint.style = Paint.Style.STROKE
        mGridPaint.strokeWidth = mGridLineSize
        mGridPaint.color = mGridLineColor
        mGridPaint.isAntiAlias = true
        // 左边标签
        mLeftValueTextPaint.color = mValueColor
        mLeftValueTextPaint.textSize = mValueSize
        // 柱子数值标签
        mValueTextPaint.textSize = mTipValueSize
        mValueTextPaint.color = Color.BLACK
        mValueTextPaint.isAntiAlias = true
        // x轴标签
        mTimeTextPaint.color = mValueColor
        mTimeTextPaint.textSize = mValueSize
        mTimeTextPaint.textAlign = Paint.Align.LEFT
        // 底部标线
        mTimeLinePaint.style = Paint.Style.STROKE
        mTimeLinePaint.strokeWidth = mGridLineSize
        mTimeLinePaint.color = mGridLineColor
        mTimeLinePaint.isAntiAlias = true
        mTimeLinePaint.pathEffect = mGridLineEffects
        // 设置初始化数据
        defaultData()
        // The attribute array is given back only after every value has been read from it.
        type.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 默认的数据，没有的时候
     */
    private fun defaultData() {
        // The list is empty on construction, so the chart starts with seven placeholder days. The
        // loop runs from 7 down to 1, so the oldest day comes first and the last bar is one day
        // ago.
        if (mBeans.size == 0) {
            for (index in 7 downTo 1) {
                // Expects a dash-separated date with at least three parts and uses the second and
                // third parts as the label. The !! throws if the date lookup returns null.
                val date = DateUtils2.getDaysAgoFromShopDate(index)!!.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                mBeans.add(ChartItem("${date[1]}-${date[2]}", 0F))
            }
        }
    }

    /**
     * Copies references only, so later draws mutate the caller's items. mYIntValue and the bar
     * width keep whatever values they had before.
     */
    fun initChart(beans: ArrayList<ChartItem>) {
        mBeans.clear()
        mBeans.addAll(beans)
        postInvalidate()
    }

    /**
     * 图表的数据和方法
     * mYIntValue 是否Y轴数值为整数
     */
    fun initChart(beans: ArrayList<ChartItem>, mYIntValue: Boolean) {
        mBeans.clear()
        this.mYIntValue = mYIntValue
        mBeans.addAll(beans)
        mHistogramWidth = if (mBeans.size > 15) DeviceUtils.dp2pxFloat(8) else DeviceUtils.dp2pxFloat(11)
        postInvalidate()
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 不变的文字的测量
        measuringImmutable()
        // measuringImmutable must run first, because measureHeight reads mTimeValueTextHeight.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        // y轴最大值的获取
        obtainMaxLeftValue()
        // Y轴最小值的获取
        obtainMinLeftValue()
        // 绘制区域边界
        chartMeasuring()
        // 根据数量将底部分均Time
        obtainChartValue()
        // 依据值和Time赋坐标值
        carveGridScale()
        // 绘制网格
        drawGrid(canvas)
        // 绘制柱子
        drawHistogram(canvas)
        // 绘制提示信息
        drawTip(canvas)
    }

    /**
     * 设置点击事件
     */
    fun setChartViewDetailListener(listener: ValueSelectListener) {
        mViewDetailListener = listener
    }

    /**
     * 手动计算宽高
     */
    private fun measuringImmutable() {
        // The sample "12-12" stands for any MM-dd label, and its tight bounds set the label height
        // and the half-width shift of the labels.
        mTimeValueTextWidth = getTextWidth(mTimeTextPaint, "12-12")
        mTimeValueTextHeight = getTextHeight(mTimeTextPaint, "12-12")
    }

    private fun measuringVariable() {
        // 左边边距=文字宽度
        mLeftValueTextWidth = getTextWidth(mLeftValueTextPaint, mLeftMaxValue.toString())
        mLeftValueTextHeight = getTextHeight(mLeftValueTextPaint, mLeftMaxValue.toString())
    }

    private fun chartMeasuring() {
        measuringVariable()
        // 左侧
        mChartLeft = mLeftValueTextWidth + mMarginLeft
        mChartRight = width - mMarginLeft * 2
        mChartTop = mMarginTop
        // Leaves room at the bottom for the time labels and the bottom margin.
        mChartBottom = height - mTimeValueTextHeight - mMarginBottom
        // Labels are drawn left-aligned, so starting half a label width before a bar's x centres
        // the label under it.
        mTimeLeftStartX = mChartLeft - mTimeValueTextWidth / 2
        // Spacing of the seven vertical grid lines (0..6). For example, a plot 600 px wide gives
        // 100 px.
        mWidthUnit = (mChartRight - mChartLeft) / mColumnLineNum
    }

    /**
     * 根据数量将底部分均Time
     */
    private fun obtainChartValue() {
        val totalLength = mChartRight - mChartLeft
        mRealColumnLineNum = mBeans.size
        // Any count other than 1 spreads the bars over count - 1 gaps, so the first bar sits on
        // mChartLeft and the last on mChartRight. For example, 7 bars over 600 px are 100 px
        // apart. A single bar gets 0 and sits on mChartLeft.
        if (mRealColumnLineNum >= 7 || mRealColumnLineNum != 1) {
            mRealColumnWidthUnit = totalLength / (mRealColumnLineNum - 1)
        } else {
            mRealColumnWidthUnit = 0F
        }
        // Needs both rounded axis ends, so onDraw runs obtainMaxLeftValue and obtainMinLeftValue
        // before this method.
        mChartHeight = mChartBottom - mChartTop
        mLeftValueDistance = mLeftMaxValue - mLeftMinValue
        // Value covered by each of the four rows. For example, a range from 0 to 60 gives 15.
        mLeftEachValue = mLeftValueDistance / mRowLineNum
    }

    /**
     * 依据值和 Time 赋坐标值
     */
    private fun carveGridScale() {
        // 分隔值
        var carveInterval = 1
        // carveInterval is size / 7 rounded up, so that about seven labels show. For example, 30
        // bars give 4, plus 1 for the remainder, which is 5, so labels appear at indices 0, 5, 10,
        // 15, 20 and 25 and at the last index. Exactly 7 bars give 1, and no label is hidden.
        if (mBeans.size >= 7) {
            carveInterval = mBeans.size / 7
            if (mBeans.size % 7 != 0) {
                carveInterval++
            }
        }
        // barTop maps a value linearly into the plot. For example, with top 30, height 200, min
        // -20 and max 60, a value of 40 gives 30 + 200 - 2.5 * 60 = 80, and 0 gives 180.
        mBeans.indices.forEach { index ->
            mBeans[index].barTop = mChartTop + mChartHeight - (mChartHeight) / mLeftValueDistance * (mBeans[index].value - mLeftMinValue)
            mBeans[index].x = mChartLeft + index * mRealColumnWidthUnit
            // The last label's visibility is never changed here. When carveInterval is 1, every
            // flag keeps its earlier value.
            if (carveInterval != 1 && index != mBeans.size - 1) {
                mBeans[index].visible = index % carveInterval == 0
            }
        }

        // 合并显示
        mBeans.indices.forEach { index ->
            val item = mBeans[index]
            // Hides a kept label when the bar's x plus the label's width reaches past the last
            // bar's x, so the label would run into the last label.
            if (carveInterval != 1) {
                // 数量如果非常多，末尾一位和其他位不重叠显示
                if (item.visible && index != mBeans.size - 1) {
                    // 判断与最后一位是否重叠(最后一位一定会显示)
                    item.visible = ((item.x + getTextWidth(mTimeTextPaint, item.time)) <= mBeans[mBeans.size - 1].x)
                }
            }
        }
    }

    /**
     * 绘制网格
     */
    private fun drawGrid(canvas: Canvas) {
        // This branch is reached only after initChart is called with an empty list, because
        // construction fills in seven days. It draws six placeholder rows labelled index + "100",
        // for example "3100", and seven columns labelled 0 to 6.
        if (mBeans.size == 0) {
            // y轴值
            for (index in mRowLineNum + 1 downTo 0) {
                // Rows are spaced by the configured row height plus the line thickness, not by the
                // measured plot height.
                val leftSelfValueY = if (index > 0) {
                    mChartTop + mValueTextHeight / 2 + index * mGridUnitHeight + (index - 1) * mGridLineSize
                } else {
                    mChartTop + mValueTextHeight / 2
                }
                val leftLineValueY = if (index > 0) {
                    mChartTop + index * mGridUnitHeight + (index - 1) * mGridLineSize
                } else {
                    mChartTop
                }
                // 左侧数值和网格
                canvas.drawText(index.toString() + "100", 0f, leftSelfValueY, mLeftValueTextPaint)
                val path =  Path()
                path.moveTo(mTimeLeftStartX, leftLineValueY)
                path.lineTo(mChartRight + mMarginLeft, leftLineValueY)
                canvas.drawPath(path, mGridPaint)
            }
            for (index in mColumnLineNum downTo 0) {
                val timeTextX = mTimeLeftStartX + mWidthUnit * index
                val xLocate = mChartLeft + mWidthUnit * index
                // mChartBottom + mTimeValueTextHeight + mMarginBottom equals the view height, so
                // these labels sit on the bottom edge.
                canvas.drawText(index.toString(), timeTextX, mChartBottom + mTimeValueTextHeight + mMarginBottom, mTimeTextPaint)
                val path =  Path()
                // 纵向网格，线段
                path.moveTo(xLocate, mChartTop)
                path.lineTo(xLocate, mChartBottom)
                canvas.drawPath(path, mGridPaint)
            }
        } else {
            // y轴值
            for (index in mRowLineNum downTo 0) {
                // Index 0 is the top line, and formatLeftValue(0) gives the maximum. For example,
                // min -20 and max 60 label the lines from top to bottom as 60, 40, 20, 0 and -20.
                val leftSelfValueY = mChartTop + mValueTextHeight / 2 + index * mChartHeight / mRowLineNum
                val leftLineValueY = mChartTop + index * mChartHeight / mRowLineNum
                // 左侧数值和网格
                canvas.drawText(formatLeftValue(index), 0f, leftSelfValueY, mLeftValueTextPaint)
                val path =  Path()
                path.moveTo(mTimeLeftStartX, leftLineValueY)
                path.lineTo(mChartRight + mMarginLeft, leftLineValueY)
                canvas.drawPath(path, mGridPaint)
            }
            // Zero lands on a grid line only when -min is a multiple of the row value (min -20 and
            // max 100 give rows of 30), so a separate zero line and "0" label are drawn whenever
            // the axis goes negative.
            if (mLeftMinValue < 0) {
                val path =  Path()
                val leftValueY = mChartTop + mChartHeight - (mChartHeight) / mLeftValueDistance * (0 - mLeftMinValue)
                path.moveTo(mTimeLeftStartX, leftValueY)
                path.lineTo(mChartRight + mMarginLeft, leftValueY)
                canvas.drawText("0", 0f, leftValueY, mLeftValueTextPaint)
                canvas.drawPath(path, mGridPaint)
            }
            // The vertical lines follow the fixed six-gap grid, not the bar positions.
            for (index in mColumnLineNum downTo 0) {
                val xLocate = mChartLeft + mWidthUnit * index
                val path =  Path()
                // 纵向网格，线段
                path.moveTo(xLocate, mChartTop)
                path.lineTo(xLocate, mChartBottom)
                canvas.drawPath(path, mGridPaint)
            }
            // 底部文字
            mBeans.indices.forEach { index ->
                val timeTextX = mTimeLeftStartX + mRealColumnWidthUnit * index
                // 超出的x轴的值不显示
                if (mBeans[index].visible) {
                    // This baseline is 10 dp below the text height, which is 2 dp higher than in
                    // the placeholder branch, because mChartBottom leaves a 12 dp bottom margin.
                    canvas.drawText(mBeans[index].time, timeTextX, mChartBottom + mTimeValueTextHeight + DeviceUtils.dp2pxFloat(10), mTimeTextPaint)
                }
            }
        }
    }

    private fun drawHistogram(canvas: Canvas) {
        // bottomY below is the y of value zero. When the minimum is 0 it equals mChartBottom.
        if (mBeans.size == 0) return
        // 绘制柱状
        val bottomY = mChartTop + mChartHeight - (mChartHeight) / mLeftValueDistance * (0 - mLeftMinValue)
        mBeans.indices.forEach { index ->
            if (mTouchIndex != -1 && index == mTouchIndex) {
                // 底色
                if (mLeftMinValue < 0) {
                    // A negative bar always uses the negative paint, even when it is touched. It
                    // spans from the zero line down to its barTop, which lies below zero.
                    if (mBeans[index].value < 0) {
                        canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, bottomY, mBeans[index].x + mHistogramWidth / 2, mBeans[index].barTop, mHistogramMicePaint)
                    } else {
                        canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, mBeans[index].barTop, mBeans[index].x + mHistogramWidth / 2, bottomY, mHistogramClickPaint)
                    }
                } else {
                    // With no negative values, bars reach mChartBottom, which here is also the
                    // zero line.
                    canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, mBeans[index].barTop, mBeans[index].x + mHistogramWidth / 2, mChartBottom, mHistogramClickPaint)
                }
                // Without tips, the highlight lasts for one draw only. The next redraw paints the
                // bar in the base color again.
                if (!showTip) {
                    mTouchIndex = -1
                }
            } else {
                if (mLeftMinValue < 0) {
                    if (mBeans[index].value < 0) {
                        canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, bottomY, mBeans[index].x + mHistogramWidth / 2, mBeans[index].barTop, mHistogramMicePaint)
                    } else {
                        canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, mBeans[index].barTop, mBeans[index].x + mHistogramWidth / 2, bottomY, mHistogramPaint)
                    }
                } else {
                    canvas.drawRect(mBeans[index].x - mHistogramWidth / 2, mBeans[index].barTop, mBeans[index].x + mHistogramWidth / 2, mChartBottom, mHistogramPaint)
                }
            }
            // 柱体上面数字
            if (showValue) {
                // The value text height is measured from the raw Float text, not from the
                // formatted string.
                val textContent = "$mSymbol${Ama4sellerUtils.formatDoubleDefault(mBeans[index].value.toDouble())}"
                val textHeight = getTextHeight(mValueTextPaint, mBeans[index].value.toString())
                // Text longer than 10 characters is split into the first 9 characters and the
                // rest, drawn on two lines. Both lines start at the bar's x minus half the width
                // of the sample "00,000,000".
                if (textContent.length > 10) {
                    val halfWidth = getTextWidth(mValueTextPaint, "00,000,000")
                    canvas.drawText(textContent.subSequence(0, 9).toString(), mBeans[index].x - halfWidth/2, mBeans[index].barTop - 2 * textHeight, mValueTextPaint)
                    canvas.drawText(textContent.subSequence(9, textContent.length).toString(), mBeans[index].x - halfWidth/2, mBeans[index].barTop - textHeight, mValueTextPaint)
                } else {
                    // Short text is centred on the bar, one text height above barTop.
                    val textWidth = getTextWidth(mValueTextPaint, textContent)
                    canvas.drawText(textContent, mBeans[index].x - textWidth / 2, mBeans[index].barTop - textHeight, mValueTextPaint)
                }
            }
        }
    }

    /**
     * 绘制提示气泡和信息
     */
    private fun drawTip(canvas: Canvas) {
        // The range check keeps an index left from earlier data from reading past a shorter list.
        if (mTouchIndex != -1 && mTouchIndex <= mBeans.size - 1 && showTip) {
            val todayX = mBeans[mTouchIndex].x
            val todayY = mBeans[mTouchIndex].tipY
            val centerY = (mChartBottom + mChartTop) / 2
            val centerX = (mChartRight + mChartLeft) / 2
            // A fresh paint is built on every tip draw.
            val keyPaint: TextPaint = TextPaint()
            keyPaint.textSize = mTitleTextSize
            keyPaint.textAlign = Paint.Align.LEFT
            keyPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            keyPaint.isAntiAlias = true
            val text = mBeans[mTouchIndex].tip.takeIf { !TextUtils.isEmpty(it) } ?: ""
            // Trailing empty lines are dropped. An empty tip therefore has no lines and a text
            // height of 0, which gives a bubble of zero height.
            val textArray = text.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            var maxTextWidth = ""
            var lineCount = textArray.size
            // Picks the longest line by character count, not by drawn width.
            textArray.forEach {
                if (maxTextWidth.length < it.length) {
                    maxTextWidth = it
                }
            }

            // 空余 + 文字 + 空余
            val singleGap = DeviceUtils.dp2pxFloat(10)

            // The bubble is the width of that line plus a space plus three 10 dp gaps. Its height
            // is (n + 1) * h + (n + 2) * h / 2, so two lines with h = 20 give 60 + 40 = 100 px.
            val textWidth = getTextWidth(keyPaint, "$maxTextWidth ")
            val textHeight = getTextHeight(keyPaint, text)
            val halfTextHeight = 0.5f * textHeight

            // 矩形宽度 = 文字宽度 + 3个间隙
            val width = textWidth + 3 * singleGap
            // 矩形高度行数+1空余
            val height = (lineCount + 1) * textHeight + (2 + lineCount) * halfTextHeight

            // 1.先画边框
            // 气泡的位置
            val rect = RectF()
            // The bubble opens toward the plot centre, to the left of the bar when the bar is
            // right of centre and to the right otherwise. It likewise opens upward when tipY is
            // below the vertical centre.
            when {
                todayX > centerX -> {
                    rect.right = todayX
                    rect.left = todayX - width
                }
                else -> {
                    rect.left = todayX
                    rect.right = todayX + width
                }
            }
            when {
                todayY > centerY -> {
                    rect.top = todayY - height
                    rect.bottom = todayY
                }
                else -> {
                    rect.bottom = todayY + height
                    rect.top = todayY
                }
            }
            // 气泡的背景 = 气泡位置然后指定绘制区Canvas
            val tipDrawable = ContextCompat.getDrawable(context, R.drawable.drawtip)!!
            // The !! throws if the bubble drawable resource cannot be loaded. Bounds are truncated
            // to whole pixels.
            tipDrawable.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            tipDrawable.draw(canvas)
            // The first baseline is top + h / 2 + 1.5 h = top + 2 h, and each further line adds
            // 1.5 h. For h = 20 that gives 40, 70 and so on.
            var textBeginY = rect.top
            textArray.indices.forEach { index ->
                val textBeginX = rect.left + singleGap
                if (index == 0) {
                    textBeginY += halfTextHeight
                }
                textBeginY += (textHeight + halfTextHeight)

                val key = textArray[index]

                keyPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
                // The text up to and including the first ':' is drawn as the key. With no colon,
                // tag is -1, so the key is empty and the whole line is the value.
                val tag = key.indexOf(':')
                if (tag != -1) {
                    canvas.drawText(key.substring(0, tag + 1), textBeginX, textBeginY, keyPaint)
                }

                keyPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
                // The value starts after the key's width plus the width of "-", which also applies
                // when the key is empty.
                canvas.drawText(key.substring(tag + 1, key.length), textBeginX + getTextWidth(keyPaint, key.substring(0, tag + 1) + "-"), textBeginY, keyPaint)
            }
        }
    }

    private fun formatLeftValue(position: Int): String {
        // Counts back from the top: position 0 gives the maximum and position 4 gives the minimum.
        // For example, min 0 and max 60 give 60, 45, 30, 15 and 0.
        val value = (mRowLineNum - position) * mLeftEachValue + mLeftMinValue
        return if (mYIntValue) {
            when {
                // Two decimals in the default locale, for example 1500 becomes "1.50k". Negative
                // values always take the last branch, so -2000 prints as "-2000".
                value >= 1000000 -> "${String.format("%.2f", (value / 1000000))}m"
                value >= 1000 -> "${String.format("%.2f", (value / 1000))}k"
                else -> value.toInt().toString()
            }
        } else {
            // Outside integer mode, small values print as Float text such as "15.0".
            when {
                value >= 1000000 -> "${String.format("%.2f", (value / 1000000))}m"
                value >= 1000 -> "${String.format("%.2f", (value / 1000))}k"
                else -> value.toString()
            }
        }
    }

    /**
     * 测量高度
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        // The natural height is the top margin, four rows of height plus line thickness, the time
        // label height and the bottom margin. Under AT_MOST the smaller of this and the available
        // size is used.
        val size = (mMarginTop + (mGridUnitHeight + mGridLineSize) * mRowLineNum + mTimeValueTextHeight + mMarginBottom).toInt()
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(size, specSize)
            else -> size
        }
    }

    /**
     * 测量宽度
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        // The natural width is 75 px, so wrap_content gives at most 75 px, and a wider chart needs
        // an exact or match_parent width.
        val size = 75
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(size, specSize)
            else -> size
        }
    }

    /**
     * 获取字的高度
     */
    private fun getTextHeight(textPaint: Paint, content: String): Float {
        val textRect = Rect()
        // getTextBounds gives the tight ink box in whole pixels, so text heights depend on the
        // glyphs, for example whether a line has descenders.
        textPaint.getTextBounds(content, 0, content.length, textRect)
        return textRect.height().toFloat()
    }

    /**
     * 获取字的宽度
     */
    private fun getTextWidth(paint: Paint, content: String): Float {
        val rect = Rect()
        // The ink box width is usually a little smaller than the advance width that measureText
        // would give.
        paint.getTextBounds(content, 0, content.length, rect)
        return rect.width().toFloat()
    }

    /**
     * Y轴最小值的获取
     */
    private fun obtainMinLeftValue() {
        mLeftMinValue = 0f
        // Starting at 0 means only negative values can lower the axis.
        var minValue = 0f
        mBeans.indices.forEach { item ->
            if (mBeans[item].value < minValue) {
                minValue = mBeans[item].value
            }
        }
        // toInt truncates toward zero, so a minimum of -0.5 becomes 0 and the axis stays at 0.
        val minTemp = if (minValue.toInt() < 0) minValue.toInt() else 0
        // Integer division truncates toward zero. For example, -37 / -20 = 1, times -20 gives -20,
        // and the remainder of -17 adds one more step, giving -40. -40 stays -40.
        val tempValue = minTemp / -mDivValue * -mDivValue
        mLeftMinValue = if (minTemp % -mDivValue == 0) {
            tempValue.toFloat()
        } else {
            (tempValue + -mDivValue).toFloat()
        }
    }

    /**
     * Y轴最大值的获取
     */
    private fun obtainMaxLeftValue() {
        mLeftMaxValue = 1000f
        val bean = mBeans.maxByOrNull { it.value }
        // maxByOrNull returns null only for an empty list, which then uses 1000. 1000 is already a
        // multiple of 20, so it stays 1000.
        mLeftMaxValue = bean?.value ?: 1000f
        // Rounds the largest value up to the next multiple of mDivValue, e.g. 57.3 -> 57 -> 40 +
        // 20 = 60, and 40.5 -> 40 + 20 = 60. A result of 0, as for a maximum of 0.5, becomes
        // mDivValue so the axis never has zero height.
        var tempValue = mLeftMaxValue.toInt() / mDivValue * mDivValue
        // When every value is negative, for example a maximum of -5, the result is 0 / 20 * 20 = 0
        // and the nonzero remainder adds 20, so the axis top is 20.
        if (mLeftMaxValue.toInt() % mDivValue != 0 || tempValue < mLeftMaxValue) {
            tempValue += mDivValue
        }
        mLeftMaxValue = if (tempValue != 0) {
            tempValue.toFloat()
        } else {
            mDivValue.toFloat()
        }
    }

    /**
     * 通过点击确认点击的位置
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With a listener set, only ACTION_DOWN is handled. The result still comes from View's
        // default handling.
        if (mViewDetailListener != null) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                if (mBeans.size == 0) return super.onTouchEvent(event)
                mBeans.indices.forEach {
                    // Any bar within half a bar width of the touch is selected. The loop does not
                    // stop, so the last match wins.
                    if (abs(mBeans[it].x - event.x) < mHistogramWidth / 2) {
                        mTouchIndex = it
                        // Only clickable bars trigger a redraw and the callback with their detail
                        // and value. A non-clickable bar still sets mTouchIndex, and the next
                        // redraw highlights it.
                        if (mBeans[it].clickable) {
                            postInvalidate()
                            mViewDetailListener?.onValueSelected(mBeans[it].detail, mBeans[it].value)
                        }
                    }
                }
            }
        } else if (event != null && showTip) {
            // Without a listener, tips follow the finger on down and move. Returning true consumes
            // the gesture so that move events keep coming.
            val superResult = super.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
                if (mBeans.size == 0) return superResult
                for (index in mBeans.indices) {
                    // The first bar within 40 px wins. If none is that close, the previous
                    // selection stays, and showTip keeps drawHistogram from clearing it.
                    if (abs(mBeans[index].x - event.x) < 40) {
                        mTouchIndex = index
                        break
                    }
                }
                postInvalidate()
                return true
            }
            return superResult
        }
        return super.onTouchEvent(event)
    }

    /**
     * One bar: value and time come from the caller, while x, barTop and visible are recomputed by
     * carveGridScale on each draw. tip is the bubble text, detail and value go to the listener,
     * and clickable decides whether a tap is reported.
     */
    class ChartItem {
        var x = 0f
        var visible = true
        var barTop = 0f
        /**
         * Used by drawTip as the bubble's anchor y. Nothing in the view sets it, so it stays at 0
         * unless the caller assigns it.
         */
        var tipY = 0f
        var value = 0f
        var time = ""
        var tip = ""
        var detail = ""
        var clickable = false
        var extra = ""

        constructor()
        constructor(time: String, value: Float) {
            this.time = time
            this.value = value
        }
    }

    /**
     * One day's bar as the day-sales view model builds it: label is the "MM-dd" axis text, date the
     * full day, hasData whether the day came back from the server, displayValue the value shown.
     */
    class HistogramBar(private val label: String, private var value: Float) {
        /**
         * Only label and value can be read back. date, hasData, weekDay and displayValue have
         * setters only.
         */
        private var date = ""
        private var hasData = false
        private var weekDay = ""
        private var displayValue = 0f

        fun getLabel(): String = label
        fun getValue(): Float = value
        fun setValue(value: Float) { this.value = value }
        fun setDate(date: String) { this.date = date }
        fun setHasData(hasData: Boolean) { this.hasData = hasData }
        fun setWeekDay(weekDay: String) { this.weekDay = weekDay }
        fun setDisplayValue(displayValue: Float) { this.displayValue = displayValue }
    }
}
