/*
 * Shows the product summary trend chart for whichever screen hosts it. It pulls dates, product
 * rows and the time range from a parent SalesProfitStoreFragment or a
 * SalesProfitAnalysisAsinDetailActivity. bindEvents builds the chart controller and wires the
 * related-order button, and the host then calls refreshView to fill the chart. Data is drawn only
 * once the chart exists and the product list is non-empty.
 */
package app.profitoverview

import android.content.Intent
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment
import app.chart.TrendChartController
import app.salesprofit.SalesProfitStoreFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.order.relate.RelateOrderActivity
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class SalesProfitOverviewFragment : BaseBindingFragment<LayoutMultiProductCoreBinding>() {
    private var shopId: String = ""
    private var intentTime = IntentTimeBean()
    private var searchKey = ""

    /**
     * Created in initChart from bindEvents. refreshView checks that it is initialized because the
     * host may call refreshView first.
     */
    private lateinit var chartManager: TrendChartController
    private lateinit var adapter: ProductSummaryAdapter

    override fun loadData() {}

    override fun bindEvents() {
        initChart()
        // Passes the time range and search key captured by the last refreshView. Before any
        // refresh they are a new IntentTimeBean and an empty key.
        binding.viewRelateOrder.setOnClickListener {
            val intent = Intent(requireContext(), RelateOrderActivity::class.java)
            intent.putExtra("time", intentTime)
            intent.putExtra("searchKey", searchKey)
            startActivity(intent)
        }
    }

    override fun refreshView() {
        val account = UserAccountManager.getCurrentAccount()
        // With no account, -1 is passed to the shop lookup.
        shopId = UserAccountManager.getMarketplaceIdByShopId(account?.localShopId ?: -1)
        // shopId is updated even when the fragment is not added, but nothing else is.
        if (!isAdded) return

        var chartList = listOf<String>()
        var productList: ArrayList<ProductSummaryItemBean> = arrayListOf()
        // The parent fragment takes priority over the hosting activity. searchKey is only updated
        // in the activity case, so the store path keeps its previous key.
        if (parentFragment != null && parentFragment is SalesProfitStoreFragment) {
            chartList = (parentFragment as SalesProfitStoreFragment).getChartList()
                .map { (it as DayAsinProfit).date }
            productList = (parentFragment as SalesProfitStoreFragment).getProductList()
            intentTime = (parentFragment as SalesProfitStoreFragment).getIntentTime()
        } else if (activity != null && activity is SalesProfitAnalysisAsinDetailActivity) {
            chartList = (activity as SalesProfitAnalysisAsinDetailActivity).getChartList()
                .map { (it as DayAsinProfit).date }
            productList = (activity as SalesProfitAnalysisAsinDetailActivity).getDetailList()
            intentTime = (activity as SalesProfitAnalysisAsinDetailActivity).timeBean
            searchKey = (activity as SalesProfitAnalysisAsinDetailActivity).getCurrentCode()
        }

        // An empty product list leaves the chart as it was last drawn.
        if (productList.isNotEmpty()) {
            // the chart is only set up once bindEvents has run
            if (::chartManager.isInitialized) {
                chartManager.setMarketplaceId(shopId)
                chartManager.setData(productList, chartList)
            }
        }
    }

    private fun initChart() {
        chartManager =
            TrendChartController(requireContext(), binding.icChart, binding.rvList)
        adapter = ProductSummaryAdapter(requireContext())
        val titles = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
        )
        // Registers the adapter with two series titles: net sales count, then net sales.
        chartManager.bindAdapter(adapter, titles)
    }
}
