/*
 * Renders a home-screen card that summarizes ad performance over a seven-day window. It shows one
 * of three states: an empty-shop view, an ad-not-authorized prompt, or a trend chart. setupData
 * builds the view model, the chart controller and the adapter, and subscribes to summary items.
 * refreshData later picks the state and, when permitted, asks the view model for a summary; each
 * emission then switches the card to chart content. The show methods all toggle the same group of
 * views, and tapping the header routes the user according to account state.
 */
package com.garrotec.app.module.home.ad

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutHomeAdBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.marketplace.MarketplaceUtils as TimezoneUtils

class MultiHomeAdPerformanceFragment : BaseBindingFragment3<LayoutHomeAdBinding>() {
    /**
     * Created in setupData with dateScope 7 and passed unchanged to every getSummary call.
     */
    lateinit var timeBean: IntentTimeBean
    private lateinit var mAdapter: MultiProductAdapter
    private lateinit var viewModel: MultiHomeAdPerformanceViewModel
    /**
     * Resolved once in setupData; if it is still empty, refreshData shows the empty view and makes
     * no request.
     */
    private var adPermissionKey: String = ""
    private lateinit var mChartControlManager: ChartControlManager

    /**
     * Creates both the chart controller and the adapter, which the summary observer later joins
     * with bindAdapter, so it must run before any summary arrives.
     */
    private fun initChartViews() {
        mChartControlManager =
            ChartControlManager(requireContext(), viewBinding.icChart.icChart, viewBinding.icChart.rvList)
        mChartControlManager.setChartHeightDp(140)
        mAdapter = MultiProductAdapter(requireContext())
        mAdapter.setShowYoy(false)
    }

    /**
     * Checks run in this order: shop state, then the app-level "ad-report" permission, then the
     * account's ad analysis permission. An empty shop opens AuthActivity; a missing permission
     * shows a dialog and stops; missing ad analysis opens AuthAdActivity; otherwise AdSkuActivity
     * opens at position 0.
     */
    private fun openAdSkuPage() {
        if (!isAdded) return

        val bean = UserAccountManager.getCurrentAccount() ?: return
        if (bean.isEmptyShop) {
            val intent = Intent(activity, AuthActivity::class.java)
            intent.putExtra("title", getString(R.string.ad_sku_info))
            startActivity(intent)
        } else {
            if (!AppSettings.hasPermission("ad-report")) {
                Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string._DASHBOARD_NO_PERMISSION_DESC))
                return
            }

