/*
 * Draws a line chart as a custom View: a main series (mPoints) and a second series (mVicePoints)
 * over a dashed grid, with five Y-axis labels, X-axis labels, a two-entry legend at the top right
 * and a crosshair tooltip for the touched point. init stores the points and runs
 * calculateAxisYExtreme, calculateRect and calculateValue in that order, since each reads fields
 * the previous one writes; onSizeChanged repeats the last two. Pixel positions are written into
 * the ChartPoint objects for the draw methods to read. onDraw renders the static chart into a
 * cached bitmap once per init or size change, then only copies it and overlays the tip.
 */
package com.garrotec.app.widget.graph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.Logger
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Property initializers below run after the View super constructor and before the secondary
 * constructor's body, so they can read context and resources, and the body can then override them
 * from XML attributes.
 */
class LineChart3 : View {

    // =============================================== 其他服务数据 区 ===============================================
    private var mYIntValue = false                      // y轴值取整标识   YINT-true
    private lateinit var mYUnitText: String             // y轴的值单位(货币符号)
    /**
     * When false, drawLineHelp draws nothing, but the band above the chart (chartTitleHeight) is
     * still reserved by calculateRect and measureHeight.
     */
    private var mHelpTipVisible = true

    // =============================================== 数据源 区 =====================================================
    private var mPoints: ArrayList<ChartPoint> = ArrayList()     // 数据源---X,Y的坐标位置
    /**
     * Second series: drawViceLine connects it, and calculateAxisYExtreme lets any of its values,
     * including zero or negatives, widen the Y range.
     */
    private var mVicePoints: ArrayList<ChartPoint> = ArrayList()
    /**
     * Longest string among the five Y labels; calculateRect measures it to size the left margin
     * (axisXLineStart).
     */
    private var mLongestAxisYWithFormat = "0.00"               // 记录Y轴坐标值中，最长的格式
    private var logEnable = true                     // 调试打印
    private var tag = "LineChart3"

