/*
 * Shows the home-screen advertising summary card: a chart of summary data with a 7-day or today
 * range, or an empty-shop or not-authorized state instead. The host's lifecycle calls set up the
 * view model and chart first, then wire the views; refreshData then gates on permission and
 * account state before asking the view model to load. Loaded data comes back through the summary
 * LiveData, whose observer switches to the content state and feeds the chart. The shared timeBean
 * holds the chosen range, and every reload reads it.
 */
package com.garrotec.app.module.home.ad

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutHomeAdBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.UserSession
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import app.pay.PackageNavigator
import app.marketplace.MarketplaceUtils
import app.chart.TrendChartController as ChartControlManager

class HomeAdFragment : BaseBindingFragment3<LayoutHomeAdBinding>() {
    private lateinit var viewModel: HomeAdViewModel
    /**
     * Holds the selected range for loads: dateScope is 7 for the last seven days and 0 for today,
     * and starts at 7.
     */
    lateinit var timeBean: IntentTimeBean
    private lateinit var mChartControlManager: ChartControlManager
    private var marketPlaceId = ""
    private lateinit var mAdapter: MultiProductAdapter

    override fun initData() {
        // The chart and adapter are built before the observer is registered, because the observer
        // uses both of them.
        timeBean = IntentTimeBean().apply { dateScope = 7 }
        viewModel = ViewModelProvider.NewInstanceFactory().create(HomeAdViewModel::class.java)
        initChartControl()
        viewModel.context = requireContext()

        // Each delivery shows the content state again, undoing an empty or not-authorized state.
        // The chart adapter is keyed by the names of the first two summary entries, so the list
        // needs at least two. The date list falls back to empty when it has no value yet.
        viewModel.getSummaryData().observe(this) { data ->
            showContent()
            val dataList = viewModel.getDateData().value ?: emptyList()
            mChartControlManager.bindAdapter(mAdapter, arrayListOf(data[0].name, data[1].name))
            mChartControlManager.setData(data, dataList)
        }
    }

    override fun initView() {
        binding.adSku.headerTitle.text =
            ResourceHelper.getString(R.string._PACKAGE_MODULE_LIST_AD_PERFORMANCE)
        binding.adSku.root.setOnClickListener(::onAdSkuClick)
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.daysGroup.setOnCheckedChangeListener { group, checkedId ->
            onDateScopeChecked(group, checkedId)
        }
        binding.tvGotoAuth.text = ResourceHelper.getString(R.string.global_goto_Author_ad)
        binding.tvAdNotAuthTip.text =
            ResourceHelper.getString(R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M)
    }

