/*
 * A RecyclerView that caps its measured width no matter what width spec its parent passes, while
 * measuring height unchanged.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class HorMaxRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    /**
     * The parent's widthSpec is dropped and replaced with AT_MOST ScreenUtils.dp2pxFloat(240) cut
     * to an Int, so the list may be narrower but never wider than that.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(240).toInt(), MeasureSpec.AT_MOST), heightSpec)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }
}
