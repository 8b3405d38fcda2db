/*
 * Draws a pill-shaped button: a rounded rectangle filled with a horizontal gradient from
 * startColor to endColor, with text centered on it. The bottom ScreenUtils.dp2pxFloat(18) pixels
 * of the view are left out of the pill, and the text is centered within the pill only. Only the
 * two-argument constructor reads attributes, so the other constructors leave text empty, size 0
 * and all colors 0 until they are set in code. setTextName swaps the text and asks for a redraw.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class ShadowButton : View {
    private var marginBottom = 0
    private var marginTop = 0
    private var marginLeft = 0
    private var marginRight = 0
    internal var text = ""
    internal var mRect = Rect()
    // 字体
    internal var textSize = 0f
    // 开始颜色
    internal var startColor = 0
    // 结束颜色
    internal var endColor = 0
    // 字体颜色
    internal var textColor = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowButton)
        // getIndex walks only the attributes actually set in the XML, so an attribute missing
        // there leaves its field at its initial value, not the default passed to the getter.
        val max = typedArray.indexCount - 1
        for (i in 0..max) {
            val item = typedArray.getIndex(i)
            if (item == R.styleable.ShadowButton_text_name) {
                text = typedArray.getString(item) ?: ""
            }
            if (item == R.styleable.ShadowButton_text_size) {
                textSize = typedArray.getDimension(item, 20f)
            }
            if (item == R.styleable.ShadowButton_start_color) {
                startColor = typedArray.getColor(item, Color.RED)
            }
            if (item == R.styleable.ShadowButton_end_color) {
                endColor = typedArray.getColor(item, Color.GREEN)
            }
            if (item == R.styleable.ShadowButton_text_color) {
                textColor = typedArray.getColor(item, Color.WHITE)
            }
        }
        // A TypedArray must be recycled once read, and no reads may follow this.
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        /**
         * @param paint
         * @return 测量文字高度
         */
        fun measureTextHeight(paint: Paint, text: String): Float {
            // Returns the height of the tight bounding box around the glyphs drawn with this
            // paint, not the font's full line height.
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.height().toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getDrawingRect(mRect)
        val rectF = RectF(
            mRect.left.toFloat(),
            mRect.top.toFloat(),
            mRect.right.toFloat(),
            (mRect.bottom - ScreenUtils.dp2pxFloat(18)).toFloat()
        )
        val shader: Shader = LinearGradient(
            rectF.left, rectF.top, rectF.right, rectF.top,
            startColor, endColor, Shader.TileMode.MIRROR
        ) //线性渐变
        val paint = Paint()
        paint.setShader(shader)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // A corner radius of half the height makes both ends semicircles; for example, a 100px
        // view where dp2pxFloat(18) is 36 gives a 64px pill with radius 32.
        canvas.drawRoundRect(rectF, rectF.height() / 2, rectF.height() / 2, paint)
        //画文字
        val paintText = Paint()
        paintText.isAntiAlias = true

        paintText.textSize = textSize //字体大小
        paintText.color = textColor // 字体颜色

        val bounds = Rect()
        paintText.getTextBounds(text, 0, text.length, bounds)
        paintText.textAlign = Paint.Align.CENTER
        // The height comes from the fixed sample "ok", so the vertical position does not depend on
        // the actual text; the baseline is (pill height + sample height) / 2, for example (64 +
        // 20) / 2 = 42.
        val centerHeight: Float = measureTextHeight(paintText, "ok")
        canvas.drawText(
            text,
            ((mRect.right - mRect.left) / 2).toFloat(),
            (rectF.bottom - rectF.top + centerHeight) / 2.toFloat(),
            paintText
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The cast requires MarginLayoutParams or null; null gives all four margins 0.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams?
        marginTop = layoutParams?.topMargin ?: 0
        marginBottom = layoutParams?.bottomMargin ?: 0
        marginLeft = layoutParams?.leftMargin ?: 0
        marginRight = layoutParams?.rightMargin ?: 0
    }

    fun setTextName(text1: String) {
        text = text1
        postInvalidate()
    }
}
