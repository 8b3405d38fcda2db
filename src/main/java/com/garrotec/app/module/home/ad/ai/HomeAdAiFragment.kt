/*
 * Drives the home-screen AI-advertising section: a two-series chart of ad costs and ad revenue for
 * the selected shop, or a text message in its place. initData sets a seven-day window, builds the
 * chart and its adapter, and observes the view model. A target count above zero loads the store ad
 * summary, which is drawn with the view model's current date list; a zero or null count shows the
 * empty-list message instead. loadAdAiPlan gates the section on the "ad-ai-plan" permission and
 * the empty-shop state before requesting that count, and a PaymentDoneEvent subscription reruns it
 * until onDestroyView disposes it.
 */
package com.garrotec.app.module.home.ad.ai

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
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
import app.event.PaymentDoneEvent
import io.reactivex.disposables.Disposable

class HomeAdAiFragment : BaseBindingFragment3<LayoutHomeAdAiBinding>() {

    /**
     * Holds a dateScope of 7 and is passed unchanged to every loadStoreAdSummary call.
     */
    lateinit var timeBean: IntentTimeBean
    private lateinit var mChartControlManager: ChartControlManager
    private lateinit var viewModel: HomeAdAiViewModel
    private lateinit var mAdapter: MultiProductAdapter

    private var disposables: Disposable? = null

    /**
     * A getter with no backing field, so each read queries UserAccountManager again and follows
     * whichever shop is selected at that moment.
     */
    private val permissionKey get() = UserAccountManager.getSelectedShopIdString(true, "ad-ai-plan")

    override fun initData() {
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        // Calling create on NewInstanceFactory directly builds a new instance on each initData
        // call instead of fetching one from a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeAdAiViewModel::class.java)
        initChart()
        viewModel.getSummary().observe(this) {
            binding.emptyAdSku.visibility = View.GONE
            binding.icChart.root.visibility = View.VISIBLE
            // The date list is read once, when the summary arrives; if it has no value yet, the
            // chart gets an empty date list alongside the data.
            val dateList = viewModel.getDateList().value ?: emptyList()
            mChartControlManager.setData(it, dateList)
        }
        viewModel.getTargetCount().observe(this) {
            // A null count counts as zero, so both null and 0 end in the empty-list message rather
            // than a summary request.
            if ((it ?: 0) > 0) {
                viewModel.loadStoreAdSummary(permissionKey, timeBean)
            } else {
                showAiEmptyList()
            }
        }

        // Every PaymentDoneEvent reloads the section. It can arrive while no view is bound, which is
        // why loadAdAiPlan checks the binding first.
        disposables = RxBus.toObservable(PaymentDoneEvent::class.java)
            .subscribe {
                loadAdAiPlan()
            }
    }

    override fun initView() {
        binding.adSku.headerTitle.text = ResourceHelper.getString(R.string.ai_advertising)
        binding.adSku.root.setOnClickListener {
            openAiAdvertisingPage()
        }
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    private fun openAiAdvertisingPage() {
        // Checks run in order: a multi-empty shop opens AuthActivity, and an account whose ad
        // permission is explicitly false opens AuthAdActivity. A null account or a null flag falls
        // through to the target page.
        if (UserAccountManager.getCurrentAccount()?.isMultiEmptyShop() == true) {
            startActivity(Intent(requireContext(), AuthActivity::class.java).apply {
                putExtra("title", ResourceHelper.getString(R.string.ai_advertising))
            })
        } else if (UserAccountManager.getCurrentAccount()?.adAnalysisPermissionInSiteAccount == false) {
            Ama4sellerUtils.logItemClick("ai广告投放", "72150", "ai广告投放")
            startActivity(Intent(requireContext(), AuthAdActivity::class.java).apply {
                putExtra("is_multi", true)
                putExtra("permission_key", "ad-ai-plan")
                putExtra(
                    "feature_name",
                    ResourceHelper.getString(R.string.ai_advertising)
                )
            })
        } else {
            Ama4sellerUtils.logItemClick("AD_OVERVIEW", "68001", "AD_OVERVIEW")
            startActivity(Intent(requireContext(), AdAiTargetActivity::class.java))
        }
    }

    private fun initChart() {
        val requireContext = requireContext()
        val icChart = binding.icChart.icChart
        val rvList = binding.icChart.rvList
        mChartControlManager = ChartControlManager(requireContext, icChart, rvList)
        mChartControlManager.setChartHeightDp(140)
        mChartControlManager.setSpanCount(2)
        mAdapter = MultiProductAdapter(requireContext())
        mAdapter.setShowYoy(false)
        val user = UserAccountManager.getCurrentAccount()
        // Falls back to "$" when there is no account, no user info or no symbol value.
        var currencySymbol = "$"
        if (user?.userInfo?.currencySymbolValue != null) {
            currencySymbol = user.userInfo?.currencySymbolValue!!
        }
        mChartControlManager.setSymbol(currencySymbol)
        // The adapter receives two labels in this order, ad costs first and ad revenue second.
        val label =
            arrayListOf(
                ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                ResourceHelper.getString(R.string.global_ad_revenue)
            )
        mChartControlManager.bindAdapter(mAdapter, label)
    }

    override fun loadAdAiPlan() {
        if (!isBindingReady()) return
        // Hides the section only when checking is enabled and the permission is missing. With
        // checking disabled, a missing permission is still caught at the later check, but only
        // after the empty-shop case has had a chance to show its no-data text.
        if (AppSettings.permissionCheckEnabled && !AppSettings.hasPermission("ad-ai-plan")) {
            binding.layoutHomeAdAi.visibility = View.GONE
            return
        }
        if (handleEmptyShop()) return
        if (!isBindingReady()) return
        if (AppSettings.hasPermission("ad-ai-plan")) {
            binding.layoutHomeAdAi.visibility = View.VISIBLE
            viewModel.loadAdAiTargetCount(permissionKey)
        } else {
            binding.layoutHomeAdAi.visibility = View.GONE
        }
    }

    private fun showNoData() {
        if (!isBindingReady()) return
        binding.emptyAdSku.visibility = View.VISIBLE
        binding.icChart.root.visibility = View.GONE
        binding.emptyAdSku.text = ResourceHelper.getString(R.string.global_nodata)
    }

    private fun showAiEmptyList() {
        if (isBindingReady()) {
            binding.emptyAdSku.visibility = View.VISIBLE
            binding.icChart.root.visibility = View.GONE
            binding.emptyAdSku.text = ResourceHelper.getString(R.string.ai_ad_emptyList)
        }
    }

    /**
     * A true result means the no-data text has already been shown, and loadAdAiPlan stops without
     * requesting the target count.
     */
    fun handleEmptyShop(): Boolean {
        val user = UserAccountManager.getCurrentAccount()
        if (user?.isEmptyShop() == true) {
            showNoData()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only a live subscription; the reference stays set afterwards, and initData
        // assigns a new one when it runs again.
        disposables.apply {
            if (this != null && !isDisposed) {
                dispose()
            }
        }
    }

}
