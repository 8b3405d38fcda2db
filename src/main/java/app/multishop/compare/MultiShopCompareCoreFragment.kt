/*
 * Shows a multi-shop summary chart whose comparison baseline the user can switch between the
 * previous period and the same period last year. initData builds the chart controller and adapter.
 * refresh then hands the activity's shopDataMap to MultiShopCompareViewModel, which publishes
 * dates and summaries. The summaries observer pushes both into the controller along with the
 * current currency symbol. Picking a baseline in the bottom sheet records it, passes it to the
 * activity as refreshFlag, asks the activity to loadData, and tells the adapter whether to show
 * pop or yoy.
 */
package app.multishop.compare

import android.annotation.SuppressLint
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment2
import app.chart.TrendChartController
import com.garrotec.app.databinding.LayoutMultiShopCompareCoreBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.AdjustableBottomSheetDialog

class MultiShopCompareCoreFragment : BaseBindingFragment2<LayoutMultiShopCompareCoreBinding>() {

    private lateinit var mViewModel: MultiShopCompareViewModel
    private lateinit var mChartControlManager: TrendChartController
    private lateinit var mAdapter: ProductSummaryAdapter
    private lateinit var mBottomSheet: AdjustableBottomSheetDialog
    /**
     * Falls back to "$" when there is no current account or symbol. updateChart re-reads it on
     * every redraw, so a later account change is picked up.
     */
    private var currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
    /**
     * True while the previous-period option (rb_sort1) is chosen and false for the last-year
     * option (rb_sort2). It starts true to match the tvFilter1 label set in initView and the
     * hidden yoy in initChart.
     */
    private var lastPeriodSelected = true

    override fun initView() {
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.visibility = View.GONE
        binding.clFilter.tvFilter3.visibility = View.GONE

        binding.clFilter.tvFilter1.setOnClickListener {
            onFilterClick(it)
        }
        binding.clFilter.tvFilter1.text =
                Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD_TIP), "-")
    }


    override fun initData() {
        // The factory builds a fresh instance each time initData runs, instead of fetching one
        // from a ViewModelStore.
        mViewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopCompareViewModel::class.java)

        // initChart must come first, because updateChart uses the lateinit controller as soon as
        // summaries reach the observer.
        initChart()
        refresh()

        // Registered after refresh, this observer still gets the summaries refresh just set,
        // because LiveData delivers its latest value to a new observer once the owner is active.
        mViewModel.summaries.observe(this) { updateChart(it) }
    }

    override fun refresh() {
        // The isInitialized check turns any call that arrives before initData into a no-op.
        if (isAdded && this::mViewModel.isInitialized && activity is MultiShopCompareActivity) {
            mViewModel.setCompareData((activity as MultiShopCompareActivity).shopDataMap)
        }
    }

    private fun onFilterClick(view: View) {
        showSortSheet()
    }

    @SuppressLint("InflateParams")
    private fun showSortSheet() {
        // The sheet and its radio group are built on first open and reused, so the checked option
        // stays checked between openings.
        if (!this::mBottomSheet.isInitialized) {
            mBottomSheet = AdjustableBottomSheetDialog(requireContext())
            val content = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val bind = LayoutProductSelectBinding.bind(content)
            bind.rbSort1.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD_TIP), "-")
            bind.rbSort2.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD), FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD_TIP), "-")
            bind.rbSort3.visibility = View.GONE
            bind.rbSort4.visibility = View.GONE

            mBottomSheet.setContentView(content)
            // Any checked change applies the choice at once and closes the sheet.
            bind.sortGroup.setOnCheckedChangeListener { _, _ -> onSortSelected(bind) }
        }
        mBottomSheet.show()
    }

    @SuppressLint("InflateParams")
    private fun onSortSelected(bind: LayoutProductSelectBinding) {
        mBottomSheet.dismiss()
        val selectedSort = binding.clFilter.tvFilter1
        selectedSort.text = bind.sortGroup.findViewById<RadioButton>(bind.sortGroup.checkedRadioButtonId).text
        // Ids other than the two options leave lastPeriodSelected unchanged, but the reload below
        // still runs.
        when (bind.sortGroup.checkedRadioButtonId) {
            R.id.rb_sort1 -> lastPeriodSelected = true
            R.id.rb_sort2 -> lastPeriodSelected = false
            else -> {
            }
        }

        // refreshFlag is written before loadData is called, so the activity already holds the new
        // baseline when loading starts.
        if (this.isAdded && activity is MultiShopCompareActivity) {
            (activity as MultiShopCompareActivity).refreshFlag = lastPeriodSelected
            (activity as MultiShopCompareActivity).loadData()
        }
        // Exactly one of pop and yoy is shown. setCompareData copies each row's pop into yoy, so
        // both hold the same growth figure.
        mAdapter.setShowPop(lastPeriodSelected)
        mAdapter.setShowYoy(!lastPeriodSelected)
    }

    private fun initChart() {
        mChartControlManager = TrendChartController(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        mAdapter = ProductSummaryAdapter(requireContext())
        // yoy starts hidden to match the previous-period default.
        mAdapter.setShowYoy(false)

        // These are the localized names of two metrics that setCompareData also uses as row names.
        val indicatorList = arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT),FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES))
        mChartControlManager.bindAdapter(mAdapter, indicatorList)
    }

    private fun updateChart(product:ArrayList<ProductSummaryItemBean>) {
        // setCompareData assigns dates before summaries, so these dates belong to the same data;
        // orEmpty covers dates that were never set.
        val dates = mViewModel.dates.value.orEmpty()
        currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        mChartControlManager.setSymbol(currencySymbol)
        mChartControlManager.setData(product, dates)
    }
}
