/*
 * A bare custom View that holds two private lists, names as strings and values as floats, with
 * three standard constructors passing straight to View.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShopCompareWidget : View {

    private var mNames = ArrayList<String>()
    private var mValues = ArrayList<Float>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
