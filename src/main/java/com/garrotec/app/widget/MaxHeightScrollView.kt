/*
 * A NestedScrollView that caps its measured height and passes its parent's width spec through
 * unchanged.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class MaxHeightScrollView : NestedScrollView {
    constructor(context: Context) : super(context)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The incoming heightSpec is replaced with AT_MOST ScreenUtils.dp2pxFloat(300) cut to an
        // Int, so content taller than that scrolls instead of growing the view.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(ScreenUtils.dp2pxFloat(300).toInt(), MeasureSpec.AT_MOST))
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }
}
