/*
 * Draws a single-series date line chart with a dashed grid, a legend square with a title, and a
 * tooltip box for the point nearest the touch. Callers hand in a list of beans through
 * initHLChart, and an empty list is replaced by seven zero-valued placeholder days on the next
 * draw. onMeasure sizes the text pieces and the view height. Each onDraw then recomputes the Y
 * range, the chart bounds, the spacing and every bean's pixel position before painting. Touch
 * events only pick the bean whose positionX is near the finger, and drawTip reads that index on
 * the next frame.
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
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.garrotec.app.R
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils
import kotlin.math.abs

/**
 * 折线图：按日期绘制数值折线，触摸时显示对应数据的提示
 */
class HistogramLineChart : View {

    /**
     * Legend labels. Only mLineOfficialText is drawn and measured, and setItemMode and the
     * line_tip_text attribute can replace it.
     */
    private var mHistogramTotalText = resources.getString(R.string.mail_sum_send)
    private var mHistogramCustomText = resources.getString(R.string.mail_sum_custom_send)
    private var mLineOfficialText = resources.getString(R.string.mail_sum_official_send)
    /** 左标题paint */
    private var mTitlePaint: Paint = TextPaint()
    /** 左标题方块paint */
    private var mTitlePointPaint = Paint()
    /** 总邮件柱形paint */
    private var mHistogramPaint = Paint()
    /** 自定义邮件柱形paint */
    private var mHistogramUsedPaint = Paint()
    /** 官方邮件柱形paint */
    private var mHistogramOfficialPaint = Paint()

    /**
     * Gap above the grid, under the title line; chartMeasuring adds it to the title height to get
     * mChartTop.
     */
    private val mMarginTop = DeviceUtils.dp2pxFloat(16)

    /** 底部空白部分 */
    private val mMarginBottom = DeviceUtils.dp2pxFloat(12)

    /** 左侧空白部分 */
    private val mMarginLeft = DeviceUtils.dp2pxFloat(8)


    /**
     * Recomputed in chartMeasuring: it resets to 10dp for up to 30 beans and is scaled by 30 /
     * bean count above that.
     */
    private var mHistogramWidth = DeviceUtils.dp2pxFloat(10)

    /** 标题字号大小 */
    private var mTitleTextSize = resources.getDimension(R.dimen.common_12)

    /** 标题字号颜色 */
    private var mTitleTextColor = getColor(context,R.color.common_9)

    /** 网格线颜色 */
    private var mGridLineColor: Int = getColor(context,R.color.ad_chart_line_color)
    /** 网格线粗细 */
    private var mGridLineSize: Float = resources.getDimension(R.dimen.common_split)

    /** 网格线 虚实线分隔规则 */
    private val mGridLineEffects: PathEffect = DashPathEffect(floatArrayOf(5f, 5f, 5f, 5f), 1F)

    /** 网格高度 */
    private var mGridUnitHeight: Float = resources.getDimension(R.dimen.help_unit_size)

    /** 网格线绘制（虚线） */
    private val mGridPaint = Paint()

    /** 字号 */
    private var mTimeSize: Float = resources.getDimension(R.dimen.common_12)
    /** 字号颜色 */
    private var mTimeColor: Int = getColor(context,R.color.common_9)

    /** 左侧数值字号大小 */
    private var mValueSize: Float = resources.getDimension(R.dimen.common_12)

    /** 左侧数值字号颜色 */
    private var mValueColor: Int = getColor(context,R.color.common_9)

    /** 左侧数值绘制 */
    private var mLeftValueTextPaint: Paint = TextPaint()

    /** 水平网格线绘制（实线） */
    private var mValueLinePaint: Paint = Paint()

    /** 底部时间绘制 */
    private var mTimeTextPaint: Paint = TextPaint()

    /** 垂直网格线绘制（实线） */
    private var mTimeLinePaint: Paint = Paint()

    /** Y轴最大值 */
    private var mLeftMaxValue: Float = 1000F

    /** Y轴最小值 */
    private var mLeftMinValue: Float = 0f

    /** 定义线的粗细 */
    private var mValueLineSize: Float = resources.getDimension(R.dimen.common_split)

