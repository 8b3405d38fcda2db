/*
 * Draws a multi-series line chart as a custom Android View, where each ChartColumn is one x
 * position holding one ChartPoint per series, and all series share one left value axis.
 * initCpChart copies the columns and rounds the axis min and max to multiples of mDivValue. It
 * then computes the pixel bounds (chartMeasuring), the scale (obtainChartValue) and each point's
 * pixel position (carveGridScale); onSizeChanged repeats those last three steps once the real size
 * is known. onDraw paints the dashed grid and labels, one path and dot set per series, and, when a
 * touch has picked a column, crosshair lines and a tip box built from that column's tipLines. A
 * touch down or move selects a column within 40 px of the touch, and hideComment clears the
 * selection.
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
import java.util.LinkedList
import kotlin.math.abs

/**
 * The fields below are shared state: the measuring methods write the pixel bounds and scale, and
 * onDraw and onTouchEvent read them, so they must be recomputed whenever the data or the size
 * changes.
 */
class CompareLineChart : View {

    //header 设置
    private var mTitleTextSize : Float = resources.getDimension(R.dimen.common_12)

    //帽子距离顶部距离
    private val mMarginTop: Float = DeviceUtils.dp2pxFloat(32)
    //坐标轴区域距离底部
    private val mMarginBottom: Float = DeviceUtils.dp2pxFloat(12)
    //坐标轴区域距离左侧
    private val mMarginLeft: Float = DeviceUtils.dp2pxFloat(8)

    //网格画笔设置
    private var mGridLineColor: Int = ContextCompat.getColor(context, R.color.ad_chart_line_color)
    private var mGridLineSize: Float = resources.getDimension(R.dimen.common_split)
    /**
     * Dashes of 5 px drawn and 5 px skipped, starting 1 px into the pattern; the grid, value-line,
     * time-line and crosshair paints all share this effect.
     */
    private val mGridLineEffects: PathEffect = DashPathEffect(floatArrayOf(5F, 5F, 5F, 5F), 1F)
    /**
     * Row spacing used for the desired height in measureHeight and for the placeholder grid; with
     * data, the rows are spread evenly over mChartHeight instead.
     */
    private var mGridUnitHeight: Float = resources.getDimension(R.dimen.help_unit_size)
    //网格区域
    private val mGridPaint: Paint = Paint()

    //时间值
    private var mTimeSize: Float = resources.getDimension(R.dimen.common_12)
    private var mTimeColor: Int = ContextCompat.getColor(context, R.color.common_9)

    private var mValueSize: Float = resources.getDimension(R.dimen.common_12)
    private var mValueColor: Int = ContextCompat.getColor(context, R.color.common_9)
    //左侧Y值画笔
    private var mLeftValueTextPaint: Paint = TextPaint()
    //右侧Y值画笔
    private var mRightValueTextPaint: Paint = TextPaint()
    //Y值虚线画笔
    private var mValueLinePaint: Paint = Paint()
    //X轴文字值
    private var mTimeTextPaint: Paint = TextPaint()
    //X轴虚线画笔
    private var mTimeLinePaint: Paint = Paint()

    //左侧最大差值
    private var mLeftMaxValue = 1000f
    //左侧最小差值
    private var mLeftMinValue: Float = 0.toFloat()
    //右侧最大差值
    private var mRightMaxValue = 1000f
    //右侧最小差值
    private var mRightMinValue: Float = 0.toFloat()
    //做侧值最小单位的值
    private var mLeftEachValue: Float = 0.toFloat()
    //右侧值最小单位的值
    private var mRightEachValue: Float = 0.toFloat()
    //左侧Y值总区间差
    private var mLeftValueDistance: Float = 0.toFloat()
    //右侧Y值总区间差
    private var mRightValueDistance: Float = 0.toFloat()
    //左侧Y值最长数值
    private var mLeftValueTextWidth: Float = 0.toFloat()
    //左侧Y值文字高度
    private var mLeftValueTextHeight: Float = 0.toFloat()
    //右侧Y值最长数值
    private var mRightValueTextWidth: Float = 0.toFloat()
    //右侧Y值文字高度
    private var mRightValueTextHeight: Float = 0.toFloat()
    //每个线的线宽
    private var mValueLineSize: Float = resources.getDimension(R.dimen.common_split)
    //数据线拐点半径
    private var mValuePointSize: Float = resources.getDimension(R.dimen.line_point_size)

