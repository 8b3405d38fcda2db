/*
 * Renders one table cell, inflated from item_table_cell, either as a value cell or as a title
 * cell. The value form picks its background and height from type and colours the text by its sign.
 * The title form shows the top line and uses the header look. Both forms change the height through
 * the child's current layout params.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.module.overview.CellData
import android.widget.TextView
import com.garrotec.app.util.DeviceUtils as DimenConverter

class CellView : ConstraintLayout {
    /**
     * These views are looked up inside the inflated child layout on each access, so they are valid
     * only after initView has run, which every constructor does.
     */
    private val top_line get() = findViewById<View>(R.id.top_line)
    private val cl_item get() = findViewById<ConstraintLayout>(R.id.cl_item)
    private val tv_value get() = findViewById<TextView>(R.id.tv_value)
    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        View.inflate(context, R.layout.item_table_cell, this)
    }

    fun setCell(bean: CellData, type: Int) {
        top_line.visibility = View.GONE
        // Type 1 uses the light background and the 37dp height shared with the title form; every
        // other type gets white and 54dp.
        if (type == 1) {
            cl_item.setBackgroundResource(R.color.colorF2F6FF)
            cl_item.layoutParams.height = DimenConverter.dp2pxFloat(37).toInt()
        } else {
            cl_item.setBackgroundResource(R.color.white)
            cl_item.layoutParams.height = DimenConverter.dp2pxFloat(54).toInt()
        }
        val value = bean.getFormattedValue()
        // a single leading minus marks a negative number; "--" is a placeholder
        if (value.startsWith("-") && !value.startsWith("--")) {
            tv_value.setTextColor(ContextCompat.getColor(context, R.color.color6BC959))
        } else {
            tv_value.setTextColor(ContextCompat.getColor(context, R.color.colorF34A4A))
        }
        tv_value.text = value
    }

    fun setCell(title: String) {
        // Made visible here because the value form hides it when a cell is reused.
        top_line.visibility = View.VISIBLE
        cl_item.setBackgroundResource(R.color.colorF2F6FF)
        cl_item.layoutParams.height = DimenConverter.dp2pxFloat(37).toInt()
        tv_value.text = title
    }
}
