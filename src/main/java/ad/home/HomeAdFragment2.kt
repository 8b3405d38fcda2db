package ad.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment
import app.chart.TrendChartController as ChartControlManager
import app.home.FeatureManager
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutHomeAdBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.main.AuthAdActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.register.auth.AuthAmazonActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * 首页广告展示
 */
class HomeAdFragment2 : BaseBindingFragment<LayoutHomeAdBinding>() {

    /**
     * Request window for the summary load. loadData fixes dateScope at 7, and refreshView passes
     * this same instance to the view model each time.
     */
    lateinit var timeBean: IntentTimeBean

    /**
     * Shop id string for the "ad-report" permission, read once in loadData. While it is empty,
     * refreshView shows the empty-SKU state instead of loading.
     */
    private var adReportPermission = ""

    /**
     * Created in loadData. refreshView checks isInitialized, so a refresh that comes before
     * loadData does nothing.
     */
    private lateinit var viewModel: MultiShopCompareViewModel
    private lateinit var chartManager: ChartControlManager
    private lateinit var adapter: ProductSummaryAdapter

    /**
     * Runs on each summary emission. It switches to the content layout, then sets the chart's
     * symbol, adapter and preselection before handing it the rows.
     */
    private fun bindSummaryList(list: ArrayList<ProductSummaryItemBean>) {
        showSkuContent()

        // X-axis labels come from the view model's current date list. If that list has no value
        // yet, the chart gets no labels.
        val xLabels = viewModel.getDates().value ?: listOf()
        // Up to the first two names are preselected in the chart.
        val selectList = list.take(2).mapTo(ArrayList()) { it.name }

        // Falls back to "$" when there is no current account or no symbol value.
        val currencySymbol = UserAccountManager.findCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        chartManager.setSymbol(currencySymbol)
        chartManager.bindAdapter(adapter, selectList)
        chartManager.setData(list, xLabels)
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        // Must run before the summary observer is registered in loadData, because bindSummaryList
        // uses chartManager and adapter without any checks.
        chartManager = ChartControlManager(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        chartManager.setChartHeightDp(140)
        adapter = ProductSummaryAdapter(requireContext())
        // Year-on-year figures are hidden in this card.
        adapter.setShowYoy(false)
    }

    private fun onAdSkuClicked(v: View?) {
        openAdSkuPage()
    }

    /**
     * Checks run in a fixed order and the first match wins. No shop opens the auth page, a
     * disabled feature shows a toast, and missing ad permission opens the ad auth page. Only an
     * account that passes all three reaches the SKU page. With no current account, nothing
     * happens.
     */
    private fun openAdSkuPage() {
        // Guards getString and requireContext below, which throw when the fragment is not
        // attached.
        if (!isAdded) return
        UserAccountManager.findCurrentAccount()?.let {
            if (it.isEmptyShop) {
                val intent = Intent(context, AuthActivity::class.java)
                intent.putExtra("title", getString(R.string.ad_sku_info))
                startActivity(intent)
                return
            }
            if (!FeatureManager.isFeatureEnabled("ad-report")) {
                Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_NO_PERMISSION_DESC))
                return
            }
            if (!it.adAnalysisPermission) {
                val intent = Intent(context, AuthAdActivity::class.java)
                intent.putExtra("permission_key", "ad-report")
                intent.putExtra("feature_name", FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_PERFORM))
                intent.putExtra("position", 0)
                intent.putExtra("target_page", "target_ad_report")
                startActivity(intent)
                return
            }

