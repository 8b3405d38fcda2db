/*
 * Shows a home-screen card that charts ad costs and ad revenue for the selected shops, and sends
 * taps on its header to an authorization screen or the AI ad target screen. observeData must run
 * first: it fixes shopIds, a 7-day time scope and the view model, builds the chart and registers
 * two observers. loadData then asks the view model for a target count. A positive count starts a
 * summary load whose result fills the chart, while a zero count shows the empty-list text. An
 * empty multi-shop account or empty shopIds shows the no-data text instead.
 */
package com.garrotec.app.module.home.ad.ai

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutHomeAdAiBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper

class MultiHomeAdAiFragment : BaseBindingFragment3<LayoutHomeAdAiBinding>() {
    private lateinit var adapter: MultiProductAdapter
    private lateinit var chartManager: ChartControlManager
    private lateinit var viewModel: HomeAdAiViewModel
    /**
     * Stays empty until observeData fills it from the selected shops, and loadData treats an empty
     * value as no data.
     */
    private var shopIds = ""

    lateinit var timeBean: IntentTimeBean

    override fun observeData() {
        shopIds = UserAccountManager.getSelectedShopIdString(true, "ad-ai-plan")
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        // NewInstanceFactory builds a new instance through the constructor and does not keep it in
        // the fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeAdAiViewModel::class.java)
        setupChart()

        // A summary replaces any empty-state text with the chart. The date list falls back to
        // empty if none has been posted yet, and the currency symbol falls back to "$".
        viewModel.getSummary().observe(this) {
            binding.emptyAdSku.visibility = View.GONE
            binding.icChart.root.visibility = View.VISIBLE
            val dateList = viewModel.getDateList().value ?: emptyList()
            val currency = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
            chartManager.setSymbol(currency)
            chartManager.setData(it!!, dateList)
        }

        // A null count is treated as 0, so only a count of at least 1 starts the summary request
        // that feeds the observer above.
        viewModel.getTargetCount().observe(this) {
            if ((it ?: 0) > 0) {
                viewModel.loadStoreAdSummary(shopIds, timeBean)
            } else {
                showAdEmptyList()
            }
        }
    }

    private fun setupChart() {
        chartManager = ChartControlManager(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        chartManager.setChartHeightDp(140)
        chartManager.setSpanCount(2)
        adapter = MultiProductAdapter(requireContext())
        adapter.setShowYoy(false)
        // Both labels go to bindAdapter in this order, costs first and then revenue.
        val typeStr = arrayListOf(
            ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
            ResourceHelper.getString(R.string.global_ad_revenue)
        )
        chartManager.bindAdapter(adapter, typeStr)
    }

    override fun initView() {
        binding.adSku.headerTitle.text = ResourceHelper.getString(R.string.app_dashboard_ai_ads)
        binding.adSku.root.setOnClickListener { onAdHeaderClick(it) }
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    private fun onAdHeaderClick(it: View) {
        openAdAiTarget()
    }

    /**
     * The checks run in order. An empty multi-shop account opens AuthActivity. A permission value
     * of exactly false opens AuthAdActivity with the multi flag set. Any other case opens
     * AdAiTargetActivity with the current shopIds.
     */
    private fun openAdAiTarget() {
        if (UserAccountManager.getCurrentAccount()?.isMultiEmptyShop() == true) {
            Intent(requireContext(), AuthActivity::class.java).apply {
                putExtra("title", ResourceHelper.getString(R.string.ai_advertising))
            }.run { startActivity(this) }
            return
        }
        // Comparing with false lets a null account or a null permission fall through to the target
        // screen.
        if (UserAccountManager.getCurrentAccount()?.adAnalysisPermissionInSiteAccount == false) {
            Ama4sellerUtils.logItemClick("ai广告投放", "72150", "ai广告投放")
            Intent(requireContext(), AuthAdActivity::class.java).apply {
                putExtra("permission_key", "ad-ai-plan")
                putExtra("feature_name", ResourceHelper.getString(R.string.ai_advertising))
                putExtra("is_multi", true)
            }.run { startActivity(this) }
            return
        }
        Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
        Intent(requireContext(), AdAiTargetActivity::class.java).apply {
            putExtra("shopIds", shopIds)
        }.run { startActivity(this) }
    }

    /**
     * The isAdded guard keeps binding from being touched while the fragment is detached.
     */
    private fun showNoData() {
        if (!isAdded) {
            return
        }
        binding.emptyAdSku.visibility = View.VISIBLE
        binding.icChart.root.visibility = View.GONE
        binding.emptyAdSku.text = ResourceHelper.getString(R.string.global_nodata)
    }

    /**
     * Differs from showNoData only in the message shown.
     */
    private fun showAdEmptyList() {
        if (!isAdded) {
            return
        }
        binding.emptyAdSku.visibility = View.VISIBLE
        binding.icChart.root.visibility = View.GONE
        binding.emptyAdSku.text = ResourceHelper.getString(R.string.ai_ad_emptyList)
    }

    fun checkEmptyShop(): Boolean {
        if (UserAccountManager.getCurrentAccount()?.isMultiEmptyShop() == true) {
            showNoData()
            return true
        }
        return false
    }

    override fun loadData() {
        // Returns early until observeData has created the view model, so an early call does
        // nothing.
        if (!isAdded || !this::viewModel.isInitialized) {
            return
        }
        if (checkEmptyShop()) {
            return
        }
        if (shopIds.isEmpty()) {
            showNoData()
            return
        }
        // Without the permission the whole card is hidden and no count request is made.
        if (AppSettings.hasPermission("ad-ai-plan")) {
            binding.layoutHomeAdAi.visibility = View.VISIBLE
            viewModel.loadAdAiTargetCount(shopIds)
        } else {
            binding.layoutHomeAdAi.visibility = View.GONE
        }
    }
}
