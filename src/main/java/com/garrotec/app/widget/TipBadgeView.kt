/*
 * A text label painted over a filled rounded rectangle with a small triangular arrow on one side.
 * Padding reserves arrowHeight on the arrow side so the text stays centred in the body rather than
 * over the arrow. Color and corner changes only redraw, while arrowHeight and arrowPosition also
 * recompute padding through refreshLayout. onDraw builds the body and the arrow into one reused
 * Path and fills it before the text is drawn.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class TipBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val rectF = RectF()

    /**
     * Changing only the color needs a redraw, not a new layout.
     */
    var badgeColor: Int = ContextCompat.getColor(context, R.color.tag_new)
        set(value) {
            field = value; invalidate()
        }
    var cornerRadius: Float = ScreenUtils.dp2pxRounded(3f)
        set(value) {
            field = value; invalidate()
        }
    /**
     * The arrow height is part of the padding, so a change here goes through refreshLayout.
     */
    var arrowHeight: Float = ScreenUtils.dp2pxRounded(2f)
        set(value) {
            field = value; refreshLayout()
        }
    /**
     * The width is used only to draw the arrow's base, so padding is unaffected.
     */
    var arrowWidth: Float = ScreenUtils.dp2pxRounded(4f)
        set(value) {
            field = value; invalidate()
        }

    enum class ArrowPosition { TOP, BOTTOM, LEFT, RIGHT }

    var arrowPosition: ArrowPosition = ArrowPosition.BOTTOM
        set(value) {
            field = value; refreshLayout()
        }

    /**
     * These are the body padding around the text, before any arrow space is added.
     */
    private val basePaddingH = ScreenUtils.dp2pxInt(4)
    private val basePaddingV = ScreenUtils.dp2pxInt(1)

    /**
     * Property setters do not run for initial values, so the padding is applied once here. This
     * block must stay below basePaddingH and basePaddingV, otherwise refreshLayout would read them
     * while they are still 0.
     */
    init {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        refreshLayout()
    }

    /**
     * Adds the truncated arrowHeight to the padding on the arrow side. For example, with
     * arrowHeight 4.7px and base paddings 8 and 2, BOTTOM gives left 8, top 2, right 8, bottom 6.
     */
    private fun refreshLayout() {
        val arrow = arrowHeight.toInt()
        when (arrowPosition) {
            ArrowPosition.TOP -> setPadding(
                basePaddingH,
                arrow + basePaddingV,
                basePaddingH,
                basePaddingV
            )

            ArrowPosition.BOTTOM -> setPadding(
                basePaddingH,
                basePaddingV,
                basePaddingH,
                arrow + basePaddingV
            )

            ArrowPosition.LEFT -> setPadding(
                arrow + basePaddingH,
                basePaddingV,
                basePaddingH,
                basePaddingV
            )

            ArrowPosition.RIGHT -> setPadding(
                basePaddingH,
                basePaddingV,
                arrow + basePaddingH,
                basePaddingV
            )
        }
        invalidate()
    }

    /**
     * The body rectangle is inset by arrowHeight on the arrow side. The triangle's base lies on
     * that body edge, and its tip touches the view edge, centred along it. Both contours share one
     * path and a single fill.
     */
    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat(); val h = height.toFloat()
        paint.color = badgeColor
        paint.style = Paint.Style.FILL
        path.reset()

        when (arrowPosition) {
            ArrowPosition.TOP -> {
                // Example: with w=40, h=20, arrowHeight=4 and arrowWidth=8, the body spans y 4..20
                // and the triangle runs (16,4) → (20,0) → (24,4).
                rectF.set(0f, arrowHeight, w, h)
                path.addRoundRect(
                    rectF,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )               // rounded body
                val cx = w / 2
                path.moveTo(cx - arrowWidth / 2, arrowHeight)
                path.lineTo(cx, 0f)
                path.lineTo(cx + arrowWidth / 2, arrowHeight)
            }

            ArrowPosition.BOTTOM -> {
                rectF.set(0f, 0f, w, h - arrowHeight)
                path.addRoundRect(
                    rectF,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )
                val cx = w / 2
                path.moveTo(cx - arrowWidth / 2, h - arrowHeight)
                path.lineTo(cx, h)
                path.lineTo(cx + arrowWidth / 2, h - arrowHeight)
            }

            ArrowPosition.LEFT -> {
                rectF.set(arrowHeight, 0f, w, h)
                path.addRoundRect(
                    rectF,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )
                val cy = h / 2
                path.moveTo(arrowHeight, cy - arrowWidth / 2)
                path.lineTo(0f, cy)
                path.lineTo(arrowHeight, cy + arrowWidth / 2)
            }

            ArrowPosition.RIGHT -> {
                rectF.set(0f, 0f, w - arrowHeight, h)
                path.addRoundRect(
                    rectF,
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )
                val cy = h / 2
                path.moveTo(w - arrowHeight, cy - arrowWidth / 2)
                path.lineTo(w, cy)
                path.lineTo(w - arrowHeight, cy + arrowWidth / 2)
            }
        }
        // This closes the triangle contour. addRoundRect already closed the body as its own
        // contour.
        path.close()
        canvas.drawPath(path, paint)
        // Drawing the text after the fill keeps it on top of the badge.
        super.onDraw(canvas)
    }

}
