/*
 * Charts one placement's ad impressions over time for the placement detail screen. initView wraps
 * the chart view and list in a TrendChartController, which is bound to a ProductSummaryAdapter,
 * one impression indicator and the current account's marketplace id. initData creates the view
 * model and observes its summary list. refresh reads the host's filter map and placement, then
 * asks the view model to build the series for the chosen date type. The observer hands each
 * result, with the view model's date list, to the controller. A date-type change stores the index
 * and refreshes again.
 */
package app.ad.placement

import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment2
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdPlacementChartBinding
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.analysis.ad.manager.placement.detail.AdPlacementDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

/**
 * 广告位报告 Fragment
 */
class AdPlacementChartFragment : BaseBindingFragment2<LayoutAdPlacementChartBinding>() {

    /** 图表适配器 */
    private lateinit var mAdapter: ProductSummaryAdapter

    /** ViewModel */
    private lateinit var viewModel: AdPlacementViewModel

    /** 图表控制器 */
    private lateinit var mChartControlManager: TrendChartController

    /** 选中的日期类型 */
    private var selectedIndex: Int = 0

    /** 站点 marketplaceId */
    private var shopName: String = ""

    /**
     * 初始化数据
     */
    override fun initData() {
        // 获取ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementViewModel::class.java)

        // 监听ViewModel
        viewModel.summaryLiveData.observe(this) { list -> updateChartData(list) }
        // The host's data can arrive before the pager adds this page; the host then counts the page as
        // refreshed, so the page charts the data it finds on loading.
        if ((activity as? AdPlacementDetailActivity)?.filterMap?.isNotEmpty() == true) refresh()
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // 设置图表
        setupChart()
    }

    /**
     * 设置图表
     */
    private fun setupChart() {
        val context = requireContext()
        mChartControlManager = TrendChartController(context, binding.icChart, binding.rvList)

        // 设置适配器
        mAdapter = ProductSummaryAdapter(requireContext())
        // 设置站点 marketplaceId
        val account = UserAccountManager.getCurrentAccount()
        // With no current account, -1 is passed as the shop id; the returned value becomes the
        // chart's marketplace id.
        shopName = UserAccountManager.getMarketplaceIdByShopId(
            account?.localShopId ?: -1
        )
        // 广告位只有一个指标：展示量
        val indicators = arrayListOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))
        // 绑定适配器 + 指标
        mChartControlManager.bindAdapter(mAdapter, indicators)
        mChartControlManager.setMarketplaceId(shopName)
        mChartControlManager.setDateTypeVisible(true)
        // The stored index is reused by every later refresh, including ones started by the host,
        // so all queries keep the last chosen date type.
        mChartControlManager.setDateTypeListener { type ->
            selectedIndex = type
            refresh()
        }
    }

    /**
     * 更新图表
     */
    private fun updateChartData(list: List<ProductSummaryItemBean>) {
        // The date list is read when the summary arrives. If the view model has not set one yet,
        // the chart gets an empty date list.
        val dateList = viewModel.dateListLiveData.value ?: emptyList()
        mChartControlManager.setData(ArrayList(list), dateList)
    }

    /**
     * 刷新数据
     */
    override fun refresh() {
        // 已附加到 Activity 时才刷新数据
        if (isAdded) {
            // The host is cast without a check, so refresh requires an AdPlacementDetailActivity
            // host once the fragment is added.
            val mutableMap = (activity as AdPlacementDetailActivity).filterMap
            val placement = (activity as AdPlacementDetailActivity).placement
            viewModel.buildPlacementSeries(mutableMap, placement, selectedIndex)
        }
    }

}
