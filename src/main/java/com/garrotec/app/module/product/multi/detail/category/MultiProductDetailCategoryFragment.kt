/*
 * Shows how one product compares with the categories it belongs to: it loads the categories for
 * the host activity's ASIN, lets the user pick one in a spinner, and shows that category's
 * performance figures next to three line charts. Control passes through view-model callbacks.
 * refresh calls fetchCategoryAsins, which fills the spinner through categoryAsinData. Selecting an
 * entry calls fetchCategoryDetail. detailData sets the texts and calls loadChartData, which asks
 * for the product summary. summaryData finally calls renderCharts. The time-range radio group
 * repeats the path from loadChartData using the cached category detail, and a free package gets
 * the purchase panel instead of any request.
 */
package com.garrotec.app.module.product.multi.detail.category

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
import app.pay.PackageNavigator
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutMultiProductCategoryBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightSpinnerAdapter
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.CustomSpinnerView
import app.chart.ProductTrendChart as LineChartManager

/**
 * Holds the state that the LiveData observers share: the last category detail, the chart maps
 * built from it, and the product summaries. renderCharts needs all three to belong to the same
 * timeRange.
 */
class MultiProductDetailCategoryFragment : BaseBindingFragment2<LayoutMultiProductCategoryBinding>() {

    private var viewModel: MultiProductDetailCategoryViewModel? = null

    private var viewChartManager: LineChartManager? = null
    private var saleChartManager: LineChartManager? = null
    private var netChartManager: LineChartManager? = null

    /**
     * Only its scope and its start and end dates are set here, from the union of the three charts'
     * dates in loadChartData, and it is then passed to loadProductSummary.
     */
    private var timeBean = IntentTimeBean()
    private var product = ProductBean()
    /**
     * Copied from the host activity in refresh. The value "sku" blanks the product's conversion
     * figure and leaves the product series out of the view chart.
     */
    private var searchType = ""
    /**
     * renderCharts always reads entries 1 and 2, and reads entry 0 unless searchType is "sku", so
     * a summary result must hold at least three items.
     */
    private var productSummaries = ArrayList<ProductSummaryItemBean>()
    /**
     * One of "l30d", "l90d" or "l12m", set by the radio group. It selects the period for every
     * performance getter and for buildChartMap.
     */
    private var timeRange = "l30d"
    /**
     * Replaced by the product's marketplaceId in refresh. Both fetch requests send it, and the net
     * chart receives it.
     */
    private var marketplaceId = "ATVPDKIKX0DER"

    private var categoryList = ArrayList<CategoryAnalysisListBean>()
    private var selectedCategory = CategoryAnalysisListBean()
    private var categoryDetail = CategoryAnalysisDetailBean()

    /**
     * Starts as true, and stays true when there is no current package info, so the content is
     * hidden until a paid package is confirmed.
     */
    private var isFree = true
    /**
     * Each map is replaced in loadChartData. The code reads its keys "time1" (dates for the
     * summary request), "time" (x-axis labels) and "data" (the category's Float series).
     */
    private var viewChartData: HashMap<String, Any?> = HashMap()
    private var saleChartData: HashMap<String, Any?> = HashMap()
    private var netChartData: HashMap<String, Any?> = HashMap()

    /**
     * The name TextView of the currently selected spinner row. It is single-line and ellipsized
     * while the popup is closed, and wraps while the popup is open.
     */
    private var spinnerText: TextView? = null


