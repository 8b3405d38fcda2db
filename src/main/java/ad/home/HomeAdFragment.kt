/*
 * Shows the home-screen ad performance card: a trend chart with a today / last-seven-days switch,
 * or an empty-shop or not-authorized state instead. loadData builds the date scope, view model and
 * chart, and observes summary data. refreshView picks the state and asks the view model to load.
 * Each summary update then switches to the content state and redraws the chart. The shared
 * timeBean holds the selected scope, so loadData must run before refreshView or any date-group
 * change. Taps open authorization, upgrade or ad-detail screens depending on the current account.
 */
package ad.home

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.Observer
import app.adapter.ProductSummaryAdapter
import app.auth.AppConfig
import app.auth.PackageState
import app.base.BaseBindingFragment
import app.chart.TrendChartController
import app.home.FeatureManager
import app.oauth.buildCpcAdvertiseRedirectUrl
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutHomeAdBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener

class HomeAdFragment : BaseBindingFragment<LayoutHomeAdBinding>() {

    private lateinit var mAdapter: ProductSummaryAdapter
    private lateinit var mChartControlManager: TrendChartController

    private lateinit var viewModel: AdDashboardViewModel
    private var marketPlaceId = ""

    /**
     * initChart runs before the observer is registered because updateChartData uses the chart
     * controller and adapter it creates. The fragment is the lifecycle owner, so updates stop once
     * it is destroyed.
     */
    override fun loadData() {
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        viewModel= androidx.lifecycle.ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        initChart()
        viewModel.setContext(requireContext())
        viewModel.summaryData.observe(this, Observer {
            updateChartData(it)
        })
    }

    override fun bindEvents() {
        binding.adSku.headerTitle.text =
            FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_AD_PERFORMANCE)
        binding.adSku.root.setOnClickListener(::onAdCardClick)
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.daysGroup.setOnCheckedChangeListener(::onDateScopeChanged)

