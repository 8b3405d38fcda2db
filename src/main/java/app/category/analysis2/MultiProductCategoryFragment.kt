/*
 * Shows category-level figures and trend charts next to the product chosen in the host
 * MultiProductDetailActivity. Control runs initData → refresh → loadCategoryAsins. The asinList
 * observer then fills the category spinner, and each selection calls loadCategoryDetail. The
 * detail observer fills the texts and calls loadChartData → loadProductProfit, and the rates and
 * summary observers fill the comparison texts and draw the view, sale and net charts. The date
 * radio group reruns the text and chart steps against the detail already held. Free-package users
 * see only the upgrade layout, and no load starts.
 */
package app.category.analysis2

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.BaseBindingFragment2
import app.chart.ProductTrendChart
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutMultiProductCategoryBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.filter.SpinnerArrayAdapter
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.CustomSpinnerView

class MultiProductCategoryFragment : BaseBindingFragment2<LayoutMultiProductCategoryBinding>() {

    private lateinit var viewLineChartManager: ProductTrendChart
    private lateinit var saleLineChartManager: ProductTrendChart
    private lateinit var netLineChartManager: ProductTrendChart
    /**
     * Reused across loads; loadChartData resets scope and both dates before each profit request.
     */
    private var intentTimeBean: IntentTimeBean = IntentTimeBean()

    // Data
    private var productBean: ProductBean = ProductBean()
    /**
     * Search type copied from the host in refresh; "sku" drops the product line from the view
     * chart and blanks the conversion comparison. Empty until refresh runs.
     */
    private var dataType: String = ""
    /**
     * Product series from summaryLiveData, read by index: 0 for the view chart, 1 for sale, 2 for
     * net, so renderCharts needs at least three entries once past its early returns.
     */
    private var compareValues: ArrayList<ProductSummaryItemBean> = arrayListOf()

    private lateinit var viewModel: CategoryAnalysisViewModel
    /**
     * One of "l30d", "l90d" or "l12m", set by the date radio group and passed to every performance
     * getter and chart builder.
     */
    private var dateRange: String = "l30d"

    /**
     * Used until refresh replaces it with productBean.marketplaceId.
     */
    private var marketplaceId = "ATVPDKIKX0DER"
    private var categoryList = arrayListOf<CategoryAnalysisListBean>()
    /**
     * Current spinner choice; its categoryId is sent as "keywordId" when loading the detail.
     */
    private var selectedCategory = CategoryAnalysisListBean()
    /**
     * Set from the selected row on each selection; the popup listener checks isInitialized because
     * it can fire before any row was selected.
     */
    private lateinit var spinnerText: TextView
    /**
     * Latest detail from detailLiveData; a date range change re-reads it without a new request.
     */
    private var categoryDetail = CategoryAnalysisDetailBean()

    // Chart
    private var isFreeUser = true
    /**
     * Filled by viewModel.buildChartData; renderCharts reads the "data" and "time" keys, and
     * loadChartData reads "time1".
     */
    private var viewLineData: HashMap<String, Any> = hashMapOf()
    private var saleLineData: HashMap<String, Any> = hashMapOf()
    private var netLineData: HashMap<String, Any> = hashMapOf()

