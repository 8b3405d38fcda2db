/*
 * Fragment that lists sales-profit rows for one tab type, with a horizontal strip of summary cards
 * above the list. requestData reads the tab type from the arguments and builds the view model,
 * both adapters and the observers. setupView then copies the time range, timezone, sort and tag
 * filters from the hosting SalesProfitAnalysisActivity into queryMap and asks the view model for
 * the page. refreshData resets to the first page and repeats setupView, and the show* overrides
 * switch between the list and a lazily inflated empty view.
 */
package app.salesprofit.analysis

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseListFragment
import com.garrotec.app.databinding.LayoutSaleProfitListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.summary.ProductSummaryAdapter
import com.google.gson.Gson

class SalesProfitAsinFragment : BaseListFragment<SalesProfileBean, LayoutSaleProfitListBinding>() {
    private var emptyView: View? = null
    /**
     * Kept across calls and updated in place, so every key set here stays until it is overwritten
     * or removed.
     */
    private var queryMap = hashMapOf<String, Any>()
    private var tabType = ""
    private var timeBean = IntentTimeBean()
    /**
     * Used only until setupView replaces it with the activity's timezone.
     */
    private var timezone = "America/Los_Angeles"
    private var shopId = ""
    private lateinit var summaryAdapter: ProductSummaryAdapter

    companion object {
        /**
         * The type travels in the arguments bundle, which survives fragment recreation;
         * requestData reads it back.
         */
        fun newInstance(
            type: String
        ): SalesProfitAsinFragment {
            val fragment = SalesProfitAsinFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun requestData() {
        tabType = arguments?.getString("type") ?: ""
        binding.refresh.llRefresh.setBackgroundResource(R.color.colorBase)
        // The factory instantiates a new view model on each call instead of fetching one from a
        // store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitAsinViewModel::class.java)
        shopId = UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        mAdapter = SalesProfitAnalysisAsinAdapter(requireContext(), tabType).apply {
            setMarketplaceId(shopId)
            setOnItemClickListener(object : SalesProfitAnalysisAsinAdapter.OnItemClickListener{
                override fun onItemClick(bean: SalesProfileBean) {
                    // The detail screen gets the current timeBean, the tapped bean serialized with
                    // Gson under "refund_rise_type", and the tab type.
                    val intent = Intent(requireContext(), SalesProfitAnalysisAsinDetailActivity::class.java)
                    intent.putExtra("intent_time", timeBean)
                    intent.putExtra("refund_rise_type", Gson().toJson(bean))
                    intent.putExtra("type", tabType)
                    startActivity(intent)
                }
            })
        }
        summaryAdapter = ProductSummaryAdapter(requireContext())
        summaryAdapter.setShowYoy(false)
        summaryAdapter.setShowPop(false)
        initSummaryAdapter(binding.rvList)
        initListWithLoad(binding.refresh.list)
        binding.refresh.refresh.setOnRefreshListener { refreshData() }
        // Any loadState emission stops the spinner and shows the empty view; only showList makes
        // the list visible again.
        viewModel.loadState.observe(this, Observer {
            binding.refresh.refresh.isRefreshing = false
            showEmpty()
        })
        (viewModel as SalesProfitAsinViewModel).summaryLiveData.observe(this, Observer { list ->
            binding.rvList.isGone = list.firstOrNull { it.now != 0.0} == null
            // The strip has just been hidden if no card has a nonzero current value, as with an
            // empty list or all 0.0; the items are set either way.
            if (::summaryAdapter.isInitialized) {
                summaryAdapter.setItems(list)
            }
        })
    }

    private fun initSummaryAdapter(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = summaryAdapter
    }

    /**
     * Returns early when detached, because the activity cast and binding access below need an
     * attached fragment hosted by SalesProfitAnalysisActivity.
     */
    override fun setupView() {
        if (!isAdded) {
            return
        }
        val activity = activity as SalesProfitAnalysisActivity
        timeBean = activity.getOrCreateTimeBean()
        timezone = activity.timeZoneId
        shopId = UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        // 排序
        val sortField = activity.sortField
        val sortOrder = activity.sortOrder
        // currentPage comes from pageNumber, so callers set pageNumber before calling; pages hold
        // 10 rows.
        queryMap["currentPage"] = pageNumber
        queryMap["sortColumn"] = sortField
        queryMap["sortType"] = sortOrder
        queryMap["pageSize"] = 10
        queryMap["type"] = tabType
        val selectedTags = activity.getTagIds()
        // An empty tag selection removes the key; otherwise tags from an earlier query would still
        // be sent.
        if (selectedTags.isEmpty()) {
            queryMap.remove("tags")
        } else {
            queryMap["tags"] = selectedTags
        }
        // 开始查询
        binding.refresh.refresh.isRefreshing = true
        // Both adapters get the marketplace id before the fetch, so rows bound from the new data
        // use the same currency.
        if (::summaryAdapter.isInitialized) {
            summaryAdapter.setMarketplaceId(shopId)
        }
        if (hasAdapter()) {
            (mAdapter as SalesProfitAnalysisAsinAdapter).setMarketplaceId(shopId)
        }
        if (hasViewModel()) {
            (viewModel as SalesProfitAsinViewModel).fetchData(timeBean, queryMap, tabType, timezone)
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.refresh.refresh.isRefreshing = false
    }

    override fun showList() {
        if (!isAdded) {
            return
        }
        binding.refresh.refresh.isRefreshing = false
        emptyView?.visibility = View.GONE
        binding.refresh.list.visibility = View.VISIBLE
    }

    override fun showError() {
        showEmpty()
    }

    /**
     * The empty layout is inflated from its stub on first use only; later calls just make the kept
     * view visible again.
     */
    override fun showEmpty() {
        if (!isAdded) {
            return
        }
        binding.refresh.refresh.isRefreshing = false
        if (emptyView == null) {
            emptyView = binding.refresh.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.refresh.list.visibility = View.GONE
    }

    fun refreshData() {
        if (!isAdded) {
            return
        }
        // Page and list are reset before setupView, which copies pageNumber into queryMap.
        pageNumber = 1
        if (hasAdapter()) {
            mAdapter.clearItems()
        }
        setupView()
    }
}
