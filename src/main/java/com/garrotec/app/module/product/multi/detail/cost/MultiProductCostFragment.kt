/*
 * Shows a cost breakdown for a multi-product selection: a trend chart with a sales-count and cost
 * legend, a pie chart with a list of cost items, and a separate list of proportion entries,
 * switched by two tab-like text views. initData builds the view model, adapters and chart helpers
 * and subscribes to four LiveData streams. refresh reads the time range, product and type from the
 * hosting MultiProductDetailActivity and asks the view model to load, which drives those
 * observers. Tapping a cost item opens MultiProductCostDetailActivity with JSON-serialized data.
 * refresh only reaches the chart and view model once initData has set them.
 */
package com.garrotec.app.module.product.multi.detail.cost

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCostBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.detail.cost.fee.MultiProductCostDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import app.chart.TrendChartController as ChartControlManager
import app.chart.PieChartHelper as PieChartManager

class MultiProductCostFragment : BaseBindingFragment2<LayoutMultiProductCostBinding>() {
    /**
     * These defaults hold until refresh copies the host activity's values, so observers firing
     * earlier would read the default marketplaceId.
     */
    private var intentTime: IntentTimeBean = IntentTimeBean()
    private var productBean: ProductBean = ProductBean()
    private var type: String = ""
    private lateinit var chartControlManager: ChartControlManager
    /**
     * Assigned only by the saleProfit observer and serialized when a cost item is tapped.
     */
    private lateinit var saleProfitBaseBean: SaleProfitBaseBean
    private lateinit var legendAdapter: MultiProductAdapter
    private lateinit var viewModel: MultiProductCostViewModel
    private lateinit var profitAdapter: ProfitAdapter
    private lateinit var proportionAdapter: MultiProductCostAdapter
    private var pieChartManager: PieChartManager? = null

    private fun initChartControl() {
        // The controller receives both the chart view and the legend RecyclerView that the legend
        // adapter is bound to.
        chartControlManager = ChartControlManager(requireContext(), binding.icCost.icChart, binding.icCost.rvList)
        legendAdapter = MultiProductAdapter(requireContext())
        val legendName = arrayListOf(
            ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            ResourceHelper.getString(R.string._COMMON_TH_COST)
        )
        chartControlManager.bindAdapter(legendAdapter, legendName)
    }

    /**
     * Builds one PieEntry per cost item, in list order, from its proportion converted to Float.
     */
    private fun updatePieChart(list: java.util.ArrayList<ProfitInfoBean>) {
        val entries = ArrayList<PieEntry>()
        for (item in list) {
            entries.add(PieEntry(item.proportion.toFloat()))
        }
        pieChartManager?.setEntries(entries)
    }

    override fun initData() {
        // NewInstanceFactory.create simply instantiates the class, so this view model is not kept
        // in the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiProductCostViewModel::class.java)
        profitAdapter = ProfitAdapter(requireContext())
        proportionAdapter = MultiProductCostAdapter(requireContext())
        pieChartManager = PieChartManager(requireContext(), binding.pieChart)
        val colorList = arrayListOf<Int>()
        // Copies the resource IntArray into a list, the type setColorList takes.
        for (color in resources.getIntArray(R.array.chart_color)) {
            colorList.add(color)
        }
        pieChartManager?.setColorList(colorList)
        initChartControl()
        binding.rvCostList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = profitAdapter
        }
        binding.rvProportionList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = proportionAdapter
        }

        // Uses whatever chartDates holds at that moment, or an empty list, so the dates should be
        // posted before the summary items.
        viewModel.summaryItems.observe(this, {
            val dateList = viewModel.chartDates.value ?: emptyList()
            chartControlManager.setData(it, dateList)
        })
        viewModel.costInfo.observe(this, {
            updatePieChart(it)
            // Passes the pie helper's colors to the list adapter after the entries are set.
            pieChartManager?.run { profitAdapter.setPieData(getColors()) }
            profitAdapter.setMarketplaceId(productBean.marketplaceId)
            profitAdapter.setData(it)
        })
        viewModel.saleProfit.observe(this, {
            binding.tvAllCost.text = Ama4sellerUtils.formatCurrency(productBean.marketplaceId, it.cost)
            // With zero total cost a share has no meaning, so "--" is shown instead of 100%.
            if (it.cost == 0.0) {
                binding.tvAllValue.text = "--"
            } else {
                binding.tvAllValue.text = "100%"
            }
            saleProfitBaseBean = it
        })
        viewModel.principalInfo.observe(this, {
            proportionAdapter.setMarketplaceId(productBean.marketplaceId)
            proportionAdapter.setData(it)
        })

        // Packs the chart dates, the tapped item, type, time range, product and sale-profit totals
        // into extras for the detail screen.
        profitAdapter.setItemClickListener(object : ProfitAdapter.ProfitItemClickListener {
            override fun onItemClick(data: ProfitInfoBean) {
                val dateList = viewModel.chartDates.value ?: emptyList()
                val intent = Intent(requireContext(), MultiProductCostDetailActivity::class.java)
                // Dates are sent as strings because the extra is a string list.
                intent.putStringArrayListExtra("coordinate", ArrayList(dateList.map { it.toString() }))
                intent.putExtra("chart", Gson().toJson(data))
                intent.putExtra("type", type)
                intent.putExtra("intent_time", intentTime)
                // This key carries the product bean as JSON.
                intent.putExtra("refund_rise_type", Gson().toJson(productBean))
                intent.putExtra("sale_profit", Gson().toJson(saleProfitBaseBean))
                startActivity(intent)
            }
        })
    }

    override fun initView() {
        binding.icCost.tipLine.visibility = View.GONE
        binding.icCost.tvLabelName.visibility = View.GONE

        // Starts with the cost tab selected: white text on the primary color, with the other tab
        // inverted. The background casts need GradientDrawable backgrounds; any other drawable
        // throws ClassCastException.
        binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.tvProportion.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        (binding.tvProfit.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // Selecting the proportion tab swaps the two tabs' colors and shows the proportion panel
        // in place of the cost panel.
        binding.tvProportion.setOnClickListener {
            binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            (binding.tvProportion.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
            (binding.tvProfit.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.clCost.visibility = View.GONE
            binding.clProportion.visibility = View.VISIBLE
        }

        // Mirrors the proportion handler and restores the initial cost-tab state.
        binding.tvProfit.setOnClickListener {
            binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            (binding.tvProportion.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            (binding.tvProfit.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            binding.clCost.visibility = View.VISIBLE
            binding.clProportion.visibility = View.GONE
        }
    }

    override fun refresh() {
        // requireContext and the activity cast need the fragment to be attached, so a detached
        // fragment does nothing.
        if (!isAdded) {
            return
        }
        // Each cast assumes the host is MultiProductDetailActivity; any other host throws
        // ClassCastException.
        intentTime = (activity as MultiProductDetailActivity).getIntentTime()
        productBean = (activity as MultiProductDetailActivity).getProductBean()
        type = (activity as MultiProductDetailActivity).getType()

        // refresh may run before initData, so the lateinit fields are checked first; the load then
        // waits until a later refresh.
        if (this::chartControlManager.isInitialized) {
            chartControlManager.setMarketplaceId(productBean.marketplaceId)
        }
        if (this::viewModel.isInitialized) {
            viewModel.load(productBean, intentTime, type)
        }
    }
}
