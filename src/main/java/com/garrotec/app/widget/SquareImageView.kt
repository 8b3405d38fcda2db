/*
 * Measures the image against the width constraint for both axes, so its height follows its width.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice means an EXACTLY width of 100px also resolves the height to
        // 100px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
