/*
 * Shows a home-screen card for AI advertising: a seven-day trend chart with two series, or a text
 * message when the shop is empty or there are no AI targets. loadData builds the chart, the view
 * model observers and an account-change subscription. refreshView then checks feature flags and
 * shop state and asks the view model for the target count. A positive count triggers the chart
 * data load, and the result reaches the chart through the chart LiveData observer. Tapping the
 * header routes to an authorization screen or to the target screen, depending on the current
 * account.
 */
package app.adai

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutHomeAdAiBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.chart.TrendChartController
import app.event.AccountChangeEvent2
import app.home.FeatureManager
import io.reactivex.disposables.Disposable

class AdAiFragment : BaseBindingFragment<LayoutHomeAdAiBinding>() {
    private lateinit var chartManager: TrendChartController
    private lateinit var adapter: ProductSummaryAdapter
    private lateinit var viewModel: CategoryAnalysisViewModel
    /**
     * This is evaluated on each access, so account changes use the current account's key.
     */
    private val adAiPermissionKey get() = UserAccountManager.getAdShopIds("ad-ai-plan")

    /**
     * Set in loadData with a 7-day scope and passed to every target data load, so reading it
     * before loadData throws.
     */
    lateinit var timeBean: IntentTimeBean

    /**
     * Holds the account-change subscription, which is created in loadData and disposed in
     * onDestroyView.
     */
    private var disposables: Disposable? = null

    override fun bindEvents() {
        binding.adSku.headerTitle.text  = FilterRadioLabels.getLocalizedString(R.string.ai_advertising)
        binding.adSku.root.setOnClickListener {
            routeAfterAuthCheck()
        }
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    /**
     * Picks one of three destinations. A multi-shop account with no shops goes to AuthActivity,
     * and an account whose ad analysis permission is exactly false goes to AuthAdActivity.
     * Everything else opens AdAiTargetActivity, including a null current account, because both
     * comparisons are then false.
     */
    private fun routeAfterAuthCheck() {
        val currentAccount = UserAccountManager.findCurrentAccount()
        if (currentAccount?.isMultiEmptyShop() == true) {
            val intent = Intent(requireContext(), AuthActivity::class.java)
            intent.putExtra("title",  FilterRadioLabels.getLocalizedString(R.string.ai_advertising))
            startActivity(intent)
        } else if (currentAccount?.getAdAnalysisPermissionInSiteAccount() == false) {
            Ama4sellerUtils.logItemClick("ai广告投放", "72150", "ai广告投放")

            val intent = Intent(requireContext(), AuthAdActivity::class.java)
            intent.putExtra("is_multi", true)
            // Carries the same permission key that the count and data loads use.
            intent.putExtra("permission_key", "ad-ai-plan")
            intent.putExtra("feature_name",  FilterRadioLabels.getLocalizedString(R.string.ai_advertising))
            startActivity(intent)
        } else {
            Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
            startActivity(Intent(requireContext(), AdAiTargetActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a live subscription is disposed; a null one (loadData never ran) is skipped by the
        // safe calls.
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
    }

    override fun loadData() {
        val timeBean = IntentTimeBean()
        timeBean.dateScope = 7
        this.timeBean = timeBean
        // NewInstanceFactory creates a plain instance that is not kept in the fragment's
        // ViewModelStore, so each loadData call gets a new one.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisViewModel::class.java)
        initChart()

        // Each chart emission hides the empty message and shows the chart. The dates come from the
        // date LiveData's current value, falling back to an empty list if nothing was posted yet.
        viewModel.getChartLiveData().observe(this) { items ->
            binding.emptyAdSku.visibility = View.GONE
            binding.icChart.root.visibility = View.VISIBLE
            val dateList = viewModel.getDateLiveData().value ?: emptyList()
            chartManager.setData(items, dateList)
        }

        viewModel.getCountLiveData().observe(this) { count ->
            if ((count ?: 0) > 0) {
                viewModel.loadAiTargetData(adAiPermissionKey, this.timeBean)
            } else {
                showEmptyList()
            }
        }

        // Any account switch re-runs refreshView, so the card reflects the new account's
        // permission key and shop state.
        disposables = RxEventBus
            .observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                refreshView()
            }
    }

    private fun initChart() {
        val ctx = requireContext()
        chartManager = TrendChartController(
            ctx,
            binding.icChart.icChart,
            binding.icChart.rvList
        )
        chartManager.setChartHeightDp(140)
        chartManager.setSpanCount(2)
        adapter = ProductSummaryAdapter(this.requireContext())
        adapter.setShowYoy(false)
        // Falls back to "$" when there is no current account or it has no currency symbol.
        val defaultSymbol = UserAccountManager.findCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        chartManager.setSymbol(defaultSymbol)

        // Series labels in order: ad costs first, then ad revenue.
        chartManager.bindAdapter(adapter, arrayListOf( FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),  FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue)))
    }

    /**
     * Both this and showEmptyList skip work when the fragment is not attached; they differ only in
     * the message text.
     */
    private fun showNoData() {
        if (isAdded) {
            binding.emptyAdSku.visibility = View.VISIBLE
            binding.icChart.root.visibility = View.GONE
            binding.emptyAdSku.text =  FilterRadioLabels.getLocalizedString(R.string.global_nodata)
        }
    }

    private fun showEmptyList() {
        if (isAdded) {
            binding.emptyAdSku.visibility = View.VISIBLE
            binding.icChart.root.visibility = View.GONE
            binding.emptyAdSku.text =  FilterRadioLabels.getLocalizedString(R.string.ai_ad_emptyList)
        }
    }

    /**
     * Returns true after showing the no-data text when the current account is an empty shop; a
     * null account counts as not empty.
     */
    fun checkEmptyShop(): Boolean {
        return if (UserAccountManager.findCurrentAccount()?.isEmptyShop() == true) {
            showNoData()
            true
        } else
            false
    }

    override fun refreshView() {
        if (!isAdded) {
            return
        }
        // In permission mode a disabled feature hides the whole card before any shop check runs.
        if (FeatureManager.isPermissionMode && !FeatureManager.isFeatureEnabled("ad-ai-plan")) {
            binding.layoutHomeAdAi.visibility = View.GONE
            return
        }
        if (checkEmptyShop())
            return
        // Outside permission mode the feature flag is checked here, after the empty-shop check.
        // This path needs loadData to have run first, because viewModel is lateinit.
        if (isAdded) {
            if (FeatureManager.isFeatureEnabled("ad-ai-plan")) {
                binding.layoutHomeAdAi.visibility = View.VISIBLE
                // 先检查广告AI目标数量
                viewModel.loadAiTargetCount(adAiPermissionKey)
            } else {
                binding.layoutHomeAdAi.visibility = View.GONE
            }
        }
    }
}
