package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils

class SalesProfitItem : LinearLayout {
    lateinit var mView : View
    lateinit var mName : TextView
    lateinit var mValue : TextView
    lateinit var mLine : View

    /**
     * This constructor inflates nothing, so the lateinit views stay unset. The isInitialized
     * checks below guard against that.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
        // Throws if attributeSet is null.
        setValue(context, attributeSet!!)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
        setValue(context, attributeSet)
    }

    fun initView() {
        // Inflating with this as root attaches the layout as children and returns this view.
        mView = View.inflate(context, R.layout.layout_sales_profit_order_index_item, this)
        mName = mView.findViewById(R.id.tv_label)
        mValue = mView.findViewById(R.id.tv_value)
        mLine = mView.findViewById(R.id.line)
    }

    fun setContentValue(value : Double, marketplaceId: String) {
        if (this::mValue.isInitialized) {
            mValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, value)
        }
    }

    fun setHideLine(isVisible : Boolean) {
        if (this::mLine.isInitialized) {
            mLine.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * initView must run first. Otherwise reading mName or mLine throws an uninitialized-property
     * exception.
     */
    fun setValue(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SalesProfitItem)
        val count = ta.indexCount
        for (i in 0..count - 1) {
            var attr = ta.getIndex(i)
            if (attr == R.styleable.SalesProfitItem_profit_name) {
                mName.text = ta.getString(attr)
            }
            if (attr == R.styleable.SalesProfitItem_profit_color) {
                // common_6 is used only when the attribute value cannot be resolved to a color.
                var color = ta.getColor(attr, ContextCompat.getColor(context,R.color.common_6))
                mName.setTextColor(color)
            }

            if (attr == R.styleable.SalesProfitItem_line_show) {
               var isShow = ta.getBoolean(attr,true)
                mLine.visibility = if (isShow) View.VISIBLE else View.GONE
            }
        }
        ta.recycle()
    }
}
