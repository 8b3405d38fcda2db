/*
 * Draws a multi-series line chart over a row of dated entries, with a left Y axis that can run
 * inverted for rankings and an optional right Y axis for the points whose enabled flag is false.
 * init copies the entries and runs prepareDatesData, which finds the value ranges, rounds them,
 * lays out the chart rectangle from the view size and text sizes, and writes xPosition, yPosition
 * and visible into each DateEntry. onDraw only reads those stored positions, so onMeasure (text
 * sizes) and onSizeChanged (width and height) must feed the layout before positions are
 * meaningful. Touching near a point sets mTouchIndex, which makes onDraw add a tooltip for that
 * entry.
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
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.abs

/**
 * 描述：该项目用于折线图标，支持排名区间离散
 */
class LineRankChart : View {
    /**
     * Spacing between neighbouring data points, set in calculateDateXYValue from the entry count;
     * it differs from mWidthUnit, which spaces the seven fixed grid lines.
     */
    private var mXWidthUnit: Float = 0f//x轴的单位宽度

    private var mDatesData = ArrayList<DateEntry>()

    /**
     * Fallback range end: with no ranks it becomes the bottom rank (mLeftMin), and with no plain
     * values it becomes the top value (mLeftMax).
     */
    private var minDive = 20//最小间距
    private val mVerticalLineNum = 7//竖线数量为7
    private var mWidthUnit: Float = 20f//竖线之间的宽度
    private var xTextWidth: Float = 20f//x轴说明文字的宽
    private var xTextHeight: Float = 20f//x轴说明文字的高
    private var helpPointPaint = Paint()
    /**
     * The constructor overwrites this with five times mLineHeight, so the dimension read here
     * never reaches a drawn circle.
     */
    private var mLinePointSize = resources.getDimension(R.dimen.line_point_size)

    /**
     * Series j and title i take the colour at that index, so each index used by a series or title
     * needs one of these five entries.
     */
    private var mColors = arrayListOf<Int>(
        ContextCompat.getColor(context, R.color.line_one_color),
        ContextCompat.getColor(context, R.color.line_two_color),
        ContextCompat.getColor(context, R.color.tip_piont_4),
        ContextCompat.getColor(context, R.color.shop3),
        ContextCompat.getColor(context, R.color.shop4)
    )
    private var mLeftRankColor = ContextCompat.getColor(context, R.color.tip_piont_4)

    /**
     * Starts as one empty title so measuringImmutable can read mTitles[0]; titles are only drawn
     * when the line_title attribute set mTitleVisible.
     */
    private var mTitles = arrayOf("")
    private val mCurvePath: Path = Path()
    private val mCurvePaint:Paint = Paint()

    private var helpTextPaint: Paint = TextPaint()

    private var xValueTextPaint:Paint = TextPaint()
    /**
     * Read only by measureHeight, where four of these units form the requested chart height.
     */
    private var mHeightUnit = resources.getDimension(R.dimen.help_unit_size)//每个个文字高度的间隔值
    private val mHorizonLineNum = 4//水平线数量

    private var yTextWidth: Float = 20f//y轴说明文字的宽
    private var yRightTextWidth: Float = 20f//右y轴说明文字的宽

    private var yValueTextPaint: Paint = TextPaint()
    private var yRightValueTextPaint: Paint = TextPaint()

    private var yTextHeight: Float = 20f//y轴说明文字的高

    private var lineX: Float = 20f//说明文字起始点 lineX+textWidth/2 为直线的起始位置

    private var mHelpPointSize = resources.getDimension(R.dimen.help_point_size)//标题圆点的半径
    private var mXTextSize: Float = resources.getDimension(R.dimen.common_12)//x标签值的字体大小
    private var mYTextSize: Float = resources.getDimension(R.dimen.common_12)//y标签值的字体大小
    private var mYTextColor: Int = ContextCompat.getColor(context, R.color.common_9)
    private var mRightUnit: String = ""//y轴右侧单位
    private var mYLinePaint: Paint = Paint()//直线的画笔
    private var mLineHeight = resources.getDimension(R.dimen.common_split)//直线的宽度
    private var mLineHelpColor:Int = ContextCompat.getColor(context, R.color.ad_chart_line_color)//直线的颜色
    private var mHelpTextSize: Float = resources.getDimension(R.dimen.common_12)//标题与提示文字的大小
    private var mHelpTextColor: Int = ContextCompat.getColor(context, R.color.common_9)
    private var mXTextColor: Int = ContextCompat.getColor(context, R.color.common_9)

