/*
 * Draws a ring chart. initData turns a list of fractions into arc sizes, with a fixed gap after
 * each non-zero part. onDraw paints those arcs as filled wedges and then covers the centre with a
 * background-coloured circle, so only the ring shows. The outer and inner diameters come from
 * layout attributes read in the constructor. initData must run before the first draw because it
 * builds the drawing bounds that onDraw uses.
 */
package com.garrotec.app.widget.graph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import java.util.LinkedList

class PieChart : View {
    /**
     * One arc of the ring: colorIndex picks the paint in onDraw, with -1 marking a gap, and degree
     * is the sweep in degrees.
     */
    class Slice(colorIndex: Int, degree: Double) {
        val colorIndex: Int = colorIndex
        val degree: Double =degree
    }

    private val mInnerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPiePaint: Paint = Paint()

    /**
     * Input values from the last initData call; each is read as a share of the whole, since it is
     * multiplied by the usable degrees.
     */
    private val mPercents = LinkedList<Double>()
    /**
     * Arcs in drawing order, always two per input value: the value's own arc at an even index,
     * then its gap.
     */
    private val mDegree = LinkedList<Slice>()

    /**
     * 饼状图宽度
     */
    private var mWidth: Int = 0
    /**
     * 饼状图外圈高度
     */
    private var mOtterHeight: Float = 0.toFloat()
    /**
     * 饼状图内圈高度
     */
    private var mInnerHeight: Float = 0.toFloat()
    /**
     * 外圈和内圈的差异除于2
     */
    private var mStrokeWidth: Float = 0.toFloat()

    private lateinit var rectF: RectF
    private var lastDegree: Double = 0.toDouble()
    private var splitCount: Int = 0



    constructor(context: Context) : this(context, null)

    /**
     * Rebuilds the arcs from fractions that are expected to sum to 1, taking 4 degrees per
     * non-zero value out of the 360 first. Example: 0.5, 0.3 and 0.2 give 3 gaps and 348 usable
     * degrees, so the arcs are 174, 4, 104.4, 4, 69.6 and 4, which sum to 360.
     */
    fun initData(mData: LinkedList<Double>) {
        splitCount = 0
        mDegree.clear()
        mPercents.clear()
        mPercents.addAll(mData)
        for (i in mPercents) {
            if (i != 0.0) {
                splitCount++
            }
        }
        // a single non-empty slice needs no gap between slices
        val splitDegree = if (splitCount == 1) 0.0 else 4.0
        val circleDegree = if (splitCount == 1) {
            360
        } else {
            (360 - splitCount * splitDegree).toInt()
        }
        for (item in mPercents.indices) {
            val data = mPercents[item]
            if (data==0.0){
                // A zero value still adds two empty arcs, so later values keep their even index
                // and therefore their colour.
                mDegree.add(Slice(mDegree.size,0.0))
                mDegree.add(Slice(-1,0.0))
            }else{
                // mDegree.size is always even at this point, so the n-th input gets colorIndex 2n.
                mDegree.add(Slice(mDegree.size,data * circleDegree))
                mDegree.add(Slice(-1,splitDegree))
            }
        }
        // The bounds are a square sized by the view's current width, so this must be called after
        // layout has given the view a size.
        rectF = RectF(0f, 0f, width.toFloat(), width.toFloat())
        invalidate()
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mWidth = mOtterHeight.toInt()
        mPiePaint.style = Paint.Style.FILL
        mStrokeWidth = (mOtterHeight - mInnerHeight) / 2f
        // Reset on every frame so the first arc is always placed against 12 o'clock.
        lastDegree = 0.0
        for (item in mDegree.indices) {
            val color = mDegree[item]
            // Even indices 0 to 22 map to the colours of the first twelve inputs. Gaps (-1) and
            // any later index take the background colour, so gaps show as breaks in the ring.
            when (color.colorIndex) {
                0 -> mPiePaint.color = ContextCompat.getColor(context,R.color.purchase_color)
                2 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_logistics)
                4 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_commission)
                6 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_promotion)
                8 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_define)
                10 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_fba_color)
                12 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_ad)
                14 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_tax)
                16 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_other)
                18 -> mPiePaint.color = ContextCompat.getColor(context,R.color.outside_purchase_color)
                20 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_outside_logistics)
                22 -> mPiePaint.color = ContextCompat.getColor(context,R.color.cost_outside_fba_color)
                else ->   mPiePaint.color = ContextCompat.getColor(context,R.color.common_bg)
            }
            // The running total is added before drawing, so each arc ends where the previous one
            // began. The first arc ends at 12 o'clock (-90 degrees) and the rest follow
            // counter-clockwise.
            lastDegree+=color.degree
            canvas.drawArc(rectF, (-90 - lastDegree).toFloat(), color.degree.toFloat(), true, mPiePaint)
        }
        // Filling the centre with the background colour turns the wedges into a ring of width
        // (outer - inner) / 2.
        canvas.drawCircle(mOtterHeight / 2, mOtterHeight / 2, mInnerHeight / 2, mInnerPaint)
    }

    /**
     * This constructor, to which the other two pass, reads the sizes and sets the inner color.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieChart)

        try {
            val count = typedArray.indexCount
            var attr = 0
            // Only attributes present in the layout are visited, so a size left out stays 0
            // instead of taking the default given here.
            while (attr < count) {
                val typedIndex = typedArray.getIndex(attr)
                if (typedIndex == R.styleable.PieChart_inner_height)
                    mInnerHeight = typedArray.getDimension(typedIndex, 86f)
                if (typedIndex == R.styleable.PieChart_outer_height)
                    mOtterHeight = typedArray.getDimension(typedIndex, 110f)
                ++attr
            }
        } finally {
            typedArray.recycle()
        }

        mInnerPaint.style = Paint.Style.FILL
        mInnerPaint.color = ContextCompat.getColor(context,R.color.common_bg)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
