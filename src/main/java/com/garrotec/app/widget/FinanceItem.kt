/*
 * Displays one figure with a title, a direction arrow and a coloured change percentage, built from
 * a CompareBean. Each constructor inflates the binding into this view; only the two-argument one
 * also reads the bg attribute for the content background. Every public value setter first runs
 * setShowName, which sets the arrow, the percentage colour and the value's text colour. It then
 * writes the value text, either plain, with a prefix or suffix, or in its integer form.
 */
package com.garrotec.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFinanceItemBinding
import com.garrotec.app.module.report.bean.CompareBean

class FinanceItem : LinearLayout {
    constructor(context: Context) : super(context) {
        binding = LayoutFinanceItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutFinanceItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Only the bg attribute is applied; a resource id that cannot be resolved falls back to
        // bg_income_change.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceItem)
        (0 until typedArray.indexCount).map {
            typedArray.getIndex(it)
        }.filter {
            it == R.styleable.FinanceItem_bg
        }.forEach {
            binding.content.setBackgroundResource(
                typedArray.getResourceId(
                    it,
                    R.drawable.bg_income_change
                )
            )
        }
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This constructor ignores attrs, so bg set in XML has no effect through it.
        binding = LayoutFinanceItemBinding.inflate(LayoutInflater.from(context), this, true)

    }

    private lateinit var binding: LayoutFinanceItemBinding

    fun setEndValue(compare: CompareBean, end: String) {
        setShowName(compare)
        // Only the text is written here, so the colours from setShowName stay; standardCurrent
        // "12.5" with end "%" shows "12.5%".
        binding.showName.text = "${compare.standardCurrent}$end"
    }

    fun setPrefixValue(compare: CompareBean, pre: String) {
        setShowName(compare)
        binding.showName.text = "$pre${compare.standardCurrent}"
    }

    fun setValue(compare: CompareBean, removeZero: Boolean) {
        setShowName(compare)
        setShowValue(compare, removeZero)
    }

    /**
     * removeZero picks standardCurrentInt over standardCurrent as the shown text.
     */
    private fun setShowValue(compare: CompareBean, removeZero: Boolean) {
        if (removeZero) {
            binding.showName.text = compare.standardCurrentInt
        } else {
            binding.showName.text = compare.standardCurrent
        }
    }

    private fun setShowName(compare: CompareBean) {
        // A zero upOrDown counts as a rise and gets the up arrow and colour.
        if (compare.upOrDown >= 0) {
            binding.compareFlg.setImageResource(R.drawable.report_up)
            binding.compareContent.setTextColor(ContextCompat.getColor(context, R.color.up))
        } else {
            binding.compareFlg.setImageResource(R.drawable.report_down)
            binding.compareContent.setTextColor(ContextCompat.getColor(context, R.color.down))
        }
        binding.compareContent.text = compare.upOrDownPercent
        // A negative current turns the value text to the warning colour, independent of the arrow
        // direction.
        if (compare.current < 0) {
            binding.showName.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
        } else {
            binding.showName.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    fun initName(title: String) {
        binding.title.text = title
    }
}
