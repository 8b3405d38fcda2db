/*
 * A fee row that shows a name taken from XML attributes and a formatted amount in one of two text
 * views chosen by sign. Negative amounts go in mCost and zero or positive amounts go in mOwn. The
 * unused view is set INVISIBLE rather than GONE, so both views keep their space and the row does
 * not shift. The attribute constructors call initView and then setValue, and the lateinit views
 * must be bound before any setContentValue call.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import kotlin.math.abs

class OtherFeeItem : LinearLayout {

    lateinit var mView: View
    lateinit var mName: TextView
    lateinit var mOwn: TextView
    lateinit var mCost: TextView

    constructor(context: Context) : super(context)

    fun initView() {
        mView = inflate(context, R.layout.layout_other_cost_item, this)
        mName = mView.findViewById(R.id.title)
        mOwn = mView.findViewById(R.id.own)
        mCost = mView.findViewById(R.id.cost)
    }

    /**
     * For value -12.5 the text becomes "-" plus prefixSymbolFloat(12.5, symbol); value 0 takes the
     * else branch and appears in mOwn.
     */
    fun setContentValue(value: Float, symbol: String) {
        if (value < 0) {
            mOwn.visibility = View.INVISIBLE
            mCost.visibility = View.VISIBLE
            mCost.text = "-" + Ama4sellerUtils.prefixSymbolFloat(abs(value), symbol)
        } else {
            mOwn.visibility = View.VISIBLE
            mCost.visibility = View.INVISIBLE
            mOwn.text = Ama4sellerUtils.prefixSymbolFloat(value, symbol)
        }
    }

    /**
     * Uses the same sign split, but when marketplaceId matches that one fixed id the amount goes
     * through prefixSymbolInt instead of prefixSymbolFloat. Negative amounts get no "-" prefix
     * here, only the absolute value.
     */
    fun setContentValue(value: Float, symbol: String, marketplaceId: String) {
        if (value < 0) {
            mOwn.visibility = View.INVISIBLE
            mCost.visibility = View.VISIBLE
            if (marketplaceId == "A1VC38T7YXB528") {
                mCost.text = Ama4sellerUtils.prefixSymbolInt(abs(value), symbol)
            } else {
                mCost.text = Ama4sellerUtils.prefixSymbolFloat(abs(value), symbol)
            }
        } else {
            mOwn.visibility = View.VISIBLE
            mCost.visibility = View.INVISIBLE
            if (marketplaceId == "A1VC38T7YXB528") {
                mOwn.text = Ama4sellerUtils.prefixSymbolInt(value, symbol)
            } else {
                mOwn.text = Ama4sellerUtils.prefixSymbolFloat(value, symbol)
            }
        }
    }


    fun setValue(context: Context, attrs: AttributeSet) {
        // Reads the PermissionItemView styleable: access_name sets the title text and access_color
        // sets its colour, falling back to common_6 when the attribute holds no colour. The array
        // is recycled afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionItemView)
        for (i in 0 until typedArray.indexCount) {
            val index = typedArray.getIndex(i)
            if (index == R.styleable.PermissionItemView_access_name) {
                mName.text = typedArray.getString(index)
            }
            if (index == R.styleable.PermissionItemView_access_color) {
                mName.setTextColor(typedArray.getColor(index, ContextCompat.getColor(context, R.color.common_6)))
            }
        }
        typedArray.recycle()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        setValue(context, attrs!!)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
        setValue(context, attrs)
    }
}