    override fun initView() {
        // The view ids do not match their labels: last_fifteen_day shows 30 days, last_thirty_day
        // shows 90 days and last_sixty_day shows 12 months. The listener below maps the ids to
        // "l30d", "l90d" and "l12m" in the same way.
        binding.date.lastFifteenDay.text =
                String.format(
                    ResourceHelper.getString(R.string.ae_filter_last_num_days),
                    30
                )
        binding.date.lastThirtyDay.text =
                String.format(
                    ResourceHelper.getString(R.string.ae_filter_last_num_days),
                    90
                )
        binding.date.lastSixtyDay.text =
                ResourceHelper.getString(R.string.ae_filter_last_12_month)
        binding.date.selfDefineDay.visibility = View.GONE

        // A range change does not fetch the category detail again. It recomputes the texts from
        // the cached categoryDetail and calls loadChartData, which requests a new product summary
        // for the new range.
        binding.date.daysGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.last_fifteen_day -> timeRange = "l30d"
                R.id.last_thirty_day -> timeRange = "l90d"
                R.id.last_sixty_day -> timeRange = "l12m"
            }
            setPerformanceTexts()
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
     * Reads categoryDetail.performance for the current timeRange. Until detailData arrives, this
     * shows whatever the default CategoryAnalysisDetailBean returns.
     */
    private fun setPerformanceTexts() {
        binding.tvCategoryConversion.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string.ae_search_to_purchase_ratio) + getString(R.string.colon),
            categoryDetail.performance.getSearchToPurchaseRatioValue(timeRange),
            R.color.common_3,
            14
        )

        binding.tvCategoryReturn.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon),
            categoryDetail.performance.getReturnRatioLastValue(timeRange),
            R.color.common_3,
            14
        )

        binding.tvCr.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon),
            categoryDetail.performance.getCRValue(timeRange),
            R.color.common_3,
            14
        )

        binding.tvSearch.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY) + getString(R.string.colon),
            categoryDetail.performance.getSearchClickRateValue(timeRange),
            R.color.common_3,
            14
        )
    }

    /**
     * Index 0 holds the product's conversion figure and index 1 its return figure, so rates needs
     * at least two entries. For "sku" the first figure is hidden and set to "-" without reading
     * rates[0].
     */
    private fun setProductCompareTexts(rates: ArrayList<Double>) {
        binding.tvProductCr.visibility = if (searchType == "sku") View.INVISIBLE else View.VISIBLE
        binding.tvProductCr.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string.cr_compare_me) + getString(R.string.colon),
            if (searchType == "sku") "-" else Ama4sellerUtils.formatDefault(rates[0]),
            R.color.common_3,
            14
        )

        binding.tvProductReturn.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string.cr_compare_me) + getString(R.string.colon),
            Ama4sellerUtils.formatDefault(rates[1]),
            R.color.common_3,
            14
        )
    }


    @Suppress("UNCHECKED_CAST")
    private fun loadChartData() {
        // If the view model is not yet set, the maps stay empty and the function returns before
        // making any chart request.
        viewChartData.clear()
        netChartData.clear()
        saleChartData.clear()

        val vm = this.viewModel ?: return

        // The third argument selects which chart's map to build: 0 for the view chart, 1 for the
        // sale chart and 2 for the net chart, matching the managers used in renderCharts.
        viewChartData = vm.buildChartMap(categoryDetail, timeRange, 0)
        saleChartData = vm.buildChartMap(categoryDetail, timeRange, 1)
        netChartData = vm.buildChartMap(categoryDetail, timeRange, 2)

        // These casts are unchecked, so buildChartMap must put a non-null List<String> under
        // "time1". A missing value makes the cast throw.
        val time1 = viewChartData["time1"] as List<String>
        val time2 = saleChartData["time1"] as List<String>
        val time3 = netChartData["time1"] as List<String>
        // Keeps each chart's own dates, in view, sale, net order, so that loadProductSummary
        // receives them next to the merged list.
        val allList = arrayListOf(time1, time2, time3)
        // dates of all three charts, without duplicates, in ascending order
        val finalList = (time1 + time2 + time3).distinct().sortedWith(StringComparator())

        // The start and end dates are the first and last dates of the sorted union, and an empty
        // union gives empty strings. Sorting is plain string order, so "09" sorts before "10", but
        // an unpadded "9" would sort after "10".
        timeBean.scope = false
        timeBean.startDate = finalList.firstOrNull() ?: ""
        timeBean.endDate = finalList.lastOrNull() ?: ""

        // The result comes back through summaryData, which calls renderCharts.
        vm.loadProductSummary(product, timeBean, searchType, timeRange, finalList, allList)
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderCharts() {
        // A null featuresList does not stop rendering, because null compared with 0 is false. Only
        // an empty list stops it.
        if (productSummaries.isEmpty()) return
        if (categoryDetail.feature.featuresList?.size == 0) return

        // Each block lists the category series first and the product series second. names stays
        // parallel to featureDate, so legend entry i gets the same chartColor(i) as series i.
        viewChartManager?.let { _ ->
            val names = ArrayList<String>()
            names.add(ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY))
            // The category series wraps viewChartData["data"] in a ProductSummaryItemBean with
            // zero numeric fields and the category label.
            val featureDate = ArrayList<ProductSummaryItemBean>(
                listOf(
                    ProductSummaryItemBean(
                        0.0,
                        0.0,
                        0.0,
                        false,
                        ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY),
                        false,
                        (viewChartData["data"] as List<Float>)
                    )
                )
            )
            // For "sku" the view chart and its legend show only the category line.
            if (searchType != "sku") {
                featureDate.add(productSummaries[0])
                names.add(ResourceHelper.getString(R.string.cr_compare_me))
            }
            viewChartManager?.updateChart(
                requireContext(),
                names,
                featureDate,
                viewChartData["time"] as List<String>
            )

            // Clearing the legend before adding entries stops a repeated render from stacking
            // duplicate legend rows.
            binding.viewLegend.removeAllViews()
            for (i in featureDate.indices) {
                val legendView = LayoutInflater.from(context)
                    .inflate(R.layout.item_marker_info, null)
                val legendBinding = ItemMarkerInfoBinding.bind(legendView)
                legendBinding.tvValue.text = names[i]
                legendBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.common_9
                    )
                )
                legendBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
                legendBinding.tvColon.visibility = View.GONE
                legendBinding.view.visibility = View.VISIBLE
                // The tip's background must be a GradientDrawable, otherwise this cast throws. The
                // color index matches the series index.
                val back = legendBinding.viewTip.background as GradientDrawable
                back.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.viewLegend.addView(legendView)
            }
        }
        saleChartManager?.let { _ ->
            val names = ArrayList<String>()
            names.add(ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY))
            val featureDate = ArrayList<ProductSummaryItemBean>(
                listOf(
                    ProductSummaryItemBean(
                        0.0,
                        0.0,
                        0.0,
                        false,
                        ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY),
                        false,
                        (saleChartData["data"] as List<Float>)
                    )
                )
            )
            // Unlike the view chart, the sale chart adds the product series whatever the
            // searchType is.
            featureDate.add(productSummaries[1])
            names.add(ResourceHelper.getString(R.string.cr_compare_me))
            saleChartManager?.updateChart(
                requireContext(),
                names,
                featureDate,
                saleChartData["time"] as List<String>
            )
            binding.saleLegend.removeAllViews()
            for (i in featureDate.indices) {
                val legendView = LayoutInflater.from(context)
                    .inflate(R.layout.item_marker_info, null)
                val legendBinding = ItemMarkerInfoBinding.bind(legendView)
                legendBinding.tvValue.text = names[i]
                legendBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.common_9
                    )
                )
                legendBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
                legendBinding.tvColon.visibility = View.GONE
                legendBinding.view.visibility = View.VISIBLE
                val back = legendBinding.viewTip.background as GradientDrawable
                back.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.saleLegend.addView(legendView)
            }
        }
        // The marketplace id is set before updateChart. This series is also the only one built
        // with its sixth constructor argument set to true.
        netChartManager?.let { _ ->
            netChartManager?.setMarketplaceId(marketplaceId)
            val names = ArrayList<String>()
            names.add(ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY))
            val featureDate = ArrayList<ProductSummaryItemBean>(
                listOf(
                    ProductSummaryItemBean(
                        0.0,
                        0.0,
                        0.0,
                        false,
                        ResourceHelper.getString(R.string._CATEGORY_RANK_CATEGORY),
                        true,
                        (netChartData["data"] as List<Float>)
                    )
                )
            )
            featureDate.add(productSummaries[2])
            names.add(ResourceHelper.getString(R.string.cr_compare_me))
            netChartManager?.updateChart(
                requireContext(),
                names,
                featureDate,
                netChartData["time"] as List<String>
            )
            binding.netLegend.removeAllViews()
            for (i in featureDate.indices) {
                val legendView = LayoutInflater.from(context)
                    .inflate(R.layout.item_marker_info, null)
                val legendBinding = ItemMarkerInfoBinding.bind(legendView)
                legendBinding.tvValue.text = names[i]
                legendBinding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.common_9
                    )
                )
                legendBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
                legendBinding.tvColon.visibility = View.GONE
                legendBinding.view.visibility = View.VISIBLE
                val back = legendBinding.viewTip.background as GradientDrawable
                back.setColor(Ama4sellerUtils.chartColor(requireContext(), i))
                binding.netLegend.addView(legendView)
            }
        }
    }


    /**
     * The order matters. The view model and chart managers must exist before refresh can trigger
     * loadChartData, and observers are registered afterwards. LiveData still delivers the latest
     * value once this fragment's lifecycle is active.
     */
    override fun initData() {
        // NewInstanceFactory.create builds a new instance directly rather than through a
        // ViewModelProvider store, so each initData gets a fresh view model.
        val factory = ViewModelProvider.NewInstanceFactory().create(
            MultiProductDetailCategoryViewModel::class.java
        )
        viewModel = factory

        isFree = PackageInfoManager.getCurrentPackageInfo()?.isFree ?: true

        viewChartManager = LineChartManager(binding.lcView)
        // A granularity of 1 keeps the y-axis labels of the view and sale charts at least one unit
        // apart. The net chart keeps its default.
        binding.lcView.axisLeft.granularity = 1F
        binding.lcView.axisRight.granularity = 1F
        saleChartManager = LineChartManager(binding.lcSale)
        binding.lcSale.axisLeft.granularity = 1F
        binding.lcSale.axisRight.granularity = 1F
        netChartManager = LineChartManager(binding.lcNet)

        if (isFree) {
            binding.llAuth.visibility = View.VISIBLE
            binding.llContent.visibility = View.GONE
        } else {
            binding.loading.root.visibility = View.VISIBLE
            refresh()
        }

        // An empty list switches to the empty state. Otherwise the spinner shows the category
        // names, and picking a category through CategorySelectListener is what requests its
        // detail.
        factory.categoryAsinData.observe(this, FunctionObserver {
            categoryList.clear()
            categoryList.addAll(it)

            if (categoryList.isEmpty()) {
                binding.emptyContent.root.visibility = View.VISIBLE
                binding.loading.root.visibility = View.GONE
                binding.llContent.visibility = View.GONE
            } else {
                binding.tvFilter3.adapter = AdRightSpinnerAdapter(
                    requireContext(),
                    categoryList.map { item -> item.category },
                    0,
                    false
                )
                binding.tvFilter3.setSelection(0)
                binding.tvFilter3.onItemSelectedListener = CategorySelectListener()
                binding.tvFilter3.setSpinnerPopStatusListener(SpinnerStatusListener())
            }
        })

        // Each new detail refreshes the texts and chart maps for the current timeRange.
        factory.detailData.observe(this, FunctionObserver {
            categoryDetail = it
            setPerformanceTexts()
            loadChartData()
        })

        factory.ratesData.observe(this, FunctionObserver {
            setProductCompareTexts(it)
        })

        // The loading view is hidden only after a summary or an error arrives, not when the detail
        // arrives.
        factory.summaryData.observe(this, FunctionObserver {
            this.productSummaries.clear()
            this.productSummaries.addAll(it)
            renderCharts()
            binding.loading.root.visibility = View.GONE
        })

        // An error shows the message and the empty state but leaves llContent as it was.
        factory.errorMessage.observe(this, FunctionObserver {
            Ama4sellerUtils.showToast(requireContext(), it)
            binding.emptyContent.root.visibility = View.VISIBLE
            binding.loading.root.visibility = View.GONE
        })
    }


    /**
     * Orders strings by natural lexicographic order through compareValues, which is why the dates
     * sort chronologically only when they share a fixed-width, zero-padded format.
     */
    class StringComparator : Comparator<String> {

        override fun compare(e1: String, e2: String): Int {
            return compareValues(e1, e2)
        }
    }

    /**
     * Keeps the adapter's highlighted index, selectedCategory and the detail request in step with
     * the spinner position.
     */
    inner class CategorySelectListener : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            (binding.tvFilter3.adapter as AdRightSpinnerAdapter).setSelectedIndex(position)
            // The position indexes categoryList, which was filled in the same order as the
            // adapter's names.
            selectedCategory = categoryList[position]

            val params = HashMap<String, String>()
            // The category's id is sent under the key "keywordId".
            params["keywordId"] = selectedCategory.categoryId
            params["marketplaceId"] = marketplaceId
            viewModel?.fetchCategoryDetail(params)

            // Captures the selected row's name view so that SpinnerStatusListener can toggle its
            // wrapping later.
            spinnerText = view?.findViewById(R.id.name)
            spinnerText?.isSingleLine = true
            spinnerText?.ellipsize = TextUtils.TruncateAt.END
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Shows the full category name while the popup is open and ellipsizes it again when the popup
     * closes.
     */
    inner class SpinnerStatusListener : CustomSpinnerView.OnPopStatusListener {

        override fun onPopOpened(spin: Int) {
            spinnerText?.isSingleLine = false
        }

        override fun onPopClosed(spin: Int) {
            spinnerText?.isSingleLine = true
            spinnerText?.ellipsize = TextUtils.TruncateAt.END
        }

    }

    /**
     * Does nothing until the fragment is attached. The cast requires a MultiProductDetailActivity
     * host and throws under any other activity.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        val activity = activity as MultiProductDetailActivity
        product = activity.product
        val asin = activity.asin
        searchType = activity.searchType
        marketplaceId = product.marketplaceId

        val params = HashMap<String, String>()
        params["asin"] = asin
        params["marketplaceId"] = marketplaceId
        viewModel?.fetchCategoryAsins(params)
    }

    /**
     * Adapts a lambda to the Observer interface so that each LiveData handler above can be written
     * inline.
     */
    private class FunctionObserver<T>(private val function: (param: T) -> Unit) : Observer<T> {

        override fun onChanged(t: T) {
            function(t)
        }
    }
}
