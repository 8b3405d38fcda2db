/*
 * RecyclerView that caps its own height while measuring. A positive maxHeight from XML or
 * setMaxHeight becomes an AT_MOST limit. Otherwise the limit is the screen height minus
 * remainingHeight, so the list can grow until that much room is left for the rest of the screen.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.util.DeviceUtils

class HeiMaxRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private var maxHeight = 0
    private var remainingHeight = 0
    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.HeiMaxRecyclerView)
        // getLayoutDimension keeps the current value, zero, when the attribute is absent.
        maxHeight = a.getLayoutDimension(R.styleable.HeiMaxRecyclerView_maxHeight, maxHeight)
        remainingHeight = a.getLayoutDimension(R.styleable.HeiMaxRecyclerView_remainingHeight, remainingHeight)
        a.recycle()
    }


    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var hSpec = heightSpec
        // The incoming height spec is discarded in both branches. For example, maxHeight 0, a
        // screen of 1920 and remainingHeight 200 give AT_MOST 1720.
        if (maxHeight > 0) {
            hSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }else{
            val screenHeight = DeviceUtils.getScreenHeight()
            hSpec = MeasureSpec.makeMeasureSpec(screenHeight - remainingHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, hSpec)
    }

    /**
     * The new cap is read by onMeasure on the next measure pass.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        invalidate()
    }
}
