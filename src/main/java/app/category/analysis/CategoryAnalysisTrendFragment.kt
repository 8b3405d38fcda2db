/*
 * Draws the trend section of the category detail screen: a three-column grid of metric indexes and
 * line charts for views, sales count and net sales over the selected date range. initData creates
 * the adapter and three ProductTrendChart wrappers with fixed colours. refresh then takes the
 * detail bean from the hosting CategoryAnalysisDetailActivity, refills the grid from
 * viewModel.buildMetricIndexes, and calls updateCharts. updateCharts asks viewModel.buildChartData
 * for series 0, 1 and 2 and sends each result to its chart. The date radio group changes dateRange
 * and calls refresh, which redraws the grid and all three charts.
 */
package app.category.analysis

import com.garrotec.app.category.analysis.CategoryAnalysisViewModel
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import app.chart.ProductTrendChart
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailNeedBinding
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.volume.detail.KeywordVolumeIndexAdapter
import com.garrotec.app.util.FilterRadioLabels

/**
 * 品类透视-详情-Trend
 */

class CategoryAnalysisTrendFragment : BaseBindingFragment2<LayoutCategoryAnalysisDetailNeedBinding>() {

    private lateinit var viewModel: CategoryAnalysisViewModel
    private var detailBean = CategoryAnalysisDetailBean()
    /**
     * Range key passed to both buildChartData and buildMetricIndexes; it starts at "l30d", the key
     * for the first radio button.
     */
    private var dateRange = "l30d"
    private lateinit var mViewLineChartManager: ProductTrendChart
    private lateinit var mSaleLineChartManager: ProductTrendChart
    private lateinit var mNetLineChartManager: ProductTrendChart
    private lateinit var mAdapter: KeywordVolumeIndexAdapter

    /**
     * Each chart is updated only after initData has created its wrapper, so an early refresh skips
     * the charts instead of throwing.
     */
    private fun updateCharts() {
        if (::mViewLineChartManager.isInitialized) {
            // buildChartData returns a map whose "data" entry is cast to List<Float> and whose
            // "time" entry is cast to List<String>; a missing key or a different type fails at the
            // cast.
            val viewsData = viewModel.buildChartData(this.detailBean, dateRange, 0)
            // Each chart gets one series whose legend and name use the same label; the three calls
            // differ only in label, data and the sixth constructor argument, which is true only
            // for net sales.
            mViewLineChartManager.updateChart(
                requireContext(),
                arrayListOf(FilterRadioLabels.getLocalizedString(R.string.ae_glance_views)),
                arrayListOf(
                    ProductSummaryItemBean(
                        0.0, 0.0, 0.0, false,
                        FilterRadioLabels.getLocalizedString(R.string.ae_glance_views),
                        false,
                        viewsData["data"] as List<Float>
                    )
                ),
                viewsData["time"] as List<String>
            )
        }

        if (::mSaleLineChartManager.isInitialized) {
            val saleData = viewModel.buildChartData(this.detailBean, dateRange, 1)
            mSaleLineChartManager.updateChart(
                requireContext(),
                arrayListOf(
                    FilterRadioLabels
                        .getLocalizedString(R.string._COMMON_TH_SALES_COUNT)
                ),
                arrayListOf(
                    ProductSummaryItemBean(
                        0.0, 0.0, 0.0, false,
                        FilterRadioLabels
                            .getLocalizedString(R.string._COMMON_TH_SALES_COUNT),
                        false,
                        saleData["data"] as List<Float>
                    )
                ),
                saleData["time"] as List<String>
            )
        }

        if (::mNetLineChartManager.isInitialized) {
            // The marketplace id is set before the data is pushed, and only the net sales chart
            // receives it.
            mNetLineChartManager.setMarketplaceId(this.detailBean.marketplaceId)
            val netData = viewModel.buildChartData(this.detailBean, dateRange, 2)
            mNetLineChartManager.updateChart(
                requireContext(),
                arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)),
                arrayListOf(
                    ProductSummaryItemBean(
                        0.0, 0.0, 0.0, false,
                        FilterRadioLabels
                            .getLocalizedString(R.string._COMMON_TH_NET_SALES),
                        true,
                        netData["data"] as List<Float>
                    )
                ),
                netData["time"] as List<String>
            )
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(CategoryAnalysisViewModel::class.java)

        // The index grid shows three items per row.
        mAdapter = KeywordVolumeIndexAdapter(requireContext())
        binding.tvIndex.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.tvIndex.adapter = mAdapter

        mViewLineChartManager = ProductTrendChart(binding.lcView)
        mSaleLineChartManager = ProductTrendChart(binding.lcSale)
        mNetLineChartManager = ProductTrendChart(binding.lcNet)
        // Each chart gets a fixed colour: red for views, green for sales count and cyan for net
        // sales.
        mViewLineChartManager.setDefaultColor("#F43F3F")
        mSaleLineChartManager.setDefaultColor("#00B272")
        mNetLineChartManager.setDefaultColor("#00CFE8")
    }

    override fun initView() {
        binding.date.lastFifteenDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30
        )
        binding.date.lastThirtyDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90
        )
        binding.date.lastSixtyDay.text = FilterRadioLabels
            .getLocalizedString(R.string.ae_filter_last_12_month)
        // The custom range is hidden, leaving only the three preset ranges.
        binding.date.selfDefineDay.visibility = View.GONE

        // An unrecognised checkedId keeps the current range but still triggers a refresh.
        binding.date.daysGroup.setOnCheckedChangeListener { _, checkedId ->
            dateRange = when (checkedId) {
                R.id.last_fifteen_day -> "l30d"
                R.id.last_thirty_day -> "l90d"
                R.id.last_sixty_day -> "l12m"
                else -> dateRange
            }
            refresh()
        }
    }

    override fun refresh() {
        val activity = this@CategoryAnalysisTrendFragment.activity
        // Returns without drawing when the fragment is detached or hosted by any other activity.
        if (!isAdded || activity !is CategoryAnalysisDetailActivity) {
            return
        }
        this.detailBean = activity.detailBean
        // Both are created in initData; this check lets a refresh that runs earlier skip the grid
        // while updateCharts applies its own checks.
        if (::viewModel.isInitialized && ::mAdapter.isInitialized) {
            mAdapter.setItems(viewModel.buildMetricIndexes(requireContext(), this.detailBean, dateRange))
        }
        updateCharts()
    }
}