        binding.tvGotoAuth.text =
            FilterRadioLabels.getLocalizedString(R.string.global_goto_Author_ad)
        binding.tvAdNotAuthTip.text =
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M)
    }

    /**
     * Set only in loadData; refreshView and onDateScopeChanged read or change dateScope, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var timeBean: IntentTimeBean

    private fun initChart() {
        mChartControlManager = TrendChartController(
            requireContext(),
            binding.icChart.icChart,
            binding.icChart.rvList
        )
        mChartControlManager.setChartHeightDp(140)
        // When there is no current account, the fixed fallback id is passed to the chart
        // controller instead.
        marketPlaceId =
            UserAccountManager.findCurrentAccount()?.marketPlaceId ?: "ATVPDKIKX0DER"
        mAdapter = ProductSummaryAdapter(requireContext())
        mAdapter.setShowYoy(false)
        mChartControlManager.setMarketplaceId(marketPlaceId)
    }

    /**
     * Every data update forces the content state, even if an empty or not-authorized state was
     * showing.
     */
    private fun updateChartData(list: ArrayList<ProductSummaryItemBean>) {
        showContentState()
        // If the view model has no x-axis labels yet, an empty list is used rather than null.
        val xAxisDate = viewModel.xAxisLabelData.value ?: listOf()
        // Up to the first two item names are selected by default.
        val defaultSelectTitles = list.take(2).mapTo(ArrayList()) { it.name }
        // The adapter and default selection are bound before setData. With 5 items the first two
        // names are preselected, with 1 item only that name, and with an empty list none.
        mChartControlManager.bindAdapter(mAdapter, defaultSelectTitles)
        mChartControlManager.setData(list, xAxisDate)
    }

    private fun onAdCardClick(view: View) {
        openAdPage()
    }

    private fun onDateScopeChanged(group: RadioGroup, checkedId: Int) {

        if (checkedId == R.id.today) {
            // A null account or null userInfo makes the elvis fall back to true, so the stream
            // check passes and today is allowed. Only users without a high package level whose
            // account reports no ad report stream are blocked.
            if ((!PackageState.hasHighPackageLevel()) && (!(UserAccountManager.getCurrentAccount()?.userInfo?.hasAdReportStream()
                    ?: true))
            ) {
                // Checking the seven-day button makes the RadioGroup call this listener again with
                // last_seven_day. That resets dateScope to 7 and reloads, so the rejected today
                // choice never reaches the view model.
                binding.lastSevenDay.isChecked = true
                Ama4sellerUtils.showConfirmDialog(
                    requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL),
                    "",
                    FilterRadioLabels.getLocalizedString(R.string.dashboard_ad_today_LowPackage),
                    object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            // Only dialog index 1 opens plan selection. Any other index simply
                            // closes the dialog with seven days still selected.
                            if (index == 1) {
                                PackageNavigator.openPlanSelection(requireContext())
                            }
                        }
                    }
                )

                return
            }
            // A dateScope of 0 stands for today and 7 for the last seven days. Other checked ids
            // change nothing.
            timeBean.dateScope = 0

            refreshView()
        } else if (checkedId == R.id.last_seven_day) {
            timeBean.dateScope = 7
            refreshView()
        }
    }

    private fun openAdPage() {
        if (!isAdded) return
        try {
            val currentAccount = UserAccountManager.findCurrentAccount()
            // When this flag is on, every tap goes to account authorization, whatever the account
            // state.
            if (AppConfig.isEnabled) {
                Ama4sellerUtils.logItemClick(
                    "授权",
                    "30001",
                    "点击功能提示进入"
                )
                startActivity(Intent(activity, AccountAuthActivity::class.java))
                return

            }
            // With no current account nothing is opened. An empty shop is checked before the ad
            // permission, the same order as in handleUnavailableState.
            currentAccount?.apply {
                when {
                    isEmptyShop -> {
                        val intent = Intent(activity, AuthActivity::class.java)
                        intent.putExtra("title", getString(R.string.ad_sku_info))
                        startActivity(intent)
                    }
                    !adAnalysisPermission -> {
                        Ama4sellerUtils.logItemClick(
                            "广告分析",
                            "17003",
                            "首页_广告数据列表"
                        )
                        val it = Intent(activity, AuthAdActivity::class.java)
                        it.putExtra("permission_key", "ad-report")
                        it.putExtra(
                            "feature_name",
                            FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_PERFORM)
                        )
                        it.putExtra("position", 0)
                        it.putExtra("target_page", "target_ad_report")
                        startActivity(it)
                    }
                    else -> {
                        Ama4sellerUtils.logItemClick(
                            "广告分析",
                            "17003",
                            "首页_广告数据列表"
                        )
                        val it = Intent(activity, AdSkuActivity::class.java)
                        it.putExtra("position", 0)
                        startActivity(it)
                    }
                }
            }
        } catch (_: Exception) {
            Ama4sellerUtils.logItemClick(
                "广告分析",
                "17003",
                "首页_广告数据列表"
            )
            startActivity(Intent(activity, AdSkuActivity::class.java))
        }
    }

    override fun refreshView() {
        if (!isAdded) return
        // 权限模式下，未授权 ad-report 时整体隐藏
        if (FeatureManager.PERMISSION_MODE && !FeatureManager.isFeatureEnabled("ad-report")) {
            binding.layoutHomeAd.visibility = View.GONE
            return
        }
        // An empty shop or missing ad permission has already switched to its own state here, so no
        // dashboard load is started.
        if (handleUnavailableState()) return
        if (isAdded) {
            if (FeatureManager.isFeatureEnabled("ad-report")) {
                binding.layoutHomeAd.visibility = View.VISIBLE
                // The load uses the current timeBean. Results arrive through summaryData and
                // updateChartData.
                viewModel.loadDashboard(timeBean )
            }else {
                binding.layoutHomeAd.visibility = View.GONE
            }

        }
    }


    /**
     * Unlike the other two states, this one leaves the not-authorized tip, the auth button and the
     * chart root visibility as they were.
     */
    private fun showEmptyState() {
        if (!isAdded) return
        binding.daysGroup.visibility = View.GONE
        binding.emptyAdSku.visibility = View.VISIBLE
        binding.homeAdSkuContent.visibility = View.GONE
    }

    private fun showContentState() {
        if (!isAdded) return
        binding.tvAdNotAuthTip.visibility = View.GONE
        binding.tvGotoAuth.visibility = View.GONE
        binding.icChart.root.visibility = View.VISIBLE
        binding.daysGroup.visibility = View.VISIBLE
        binding.emptyAdSku.visibility = View.GONE
        binding.homeAdSkuContent.visibility = View.VISIBLE
    }

    private fun showNotAuthState() {
        if (!isAdded) return
        binding.tvAdNotAuthTip.visibility = View.VISIBLE
        binding.tvGotoAuth.visibility = View.VISIBLE
        binding.icChart.root.visibility = View.GONE
        binding.daysGroup.visibility = View.GONE
        binding.emptyAdSku.visibility = View.GONE
        binding.homeAdSkuContent.visibility = View.VISIBLE
        // The click listener is attached each time this state is shown, not in bindEvents.
        binding.tvGotoAuth.setOnClickListener(::gotoAmazonAuth)
    }

    private fun gotoAmazonAuth(view: View) {
        val intent = Intent(requireContext(), AuthAmazonActivity::class.java)
        // The intent is started only when the account, its current shop and the shop's site info
        // are all present. Otherwise the tap does nothing.
        val currentAccount = UserAccountManager.findCurrentAccount() ?: return
        val shopInfo = currentAccount.userInfo.currentShop
        shopInfo?.let {
            val t = currentAccount.token
            it.amazonSiteInfo?.let { siteInfo ->
                val regionType = siteInfo.regionType
                Ama4sellerUtils.logItemClick(
                    "授权",
                    "30012",
                    "广告授权"
                )
                intent.putExtra(
                    "authUrl",
                    buildCpcAdvertiseRedirectUrl(t,regionType)
                )
                startActivity(intent)
            }
        }

    }


    /**
     * Returns true when it has switched to a placeholder state, and the caller then stops. With no
     * current account it returns false, and refreshView goes on to load data.
     */
    fun handleUnavailableState(): Boolean {
        val curAccount = UserAccountManager.findCurrentAccount() ?: return false
        return when {
            curAccount.isEmptyShop -> {
                showEmptyState(); true
            }
            !curAccount.adAnalysisPermission -> {
                showNotAuthState(); true
            }
            else -> false
        }
    }


}
