/*
 * Shows a trend chart for one cost line of a product, with a list of its sub-cost items below it.
 * onPreInit copies the launch extras into fields. initData parses three JSON extras with Gson,
 * builds the list and the chart, and draws the chart. It then starts the cost-detail load and
 * fills the list when the view model's LiveData emits. Tapping a row opens the activity named in
 * that row, passing the time range, the type and the product's ASIN or SKU. If any JSON extra is
 * empty, initData does nothing and the screen stays unfilled.
 */
package com.garrotec.app.module.product.multi.detail.cost.fee

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.ProductTrendChart
import app.profit.fee.ProfitCostViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiProductCostDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class MultiProductCostDetailActivity :
    BaseCoreActivity<LayoutMultiProductCostDetailBinding>() {

    /**
     * ProfitInfoBean JSON from the "chart" extra; its name titles the screen and names the single
     * chart series.
     */
    private lateinit var chartJson: String
    /**
     * ProductBean JSON, read from the "refund_rise_type" extra.
     */
    private lateinit var beanJson: String
    private lateinit var saleJson: String
    private var profitInfo = ProfitInfoBean()
    /**
     * Handed unchanged to updateChart as its last argument on each refresh.
     */
    private var coordinates: java.util.ArrayList<String> = java.util.ArrayList()
    private var type = ""
    /**
     * Passed to setDualAxisEnabled each time the chart is refreshed.
     */
    private var show = true

    private var lineChartManager: ProductTrendChart? = null
    private lateinit var viewModel: ProfitCostViewModel
    private var chartNames = arrayListOf<String>()
    private var summaryItems = arrayListOf<ProductSummaryItemBean>()
    private lateinit var productBean: ProductBean
    private lateinit var timeBean: IntentTimeBean
    private lateinit var adapter: OtherCostAdapter
    private lateinit var saleProfitBaseBean: SaleProfitBaseBean

    /**
     * Missing extras fall back to empty strings, an empty list or a default IntentTimeBean, so
     * nothing here is null. An empty JSON string later makes initData skip all setup.
     */
    override fun onPreInit() {
        super.onPreInit()
        coordinates = intent.getStringArrayListExtra("coordinate") ?: arrayListOf()
        chartJson = intent.getStringExtra("chart") ?: ""
        type = intent.getStringExtra("type") ?: ""
        beanJson = intent.getStringExtra("refund_rise_type") ?: ""
        saleJson = intent.getStringExtra("sale_profit") ?: ""
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_FEE)
    }

    /**
     * Does nothing until initData sets lineChartManager, and it reads productBean, so it must run
     * after parsing. It builds one summary item with zero values and the cost's name and chart
     * date, so the chart draws a single series.
     */
    private fun refreshChart() {
        lineChartManager?.run {
            setMarketplaceId(productBean.marketplaceId)
            setDualAxisEnabled(show)
            summaryItems =
                arrayListOf(ProductSummaryItemBean(0.0, 0.0, 0.0, false, profitInfo.name, true, profitInfo.chartDate))
            chartNames = arrayListOf(profitInfo.name)
            updateChart(
                this@MultiProductCostDetailActivity,
                chartNames,
                summaryItems,
                coordinates
            )
        }
    }

    override fun initData() {
        // All three JSON extras are required. Without them productBean, viewModel and adapter stay
        // uninitialised, so nothing below may touch them.
        if (!TextUtils.isEmpty(chartJson) && !TextUtils.isEmpty(beanJson) && !TextUtils.isEmpty(saleJson)) {
            productBean = Gson().fromJson(beanJson, ProductBean::class.java)
            profitInfo = Gson().fromJson(chartJson, ProfitInfoBean::class.java)
            saleProfitBaseBean = Gson().fromJson(saleJson, SaleProfitBaseBean::class.java)
            // NewInstanceFactory creates a new instance that is not stored in this activity's
            // ViewModelStore.
            viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitCostViewModel::class.java)

            adapter = OtherCostAdapter(this)
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.adapter = adapter

            // The chart must exist before refreshChart, which skips its work while
            // lineChartManager is null.
            lineChartManager = ProductTrendChart(binding.icChart.lcChart)
            lineChartManager?.setDefaultColor("#4C82FF")

            // Puts the cost name in the title, replacing the localized label from initToolbar if
            // that was already set.
            titleView.text = profitInfo.name
            refreshChart()

            // The load starts before the observer is attached. LiveData hands its latest value to
            // an observer when it becomes active, so an early result is still shown.
            viewModel.loadCostDetails(
                this@MultiProductCostDetailActivity,
                profitInfo.name,
                type,
                productBean,
                timeBean,
                saleProfitBaseBean
            )

            viewModel.getCostLiveData().observe(this@MultiProductCostDetailActivity, CostDetailObserver {
                // The list container is hidden when the loaded list is empty.
                binding.clList.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                adapter.setMarketplaceId(productBean.marketplaceId)
                adapter.updateItems(ArrayList(it))
            })

            // Builds the explicit Intent from the row's class name, resolved in this app's
            // package. The "key" and "value" extras are the ones OtherApartFeeActivity reads.
            adapter.setClickListener(object : OtherCostAdapter.CostClickListener {
                override fun onCostItemClick(bean: ProductCostDetailBean) {
                    val intent = Intent()
                    intent.setClassName(
                        this@MultiProductCostDetailActivity,
                        bean.targetActivityName
                    )
                    intent.putExtra("intent_time", timeBean)
                    intent.putExtra("key", type)
                    intent.putExtra("value", productBean.getAsinOrSku(type))
                    startActivity(intent)
                }
            })
        }
    }
}