    //X轴值文字宽度
    private var mTimeValueTextWidth: Float = 0.toFloat()
    //X轴值文字高度
    private var mTimeValueTextHeight: Float = 0.toFloat()

    //连结数据的线
    private var mLinePath: Path = Path()
    /**
     * One path per series index, rebuilt in drawLine whenever the series count changes and reset
     * and reused otherwise.
     */
    private var mLinePahts: ArrayList<Path> = arrayListOf()
    private var mLinePaint: Paint = Paint()
    /**
     * Kept parallel to mLinePahts: the stroke paint at index i draws the path at index i, and
     * mCirclePaints[i] fills that series' dots.
     */
    private var mLinePaints: ArrayList<Paint> = arrayListOf()
    private var mCirclePaints: ArrayList<Paint> = arrayListOf()

    private var mRLinePath: Path = Path()
    private var mRLinePaint: Paint = Paint()

    private var mPointPaint: Paint = Paint()
    private var mDescribePaint: Paint = Paint()
    //图形左侧边界
    private var mChartLeft: Float = 0.toFloat()
    //图形右侧边界
    private var mChartRight: Float = 0.toFloat()
    //图形顶部边界
    private var mChartTop: Float = 0.toFloat()
    //图形底部边界
    private var mChartBottom: Float = 0.toFloat()

    //当前数据线颜色
    private var mLineColor: Int = ContextCompat.getColor(context, R.color.cur_line)

    /**
     * Indexed by series position in drawLine, so the first series uses cur_line, the second
     * avg_line and the third top_line.
     */
    private var mLineColors:Array<Int> = arrayOf(
        ContextCompat.getColor(context, R.color.cur_line),
        ContextCompat.getColor(context, R.color.avg_line),
        ContextCompat.getColor(context, R.color.top_line)
    )
    //右侧线条颜色
    private var mRLineColor: Int = ContextCompat.getColor(context, R.color.cur_line)

    //总x轴线宽度
    private var mWidthUnit = 20F
    //X单位的像素值
    private var mRealColumnWidthUnit = 20F
    //Y轴文字高度
    private var mValueTextHeight = 20F
    //时间文字左边开始点
    private var mTimeLeftStartX = 20F
    //时间文字右边结束点
    private var mTimeRightEndX = 20F

    //Y轴区间行数
    private val mRowLineNum = 4
    //行最小值分母
    private val mDivValue = mRowLineNum * 5
    // X轴区间列数
    private var mColumnLineNum = 6
    //实际列数
    private var mRealColumnLineNum = 6

    /**
     * Columns currently drawn; initCpChart replaces the list contents, and carveGridScale then
     * writes x, yPositions and showTime into each column.
     */
    private val mBeans: ArrayList<ChartColumn> = ArrayList()
    /**
     * When true, formatLeftValue truncates axis labels below 1000 to whole numbers; otherwise the
     * float text is shown.
     */
    private var mYIntValue: Boolean = true
    /**
     * Index of the selected column, or -1 for none; onTouchEvent sets it, hideComment resets it,
     * and drawTip draws only while it is within mBeans.
     */
    private var mTouchIndex = -1

    /**
     * Sets each column's x, its per-series yPositions and whether its time label shows. With 7 or
     * more columns, only every each-th label stays, where each = ceil(size / 7): 20 columns give
     * 20 / 7 = 2 plus 1 for the remainder, so each is 3 and columns 0, 3, 6 … 18 show. The last
     * column is skipped by both loops and keeps its current flag, which is true for a new
     * ChartColumn.
     */
    private fun carveGridScale() {
        //确定时间X轴显示哪些原始
        var each = 1
        val size = mBeans.size
        if (size >= 7) {
            each = size / 7
            if (size % 7 != 0) each += 1
        }

        //计算每个点在Y轴的位置
        for (i in mBeans.indices) {
            while (mBeans[i].yPositions.size < mBeans[i].values.size) mBeans[i].yPositions.add(0f)
            for (j in mBeans[i].values.indices) {
                // Each series is scaled linearly into the chart. For example, with top 32, height
                // 200, min 0, distance 1000 and value 250, y is 32 + 200 - 50 = 182. yPositions
                // is padded above to one entry per value, because LinkedList.set throws for a
                // missing index.
                mBeans[i].yPositions[j] =
                        mChartTop + mChartHeight - mChartHeight / mLeftValueDistance * (mBeans[i].values[j].value - mLeftMinValue)
            }
            // Columns are spaced evenly from the left edge; with left 40 and column width 50,
            // column 2 lands at x 140, and a single column gets width 0 and sits at the left edge.
            mBeans[i].x = mChartLeft + mRealColumnWidthUnit * i
            if (each == 1 || i == (mBeans.size - 1)) continue
            mBeans[i].showTime = i % each == 0
        }

        //如果存在越界，去除最后一个
        for (i in mBeans.indices) {
            val item = mBeans[i]
            if (each == 1 || !item.showTime || i == (mBeans.size - 1)) continue
            // Compares the label's right edge, x plus its measured text width, with the last
            // column's x; x 300, width 40 and a last x of 330 give 340 > 330, so this label is
            // hidden to avoid colliding with the last label.
            val isOver = item.x + getTextWidth(mTimeTextPaint, item.time) > mBeans[mBeans.size - 1].x
            item.showTime = !isOver
        }
    }

