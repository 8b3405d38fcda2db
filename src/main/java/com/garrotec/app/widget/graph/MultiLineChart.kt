/*
 * Draws several value series as line graphs on one shared y scale, with a dashed grid, a
 * two-column legend of series names, x-axis labels and a crosshair tooltip for a touched position.
 * initChart copies the series and names, rounds the y range to multiples of 4, places points along
 * x and requests a new layout. onMeasure then sets chartWidth, chartHeight, heightUnit and the
 * legend height titleHeight, which onDraw reads to recompute every point's x and y before drawing.
 * onTouchEvent stores the index of the first series' point near the finger in mTouchIndex and
 * redraws; the next onDraw draws the tooltip for that index and then clears it. The first series
 * sets x positions, labels and hit testing for all series.
 */
package com.garrotec.app.widget.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.DeviceUtils as ScreenUtils

/**
 * 多条曲线图
 *
 */
class MultiLineChart: View {

    // 默认y轴文字高度
    private var leftTextHeight: Float
    /**
     * Width of the sample "1000.0" in leftPaint; it reserves the left gutter for y labels, and
     * every plot x starts after it plus widthMargin.
     */
    private var leftTextWidth: Float

    // 原始x轴数据
    private val mDatas: MutableList<MutableList<ChartPoint>> = ArrayList()
    /**
     * One legend name per series, index-aligned with mDatas; drawTip reads mNames[i] for every
     * series index i, so it needs at least as many names as series.
     */
    private val mNames: MutableList<String> = java.util.ArrayList()
    private val tipTextSize = ScreenUtils.dp2pxFloat(12) // 折线交叉点参考线文字大小
    private val tipTextWidth: Float // x轴标签文字宽度
    private val tipPaint: TextPaint = TextPaint() // 坐标轴文字画笔
    private val namePaint: TextPaint = TextPaint()
    private val leftPaint: TextPaint = TextPaint() // y轴文字测量画笔
    private val heightMargin = ScreenUtils.dp2pxFloat(10) // view height margin
    private val widthMargin = ScreenUtils.dp2pxFloat(4) // view width margin
    /**
     * Gap between the five horizontal grid lines; measureHeight resets it to chartHeight / 4 when
     * the height is EXACTLY.
     */
    private var heightUnit = ScreenUtils.dp2pxFloat(35) // y轴刻度间距
    /**
     * Plot height covering four heightUnit bands; measureHeight recomputes it from the spec when
     * the height is EXACTLY.
     */
    private var chartHeight = heightUnit * 4 // y轴高度
    /**
     * Horizontal span that points are spread across; measureWidth replaces this default on every
     * measure pass.
     */
    private var chartWidth = ScreenUtils.dp2pxFloat(200) // x轴宽度
    /**
     * Height of the legend block above the plot, set in measureHeight; every plot y is offset by
     * titleHeight + heightMargin / 2.
     */
    private var titleHeight = 0f
    /**
     * Full measured width; the legend splits it in half for its two columns.
     */
    private var allWidth = ScreenUtils.dp2pxFloat(200) // view宽度
    /**
     * Public y bounds. initChart overwrites both so that max ≥ 4 and min ≤ 0, which keeps (max -
     * min) above zero in onDraw's y mapping.
     */
    var max = 5f // y最大值
    var min = 0f // y最小值
    private val mGridLineEffects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)
    /**
     * Stroke width for the grid lines and the tooltip crosshair, read from a dimension resource.
     */
    private var mGridLineSize =  resources.getDimension(R.dimen.common_split)
    private val helplinePaint: Paint = Paint() // 辅助线画笔

    // 折线图-曲线画笔
    private val mPathPaint: Paint = Paint()
    /**
     * Fill paint for a series that has exactly one point, drawn as a dot instead of a path.
     */
    private val mSinglePaint: Paint = Paint()

    // 折线图-对曲线边缘参考线画笔
    private val mDescribePaint: Paint = Paint()
    /**
     * Dash pattern for the tooltip crosshair, kept apart from the grid's effect object.
     */
    private val effects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)

    // 折线点大小
    private var mXpointSize = ScreenUtils.dp2pxFloat(2)

    // 当前触摸点位置
    private var mTouchIndex = -1
    /**
     * Last index that triggered a redraw; onTouchEvent compares mTouchIndex with it so that moving
     * within the same point does not invalidate again.
     */
    private var mCurrent = -1

    // 拆线颜色
    private val mLineColors: MutableList<Int> = ArrayList()

    // 折线大小
    private var mLineSize = 5f

    /**
     * Fill paint for legend swatches, recoloured for each name.
     */
    private val dotPaint = Paint()

    /**
     * Runs before the constructor body, so these paints still have their default text size here;
     * the constructor measures the left text again after setting the size, while tipTextWidth
     * keeps the value measured here.
     */
    init {
        leftTextWidth = getTextWidth(leftPaint, "1000.0")
        leftTextHeight = getTextHeight(leftPaint, "1000.0")
        tipTextWidth = getTextWidth(tipPaint, "12-12")
    }

    /**
     * Both helpers use getTextBounds, so they return the tight glyph box rather than the advance
     * width; text that has no descenders gets a height without descent.
     */
    companion object {
        fun getTextHeight(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.height().toFloat()
        }

        fun getTextWidth(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.width().toFloat()
        }
    }

    /**
     * Label and value are fixed at construction. x and y are screen coordinates written by
     * initChart and onDraw, tip is filled by drawTip, and visible decides whether the x label is
     * drawn when the first series has 7 or more points.
     */
    class ChartPoint(mXshowText: String, value: Float) {
        private var label: String
        private var x = 0f
        private var y = 0f
        private var value: Float
        private var tip: String? = null
        private var visible = true

        fun getTip(): String? {
            return tip
        }

        fun getX(): Float {
            return x
        }

        fun getLabel(): String {
            return label
        }

        fun isVisible(): Boolean {
            return visible
        }

        fun getY(): Float {
            return y
        }

        fun getValue(): Float {
            return value
        }

        fun setTip(tip: String?) {
            this.tip = tip
        }

        fun setX(x: Float) {
            this.x = x
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        fun setY(y: Float) {
            this.y = y
        }

        /**
         * Prints only the screen coordinates, not the label or value.
         */
        override fun toString(): String {
            return "($x, $y)"
        }

        init {
            label = mXshowText
            this.value = value
        }
    }

    // 绘制tip边框
    private fun drawTip(canvas: Canvas) {
        // The crosshair, the red dot and the box placement all come from the first series' point
        // at mTouchIndex, while the text lists every series' value at that index.
        if (mTouchIndex != -1) {
            // Every series is read at mTouchIndex; one with fewer points than the first shows "--".
            val mPoint: ChartPoint? = if (mTouchIndex != -1 && mDatas.size != 0 && mDatas[0].size > mTouchIndex) {
                mDatas[0][mTouchIndex]
            } else {
                null
            }
            // Nothing is drawn when the first series is shorter than the index or there are no
            // names.
            if (mPoint == null || mNames.size == 0) return
            var pointX: Float
            var pointY: Float
            var tip: String
            var tipName: String?
            run{
                val builder = StringBuilder()
                for (i in mDatas.indices) {
                    if (i == 0) {
                        builder.append(resources.getString(R.string.tip_date)).append(":").append(mDatas[i][mTouchIndex]
                                .getLabel()).append("\n")
                    }
                    var shopName = ""
                    shopName = if (mNames[i].length > 10) "..." + mNames[i].subSequence(mNames[i].length - 7, mNames[i].length) else mNames[i]
                    // getOrNull already turns an index past a shorter series into "--"; the catch
                    // repeats the formatting through direct indexing.
                    try {
                        builder.append(shopName).append(":").append(mDatas[i].getOrNull(mTouchIndex)?.let { Ama4sellerUtils.formatDoubleDefault(it.getValue().toDouble()) } ?: "--").append("\n")
                    } catch (e: Exception) {
                        builder.append(shopName).append(":").append(Ama4sellerUtils.formatDoubleDefault(mDatas[i][mTouchIndex].getValue().toDouble())).append("\n")
                    }
                }
                // The text is stored on the point and read back just below, so the point keeps the
                // last tooltip built for it.
                mPoint.setTip(builder.toString())
            }
            tip = mPoint.getTip()
                    ?: ""
            pointX = mPoint.getX()
            pointY = mPoint.getY()
            // mDescribePaint is shared by the dashed crosshair and the solid dot, so its effect,
            // style and colour are set again on each call before use.
            mDescribePaint.pathEffect = effects
            mDescribePaint.isAntiAlias = true
            mDescribePaint.strokeWidth = mGridLineSize
            mDescribePaint.color = ContextCompat.getColor(context, R.color.common_warn_text_color)
            val retX = pointX
            val retY = pointY
            // These bounds match onDraw's grid: the plot top is titleHeight + heightMargin / 2 and
            // the lines span leftX to leftX + chartWidth.
            val topY = titleHeight + heightMargin/2
            val bottomY = topY + chartHeight
            val leftX = leftTextWidth + widthMargin
            val rightX = leftX + chartWidth
            canvas.drawLine(leftX, retY, rightX, retY, mDescribePaint)
            canvas.drawLine(retX, topY, retX, bottomY, mDescribePaint)
            mDescribePaint.pathEffect = null
            mDescribePaint.style = Paint.Style.FILL
            mDescribePaint.color = Color.RED
            canvas.drawCircle(retX, retY, mXpointSize, mDescribePaint)
            // The view's centre decides the side the box opens toward: a point right of centre
            // gets a box extending left, and a point below centre gets a box extending up, so the
            // box grows toward the middle.
            val xCenter = width / 2
            val yCenter = height / 2
            val textSize: Float
            textSize = tipTextSize
            val textColor: Int = ContextCompat.getColor(context, R.color.common_9)
            val mPaint: TextPaint = TextPaint()
            mPaint.textSize = textSize
            mPaint.textAlign = Paint.Align.LEFT
            mPaint.color = textColor
            mPaint.isAntiAlias = true

            tipName = tip
            if (TextUtils.isEmpty(tipName)) {
                tipName = ""
            }
            // The built text ends in "\n", so trailing empty pieces are dropped before counting
            // lines.
            val split = (tipName?:"").split("\n")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // 得到tip的真实宽高
            var width = ""
            for (str in split) {
                // Keeps the line that measures widest with a trailing space added; that line sets
                // the box width.
                if (getTextWidth(mPaint, width + " ") < getTextWidth(mPaint, str + " ")) width = str
            }
            val tipBackgroundPadding = ScreenUtils.dp2pxFloat(10)
            // Box width is the widest line plus three paddings; the text starts one padding in
            // from the left edge.
            val backgroundWidth = getTextWidth(mPaint, width + " ") + 3 * tipBackgroundPadding
            var size = split.size
            // Line height is the glyph height of the whole tooltip string measured as one run, and
            // the gap between lines is a quarter of it.
            var _space = getTextHeight(mPaint, tipName)
            val space = _space * 0.25f
            // One row is added on top of the real line count. For 3 lines with height h: 4h + 5 ×
            // 0.25h = 5.25h.
            size ++
            val backgroundHeight = _space * size + (size + 1) * space

            // 画tip 边框
            val rect = RectF()
            if (retX > xCenter) {
                // left
                rect.right = retX
                rect.left = retX - backgroundWidth
            } else {
                // right
                rect.left = retX
                rect.right = retX + backgroundWidth
            }
            if (retY > yCenter) {
                // top
                rect.top = retY - backgroundHeight
                rect.bottom = retY
            } else {
                // bottom
                rect.bottom = retY + backgroundHeight
                rect.top = retY
            }
            // The drawtip resource is stretched to the computed rect; the non-null assertion
            // throws if the resource resolves to null.
            val drawable: Drawable =  ContextCompat.getDrawable(context, R.drawable.drawtip)!!
            drawable.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            drawable.draw(canvas)
            // 画tip文字
            var x: Float
            // The first baseline sits at top + 2 × space + line height, and each later line moves
            // down by line height + space.
            var y = rect.top
            for (i in split.indices) {
                x = rect.left + tipBackgroundPadding
                if (i == 0) {
                    y += space
                }
                y += _space + space
                val text = split[i]
                var xTemp: Float

                mPaint.color = ContextCompat.getColor(context, R.color.help_key_color)

                // Splits each line at its first ':'. The key is drawn at the padding, and the
                // value starts after the key's width plus a "-" as a gap. Without a colon the
                // whole line becomes the value, indented by the width of "-".
                val index = text.indexOf(':')
                if (index != -1) {
                    val key = text.substring(0, index + 1)
                    canvas.drawText(key, x, y, mPaint)
                }
                mPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
                val expect = text.substring(index + 1, text.length)
                val preX = text.substring(0, index + 1)
                xTemp = x + getTextWidth(mPaint, "$preX-")
                canvas.drawText(expect, xTemp, y, mPaint)
            }
        }

    }

    /**
     * Formats a y-axis label with two decimals and a k or m suffix in the default locale: 2500
     * gives "2.50k", 1500000 gives "1.50m", -2500 gives "-2.50k", and 8 gives "8.0".
     */
    private fun getYIntValue(y: Float): String {
        if (y >= 1000000) {
            return String.format("%.2f", y / 1000000) + "m"
        }
        return if (y >= 1000) {
            String.format("%.2f", y / 1000) + "k"
        } else if (y <= -1000000) {
            String.format("%.2f", y / 1000000) + "m"
        } else if (y <= -1000) {
            String.format("%.2f", y / 1000) + "k"
        } else {
            y.toString() + ""
        }
    }

    /**
     * Needed height is half a label height above the plot, the plot itself, heightMargin, one
     * label row below and the legend block. This method also sets titleHeight, which onDraw uses
     * for every y offset.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var needHeight = tipTextSize / 2 + chartHeight + heightMargin + tipTextSize
        if (mNames.isEmpty()) {
            titleHeight = 0f
        } else {
            val size: Int
            // Legend rows: an even count n gives n/2 + 1 and an odd count gives n/2 + 2, so both 3
            // and 4 names give 3 rows, each tipTextSize + heightMargin tall.
            size = if (mNames.size % 2 == 0) mNames.size / 2 + 1 else mNames.size / 2 + 2
            titleHeight = (tipTextSize + heightMargin) * size
            needHeight += titleHeight
        }
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> {
            }
            MeasureSpec.AT_MOST -> {
                needHeight = Math.min(needHeight, specSize.toFloat())
            }
            MeasureSpec.EXACTLY -> {
                // With an exact height the plot takes whatever is left after the fixed parts, and
                // the grid gap follows as a quarter of it. AT_MOST only clamps the returned size
                // and leaves chartHeight unchanged.
                chartHeight = specSize - tipTextSize / 2 - tipTextSize - heightMargin - titleHeight
                heightUnit = chartHeight / 4
                needHeight = specSize.toFloat()
            }
        }
        return needHeight.toInt()
    }

    /**
     * Uses the 75 px default unless the spec is EXACTLY, or clamps it under AT_MOST. chartWidth is
     * what remains after the y-label gutter, the margin and two x-label widths.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        var needWidth = 75
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> {
            }
            MeasureSpec.AT_MOST -> {
                needWidth = Math.min(needWidth, specSize)
            }
            MeasureSpec.EXACTLY -> needWidth = specSize
        }
        chartWidth = needWidth - leftTextWidth - widthMargin - tipTextWidth - tipTextWidth
        allWidth = needWidth.toFloat()
        return needWidth
    }

    /**
     * The outer lists are copied, but the inner point lists and ChartPoint objects are the
     * caller's own, so the setX, setY, setVisible and setTip calls here and in onDraw change the
     * caller's points.
     */
    fun initChart(map: ArrayList<ArrayList<ChartPoint>>, names: ArrayList<String>) {
        mDatas.clear()
        mDatas.addAll(map)
        mNames.clear()
        mNames.addAll(names)
        // Starting at 4 and 0 means the y range always covers 0..4; a positive minimum never
        // raises min, and only negative values lower it.
        max = 4f
        min = 0f
        for (mPoints in mDatas) {
            val max = mPoints.maxByOrNull { it.getValue() }
            if (max != null) {
                if (this.max < max.getValue()) {
                    this.max = max.getValue()
                }
            }
            val min = mPoints.minByOrNull { it.getValue() }
            if (min != null) {
                if (min.getValue() < 0 && this.min > min.getValue()) {
                    this.min = min.getValue()
                }
            }
        }
        // y轴上下限取4的倍数
        var maxValue = max.toInt() / 4 * 4
        // Truncates max to an int, then raises it to the next multiple of 4 unless that already
        // reaches max, so the four y bands get whole steps. 13.5 gives 13, then 12 + 4 = 16, and
        // 16.5 gives 20. max starts at 4, so the result is at least 4.
        if (maxValue < max) {
            // Adding 4 only when truncation fell below the real max; for example, 12.0 stays 12.
            maxValue += 4
        }
        this.max = (if (maxValue != 0) maxValue else 4).toFloat()
        // Mirrors the max rounding downward for negative minimums. -9.3 truncates to -9; -9 / -4 *
        // -4 = -8, which is above -9.3, so min becomes -12. A min of 0 stays 0.
        val minValue = min.toInt() / -4 * -4
        // A minValue above the real minimum is pushed one more step of 4 downward.
        min = (if (minValue > min) minValue - 4 else minValue).toFloat()
        val startX: Float
        // The left edge for x: the y gutter, the margin and half an x-label width, so the first
        // label centred on a point stays clear of the gutter.
        startX = leftTextWidth + widthMargin + tipTextWidth / 2
        if (mDatas.size == 0) {
            // 没有数据时以当前日期补一个值为0的点
            val points: MutableList<ChartPoint> = java.util.ArrayList()
            // For a date string with at least three dash-separated parts a-b-c the label is b
            // followed by c; fewer parts throw on indexing.
            val shopDate = DateUtil.getShopDate()!!
            val split: Array<String> = shopDate.split("-").toTypedArray()
            val time = split[1] + split[2]
            points.add(ChartPoint(time, 0F))
            mDatas.add(points)
        }
        val points = mDatas[0]
        // Under 7 points the width is cut into n + 1 gaps and points sit at slots 1..n, so 3
        // points land at 1/4, 2/4 and 3/4 of chartWidth. From 7 up, n - 1 gaps put the first point
        // at startX and the last at startX + chartWidth.
        var space = (if (points.size < 7) points.size + 1 else (points.size - 1)).toFloat()
        val spaceX: Float = chartWidth / space
        // step is n / 7 rounded up: 15 points give step 3, so labels show at 0, 3, 6, 9, 12 and at
        // the last index, 14.
        var step = points.size / 7
        if (points.size % 7 != 0) {
            step++
        }
        //首先检测mDatas是否有数据
        if (points.size == 0) return
        //计算mData的x坐标
        for (i in mDatas.indices) {
            // Every series is spaced by the first series' count and gap, so index k lines up
            // across series even when lengths differ.
            space = 0.0f
            if (points.size < 7) {
                space = 1.0f
            }
            val pointList: List<ChartPoint> = mDatas[i]
            for (k in pointList.indices) {
                val point = mDatas[i][k]
                // X positions are set here from the chartWidth known at call time; onDraw sets them
                // again the same way from the measured chartWidth.
                point.setX(space * spaceX + startX)
                if (points.size < 7) {
                    point.setVisible(true)
                } else {
                    point.setVisible(space.toInt() == 0 || space == (points.size - 1).toFloat() || space % step == 0f)
                }
                space += 1.0f
            }
        }
        // Triggers onMeasure and onDraw, where chartWidth is remeasured and x and y are
        // recomputed.
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //首先画y轴上的点
        //刷新y轴上的像素点，因为width height都变了
        var startY: Float
        // x is laid out as in initChart, from the measured chartWidth.
        val n = mDatas.firstOrNull()?.size ?: 0
        // Same gap rule as initChart; with no points the divisor is 1 and with one point it is 2,
        // so it is never zero.
        val spaceX = chartWidth / (if (n < 7) n + 1 else n - 1)
        val startX = leftTextWidth + widthMargin + tipTextWidth / 2
        for (i in mDatas.indices) {
            val pointList: List<ChartPoint> = mDatas[i]
            for (k in pointList.indices) {
                val point = mDatas[i][k]
                // Maps a value linearly between the bottom (min) and the top (max) of the plot:
                // with min 0 and max 8, a value of 2 lands three quarters of chartHeight below the
                // plot top.
                point.setY(titleHeight + heightMargin/2 + chartHeight - (point.getValue() - min) / (max - min) * chartHeight)
                point.setX((if (n < 7) k + 1 else k) * spaceX + startX)
            }
        }
        //画图例
        if (!mNames.isEmpty()) {
            // Names alternate between two columns: even k at x 0 and odd k at half the width, on
            // row k / 2.
            val splitWidth = allWidth / 2
            for (k in mNames.indices) {
                // Colours cycle every 10 in the same order as mLineColors, so each swatch matches
                // its series line.
                when ((k + 10) % 10) {
                    0 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop1)
                    1 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop2)
                    2 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop3)
                    3 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop4)
                    4 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop5)
                    5 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop6)
                    6 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop7)
                    7 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop8)
                    8 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop9)
                    9 -> dotPaint.color = ContextCompat.getColor(context, R.color.shop10)
                    else -> dotPaint.color = ContextCompat.getColor(context, R.color.shop1)
                }
                var x = (k + 2) % 2 * splitWidth
                startY = tipTextSize + tipTextSize / 2 + (tipTextSize + heightMargin) * (k / 2)
                val color = RectF(x, startY, x + ScreenUtils.dp2pxFloat(6), startY + ScreenUtils.dp2pxFloat(4))
                canvas.drawRoundRect(color, ScreenUtils.dp2pxFloat(2), ScreenUtils.dp2pxFloat(2), dotPaint
                )
                x += ScreenUtils.dp2pxFloat(6)
                startY += tipTextSize / 2
                // The x terms cancel, so a name wraps when it is wider than half the view minus
                // the 6 dp swatch; the first 10 characters go on line one.
                if (getTextWidth(namePaint, mNames[k]) + x > splitWidth + x - ScreenUtils.dp2pxFloat(6)) {
                    canvas.drawText(mNames[k].take(10), x, startY, namePaint)
                    // Names over 20 characters show characters 10 to 16 plus "..." on the second
                    // line, and shorter ones show the rest; a 25-character name thus shows 10,
                    // then 7 and "...".
                    if (mNames[k].length > 20) canvas.drawText(
                            mNames[k].subSequence(10, 17).toString() + "...",
                            x,
                            startY + tipTextSize,
                            namePaint
                    ) else canvas.drawText(mNames[k].drop(10), x, startY + tipTextSize, namePaint)
                } else {
                    canvas.drawText(mNames[k], x, startY, namePaint)
                }
            }
        }
        //接下来画y轴
        for (i in 0..4) {
            val x = leftTextWidth + widthMargin
            var y: Float
            y = titleHeight + heightMargin/2 + i * heightUnit
            val wid = chartWidth + x + tipTextWidth
            val path = Path()
            path.moveTo(x, y)
            path.lineTo(wid, y)
            canvas.drawPath(path, helplinePaint)
            val value = getYIntValue(max - i * ((max - min) / 4))
            canvas.drawText(
                    value,
                    leftTextWidth / 2,
                    y + leftTextHeight / 2,
                    tipPaint
            )
        }
        val mPoints: MutableList<ChartPoint> = ArrayList()
        // The same single zero-point fallback as initChart, so drawing works even if initChart was
        // never called.
        if (mDatas.size == 0) {
            // 没有数据时以当前日期补一个值为0的点
            val shopDate = DateUtil.getShopDate()!!
            val split: Array<String> = shopDate.split("-").toTypedArray()
            val time = split[1] + split[2]
            mPoints.add(ChartPoint(time, 0F))
            mDatas.add(mPoints)
        }
        val firstPoints = mDatas[0]
        if (firstPoints.size != 0) {
            val size = if (firstPoints.size < 7) firstPoints.size else 7
            run {
                //xpoints平分x轴
                //画x轴上的每条线
                val points = mDatas[0]
                val sum = mDatas[0].size
                var space = (leftTextWidth + widthMargin + tipTextWidth / 2)
                // With fewer than 7 points a vertical line and label sit at each point slot, using
                // the same chartWidth / (size + 1) gap as the point x.
                if (size < 7) {
                    val grap: Float = chartWidth / (size + 1)
                    var i = 1
                    while (i <= size) {
                        val x = space + i * grap
                        val path = Path()
                        path.moveTo(x, titleHeight + heightMargin/2)
                        path.lineTo(x, titleHeight + heightMargin/2 + chartHeight)
                        canvas.drawPath(path, helplinePaint)
                        canvas.drawText(points[i - 1].getLabel(), x, heightMargin + titleHeight + heightMargin/2 + chartHeight, tipPaint)
                        i++
                    }
                } else {
                    //需要跳跃绘制
                    val grap: Float = chartWidth / 6
                    for (i in 0..7) {
                        val x = space + i * grap
                        val path = Path()
                        path.moveTo(x, titleHeight + heightMargin/2)
                        path.lineTo(x, titleHeight + heightMargin/2 + chartHeight)
                        canvas.drawPath(path, helplinePaint)
                    }
                    for (index in 0 until sum) {
                        if (!points[index].isVisible()) continue
                        // 倒数第二个标签与最后一个重叠时不画
                        if (index == sum - 2 && points[index].getX() + tipTextWidth > points[index + 1].getX()) {
                            continue
                        }
                        canvas.drawText(points[index].getLabel(), points[index].getX(), heightMargin + titleHeight + heightMargin/2 + chartHeight, tipPaint)
                    }
                }
            }
            // Each series becomes one path in its own colour, i % 10, so an eleventh series reuses
            // the first colour.
            var i = 0
            val len = mDatas.size
            while (i < len) {
                val _points = mDatas[i]
                val path = Path()
                // A series with no points has no start and draws nothing.
                if (_points.isNotEmpty()) path.moveTo(_points.get(0).getX(), _points.get(0).getY()) //设置path的起点
                // A one-point series has no segment to stroke, so it is drawn as a filled dot of
                // the point size instead.
                if (_points.isNotEmpty() && _points.size == 1) {
                    mSinglePaint.style = Paint.Style.FILL
                    mSinglePaint.color = mLineColors[(i + 10) % 10]
                    canvas.drawCircle(_points.get(0).getX(), _points.get(0).getY(), mXpointSize, mSinglePaint)
                } else {
                    for (k in _points.indices) {
                        if (k < _points.size) { //保证不越界
                            path.lineTo(_points.get(k).getX(), _points.get(k).getY()) //画直线
                        }
                    }
                    mPathPaint.style = Paint.Style.STROKE
                    mPathPaint.strokeCap = Paint.Cap.ROUND
                    mPathPaint.isAntiAlias = true
                    mPathPaint.strokeWidth = mLineSize
                    mPathPaint.color = mLineColors[(i + 10) % 10]
                    canvas.drawPath(path, mPathPaint)
                }
                i++
            }
        }
        // mTouchIndex is cleared after the tooltip is drawn, so the tooltip appears only on the
        // draw that follows the touch that set the index.
        if (mTouchIndex != -1) {
            drawTip(canvas)
            mTouchIndex = -1
        }
    }

    /**
     * Kotlin evaluates the arguments left to right, so measureWidth sets chartWidth and allWidth
     * before measureHeight sets titleHeight and chartHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (event.action != MotionEvent.ACTION_MOVE && event.action != MotionEvent.ACTION_DOWN) {
            return handled
        }
        //移动过程判断x轴是否在某个点范围内
        if (!(mDatas.size == 0 || mDatas[0].size == 0)) {
            mTouchIndex = -1
            val points = mDatas[0]
            for (i in points.indices) {
                // Picks a first-series point whose x lies within 40 px of the finger; when several
                // qualify, the loop keeps the last, rightmost one, and with none the index stays
                // -1.
                if (Math.abs(points[i].getX() - event.x) < 40) {
                    mTouchIndex = i
                }
            }
            //考虑优化
            if (mTouchIndex != mCurrent) {
                postInvalidate()
                mCurrent = mTouchIndex
            }
            return true
        }
        return handled
    }


    /**
     * Every constructor ends in the three-argument one, whose body configures the paints and fills
     * the ten line colours.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        helplinePaint.pathEffect = mGridLineEffects
        helplinePaint.style = Paint.Style.STROKE
        helplinePaint.strokeWidth = mGridLineSize
        helplinePaint.color = ContextCompat.getColor(context, R.color.ad_chart_line_color)
        helplinePaint.isAntiAlias = true
        tipPaint.isAntiAlias = true
        tipPaint.textSize = tipTextSize
        tipPaint.color = ContextCompat.getColor(context, R.color.common_9)
        tipPaint.textAlign = Paint.Align.CENTER

        namePaint.isAntiAlias = true
        namePaint.textSize = tipTextSize
        namePaint.color = ContextCompat.getColor(context, R.color.common_9)
        namePaint.textAlign = Paint.Align.LEFT

        leftPaint.isAntiAlias = true
        leftPaint.textSize = tipTextSize
        leftPaint.color = ContextCompat.getColor(context, R.color.common_9)
        leftPaint.textAlign = Paint.Align.CENTER
        mPathPaint.style = Paint.Style.STROKE
        mPathPaint.strokeCap = Paint.Cap.ROUND
        mPathPaint.isAntiAlias = true
        mPathPaint.strokeWidth = mLineSize

        // Ten colours indexed by series number modulo 10, in the same order as the legend's swatch
        // colours.
        mLineColors.add(ContextCompat.getColor(context, R.color.shop1))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop2))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop3))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop4))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop5))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop6))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop7))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop8))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop9))
        mLineColors.add(ContextCompat.getColor(context, R.color.shop10))

        // 按设置后的字号重新测量y轴文字
        leftTextWidth = getTextWidth(leftPaint, "1000.0")
        leftTextHeight = getTextHeight(leftPaint, "1000.0")
    }

    /**
     * The two-argument form used when inflating from XML passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
