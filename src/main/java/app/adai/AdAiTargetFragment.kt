/*
 * Shows a home-screen card with a trend chart of AI ad plan figures for the selected shops, or an
 * empty-state message instead. loadData sets up the shop ids, date range, view model and chart,
 * then observes the plan count and chart data. refreshView checks the account and feature
 * permission, then asks for the plan count. A positive count triggers the statistics request,
 * whose result reaches updateChart; a zero or missing count shows the empty-list text. Tapping the
 * header opens an auth screen or the target page, depending on account state.
 */
package app.adai

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment
import app.chart.TrendChartController
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutHomeAdAiBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdAiTargetFragment: BaseBindingFragment<LayoutHomeAdAiBinding>() {
    private lateinit var viewModel: AdAiTargetViewModel
    private lateinit var mChartControlManager: TrendChartController
    /**
     * Stays empty until loadData runs. An empty value makes refreshView show the no-data text
     * without sending any request.
     */
    private var shopIds = ""
    lateinit var timeBean: IntentTimeBean
    private lateinit var mAdapter: ProductSummaryAdapter

    override fun loadData() {
        shopIds = UserAccountManager.getSelectedShopIdString(true, "ad-ai-plan")
        // This date scope is passed, with the account time zone, to the view model's
        // setTimeBeanWithZone when the statistics are loaded.
        timeBean = IntentTimeBean().apply { dateScope = 7 }
        // NewInstanceFactory builds a new instance without storing it in the fragment's
        // ViewModelStore, so each loadData call replaces the previous view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAiTargetViewModel::class.java)
        // The chart controller must exist before the observers are registered, because updateChart
        // uses it.
        initChart()
        viewModel.chartLiveData.observe(this) { updateChart(it) }
        viewModel.countLiveData.observe(this) { onCountChanged(it) }
    }

    /**
     * Runs on each chart emission. It hides the empty text and hands the summary items plus the
     * date axis to the chart controller.
     */
    private fun updateChart(list: ArrayList<ProductSummaryItemBean>?) {
        binding.emptyAdSku.visibility = View.GONE
        binding.icChart.root.visibility = View.VISIBLE
        // The view model sets the dates synchronously before posting the chart list, so this read
        // sees the axis that matches the list. Before any dates arrive it falls back to an empty
        // list.
        val dates = viewModel.dateLiveData.value ?: emptyList()
        // Falls back to "$" when there is no account or the account has no currency symbol.
        val symbol = UserAccountManager.findCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        mChartControlManager.setSymbol(symbol)
        mChartControlManager.setData(list!!, dates)
    }

    override fun bindEvents() {
        binding.adSku.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string.app_dashboard_ai_ads)
        binding.adSku.root.setOnClickListener { openTargetPage() }
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    override fun refreshView() {
        // Skips all work when the fragment is not attached, or before loadData has created the
        // view model.
        if (!isAdded || !this::viewModel.isInitialized) return
        if (handleEmptyShop()) return
        if (shopIds.isEmpty()) {
            showNoData()
            return
        }
        // Without the feature permission the whole card is hidden and nothing is requested.
        if (FeatureManager.hasPermission("ad-ai-plan")) {
            binding.layoutHomeAdAi.visibility = View.VISIBLE
            viewModel.loadAiTargetCount(shopIds)
        } else {
            binding.layoutHomeAdAi.visibility = View.GONE
        }
    }

    private fun onCountChanged(count: Int?) {
        // A null count is treated as 0, so a missing and a zero result both show the empty-list
        // text. Only a positive count loads the chart data.
        if ((count ?: 0) > 0) {
            viewModel.loadAiTargetData(shopIds, timeBean)
        } else {
            showEmptyList()
        }
    }

    /**
     * Chooses one of three destinations in order. Accounts with only empty shops go to the auth
     * page. Accounts without ad analysis permission go to the ad auth page with the permission
     * key. All others open the target page with the current shop ids. Both of the last two routes
     * log a click event before starting.
     */
    private fun openTargetPage() {
        val account = UserAccountManager.findCurrentAccount()
        if (account?.isMultiEmptyShop == true) {
            startActivity(Intent(requireContext(), AuthActivity::class.java).apply {
                putExtra("title", FilterRadioLabels.getLocalizedString(R.string.ai_advertising))
            })
            return
        }
        if (UserAccountManager.findCurrentAccount()?.getAdAnalysisPermissionInSiteAccount() == false) {
            Ama4sellerUtils.logItemClick("ai广告投放", "72150", "ai广告投放")
            startActivity(Intent(requireContext(), AuthAdActivity::class.java).apply {
                putExtra("permission_key", "ad-ai-plan")
                putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string.ai_advertising))
                putExtra("is_multi", true)
            })
            return
        }
        Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
        startActivity(Intent(requireContext(), AdAiTargetActivity::class.java).apply {
            putExtra("shopIds", shopIds)
        })
    }

    private fun initChart() {
        val ctx = requireContext()
        mChartControlManager = TrendChartController(ctx, binding.icChart.icChart, binding.icChart.rvList)
        mChartControlManager.setChartHeightDp(140)
        // Lays out the summary list under the chart in two columns.
        mChartControlManager.setSpanCount(2)
        mAdapter = ProductSummaryAdapter(requireContext()).apply { setShowYoy(false) }
        // The two chart options, ad costs and ad revenue, use the same labels as the first two
        // items the view model builds.
        val chartDisplayOptions = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
            FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue)
        )
        mChartControlManager.bindAdapter(mAdapter, chartDisplayOptions)
    }

    /**
     * Same layout as showNoData, but with the empty-list text. It does nothing when the fragment
     * is not attached.
     */
    private fun showEmptyList() {
        if (isAdded) {
            binding.emptyAdSku.visibility = View.VISIBLE
            binding.icChart.root.visibility = View.GONE
            binding.emptyAdSku.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_emptyList)
        }
    }

    private fun showNoData() {
        if (isAdded) {
            binding.emptyAdSku.visibility = View.VISIBLE
            binding.icChart.root.visibility = View.GONE
            binding.emptyAdSku.text = FilterRadioLabels.getLocalizedString(R.string.global_nodata)
        }
    }

    /**
     * Shows the no-data text and returns true when the current account has only empty shops, which
     * tells refreshView to stop. Returns false otherwise, including when no account is found.
     */
    fun handleEmptyShop(): Boolean {
        if (UserAccountManager.findCurrentAccount()?.isMultiEmptyShop == true) {
            showNoData()
            return true
        }
        return false
    }

}