    /**
     * Runs three gates in order. If permissions are loaded and "ad-report" is missing, the whole
     * card is hidden. An empty or unauthorized account shows its own state and stops. Otherwise
     * the card is shown and loaded only if "ad-report" is present. Example: when permissions are
     * not yet loaded, the first gate is skipped and hasPermission alone decides.
     */
    override fun refreshData() {
        if (!isAdded) return

        // 权限已加载且无广告报表权限时隐藏整个模块
        if (AppSettings.permissionsLoaded && !AppSettings.hasPermission("ad-report")) {
            binding.layoutHomeAd.visibility = View.GONE
            return
        }

        if (showAccountStateIfNeeded()) return

        if (isAdded) {
            if (AppSettings.hasPermission("ad-report")) {
                binding.layoutHomeAd.visibility = View.VISIBLE
                viewModel.loadStoreAdSummary(timeBean)
            } else {
                binding.layoutHomeAd.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true when it has put up a state that replaces loading. An empty shop is checked
     * first, so it wins over a missing ad permission. A null account returns false and loading
     * goes ahead.
     */
    fun showAccountStateIfNeeded(): Boolean {
        // 广告店铺判断
        val account = UserAccountManager.getCurrentAccount()
        if (account != null) {
            if (account.isEmptyShop) {
                showEmptyState()
                return true
            }
            if (!account.adAnalysisPermission) {
                showUnauthorizedState()
                return true
            }
        }
        return false
    }

    private fun showEmptyState() {
        if (!isAdded) return
        binding.apply {
            daysGroup.visibility = View.GONE
            emptyAdSku.visibility = View.VISIBLE
            homeAdSkuContent.visibility = View.GONE
        }
    }

    /**
     * Keeps homeAdSkuContent visible but hides the chart and range buttons, so only the tip and
     * the authorize button show inside it.
     */
    private fun showUnauthorizedState() {
        if (!isAdded) return
        binding.apply {
            tvAdNotAuthTip.visibility = View.VISIBLE
            tvGotoAuth.visibility = View.VISIBLE
            icChart.root.visibility = View.GONE
            daysGroup.visibility = View.GONE
            emptyAdSku.visibility = View.GONE
            homeAdSkuContent.visibility = View.VISIBLE
            tvGotoAuth.setOnClickListener(::onAuthButtonClick)
        }
    }

    /**
     * Resets every view changed by the empty and unauthorized states, so either of them can be
     * left by new data.
     */
    private fun showContent() {
        if (!isAdded) return
        binding.apply {
            daysGroup.visibility = View.VISIBLE
            tvAdNotAuthTip.visibility = View.GONE
            tvGotoAuth.visibility = View.GONE
            icChart.root.visibility = View.VISIBLE
            emptyAdSku.visibility = View.GONE
            homeAdSkuContent.visibility = View.VISIBLE
        }
    }

    private fun initChartControl() {
        mChartControlManager = ChartControlManager(
            requireContext(),
            binding.icChart.icChart,
            binding.icChart.rvList
        )
        mChartControlManager.setChartHeightDp(140)
        val account = UserAccountManager.getCurrentAccount()
        // With no current account, a fixed fallback id is used for the chart's marketplace.
        marketPlaceId = account?.marketPlaceId ?: "ATVPDKIKX0DER"
        mAdapter = MultiProductAdapter(requireContext()).also {
            it.setSelectable(false)
        }
        mChartControlManager.setMarketplaceId(marketPlaceId)
    }

    private fun onAdSkuClick(view: View) = openAdSkuPage()

    /**
     * Returns silently when there is no account or current shop, and does nothing when the shop
     * has no site info. The redirect URL is built from the account token and the site's region
     * type.
     */
    private fun onAuthButtonClick(view: View) {
        val intent = Intent(requireContext(), AuthAmazonActivity::class.java)
        val account = UserAccountManager.getCurrentAccount() ?: return
        val shop = account.userInfo.currentShop ?: return
        val token = account.token
        val siteInfo = shop.amazonSiteInfo
        if (siteInfo != null) {
            val regionType = siteInfo.regionType
            Ama4sellerUtils.logItemClick("授权", "30012", "广告授权")
            intent.putExtra("authUrl", MarketplaceUtils.buildCpcAdvertiseRedirectUrl(token, regionType))
            startActivity(intent)
        }
    }

    /**
     * A logged-in session always opens AccountAuthActivity. Otherwise it picks by account: none
     * does nothing, an empty shop opens AuthActivity with a title, a missing ad permission opens
     * AuthAdActivity with the "ad-report" key, and anything else opens AdSkuActivity at position
     * 0. Any exception falls back to opening AdSkuActivity with no extras.
     */
    private fun openAdSkuPage() {
        if (!isAdded) return
        try {
            val account = UserAccountManager.getCurrentAccount()
            if (UserSession.isLoggedIn()) {
                Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
                startActivity(
                    Intent(
                        context,
                        AccountAuthActivity::class.java
                    )
                )
            } else {
                if (account == null) {
                    return
                }
                if (account.isEmptyShop) {
                    val intent = Intent(context, AuthActivity::class.java).apply {
                        putExtra("title", getString(R.string.ad_sku_info))
                    }
                    startActivity(intent)
                } else if (!account.adAnalysisPermission) {
                    Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
                    startActivity(Intent(context, AuthAdActivity::class.java).apply {
                        putExtra("permission_key", "ad-report")
                        putExtra(
                            "feature_name",
                            ResourceHelper.getString(R.string._ROUTER_NAME_AD_PERFORM)
                        )
                        putExtra("position", 0)
                        putExtra("target_page", "target_ad_report")
                    })
                } else {
                    Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
                    startActivity(Intent(context, AdSkuActivity::class.java).apply {
                        putExtra("position", 0)
                    })
                }
            }
        } catch (e: Exception) {
            Ama4sellerUtils.logItemClick("广告分析", "17003", "首页_广告数据列表")
            startActivity(Intent(context, AdSkuActivity::class.java))
        }
    }

    // 时间切换
    private fun onDateScopeChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // Paid versions whose user info lacks the ad report stream are refused. Free versions,
            // and accounts without user info, go straight to today.
            R.id.today -> {
                // 在执行 today 功能前先检查权限
                if (!PackageInfoManager.isFreeVersion()) {
                    val accountInfo = UserAccountManager.getCurrentAccount()
                    if (accountInfo?.userInfo != null) {
                        // 检查用户是否拥有广告报表权限
                        val hasAdReportPermission = accountInfo.userInfo.hasAdReportStream()
                        // 没有广告报表权限时，切回近7天并显示套餐受限提示弹窗
                        if (!hasAdReportPermission) {
                            // Checking the seven-day button makes the RadioGroup call this
                            // listener again with last_seven_day, which sets dateScope back to 7
                            // and reloads.
                            binding.lastSevenDay.isChecked = true
                            Ama4sellerUtils.showConfirmDialog(
                                requireContext(),
                                ResourceHelper.getString(R.string._DIALOG_BUTTON_UPGRADE),
                                ResourceHelper.getString(R.string._COMMON_BUTTON_CANCEL),
                                "",
                                ResourceHelper.getString(R.string.dashboard_ad_today_LowPackage),
                                object : OnConfirmListener {
                                    override fun onIndexChanged(which: Int) {
                                        // Only index 1 opens plan selection; any other index just
                                        // closes the dialog.
                                        if (which == 1) {
                                            // 跳转到付费页面
                                            PackageNavigator.openPlanSelection(requireContext())
                                        }
                                    }
                                })
                            // Returning here leaves dateScope as the seven-day branch set it, so
                            // the today value is never applied.
                            return
                        }
                    }
                }
                // Both branches reload through refreshData, so the permission and account gates
                // apply again to the new range.
                timeBean.dateScope = 0
                refreshData()
            }

            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                refreshData()
            }
        }
    }
}