    /** 定义点的大小 */
    private var mValuePointSize: Float = resources.getDimension(R.dimen.line_point_size)

    /** 总邮件线条绘制路径 */
    private var mTotalLinePath: Path = Path()
    /** 总邮件paint */
    private var mTotalLinePaint: Paint = Paint()
    /** 总邮件point */
    private var mTotalPointPaint: Paint = Paint()

    /** 自定义邮件线条绘制路径 */
    private var mCustomLinePath: Path = Path()
    /** 自定义邮件paint */
    private var mCustomLinePaint: Paint = Paint()
    /** 自定义邮件point */
    private var mCustomPointPaint: Paint = Paint()

    /** 官方邮件线条绘制路径 */
    private var mOfficialLinePath: Path = Path()
    /** 官方邮件paint */
    private var mOfficialLinePaint: Paint = Paint()
    /** 官方邮件point */
    private var mOfficialPointPaint: Paint = Paint()

    /** 标注绘制，描述线，箭头等 */
    private var mDescribePaint: Paint = Paint()
    /** 总邮件 */
    private var mLineColor: Int = getColor(context,R.color.colorPrimary)
    /** 自定义邮件颜色 */
    private var mCustomLineColor: Int = getColor(context,R.color.avg_line)
    /** 官方邮件颜色 */
    private var mOfficialLineColor: Int = getColor(context,R.color.top_line)

    /** 每个柱的X中点线均等距 */
    private var mWidthUnit = 20f

    /** 根据真实的显示柱子数量绘制，单个间距 */
    private var mRealColumnWidthUnit = 20f

    /** 数值文字高度 */
    private var mValueTextHeight = 20f

    /** 底部起始时间 */
    private var mTimeLeftStartX: Float = 20f

    /** 底部结束时间 */
    private var mTimeRightEndX: Float = 20f

    /** 行数 */
    private val mRowLineNum: Int = 4

    /** 除 */
    private val mDivValue: Int = mRowLineNum * 5

    /** 列 */
    private var mColumnLineNum:Int = 6

    /**
     * Equals the bean count after obtainChartValue; the point spacing is derived from this, not
     * from mColumnLineNum.
     */
    private var mRealColumnLineNum: Int = 6

    /**
     * Chart data, owned by the view. carveGridScale writes positionX, pointY and isTimeVisible
     * into these same objects on every draw.
     */
    private val mBeans: ArrayList<HistogramBean> = ArrayList()

    /**
     * True makes formatLeftValue print values below 1000 as whole numbers instead of floats.
     */
    private var mYIntValue = true

    /**
     * Index into mBeans of the touched bean, or -1 when no tip is shown; drawTip also ignores
     * indexes past the end of the list.
     */
    private var mTouchIndex: Int = -1