    /**
     * Both shorter constructors delegate to the three-argument one, so paint setup runs exactly
     * once for every creation path.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Paint setup and the first measuring run happen in this constructor, to which the other two
     * pass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // The grid, value-line and time-line paints share one dashed stroke, width and color.
        mGridPaint.pathEffect = mGridLineEffects
        mGridPaint.style = Paint.Style.STROKE
        mGridPaint.strokeWidth = mGridLineSize
        mGridPaint.color = mGridLineColor
        mGridPaint.isAntiAlias = true

        mPointPaint.style = Paint.Style.FILL
        mPointPaint.color = mLineColor

        mLeftValueTextPaint.color = mValueColor
        mLeftValueTextPaint.textSize = mValueSize

        mRightValueTextPaint.color = mValueColor
        mRightValueTextPaint.textSize = mValueSize
        // The right-axis paint aligns right, but measuringVariable reserves zero width and height
        // for it.
        mRightValueTextPaint.textAlign = Paint.Align.RIGHT

        mValueLinePaint.style = Paint.Style.STROKE
        mValueLinePaint.strokeWidth = mGridLineSize
        mValueLinePaint.color = mGridLineColor
        mValueLinePaint.isAntiAlias = true
        mValueLinePaint.pathEffect = mGridLineEffects

        mTimeTextPaint.color = mTimeColor
        mTimeTextPaint.textSize = mTimeSize
        mTimeTextPaint.textAlign = Paint.Align.LEFT

        mTimeLinePaint.style = Paint.Style.STROKE
        mTimeLinePaint.strokeWidth = mGridLineSize
        mTimeLinePaint.color = mGridLineColor
        mTimeLinePaint.isAntiAlias = true
        mTimeLinePaint.pathEffect = mGridLineEffects

        //描述线
        mDescribePaint.style = Paint.Style.STROKE
        mDescribePaint.strokeWidth = mGridLineSize
        // Red dashed stroke used for the crosshair lines in drawTip.
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = mGridLineEffects

        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeCap = Paint.Cap.ROUND
        mLinePaint.isAntiAlias = true
        mLinePaint.color = mLineColor
        mLinePaint.strokeWidth = mValueLineSize * 2.5f

        mRLinePaint.style = Paint.Style.STROKE
        mRLinePaint.strokeCap = Paint.Cap.ROUND
        mRLinePaint.isAntiAlias = true
        mRLinePaint.color = mRLineColor
        mRLinePaint.strokeWidth = mValueLineSize * 2.5f

        // Overrides the line_point_size dimension read in the initializer, so the dot radius
        // becomes five times the split line width.
        mValuePointSize = mValueLineSize * 5
        // Measuring here gives measureHeight the time-label height before any data arrives, and
        // sizes the left labels from the default max of 1000.
        measuringBase()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * EXACTLY uses the given size, AT_MOST caps it at 75 px and UNSPECIFIED gives 75 px, so a
     * wrap_content width yields at most 75 px.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val width: Int
        val mode = android.view.View.MeasureSpec.getMode(measureSpec)
        val size = android.view.View.MeasureSpec.getSize(measureSpec)

        width =
            if (mode == android.view.View.MeasureSpec.EXACTLY) size else if (mode == android.view.View.MeasureSpec.AT_MOST) Math.min(75, size) else 75
        return width
    }


    /**
     * The desired height is the top margin plus four rows of unit height and line width, plus the
     * time text and the bottom margin; with 32, 4 × (40 + 1), 10 and 12 px this gives 218. AT_MOST
     * shrinks it to the offered size.
     */
    private fun measureHeight(measureSpec: Int): Int {

        val height: Int
        val mode = android.view.View.MeasureSpec.getMode(measureSpec)
        val size = android.view.View.MeasureSpec.getSize(measureSpec)

        val desired =
            (0 + mMarginTop + (mGridUnitHeight + mGridLineSize) * mRowLineNum + mTimeValueTextHeight + mMarginBottom).toInt()

        if (mode == android.view.View.MeasureSpec.EXACTLY) {
            height = size
        } else if (mode == android.view.View.MeasureSpec.AT_MOST) {
            height = Math.min(desired, size)

        } else {
            height = desired
        }


        return height
    }

