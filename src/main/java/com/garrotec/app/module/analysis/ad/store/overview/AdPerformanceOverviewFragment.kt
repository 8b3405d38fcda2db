/*
 * Shows an ad performance summary chart and list inside either an AdStorePerformanceFragment
 * parent or an AdAsinPerformanceDetailActivity host, taking the time range, filters and subtotal
 * mode from whichever one it is attached to. refresh copies the host's state into fields and calls
 * fetchPerformance. fetchPerformance reads the host's time bean and, for date type 3, may rewrite
 * that bean and push it back instead of loading; otherwise it asks the view model to load the
 * summary. The view model's summary LiveData then feeds the chart controller and sets which
 * comparison the adapter shows. The date type listener set up in initChartManager also ends in
 * fetchPerformance.
 */
package com.garrotec.app.module.analysis.ad.store.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.store.AdMoreChartActivity
import com.garrotec.app.module.analysis.ad.store.AdStorePerformanceFragment
import com.garrotec.app.module.analysis.ad.store.AdStorePerformanceViewModel
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager

class AdPerformanceOverviewFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    /**
     * Set in initChartManager; refresh checks isInitialized because it can run before that.
     */
    private lateinit var chartControlManager: ChartControlManager
    private lateinit var adapter: MultiProductAdapter
    // 时间类型筛选
    private var dateType = 0
    /**
     * Set to 90 when date type 3 is accepted and back to 541 for any other date type; nothing in
     * this class reads it.
     */
    var rangeDays = 541
    // 子版块契合的 VM
    private lateinit var viewModel: AdStorePerformanceViewModel
    // 广告类型
    private var type = ""
    //marketplaceId
    private var marketplaceId = ""

    //是否有广告数据流权限
    private var hasAdReportStream = true

    /**
     * Replaced by the host's bean on each fetch, and it is also what pushIntentTime sends back and
     * what openMoreChart passes on.
     */
    private var intentTime = IntentTimeBean()

    /**
     * Taken from the host's getDataMap on refresh and passed unchanged to updateSummary.
     */
    private var filterParams = HashMap<String, Any>()
    private var searchKey = ""
    private var asinValue = ""

    /**
     * True enables setShowPop and disables setShowYoy on the adapter, and false does the reverse;
     * it is copied from the host's getIncludeSubtotal.
     */
    private var summaryMode = true

    companion object {
        /**
         * The type stored under the "type" key is read back in initView, where a missing value
         * becomes an empty string.
         */
        fun newInstance(type: String): AdPerformanceOverviewFragment {
            val fragment = AdPerformanceOverviewFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initChartManager() {
        chartControlManager =
            ChartControlManager(requireContext(), binding.icChart, binding.rvList)
        adapter = MultiProductAdapter(requireContext())
        // Falls back to shop id -1 when there is no current account.
        marketplaceId = UserAccountManager.getMarketplaceId(
            UserAccountManager.getCurrentAccount()?.localShopId ?: -1
        )
        chartControlManager.bindAdapter(
            adapter,
            arrayListOf(ResourceHelper.getString(R.string._COMMON_TH_AD_SALES)),
        )
        chartControlManager.setMarketplaceId(marketplaceId)
        chartControlManager.setDateTypeVisible(true)
        chartControlManager.setStreamTabVisible(true)

        // A limited package counts as having access; otherwise access needs hasAdReportStream to
        // be true, so a missing account or user info counts as no access.
        hasAdReportStream = if (PackageInfoManager.isPackageLimited()) true else {
            UserAccountManager.getCurrentAccount()?.userInfo?.hasAdReportStream() == true
        }
        val isDotComUser = UserAccountManager.getMainAccount()?.userInfo?.isDotComUser() == true
        val warningText = ResourceHelper.getString(
            if (isDotComUser) R.string.ad_manage_timeshare_pkglimited_com else
                R.string.ad_manage_timeshare_pkglimited
        )

        //设置日期选项
        chartControlManager.setDateTypeListener {
            // Without access, date type 3 resets the radio group to the day option, shows an
            // upgrade dialog and skips the fetch. With access it sets rangeDays to 90.
            if (it == 3) {
                if (!hasAdReportStream) {
                    binding.icChart.rgDateType.check(R.id.rb_day)
                    Ama4sellerUtils.showConfirmDialog(
                        requireContext(),
                        ResourceHelper.getString(R.string._DIALOG_BUTTON_UPGRADE),
                        ResourceHelper.getString(R.string._COMMON_BUTTON_CANCEL),
                        "", warningText, object : OnConfirmListener {
                            override fun onIndexChanged(pos: Int) {
                                // Only index 1 opens plan selection; any other index does nothing.
                                if (pos == 1) {
                                    PackageNavigator.openPlanSelection(requireContext())
                                }
                            }
                        }
                    )
                    return@setDateTypeListener
                } else {
                    dateType = 3
                    rangeDays = 90
                }
            } else {
                dateType = it
                rangeDays = 541
            }
            fetchPerformance()
        }
    }

    private fun pushIntentTime() {
        // Skipped when the fragment is detached, because parentFragment and activity are then
        // unusable.
        if (!isAdded) {
            return
        }
        val parent = parentFragment
        val host = activity
        // Only the first matching host gets the bean, and with neither host nothing is pushed.
        when {
            parent is AdStorePerformanceFragment ->
                parent.applyTimeBean(intentTime)
            host is AdAsinPerformanceDetailActivity ->
                host.applyTimeBean(intentTime)
            else -> {
            }
        }
    }

    /**
     * The entry button is hidden in initData, so this runs only if that visibility changes.
     */
    private fun openMoreChart(view: View) {
        startActivity(Intent(requireContext(), AdMoreChartActivity::class.java).apply {
            putExtra("time", intentTime)
            putExtra("marketplaceId", marketplaceId)
            putExtra("type", type)
            putExtra("searchKey", searchKey)
            putExtra("asinValue", asinValue)
        })
    }

    private fun fetchPerformance() {
        val parent = parentFragment
        val host = activity
        when {
            parent is AdStorePerformanceFragment -> {
                intentTime = parent.getTimeBean()
            }
            host is AdAsinPerformanceDetailActivity -> {
                intentTime = host.getTimeBean()
            }
            else -> {
            }
        }
        // Validation runs only when scope is false; a scoped bean goes straight to loading.
        if (!intentTime.scope) {
            var isAutoAdjust = false
            // Auto-adjust holds only when the range spans at most 90 days and its start is later
            // than the shop date 90 days back. Dashes are stripped so both dates compare as
            // integers. For example, a 120-day range skips this check and leaves isAutoAdjust
            // false.
            if (DateUtils2.daysBetween(intentTime.startDate, intentTime.endDate) <= 90) {
                val due = DateUtils2.getDaysAgoFromShopDate(90).replace("-", "").toInt()
                val binding = intentTime.startDate.replace("-", "").toInt()
                if (due < binding) {
                    isAutoAdjust = true
                }
            }
            // For date type 3 with a range failing that test, the bean switches to scope mode with
            // dateScope 7, a toast explains the limit, and the changed bean is pushed to the host
            // with no load issued.
            if (!isAutoAdjust && dateType == 3) {
                intentTime.scope = true
                intentTime.dateScope = 7
                Ama4sellerUtils.showToast(
                    requireContext(),
                    ResourceHelper.getString(R.string.ad_manage_timeshare_dateRestrict)
                )
                pushIntentTime()
                return
            }
        }
        // Guards calls that arrive before initView has created the view model.
        if (::viewModel.isInitialized) {
            viewModel.updateSummary(filterParams, type, dateType)
        }
    }

    override fun initView() {
        // Created before initChartManager and the observer below so both find it set.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdStorePerformanceViewModel::class.java)
        type = arguments?.getString("type") ?: ""
        initChartManager()
        viewModel.summaryItemsLiveData.observe(this) {
            if (::adapter.isInitialized) {
                adapter.setShowYoy(!summaryMode)
                adapter.setShowPop(summaryMode)
            }
            // Labels are read from the value current at this moment, or empty if none exists yet.
            // They match the items only if the view model sets labels before items.
            val list = viewModel.dateLabelsLiveData.value ?: emptyList()
            chartControlManager.setData(it, list)
        }
    }

    override fun initData() {
        binding.viewRelateOrder.apply {
            visibility = View.GONE // 隐藏更多图表入口
            text = ResourceHelper.getString(R.string.ad_performance_moreChart)
            setOnClickListener {
                openMoreChart(it)
            }
        }
    }

    /**
     * Does nothing when detached. The marketplace id is recomputed on each call so that a change
     * of current account is picked up.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        marketplaceId = UserAccountManager.getMarketplaceId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)

        if (::chartControlManager.isInitialized) {
            chartControlManager.setMarketplaceId(marketplaceId)
        }

        val parent = parentFragment
        val host = activity
        when {
            // Only the ASIN detail activity supplies asinValue and searchKey, so with the store
            // parent they keep their earlier values. With neither host, nothing is fetched.
            parent is AdStorePerformanceFragment -> {
                filterParams = parent.getDataMap()
                summaryMode = parent.getIncludeSubtotal()
                fetchPerformance()
            }
            host is AdAsinPerformanceDetailActivity -> {
                filterParams = host.getDataMap()
                asinValue = host.getAsinValue()
                searchKey = host.getSearchKey()
                summaryMode = host.getIncludeSubtotal()
                fetchPerformance()
            }
            else -> {

            }
        }
    }
}