    /**
     * Both shorter constructors chain down to the three-argument one, so styled attributes are
     * read in one place.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * This constructor sets up the paints; the other two pass to it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // Walks only the attributes actually set in XML or the style, so every field keeps its
        // resource default unless overridden. Both histogram_color and line_color write
        // mLineColor, so whichever comes later in index order wins.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HistogramLineChart)
        val n = ta.indexCount
        for (i in 0 until n) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.HistogramLineChart_histogram_tip_text) {
                mHistogramTotalText = ta.getString(attr) ?: ""
            } else if (attr == R.styleable.HistogramLineChart_histogram_color) {
                mLineColor = ta.getColor(attr, getColor(context,R.color.colorPrimary))
            } else if (attr == R.styleable.HistogramLineChart_line_tip_text) {
                mLineOfficialText = ta.getString(attr) ?: ""
            } else if (attr == R.styleable.HistogramLineChart_line_color) {
                mLineColor = ta.getColor(attr, getColor(context,R.color.colorPrimary))
            } else if (attr == R.styleable.HistogramLineChart_grid_line_color) {
                mGridLineColor = ta.getColor(attr, getColor(context,R.color.ad_chart_line_color))
            } else if (attr == R.styleable.HistogramLineChart_grid_line_size) {
                mGridLineSize = ta.getDimension(attr, resources.getDimension(R.dimen.common_split))
            } else if (attr == R.styleable.HistogramLineChart_grid_height) {
                mGridUnitHeight = ta.getDimension(attr, resources.getDimension(R.dimen.help_unit_size))
            } else if (attr == R.styleable.HistogramLineChart_time_text_size) {
                mTimeSize = ta.getDimension(attr, resources.getDimension(R.dimen.common_12))
            } else if (attr == R.styleable.HistogramLineChart_time_text_color) {
                mTimeColor = ta.getColor(attr, getColor(context,R.color.common_9))
            } else if (attr == R.styleable.HistogramLineChart_value_text_size) {
                mValueSize = ta.getDimension(attr, resources.getDimension(R.dimen.common_12))
            } else if (attr == R.styleable.HistogramLineChart_value_text_color) {
                mValueColor = ta.getColor(attr, getColor(context,R.color.common_9))
            } else if (attr == R.styleable.HistogramLineChart_value_point_size) {
                mValuePointSize = ta.getDimension(attr, resources.getDimension(R.dimen.line_point_size))
            }
        }
        // Paints are configured after the attribute loop so they pick up any overridden colors and
        // sizes.
        mTitlePaint.color = mTitleTextColor
        mTitlePaint.textSize = mTitleTextSize
        mTitlePaint.textAlign = Paint.Align.LEFT
        mHistogramPaint.style = Paint.Style.FILL
        mHistogramPaint.color = mLineColor
        mHistogramUsedPaint.style = Paint.Style.FILL
        mHistogramUsedPaint.color = mCustomLineColor
        mHistogramOfficialPaint.style = Paint.Style.FILL
        mHistogramOfficialPaint.color = mOfficialLineColor
        mTitlePointPaint.color = mLineColor
        // The grid, value-line, time-line and tip paints all share one 5px-on, 5px-off dash
        // effect.
        mGridPaint.pathEffect = mGridLineEffects
        mGridPaint.style = Paint.Style.STROKE
        mGridPaint.strokeWidth = mGridLineSize
        mGridPaint.color = mGridLineColor
        mGridPaint.isAntiAlias = true
        mTotalPointPaint.style = Paint.Style.FILL
        mTotalPointPaint.color = mLineColor
        mCustomPointPaint.style = Paint.Style.FILL
        mCustomPointPaint.color = mCustomLineColor
        mOfficialPointPaint.style = Paint.Style.FILL
        mOfficialPointPaint.color = mOfficialLineColor

        mLeftValueTextPaint.color = mValueColor
        mLeftValueTextPaint.textSize = mValueSize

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

        mDescribePaint.style = Paint.Style.STROKE
        mDescribePaint.strokeWidth = mGridLineSize
        mDescribePaint.color = Color.RED
        mDescribePaint.isAntiAlias = true
        mDescribePaint.pathEffect = mGridLineEffects

        mTotalLinePaint.style = Paint.Style.STROKE
        mTotalLinePaint.strokeCap = Paint.Cap.ROUND
        mTotalLinePaint.isAntiAlias = true
        mTotalLinePaint.color = mLineColor
        // Data lines are drawn at four times the split-line thickness, with round caps so joins
        // between segments look smooth.
        mTotalLinePaint.strokeWidth = mValueLineSize * 4

        mCustomLinePaint.style = Paint.Style.STROKE
        mCustomLinePaint.strokeCap = Paint.Cap.ROUND
        mCustomLinePaint.isAntiAlias = true
        mCustomLinePaint.color = mCustomLineColor
        mCustomLinePaint.strokeWidth = mValueLineSize * 4

        mOfficialLinePaint.style = Paint.Style.STROKE
        mOfficialLinePaint.strokeCap = Paint.Cap.ROUND
        mOfficialLinePaint.isAntiAlias = true
        mOfficialLinePaint.color = mOfficialLineColor
        mOfficialLinePaint.strokeWidth = mValueLineSize * 4

        // The TypedArray must be recycled once all values have been copied out of it.
        ta.recycle()
    }

    /**
     * onDraw builds Paths, a TextPaint and a RectF on each frame, which is why the allocation lint
     * check is suppressed.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // With no data, seven placeholder beans are created, from seven days ago up to yesterday,
        // with zero values. They stay in mBeans until initHLChart replaces them.
        if (mBeans.isEmpty()) {
            /*---数据初始化-start---*/
            for(day in 7 downTo 1) {
                // The !! throws if the date helper returns null. The label keeps the second and
                // third dash-separated fields of the returned string.
                val dt = DateUtils2.getDaysAgoFromShopDate(day)!!
                val ds = dt.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val s = "${ds[1]}-${ds[2]}"
                mBeans.add(HistogramBean(s, 0, 0, 0))
            }
            /*---数据初始化-end---*/
        }
        // Order matters here. The max value sets the width of the left labels, chartMeasuring uses
        // that width for the chart bounds, obtainChartValue needs those bounds, and carveGridScale
        // needs the spacing and height it produces.
        obtainMaxLeftValue()
        obtainMinLeftValue()
        chartMeasuring()
        obtainChartValue()
        carveGridScale()

        //绘制标题
        drawTitle(canvas)
        //绘制网格
        drawGrid(canvas)
        //绘制线条
        drawLine(canvas)
        //绘制触摸提示
        drawTip(canvas)
    }

    /**
     * Uses only the title and time text sizes, not the data, so the measured height does not
     * change when beans change.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //先测量重要的基本参数值
        measuringImmutable()
        // measuringImmutable must run first because measureHeight reads the title and time text
        // heights it stores.
        val width = measureWidth(widthMeasureSpec)
        //在测量出 measureHeight 所需要的基本参数值
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true for DOWN and MOVE so the view keeps receiving the rest of the gesture.
        var bool = super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (mBeans.size == 0) {
                return bool
            }
            // Picks the first bean whose x lies within 40px of the touch. If none is close enough,
            // mTouchIndex keeps its previous value and the old tip stays.
            for (i in mBeans.indices) {
                if (abs(mBeans[i].positionX - event.x) < 40) {
                    mTouchIndex = i
                    break
                }
            }
            postInvalidate()
            bool = true
        }
        return bool
    }

    /**========================= 数据加工计算处理 ============================*/
    fun setItemMode(alone: Boolean) {
        isItem = true
        mLineOfficialText = resources.getString(if (alone) R.string.mail_sum_official_send else R.string.mail_sum_custom_send)
        requestLayout()
        invalidate()
    }

    /**
     * 获取左边Y轴最大值
     */
    private fun obtainMaxLeftValue() {
        // Default of 1000 applies only when mBeans is empty. onDraw fills the list before this
        // runs, so the max normally comes from the data.
        var maxY = 1000F
        val bestAge = mBeans.maxByOrNull { it.value }
        //如果没有就按默认的1000
        if(bestAge != null) {
            maxY = bestAge.value.toFloat()
        }
        //进行取整运算
        val intValue = maxY.toInt()
        //mDivValue的倍数
        val valueX = intValue / mDivValue * mDivValue
        val lastValue = intValue % mDivValue
        //正好整除
        if (lastValue == 0) {
            mLeftMaxValue = if(valueX == 0) mDivValue.toFloat() else valueX.toFloat()
            return
        }
        mLeftMaxValue = if(valueX + mDivValue == 0) mDivValue.toFloat() else valueX + mDivValue.toFloat()
    }

    /**
     * Y axis always starts at zero, so pointY and the left labels assume a 0-based range.
     */
    private fun obtainMinLeftValue() {
        //暂时全是从0开始显示
        mLeftMinValue = 0F
    }

    private var isItem: Boolean = false
    /**
     * One data point. time is the X-axis label. value sets the Y position. tipText holds
     * newline-separated lines shown in the tooltip, split at the first colon. positionX and pointY
     * are pixel coordinates written by carveGridScale.
     */
    class HistogramBean() {
        var time = ""
        var rank: Int = 0
        var total = 0
        var value: Int = 0
        var positionX: Float = 0f
        var pointY: Float = 0f
        var tipText = ""
        var isTimeVisible: Boolean = true
        var isItem: Boolean = false
        var highlighted: Boolean = false

        constructor(time: String, rank: Int, total: Int, value: Int): this() {
            this.time = time
            this.rank = rank
            this.total = total
            this.value = value
        }
    }

    /**========================= 测量以及初始化 ============================*/
    private fun measuringImmutable() {
        //计算标题的基本参数值
        titleTipTextWidth = getTextWidth(mTitlePaint, mLineOfficialText)
        titleTipTextHeight = getTextHeight(mTitlePaint, mLineOfficialText)

        //计算时间值的基本参数值
        mTimeValueTextWidth = getTextWidth(mTimeTextPaint, "12-12")
        mTimeValueTextHeight = getTextHeight(mTimeTextPaint, "12-12")
    }

    /**
     * Runs on each draw because the widest left label depends on mLeftMaxValue, which changes with
     * the data.
     */
    private fun measuringVariable() {
        //左边文字（min-max）
        mLeftValueTextWidth = getTextWidth(mLeftValueTextPaint, mLeftMaxValue.toString())
        mLeftValueTextHeight = getTextHeight(mLeftValueTextPaint, mLeftMaxValue.toString())
    }

    //测量宽度，高度
    private fun measureWidth(measureSpec: Int): Int {
        // Without an EXACTLY spec the view asks for only 75px, capped by an AT_MOST limit, so it
        // should be laid out with a fixed or match_parent width.
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val preWidth = 75
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = preWidth
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    private fun measureHeight(measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        //标题高度
        val preHeight = titleTipTextHeight + mMarginTop + (mGridUnitHeight + mGridLineSize) * mRowLineNum + mTimeValueTextHeight + mMarginBottom
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = preHeight.toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        return result
    }

    /**
     * 测量数据
     */
    private fun chartMeasuring() {
        // Left labels are measured first because their width sets mChartLeft.
        measuringVariable()
        //目前左边始终留出空位来显示具体的数据值
        mChartLeft = mLeftValueTextWidth + mMarginLeft
        // The right edge leaves half a time label of room, so a label centered on the last point
        // is not cut off.
        mChartRight = width - mMarginLeft - mTimeValueTextWidth / 2
        mChartTop = titleTipTextHeight + mMarginTop
        mChartBottom = height - mTimeValueTextHeight - mMarginBottom
        //时间的起点和终点
        mTimeLeftStartX = (mChartLeft - mTimeValueTextWidth / 2)
        mTimeRightEndX = (mChartRight + mTimeValueTextWidth / 2)
        //计算坐标中每个单位所占的长度
        val beanSize = mBeans.size
        //测量每个小柱子的单位宽度
        mWidthUnit = (mChartRight - mChartLeft) / mColumnLineNum
        mHistogramWidth = if (beanSize > 30) {
            mHistogramWidth * 30 / mBeans.size
        } else {
            DeviceUtils.dp2pxFloat(10)
        }
    }

    //图表范围
    private var mChartHeight: Float = 0f
    private var mChartTop: Float = 0f
    private var mChartRight: Float = 0f
    private var mChartBottom: Float = 0f
    private var mChartLeft: Float = 0f

    private var mLeftEachValue = 0f
    private var mLeftValueDistance = 0f
    //文本尺寸
    private var titleTipTextWidth: Float = 0f
    private var titleTipTextHeight: Float = 0f
    private var mTimeValueTextWidth: Float = 0f
    private var mTimeValueTextHeight: Float = 0f
    private var mLeftValueTextWidth: Float = 0f
    private var mLeftValueTextHeight: Float = 0f

    /**
     * 计算原始数据
     */
    private fun obtainChartValue() {
        //右图起点 至 终点
        val tagX = mChartRight - mChartLeft
        // Points are spread end to end. With 5 beans over 400px the spacing is 100px, so points
        // land at left+0 through left+400. A single bean gets spacing 0 and sits on the left edge.
        mRealColumnLineNum = mBeans.size
        mRealColumnWidthUnit =
            if(mRealColumnLineNum < 7 && mRealColumnLineNum == 1) 0f else tagX / (mRealColumnLineNum - 1)
        //计算图表的坐标
        mChartHeight = mChartBottom - mChartTop
        //计算Y轴四等分
        mLeftValueDistance = mLeftMaxValue - mLeftMinValue
        // Value per grid band. A max of 60 over 4 rows gives 15 per row.
        mLeftEachValue = mLeftValueDistance / mRowLineNum
    }

    /**
     * 计算各个的坐标位置
     */
    private fun carveGridScale() {
        // Label stride for long series: 7 or fewer beans show every date. With 30 beans it is 30/7
        // = 4, plus 1 for the remainder, giving 5, so labels show at indexes 0, 5, 10 up to 25.
        val indexInt = if (mBeans.size >= 7) (mBeans.size / 7) + (if(mBeans.size % 7 == 0) 0 else 1) else 1
        for (i in mBeans.indices) {
            //y轴 (在值与文字start中间)
            mBeans[i].pointY = mChartTop + mChartHeight - mChartHeight / mLeftValueDistance * (mBeans[i].value - mLeftMinValue)
            mBeans[i].positionX = mChartLeft + mRealColumnWidthUnit * i

            //绑定显示
            if(indexInt != 1 && i != mBeans.size -1) {
                mBeans[i].isTimeVisible = (i) % indexInt == 0
            }
        }
        //去除与最后一条数据重叠的日期显示
        for (i in mBeans.indices) {
            val bean = mBeans[i]
            //日期不可见的不校验，或者最后一个
            if(indexInt != 1 && bean.isTimeVisible && i != mBeans.size - 1) {
                val realLeft = bean.positionX + getTextWidth(mTimeTextPaint, bean.time)
                bean.isTimeVisible = realLeft <= mBeans[mBeans.size - 1].positionX
            }
        }
    }

    /**
     * 绘制view的边框线条
     */
    private fun drawGrid(canvas: Canvas) {
        //绘制网格范围
        //左侧金额数值
        if(mBeans.size == 0) {
            //左侧数值
            for (index in mRowLineNum + 1 downTo 0) {
                // This branch only runs with no beans, and onDraw fills the list first. It draws a
                // fixed sample grid that uses mGridUnitHeight rows instead of the measured chart
                // height.
                val sY = if(index > 0) (mChartTop + mValueTextHeight / 2 + mGridUnitHeight * index + mGridLineSize * (index - 1)) else (mChartTop + mValueTextHeight / 2)
                val sY2 = if(index > 0) (mChartTop + mGridUnitHeight * index + mGridLineSize * (index - 1)) else mChartTop
                val valueText = "$index" + "100"
                canvas.drawText(valueText, 0F, sY, mLeftValueTextPaint)
                val path = Path()
                path.moveTo(mTimeLeftStartX, sY2)
                path.lineTo(mTimeRightEndX, sY2)
                canvas.drawPath(path, mGridPaint)
            }
            //底部时间值
            for (index in mColumnLineNum downTo 0) {
                //格线起点
                val sX2 = (mChartLeft + mWidthUnit * index)
                //文字起点
                val valueX = (mTimeLeftStartX + mWidthUnit * index)
                val valueText = index.toString()
                canvas.drawText(
                    valueText,
                    valueX,
                    mChartBottom + mTimeValueTextHeight + mMarginBottom,
                    mTimeTextPaint
                )
                //竖
                var path = Path()
                path.moveTo(sX2, mChartTop)
                path.lineTo(sX2, mChartBottom)
                canvas.drawPath(path, mGridPaint)
            }
            return
        }
        //左侧数值
        for (index in mRowLineNum downTo 0) {
            // Row 0 is the top line. The label baseline is pushed down half of mValueTextHeight, a
            // fixed 20px, so the text sits roughly centered on its grid line.
            val sY = mChartTop + mValueTextHeight / 2 + mChartHeight / mRowLineNum * index
            val sY2 = mChartTop + mChartHeight / mRowLineNum * index
            // formatLeftValue turns the row index into the value for that line, counting from the
            // top.
            val valueText = formatLeftValue(index)
            canvas.drawText(valueText, 0F, sY, mLeftValueTextPaint)
            val path = Path()
            path.moveTo(mTimeLeftStartX, sY2)
            path.lineTo(mTimeRightEndX, sY2)
            canvas.drawPath(path, mGridPaint)
        }
        //竖
        for (index in mColumnLineNum downTo 0) {
            //格线起点
            val sX2 = (mChartLeft + mWidthUnit * index)

            //竖
            var path = Path()
            path.moveTo(sX2, mChartTop)
            path.lineTo(sX2, mChartBottom)
            canvas.drawPath(path, mGridPaint)
        }
        //底部时间值
        for ((index,item) in mBeans.withIndex()) {
            //文字起点
            val valueX =  (mTimeLeftStartX + mRealColumnWidthUnit * index)
            if(item.isTimeVisible) {
                val valueText = item.time
                canvas.drawText(valueText, valueX, mChartBottom + mTimeValueTextHeight + mMarginBottom, mTimeTextPaint)
            }
        }
    }

    /**
     * 绘制具体的数据线条
     */
    private fun drawLine(canvas: Canvas) {
        if (mBeans.size == 0) return

        // The path is reused across frames, so it must be reset before rebuilding or old segments
        // would remain.
        mOfficialLinePath.reset()
        //起点
        mOfficialLinePath.moveTo(mBeans[0].positionX, mBeans[0].pointY)
        for (i in mBeans.indices) {
            mOfficialLinePath.lineTo(mBeans[i].positionX, mBeans[i].pointY)
            // Overwrites the view's isItem flag with each bean's value, so after the loop it holds
            // the last bean's flag.
            isItem = mBeans[i].isItem
            canvas.drawCircle(
                mBeans[i].positionX,
                mBeans[i].pointY,
                mValuePointSize,
                mOfficialPointPaint
            )
        }
        // The line is stroked after all the dots, so it is painted on top of them.
        canvas.drawPath(mOfficialLinePath, mOfficialLinePaint)
    }

    //文字
    /**
     * 绘制概述文字
     * @param canvas Canvas 画布
     */
    private fun drawTitle(canvas: Canvas) {
        // Legend square, 5dp wide, placed at mChartLeft and centered vertically within the title
        // text height.
        val blockSize = DeviceUtils.dp2pxFloat(5)
        val sY = (titleTipTextHeight - blockSize) / 2
        val sX = mChartLeft + blockSize
        mTitlePaint.textAlign = Paint.Align.LEFT
        canvas.drawRect(mChartLeft, sY, sX, sY + blockSize, mHistogramOfficialPaint)
        // Text baseline sits at titleTipTextHeight, just right of the square plus half the left
        // margin, so the title fills the strip above mChartTop.
        canvas.drawText(mLineOfficialText, mMarginLeft / 2 + sX, titleTipTextHeight, mTitlePaint)
    }

    /**
     * 绘制描述
     * @param canvas Canvas 画布
     */
    private fun drawTip(canvas: Canvas) {
        // Shows the tooltip only for a valid index, so a stale index beyond a shorter new list
        // draws nothing.
        if(mTouchIndex != -1 && mTouchIndex <= mBeans.size - 1) {
            val bean = mBeans[mTouchIndex]
            val touchX = (bean.positionX)
            val touchY = (bean.pointY)
            //纵线
            val path = Path()
            // Red dashed crosshair through the selected point, clipped to the chart rectangle.
            path.moveTo(touchX, mChartTop)
            path.lineTo(touchX, mChartBottom)
            canvas.drawPath(path, mDescribePaint)
            //横线
            val path2 = Path()
            path2.moveTo(mChartLeft, touchY)
            path2.lineTo(mChartRight, touchY)
            canvas.drawPath(path2, mDescribePaint)

            // Midpoints decide which way the box opens, so it grows toward the larger side of the
            // chart.
            val ySpace = (mChartBottom + mChartTop) / 2
            val xSpace = (mChartRight + mChartLeft) / 2
            val pointPaint = TextPaint()
            pointPaint.textSize = mTitleTextSize
            pointPaint.textAlign = Paint.Align.LEFT
            pointPaint.color = getColor(context,R.color.help_key_color)
            pointPaint.isAntiAlias = true
            //数据以及图形绘制
            var tip = bean.tipText
            if (TextUtils.isEmpty(tip)) {
                tip = ""
            }
            val list = tip.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var longText = ""
            for(string in list) {
                // Picks the widest line by measured pixel width, not character count, and sizes
                // the box from it.
                if(getTextWidth(pointPaint, "$longText ") < getTextWidth(pointPaint, "$string ")) {
                    longText = string
                }
            }
            //rectF文本尺寸
            val space = DeviceUtils.dp2pxFloat(10)
            val textWidth = getTextWidth(pointPaint, "$longText ") //其余间隙
            // One height taken from the whole tip string is used for every line.
            val textHeight = getTextHeight(pointPaint, tip)
            val circleY = textHeight * 0.5f //半个字体高度的空隙（字体顶部高度）
            val rectWidth = textWidth + space * 3 //加上间隙
            // Box height fits every line plus gaps of half a text height. With 2 lines and a text
            // height of 20: 20×3 + 10×4 = 100px.
            val rectHeight = textHeight * (list.size + 1) + circleY * (list.size + 2)
            val rectF = RectF()
            //x
            if(touchX > xSpace) {
                rectF.right = touchX //右侧从中间开始
                rectF.left = touchX - rectWidth //减去右侧宽度
            } else {
                rectF.left = touchX
                rectF.right = touchX + rectWidth
            }
            //y
            if(touchY > ySpace) {
                rectF.top = touchY - rectHeight //减去底部高
                rectF.bottom = touchY
            } else {
                rectF.bottom = touchY + rectHeight
                rectF.top = touchY
            }
            // The !! throws if the drawtip drawable cannot be loaded. Its bounds are the computed
            // box.
            val drawable: Drawable = getDrawable(context,R.drawable.drawtip)!!
            //核心点
            drawable.setBounds(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt())
            drawable.draw(canvas)
            //文本起点
            var nextStartY = rectF.top
            for((index,value) in list.withIndex()) {
                val nextStartX = rectF.left + space
                if(index == 0) {
                    // The first baseline drops an extra half height of padding. With a text height
                    // of 20, baselines fall at top+40, top+70 and so on.
                    nextStartY += circleY
                }
                nextStartY += textHeight + circleY
                pointPaint.color = getColor(context,R.color.help_key_color)
                // The key, up to and including the first colon, is drawn first. The value follows,
                // offset by the key width plus a dash. With no colon, endIndex is -1, so the whole
                // line is drawn after a dash-width gap.
                val endIndex = value.indexOf(':')
                if(endIndex != -1) {
                    val str = value.substring(0, endIndex + 1)
                    canvas.drawText(str, nextStartX, nextStartY, pointPaint)
                }
                pointPaint.color = getColor(context,R.color.help_key_color)
                val str = value.substring(endIndex + 1, value.length)
                val space = value.substring(0, endIndex + 1)
                canvas.drawText(str, nextStartX + getTextWidth(pointPaint, "$space-"), nextStartY, pointPaint)
            }
        }

    }

    //通用
    private fun formatLeftValue(index: Int): String {
        // Index 0 is the top row, so it gets the max. With a max of 60 and 15 per row, indexes 0
        // to 4 give 60, 45, 30, 15 and 0.
        val result = mLeftMinValue + (mRowLineNum - index) * mLeftEachValue
        return if (mYIntValue) {
            // Values of 1000 or more are shortened with two decimals, for example 2500 becomes
            // 2.50k and 1500000 becomes 1.50m.
            if (result >= 1000000) "${String.format("%.2f", result / 1000000)}m" else if (result >= 1000) "${String.format(
                "%.2f",
                result / 1000
            )}k" else "${result.toInt()}"
        } else {
            if (result >= 1000000) "${String.format("%.2f", result / 1000000)}m" else if (result >= 1000) "${String.format(
                "%.2f",
                result / 1000
            )}k" else "$result"
        }
    }

    private fun getTextHeight(textPaint: Paint, text: String): Float {
        val bounds = Rect()
        // Measures the tight glyph bounds, not the font line height, so the result depends on
        // which characters the text contains.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height().toFloat()
    }

    private fun getTextWidth(textPaint: Paint, text: String): Float {
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width().toFloat()
    }


    /**
     * Copies the bean references into mBeans. carveGridScale later writes positions into those
     * same objects, so the caller's beans are changed too.
     */
    fun initHLChart(beans: ArrayList<HistogramBean>) {
        mBeans.clear()
        mBeans.addAll(beans)
        // invalidate alone is enough because the measured size does not depend on the data.
        invalidate()
    }

    fun hideComment() {
        // Clears the selection so drawTip skips the tooltip; postInvalidate allows this to be
        // called from any thread.
        mTouchIndex = -1
        postInvalidate()
    }

}
