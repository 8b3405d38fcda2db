package com.garrotec.app.widget.graph

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.garrotec.app.R
import kotlin.math.abs

/**
 * One vertical bar anchored to the bottom edge whose height is |value| / maxValue of the maximum
 * bar height (r_max_height, else the view height), filled with a gradient from r_begin_color at
 * the top to r_end_color at the bottom. A non-zero value is at least r_height tall.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var beginColor = Color.BLUE
    private var endColor = Color.BLUE
    private var minBarHeight = 0f
    private var maxBarHeight = 0f
    private var barWidth = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var percent = 0f
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BarChart)
        beginColor = a.getColor(R.styleable.BarChart_r_begin_color, beginColor)
        endColor = a.getColor(R.styleable.BarChart_r_end_color, beginColor)
        minBarHeight = a.getDimension(R.styleable.BarChart_r_height, 0f)
        maxBarHeight = a.getDimension(R.styleable.BarChart_r_max_height, 0f)
        barWidth = a.getDimension(R.styleable.BarChart_r_width, 0f)
        a.recycle()
    }

    /** Shows value against maxValue, growing the bar from the bottom when animate is true. */
    @JvmOverloads
    fun init(value: Double, maxValue: Double, animate: Boolean = true) {
        val target = if (maxValue == 0.0) 0f else (abs(value) / abs(maxValue)).toFloat().coerceIn(0f, 1f)
        animator?.cancel()
        if (animate) {
            animator = ValueAnimator.ofFloat(0f, target).apply {
                duration = 500
                addUpdateListener {
                    percent = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            percent = target
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val full = if (maxBarHeight > 0) minOf(maxBarHeight, height.toFloat()) else height.toFloat()
        if (full <= 0f || percent <= 0f) return
        val barHeight = maxOf(full * percent, minOf(minBarHeight, full))
        val w = if (barWidth > 0) minOf(barWidth, width.toFloat()) else width.toFloat()
        val left = (width - w) / 2f
        val rect = RectF(left, height - barHeight, left + w, height.toFloat())
        paint.shader = LinearGradient(0f, rect.top, 0f, rect.bottom, beginColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRect(rect, paint)
    }
}
