/*
 * Fragment hosted in MultiAdOverViewActivity that shows the multi-shop ad summary tiles and a
 * trend chart. initData creates the view model and chart, requests data through refresh, then
 * observes summaryData and loadStateHolder. The host activity's loading indicator is shown before
 * each request and hidden when data or a message arrives. The chart is fed the tile list together
 * with the view model's current dates.
 */
package ad.summary

import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment2
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiAdOverviewCoreBinding
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class MultiAdOverviewFragment : BaseBindingFragment2<LayoutMultiAdOverviewCoreBinding>() {

    private lateinit var viewModel: MultiAdSummaryViewModel

    private lateinit var adapter: ProductSummaryAdapter

    private lateinit var chartControlManager: ChartControlManager

    /**
     * Read at construction and read again on every data update, so a currency change after an
     * account switch is picked up.
     */
    private var currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"

    // 通知Activity广告数据已更新
    private fun notifyActivityAdsUpdated() {
        // Both checks are needed because the loading calls exist only on MultiAdOverViewActivity
        // and a detached fragment has no activity.
        if (isAdded && activity is MultiAdOverViewActivity) {
            (activity as MultiAdOverViewActivity).hideLoading()
        }
    }

    private fun onDataChanged(it: ArrayList<ProductSummaryItemBean>) {
        // 通知Activity广告数据已更新
        notifyActivityAdsUpdated()
        
        currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        chartControlManager.setSymbol(currencySymbol)
        // Uses whatever datesData holds at this moment, or an empty list if dates have not arrived
        // yet.
        chartControlManager.setData(it, viewModel.datesData.value ?: emptyList<String>())
    }

    private fun showToast(it: String) {
        Ama4sellerUtils.showToast(requireContext(), it)
        // 即使出错也要隐藏加载指示器
        notifyActivityAdsUpdated()
    }

    private fun initChart() {
        chartControlManager = ChartControlManager(
            requireContext(),
            binding.icChart.icChart,
            binding.icChart.rvList
        )
        adapter = ProductSummaryAdapter(requireContext())
        // These two labels are passed to bindAdapter as the chart filters.
        val filters = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS)
        )
        chartControlManager.bindAdapter(adapter, filters)
    }

    private fun notifyActivityDataLoaded() {
        if (isAdded && activity is MultiAdOverViewActivity) {
            (activity as MultiAdOverViewActivity).showLoading()
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdSummaryViewModel::class.java)
        initChart()
        // refresh runs before the observers are attached, and LiveData delivers its latest value
        // to a new active observer, so a quick result is still shown.
        refresh()

        viewModel.summaryData.observe(this, Observer {
            onDataChanged(it)
        })
        viewModel.loadStateHolder.observe(this, Observer {
            showToast(it)
        })
    }

    override fun initView() {
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
    }

    override fun refresh() {
        // Does nothing before initData has created the view model or while the fragment is
        // detached. activity is cast to MultiAdOverViewActivity to read its timeBean.
        if (isAdded && ::viewModel.isInitialized) {
            // 通知Activity开始加载数据
            notifyActivityDataLoaded()
            viewModel.requestSummary((activity as MultiAdOverViewActivity).timeBean)
        }
    }
}
