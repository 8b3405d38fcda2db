/*
 * Fills a report summary card with three comparison metrics, in one of two modes. The mode comes
 * from the fragment arguments: 0 gives a store card and any other value gives an ad-overview card.
 * newInstance stores the mode in the arguments, and bindEvents reads it back into targetType and
 * sets the card title. The caller then pushes each metric through bindCompareData with an index
 * from 0 to 2. The mode picks the labels and the bean fields shown in the three fixed slots:
 * sales, count and profit.
 */
package com.garrotec.app.module.report

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutReportCardBinding
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.base.BaseBindingFragment

/**
 * Only bindEvents and bindCompareData do any work; loadData and refreshView are left empty.
 */
class ReportCardFragment : BaseBindingFragment<LayoutReportCardBinding>() {

    companion object {
        /**
         * The mode goes into the arguments Bundle under "target_type" rather than a field, so it
         * is restored with the fragment when the system recreates it.
         */
        fun newInstance(targetType: Int): ReportCardFragment {
            val fragment = ReportCardFragment()
            val bundle = Bundle()
            bundle.putInt("target_type", targetType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds 0 until bindEvents runs, so calling bindCompareData earlier always renders in store
     * mode.
     */
    private var targetType: Int = 0

    override fun loadData() {
    }

    override fun bindEvents() {
        val bundle = arguments
        // Missing arguments, or a Bundle without the key, both give 0, which selects store mode.
        targetType = if (bundle != null) bundle.getInt("target_type") else 0
        if (targetType == 0) {
            binding.cardName.text = getString(R.string.report_store)
        } else {
            binding.cardName.text = getString(R.string.report_ad_overview)
        }
    }

    override fun refreshView() {
    }

    /**
     * Fills one slot per call, chosen by index; an index outside 0..2 matches no branch and
     * changes nothing. A null bean still sets the header and shows placeholders.
     */
    fun bindCompareData(bean: CompareBean?, index: Int) {
        // getString and requireContext need an attached fragment, so data arriving before attach
        // or after detach is dropped instead of applied.
        if (!isAdded) return
        if (targetType == 0) {
            when (index) {
                0 -> {
                    // The header is a format string with the current account's currency symbol
                    // inserted, so the title stays tied to whichever account is active.
                    binding.storeSalesH.text = String.format(getString(R.string.report_sales_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
                    binding.storeSales.text = bean?.standardCurrent ?: "-"
                    binding.storeSalesUpdown.text = bean?.upOrDownPercent ?: "-"
                    // Elvis binds tighter than ==, so this compares the percent after its
                    // fallback. A null bean or a null percent gives "-" and hides the icon, while
                    // a percent such as "12%" shows it.
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeSalesUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeSalesUpdownIcon.visibility = View.VISIBLE
                    }
                    // A positive upOrDown shows the up icon and up colour, and a negative one
                    // shows the down pair. Zero changes neither, so the icon image and text colour
                    // stay as the layout or an earlier call left them.
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeSalesUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeSalesUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeSalesUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeSalesUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
                // In store mode this slot shows a volume with a fixed title and
                // standardCurrentInt. Its text falls back to "" rather than "-", but the
                // visibility test still falls back to "-", so a null bean leaves empty text with
                // the icon hidden.
                1 -> {
                    binding.storeCountH.text = getString(R.string.rank_detail_salesvolume_line_title)
                    binding.storeSalesCount.text = bean?.standardCurrentInt ?: ""
                    binding.storeSalesCountUpdown.text = bean?.upOrDownPercent ?: ""
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeSalesCountUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeSalesCountUpdownIcon.visibility = View.VISIBLE
                    }
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeSalesCountUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeSalesCountUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeSalesCountUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeSalesCountUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
                2 -> {
                    binding.profitH.text = String.format(getString(R.string.report_profit_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
                    binding.storeProfit.text = bean?.standardCurrent ?: "-"
                    binding.storeProfitUpdown.text = bean?.upOrDownPercent ?: "-"
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeProfitUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeProfitUpdownIcon.visibility = View.VISIBLE
                    }
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeProfitUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeProfitUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeProfitUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeProfitUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
            }
        } else {
            // The ad mode reuses the same three view slots as the store mode, with different
            // titles and, for index 2, a different value field.
            when (index) {
                0 -> {
                    binding.storeSalesH.text = String.format(getString(R.string.report_ad_sales_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
                    binding.storeSales.text = bean?.standardCurrent ?: "-"
                    binding.storeSalesUpdown.text = bean?.upOrDownPercent ?: "-"
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeSalesUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeSalesUpdownIcon.visibility = View.VISIBLE
                    }
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeSalesUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeSalesUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeSalesUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeSalesUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
                1 -> {
                    // In ad mode the count slot carries a currency amount, so its header is
                    // formatted with the currency symbol and its value comes from standardCurrent.
                    binding.storeCountH.text = String.format(getString(R.string.report_ad_cost_title), UserAccountManager.findCurrentAccount()!!.currencySymbol)
                    binding.storeSalesCount.text = bean?.standardCurrent ?: "-"
                    binding.storeSalesCountUpdown.text = bean?.upOrDownPercent ?: "-"
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeSalesCountUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeSalesCountUpdownIcon.visibility = View.VISIBLE
                    }
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeSalesCountUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeSalesCountUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeSalesCountUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeSalesCountUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
                2 -> {
                    // The ratio slot has a plain title without a currency symbol.
                    binding.profitH.text = getString(R.string.ad_sku_acos)
                    // Only this slot reads aCosCurrent; every other slot shows standardCurrent or
                    // standardCurrentInt. The percent and the direction still come from the shared
                    // upOrDownPercent and upOrDown fields.
                    binding.storeProfit.text = bean?.aCosCurrent ?: "-"
                    binding.storeProfitUpdown.text = bean?.upOrDownPercent ?: "-"
                    if (bean?.upOrDownPercent ?: "-" == "-") {
                        binding.storeProfitUpdownIcon.visibility = View.GONE
                    } else {
                        binding.storeProfitUpdownIcon.visibility = View.VISIBLE
                    }
                    bean?.also {
                        if (it.upOrDown > 0) {
                            binding.storeProfitUpdownIcon.setImageResource(R.drawable.report_up)
                            binding.storeProfitUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.up))
                        } else if (it.upOrDown < 0) {
                            binding.storeProfitUpdownIcon.setImageResource(R.drawable.report_down)
                            binding.storeProfitUpdown.setTextColor(ContextCompat.getColor(requireContext(), R.color.down))
                        }
                    }
                }
            }
        }
    }
}