    /**
     * Uses postInvalidate, so it can be called from any thread to remove the tip.
     */
    fun hideComment() {
        mTouchIndex = -1
        postInvalidate()
    }

    /**
     * The order matters. The min and max must come first because measuringVariable sizes the left
     * labels from mLeftMaxValue. chartMeasuring needs the view's width and height, so before
     * layout the bounds are zero until onSizeChanged recomputes them. obtainChartValue must run
     * before carveGridScale, which reads the column width, the chart height and the value
     * distance. An empty list keeps the previous data and does not invalidate.
     */
    fun initCpChart(beans: ArrayList<ChartColumn>) {
        if (beans.size == 0) {
            chartMeasuring()
        } else {
            mBeans.clear()
            mBeans.addAll(beans)
            obtainMaxLeftValue()
            obtainMinLeftValue()
            //图表绘制
            chartMeasuring()
            obtainChartValue()
            carveGridScale()
            invalidate()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * Needs the laid-out width and height; before layout these are 0, which makes the right and
     * bottom edges negative until onSizeChanged runs. The left edge leaves room for the widest
     * left label plus mMarginLeft, and the right edge sits mMarginTop in from the view's right.
     * The time-axis line ends extend half a sample label width past each side. mWidthUnit splits
     * the width into mColumnLineNum vertical grid columns regardless of the data count.
     */
    private fun chartMeasuring() {
        measuringBase()
        this.mChartLeft = this.mLeftValueTextWidth + this.mMarginLeft
        this.mChartRight = (width.toFloat() - this.mMarginTop)
        mChartTop = this.mMarginTop
        mChartBottom = (height.toFloat() - this.mTimeValueTextHeight - this.mMarginBottom)
        val chartCenterWidth = this.mChartRight - this.mChartLeft
        mTimeLeftStartX = this.mChartLeft - this.mTimeValueTextWidth / 2
        this.mTimeRightEndX = this.mChartRight + this.mTimeValueTextWidth / 2
        this.mWidthUnit = chartCenterWidth / this.mColumnLineNum
    }

    private fun measuringBase() {
        measuringImmutable()
        measuringVariable()
    }

    //计算一些不变遍历
    private fun measuringImmutable() {
        // The fixed sample text sets the time-label size used for layout; the actual time strings
        // are measured only in carveGridScale.
        this.mTimeValueTextWidth = getTextWidth(mTimeTextPaint, "12-12")
        this.mTimeValueTextHeight = getTextHeight(mTimeTextPaint, "12-12")
    }

    private fun measuringVariable() {

        // Labels above 1000 are sized from the text "1000"; otherwise from the max's float text,
        // so 500f is measured as "500.0".
        this.mLeftValueTextWidth =
                getTextWidth(mLeftValueTextPaint, if (mLeftMaxValue > 1000f) "1000" else mLeftMaxValue.toString())
        this.mLeftValueTextHeight = getTextHeight(mLeftValueTextPaint, mLeftMaxValue.toString())
        // The right axis takes no space in the layout.
        this.mRightValueTextWidth = 0f
        this.mRightValueTextHeight = 0f
    }


    /**
     * Spaces the columns so that the first sits on the left edge and the last on the right: a
     * width of 300 with 4 columns gives 100 per column. A single column gets 0 to avoid dividing
     * by zero.
     */
    private fun obtainChartValue() {
        val chartCenterWidth = this.mChartRight - this.mChartLeft
        this.mRealColumnLineNum = this.mBeans.size

        this.mRealColumnWidthUnit =
                if (this.mRealColumnLineNum < 7 && this.mRealColumnLineNum == 1) 0f else chartCenterWidth / (this.mRealColumnLineNum - 1)

        this.mChartHeight = this.mChartBottom - this.mChartTop
        this.mLeftValueDistance = this.mLeftMaxValue - this.mLeftMinValue
        // The per-row value step; max 240 and min 0 over four rows give 60 per row, which
        // formatLeftValue uses for the labels.
        this.mLeftEachValue = this.mLeftValueDistance / this.mRowLineNum

        // The right min and max are never set from data here, so they stay at 1000 and 0, giving
        // 250 per row.
        this.mRightValueDistance = this.mRightMaxValue - this.mRightMinValue
        this.mRightEachValue = this.mRightValueDistance / this.mRowLineNum
    }

    /**
     * Written by obtainChartValue; carveGridScale and drawGrid read it for vertical scaling.
     */
    private var mChartHeight: Float = 0.toFloat()

    /**
     * With data, draws mRowLineNum + 1 evenly spaced horizontal lines from top (row 0, the highest
     * value) to bottom, each labeled by formatLeftValue. It then draws mColumnLineNum + 1 vertical
     * lines and the time labels of every column whose showTime is set. Without data, it draws
     * placeholder labels and lines at mGridUnitHeight spacing instead.
     */
    private fun drawGrid(canvas: Canvas) {
        //横线
        if (mBeans.size == 0) {
            for (i in mRowLineNum + 1 downTo 0) {
                val textY = this.mChartTop + mValueTextHeight / 2 + i * mGridUnitHeight
                val lineY = this.mChartTop + i * mGridUnitHeight
                canvas.drawText(
                    (i).toString() + "100",
                    0F,
                    textY,
                    mLeftValueTextPaint
                )

                //横线
                val path = Path()
                path.moveTo(mTimeLeftStartX, lineY)
                path.lineTo(this.mTimeRightEndX, lineY)
                canvas.drawPath(path, mGridPaint)
            }
            //竖线
            for (i in this.mColumnLineNum downTo 0) {
                val imaginaryX = this.mChartLeft + i * this.mWidthUnit
                canvas.drawText(
                    i.toString(),
                    this.mTimeLeftStartX + i * this.mWidthUnit,
                    this.mChartBottom + this.mTimeValueTextHeight + this.mMarginBottom,
                    this.mTimeTextPaint
                )

                val path = Path()
                path.moveTo(imaginaryX, this.mChartTop)
                path.lineTo(imaginaryX, this.mChartBottom)
                canvas.drawPath(path, mGridPaint)
            }
            return
        }

        //横线
        for (i in mRowLineNum downTo 0) {

            // The label baseline sits half of mValueTextHeight below its line, and the line is
            // offset by half its stroke width; with top 32, height 200 and row 1, the line lands
            // at 82 plus half a stroke.
            val textY = this.mChartTop + mValueTextHeight / 2 + i * mChartHeight / mRowLineNum
            val lineY = this.mChartTop + i * mChartHeight / mRowLineNum + mGridLineSize / 2
            canvas.drawText(
                formatLeftValue(i),
                0F,
                textY, mLeftValueTextPaint
            )

            //横线
            val path = Path()
            path.moveTo(mTimeLeftStartX, lineY)
            path.lineTo(mTimeRightEndX, lineY)
            canvas.drawPath(path, mGridPaint)
        }
        //竖线
        for (i in this.mColumnLineNum downTo 0) {//6-0

            val imaginaryX = this.mChartLeft + i * this.mWidthUnit
            val path = Path()
            path.moveTo(imaginaryX, this.mChartTop)
            path.lineTo(imaginaryX, this.mChartBottom)
            canvas.drawPath(path, mGridPaint)
        }

        for (i in mBeans.indices) {
            //时间文字的x位置
            val imaginaryTimeX = this.mTimeLeftStartX + i * this.mRealColumnWidthUnit
            if (mBeans[i].showTime) {
                canvas.drawText(
                    mBeans[i].time,
                    imaginaryTimeX,
                    this.mChartBottom + this.mTimeValueTextHeight + this.mMarginBottom,
                    this.mTimeTextPaint
                )
            }

        }
    }

    /**
     * getTextBounds returns the tight glyph box, not the advance width, so trailing spaces add
     * nothing and the widths differ slightly from drawn advances.
     */
    private fun getTextWidth(paint: Paint, str: String): Float {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.width().toFloat()
    }

    private fun getTextHeight(paint: Paint, str: String): Float {
        val rect = Rect()
        paint.getTextBounds(str, 0, str.length, rect)
        return rect.height().toFloat()
    }

    /**
     * Scans every series from 0, so all-negative data gives a max of 0, then rounds up to the next
     * multiple of mDivValue (20). A max of 237.5 truncates to 237, floors to 220 and, being below
     * 237.5, rises to 240; 240 stays 240, and 0 becomes 20, so the value distance stays positive.
     */
    private fun obtainMaxLeftValue() {
        val defaultValue = 1000f
        this.mLeftMaxValue = defaultValue

        var dataMaxValue = 0f
        for (i in this.mBeans.indices) {
            val list = this.mBeans[i].values

            for (j in list.indices) {
                if (list[j].value > dataMaxValue) {
                    dataMaxValue = mBeans[i].values[j].value
                }
            }
        }

        this.mLeftMaxValue = dataMaxValue

        var temp = dataMaxValue.toInt()
        temp = (temp / mDivValue) * mDivValue
        if (temp < dataMaxValue) {
            temp += mDivValue
        }

        this.mLeftMaxValue = if (temp != 0) temp.toFloat() else mDivValue.toFloat()
    }

    /**
     * Starts from 0, so positive data keeps the axis at 0, and rounds a negative min down to a
     * multiple of 20. For -37.5, toInt gives -37; -37 / -20 truncates to 1, giving -20, and
     * because -20 > -37.5 it drops to -40. For -40, the result stays -40.
     */
    private fun obtainMinLeftValue() {
        var dataMinValue = 0f
        this.mLeftMinValue = dataMinValue

        for (i in this.mBeans.indices) {
            val list = this.mBeans[i].values
            for (j in list.indices) {
                if (list[j].value < dataMinValue)
                    dataMinValue = mBeans[i].values[j].value
            }
        }

        var temp = 0
        if (dataMinValue.toInt() <= 0) {
            temp = dataMinValue.toInt()
            temp = temp / -mDivValue * -mDivValue
            if (temp > dataMinValue) {
                temp += -mDivValue
            }
        }
        this.mLeftMinValue = temp.toFloat()
    }

    /**
     * The series count is the most values any column has. Each path starts at the first column
     * where its series is visible, and the second pass adds a segment and a dot for every visible
     * point in column order. Hidden points are therefore skipped, and the line joins their visible
     * neighbors directly.
     */
    private fun drawLine(canvas: Canvas) {

        //画折线数据
        if (mBeans.size == 0) return
        //取得多行最长行
        var longest: ChartColumn? = null
        var longestIndex = 0
        run {
            var i = 0
            val len = mBeans.size
            while (i < len) {
                val column = mBeans[i]
                val valuesLen = column.values.size
                if (longestIndex < valuesLen) {
                    longestIndex = valuesLen
                    longest = column
                }
                i += 1
            }
        }

        val len = longest?.values?.size?:0
        // Paths and paints are recreated only when the series count changes; otherwise the
        // existing paths are just reset.
        if (mLinePahts.size <= 0 || len != mLinePahts.size) {
            mLinePahts.clear()
            mLinePaints.clear()
            mCirclePaints.clear()
            for (i in 0 until len) {
                mLinePahts.add(Path())
                var linePaint = Paint()
                linePaint.style = Paint.Style.STROKE
                linePaint.strokeCap = Paint.Cap.ROUND
                linePaint.isAntiAlias = true
                linePaint.color = mLineColors[i]
                // Series lines are stroked at four times the split width, thicker than the
                // constructor's 2.5x paints.
                linePaint.strokeWidth = mValueLineSize * 4
                mLinePaints.add(linePaint)

                var circlePaint = Paint()
                circlePaint.apply {
                    style = Paint.Style.FILL
                    color = mLineColors[i]
                }
                mCirclePaints.add(circlePaint)
            }
        } else {
            //复用已有的线路径
            for (path in mLinePahts) {
                path.reset()
            }
        }

        for (i in 0 until len) {
            for (j in mBeans.indices) {
                // Only the first visible point of series i moves the pen; the break ends the
                // search, and the next pass then draws from that point.
                if (!mBeans[j].values[i].visible) continue
                mLinePahts[i].moveTo(mBeans[j].x, mBeans[j].yPositions[i])
                canvas.drawCircle(
                    mBeans[j].x,
                    mBeans[j].yPositions[i],
                    mValuePointSize,
                    mCirclePaints[i]
                )
                break
            }
        }

        //画线
        for (i in mBeans.indices) {
            for (j in mBeans[i].values.indices) {
                if (mBeans[i].values[j].visible) {

                    // The first visible point is also a lineTo target here, so it adds a
                    // zero-length segment and a second dot at the same place.
                    mLinePahts[j].lineTo(mBeans[i].x, mBeans[i].yPositions[j])
                    canvas.drawCircle(
                        mBeans[i].x,
                        mBeans[i].yPositions[j],
                        mValuePointSize,
                        mCirclePaints[j]
                    )
                }
            }
        }

        //画出曲线
        for (i in mLinePahts.indices)
            canvas.drawPath(mLinePahts[i], mLinePaints[i])
    }

    /**
     * Draws crosshair lines through the selected column's x and its first series' y, then a tip
     * box on the side facing the chart center. In the right half the box extends left of x, and in
     * the lower half it sits above y. With n lines of height h, the box height is (n + 2) × h/2 +
     * (n + 1) × h; 3 lines of 20 px give 5 × 10 + 4 × 20 = 130.
     */
    private fun drawTip(canvas: Canvas) {
        if (mTouchIndex != -1 && mTouchIndex <= mBeans.size - 1) {
            val commetColumn = mBeans[mTouchIndex]
            val x = commetColumn.x
            // The horizontal crosshair line and the box's vertical anchor follow only the first
            // series.
            val y = commetColumn.yPositions[0]

            //Y
            val YPath = Path()
            YPath.moveTo(x, mChartTop)
            YPath.lineTo(x, mChartBottom)
            canvas.drawPath(YPath, mDescribePaint)
            //X
            val XPath = Path()
            XPath.moveTo(mChartLeft, y)
            XPath.lineTo(mChartRight, y)
            canvas.drawPath(XPath, mDescribePaint)

            //对话框的中心分割线
            val centerY = (mChartBottom + mChartTop) / 2
            val centerX = (mChartRight + mChartLeft) / 2

            val textPaint = TextPaint()
            textPaint.textSize = mTitleTextSize
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            textPaint.isAntiAlias = true
            //最长的一行提示
            val max = commetColumn.tipLines.maxByOrNull { it.length }
            val tipLinesNum = commetColumn.tipLines.size
            val content = max
            val padding = DeviceUtils.dp2pxFloat(10)
            val contentWidth = getTextWidth(textPaint, "$content ")
            val contentHeight = getTextHeight(textPaint, content?:"")
            val decHeight = contentHeight * 0.5f
            // The width adds a trailing space to the widest line plus three paddings, of which
            // only the left one offsets the text.
            val tipWidth = contentWidth + 3 * padding
            val tipHeight =  (tipLinesNum + 2) * decHeight + (tipLinesNum + 1) * contentHeight

            val tipBound = RectF()
            if (x > centerX) {
                tipBound.right = x
                tipBound.left = x.minus(tipWidth)
            } else {
                tipBound.left = x
                tipBound.right = x.plus(tipWidth)
            }

            if (y > centerY) {
                tipBound.top = y.minus(tipHeight)
                tipBound.bottom = y
            } else {
                tipBound.bottom = y.plus(tipHeight)
                tipBound.top = y
            }

            // The drawtip drawable is stretched to the computed box before any text is drawn on
            // top of it.
            val drawable = ContextCompat.getDrawable(context, R.drawable.drawtip)
            drawable!!.setBounds(
                tipBound.left.toInt(),
                tipBound.top.toInt(),
                tipBound.right.toInt(),
                tipBound.bottom.toInt()
            )
            drawable.draw(canvas)

            val defLeft = tipBound.left + padding
            var defTop = tipBound.top
            for (j in 0 until tipLinesNum) {
                if (!TextUtils.isEmpty(commetColumn.tipLines[j])) {
                    val curLeft = defLeft
                    // The first baseline gets an extra half-height gap, so baselines fall at top +
                    // 2h, top + 3.5h and so on; empty lines are skipped and do not advance.
                    if (j == 0) {
                        defTop += decHeight
                    }
                    defTop += contentHeight + decHeight
                    val tip = commetColumn.tipLines[j]
                    textPaint.color = ContextCompat.getColor(context,R.color.help_key_color)
                    // Each line splits at its first ':' into a head, drawn at the left, and a
                    // value drawn after the width of the head plus "-". Without a colon, only the
                    // whole line is drawn, offset by the width of "-".
                    val dec = tip.indexOf(':')
                    if (dec != -1) {
                        val start = tip.substring(0,dec + 1)
                        canvas.drawText(start, curLeft, defTop, textPaint)
                    }
                    textPaint.color = ContextCompat.getColor(context,R.color.help_key_color)
                    var valueHead = "-"
                    var value = tip.substring(dec+1,tip.length)
                    var widthHead = tip.substring(0,dec+1)
                    valueHead = widthHead + valueHead
                    canvas.drawText(value, curLeft + getTextWidth(textPaint, valueHead), defTop, textPaint)
                }
            }
        }
    }

    /**
     * Row 0 is the top, so the value is min + (4 − index) × step: with min 0 and step 60, row 0
     * reads 240 and row 4 reads 0. Values of 1000 or more are shown with two decimals and a k
     * suffix (1500 gives "1.50k"), and millions with an m suffix, using the default locale.
     */
    private fun formatLeftValue(index: Int): String {
        val lastValue = this.mLeftMinValue + (this.mRowLineNum - index) * this.mLeftEachValue

        if (this.mYIntValue) {
            return if (lastValue >= 1000000) {
                "${String.format("%.2f", lastValue / 1000000)}m"
            } else if (lastValue >= 1000) {
                "${String.format("%.2f", lastValue / 1000)}k"
            } else {
                "" + lastValue.toInt()
            }
        } else {
            return if (lastValue >= 1000000) {
                "${String.format("%.2f", lastValue / 1000000)}m"
            } else if (lastValue >= 1000) {
                "${String.format("%.2f", lastValue / 1000)}k"
            } else {
                "" + lastValue
            }
        }
    }

    /**
     * On down or move, scans every column and keeps the last one whose x is within 40 px of the
     * touch; if none is close, the previous selection stays. Returning true keeps the move events
     * coming.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = super.onTouchEvent(event)
        if(event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN){
            if(mBeans.size ==0) return r
            for (i in mBeans.indices) {
                if(abs((mBeans[i].x - event.x)) < 40)
                    mTouchIndex = i
            }
            postInvalidate()
            return true
        }
        return r
    }

    /**
     * Nothing is drawn without data; otherwise the lines are drawn over the grid, and the tip over
     * both.
     */
    override fun onDraw(canvas: Canvas) {
        if (mBeans.size == 0) return
        drawGrid(canvas)
        drawLine(canvas)
        drawTip(canvas)
    }

    /**
     * Recomputes the bounds, scale and positions with the real size, since initCpChart may have
     * run while the width and height were still 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        chartMeasuring()
        obtainChartValue()
        carveGridScale()
    }

    /**
     * One x position of the chart: values holds one point per series in series order.
     * carveGridScale writes x, yPositions and showTime, and drawTip reads tipLines.
     */
    class ChartColumn {
        constructor()
        /**
         * Copies the points of l into this column's own list; the ChartPoint objects themselves
         * are shared with the caller.
         */
        constructor(time: String, l: LinkedList<ChartPoint>) : this() {
            this.time = time
            this.values.clear()
            this.values.addAll(l)
        }

        val values: LinkedList<ChartPoint> = LinkedList()
        var time: String = ""
            private set

        var x: Float = 0F
        /**
         * Entry j is the pixel y of values[j], padded and filled by carveGridScale.
         */
        var yPositions: LinkedList<Float> = LinkedList<Float>()

        var tipLines = LinkedList<String>()
        var showTime: Boolean = true
    }

    /**
     * A point's visible flag is false by default, and drawLine skips hidden points; only the
     * two-argument constructor can make a point visible.
     */
    class ChartPoint {
        var value: Float = 0F
        var visible: Boolean = false
            private set

        constructor()

        constructor(value: Float, visible: Boolean) {
            this.value = value
            this.visible = visible
        }
    }
}
