/*
 * Draws a horizontal bar split into colored segments whose widths are shares of the view width,
 * with 7 dp rounding on the outer ends. percentBean holds the shares and percentColors holds the
 * colors, matched by index; every constructor seeds five zero shares plus one full share in the
 * background color. initPercent replaces the shares from raw values and a total, then triggers a
 * redraw. onDraw counts the nonzero shares and draws either one fully rounded bar or a row of
 * left, middle and right segments.
 */
package com.garrotec.app.widget.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class PercentRecentageView : View {
    val backgroundPain: Paint = Paint()
    /**
     * Shares of the full width in left-to-right drawing order; zero entries take no space and are
     * skipped.
     */
    var percentBean = ArrayList<Float>()
    /**
     * Color for the share at the same index. initPercent never changes this list, so percentBean
     * must hold no more than its six entries, or the color lookup throws.
     */
    var percentColors = ArrayList<Int>()
    /**
     * Count of nonzero shares, recomputed at the start of each onDraw.
     */
    var percentNum = 0

    constructor(context: Context) : super(context) {
        // In the default state only the last share is nonzero, so the whole bar draws in the
        // background color.
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_1))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_2))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_3))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_4))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_5))
        percentBean.add(1.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.bg_percent))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_1))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_2))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_3))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_4))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_5))
        percentBean.add(1.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.bg_percent))
        backgroundPain.isAntiAlias = true //设置是否使用抗锯齿功能
        backgroundPain.style = Paint.Style.FILL //设置绘画样式，FILL 为填充，STROKE 为画线
        backgroundPain.color = ContextCompat.getColor(context, R.color.bg_percent) // 画笔颜色
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_1))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_2))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_3))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_4))
        percentBean.add(0.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.percent_5))
        percentBean.add(1.0f)
        percentColors.add(ContextCompat.getColor(getContext(), R.color.bg_percent))
    }

    fun initPercent(origin: ArrayList<Float>, totalValue: Float) {
        percentBean.clear()
        var summaryPercent = 0f
        for (value in origin) {
            // Each value becomes value / totalValue; values 30 and 20 over a total of 100 give
            // shares 0.3 and 0.2.
            val percent = value / totalValue
            percentBean.add(percent)
            summaryPercent += percent
        }
        // The sum is compared at four decimals, so float rounding near 1 adds no tiny remainder.
        // Otherwise the missing part (0.5 in the example) is appended as the last share.
        val totalPercent = String.format("%.4f", summaryPercent)
        if (totalPercent != "1.0000") {
            val lackPercent = 1.0 - summaryPercent
            // The remainder takes the color at its own index, which is the background color only
            // when origin has five values.
            percentBean.add(lackPercent.toFloat())
        }
        this@PercentRecentageView.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //计算非0的条目
        percentNum = 0
        for (item in percentBean) {
            if (item == 0f) {
                continue
            }
            percentNum++
        }
        // A single nonzero share fills the whole bar with all four corners rounded, whatever its
        // value.
        if(percentNum == 1) {
            for (index in percentBean.indices) {
                if (percentBean[index] == 0f) {
                    continue
                }
                backgroundPain.color = percentColors[index]
                canvas?.drawRoundRect(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    ScreenUtils.dp2pxFloat(7), ScreenUtils.dp2pxFloat(7), backgroundPain
                )
            }
        } else {
            // condition counts the nonzero shares drawn so far, so the first and last nonzero
            // entries get the rounded ends even when zero entries come before or after them. When
            // every share is zero, nothing is drawn.
            var condition = 0
            for (index in percentBean.indices) {
                if (percentBean[index] == 0f) {
                    continue
                }
                if (condition == 0) {
                    val path = Path()
                    val startWidth = 0f
                    // The first segment starts at 0; zero shares before it add no width, so this
                    // equals its cumulative start.
                    val endWidth = width * percentBean[index]
                    // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // left corners are rounded.
                    path.addRoundRect(
                        RectF(startWidth, 0f, endWidth, height.toFloat()),
                        floatArrayOf(
                            ScreenUtils.dp2pxFloat(7),
                            ScreenUtils.dp2pxFloat(7),
                            0f,
                            0f,
                            0f,
                            0f,
                            ScreenUtils.dp2pxFloat(7),
                            ScreenUtils.dp2pxFloat(7)
                        ), Path.Direction.CCW
                    )
                    backgroundPain.color = percentColors[index]
                    canvas?.drawPath(path, backgroundPain)
                    condition++
                } else if (condition == percentNum - 1) {
                    val path = Path()
                    var widthPercent = 0f
                    for (i in 0 until index) {
                        widthPercent += percentBean[i]
                    }
                    // The last segment starts at the sum of all earlier shares and runs to the
                    // full width, so it still reaches the right edge when the shares sum to less
                    // than 1.
                    val startWidth = width * widthPercent
                    val endWidth = width.toFloat()
                    // Only the right corners are rounded here.
                    path.addRoundRect(
                        RectF(startWidth, 0F, endWidth, height.toFloat()),
                        floatArrayOf(
                            0f,
                            0f,
                            ScreenUtils.dp2pxFloat(7),
                            ScreenUtils.dp2pxFloat(7),
                            ScreenUtils.dp2pxFloat(7),
                            ScreenUtils.dp2pxFloat(7),
                            0f,
                            0f
                        ), Path.Direction.CCW
                    )
                    backgroundPain.color = percentColors[index]
                    canvas?.drawPath(path, backgroundPain)
                    condition++
                } else {
                    var startWidthPercent = 0f
                    var tempIndex = 0
                    // Sums shares 0 through index inclusive, stopping once tempIndex reaches
                    // index. Despite its name, this sum is the segment's right edge.
                    while (index >= 0) {
                        startWidthPercent += percentBean[tempIndex]
                        if(tempIndex == index) {
                            break
                        }
                        tempIndex += 1
                    }
                    var endWidthPercent = 0f
                    // The sum of the shares before index gives the left edge. With shares 0.5, 0.3
                    // and 0.2 on a 200 px view, the first segment spans 0 to 100, the middle one
                    // 100 to 160 and the last 160 to 200.
                    for(i in 0 until index){
                        endWidthPercent += percentBean[i]
                    }
                    val startWidth = width * endWidthPercent
                    val endWidth = width * startWidthPercent
                    backgroundPain.color = percentColors[index]
                    // Middle segments are plain rectangles, since the rounded ends belong to the
                    // outer segments.
                    canvas?.drawRect(startWidth, 0f, endWidth, height.toFloat(), backgroundPain)
                    condition++
                }
            }
        }
    }
}