            val intent = Intent(context, AdSkuActivity::class.java)
            intent.putExtra("position", 0)
            startActivity(intent)
        }
    }

    /**
     * Leaves the auth tip and chart visibility unchanged and only swaps the empty view in place of
     * the content container.
     */
    private fun showEmptySku() {
        if (!isAdded) return
        binding.emptyAdSku.visibility = View.VISIBLE
        binding.homeAdSkuContent.visibility = View.GONE
    }

    /**
     * Hides the auth tip and button again, because showAuthTip may have shown them earlier on the
     * same view.
     */
    private fun showSkuContent() {
        if (!isAdded) return
        binding.tvAdNotAuthTip.visibility = View.GONE
        binding.tvGotoAuth.visibility = View.GONE
        binding.icChart.root.visibility = View.VISIBLE
        binding.emptyAdSku.visibility = View.GONE
        binding.homeAdSkuContent.visibility = View.VISIBLE
    }

    /**
     * Reuses the content container but hides the chart inside it, so only the tip and the button
     * are visible.
     */
    private fun showAuthTip() {
        if (!isAdded) return
        binding.tvAdNotAuthTip.visibility = View.VISIBLE
        binding.tvGotoAuth.visibility = View.VISIBLE
        binding.icChart.root.visibility = View.GONE
        binding.emptyAdSku.visibility = View.GONE
        binding.homeAdSkuContent.visibility = View.VISIBLE
        binding.tvGotoAuth.setOnClickListener {
            val intent = Intent(requireContext(), AuthAmazonActivity::class.java)
            // If the account, current shop or site info is missing, the click is ignored without
            // feedback.
            val account = UserAccountManager.findCurrentAccount() ?: return@setOnClickListener
            val currentShop = account.userInfo.currentShop ?: return@setOnClickListener
            val token = account.token
            currentShop.amazonSiteInfo?.let {
                val region = it.regionType
                Ama4sellerUtils.logItemClick("授权", "30012", "广告授权")
                intent.putExtra("authUrl", MarketplaceUtils.buildCpcAdvertiseRedirectUrl(token, region))
                startActivity(intent)
            }
        }
    }

    /**
     * 检测授权
     */
    fun checkEmptyOrAuth(): Boolean {
        // Returns true once it has switched the card to the empty or auth-tip state, so callers
        // must skip loading. The multi-shop empty check runs before the site-account permission
        // check. A missing account returns false.
        UserAccountManager.findCurrentAccount()?.let {
            if (it.isMultiEmptyShop) {
                showEmptySku()
                return true
            }
            if (!it.adAnalysisPermissionInSiteAccount) {
                showAuthTip()
                return true
            }
        }
        return false
    }

    override fun loadData() {
        // Read only here, so refreshView keeps using this value until loadData runs again.
        adReportPermission = UserAccountManager.getSelectedShopIdString(true, "ad-report")

        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }

        // Builds a plain instance directly from the factory rather than retrieving one from a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopCompareViewModel::class.java)
        initChart()

        // Every summary the view model publishes goes through bindSummaryList, and the observer is
        // bound to this fragment's lifecycle.
        viewModel.getSummary().observe(this) {
            bindSummaryList(it)
        }
    }

    /**
     * Hides the chart's tip line, label name and day selector, leaving the card at the fixed
     * seven-day window.
     */
    override fun bindEvents() {
        binding.adSku.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string.app_dashboard_ad_overview)
        binding.adSku.root.setOnClickListener { onAdSkuClicked(it) }
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.daysGroup.visibility = View.GONE
        binding.tvGotoAuth.text = FilterRadioLabels.getLocalizedString(R.string.global_goto_Author_ad)
        binding.tvAdNotAuthTip.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_API_AUTH_DIALOG_CONTENT_M)
    }

    /**
     * Guards run in order: lifecycle and initialization first, then the empty or auth states, then
     * the missing shop id. Only after all of these does the feature permission decide between
     * loading data and hiding the whole card.
     */
    override fun refreshView() {
        if (!isAdded) return
        if (!::viewModel.isInitialized) return
        if (checkEmptyOrAuth()) return
        if (adReportPermission.isEmpty()) {
            showEmptySku()
            return
        }
        // Loading starts here, and the results arrive through the observer registered in loadData.
        if (FeatureManager.hasPermission("ad-report")){
            binding.layoutHomeAd.visibility = View.VISIBLE
            viewModel.loadData(timeBean, adReportPermission)
        } else {
            binding.layoutHomeAd.visibility = View.GONE
        }
    }

}
