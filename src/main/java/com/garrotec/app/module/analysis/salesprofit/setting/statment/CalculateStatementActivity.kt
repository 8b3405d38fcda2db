/*
 * Builds a help page with two collapsible explanation sections. It sets the toolbar title and
 * fills both sections with localized text, the second one parsed from HTML. Tapping either header
 * flips its own section between shown and hidden and swaps that header's arrow icon to match.
 */
package com.garrotec.app.module.analysis.salesprofit.setting.statment

import android.view.View
import androidx.core.text.HtmlCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCalculateStatmentBinding
import com.garrotec.app.util.FilterRadioLabels

class CalculateStatementActivity : BaseCoreActivity<LayoutCalculateStatmentBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_CALCULATE_TITLE)
    }

    override fun initData() {
        binding.content2.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_CALCULATE_REFUND_TIME_DESC)
        // Legacy mode lets the localized description carry markup such as line breaks or bold
        // text, instead of showing the tags as plain text.
        binding.content3.text = HtmlCompat.fromHtml(
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_CALCULATE_OPTION_BUSINESS_DESC),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The first tap's result depends on the section's starting visibility in the layout: a
        // visible section collapses and its arrow points down, a hidden one expands and its arrow
        // points up.
        binding.actionStatement2.setOnClickListener {
            if (binding.content2.visibility == View.VISIBLE) {
                binding.content2.visibility = View.GONE
                binding.action2.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.content2.visibility = View.VISIBLE
                binding.action2.setImageResource(R.drawable.ic_arrow_up)
            }
        }

        binding.actionStatement3.setOnClickListener {
            if (binding.content3.visibility == View.VISIBLE) {
                binding.content3.visibility = View.GONE
                binding.action3.setImageResource(R.drawable.ic_arrow_down)
            } else {
                binding.content3.visibility = View.VISIBLE
                binding.action3.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }
}