    // =============================================== 占位条线条数量 区 =============================================
    private val mGapLineNum = 7        // 图表中X轴的条线条数     ****7****
    /**
     * Set to mPoints.size by calculateRect; drawLineAndText compares the label index with it to
     * find the last label.
     */
    private var mGrpLineNum = 7                           // 数据实际的条线条数
    private var mDescribePaint = Paint()
    /**
     * Dash pattern of 5 units on and 5 off with phase 1, shared by the grid paint mYLinePaint,
     * mXLinePaint and the crosshair paint mDescribePaint.
     */
    private val effects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1f)
    /**
     * Index into mPoints of the touched point, -1 when none; onTouchEvent sets it and hideComment
     * clears it, but init does not reset it, so drawTip checks it against mPoints.size.
     */
    private var mTouchIndex = -1
    /**
     * drawTip prefers this index over mTouchIndex when both are set.
     */
    private var mViceTouchIndex = -1                                     // 当前手指触摸的点对应value点的下标

    // =============================================== 线条色彩 区 ===================================================
    // 广告的花费颜色
    private var mLineOneColor = ContextCompat.getColor(context, R.color.line_two_color)
    // 广告的销售额颜色
    private var mLineTwoColor = ContextCompat.getColor(context, R.color.line_one_color)
    // 辅助线颜色
    private var mLineHelpColor = ContextCompat.getColor(context, R.color.ad_chart_line_color)
    // 特殊标注点颜色
    private val mSpecialColor = ContextCompat.getColor(context, R.color.special_color)
    // 不同线条粗细 线条/坐标值的字体/线条提示标识的字体
    // 线条类
    private var mLineHeight = resources.getDimension(R.dimen.common_split) // 线条高度 基准值
    // 坐标类
    private var mXTextSize = resources.getDimension(R.dimen.common_12)
    private var mYTextSize = resources.getDimension(R.dimen.common_12)
    private var mXTextColor = ContextCompat.getColor(context, R.color.common_9)
    private var mYTextColor = ContextCompat.getColor(context, R.color.common_9)
    private var mChartTitleOne = resources.getString(R.string.ad_cost)
    private var mChartTitleTwo = resources.getString(R.string.ad_sales)
    // 点
    private var mLinePointSize = resources.getDimension(R.dimen.line_point_size) // xml line_size
    private var mHelpPointSize = resources.getDimension(R.dimen.help_point_size) // xml
    // 辅助线提示
    private var mHelpTextSize = resources.getDimension(R.dimen.common_12)
    private var mHelpTextColor = ContextCompat.getColor(context, R.color.common_9)

    // =============================================== X,Y轴对应的麻点为数据源点对应的x,y轴的值，但是需要设计物理单元 区 =========================
    private var mAxisXPhysicalGap = 20f                 // X轴的像素点的间距 与mPhysicalGap区别
    /**
     * Spacing between consecutive data points, while mAxisXPhysicalGap spaces the seven grid
     * slots; with exactly seven points and no label rotation both equal the usable width divided
     * by six, so the points fall on the grid lines.
     */
    private var mPhysicalGap = 20f                 // 不同数据源点之间的间距

    // =============================================== 文字实际的宽度和高度 [辅助线,粗线,点,其他字体] 区 =================================
    private var axisYCoordinateWidth = 20f      // 宽
    private var axisYCoordinateHeight = 20f                            // 高
    /**
     * Measured once in the constructor from a fixed sample label rather than the real labels, and
     * used for both the margins and the label placement.
     */
    private var axisXCoordinateWidth = 20f      // 宽
    private var axisXCoordinateHeight = 20f                            // 高
    /**
     * Left end of the horizontal grid lines and of the crosshair: widest Y label plus
     * dp2pxFloat(8); mChartStart lies half an X label further right, so a label centred on the
     * first slot starts here.
     */
    private var axisXLineStart = 20f

    // =============================================== 辅助线,粗线,点,其他字体 定义 区 =================================
    // 辅助线的点型
    private var mHelpTextPaint: Paint = TextPaint()
    // 粗线上的点
    private var mHelpPointPaint: Paint = Paint()
    // 特殊点
    private var mSpecialPointPaint: Paint = Paint()
    // y axis 的颜色笔和粗细设置
    private var mAxisYPaint: Paint = TextPaint()
    // 辅助线
    private var mYLinePaint: Paint = Paint()
    private var mAxisXCoordinateTextPaint: Paint = TextPaint()

    // 辅助线-&X轴的虚线
    private var mXLinePaint: Paint = Paint()

    // =============================================== 控制幅度 区 ===================================================
    // 辅助线,虚线的间距                   控制幅度 dp unit
    private var CHART_HEIGHT_UNIT = resources.getDimension(R.dimen.help_unit_size)
    // 水平辅助线的条线条数
    private val HORIZONTAL_BASELINE_NUM = 4
    // 辅助线总数值
    private val CHART_HEIGHT get() = CHART_HEIGHT_UNIT * HORIZONTAL_BASELINE_NUM
    // 横纵坐标的座位数字
    private var mMultipleFactor = HORIZONTAL_BASELINE_NUM * 5

    // =============================================== 画布path 区 ===================================================
    // 画曲线上半区域
    private val mCurvePath = Path()
    private val mViceCurvePath = Path()
    // 画具体偏移曲线Canvas
    private val mCurvePaint = Paint()
    private val mViceCurvePaint = Paint()
    /**
     * 2 draws the main series as separate segments broken at non-positive values; any other value
     * draws one path through the positive points only (see drawLine).
     */
    private var lineMode = 2
    /**
     * Screen y grows downward, so true places the Y minimum at mChartTop and larger values lower;
     * false gives the usual orientation. It affects the main series and the Y labels, while the
     * second series always uses the true orientation.
     */
    private var lineTopRank = true
    // 图表的绘制区域    因为辅助线需要独占一条,故比点少一个
    private var mChartStart = 0f                 // 表中的开始X轴的点
    private var mChartEnd = 0f                   // 表中的结束X轴的点
    /**
     * mChartTop is chartTitleHeight + dp2pxFloat(16) and mChartBottom is the height minus the X
     * label height and dp2pxFloat(12); at the height measureHeight asks for, their distance equals
     * CHART_HEIGHT.
     */
    private var mChartTop = 0f                   // 加上数值-绘图的上部基准
    private var mChartBottom = 0f                // Chart中的底部标识值

    // Y轴绘制的标记点,比如四等分,则有0%,25%,50%...      key:Y值
    private val mAxisYScaleValueMap = SparseArray<String>()
    // Y轴的最大值
    private var mAxisYMax = 0.0
    // Y轴的最小值
    private var mAxisYMin = 0.0
    // Y轴的间距值
    private var mAxisYEach = 0.0
    // X轴最大的标记值
    private var mAxisXBenchMarkGap = 0f
    /**
     * True means the cached bitmap must be rebuilt on the next onDraw; init and onSizeChanged set
     * it and onDraw clears it after rendering.
     */
    private var initDrawChart = true
    // 缓存背景图片
    private lateinit var mCacheBitMap: Bitmap
    /**
     * Degrees from the x_rotate attribute; a non-zero value switches the constructor to rotated
     * label measurement and calculateRect to wider right margins.
     */
    private var axisXCoordinateRotate: Float = 0f

    private var chartTitleWidth = 0f
    /**
     * Measured from mChartTitleTwo in the constructor; it fixes the top offset of the chart and
     * the legend baseline.
     */
    private var chartTitleHeight = 0f

    /**
     * 通过豆丁数据初始化Y轴的最大刻度值，最小刻度值以及刻度之间的间距
     */
    private fun calculateAxisYExtreme() {
        // Finds the extreme values over both series, rounds the maximum up and the minimum down to
        // multiples of mMultipleFactor, splits the range into four equal steps and builds the five
        // label strings.
        if (logEnable)  Logger.logTagged(tag, "calculateAxisYExtreme")
        // All outputs are reset first because init may call this again with new points.
        mAxisYScaleValueMap.clear()
        mMultipleFactor = HORIZONTAL_BASELINE_NUM * 5
        mAxisYMax = 0.0
        mAxisYMin = 0.0
        // 首个正值,即最小值,判断标志,用于必要时判断Y值取正数部分
        var justOnce = true
        // 提取所有点vPoints中的最小最大值
        for (point in mPoints) {
            // The first positive main value seeds the minimum; main values of zero or below never
            // change it, so with no positive main values the minimum stays 0.0.
            if (point.value > 0 && justOnce) {
                mAxisYMin = point.value
                justOnce = false
            }

            if (point.value > mAxisYMax) {
                mAxisYMax = point.value
            }

            if (point.value < mAxisYMin && point.value > 0) {
                mAxisYMin = point.value
            }
        }

        // Unlike the main loop, any second-series value can lower the minimum, including zero and
        // negatives.
        for (vPoint in mVicePoints) {
            if (vPoint.value > mAxisYMax) {
                mAxisYMax = vPoint.value
            }
            if (vPoint.value < mAxisYMin) {
                mAxisYMin = vPoint.value
            }
        }

        // 对最大值的倍数化
        if (mAxisYMax == mAxisYMin && mAxisYMin > 0) {
            // A flat series would give a zero range: for all values 50 the minimum becomes 30; for
            // all values 10 it becomes -10, so the maximum is zeroed and later raised to
            // mMultipleFactor.
            mAxisYMin -= 20
            if (mAxisYMin < 0) {
                mAxisYMax = 0.0
            }
        }
        val iMax = mAxisYMax.toInt()
        // Steps are 20 normally and 1000 above 4000, so 4321 rounds up to 5000.
        if (mAxisYMax > 4000) {
            mMultipleFactor = 1000
        }
        // Rounds the maximum up to the next multiple: 350 gives temp 340 and remainder 10, so 360;
        // 340 stays 340.
        val temp = iMax / mMultipleFactor * mMultipleFactor
        val isMultiple = iMax % mMultipleFactor
        mAxisYMax = (if (isMultiple != 0) (temp + mMultipleFactor).toDouble() else temp.toDouble())
        // Any rounded maximum strictly between 1000 and 4000 is widened to 4000.
        if (mAxisYMax < 4000 && mAxisYMax > 1000) {
            mAxisYMax = 4000.0
        }

        // A maximum of zero, as when there are no positive values, falls back to one step of 20.
        if (mAxisYMax == 0.0) {
            mAxisYMax = mMultipleFactor.toDouble()
        }
        //对最小值进行倍数化
        val iMin = mAxisYMin.toInt()
        // Integer division truncates toward zero and % takes the dividend's sign, so exact
        // multiples stay (80 stays 80) and others drop one step below the truncated multiple (85
        // gives 80, remainder 5, then 60; -10 gives 0, then -20).
        mAxisYMin = (iMin / -mMultipleFactor * -mMultipleFactor).toDouble()
        val isM = iMin % -mMultipleFactor
        if (isM != 0) {
            mAxisYMin += -mMultipleFactor
        }
        // Minimums of zero or less are lifted to 1.0, so -20 becomes 1.0 and the axis always
        // starts at 1 or above.
        if (mAxisYMin <= 0) {
            mAxisYMin = 1.0
        }
        // 所得的值为格值,方格均分
        mAxisYEach = (mAxisYMax - mAxisYMin) / HORIZONTAL_BASELINE_NUM
        // 标记字符串
        val maxAxisYText = HORIZONTAL_BASELINE_NUM + 1  //y轴值为5个
        var maxLen = 0
        // Key i holds formatYValue(i): with minimum 80, maximum 360 and step 70, keys 0 to 4 give
        // 360, 290, 220, 150 and 80.
        for (i in 0 until maxAxisYText) {
            val yVal = formatYValue(i)
            mAxisYScaleValueMap.put(i, yVal)
            // 获取最大值
            if (yVal.length > maxLen) {
                // Only a strictly longer string replaces the current one, so among equal lengths
                // the label with the lowest key is kept.
                maxLen = yVal.length
                mLongestAxisYWithFormat = yVal
            }
        }
    }

    /**
     * 计算填补所对应的矩形内容,无强耦合,可调换
     * 1.图表的位置
     */
    private fun calculateRect() {
        // Derives the chart's pixel frame from the measured label sizes and the view's current
        // width and height.
        if (logEnable) Logger.logTagged(tag, "calculateRect")
        // Depends on mLongestAxisYWithFormat, so calculateAxisYExtreme must run first. The view's
        // width and height are read as they stand when init runs, and again on each size change.
        axisYCoordinateWidth = TextMeasurer.measureTextWidth(mAxisYPaint, mLongestAxisYWithFormat)
        axisYCoordinateHeight = TextMeasurer.measureTextHeight(mAxisYPaint, mLongestAxisYWithFormat)
        // 在控件的宽度内,平均分6个显示位置
        val xShownPanes: Int = mGapLineNum - 1
        // Without rotation the X labels are centred on their slots and need half a label of room
        // at the right; rotated labels start at the slot, so the end leaves a full label width and
        // the slot spacing gives up two label widths.
        if (axisXCoordinateRotate == 0f) {
            mChartEnd = width - (axisXCoordinateWidth / 2)
            // 3 画Coordinate左边多出的应空格应补齐
            axisXLineStart = axisYCoordinateWidth + ScreenUtils.dp2pxFloat(8)
            // Example: width 1080, axisXLineStart 100 and label width 80 give (1080 - 100 - 80) /
            // 6 = 150 per slot.
            mAxisXPhysicalGap = (width - axisXLineStart - axisXCoordinateWidth) / xShownPanes
        } else {
            mChartEnd = (width - axisXCoordinateWidth)
            // 3 画Coordinate左边多出的应空格应补齐
            axisXLineStart = axisYCoordinateWidth + ScreenUtils.dp2pxFloat(8)
            mAxisXPhysicalGap = (width - axisXLineStart - 2 * axisXCoordinateWidth) / xShownPanes
        }
        // Equals axisXLineStart plus half an X label, so a label centred on the first slot begins
        // exactly at axisXLineStart.
        mChartStart = axisYCoordinateWidth + ScreenUtils.dp2pxFloat(8) + (axisXCoordinateWidth / 2)
        mChartTop = chartTitleHeight + ScreenUtils.dp2pxFloat(16)
        mChartBottom = height - axisXCoordinateHeight - ScreenUtils.dp2pxFloat(12)

        // Fewer than seven points are spread over n + 1 gaps, leaving an empty gap at each end;
        // otherwise n - 1 gaps span the width. With 900 usable pixels, 4 points give 180 and 10
        // points give 100.
        mGrpLineNum = mPoints.size
        // 少于7个时,须匀称处理
        mPhysicalGap = if (mGrpLineNum < mGapLineNum) (width - axisXLineStart - axisXCoordinateWidth) / (mGrpLineNum + 1) else (width - axisXLineStart - axisXCoordinateWidth) / (mGrpLineNum - 1)

        mAxisXBenchMarkGap = if (mGrpLineNum < mGapLineNum) (width - axisXLineStart - axisXCoordinateWidth) / (mGrpLineNum + 1).toFloat() else (width - axisXLineStart - axisXCoordinateWidth) / 8f
    }

    /**
     * 将豆丁的数据(获取相对应的Y轴上的像素点值)
     */
    private fun calculateValue() {
        // Turns each point's value into pixel x and y inside the frame from calculateRect, then
        // decides which X labels to show.
        if (logEnable) Logger.logTagged(tag, "calculateValue")
        // 纵坐标的比例因子，经过连接数据源到下面的计算
        // 计算距离 x 默认在正常布局下是没有负数的
        //true 表示需要特殊处理
        val specialModel = mPoints.size < mGapLineNum
        val pointSize = mPoints.size
        for (i in 0 until pointSize) {
            val point = mPoints[i]

            // 求Y轴的像素点位置  All on the straight line
            if (point.value <= 0) {
                // Values of zero or below sit on the edge that represents the Y minimum instead of
                // being scaled.
                if (lineTopRank) {
                    mPoints[i].y = mChartTop
                } else {
                    mPoints[i].y = mChartTop + CHART_HEIGHT
                }
            } else {
                if (lineTopRank) {
                    // Linear scale over CHART_HEIGHT: with top 60, CHART_HEIGHT 200, range 80 to
                    // 360 and value 150, the offset is 200 / 280 * 70 = 50, giving y 110 here and
                    // 210 in the else branch.
                    mPoints[i].y = (mChartTop + (CHART_HEIGHT / (mAxisYMax - mAxisYMin)) * (point.value - mAxisYMin)).toFloat()
                } else {
                    mPoints[i].y = (mChartTop + CHART_HEIGHT - (CHART_HEIGHT / (mAxisYMax - mAxisYMin)) * (point.value - mAxisYMin)).toFloat()
                }
            }
            // 求X轴的像素点位置
            if (specialModel) {
                // 前后各多出一个
                mPoints[i].x = (mChartStart + mPhysicalGap * (i + 1))
            } else {
                // From seven points up, point i sits at mChartStart + i * gap; below seven it is
                // shifted one gap right, so with start 140 and gap 180 four points land at 320,
                // 500, 680 and 860.
                mPoints[i].x = (mChartStart + mPhysicalGap * i)
            }

            // 超过屏幕部分，逐一头尾拼凑
            if (mPoints.size > mGapLineNum) {
                // With more than seven points every label is hidden here and at most seven are
                // turned back on below; with seven or fewer, labelVisible keeps its current value.
                point.labelVisible = false
            }
        }
        // For each of the seven grid slots, finds the point closest to the slot and shows its
        // label. The search starts at the previous winner, so chosen indices never decrease, and
        // two slots can pick the same point.
        if (mPoints.size > mGapLineNum) {
            var preStart = 0
            for (i in 0 until mGapLineNum) {
                // 个数 * 间隔
                val realLabel = mChartStart + i * mAxisXPhysicalGap
                var minDistantValue = Math.abs(mPoints[preStart].x - realLabel)
                for (j in preStart + 1 until mPoints.size) {
                    val presentDistantValue = Math.abs(mPoints[j].x - realLabel)
                    // Only a strictly closer point wins, so ties keep the earlier point unless the
                    // distance is exactly zero.
                    if (presentDistantValue == 0f || minDistantValue > presentDistantValue) {
                        minDistantValue = presentDistantValue
                        preStart = j
                    }
                }
                mPoints[preStart].labelVisible = true
            }
        }

        // Second-series points use the same scale but without pinning non-positive values, without
        // lineTopRank and without the one-gap shift of short series.
        for (i in 0 until mVicePoints.size) {
            val mViewPoint = mVicePoints[i]
            // 求Y轴的像素点位置
            mViewPoint.y = (mChartTop + (CHART_HEIGHT / (mAxisYMax - mAxisYMin)) * (mViewPoint.value - mAxisYMin)).toFloat()
            // 求X轴的像素点位置
            mViewPoint.x = (mChartStart + mPhysicalGap * i)
        }
    }

    /**
     * 画曲线
     *
     * @param canvas
     */
    private fun drawLine(canvas: Canvas) {
        // 重置
        mCurvePath.reset()
        // An empty series draws nothing; a single point gets only a dot, and only if its value is
        // positive.
        if (mPoints.size == 0) {
            return
        } else if (mPoints.size == 1) {
            if (mPoints[0].value > 0) {
                if (mPoints[0].special) {
                    canvas.drawCircle(mPoints[0].x, mPoints[0].y, mLinePointSize, mSpecialPointPaint)
                } else {
                    // Uses mHelpPointPaint's current colour, which in onDraw is the one
                    // drawViceLine set just before, since the colour is assigned only for two or
                    // more points.
                    canvas.drawCircle(mPoints[0].x, mPoints[0].y, mLinePointSize, mHelpPointPaint)
                }
            }
            return
        } else {
            // The legend and second-series drawing also change this shared paint, so the colour is
            // set again before the dots.
            mHelpPointPaint.color = mLineOneColor
            // 上曲线
            if (lineMode == 2) {
                // 多点情况逐一点连接
                if (mPoints.size > 0) {
                    // Segment mode: positive points are chained and each run is stroked as its own
                    // path, so non-positive values cut the line. Values 5, 7, 0, 3, 4, 6 give one
                    // segment through the first two points and one through the last three; a
                    // positive point between two non-positive ones gets no line.
                    var curPath = Path()
                    // 0 跳0不画,避免0点的连贯
                    var isFirst = true

                    for (i in 0 until mPoints.size) {
                        if (mPoints[i].value > 0) {
                            if (i + 1 < mPoints.size) {
                                if (mPoints[i + 1].value > 0) {
                                    if (isFirst) {
                                        curPath.moveTo(mPoints[i].x, mPoints[i].y)
                                        isFirst = false
                                    } else {
                                        curPath.lineTo(mPoints[i].x, mPoints[i].y)
                                    }
                                } else if (!isFirst) {
                                    // A positive point followed by a non-positive one ends the
                                    // open run; the path is stroked when the non-positive point is
                                    // reached.
                                    curPath.lineTo(mPoints[i].x, mPoints[i].y)
                                }
                            } else {
                                // The last point closes the run only if the point before it is
                                // positive, and the run is stroked here because the loop ends.
                                if (i + 1 == mPoints.size) {
                                    if (mPoints[i - 1].value > 0) {
                                        curPath.lineTo(mPoints[i].x, mPoints[i].y)
                                        canvas.drawPath(curPath, mCurvePaint)
                                    }
                                }
                            }
                        } else {
                            // Strokes any open run and starts a fresh Path so the next run is not
                            // joined to it.
                            if (!isFirst) {
                                canvas.drawPath(curPath, mCurvePaint)
                                curPath = Path()
                            }
                            isFirst = true
                        }
                    }
                }
            } else {
                // 优化直线难以显示问题
                val betterCover = ArrayList<ChartPoint>()
                // 集合筛选值大于0的点
                val nonZeroSet = ArrayList<Int>()
                // Other modes: one path through the positive points in order, skipping those after
                // the first whose pointVisible is false, so the line bridges across non-positive
                // values.
                for (i in mPoints.indices) {
                    if (mPoints[i].value > 0) {
                        nonZeroSet.add(i)
                    }
                }
                for (i in nonZeroSet) {
                    betterCover.add(mPoints[i])
                }

                if (betterCover.size > 0) {
                    mCurvePath.moveTo(betterCover[0].x, betterCover[0].y)
                }
                if (betterCover.size > 1) {
                    for (i in 1 until betterCover.size) {
                        if (betterCover[i].pointVisible) {
                            mCurvePath.lineTo(betterCover[i].x, betterCover[i].y)
                        }
                    }
                }
                canvas.drawPath(mCurvePath, mCurvePaint)
            }
            // 所有点重画颜色
            for (toDrawPoint in mPoints) {
                // Dots go on every point, including non-positive ones at their pinned position;
                // special points always use mSpecialPointPaint, other points only when
                // pointVisible.
                if (toDrawPoint.special) {
                    canvas.drawCircle(toDrawPoint.x, toDrawPoint.y, mLinePointSize, mSpecialPointPaint)
                    continue
                }
                if (!toDrawPoint.pointVisible) {
                    continue
                }
                canvas.drawCircle(toDrawPoint.x, toDrawPoint.y, mLinePointSize, mHelpPointPaint)
            }
        }
    }

    /**
     * 绘画控件的相关
     *
     * @param canvas
     */
    private fun drawLineAndText(canvas: Canvas) {
        // Draws the five Y labels with their dashed horizontal lines, then an X label and a dashed
        // vertical line for each main-series point.
        if (logEnable)  Logger.logTagged(tag, "drawLineAndText")
        var i = 0

        // Y 轴坐标
        val baselineNum = HORIZONTAL_BASELINE_NUM + 1  //y轴值为5个
        while (i < baselineNum) {
            if (lineTopRank) {
                // Row i is the line at mChartTop + i * CHART_HEIGHT_UNIT; key 0 holds the maximum,
                // so with lineTopRank it is written on the bottom row (4 - i), otherwise on the
                // top row. Adding half the label height to the baseline centres the text on its
                // line.
                canvas.drawText(mAxisYScaleValueMap.get(i), 0f, mChartTop + axisYCoordinateHeight / 2 + (HORIZONTAL_BASELINE_NUM - i) * CHART_HEIGHT_UNIT,
                    mAxisYPaint)
            } else {
                canvas.drawText(mAxisYScaleValueMap.get(i), 0f, mChartTop + axisYCoordinateHeight / 2 + i * CHART_HEIGHT_UNIT, mAxisYPaint)
            }

            val path = Path()
            path.moveTo(axisXLineStart, mChartTop + i * CHART_HEIGHT_UNIT)
            path.lineTo(width.toFloat(), mChartTop + i * CHART_HEIGHT_UNIT)
            canvas.drawPath(path, mYLinePaint)
            i++
        }
        // X轴 坐标
        val xInfoMarginTop = mChartBottom + ScreenUtils.dp2pxFloat(12)
        for (j in mPoints.indices) {
            // Left edge of label j: centred under the point for short series; otherwise the first
            // label starts at axisXLineStart, which equals centring it on the first slot, and the
            // last is shifted left by two thirds of a label width instead of one half.
            val valueX: Float = when {
                mPoints.size < mGapLineNum -> mChartStart + (j + 1) * mPhysicalGap - axisXCoordinateWidth / 2
                else -> {
                    if (mPoints.size == mGapLineNum) {
                        if (j == 0) {
                            axisXLineStart
                        } else if (j == mGapLineNum - 1) {
                            mChartStart + j * mAxisXPhysicalGap - 2 * axisXCoordinateWidth / 3
                        } else {
                            mChartStart + j * mAxisXPhysicalGap - axisXCoordinateWidth / 2
                        }
                    } else {
                        if (j == 0) {
                            axisXLineStart
                        } else if (j == mGrpLineNum - 1) {
                            mChartStart + j * mPhysicalGap - 2 * axisXCoordinateWidth / 3
                        } else {
                            mChartStart + j * mPhysicalGap - axisXCoordinateWidth / 2
                        }
                    }
                }
            }

            // Rotation is about the label's start point and is undone by restore, so later drawing
            // is unaffected.
            if (mPoints[j].labelVisible) {
                canvas.save()
                // 以文字起点为中心旋转
                canvas.rotate(axisXCoordinateRotate, valueX, xInfoMarginTop)
                canvas.drawText(mPoints[j].label, valueX, xInfoMarginTop, mAxisXCoordinateTextPaint)
                canvas.restore()
            }

            // paint grid line
            val path = Path()
            // One vertical grid line per point, spaced by mAxisXPhysicalGap rather than by the
            // point spacing.
            path.moveTo(mChartStart + j * mAxisXPhysicalGap, mChartTop)
            path.lineTo(mChartStart + j * mAxisXPhysicalGap, mChartBottom)
            canvas.drawPath(path, mYLinePaint)
        }
    }

    /**
     * 顶部辅助提示
     *
     * @param canvas
     */
    private fun drawLineHelp(canvas: Canvas) {
        // Legend laid out right to left: mHelpTextPaint is right-aligned, so each title ends at
        // the given x, and each dot sits left of its title.
        if (!mHelpTipVisible) {
            return
        }
        // 右边位置
        chartTitleWidth = TextMeasurer.measureTextWidth(mHelpTextPaint, mChartTitleTwo)
        // A baseline at chartTitleHeight keeps the title in the band above mChartTop.
        canvas.drawText(mChartTitleTwo, width.toFloat(), chartTitleHeight, mHelpTextPaint)
        // 点--右边
        var startX = width - chartTitleWidth - ScreenUtils.dp2pxFloat(8 + mHelpPointSize.toInt())

        val startY = chartTitleHeight / 2
        // The right entry uses the second series colour and title, the left entry the first.
        mHelpPointPaint.color = mLineTwoColor  // 右边绘画的颜色
        canvas.drawCircle(startX, startY, mHelpPointSize, mHelpPointPaint)


        // 左边边位置
        startX -= ScreenUtils.dp2pxFloat(12)
        canvas.drawText(mChartTitleOne, startX, chartTitleHeight, mHelpTextPaint)
        // 点--左边
        startX -= TextMeasurer.measureTextWidth(mHelpTextPaint, mChartTitleOne) + ScreenUtils.dp2pxFloat(8 + mHelpPointSize.toInt())
        // Leaves the shared dot paint set to mLineOneColor.
        mHelpPointPaint.color = mLineOneColor
        canvas.drawCircle(startX, startY, mHelpPointSize, mHelpPointPaint)
    }

    private fun drawTip(canvas: Canvas) {
        // Draws a crosshair and a tooltip for the selected point; it runs only on frames after the
        // bitmap is cached, straight onto the view's canvas.
        if (mTouchIndex == -1 && mViceTouchIndex == -1) {
            return
        }
        var centerChartPoint: ChartPoint? = null
        if (mTouchIndex != -1) {
            // init can shrink mPoints without clearing the index, so a stale index draws nothing.
            if (mTouchIndex >= mPoints.size) {
                return
            }
            centerChartPoint = mPoints[mTouchIndex]
        }

        if (mViceTouchIndex != -1) {
            // A set second-series index replaces the main-series point.
            centerChartPoint = mVicePoints[mViceTouchIndex]
        }
        val centerX = centerChartPoint!!.x
        val centerY = centerChartPoint.y
        var path = Path()
        // The vertical line spans the chart top to bottom; the horizontal one runs from
        // axisXLineStart to mChartEnd.
        path.moveTo(centerX, mChartTop)                  // 纵直线开始
        path.lineTo(centerX, mChartBottom)              // 纵直线结束
        canvas.drawPath(path, mDescribePaint) // 竖线

        path = Path()
        path.moveTo(axisXLineStart, centerY)
        path.lineTo(mChartEnd, centerY)
        canvas.drawPath(path, mDescribePaint) // 横线

        // Half the chart's height and width, used as thresholds that decide on which side of the
        // point the tooltip opens.
        val max0 = mChartBottom - mChartTop
        val vecH = max0 / 2F
        val vecW = (mChartEnd - mChartStart) / 2

        val paint = TextPaint()
        paint.textSize = mHelpTextSize
        paint.textAlign = Paint.Align.LEFT
        paint.color = ContextCompat.getColor(context, R.color.help_key_color)
        paint.isAntiAlias = true
        // The selected point must carry a tip; the !! throws when it is null.
        val iconSigTip = centerChartPoint.tip!!

        // A TextView inside a ScrollView, never attached to a window, is measured and laid out by
        // hand, at most dp2pxFloat(200) wide and exactly dp2pxFloat(80) high, so its width and
        // height are known before drawing.
        val mScrollView = ScrollView(context)
        val mHelpTip = TextView(context)
        mHelpTip.setBackgroundResource(R.drawable.drawtip)
        mHelpTip.setPadding(ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt(), ScreenUtils.dp2pxFloat(9).toInt())
        mHelpTip.setVisibility(VISIBLE)
        mHelpTip.text = iconSigTip
        mHelpTip.maxWidth = ScreenUtils.dp2pxFloat(200).toInt()

        mScrollView.addView(mHelpTip)
        mScrollView.measure(MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(200).toInt(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(80).toInt(), MeasureSpec.EXACTLY))
        mScrollView.layout(0, 0, mScrollView.measuredWidth, mScrollView.measuredHeight)

        val widthCenter = mHelpTip.width
        val heightCenter = mHelpTip.height

        var rectF = RectF()
        // Right of the midpoint the box opens to the left with its right edge at max(centerX, 4/3
        // of vecW); otherwise it opens to the right with its left edge at min(centerX, 2/3 of
        // vecW). With vecW 400: centerX 450 gives a right edge near 533, 700 gives 700, 100 gives
        // a left edge of 100 and 300 one near 267.
        if (centerX > vecW) {
            if (centerX < vecW * 4 / 3) {
                rectF.right = vecW * 4 / 3
            } else {
                rectF.right = centerX
            }
            rectF.left = rectF.right - widthCenter
        } else {
            if (centerX > vecW * 2 / 3) {
                rectF.left = vecW * 2 / 3
            } else {
                rectF.left = centerX
            }
            rectF.right = rectF.left + widthCenter
        }

        // The same rule on the vertical axis, using vecH.
        if (centerY > vecH) {
            if (centerY < vecH * 4 / 3) {
                rectF.bottom = vecH * 4 / 3
            } else {
                rectF.bottom = centerY
            }
            rectF.top = rectF.bottom - heightCenter
        } else {
            if (centerY > vecH * 2 / 3) {
                rectF.top = vecH * 2 / 3
            } else {
                rectF.top = centerY
            }
            rectF.bottom = rectF.top + heightCenter
        }

        // The translation is not restored, so this must stay the last drawing on the canvas in
        // onDraw.
        canvas.translate(rectF.left, rectF.top)
        mScrollView.draw(canvas)
    }

    private fun drawViceLine(canvas: Canvas) {
        // Connects the second series through its first point and every later point whose
        // pointVisible is true; no dots are drawn for it.
        mViceCurvePath.reset()
        // Sets the shared dot paint to the second series colour even when the list is empty.
        mHelpPointPaint.color = mLineTwoColor

        if (mVicePoints.size == 0) {
            return
        }
        if (mVicePoints.size > 0) {
            mViceCurvePath.moveTo(mVicePoints[0].x, mVicePoints[0].y)
        }
        if (mVicePoints.size > 1) {
            val iterable = 1 until mVicePoints.size
            val optimizationSet = ArrayList<Int>()
            for (index in iterable) {
                if (mVicePoints[index].pointVisible) {
                    optimizationSet.add(index)
                }
            }
            for (j in optimizationSet) {
                mViceCurvePath.lineTo(mVicePoints[j].x, mVicePoints[j].y)
            }
        }
        canvas.drawPath(mViceCurvePath, mViceCurvePaint)
    }

    /**
     * 根据格式化要求格式化Y轴数值显示,format
     *
     * @param pos
     * * 第*个Y轴标记值
     * @return
     */
    private fun formatYValue(pos: Int): String {
        // value = min + (4 - pos) * step, so pos 0 gives the maximum and pos 4 the minimum.
        val value = mAxisYMin + (HORIZONTAL_BASELINE_NUM - pos) * mAxisYEach
        // 默认是直接转化成整型
        if (mYIntValue) {
            if (value >= 1000000) {
                // Large values are shortened to two decimals with a suffix, 4000 becoming 4.00k
                // and 2500000 becoming 2.50m; String.format uses the default locale, so the
                // decimal separator follows it.
                val pureValue = String.format("%.2f", value / 1000000)           // 不同单位取整的位数
                return pureValue + "m"
            } else if (value >= 1000) {
                val pureValue = String.format("%.2f", value / 1000)
                return pureValue + "k"
            } else {
                // Integer mode truncates, so 150.0 gives 150; the else branch keeps the Double
                // text, 150.0.
                return "" + value.toInt()
            }
        } else {
            if ((value) >= 1000000) {
                val pureValue = String.format("%.2f", value / 1000000)           // 不同单位取整的位数
                return pureValue + "m"
            } else if (value >= 1000) {
                val pureValue = String.format("%.2f", value / 1000)
                return pureValue + "k"
            } else {
                return "" + value
            }
        }
    }

    /**
     * 测量高度
     *
     * @param heightMeasureSpec
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        // The natural height is chartTitleHeight + dp2pxFloat(16) + four CHART_HEIGHT_UNIT rows +
        // X label height + dp2pxFloat(12), mirroring the margins calculateRect subtracts.
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.UNSPECIFIED -> (chartTitleHeight + ScreenUtils.dp2pxFloat(16) + CHART_HEIGHT_UNIT * HORIZONTAL_BASELINE_NUM + axisXCoordinateHeight + ScreenUtils.dp2pxFloat(12)).toInt()
            MeasureSpec.AT_MOST -> min((chartTitleHeight + ScreenUtils.dp2pxFloat(16) + CHART_HEIGHT_UNIT * HORIZONTAL_BASELINE_NUM + axisXCoordinateHeight + ScreenUtils.dp2pxFloat(12)).toInt(), specSize)
            else -> (chartTitleHeight + ScreenUtils.dp2pxFloat(16) + CHART_HEIGHT_UNIT * HORIZONTAL_BASELINE_NUM + axisXCoordinateHeight + ScreenUtils.dp2pxFloat(12)).toInt()
        }
    }

    /**
     * 测量宽度
     *
     * @param widthMeasureSpec
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        // Only an EXACTLY spec gives more than 75 pixels; AT_MOST and UNSPECIFIED specs give at
        // most 75.
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> return specSize
            MeasureSpec.UNSPECIFIED -> return 75
            MeasureSpec.AT_MOST -> return min(75, specSize)
            else -> return 75
        }
    }

    /**
     * These setters only store flags and neither recompute nor invalidate; setYInt takes effect at
     * the next init, the others at the next init or size change.
     */
    fun setMode(mode: Int) {
        lineMode = mode
    }

    fun setTopRank(topRank: Boolean) {
        lineTopRank = topRank
    }

    fun setYInt(valueInt: Boolean) {
        mYIntValue = valueInt
    }

    fun setHelpTipVisible(visible: Boolean) {
        mHelpTipVisible = visible
    }

    /**
     * Replaces the main series and recomputes scale, frame and pixel positions; width and height
     * may still be zero before layout, in which case onSizeChanged recomputes the frame later.
     */
    fun init(points: ArrayList<ChartPoint>, currencySymbol: String) {
        mYUnitText = currencySymbol
        this.mPoints.clear()
        // addAll copies the references, so the caller's ChartPoint objects get their x, y and
        // labelVisible overwritten by calculateValue.
        this.mPoints.addAll(points)
        if (logEnable)  Logger.logTagged(tag, "init points")
        initDrawChart = true
        calculateAxisYExtreme()
        calculateRect()
        calculateValue()
        // postInvalidate may be called from any thread; the next onDraw rebuilds the bitmap
        // because initDrawChart was set.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (logEnable)  Logger.logTagged(tag, "onDraw")
        // Nothing is drawn while both series are empty, which also keeps the lateinit bitmap from
        // being read before it is created.
        if (mPoints.size == 0 && mVicePoints.size == 0) {
            if (logEnable)  Logger.logTagged(tag, "Points is empty")
            return
        }
        // The first frame after init or a size change renders the whole chart into a bitmap sized
        // to the current view. Later frames only blit it and add the touch crosshair.
        if (initDrawChart) {
            // A new ARGB_8888 bitmap of the view's size is allocated on each rebuild; width and
            // height must be non-zero here, as createBitmap rejects zero sizes.
            mCacheBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val cacheCanvas = Canvas(mCacheBitMap)
            // The order sets the stacking: legend and grid first, then the second series, then the
            // main series and its dots on top.
            drawLineHelp(cacheCanvas)
            drawLineAndText(cacheCanvas)
            drawViceLine(cacheCanvas)
            drawLine(cacheCanvas)

            canvas.drawBitmap(mCacheBitMap, 0f, 0f, Paint())
            initDrawChart = false
        } else {
            canvas.drawBitmap(mCacheBitMap, 0f, 0f, Paint())
            // The crosshair is skipped when the Y range has no height.
            if (mAxisYMax == mAxisYMin) {
                return
            }
            drawTip(canvas)
        }
    }

    /**
     * The frame and pixel positions depend on width and height, so both are recomputed; the Y
     * scale does not and is kept.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateRect()
        calculateValue()
        initDrawChart = true
    }

    /**
     * The parameters are measure specs; they shadow the View's width and height properties inside
     * this method.
     */
    override fun onMeasure(width: Int, height: Int) {
        if (logEnable)  Logger.logTagged(tag, "onMeasure")
        val finalWidth = measureWidth(width)
        val finalHeight = measureHeight(height)
        this.setMeasuredDimension(finalWidth, finalHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super.onTouchEvent runs first; its result is returned whenever this view ignores the
        // event.
        val consume = super.onTouchEvent(event)

        // Only DOWN and MOVE select a point; other actions leave the crosshair as it is, so it
        // stays after the finger lifts until hideComment.
        if (event.action != MotionEvent.ACTION_MOVE && event.action != MotionEvent.ACTION_DOWN) {
            return consume
        }
        if (mPoints.size == 0 && mVicePoints.size == 0) {
            return consume
        }
        for (i in 0 until mPoints.size) {
            // Every point within 40 pixels horizontally matches and the last match wins; if none
            // matches, the previous index is kept.
            if (Math.abs(mPoints[i].x - event.x) < 40) {
                mTouchIndex = i
            }
        }
        postInvalidate()
        // Returning true consumes the DOWN, so the following MOVE events are delivered here.
        return true
    }

    /**
     * 隐藏点
     */
    fun hideComment() {
        // With both indices at -1, drawTip returns at once and only the cached chart is shown.
        mTouchIndex = -1
        mViceTouchIndex = -1
        postInvalidate()
    }


    /**
     * 外观样式相关的声明变量 汇总
     */
    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        //获取声明的属性参数数组
        val array = context.obtainStyledAttributes(attrs, R.styleable.LineChart2)
        //获取个数
        val indexCount = array.indexCount
        //遍历
        for (i in 0 until indexCount) {
            //获取属性的索引
            val index = array.getIndex(i)
            // Each XML attribute present replaces the default set by its property initializer;
            // absent attributes keep those defaults. The paints below are configured afterwards so
            // they pick up the resolved values.
            when (index) {
                R.styleable.LineChart2_line_one_color -> mLineOneColor = array.getColor(index, ContextCompat.getColor(context, R.color.line_two_color))
                R.styleable.LineChart2_line_two_color -> mLineTwoColor = array.getColor(index, ContextCompat.getColor(context, R.color.line_one_color))
                R.styleable.LineChart2_line_mode -> lineMode = array.getInt(index, 2)
                R.styleable.LineChart2_line_help_color -> mLineHelpColor = array.getColor(index, ContextCompat.getColor(context, R.color.ad_chart_line_color))
                R.styleable.LineChart2_line_height -> mLineHeight = array.getDimension(index, resources.getDimension(R.dimen.common_split))
                R.styleable.LineChart2_x_t_size -> mXTextSize = array.getDimension(index, resources.getDimension(R.dimen.common_12))
                R.styleable.LineChart2_y_t_size -> mYTextSize = array.getDimension(index, resources.getDimension(R.dimen.common_12))
                R.styleable.LineChart2_x_t_color -> mXTextColor = array.getColor(index, ContextCompat.getColor(context, R.color.common_9))
                R.styleable.LineChart2_y_t_color -> mYTextColor = array.getColor(index, ContextCompat.getColor(context, R.color.common_9))
                R.styleable.LineChart2_line_one_tip_text -> mChartTitleOne = array.getString(index) ?: ""
                R.styleable.LineChart2_line_two_tip_text -> mChartTitleTwo = array.getString(index) ?: ""
                R.styleable.LineChart2_line_point_size -> mLinePointSize = array.getDimension(index, resources.getDimension(R.dimen.line_size))
                R.styleable.LineChart2_line_help_point_size -> mHelpPointSize = array.getDimension(index, resources.getDimension(R.dimen.help_point_size))
                // Overrides the grid row height; CHART_HEIGHT is a getter, so it follows this
                // value.
                R.styleable.LineChart2_heigth_uint -> CHART_HEIGHT_UNIT = array.getDimension(index, resources.getDimension(R.dimen.help_unit_size))
                R.styleable.LineChart2_x_rotate -> axisXCoordinateRotate = array.getFloat(index, 0f)
            }
        }
        //辅助线在右上部
        mHelpTextPaint.color = mHelpTextColor
        mHelpTextPaint.textSize = mHelpTextSize
        mHelpTextPaint.textAlign = Paint.Align.RIGHT
        mHelpTextPaint.isAntiAlias = true
        //线点
        mHelpPointPaint.style = Paint.Style.FILL
        mHelpPointPaint.color = mLineTwoColor

        //特殊点
        mSpecialPointPaint.style = Paint.Style.FILL
        mSpecialPointPaint.color = mSpecialColor
        //y轴绘画相关
        mAxisYPaint.color = mYTextColor
        mAxisYPaint.textSize = mYTextSize
        mAxisYPaint.isAntiAlias = true
        //连接线
        mYLinePaint.style = Paint.Style.STROKE
        mYLinePaint.strokeWidth = mLineHeight
        mYLinePaint.color = mLineHelpColor
        mYLinePaint.isAntiAlias = true
        mYLinePaint.pathEffect = effects
        //x轴绘画相关
        mAxisXCoordinateTextPaint.color = mXTextColor
        mAxisXCoordinateTextPaint.textSize = mXTextSize
        mAxisXCoordinateTextPaint.isAntiAlias = true
        //Y轴标识线绘画相关
        mXLinePaint.color = mLineHelpColor
        mXLinePaint.pathEffect = effects

        mCurvePaint.style = Paint.Style.STROKE
        mCurvePaint.strokeCap = Paint.Cap.ROUND
        mCurvePaint.isAntiAlias = true
        mCurvePaint.color = mLineOneColor
        mCurvePaint.strokeWidth = 2.5f * mLineHeight

        // Replaces any line_point_size attribute value with five times the line height.
        mLinePointSize = 5f * mLineHeight

        mViceCurvePaint.style = Paint.Style.STROKE
        mViceCurvePaint.strokeCap = Paint.Cap.ROUND
        mViceCurvePaint.isAntiAlias = true
        mViceCurvePaint.color = mLineTwoColor
        mViceCurvePaint.strokeWidth = 2.5f * mLineHeight

        // Red dashed stroke used by drawTip for the crosshair.
        mDescribePaint = TextPaint()
        mDescribePaint.style = Paint.Style.STROKE
        mDescribePaint.strokeWidth = mLineHeight
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = effects

        if (logEnable) Logger.logTagged(tag, "constructor init prepare to calculate chart heigh width")
        // The title height sets the band above the chart in calculateRect and measureHeight; only
        // the second title is measured.
        this.chartTitleWidth = TextMeasurer.measureTextWidth(mHelpTextPaint, mChartTitleTwo)
        this.chartTitleHeight = TextMeasurer.measureTextHeight(mHelpTextPaint, mChartTitleTwo)
        // X label size comes from a fixed sample text rather than the real labels; the rotated
        // case projects the text width with measureRotatedWidth and measureRotatedHeight.
        if (axisXCoordinateRotate == 0f) {
            this.axisXCoordinateWidth = TextMeasurer.measureTextWidth(mAxisXCoordinateTextPaint, "11-01")
            this.axisXCoordinateHeight = TextMeasurer.measureTextHeight(mAxisXCoordinateTextPaint, "11-01")
        } else {
            this.axisXCoordinateWidth = TextMeasurer.measureRotatedWidth(mAxisXCoordinateTextPaint, "15-11-01", axisXCoordinateRotate)
            this.axisXCoordinateHeight = TextMeasurer.measureRotatedHeight(mAxisXCoordinateTextPaint, "15-11-01+", axisXCoordinateRotate)
        }
        // Releases the TypedArray once all attributes are read; array must not be used after this.
        array.recycle()
    }

    /**
     * Both shorter constructors delegate here with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)



    /**
     * One data point: label and value come from the caller, while x, y and labelVisible are
     * written by calculateValue and tip is read by drawTip.
     */
    class ChartPoint// 首次为显示
    (val label: String, v: Float) {
        // Stored as Double, converted from the Float argument in init.
        val value: Double
        // Coordinate
        var x: Float = 0.toFloat()
        var y: Float = 0.toFloat()
        var tip: String? = null
            set
        // 特殊标注
        val special: Boolean = false

        // labelVisible and pointVisible start as true through init; drawLineAndText and drawLine
        // skip labels and dots where they are false.
        var labelVisible: Boolean = false
            set

        var pointVisible: Boolean = false
            set

        init {
            this.labelVisible = true
            this.pointVisible = true
            this.value = v.toDouble()
        }

        // Prints the pixel coordinates, not the value.
        override fun toString(): String {
            return "($x, $y)"
        }
    }

    /**
     * Text measurements from Paint.getTextBounds, which gives the tight bounds of the drawn glyphs
     * rather than the advance width.
     */
    companion object TextMeasurer {
        fun measureTextWidth(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.width().toFloat()
        }

        fun measureRotatedWidth(paint: Paint, text: String, angle: Float): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            // Horizontal extent of text rotated by angle degrees, width * cos(angle): 100 pixels
            // at 30 degrees gives about 86.6.
            return (rect.width() * cos(Math.toRadians(angle.toDouble()))).toFloat()
        }

        fun measureTextHeight(paint: Paint, text: String): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            return rect.height().toFloat()
        }

        fun measureRotatedHeight(paint: Paint, text: String, angle: Float): Float {
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            // Vertical extent from the text width alone, width * sin(angle): 100 pixels at 30
            // degrees gives 50; the glyph height is not added.
            return (rect.width() * sin(Math.toRadians(angle.toDouble()))).toFloat()
        }
    }
}