    override fun initData() {
        // NewInstanceFactory.create only constructs a new instance, so the ViewModel is not kept
        // in a store tied to this fragment.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisViewModel::class.java)

        // A missing current package counts as free.
        isFreeUser = PackageState.currentPackage?.isFree() ?: true

        viewLineChartManager = ProductTrendChart(binding.lcView)
        // Granularity 1 keeps axis labels at least one unit apart on both axes of the view and
        // sale charts; the net chart keeps its defaults.
        binding.lcView.getAxisLeft().granularity = 1f // 左边轴
        binding.lcView.getAxisRight().granularity = 1f // 右边轴

        saleLineChartManager = ProductTrendChart(binding.lcSale)
        binding.lcSale.getAxisLeft().granularity = 1f // 左边轴
        binding.lcSale.getAxisRight().granularity = 1f // 右边轴
        netLineChartManager = ProductTrendChart(binding.lcNet)

        // The loading view stays up until summaryLiveData or loadStateHolder hides it.
        if (isFreeUser) {
            binding.llAuth.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
        } else {
            binding.loading.root.visibility = View.VISIBLE
            // Called after viewModel is assigned, because refresh sends loadCategoryAsins only
            // when viewModel is initialized.
            refresh()
        }

        viewModel.asinList.observe(this, Observer {
            categoryList.clear()
            categoryList.addAll(it)
            // An empty category list ends the flow here with the empty view: no spinner is built
            // and no detail, rate or chart load follows.
            if (categoryList.isEmpty()) {
                binding.emptyContent.root.visibility = View.VISIBLE
                binding.loading.root.visibility = View.GONE
                binding.llContent.visibility = View.GONE
                return@Observer
            }

            // Labels are category names in list order, so a spinner position indexes categoryList
            // directly.
            val adapter = SpinnerArrayAdapter(requireContext(), categoryList.map { it.category }, 0, false)
            binding.tvFilter3.adapter = adapter
            binding.tvFilter3.setSelection(0)
            binding.tvFilter3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    (binding.tvFilter3.adapter as SpinnerArrayAdapter).setSelectedPosition(position)
                    selectedCategory = categoryList[position]

                    if (this@MultiProductCategoryFragment::viewModel.isInitialized) {
                        val parameter1 = hashMapOf<String, Any>()
                        parameter1["keywordId"] = selectedCategory.categoryId
                        parameter1["marketplaceId"] = marketplaceId
                        // The result arrives through detailLiveData.
                        viewModel.loadCategoryDetail(parameter1)
                    }

                    // The row text stays single-line with an end ellipsis while the spinner is
                    // closed; the popup listener lets it wrap while open.
                    spinnerText = view!!.findViewById(R.id.name)
                    spinnerText.setSingleLine(true)
                    spinnerText.ellipsize = TextUtils.TruncateAt.END
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            binding.tvFilter3.setSpinnerPopStatusListener(object : CustomSpinnerView.OnPopStatusListener {
                override fun onPopOpened(height: Int) {
                    if (this@MultiProductCategoryFragment::spinnerText.isInitialized) {
                        spinnerText.setSingleLine(false)
                    }
                }

                override fun onPopClosed(height: Int) {
                    if (this@MultiProductCategoryFragment::spinnerText.isInitialized) {
                        spinnerText.setSingleLine(true)
                        spinnerText.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            })
        })

        // Each new detail redraws the performance texts for the current dateRange and starts the
        // product profit request for the charts.
        viewModel.detailLiveData.observe(this, Observer {
            categoryDetail = it

            updatePerformanceTexts()
            loadChartData()
        })

        // rates is read at index 0 for conversion and index 1 for return.
        viewModel.ratesLiveData.observe(this, Observer {
            // 相对自身数据
            updateProductCompareTexts(it)
        })

        // Loading is hidden only after the charts are rendered from the new product series.
        viewModel.summaryLiveData.observe(this, Observer {
            compareValues.clear()
            compareValues.addAll(it)
            renderCharts()
            binding.loading.root.visibility = View.GONE
        })

        // Any message here is shown as a toast, and the empty view is shown over the content.
        viewModel.loadStateHolder.observe(this, Observer {
            Ama4sellerUtils.showToast(requireContext(), it)
            binding.emptyContent.root.visibility = View.VISIBLE
            binding.loading.root.visibility = View.GONE
        })
    }

    override fun initView() {
        // The three buttons are relabelled 30 days, 90 days and 12 months, and the custom-range
        // button is hidden. The ids keep their layout names, so the mapping below goes by id: for
        // example, last_thirty_day selects "l90d".
        binding.date.lastFifteenDay.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30)
        binding.date.lastThirtyDay.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90)
        binding.date.lastSixtyDay.text = FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_12_month)
        binding.date.selfDefineDay.visibility = View.GONE

        // A range change reuses the categoryDetail already held and makes no new detail request.
        // An unmatched id leaves dateRange as it was but still reloads.
        binding.date.daysGroup.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.last_fifteen_day -> {
                    dateRange = "l30d"
                }

                R.id.last_thirty_day -> {
                    dateRange = "l90d"
                }

