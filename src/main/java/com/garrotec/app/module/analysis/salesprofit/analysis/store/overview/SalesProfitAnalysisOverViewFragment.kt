/*
 * Shows a sales, cost and profit header plus a sales-and-orders line chart on either the store
 * profit screen or a single-ASIN detail screen. refresh() reads the summary, time range and
 * per-day profits from whichever host holds the fragment, binds the header at once, and passes the
 * day list to the view model. The view model publishes chart series and x-axis labels through
 * LiveData. A new series list redraws the chart and rebuilds its legend, while new labels are only
 * stored. initData must run before refresh can load the chart, because refresh skips loadData
 * while viewModel is uninitialized. The trend/numerical buttons flip isTrendMode, which the chart
 * manager gets as its dual-axis switch.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.overview

import com.garrotec.app.util.ResourceHelper
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsOverviewBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.SalesProfitAnalysisStoreFragment
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.order.relate.RelateOrderActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.chart.ProductTrendChart as LineChartManager

class SalesProfitAnalysisOverViewFragment :
    BaseBindingFragment2<LayoutSalesProfitAnalyticsOverviewBinding>() {

    /**
     * Created in initData; refresh checks isInitialized before calling loadData, so an early
     * refresh binds only the header.
     */
    private lateinit var viewModel :SalesProfitOverviewViewModel
    /**
     * Replaced from the host on each refresh and read by bindSummary for the header texts, colours
     * and bar heights.
     */
    private var salesSummary = SalesProfitSummary()
    /**
     * Names of the series to plot and list in the legend, filled in initData. A series appears
     * only if its name equals one of these strings exactly.
     */
    private val selectLegend = ArrayList<String>()
    /**
     * Starts true so the chart first draws in trend mode, matching the button styles set in
     * initView; the chart manager receives it as its dual-axis flag.
     */
    private var isTrendMode = true
    /**
     * Currency code from the current account's local shop, looked up with -1 when there is no
     * account. It formats the header amounts and is passed to the chart as its symbol.
     */
    private var currency = ""
    private var summaryBeans = ArrayList<ProductSummaryItemBean>()
    /**
     * Only stored when the labels LiveData fires; the chart picks them up on the next
     * updateLineChart call.
     */
    private var chartYears = listOf<String>()
    /**
     * Both time and searchKey are forwarded to RelateOrderActivity. searchKey is set only by the
     * ASIN-detail branch of refresh, so under the store parent it keeps its last value, initially
     * "".
     */
    private var time = IntentTimeBean()
    private var searchKey = ""

    /**
     * Built lazily on the first updateLineChart call and reused for every later redraw.
     */
    private var lineChartManager: LineChartManager? = null

    /**
     * 初始化控件
     * */
    override fun initView() {
        binding.icHistogram.salesTitle.text = ResourceHelper.getString(R.string.str_sales)
        binding.icHistogram.costTitle.text = ResourceHelper.getString(R.string.str_cost)
        binding.icHistogram.profitTitle.text = ResourceHelper.getString(R.string.str_simple_profit)
        binding.tvSaleLabel.text = ResourceHelper.getString(R.string.str_sales)
        binding.tvOrderLabel.text = ResourceHelper.getString(R.string.str_orders)
        // Tapping the chart card passes null to highlightValues to drop any selected point.
        binding.icChart.root.setOnClickListener {
            binding.icChart.lcChart.highlightValues(null)
        }

        // 折线图显示模式
        binding.icChart.tvTrend.run {
            val trend = this.background as GradientDrawable
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            trend.setColor(ContextCompat.getColor(requireContext(), R.color.c_1A8CFF))
        }
        binding.icChart.tvNumericalValue.run {
            val trend = this.background as GradientDrawable
            setTextColor(ContextCompat.getColor(requireContext(), R.color.c_333333))
            trend.setColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        binding.icChart.tvNumericalValue.visibility = View.VISIBLE
        // Selecting numerical swaps the two button styles, turns dual-axis off and redraws with
        // the current series.
        binding.icChart.tvNumericalValue.setOnClickListener {
            binding.icChart.tvNumericalValue.run {
                val trend = this.background as GradientDrawable
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                trend.setColor(ContextCompat.getColor(requireContext(), R.color.c_1A8CFF))
            }
            binding.icChart.tvTrend.run {
                val trend = this.background as GradientDrawable
                setTextColor(ContextCompat.getColor(requireContext(), R.color.c_333333))
                trend.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            isTrendMode = false
            updateLineChart()
        }
        binding.icChart.tvTrend.visibility = View.VISIBLE
        // Mirror of the numerical handler: it restores the selected style on trend and redraws
        // with dual-axis on.
        binding.icChart.tvTrend.setOnClickListener {
            binding.icChart.tvTrend.run {
                val trend = this.background as GradientDrawable
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                trend.setColor(ContextCompat.getColor(requireContext(), R.color.c_1A8CFF))
            }
            binding.icChart.tvNumericalValue.run {
                val trend = this.background as GradientDrawable
                setTextColor(ContextCompat.getColor(requireContext(), R.color.c_333333))
                trend.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            isTrendMode = true
            updateLineChart()
        }
        // Sends the time range and search key captured by the latest refresh; before any refresh
        // these are the default IntentTimeBean and "".
        binding.viewRelateOrder.setOnClickListener {
            val intent = Intent(requireContext(), RelateOrderActivity::class.java)
            intent.putExtra("time", time)
            intent.putExtra("searchKey", searchKey)
            startActivity(intent)
        }

    }

    /**
     * 初始化ViewModel
     * */
    override fun initData() {
        // Both strings must match the series names the view model emits, or buildLegend and the
        // chart leave those series out.
        selectLegend.add(ResourceHelper.getString(R.string.str_sales))
        selectLegend.add(ResourceHelper.getString(R.string.str_orders))
        // Calling create on NewInstanceFactory directly gives a new instance that is not kept in
        // any ViewModelStore, so each initData call gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            SalesProfitOverviewViewModel::class.java)
        viewModel.productSummaryLiveData.observe(this) {
            // 图表数据源
            summaryBeans = it
            // The chart is redrawn before the legend is rebuilt, and both read the same
            // summaryBeans list.
            updateLineChart()
            buildLegend()
        }
        viewModel.chartLabelsLiveData.observe(this) {
            chartYears = it
        }
    }

    /**
     * 加载数据
     * */
    override fun refresh() {
        // Does nothing until the fragment is attached, since every branch needs requireContext and
        // the host.
        if (isAdded) {
            // 获取币种
            currency =
                UserAccountManager.currencyCodeOf(
                    UserAccountManager.currentAccount()?.localShopId ?: -1
                )
            var timeBeans: ArrayList<DayAsinProfit>
            // 是来源于 店铺页面 还是单品页面
            if (parentFragment != null && parentFragment is SalesProfitAnalysisStoreFragment) {
                salesSummary = (parentFragment as SalesProfitAnalysisStoreFragment).salesSummary
                time = (parentFragment as SalesProfitAnalysisStoreFragment).timeBean
                timeBeans = (parentFragment as SalesProfitAnalysisStoreFragment).dayAsinProfits
                bindSummary()
                // Without the view model the header is still bound, but the chart keeps its
                // previous data.
                if (::viewModel.isInitialized) {
                    viewModel.loadData(timeBeans)
                }
            } else if (activity != null && activity is SalesProfitAnalysisAsinDetailActivity) {
                salesSummary = (activity as SalesProfitAnalysisAsinDetailActivity).salesSummary
                timeBeans = (activity as SalesProfitAnalysisAsinDetailActivity).dayAsinProfits
                time = (activity as SalesProfitAnalysisAsinDetailActivity).timeBean
                searchKey = (activity as SalesProfitAnalysisAsinDetailActivity).searchKey
                bindSummary()
                if (::viewModel.isInitialized) {
                    viewModel.loadData(timeBeans)
                }
            }
        }
    }

    /**
     * 设置顶部汇总
     * */
    private fun bindSummary() {
        // Each value's colour comes from getPrimaryColor applied to that same value converted to
        // Float, so the colour follows the number being shown.
        binding.icHistogram.salesValue.setTextColor(
            ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(salesSummary.principal.toFloat()))
        )
        binding.icHistogram.costValue.setTextColor(
            ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(salesSummary.cost.toFloat()))
        )
        binding.icHistogram.profitValue.setTextColor(
            ContextCompat.getColor(requireContext(), Ama4sellerUtils.getPrimaryColor(salesSummary.profit.toFloat()))
        )
        binding.icHistogram.salesValue.text =
            Ama4sellerUtils.formatByMarketplace(currency, salesSummary.principal)
        binding.icHistogram.costValue.text =
            Ama4sellerUtils.formatByMarketplace(currency, salesSummary.cost)
        binding.icHistogram.profitValue.text =
            Ama4sellerUtils.formatByMarketplace(currency, salesSummary.profit)
        binding.tvSale.text = Ama4sellerUtils.formatByMarketplace(currency, salesSummary.principal)
        binding.tvSale.setTextColor(ContextCompat.getColor(requireContext(),Ama4sellerUtils.getPrimaryColor(salesSummary.principal.toFloat())))
        binding.tvOrder.text = Ama4sellerUtils.formatDefault(salesSummary.orders)
        binding.tvOrder.setTextColor(ContextCompat.getColor(requireContext(),Ama4sellerUtils.getPrimaryColor(salesSummary.orders.toFloat())))
        // The three bars share one maxValue so their lengths are comparable; for example, with
        // maxValue 100, sales 80 and profit 20 draw at four-to-one.
        val maxValue = salesSummary.maxValue
        binding.icHistogram.salesChart.init(salesSummary.principal, maxValue, false)
        binding.icHistogram.costChart.init(salesSummary.cost,maxValue, false)
        binding.icHistogram.profitChart.init(salesSummary.profit,maxValue, false)
    }

    /**
     * 构建图示对象
     * */
    private fun buildLegend() {
        // Cleared first so repeated LiveData emissions do not stack duplicate legend entries.
        binding.icChart.flLegend.removeAllViews()
        for (i in summaryBeans.indices) {
            if (selectLegend.contains(summaryBeans[i].name)) {
                // Inflated with a null parent, so the root's XML layout params are not applied
                // before addView.
                val mLegend = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                val viewBinding = ItemMarkerInfoBinding.bind(mLegend)
                viewBinding.tvValue.text = summaryBeans[i].name
                viewBinding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.chart_line2))
                viewBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                viewBinding.tvColon.visibility = View.GONE
                viewBinding.view.visibility = View.VISIBLE
                val mLegendTip = viewBinding.viewTip.background as GradientDrawable
                // The colour index is the series' position in summaryBeans, counting unselected
                // series too. If sales sits at index 0 and orders at index 2, the markers use
                // chart colours 0 and 2.
                mLegendTip.setColor(
                    Ama4sellerUtils.chartColor(
                        requireContext(),
                        i
                    )
                )
                binding.icChart.flLegend.addView(mLegend)
            }
        }

    }

    /**
     * 更新图表状态
     * */
    private fun updateLineChart() {
        if (lineChartManager == null) {
            lineChartManager = LineChartManager(binding.icChart.lcChart)
        }
        // Symbol and axis mode are set before updateChart so the redraw uses the current currency
        // and toggle state.
        lineChartManager!!.run {
            setCurrencySymbol(this@SalesProfitAnalysisOverViewFragment.currency)
            setDualAxisEnabled(this@SalesProfitAnalysisOverViewFragment.isTrendMode)
            updateChart(requireContext(), selectLegend, summaryBeans, chartYears)
        }
    }
}
