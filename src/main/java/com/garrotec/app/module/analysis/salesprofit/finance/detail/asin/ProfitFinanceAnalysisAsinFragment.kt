/*
 * Lazily loaded page showing a paged list of FinanceStore rows above a horizontal summary strip,
 * hosted by SalesProfitAnalysisActivity. initLazyLoad builds the view model, the row adapter and
 * the summary adapter, then subscribes to the view model's messages and summaryItems. showLoading
 * reads the time range, time zone and sort settings from the host activity, fills the shared
 * params map and asks SaleFinanceProfitViewModel to load. reloadFirstPage resets page to 1 and
 * clears the rows before doing the same. showEmptyState and showList switch between the inflated
 * empty view and the list, and tapping a row opens ProfitFinanceAnalysisAsinActivity with the
 * current time bean, the row as JSON, the type and the marketplace id.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.asin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.databinding.LayoutSaleProfitListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.SaleFinanceProfitViewModel
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import app.summary.ProductSummaryAdapter as SummaryAdapter

class ProfitFinanceAnalysisAsinFragment : LazyBasePageFragment<FinanceStore, LayoutSaleProfitListBinding>() {
  private var type = ""
  private var intentTime = IntentTimeBean()
  /**
   * This default zone is used until showLoading copies the host activity's timeZone.
   */
  private var timeZone = "America/Los_Angeles"
  private var marketplaceId = ""
  /**
   * Null until the first showEmptyState inflates the empty stub; later calls only switch the
   * inflated view's visibility.
   */
  private var listEmptyView: View? = null
  private var summaryAdapter: SummaryAdapter? = null
  /**
   * One map is reused for every request, and showLoading overwrites each of its five keys before
   * loading.
   */
  private val params = HashMap<String, Any?>()
  override fun showEmptyState() {
    // Binding views are only touched while the fragment is added.
    if (!isAdded) return
    binding.refresh.refresh.isRefreshing = false
    if (listEmptyView == null) {
      listEmptyView = binding.refresh.empty.inflate()
    } else {
      listEmptyView?.visibility = View.VISIBLE
    }
    binding.refresh.list.visibility = View.GONE
  }

  override fun initLazyLoad() {
    type = arguments?.getString("type") ?: ""
    binding.refresh.llRefresh.setBackgroundResource(R.color.colorBase)
    // Created straight from the factory, so the instance is not stored in a ViewModelStore and
    // each initLazyLoad gets a new one.
    viewModel = ViewModelProvider.NewInstanceFactory().create(SaleFinanceProfitViewModel::class.java)
    // apply returns the account, so the run branch executes only when there is no current account,
    // and then shop id -1 is looked up.
    UserAccountManager.currentAccount()?.apply {
      marketplaceId = UserAccountManager.getMarketplaceId(localShopId)
    } ?: run {
      marketplaceId = UserAccountManager.getMarketplaceId(-1)
    }
    mAdapter = ProfitFinanceAnalysisAsinAdapter(requireContext(), type).apply {
      setMarketplaceId(marketplaceId)
      setOnItemClickListener(object : ProfitFinanceAnalysisAsinAdapter.OnItemClickListener {
        override fun onItemClick(bean: FinanceStore) {
          val intent = Intent(requireContext(), ProfitFinanceAnalysisAsinActivity::class.java)
          intent.putExtra("intent_time", intentTime)
          // The row is sent as JSON under refund_rise_type; ProfitFinanceAnalysisAsinActivity
          // parses that key as a BaseAsinBean.
          intent.putExtra("refund_rise_type", Gson().toJson(bean))
          intent.putExtra("type", type)
          intent.putExtra("marketplaceId", marketplaceId)
          startActivity(intent)
        }
      })
    }
    summaryAdapter = SummaryAdapter(requireContext()).apply {
      setShowYoy(false)
    }
    summaryAdapter?.setShowPop(false)
    val layoutManager = LinearLayoutManager(requireContext())
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    binding.rvList?.layoutManager = layoutManager
    binding.rvList?.adapter = summaryAdapter
    setUpList(binding.refresh.list)
    binding.refresh.refresh.setOnRefreshListener { reloadFirstPage() }
    viewModel.messages.observe(this) { message ->
      onDataLoaded(message)
    }
    (viewModel as SaleFinanceProfitViewModel).summaryItems.observe(this) { data ->
      binding.rvList.visibility = if (data.firstOrNull { it.now != 0.0 } == null) View.GONE else View.VISIBLE
      // The line above hides the strip when no item has a now value other than 0.0, an empty list
      // included; [0.0, 2.5] would show it. The items are set in both cases.
      summaryAdapter?.setItems(data)
    }
  }

  override fun showLoading() {
    if (!isAdded) {
      return
    }
    // The cast requires SalesProfitAnalysisActivity as the host; any other host makes it throw.
    val activity = activity as SalesProfitAnalysisActivity
    intentTime = activity.intentTime
    timeZone = activity.timeZone
    UserAccountManager.currentAccount()?.apply {
      marketplaceId = UserAccountManager.getMarketplaceId(localShopId)
    } ?: run {
      marketplaceId = UserAccountManager.getMarketplaceId(-1)
    }
    val sortColumn = activity.sortColumn
    val sortType = activity.sortType
    // page comes from the base fragment and is 1 after reloadFirstPage; pageSize is fixed at 10.
    params["currentPage"] = page
    params["sortColumn"] = sortColumn
    params["sortType"] = sortType
    params["pageSize"] = 10
    params["type"] = type
    // hideLoading, showList, showEmptyState or onDataLoaded clears the spinner again.
    binding.refresh.refresh.isRefreshing = true
    summaryAdapter?.setMarketplaceId(marketplaceId)
    if (hasAdapter()) {
      (mAdapter as ProfitFinanceAnalysisAsinAdapter).setMarketplaceId(marketplaceId)
    }
    if (hasViewModel()) {
      (viewModel as SaleFinanceProfitViewModel).loadData(intentTime, params, type, timeZone, marketplaceId)
    }
  }

  override fun hideLoading() {
    if (!isAdded) return
    binding.refresh.refresh.isRefreshing = false
  }

  fun reloadFirstPage() {
    if (!isAdded) return
    // page is reset before showLoading runs, because showLoading copies it into currentPage.
    page = 1
    if (hasAdapter()) {
      mAdapter.clearItems()
    }
    showLoading()
  }

  /**
   * Any message, whatever its text, ends refreshing and shows the empty state.
   */
  private fun onDataLoaded(message: String?) {
    binding.refresh.refresh.isRefreshing = false
    showEmptyState()
  }

  override fun onLoadError() {
    showEmptyState()
  }

  override fun showList() {
    if (!isAdded) {
      return
    }
    binding.refresh.refresh.isRefreshing = false
    listEmptyView?.visibility = View.GONE
    binding.refresh.list.visibility = View.VISIBLE
  }

  companion object {
    fun newInstance(type: String): ProfitFinanceAnalysisAsinFragment {
      val fragment = ProfitFinanceAnalysisAsinFragment()
      val bundle = Bundle()
      bundle.putString("type", type)
      fragment.arguments = bundle
      return fragment
    }
  }
}