                R.id.last_sixty_day -> {
                    dateRange = "l12m"
                }
            }
            updatePerformanceTexts()
            loadChartData()
        }

        binding.btnGoto.setOnClickListener {
            startActivity(Intent(requireContext(), CategoryAnalysisActivity::class.java))
        }

        binding.tvBuy.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
    }

    /**
     * Each line pairs a label with a value from categoryDetail.performance for the current
     * dateRange, drawn by buildSizedSpan in R.color.common_3 at size 14.
     */
    private fun updatePerformanceTexts() {
        binding.tvCategoryConversion.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ae_search_to_purchase_ratio) + getString(R.string.colon), categoryDetail.performance.getSearchToPurchaseRatioValue(dateRange), R.color.common_3, 14)
        binding.tvCategoryReturn.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon),
            categoryDetail.performance.getReturnRatioLastValue(dateRange), R.color.common_3, 14)
        binding.tvCr.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon), categoryDetail.performance.getCRValue(dateRange), R.color.common_3, 14)
        binding.tvSearch.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon), categoryDetail.performance.getSearchClickRateValue(dateRange), R.color.common_3, 14)
    }

    /**
     * Expects at least two rates: conversion at index 0 and return at index 1.
     */
    private fun updateProductCompareTexts(rates: List<Double>) {
        // Compare me
        // 相对自身数据
        binding.tvProductCr.visibility = View.VISIBLE
        // For "sku" the conversion text is hidden but still set, with "-" in place of rates[0];
        // the return text below is shown for every dataType.
        if (this.dataType == "sku") {
            binding.tvProductCr.visibility = View.INVISIBLE
        }
        binding.tvProductCr.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string.cr_compare_me) + getString(
            R.string.colon),
            if (this.dataType == "sku") "-" else Ama4sellerUtils.formatPercentageDouble(rates[0]),
            R.color.common_3,
            14)

        binding.tvProductReturn.text = Ama4sellerUtils.buildSizedSpan(requireContext(), FilterRadioLabels.getLocalizedString(R.string.cr_compare_me) + getString(
            R.string.colon),
            Ama4sellerUtils.formatPercentageDouble(rates[1]),
            R.color.common_3,
            14)
    }

    /**
     * Builds the three category series (type 0 view, 1 sale, 2 net) for the current dateRange,
     * then requests the product's figures over the same span.
     */
    private fun loadChartData() {
        viewLineData.clear()
        netLineData.clear()
        saleLineData.clear()

        if (::viewModel.isInitialized) {
            viewLineData = viewModel.buildChartData(categoryDetail, dateRange, 0)
            saleLineData = viewModel.buildChartData(categoryDetail, dateRange, 1)
            netLineData = viewModel.buildChartData(categoryDetail, dateRange, 2)

            // 时间段
            val viewLinie = viewLineData["time1"] as List<String>
            val saleLinie = saleLineData["time1"] as List<String>
            val netLinie = netLineData["time1"] as List<String>
            val listFileAll = arrayListOf<List<String>>(viewLinie, saleLinie, netLinie)
            // Time labels from all three series are merged, de-duplicated and sorted as strings.
            // For example, [b, a] and [a, c] give [a, b, c], so startDate is a and endDate is c.
            // With no labels, both dates become empty strings.
            val order = listFileAll.flatMap { it.toSet() }.union(saleLinie.toSet()).union(netLinie.toSet()).toList().sortedBy { it }

            intentTimeBean.scope = false
            intentTimeBean.startDate = order.firstOrNull() ?: ""
            intentTimeBean.endDate = order.lastOrNull() ?: ""
            // Passes both the merged span and each chart's own label list.
            viewModel.loadProductProfit(productBean, intentTimeBean, dataType, dateRange, order, listFileAll)
        }
    }

    // 渲染图表
    private fun renderCharts() {
        // Nothing is drawn until product series exist. An empty featuresList also stops all three
        // charts, but a null one does not.
        if (compareValues.isEmpty()) return

        //没有features不显示图表
        if (this.categoryDetail.feature.featuresList?.size == 0) {
            return
        }

        // Each chart gets the category series first and the product series second. Legend row i is
        // coloured with chartColor(i), matching the series at the same index.
        if (::viewLineChartManager.isInitialized) {
            // 图例
            val legend = arrayListOf<String>()
            legend.add(FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY))
            val chartData = arrayListOf<ProductSummaryItemBean>()
            // The category series wraps the "data" values from buildChartData in a
            // ProductSummaryItemBean with zero totals.
            chartData.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY), false, viewLineData["data"] as List<Float>))
            // 相对自身数据
            if (this.dataType != "sku") {
                chartData.add(compareValues[0])
                legend.add(FilterRadioLabels.getLocalizedString(R.string.cr_compare_me))
            }

            viewLineChartManager.updateChart(requireContext(), legend, chartData, viewLineData["time"] as List<String>)

            // Old rows are removed first, so each render leaves one legend row per series.
            binding.viewLegend.removeAllViews()
            for (i in chartData.indices) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                val itemBinding = ItemMarkerInfoBinding.bind(view)

                itemBinding.tvValue.text = legend[i]
                itemBinding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                itemBinding.tvColon.visibility = View.GONE
                itemBinding.view.visibility = View.VISIBLE

                // mutate() gives this row its own drawable, so setting the colour does not change
                // other views that share the same background state.
                val background: GradientDrawable = itemBinding.viewTip.background.mutate() as GradientDrawable
                background.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.viewLegend.addView(view)
            }
        }

        if (::saleLineChartManager.isInitialized) {
            // 图例
            val legend = arrayListOf<String>()
            legend.add(FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY))
            val chartData = arrayListOf<ProductSummaryItemBean>()
            chartData.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY), false, saleLineData["data"] as List<Float>))
            // 相对自身数据
            chartData.add(compareValues[1])
            legend.add(FilterRadioLabels.getLocalizedString(R.string.cr_compare_me))

            saleLineChartManager.updateChart(requireContext(), legend, chartData, saleLineData["time"] as List<String>)

            binding.saleLegend.removeAllViews()
            for (i in chartData.indices) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                val itemBinding = ItemMarkerInfoBinding.bind(view)

                itemBinding.tvValue.text = legend[i]
                itemBinding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                itemBinding.tvColon.visibility = View.GONE
                itemBinding.view.visibility = View.VISIBLE

                val background: GradientDrawable = itemBinding.viewTip.background.mutate() as GradientDrawable
                background.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.saleLegend.addView(view)
            }
        }

        if (::netLineChartManager.isInitialized) {
            // The net chart is the only one given the marketplace id before updateChart.
            netLineChartManager.setMarketplaceId(marketplaceId)
            // 图例
            val legend = arrayListOf<String>()
            legend.add(FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY))
            val chartData = arrayListOf<ProductSummaryItemBean>()
            chartData.add(ProductSummaryItemBean(0.0, 0.0, 0.0, false, FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_CATEGORY), true, netLineData["data"] as List<Float>))
            // 相对自身数据
            chartData.add(compareValues[2])
            legend.add(FilterRadioLabels.getLocalizedString(R.string.cr_compare_me))

            netLineChartManager.updateChart(requireContext(), legend, chartData, netLineData["time"] as List<String>)

            binding.netLegend.removeAllViews()
            for (i in chartData.indices) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                val itemBinding = ItemMarkerInfoBinding.bind(view)

                itemBinding.tvValue.text = legend[i]
                itemBinding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                itemBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                itemBinding.tvColon.visibility = View.GONE
                itemBinding.view.visibility = View.VISIBLE

                val background: GradientDrawable = itemBinding.viewTip.background.mutate() as GradientDrawable
                background.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.netLegend.addView(view)
            }
        }
    }

    /**
     * Reads the product, target ASIN, search type and marketplace from the host, which is cast to
     * MultiProductDetailActivity. It does nothing while the fragment is not added.
     */
    override fun refresh() {
        if (isAdded) {
            productBean = (activity as MultiProductDetailActivity).productBean
            val asin = (activity as MultiProductDetailActivity).targetAsin
            dataType = (activity as MultiProductDetailActivity).searchType
            marketplaceId = productBean.marketplaceId

            // Before initData assigns viewModel, this call only refreshes the fields, and the
            // request waits for initData's own refresh call.
            if (::viewModel.isInitialized) {
                val parameter = hashMapOf<String, String>()
                parameter["asin"] = asin
                parameter["marketplaceId"] = marketplaceId
                // Results arrive in asinList, which rebuilds the spinner.
                viewModel.loadCategoryAsins(parameter)
            }
        }
    }
}