            if (!bean.adAnalysisPermission) {
                val intent = Intent(activity, AuthAdActivity::class.java)
                intent.putExtra("permission_key", "ad-report")
                intent.putExtra("feature_name", ResourceHelper.getString(R.string._ROUTER_NAME_AD_PERFORM))
                intent.putExtra("position", 0)
                intent.putExtra("target_page", "target_ad_report")
                startActivity(intent)
                return
            } else {
                val intent = Intent(activity, AdSkuActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
            }
        }
    }

    /**
     * Hiding the content block also hides the chart and the auth tip inside it.
     */
    private fun showEmptySku() {
        if (!isAdded) return
        viewBinding.emptyAdSku.visibility = View.VISIBLE
        viewBinding.homeAdSkuContent.visibility = View.GONE
    }

    /**
     * Also hides the auth tip and button, undoing showAdNotAuthView once data arrives.
     */
    private fun showSkuContent() {
        if (!isAdded) return
        viewBinding.emptyAdSku.visibility = View.GONE
        viewBinding.homeAdSkuContent.visibility = View.VISIBLE
        viewBinding.icChart.root.visibility = View.VISIBLE
        viewBinding.tvAdNotAuthTip.visibility = View.GONE
        viewBinding.tvGotoAuth.visibility = View.GONE
    }

    /**
     * 显示广告sku信息未授权视图
     */
    private fun showAdNotAuthView() {
        if (!isAdded) return
        // Keeps the content container visible but swaps the chart for the tip and the button.
        viewBinding.tvAdNotAuthTip.visibility = View.VISIBLE
        viewBinding.tvGotoAuth.visibility = View.VISIBLE
        viewBinding.icChart.root.visibility = View.GONE
        viewBinding.emptyAdSku.visibility = View.GONE
        viewBinding.homeAdSkuContent.visibility = View.VISIBLE

        // Registering again replaces the previous listener. The account, shop and region are read
        // at click time, and if any is missing the tap does nothing.
        viewBinding.tvGotoAuth.setOnClickListener {
            val intent = Intent(requireContext(), AuthAmazonActivity::class.java)
            val bean = UserAccountManager.getCurrentAccount() ?: return@setOnClickListener
            val currentShop = bean.userInfo.currentShop ?: return@setOnClickListener
            val token = bean.token
            val regionType = currentShop.amazonSiteInfo?.regionType ?: return@setOnClickListener
            Ama4sellerUtils.logItemClick("授权", "30012", "广告授权")
            intent.putExtra("authUrl", TimezoneUtils.buildCpcAdvertiseRedirectUrl(token, regionType))
            startActivity(intent)
        }
    }

    /**
     * 处理空状态
     */
    fun handleEmptyState(): Boolean {
        // Returns true when it has already shown a state and the caller should stop. The
        // empty-shop check comes first, so an empty shop shows the empty view even without ad
        // permission. With no current account it returns false.
        val bean = UserAccountManager.getCurrentAccount() ?: return false
        when {
            bean.isMultiEmptyShop -> {
                showEmptySku()
                return true
            }

            !bean.adAnalysisPermissionInSiteAccount -> {
                showAdNotAuthView()
                return true
            }
        }
        return false
    }

    override fun setupData() {
        adPermissionKey = UserAccountManager.getSelectedShopIdString(true, "ad-report")
        timeBean = IntentTimeBean().apply { dateScope = 7 }
        // create is called on the factory directly, so each setupData run builds a new view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiHomeAdPerformanceViewModel::class.java)
        initChartViews()
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.getSummaryItems().observe(this@MultiHomeAdPerformanceFragment, Observer {
            showSkuContent()

            // The dates are read once from the current value rather than observed; if none are set
            // yet, an empty list is used.
            val chartDates = viewModel.getChartDates().value ?: listOf()
            // Expects at least two summary items; the names of the first two are handed to
            // bindAdapter.
            val names = arrayListOf(it[0].name, it[1].name)
            mChartControlManager.setSymbol(
                UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
            )
            mChartControlManager.bindAdapter(mAdapter, names)
            mChartControlManager.setData(it, chartDates)
        })
    }

    override fun bindStaticViews() {
        viewBinding.adSku.headerTitle.text = ResourceHelper.getString(R.string.app_dashboard_ad_overview)
        viewBinding.adSku.root.setOnClickListener {
            openAdSkuPage()
        }
        viewBinding.icChart.tipLine.visibility = View.GONE
        viewBinding.icChart.tvLabelName.visibility = View.GONE
        viewBinding.daysGroup.visibility = View.GONE
        viewBinding.tvGotoAuth.text = ResourceHelper.getString(R.string.global_goto_Author_ad)
        viewBinding.tvAdNotAuthTip.text = ResourceHelper.getString(R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M)
    }

    override fun refreshData() {
        if (!isAdded) return
        // Guards against calls made before setupData has run.
        if (!::viewModel.isInitialized) return
        // Empty and unauthorized states take precedence over the permission key and the feature
        // check below.
        if (handleEmptyState()) return
        if (adPermissionKey.isEmpty()) {
            showEmptySku()
            return
        }
        // When the feature is disabled, the whole card is hidden and no summary is requested.
        if (AppSettings.isPermissionEnabled("ad-report")) {
            viewBinding.layoutHomeAd.visibility = View.VISIBLE
            viewModel.getSummary(timeBean, adPermissionKey)
        } else {
            viewBinding.layoutHomeAd.visibility = View.GONE
        }
    }
}
