/*
 * Shows a named fee with its value, a progress bar and a percentage text. The constructors that
 * take attributes inflate layout_cmp_percent, then read the name and its color from the
 * PermissionItemView styled attributes. setContentValue later fills the value, picks the bar
 * drawable and sets the progress and the percent text. initView has to come before setValue
 * because setValue writes to mName.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils

class CmpFeeItem : LinearLayout {
    lateinit var mName: TextView
    lateinit var mPrice: TextView
    lateinit var mPercent: ProgressBar
    lateinit var mPercentValue: TextView
    lateinit var mView: View

    constructor(context: Context) : super(context) {

    }
    constructor(context: Context,attr: AttributeSet?) : super(context,attr) {
        initView()
        // attr must not be null here, because of the !! assertion.
        setValue(context, attr!!)
    }
    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int) : super(context,attrs,defStyleAttr) {
        initView()
        setValue(context, attrs)
    }


    fun initView() {
        mView = View.inflate(context, R.layout.layout_cmp_percent, this)

        mName = mView.findViewById(R.id.name)
        mPrice = mView.findViewById(R.id.price)
        mPercent = mView.findViewById(R.id.percent)
        mPercentValue = mView.findViewById(R.id.percent_value)
    }

    fun setContentValue(value: String, percent: Double) {
        mPrice.text = value
        // percent arrives as a fraction, so 0.25 becomes 25 at this point.
        var test = percent * 100.0
        // Negative values use the yellow bar, over 100% the red one, otherwise green
        if (test < 0) {
            mPercent.progressDrawable = ContextCompat.getDrawable(context, R.drawable.yellowprogress)
            // Only the bar loses the sign: -0.1 gives test -10, a yellow bar with progress 1000,
            // while the text below still formats -10.
            test = Math.abs(test)
        } else if (test > 100) {
            mPercent.progressDrawable = ContextCompat.getDrawable(context, R.drawable.redprogress)
        } else {
            mPercent.progressDrawable = ContextCompat.getDrawable(context, R.drawable.greenprogress)
        }
        // Scales by another 100, so 25 becomes 2500 and 120 becomes 12000.
        mPercent.progress = (test * 100.0).toInt()
        mPercentValue.text = Ama4sellerUtils.formatPercentageDouble(percent * 100)
    }

    fun setValue(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PermissionItemView)
        val count = ta.indexCount
        // Walks only the attributes actually given in XML, so the ones left unset keep the
        // inflated layout's defaults.
        for (i in 0 until count) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.PermissionItemView_access_name) {
                mName.text = ta.getString(attr)
            }
            if (attr == R.styleable.PermissionItemView_access_color) {
                mName.setTextColor(ta.getColor(attr, ContextCompat.getColor(context, R.color.common_6)))
            }
        }
        // Hands the TypedArray back for reuse, so it must not be read after this line.
        ta.recycle()
    }


}
