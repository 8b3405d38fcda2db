package com.garrotec.app.module.product.multi.detail.core

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.order.relate.RelateOrderActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager

/**
 * Shows net sales count and net sales for the host activity's product as a trend chart with a
 * list, reloading whenever refresh runs while attached to a MultiProductDetailActivity.
 */
class MultiProductDetailCoreFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

  /** Member fields */
  private var time = IntentTimeBean()
  private var productBean = ProductBean()
  private var searchType = ""

  private lateinit var chartControlManager: ChartControlManager
  private lateinit var adapter: MultiProductAdapter

  private lateinit var viewModel: MultiProductDetailCoreViewModel

  /**
   * Builds the view model first, then the chart, and only then calls refresh, because refresh
   * skips the marketplace and load steps while chartControlManager or viewModel is still
   * uninitialized.
   */
  override fun initData() {
    viewModel =
        ViewModelProvider.NewInstanceFactory().create(MultiProductDetailCoreViewModel::class.java)

    initChart()
    refresh()

    // Each curve update is paired with the labels the view model holds at that moment, falling
    // back to an empty list when none are set yet.
    viewModel.getCurve().observe(this, Observer {
      val labels = viewModel.getLabels().value ?: emptyList()
      chartControlManager.setData(it, labels)
    })
  }

  private fun initChart() {
    val context = requireContext()
    chartControlManager = ChartControlManager(context, binding.icChart, binding.rvList)

    adapter = MultiProductAdapter(requireContext())

    // The two label strings go to bindAdapter in this order: net sales count first, then net
    // sales.
    val labels = arrayListOf(
        ResourceHelper.getString(R.string._COMMON_TH_NET_SALES_COUNT),
        ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)
    )
    chartControlManager.bindAdapter(adapter, labels)
  }

  override fun initView() {
    binding.viewRelateOrder.setOnClickListener { onRelateOrderClick(it) }
  }

  /**
   * Copies time, product and search type from the host activity on each call; the cast throws a
   * ClassCastException if the host is any other activity type.
   */
  override fun refresh() {
    if (isAdded) {
      time = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
      productBean = (activity as MultiProductDetailActivity).productBean
      searchType = (activity as MultiProductDetailActivity).searchType

      if (this::chartControlManager.isInitialized){
        chartControlManager.setMarketplaceId(productBean.marketplaceId)
      }

      if (this::viewModel.isInitialized){
        viewModel.pullDueProfitsWithShop(productBean, time, searchType)
      }
    }
  }

  private fun onRelateOrderClick(@Suppress("UNUSED_PARAMETER") view: View) {
    val intent = Intent(requireContext(), RelateOrderActivity::class.java)
    // Sets the current account's localShopId to this product's shop before opening related orders;
    // the !! throws if there is no current account.
    UserAccountManager.getCurrentAccount()!!.apply {
      localShopId = productBean.shopId
    }
    intent.putExtra("shop_id", productBean.shopId)
    intent.putExtra("time", time)
    // searchKey is set only for "sku", "asin" and "parentAsin"; any other searchType starts the
    // activity without it.
    when (searchType) {
      "sku" -> intent.putExtra("searchKey", productBean.sku)
      "asin" -> intent.putExtra("searchKey", productBean.asin)
      "parentAsin" -> intent.putExtra("searchKey", productBean.parentAsin)
    }
    startActivity(intent)
  }
}
