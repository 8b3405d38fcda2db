/*
 * Shows one labelled ad metric as either a value block or a tip block. initView inflates
 * layout_ad_item_label into this layout and binds it, and every other method works through that
 * binding. showValueVisiable swaps which block is visible, and showTip fills and styles the tip,
 * then switches to it. setCompareValue styles the comparison figure and setTitles the title.
 * initView has to run before any setter, and only the two- and three-argument constructors call
 * it.
 */
package com.garrotec.app.widget

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdItemLabelBinding
import com.garrotec.app.module.report.bean.CompareFloatBean

class AdShowItem : ConstraintLayout {
    var mContext: Context? = null
    lateinit var mView: View
    private lateinit var binding: LayoutAdItemLabelBinding


    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initView()
    }

    /**
     * Hides only the tip block; the value block keeps whatever visibility it already had.
     */
    fun hideTip() {
        binding.layoutTip.visibility = View.GONE
    }

    fun initView() {
        mView = View.inflate(context, R.layout.layout_ad_item_label, this)
        binding = LayoutAdItemLabelBinding.bind(mView)
    }

    /**
     * Zero counts as a rise: an upOrDown of 0 or more gets the up icon and up color, and only
     * negative values get the down ones.
     */
    fun setCompareValue(bean: CompareFloatBean) {
        binding.up.text = bean.upOrDownPercent
        if (bean.upOrDown >= 0) {
            binding.upFlg.setImageResource(R.drawable.report_up)
            binding.up.setTextColor(ContextCompat.getColor(context, R.color.up))
        } else {
            binding.upFlg.setImageResource(R.drawable.report_down)
            binding.up.setTextColor(ContextCompat.getColor(context, R.color.down))
        }
    }

    /**
     * Replaces any earlier listener on the tip block; with flag true a tap does nothing, with
     * false it shows the ad_auth_trend_pc message.
     */
    fun setOnClickEvent(flag: Boolean) {
        binding.layoutTip.setOnClickListener {
            if (!flag) {
                Toast.makeText(
                    context,
                    context.getString(R.string.ad_auth_trend_pc),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * When symbol is non-empty, title is used as a format pattern: 'Sales (%s)' with '$' gives
     * 'Sales ($)', and the span colors from the first '(' to the end, here '($)'.
     */
    fun setTitles(title: String, symbol: String) {
        if (TextUtils.isEmpty(symbol)) {
            binding.name.text = title
        } else {
            val tipString = String.format(title, symbol)
            val tipBuilder = SpannableString(tipString)
            tipBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_home)),
                tipString.indexOf("("),
                tipString.length,
                0
            )
            binding.name.text = tipBuilder
        }
    }

    fun setValue(value: String) {
        binding.value.text = value
    }

    /**
     * Switches to the tip block first. State 0 then shows the action view with grey text, and any
     * other state shows the auth icon with warning-colored text instead.
     */
    fun showTip(tip: String, state: Int) {
        binding.tip.text = tip
        showValueVisiable(false)
        if (state == 0) {
            binding.icAuth.visibility = View.GONE
            binding.tip.setTextColor(ContextCompat.getColor(context, R.color.common_9))
            binding.action.visibility = View.VISIBLE
        } else {
            binding.icAuth.visibility = View.VISIBLE
            binding.action.visibility = View.GONE
            binding.tip.setTextColor(ContextCompat.getColor(context, R.color.common_warn_text_color))
        }
    }

    fun showValueVisiable(show: Boolean) {
        if (show) {
            binding.valueLayout.visibility = View.VISIBLE
            binding.layoutTip.visibility = View.GONE
        } else {
            binding.valueLayout.visibility = View.GONE
            binding.layoutTip.visibility = View.VISIBLE

        }
    }
}