    /**
     * Dash pattern of 5 px drawn and 5 px gap, shared by the grid lines and the touch guide lines.
     */
    private val effects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)

    //折线标准值
    private var mLeftMax = 0f//左侧Y值排名最大值
    /**
     * For a ranked left axis this ends as the largest positive rank, rounded up, shown at the
     * bottom; otherwise it is the smallest value, shown at the bottom.
     */
    private var mLeftMin = 0f//左侧Y值最小值
    private var mLeftMaxMinDiff = 0F//如果是排名，则等于mLeftMin-mLeftMax，否则为mLeftMax-mLeftMin

    private var mRightMin = 0f
    private var mRightMaxMinDiff = 0f
    private var mRightPointSize = 0

    /**
     * One slot per right-axis series: slot k belongs to the k-th disabled point inside each entry,
     * counted in list order.
     */
    private lateinit var mRightMaxs: FloatArray //右侧Y值最大值
    private lateinit var mRightMins: FloatArray //右侧Y值最小值
    private lateinit var mRightMaxMinDiffs: FloatArray //对应为mRightMaxs-mRightMins

    private var mLeftEachValue = 0f//左轴每份值
    private var mRightEachValue = 0f//右轴每份值

    private lateinit var mRightEachValues: FloatArray
    /**
     * -1 means no tooltip; onTouchEvent sets it and nothing here sets it back.
     */
    private var mTouchIndex = -1 //提示框的数组下标

    private var mDescribePaint: Paint = Paint() //提示线的画笔

    /**
     * Set only from the line_title attribute, true when that string array has entries.
     */
    private var mTitleVisible:Boolean = false
    private var tipTextWidth:Float = 0f
    private var tipTextHeight:Float = 0f

    /**
     * Chart rectangle edges in view pixels, recomputed by calculateRect each time data is
     * prepared.
     */
    private var mChartLeft:Float = 0F
    private var mChartRight:Float = 0F
    private var mChartTop:Float = 0F
    private var mChartBottom:Float = 0F
    private var mChartHeight:Float = 0F//图表区域的高度

    //各种变量
    // line的数量
    private var lineNum = 0
    /**
     * Entry count from the last layout; the X label code compares the index with it to find the
     * last label.
     */
    private var mDateNum:Int = 0
    /**
     * When true, smaller enabled rank values sit higher, so mLeftMax is drawn at the top and
     * mLeftMin at the bottom.
     */
    private var mLeftIsRank:Boolean = false
    private var mRightInt:Boolean = false
    private var mLeftInt:Boolean = false
    /**
     * Set from right_show: reserves room for right labels, draws them, and adds a zero right-axis
     * point to default data.
     */
    private var mRightVisible:Boolean = false

    /**
     * 设置数据并重绘
     */
    fun init(datesData: ArrayList<DateEntry>) {
        // Only the list is copied; the DateEntry objects are shared, so layout writes xPosition,
        // yPosition and visible back into the caller's entries.
        mDatesData.clear()
        mDatesData.addAll(datesData)
        prepareDatesData()
        postInvalidate()
    }

    /**
     * Only replaces the array: it neither changes mTitleVisible nor remeasures, so the new titles
     * show only if the attribute already made titles visible and their height is picked up on the
     * next onMeasure.
     */
    fun setTitlesName(titles: Array<String>) {
        mTitles = titles
    }

    /**
     * 默认折现图没有任何数据的时候生成默认数据Entry
     *
     */
    private fun initDefaultData() {
        // Builds seven zero-valued entries, labelled by adding 0 to 6 days to the date DateUtil
        // returns; onDraw calls this when there is no data, and since it fills mDatesData it runs
        // only once.
        val daysAgoFromShopDate = DateUtil.getDaysAgoFromShopDate(7)
        for(i in 0..6){
            val dateString = DateUtil.addDaysToDate(daysAgoFromShopDate, i)!!
            // The label keeps the second and third dash-separated parts, so the date string must
            // hold at least three parts.
            val dates = dateString.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val label = dates[1] + "-" + dates[2]
            val valuePoint = DateEntry()
            valuePoint.label = label
            val valuePoint1 = ValuePoint()
            valuePoint1.value = 0f
            valuePoint.values.add(valuePoint1)
            // A disabled point places the zero on the right axis, matching how calculateMaxMin
            // sizes the right arrays.
            if (mRightVisible){
                val valuePoint2 = ValuePoint()
                valuePoint2.value = 0f
                valuePoint2.enabled = false
                valuePoint.values.add(valuePoint2)
            }
            this.mDatesData.add(valuePoint)
            if(i == 6)
                break
        }
        // Runs the full layout at once because onDraw is already drawing and needs positions.
        prepareDatesData()
    }

    /**
     * 需要的数据与X、Y轴坐标计算出来
     */
    private fun calculateDateXYValue() {

        // Label step when entries outnumber the seven grid lines, ceil(size / 7): 30 entries give
        // 30 / 7 = 4 with a remainder, so step 5.
        val drawX = if(mDatesData.size > mVerticalLineNum){
            //数据多于竖线数量时，按间隔显示标签
            val diff = (mDatesData.size / mVerticalLineNum)
            val xUnitDivide = if(mDatesData.size%mVerticalLineNum == 0) diff else {
                diff+1
            }
            xUnitDivide
        }else{
            1
        }

        mDateNum = mDatesData.size

        // Fewer than seven entries get size + 1 gaps so points sit inside the chart (3 entries on
        // 400 px: unit 100, points at left + 100, 200, 300); otherwise size - 1 gaps put the first
        // point on the left edge and the last on the right.
        val xUnitNum: Int = if(mDateNum < 7) mDateNum + 1 else mDateNum - 1
        mXWidthUnit = (mChartRight - mChartLeft) / xUnitNum
        // Seven grid lines form six equal gaps across the chart; with exactly seven entries this
        // matches mXWidthUnit, so points fall on the lines.
        mWidthUnit = (mChartRight - mChartLeft) / (mVerticalLineNum - 1)
        //第二步遍历数据源 计算出每一组数据的X、Y轴坐标值
        for (i in 0 until mDatesData.size) {

            val entry = mDatesData[i]
            //7天的数据点，居中显示dataStartX + eachValue * xIndex
            if (mDateNum < 7) {
                entry.xPosition = mChartLeft + mXWidthUnit * (i+1)
            } else {
                entry.xPosition = mChartLeft + mXWidthUnit * i
            }

            // With step 5 and 30 entries, labels stay at indexes 0, 5, 10, 15, 20, 25 and always
            // at the last index 29; visible is only cleared here, never set back to true.
            if(drawX != 1){
                if (i != mDatesData.size-1 && i%drawX != 0){//如果是以小间距显示，则隐藏不必要的点
                    mDatesData[i].visible = false
                }
            }

            val valuePoints = entry.values
            // Holds the number of points in this entry, not a rank value.
            val rank = entry.values.size
            var yIndex = 0
            for (j in 0 until rank){
                val valuePoint = valuePoints[j]
                if(valuePoint.enabled){
                    // Ranked points map mLeftMax to the top: with mLeftMax 1 and mLeftMin 25
                    // (difference 24), rank 13 lands at top + 12/24 of the height, the middle.
                    if (valuePoint.rank){//如果设置了该区间的点是排名
                        if(valuePoint.value == -1f)//如果是-1，则不显示
                            valuePoint.yPosition = -1f
                        else
                            valuePoint.yPosition = mChartTop + ((valuePoint.value - mLeftMax)/ mLeftMaxMinDiff) * mChartHeight
                    }else{
                        // Plain values map mLeftMin to the bottom and mLeftMax to the top, the
                        // reverse direction of the ranked formula.
                        valuePoint.yPosition = mChartBottom - ((valuePoint.value - mLeftMin)/ mLeftMaxMinDiff) * mChartHeight
                    }
                }else{
                    // yIndex counts only disabled points, so the k-th disabled point in every
                    // entry uses right series k.
                    val minusRight = valuePoint.value - mRightMins[yIndex]
                    valuePoint.yPosition = mChartBottom - (minusRight / mRightMaxMinDiffs[yIndex]) *  mChartHeight
                    yIndex++
                }
            }
        }

        // After step thinning, a visible label whose start x plus its text width passes the last
        // visible point's x is hidden so it cannot run into the final label.
        if (mDatesData.size > 7) {//说明配置的是日期显示
            val mDatesOutsideList = ArrayList<DateEntry>()
            for (i in mDatesData) {//便利数据源，挑选提要显示的数据
                if (i.visible){
                    mDatesOutsideList.add(i)
                }
            }
            for (j in 0 until mDatesOutsideList.size){
                val dataEntry = mDatesOutsideList[j]
                if((dataEntry.visible
                    && j!= (mDatesOutsideList.size-1)
                        && dataEntry.xPosition+ measureTextWidth(xValueTextPaint,dataEntry.label) > mDatesOutsideList[mDatesOutsideList.size-1].xPosition)){
                    dataEntry.visible = false
                }
            }
        }
    }

    /**
     * 计算初始值的最大值与最小值
     */
    private fun calculateMaxMin() {
        // The largest number of disabled points in any single entry sets the count of right-axis
        // series.
        var rank = 0
        for (i in mDatesData) {
            var temp = 0
            for (j in i.values){
                if(!j.enabled)
                    temp++
            }
            if(rank < temp){
                rank = temp
            }
        }

        // New arrays start at zero, which the update rules below treat as not yet set.
        mRightMaxs = FloatArray(rank)
        mRightMins = FloatArray(rank)
        mRightMaxMinDiffs = FloatArray(rank)
        mRightEachValues = FloatArray(rank)

        // Left bounds restart at zero on each call; leftIntialState and rightIntialState below
        // mark when each was first set from data.
        mLeftMax = 0f
        mLeftMin = 0f

        val unUse = BooleanArray(rank)
        val unUse2 = BooleanArray(rank)

        var leftIntialState = false
        var rightIntialState = false
        for (i in mDatesData) {

            val valuePoints = i.values
            // lineNum is only raised, never lowered here; drawLine makes this many paths.
            if(lineNum<valuePoints.size){//如果数据多于最大line则直接覆盖
                lineNum = valuePoints.size
            }
            val rank = valuePoints.size
            var index = 0
            for (j in 0 until rank){
                val valuePoint = valuePoints[j]
                if(valuePoint.enabled){//与左侧为一组数据
                    if(valuePoint.rank){
                        // For ranks mLeftMax ends as the smallest positive value: the first
                        // positive rank sets it, then smaller positive ranks replace it; zero and
                        // -1 never count.
                        if (mLeftMax > valuePoint.value && valuePoint.value > 0) { //满足排名数据的排列
                            mLeftMax = valuePoint.value
                            leftIntialState = true
                        } else if (!leftIntialState && valuePoint.value > 0) {
                            mLeftMax = valuePoint.value
                            leftIntialState = true
                        }
                    }else{
                        // For plain values mLeftMax ends as the largest value, and the first
                        // positive value sets it even when the current value is not smaller.
                        if (mLeftMax < valuePoint.value) {
                            mLeftMax = valuePoint.value
                            leftIntialState = true
                        } else if (!leftIntialState && valuePoint.value > 0) {
                            mLeftMax = valuePoint.value
                            leftIntialState = true
                        }
                    }
                }else{//与右侧为一组数据 添加里面的值
                    // Right maxima track the largest value per series; the unUse flags let the
                    // first positive value take the slot.
                    if (mRightMaxs[index] < valuePoint.value) {
                        mRightMaxs[index] = valuePoint.value
                        unUse[index] = true
                    } else if (!unUse[index] && valuePoint.value > 0) {
                        mRightMaxs[index] = valuePoint.value
                        unUse[index] = true
                    }
                }
                if (valuePoint.enabled) {
                    if(valuePoint.rank){//左侧Y轴使用的排名
                        // For ranks mLeftMin ends as the largest positive rank, the worst
                        // position; rightIntialState here only marks the left minimum as set.
                        if (mLeftMin < valuePoint.value && valuePoint.value > 0) {
                            mLeftMin = valuePoint.value
                            rightIntialState = true
                        } else if (!rightIntialState && valuePoint.value > 0) {
                            mLeftMin = valuePoint.value
                            rightIntialState = true
                        }
                    }else{
                        // For plain values the first point always sets the minimum, including zero
                        // or negatives, then smaller values replace it.
                        if(mLeftMin > valuePoint.value){
                            mLeftMin = valuePoint.value
                            rightIntialState = true
                        }else if(!rightIntialState){
                            mLeftMin = valuePoint.value
                            rightIntialState = true
                        }
                    }
                } else { //与右侧数据对应
                    // Right minima track the smallest value: for values 5, 3, 8 the first 5 fills
                    // the unset slot, 3 is not larger so it replaces it, and 8 is skipped, leaving
                    // 3.
                    if (mRightMins[index] < valuePoint.value) {
                        if (!unUse2[index] && valuePoint.value > 0) {
                            mRightMins[index] = valuePoint.value
                            unUse2[index] = true
                        }
                    } else{
                        mRightMins[index] = valuePoint.value
                        unUse2[index] = true
                    }
                }
                // Advances only on disabled points so right slots line up with
                // calculateDateXYValue's yIndex.
                if (!valuePoint.enabled) {//右侧数据才移动到下一个下标
                    index++
                }
            }
        }
    }

    /**
     * Order matters: axis ranges must be final before calculateRect measures label widths, and the
     * rectangle must be known before point coordinates are derived. calculateRect reads width and
     * height, so a call made before layout uses 0 for both until onSizeChanged runs this again.
     */
    private fun prepareDatesData() {
        calculateMaxMin()
        standardMaxMin()
        calculateRect()
        calculateDateXYValue()
    }

    /**
     * 标准化最大最小值使成为每份数据5的倍数
     */
    private fun standardLeftMaxMin() {
        // A ranked axis with no positive ranks starts at rank 1 and, with no bottom rank either,
        // ends at minDive.
        if (mLeftIsRank){
            if (mLeftMax == 0f) {
                mLeftMax = 1F
            }
            if(mLeftMin == 0f){
                mLeftMin = minDive.toFloat()
            }else{
                // Rounds up past the next multiple of 25: mLeftMin 12 gives ceil(2.4) = 3, then 3
                // + (5 - 3) = 5, times 5 = 25; exactly 25 gives 5 + 5 = 10, so 50.
                var diff = Math.ceil((mLeftMin / 5).toDouble()).toInt()
                mLeftMin = ((diff+(5-diff%5))*5).toFloat()//如果不是5的倍数，变为5的倍数
            }
        }else{
            if (mLeftMax == 0f) {
                mLeftMax = minDive.toFloat()
            } else {
                // Same rounding for the top of a plain axis: 37 gives ceil(7.4) = 8, then 8 + 2 =
                // 10, so 50.
                var diff = Math.ceil((mLeftMax / 5).toDouble()).toInt()
                mLeftMax = ((diff+(5-diff%5))*5).toFloat()//如果不是5的倍数，变为5的倍数
            }
            if(mLeftMin == 0f)
                mLeftMin = 0f
        }
    }

    /**
     * 标准化最大最小值使成为每份数据5的倍数
     */
    private fun standardMaxMin() {
        //标准化左侧最大值最小值
        standardLeftMaxMin()
        //计算最大最小差值
        calculateLeftMaxMinDiff()
        //标准化右侧最大最小值
        standardRightMaxMin()
        //计算最大最小差值
        calculateRightMaxMinDiff()

        // Value per grid row across four rows: ranks 1 to 25 give 24 / 4 = 6, so the rows read 1,
        // 7, 13, 19, 25.
        mLeftEachValue = (if(mLeftIsRank) mLeftMin - mLeftMax else mLeftMax - mLeftMin)/mHorizonLineNum
    }

    /**
     * 计算左侧最大最小差值
     */
    private fun calculateLeftMaxMinDiff() {
        // Stays positive in both modes, so the ratio in calculateDateXYValue runs from 0 at one
        // end to 1 at the other.
        mLeftMaxMinDiff = if(mLeftIsRank) mLeftMin - mLeftMax else mLeftMax - mLeftMin
    }

    /**
     * 标准化最大最小值使成为每份数据5的倍数
     */
    private fun standardRightMaxMin() {
        // Each right maximum is rounded the same way, so an all-zero series still gets a maximum
        // of 25; right minima are not rounded.
        for(i in 0 until mRightMaxs.size){
            val diff = Math.ceil((mRightMaxs[i] / 5).toDouble()).toInt()
            mRightMaxs[i] = ((diff+(5-diff% 5)) * 5).toFloat()//如果不是5的倍数，变为5的倍数
        }
    }


    /**
     * 计算每份数据的值
     */
    private fun calculateRightMaxMinDiff() {
        // Right series k gets its own span and per-row value, though only series 0 is used for
        // right labels.
        for(i in 0 until mRightMaxs.size){
            mRightMaxMinDiffs[i] = mRightMaxs[i] - mRightMins[i]
            mRightEachValues[i] = (mRightMaxMinDiffs[i] / mHorizonLineNum)
        }
    }

    /**
     * 计算折线图显示的主要位置
     */
    private fun calculateRect() {
        //各项字体属性计算
        yTextWidth = if(mLeftIsRank) {
            // Measures the label with the most digits: the bottom rank for ranked data, the top
            // value otherwise.
            measureTextWidth(
                yValueTextPaint,
                mLeftMin.toString()
            )
        }else{
            measureTextWidth(
                yValueTextPaint,
                mLeftMax.toString()
            )
        }
        // formatYRightValue(0) gives the top right label, 4 * each + min, which equals the rounded
        // right maximum.
        yRightTextWidth = measureTextWidth(
            yValueTextPaint,
            formatYRightValue(0) + mRightUnit
        )
        yTextHeight = measureTextHeight(
            yValueTextPaint,
            mLeftMax.toString()
        )

        // lineX plus half a sample date width, so the first grid line has room for the first date
        // label centred on it.
        mChartLeft = yTextWidth + ScreenUtils.dp2pxFloat(8) + xTextWidth / 2
        // With a right axis the chart stops 12dp plus the right label width from the edge; without
        // it, half a date label from the edge.
        mChartRight = if(mRightVisible) width - ScreenUtils.dp2pxFloat(12) - yRightTextWidth else width - xTextWidth / 2
        // These insets match measureHeight. When the view's height is the measured result,
        // mChartHeight equals mHeightUnit * 4.
        mChartTop = tipTextHeight + ScreenUtils.dp2pxFloat(16)
        // Leaves room under the chart for date labels, which drawLineText places 12dp below
        // mChartBottom.
        mChartBottom = height - xTextHeight - ScreenUtils.dp2pxFloat(12)
        mChartHeight = mChartBottom - mChartTop
        // Left end of the horizontal grid lines and start of the first date label, just after the
        // left labels.
        lineX = yTextWidth + ScreenUtils.dp2pxFloat(8)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //无数据的默认处理
        if(mDatesData.size == 0){//没有任何数据，进行默认数据生成
            // Fills mDatesData, so later draws skip this and onSizeChanged prepares the default
            // data again.
            initDefaultData()
        }
        drawTitle(canvas);
        drawLineText(canvas)
        drawLine(canvas)
        if (mTouchIndex != -1) {
            drawTip(canvas)
        }
    }

    /**
     * 绘制标题
     */
    private fun drawTitle(canvas: Canvas) {
        // helpTextPaint is right aligned, so titles are laid out from the right edge leftwards,
        // each title followed on its left by a dot in the matching series colour.
        if(mTitleVisible){
            var mTipTextX = width.toFloat()
            for (i in mTitles.indices){
                tipTextWidth = measureTextWidth(helpTextPaint, mTitles[i])
                mTipTextX = if(i==0) mTipTextX else mTipTextX-ScreenUtils.dp2pxFloat(4)
                canvas.drawText(
                    mTitles[i],
                    mTipTextX,
                    tipTextHeight,
                    helpTextPaint
                )
                // Steps left past the text and a gap of dp2pxFloat(2 plus the dot radius as an
                // int) to place the dot; the next title starts 4dp further left.
                mTipTextX = mTipTextX - tipTextWidth  - ScreenUtils.dp2pxFloat(2+ mHelpPointSize.toInt())

                val pointMiddleHeight = (tipTextHeight/2)
                helpPointPaint.color = mColors[i]
                canvas.drawCircle(mTipTextX,pointMiddleHeight, this.mHelpPointSize, helpPointPaint)
            }
        }
    }

    /**
     * 绘制说明的文字
     */
    private fun drawLineText(canvas: Canvas) {
        //绘制Y轴刻度
        for (i in 0 until mHorizonLineNum + 1) {

            //主要实现左侧 右侧为可选项 目前已实现
            val yText = if (mLeftIsRank) {
                // For ranks formatYValue(4 - i) returns i * each + mLeftMax, so row 0 shows the
                // best rank at the top, matching the yPosition formula.
                formatYValue(mHorizonLineNum - i)
            } else {
                formatYValue(i)
            }

            // Half the label height is added so the text sits centred on grid row i.
            val mTextStartY = mChartTop + yTextHeight/2 + mChartHeight / mHorizonLineNum * i

            canvas.drawText(
                yText,
                0f,
                mTextStartY,
                yValueTextPaint
            )

            // Only right series 0 is labelled; the unit, if any, is appended to each value.
            if(mRightVisible){
                //绘制Y轴刻度
                val yRightText = if (TextUtils.isEmpty(mRightUnit)) {
                    formatYRightValue(i)
                } else {
                    if(mRightUnit == "%"){
                        formatYRightValue(i)+mRightUnit
                    } else{
                        formatYRightValue(i)+mRightUnit
                    }
                }
                // yRightValueTextPaint is right aligned, so the label ends at the view's right
                // edge.
                canvas.drawText(
                    yRightText,
                    width.toFloat(),
                    mTextStartY,
                    yRightValueTextPaint
                )
            }

            //绘制水平模型线
            val path = Path()
            // Grid rows are spaced by a quarter of mChartHeight, the same height the points are
            // scaled by.
            val mStartYPois = mChartTop + mChartHeight / mHorizonLineNum * i
            // Grid lines run from lineX, so they start under the left labels' gap rather than at
            // mChartLeft.
            path.moveTo(lineX, mStartYPois)
            if (mRightVisible)
                path.lineTo(mChartRight + ScreenUtils.dp2pxFloat(8),mStartYPois)
            else
                path.lineTo(width.toFloat(), mStartYPois)
            canvas.drawPath(path, mYLinePaint)
        }

        //绘制X轴刻度
        val dateTexHeight  = this.mChartBottom + ScreenUtils.dp2pxFloat(12)
        // Label x follows three layouts: exactly seven entries use the grid spacing, more than
        // seven use point spacing, fewer than seven centre labels under points at (i + 1) units.
        for (i in 0 until mDatesData.size) {

            val dateTextWidth = if (mDatesData.size >= 7) {//如果显示日期，以天为单位做分配
                if(mDatesData.size == 7){//说明是正好部分数据，按话均分的7天日期位置计算
                    if(i==0){//第一个坐标在Y轴位置
                        // lineX equals mChartLeft minus half the sample date width, so the first
                        // label is centred on the first grid line.
                        lineX
                    }else{
                        val xStartPois = mChartLeft + mWidthUnit * i
                        if(i==mVerticalLineNum-1){//最后一个偏左移一下,防止越界
                            // The last label moves left by two thirds of the sample width instead
                            // of a half to stay inside the view.
                            xStartPois - xTextWidth * 2 / 3
                        }else{
                            xStartPois - xTextWidth / 2
                        }
                    }
                }else{
                    if(i==0){//第一个坐标在Y轴位置
                        lineX
                    }else{
                        val xStartPois = mChartLeft + mXWidthUnit * i
                        if(i==mDateNum-1){//最后一个偏左移一下,防止越界
                            xStartPois - xTextWidth * 2 / 3
                        }else{
                            xStartPois - xTextWidth / 2
                        }
                    }
                }
            } else {//不显示日期，直接按坐标轴均分
                // Matches the point positions for fewer than seven entries, minus half the sample
                // width to centre the text.
                val xStartPois = mChartLeft + mXWidthUnit * (i + 1)
                xStartPois - xTextWidth / 2
            }

            //根据visible属性判断是否显示此text
            if(mDatesData[i].visible)
                canvas.drawText(
                    mDatesData[i].label,
                    dateTextWidth,
                    dateTexHeight,
                    xValueTextPaint
                )


        }

        //绘制竖线
        for (i in 0 until mVerticalLineNum) {
            // Always seven evenly spaced vertical lines, whatever the entry count.
            val pathY = Path()
            val axisX = mChartLeft + mWidthUnit * i
            pathY.moveTo(axisX, mChartTop)
            pathY.lineTo(axisX, mChartBottom)
            canvas.drawPath(pathY, mYLinePaint)
        }
    }

    /**
     * 绘制曲线
     */
    private fun drawLine(canvas: Canvas) {
        //如果只存在一个XY对应的点，则只需要画圆点就可以了
        if(mDatesData.size == 1) {
            // With one entry there is nothing to join, so dots are drawn here; ranked points at -1
            // get no dot.
            val valuePoints = mDatesData[0].values

            for (i in 0 until valuePoints.size) {
                helpPointPaint.color = mColors[i]
                if(valuePoints[i].enabled && valuePoints[i].rank) {
                    if (mDatesData[0].values[i].yPosition != -1f)
                        canvas.drawCircle(
                            mDatesData[0].xPosition,
                            mDatesData[0].values[i].yPosition,
                            this.mLinePointSize,
                            helpPointPaint
                        )
                }else
                    canvas.drawCircle(
                        mDatesData[0].xPosition,
                        mDatesData[0].values[i].yPosition,
                        this.mLinePointSize,
                        helpPointPaint
                    )
            }
        }
        // One flag per rank series. The first drawable point of each series starts with moveTo;
        // later points are joined by lineTo, which bridges -1 gaps.
        val mDrawFoucs = BooleanArray(lineNum) { true }
        // Path j collects series j across all entries, so no entry may hold more points than
        // lineNum.
        val paths = ArrayList<Path>()
        for (j in 0 until lineNum) {
            val path = Path()
            path.reset()
            paths.add(path)
        }


        for (i in 0 until mDatesData.size) {
            val dataEntry = mDatesData[i]
            val valuePoints = mDatesData[i].values
            //计算缺失点的上下点，做为直线
            for (j in valuePoints.indices) {
                // Ranked points at -1 are skipped, and the next real point continues the path from
                // the last drawn one.
                if(valuePoints[j].enabled && valuePoints[j].rank){
                    if(valuePoints[j].yPosition != -1f){
                        //跳过值为-1的点
                        if (mDrawFoucs[j]) {//如果是第一次画线，让初始点为画笔位置，否则让画笔从上一个点划线到下一个点
                            paths[j].moveTo(dataEntry.xPosition, valuePoints[j].yPosition)
                            mDrawFoucs[j] = false
                        }else{
                            paths[j].lineTo(dataEntry.xPosition, valuePoints[j].yPosition)

                        }
                    }
                }else{
                    //只画一笔
                    if (i == 0) {//如果是第一次画线，让初始点为画笔位置，否则让画笔从上一个点划线到下一个点
                        // Plain and right-axis points have no gap marker: the first entry starts
                        // the path and every later entry extends it.
                        paths[j].moveTo(dataEntry.xPosition, valuePoints[j].yPosition)
                    }else{
                        paths[j].lineTo(dataEntry.xPosition, valuePoints[j].yPosition)
                    }
                }
            }
            //绘制曲线上的点，设置颜色 画笔
            for (j in valuePoints.indices) {
                // Dots are drawn as each entry is visited, before the paths, so lines are painted
                // over them.
                helpPointPaint.color = mColors[j]
                if(valuePoints[j].enabled && valuePoints[j].rank){
                    if(valuePoints[j].yPosition != -1f){
                        canvas.drawCircle(
                            dataEntry.xPosition,
                            valuePoints[j].yPosition,
                            this.mLinePointSize,
                            helpPointPaint
                        )
                    }
                }else{
                    canvas.drawCircle(
                        dataEntry.xPosition,
                        valuePoints[j].yPosition,
                        this.mLinePointSize,
                        helpPointPaint
                    )
                }
            }
        }
        //绘制曲线
        for (i in 0 until lineNum) {
            // Each series path gets its colour only at stroke time, since one paint is shared by
            // all paths.
            mCurvePaint.color = mColors[i]
            canvas.drawPath(paths[i], mCurvePaint)
        }
        paths.clear()
    }

    /**
     * Turns grid row i into a label, counting from the bottom for plain data: value = (4 - i) *
     * each + mLeftMin; 2500 becomes "2.5k" and 1200000 "1.2m".
     */
    private fun formatYValue(i: Int): String {
        val value = if(mLeftIsRank){
            (mHorizonLineNum-i) * mLeftEachValue + mLeftMax
        }else{
            (mHorizonLineNum-i) * mLeftEachValue + mLeftMin
        }
        val format: String

        // With left_int set, values under 1000 drop their fraction; otherwise the float prints as
        // is, such as "12.5".
        if (mLeftInt) {
            format = if (value >= 1000000) {
                String.format("%.1f", value / 1000000) + "m"
            } else if (value >= 1000) {
                String.format("%.1f", value / 1000) + "k"
            } else {
                "" + value.toInt()
            }
        } else{
            format = if(value >= 1000000) {
                String.format("%.1f", value / 1000000) + "m"
            }else if(value >= 1000){
                String.format("%.1f", value / 1000) + "k"
            }else
                "${value}"
        }
        return format
    }


    /**
     * Only right series 0 feeds the labels; with no right series this returns an empty string.
     */
    private fun formatYRightValue(i: Int): String {
        if(mRightEachValues.isNotEmpty()){
            val value = (mHorizonLineNum-i)* mRightEachValues[0] + mRightMins[0]
            val format: String

            if (mRightInt) {
                format = if (value >= 1000000) {
                    String.format("%.1f", value / 1000000) + "m"
                } else if (value >= 1000) {
                    String.format("%.1f", value / 1000) + "k"
                } else {
                    "" + value.toInt()
                }
            } else{
                format = if(value >= 1000000) {
                    String.format("%.1f", value / 1000000) + "m"
                }else if(value >= 1000){
                    String.format("%.1f", value / 1000) + "k"
                }else
                    String.format("%.1f", value)
            }
            return format
        }
        return ""
    }

    /**
     * 绘制提示框
     */
    private fun drawTip(canvas: Canvas?) {
        //根据触摸的位置进行描述信息绘制------------------------------------
        if (mTouchIndex == -1 || canvas == null || mDatesData.size < mTouchIndex + 1) {
            // Returns when the stored index is past the end, such as after init supplied fewer
            // entries.
            return
        }
        val drawEntry = mDatesData[mTouchIndex]
        val pois = drawEntry.xPosition
        //判空处理
        if (drawEntry.values.size <= 0) {
            return
        }
        // The horizontal guide follows the entry's first point, whichever axis it belongs to.
        val v = drawEntry.values[0].yPosition
        val path = Path()
        path.moveTo(pois, mChartTop)
        path.lineTo(pois, mChartBottom)
        canvas.drawPath(path, mDescribePaint)

        // 画水平线
        val path1 = Path()
        path1.moveTo(lineX, v)
        path1.lineTo(mChartRight, v)
        canvas.drawPath(path1, mDescribePaint)

        // Not a width: the midpoint of the chart's left and right edges, used as the flip point.
        val HELP_RECT_WIDTH = (mChartRight + mChartLeft) / 2
        var tipPaint = TextPaint()
        tipPaint.textSize = mHelpTextSize
        tipPaint.textAlign = Paint.Align.LEFT
        tipPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
        tipPaint.isAntiAlias = true


        var tipText = if(!TextUtils.isEmpty(drawEntry.tipText)) drawEntry.tipText else ""
        // Each line of tipText becomes a tooltip row; trailing empty lines are dropped.
        val infos = tipText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var longestInfo = ""
        var longestWidth = 0f
        for (info in infos) {
            val infoWidth = measureTextWidth(tipPaint, info)
            if (longestWidth < infoWidth) {
                longestWidth = infoWidth
                longestInfo = info
            }
        }
        val PADDING = ScreenUtils.dp2pxFloat(10)
        // Measured on the longest row plus a space; the box adds four paddings to it.
        val widthHelpText =
            measureTextWidth(
                tipPaint,
                "$longestInfo "
            )
        // Bounds of the whole tip string measured as one line serve as the height of every row.
        val heightHelpText =
            measureTextHeight(tipPaint, tipText)
        val SPACE = heightHelpText * 0.5f
        // With three rows and a row height of 20, SPACE is 10 and the box is 20 * 4 + 10 * 5 = 130
        // px tall.
        val HELP_RECT_HEIGHT = heightHelpText * (infos.size + 1) + SPACE * (infos.size + 2)
        val HELP_RECT_LINE_WIDTH = 4 * PADDING + widthHelpText
        val tipTextLeft: Float
        val rectF = RectF()
        // The flip point is the chart's horizontal centre. Past it, the box opens to the left of
        // the touch line; otherwise it opens to the right.
        if (pois > HELP_RECT_WIDTH) {//根据右侧空间绘制显示框
            tipTextLeft = pois
            rectF.right = tipTextLeft
            rectF.left = tipTextLeft - HELP_RECT_LINE_WIDTH
        } else {
            tipTextLeft = pois
            rectF.left = tipTextLeft
            rectF.right = tipTextLeft + HELP_RECT_LINE_WIDTH
        }
        rectF.top = mChartTop
        rectF.bottom = rectF.top + HELP_RECT_HEIGHT
        // The background drawable is stretched to the box bounds.
        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.drawtip)!!
        drawable.setBounds(
            rectF.left.toInt(),
            rectF.top.toInt(),
            rectF.right.toInt(),
            rectF.bottom.toInt()
        )
        drawable.draw(canvas)
        // First baseline is top + SPACE + height + SPACE, 40 px for height 20, then each row adds
        // 30 px.
        var y = rectF.top
        for (i in infos.indices) {
            val x = rectF.left + PADDING
            if (i == 0) {
                y += SPACE
            }
            y += heightHelpText + SPACE
            val messageInfo = infos[i]
            tipPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            // Text up to and including the first colon is drawn as the key; the rest follows after
            // the key's width plus a dash's width.
            val pos = messageInfo.indexOf(':')
            if (pos != -1) {
                val keyText = messageInfo.substring(0, pos + 1)
                canvas.drawText(keyText, x, y, tipPaint)
            }
            tipPaint.color = ContextCompat.getColor(context, R.color.help_key_color)
            val sbText: String = messageInfo.substring(pos + 1, messageInfo.length)
            val keyText: String = messageInfo.substring(0, pos + 1)
            // Without a colon pos is -1, the key is empty, and the whole row is drawn offset by
            // the width of "-".
            val dateLength: Float = measureTextWidth(tipPaint, "$keyText-")
            canvas.drawText(sbText, x + dateLength, y, tipPaint)
        }
    }

    /**
     * The desired height stacks the title height, 16dp, four mHeightUnit rows, the date label
     * height and 12dp, the same insets calculateRect uses.
     */
    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val result = (tipTextHeight+ScreenUtils.dp2pxFloat(16)+mHeightUnit * mHorizonLineNum + xTextHeight+ScreenUtils.dp2pxFloat(12)).toInt()
        return when (specMode) {
            MeasureSpec.EXACTLY -> {
                specSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(result, specSize)
            }
            else -> {
                result
            }
        }
    }

    /**
     * Without an exact size the width is 75 px, and under AT_MOST it is at most 75 px.
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val result = 75
        return when (specMode) {
            MeasureSpec.EXACTLY -> {
                specSize
            }
            MeasureSpec.AT_MOST -> {
                Math.min(result, specSize)
            }
            else -> {
                result
            }
        }
    }

    /**
     * 测量数值
     */
    private fun measuringImmutable(){
        // Sizes from the first title and from the sample "11-01" set the top inset and the date
        // label room used by calculateRect.
        if(mTitles.isEmpty()){
            tipTextWidth = measureTextWidth(helpTextPaint, "")
            tipTextHeight = measureTextHeight(helpTextPaint, "")
        }else{
            tipTextWidth = measureTextWidth(helpTextPaint, mTitles[0])
            tipTextHeight = measureTextHeight(helpTextPaint, mTitles[0])
        }

        xTextWidth = measureTextWidth(xValueTextPaint, "11-01")
        xTextHeight = measureTextHeight(xValueTextPaint, "11-01")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //测量标题文字的宽度和高度----------------
        measuringImmutable()
        // The text sizes are measured first because measureHeight reads tipTextHeight and
        // xTextHeight.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Layout depends on width and height, so prepared data is laid out again; an empty chart
        // waits for onDraw to make default data.
        if (mDatesData.isNotEmpty()) {
            prepareDatesData()
        }
    }

    /**
     * 触摸事件的移动
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = super.onTouchEvent(event)
        // Only DOWN and MOVE pick a point; other actions keep the current tooltip.
        if (event.action != MotionEvent.ACTION_MOVE && event.action != MotionEvent.ACTION_DOWN) {
            return result
        }
        if(mDatesData.size == 0){
            return result
        }
        // The first entry within 40 px of the touch x wins; if none is close, the previous index
        // stays.
        for (i in 0 until mDatesData.size) {
            if (abs(
                    mDatesData[i].xPosition - event.x
                ) < 40
            ) {
                mTouchIndex = i
                break
            }
        }
        postInvalidate()
        // Returning true for DOWN keeps the following MOVE events coming to this view.
        return true
    }

    /**
     * rank places the point on the inverted left axis, where -1 marks a missing rank; enabled
     * false sends it to the right axis; yPosition is written by layout.
     */
    class ValuePoint {
        var rank = false//是否是排名
        var value = 0f
        var yPosition = 0f
        var enabled = true
    }
    /**
     * One X position: values holds one point per series, tipText holds newline-separated
     * "key:value" rows, label is the date text, and visible controls only the label.
     */
    class DateEntry {
        var values = ArrayList<ValuePoint>()
        var tipText = ""
        var xPosition = 0f

        var label = ""
        var visible = true
    }

    /**
     * Forwards with null attributes, so the flags keep their defaults and titles stay hidden.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Attributes and paint styling are applied in this constructor. The one-argument constructor
     * passes to it with no attributes, so its titles stay hidden.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Each attribute present in the layout overrides its default; absent ones leave the field
        // values set above.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineRankChart)
        val n = typedArray.indexCount
        for (i in 0 until n) {
            val attr = typedArray.getIndex(i)
            when {
                attr == R.styleable.LineRankChart_left_rank -> {
                    mLeftIsRank = typedArray.getBoolean(attr, false)
                }
                attr == R.styleable.LineRankChart_right_int -> {
                    mRightInt = typedArray.getBoolean(attr, false)
                }
                attr == R.styleable.LineRankChart_left_int -> {
                    mLeftInt = typedArray.getBoolean(attr, false)
                }
                attr == R.styleable.LineRankChart_right_show -> {
                    mRightVisible = typedArray.getBoolean(attr, false)
                }
                attr == R.styleable.LineRankChart_line_title -> {
                    // The attribute holds a string-array resource id; its entries become the
                    // titles.
                    mTitles = resources.getStringArray(typedArray.getResourceId(attr, 0))
                    mTitleVisible = mTitles.isNotEmpty()
                }
            }
        }
        yValueTextPaint.color = mYTextColor
        yValueTextPaint.textSize = mYTextSize
        yRightValueTextPaint.color = mYTextColor
        yRightValueTextPaint.textSize = mYTextSize
        yRightValueTextPaint.textAlign = Paint.Align.RIGHT
        mYLinePaint.style = Paint.Style.STROKE
        mYLinePaint.strokeWidth = mLineHeight
        mYLinePaint.color = mLineHelpColor
        mYLinePaint.isAntiAlias = true
        mYLinePaint.pathEffect = effects

        helpTextPaint.color = mHelpTextColor
        helpTextPaint.textSize = mHelpTextSize
        // Right alignment lets drawTitle lay titles out leftwards from the view's right edge.
        helpTextPaint.textAlign = Paint.Align.RIGHT

        //曲线的画笔属性
        mCurvePaint.style = Paint.Style.STROKE
        mCurvePaint.strokeCap = Paint.Cap.ROUND
        mCurvePaint.isAntiAlias = true
        mCurvePaint.color = mColors[0]
        mCurvePaint.strokeWidth = mLineHeight * 2.5f
        // Point radius and curve width both scale from the grid line width: five times and 2.5
        // times it.
        mLinePointSize = mLineHeight * 5

        xValueTextPaint.color = mXTextColor
        xValueTextPaint.textSize = mXTextSize

        // The touch guide lines use a red dashed stroke with the grid line width.
        mDescribePaint = TextPaint()
        mDescribePaint.style = Paint.Style.STROKE
        mDescribePaint.strokeWidth = mLineHeight
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = effects
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    companion object {

        /**
         * 获取一个字符串的高度
         */
        fun measureTextHeight(paint: Paint, content: String): Float {
            // getTextBounds gives the tight glyph box, so "11-01" yields digit height without
            // descent, and an empty string yields 0.
            val rect = Rect()
            paint.getTextBounds(content, 0, content.length, rect)
            return rect.height().toFloat()
        }


        /**
         * 获取一个字符串该字体下的宽度
         */
        fun measureTextWidth(paint: Paint, content: String): Float {
            // Uses the glyph bounds rather than the advance width, so surrounding side bearings
            // are not counted.
            val rect = Rect()
            paint.getTextBounds(content, 0, content.length, rect)
            return rect.width().toFloat()
        }
    }
}
