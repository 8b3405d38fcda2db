/*
 * Shows one profit list (asin, sku or parentAsin, from the "type" argument) under a horizontal
 * summary strip for the shop's marketplace. requestData builds the view model, both adapters and
 * the observers. setupView reads the time range, timezone and sort from the host
 * SalesProfitAnalysisActivity, refills requestParams and asks the view model for data. reloadData
 * goes back to page 1 and repeats setupView, while load state and summary results come back
 * through LiveData observers.
 */
package app.salesprofit.asin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseListFragment
import app.summary.ProductSummaryAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSaleProfitListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.SaleFinanceProfitViewModel
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson

class ProfitFinanceAsinListFragment : BaseListFragment<FinanceStore, LayoutSaleProfitListBinding>() {

  /**
   * Inflated from the stub on the first empty result, then only shown or hidden.
   */
  private var emptyView: View? = null

  private var summaryAdapter: ProductSummaryAdapter? = null

  /**
   * Reused for every request; setupView overwrites the same keys each time rather than building a
   * new map.
   */
  private var requestParams: HashMap<String, Any> = hashMapOf()

  private var saleType: String = ""

  private var intentTime: IntentTimeBean = IntentTimeBean()

  /**
   * Default used until setupView copies the host activity's timezone.
   */
  private var timeZone: String = "America/Los_Angeles"

  private var marketplaceId: String = ""

  companion object Factory {
    fun newInstance(type: String): ProfitFinanceAsinListFragment {
      val fragment = ProfitFinanceAsinListFragment()
      val bundle = Bundle()
      bundle.putString("type", type)
      // The type travels in the arguments so requestData can read it back after the fragment is
      // recreated.
      fragment.setArguments(bundle)
      return fragment
    }
  }

  override fun requestData() {
    saleType = arguments?.getString("type") ?: ""
    binding.refresh.llRefresh.setBackgroundResource(R.color.colorBase)
    // NewInstanceFactory creates a fresh instance that is not kept in this fragment's
    // ViewModelStore, so each call to requestData gets a new view model.
    viewModel = ViewModelProvider.NewInstanceFactory().create(SaleFinanceProfitViewModel::class.java)
    val bean = UserAccountManager.getCurrentAccount()
    // Falls back to shop id -1 when there is no current account.
    marketplaceId = UserAccountManager.getMarketplaceIdByShopId(bean?.localShopId ?: -1)
    mAdapter = ProfitFinanceAsinAdapter(requireContext(), saleType)
    (mAdapter as ProfitFinanceAsinAdapter).setMarketplaceId(marketplaceId)
    (mAdapter as ProfitFinanceAsinAdapter).setClickPosition(object : ProfitFinanceAsinAdapter.OnItemClickListener {
      // The bean travels as Gson JSON under the "refund_rise_type" key, so the detail activity has
      // to parse it back from that key.
      override fun onItemClick(bean: FinanceStore) {
        val intent = Intent(requireContext(), ProfitFinanceAnalysisAsinActivity::class.java)
        intent.putExtra("intent_time", intentTime)
        intent.putExtra("refund_rise_type", Gson().toJson(bean))
        intent.putExtra("type", saleType)
        intent.putExtra("marketplaceId", marketplaceId)
        startActivity(intent)
      }
    })
    summaryAdapter = ProductSummaryAdapter(requireContext())
    // The strip shows current values only; year-over-year and period-over-period figures are
    // switched off.
    summaryAdapter!!.setShowYoy(false)
    summaryAdapter!!.setShowPop(false)
    val linearLayoutManager = LinearLayoutManager(requireContext())
    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
    binding.rvList?.layoutManager = linearLayoutManager
    binding.rvList?.adapter = summaryAdapter
    initListWithLoad(binding.refresh.list)

    binding.refresh.refresh.setOnRefreshListener {
      onRefresh()
    }
    // 加载状态观察
    viewModel.loadState.observe(this, Observer {
      onLoadFinished(it)
    })
    (viewModel as SaleFinanceProfitViewModel).summaryItems.observe(this, Observer {
      updateSummary(it)
    })
  }

  private fun onRefresh() {
    reloadData()
  }

  /**
   * The state string is ignored; any finished load stops the spinner and goes through showEmpty.
   */
  private fun onLoadFinished(s: String) {
    binding.refresh.refresh.isRefreshing = false
    showEmpty()
  }

  private fun updateSummary(list: List<ProductSummaryItemBean>) {
    // The strip is hidden when the list is empty or every item's now is 0.0; a single non-zero
    // value shows it.
    binding.rvList.visibility = if (list.firstOrNull { it.now != 0.0 } == null) {
      View.GONE
    } else {
      View.VISIBLE
    }
    // Passed as a new ArrayList copy, so later changes to the observed list do not reach the
    // adapter.
    summaryAdapter?.setItems(ArrayList(list))
  }

  override fun showEmpty() {
    // The isAdded guards skip UI work while the fragment is not attached to its activity.
    if (!isAdded) {
      return
    }
    binding.refresh.refresh.isRefreshing = false
    if (emptyView == null) {
      // A stub inflates only once, so the view is kept and later calls just make it visible.
      emptyView = binding.refresh.empty.inflate()
    } else {
      emptyView?.visibility = View.VISIBLE
    }
    binding.refresh.list.visibility = View.GONE
  }

  override fun setupView() {
    if (!isAdded) {
      return
    }
    // The host activity must be SalesProfitAnalysisActivity; these casts throw otherwise.
    intentTime = (activity as SalesProfitAnalysisActivity).getOrCreateTimeBean()
    timeZone = (activity as SalesProfitAnalysisActivity).timeZoneId
    // Re-read on each load so that a shop switched since requestData is picked up; it is then
    // pushed to both adapters below.
    marketplaceId = UserAccountManager
      .getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId
          ?: -1)

    val sortField = (activity as SalesProfitAnalysisActivity).sortField
    val sortOrder = (activity as SalesProfitAnalysisActivity).sortOrder
    // pageNumber comes from the base class, and reloadData sets it to 1 first; the page size is
    // fixed at 10.
    requestParams["currentPage"] = pageNumber
    requestParams["sortColumn"] = sortField
    requestParams["sortType"] = sortOrder
    requestParams["pageSize"] = 10
    requestParams["type"] = saleType
    // The spinner stays on until hideLoading, showList, showEmpty or onLoadFinished clears it.
    binding.refresh.refresh.isRefreshing = true
    summaryAdapter?.setMarketplaceId(marketplaceId)
    if (hasAdapter()) {
      (mAdapter as ProfitFinanceAsinAdapter).setMarketplaceId(marketplaceId)
    }
    if (hasViewModel()) {
      (viewModel as SaleFinanceProfitViewModel).getProfit(intentTime, requestParams, saleType, timeZone, marketplaceId)
    }
  }

  override fun hideLoading() {
    if (!isAdded) {
      return
    }
    binding.refresh.refresh.isRefreshing = false
  }

  override fun showError() {
    showEmpty()
  }

  override fun showList() {
    if (!isAdded) {
      return
    }
    binding.refresh.refresh.isRefreshing = false
    emptyView?.visibility = View.GONE
    binding.refresh.list.visibility = View.VISIBLE
  }

  fun reloadData() {
    if (!isAdded) {
      return
    }
    // Resets to the first page and clears the rows before setupView sends the request, so
    // refreshed results are not appended to the old ones.
    pageNumber = 1
    if (hasAdapter()) {
      mAdapter.clearItems()
    }
    setupView()
  }
}
