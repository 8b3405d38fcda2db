/*
 * Shows refund count, refund amount and refund rate with two line charts: one for count and rate,
 * and one for amount. refresh reads the profit bean and per-day profits from the parent store
 * fragment, or from the ASIN detail activity when there is no parent fragment. It binds the
 * headline numbers and hands the day list to the view model. The view model emits the count/rate
 * series, the money series and the date labels separately. Each series observer redraws only its
 * own chart and legend, while labels are just stored for the next redraw. The toggle on the
 * count/rate card sets isRateLine, which both charts use as their dual-axis flag, so a toggle
 * redraws both.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.refund

import com.garrotec.app.util.ResourceHelper
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsRefundBinding
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.SalesProfitAnalysisStoreFragment
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.chart.ProductTrendChart as LineChartManager

class SalesProfitAnalysisRefundFragment :
    BaseBindingFragment2<LayoutSalesProfitAnalyticsRefundBinding>() {

    /**
     * Replaced on each refresh from the host and read only by bindSummary.
     */
    private var saleProfitBaseBean = SaleProfitBaseBean()

    /**
     * Created in initData; refresh checks isInitialized before passing profits to it.
     */
    private lateinit var viewModel: SalesProfitAnalysisViewModel
    /**
     * lineChartManager drives the count/rate chart and amountLineChartManager drives the money
     * chart. Both are created on demand in updateChart and cleared in onDestroyView.
     */
    private var lineChartManager: LineChartManager? = null
    private var amountLineChartManager: LineChartManager? = null

    /**
     * Legend filters: a series from the view model is drawn and listed only if its name appears in
     * the matching list.
     */
    private var numRateLegends = ArrayList<String>()
    private var moneyLegends = ArrayList<String>()

    /**
     * Defaults to true, matching the trend button styled as selected in initView; both charts read
     * it.
     */
    private var isRateLine = true
    /**
     * Refund-amount symbol, resolved on every refresh from the current account's local shop id, or
     * -1 without an account.
     */
    private var currencySymbol = ""

    private var numRateItems = ArrayList<ProductSummaryItemBean>()
    private var moneyItems = ArrayList<ProductSummaryItemBean>()
    /**
     * Date labels shared by both charts, stored only when the LiveData fires.
     */
    private var xLabels = emptyList<String>()

    override fun initView() {
        binding.tvNumLabel.text = ResourceHelper.getString(R.string.sale_refund_num)
        binding.tvMoneyLabel.text = ResourceHelper.getString(R.string.sale_refund_money)
        binding.tvRateLabel.text = ResourceHelper.getString(R.string.sale_refund_rate)
        //num rate
        binding.icNumRate.root.setOnClickListener { binding.icNumRate.lcChart.highlightValues(null) }
        //amount
        binding.icMoney.root.setOnClickListener { binding.icMoney.lcChart.highlightValues(null) }

        // Initial styling marks trend as selected (bg_card text on a bg_light fill) and numerical
        // as unselected (bg_white text on a bg_card fill).
        binding.icNumRate.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_card))
        binding.icNumRate.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_white))
        (binding.icNumRate.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.bg_card))
        (binding.icNumRate.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.bg_light))
        binding.icNumRate.tvNumericalValue.visibility = View.VISIBLE
        // Selecting numerical swaps the two colour pairs, turns dual-axis off, and redraws both
        // charts because the money chart also reads isRateLine.
        binding.icNumRate.tvNumericalValue.setOnClickListener {
            binding.icNumRate.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_card))
            binding.icNumRate.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_white))
            (binding.icNumRate.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(),
                R.color.bg_light
            ))
            (binding.icNumRate.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(),
                R.color.bg_card
            ))
            isRateLine = false
            updateChart(true)
            updateChart(false)
        }
        binding.icNumRate.tvTrend.visibility = View.VISIBLE
        // Reverses the numerical handler: restores the trend styling, turns dual-axis back on and
        // redraws both charts.
        binding.icNumRate.tvTrend.setOnClickListener {
            binding.icNumRate.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_card))
            binding.icNumRate.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_white))
            (binding.icNumRate.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(),
                R.color.bg_card
            ))
            (binding.icNumRate.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(),
                R.color.bg_light
            ))
            isRateLine = true
            updateChart(true)
            updateChart(false)
        }
    }

    override fun refresh() {
        // The currency is resolved even when the fragment is not attached, so the field is current
        // before any binding.
        val currentAccount = UserAccountManager.getCurrentAccount()
        currencySymbol = UserAccountManager.getCurrencySymbol(currentAccount?.localShopId ?: -1)
        if (isAdded) {
            // The let block's value is Unit, never null, so the activity branch runs only when
            // there is no parent fragment. A parent fragment of any kind is treated as the store
            // fragment.
            parentFragment?.let {
                val p = parentFragment as SalesProfitAnalysisStoreFragment
                saleProfitBaseBean = p.getStoreProfitBean()
                val profitList = p.getStoreDayProfits()
                bindSummary()
                // Without the view model the headline numbers still update, but both charts keep
                // their previous data.
                if (this::viewModel.isInitialized) {
                    viewModel.handleProfits(profitList)
                }
            } ?: activity?.let {
                saleProfitBaseBean = (activity as SalesProfitAnalysisAsinDetailActivity).getAsinProfitBean()
                val profitList =
                    (activity as SalesProfitAnalysisAsinDetailActivity).getAsinDayProfits()
                bindSummary()
                if (this::viewModel.isInitialized) {
                    viewModel.handleProfits(profitList)
                }
            }
        }
    }

    private fun bindSummary() {
        // Count uses the default format, amount uses the currency symbol, and rate uses a
        // percentage of refundRate as Float. Each colour comes from getPrimaryColor of its own
        // value.
        binding.tvNum.text = Ama4sellerUtils.formatDefault(saleProfitBaseBean.quantityRefund)
        binding.tvNum.setTextColor(ContextCompat.getColor(requireContext(),
            Ama4sellerUtils.getPrimaryColor(saleProfitBaseBean.quantityRefund.toFloat())
        ))
        binding.tvMoney.text = Ama4sellerUtils.formatByMarketplace(currencySymbol, saleProfitBaseBean.refund)
        binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(),
            Ama4sellerUtils.getPrimaryColor(saleProfitBaseBean.refund.toFloat())
        ))
        binding.tvRate.text = Ama4sellerUtils.formatPercentage(saleProfitBaseBean.refundRate.toFloat())
        binding.tvRate.setTextColor(ContextCompat.getColor(requireContext(),
            Ama4sellerUtils.getPrimaryColor(saleProfitBaseBean.refundRate.toFloat())
        ))
    }

    override fun initData() {
        // The count/rate legend allows two series and the money legend one; these strings must
        // match the series names the view model emits.
        numRateLegends.add(ResourceHelper.getString(R.string.sale_refund_num))
        numRateLegends.add(ResourceHelper.getString(R.string.sale_refund_rate))
        moneyLegends.add(ResourceHelper.getString(R.string.sale_refund_money))
        // Created directly through NewInstanceFactory, so it is not kept in a ViewModelStore and
        // each initData call gets a fresh instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitAnalysisViewModel::class.java)
        // Observed with the fragment as lifecycle owner; each series updates only its own chart
        // and legend.
        viewModel.getNumRateData().observe(this, Observer {
            numRateItems = it
            updateChart(true)
            refreshLegend(true)
        })
        viewModel.getMoneyData().observe(this, Observer {
            moneyItems = it
            updateChart(false)
            refreshLegend(false)
        })
        viewModel.getDateLabels().observe(this, Observer {
            xLabels = it
        })
    }

    /**
     * The managers wrap charts from the destroyed view binding. Nulling them makes the next
     * updateChart create managers for the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lineChartManager = null
        amountLineChartManager = null
    }

    /**
     * isNumRate selects which chart, legend list and series are used, while the currency and
     * dual-axis flag are shared.
     */
    private fun updateChart(isNumRate: Boolean) {
        if (isNumRate) {
            // Each manager is created on first use and reused until onDestroyView drops it, so it
            // stays bound to the current chart view.
            val manager = lineChartManager
                ?: LineChartManager(binding.icNumRate.lcChart).also { lineChartManager = it }
            manager.setCurrencySymbol(currencySymbol)
            manager.setDualAxisEnabled(isRateLine)
            manager.updateChart(requireContext(), numRateLegends, numRateItems, xLabels)
        } else {
            val manager = amountLineChartManager
                ?: LineChartManager(binding.icMoney.lcChart).also { amountLineChartManager = it }
            manager.setCurrencySymbol(currencySymbol)
            manager.setDualAxisEnabled(isRateLine)
            manager.updateChart(requireContext(), moneyLegends, moneyItems, xLabels)
        }
    }

    /**
     * Rebuilds the legend of one chart after clearing it, so repeated emissions do not duplicate
     * entries. The marker colour index is the series' position in its item list, counting series
     * that are filtered out.
     */
    private fun refreshLegend(isNumRate: Boolean) {
        if (isNumRate) {
            binding.icNumRate.flLegend.removeAllViews()
            for (i in numRateItems.indices) {
                val name = numRateItems[i].name
                if (numRateLegends.contains(name)) {
                    // Inflated with a null parent, so the XML root's layout params are not applied
                    // before addView.
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val layoutBinding = ItemMarkerInfoBinding.bind(view)
                    layoutBinding.tvValue.text = name
                    layoutBinding.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_dark
                        )
                    )
                    layoutBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    layoutBinding.tvColon.visibility = View.GONE
                    layoutBinding.view.visibility = View.VISIBLE
                    val drawable = layoutBinding.viewTip.background as GradientDrawable
                    drawable.setColor(
                        Ama4sellerUtils.chartColor(
                            requireContext(),
                            i
                        )
                    )
                    binding.icNumRate.flLegend.addView(view)
                }
            }
        } else {
            // Same steps as the count/rate branch, but using moneyItems, moneyLegends and the
            // money card's legend container.
            binding.icMoney.flLegend.removeAllViews()
            for (i in moneyItems.indices) {
                val name = moneyItems[i].name
                if (moneyLegends.contains(name)) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val layoutBinding = ItemMarkerInfoBinding.bind(view)
                    layoutBinding.tvValue.text = name
                    layoutBinding.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.text_dark
                        )
                    )
                    layoutBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                    layoutBinding.tvColon.visibility = View.GONE
                    layoutBinding.view.visibility = View.VISIBLE
                    val drawable = layoutBinding.viewTip.background as GradientDrawable
                    drawable.setColor(
                        Ama4sellerUtils.chartColor(
                            requireContext(),
                            i
                        )
                    )
                    binding.icMoney.flLegend.addView(view)
                }
            }
        }
    }
}
