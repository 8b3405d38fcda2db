/*
 * Hosts a paged product list for one tab, whose type comes from the "type" argument set by
 * newInstance. loadData builds the view model and adapter and wires pull-to-refresh and error
 * handling. applyFilter stores new sort, time, tag, filter and sales/refund settings, then
 * restarts the list from page 1. refreshView turns those settings plus the current page into
 * queryParams for MultiProductViewModel.loadProductList. showList and showEmptyState swap between
 * the list and a lazily inflated empty view.
 */
package app.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import app.event.FilterCallback
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.MultiProductViewModel
import com.garrotec.app.module.product.multi.ProductSaleAndRefundBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.google.gson.Gson

class MultiProductFragment : BasePageFragment<ProductBean, LayoutCommonFragmentListBinding>(), FilterCallback {

    private var emptyView: View? = null

    // 当前列表排序方式
    private var sortColumn: String = "quantity"
    /**
     * One map reused for every request, so each key is rewritten before each load and optional
     * keys must be removed explicitly.
     */
    private val queryParams = HashMap<String, Any>()

    // 分类
    private var tags = ""

    // 时间
    private var intentTime = IntentTimeBean()

    /**
     * Passed with each load; in applyFilter it also picks which rise or fall count gates the
     * reload.
     */
    private var filterType = "all"
    private var salesAndRefunds = HashMap<String, ProductSaleAndRefundBean>()

    // 当前标签页类型
    private lateinit var tabType: String

    override fun showEmptyState() {
        // Every view-state method checks this because binding is only usable while the fragment
        // has a view.
        if (view == null) return
        binding.refresh.isRefreshing = false
        if (emptyView == null) {
            // Inflated on the first empty state only; later calls just make the same view visible
            // again.
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun reload() {
        reloadData()
    }

    override fun hideLoading() {
        if (view == null) return
        binding.refresh.isRefreshing = false
    }

    override fun onRefresh() = reloadData()

    fun reloadData() {
        if (view == null) return
        // Resets to page 1 and drops the loaded items so refreshView requests a fresh first page.
        page = 1
        adapter.clearItems()
        refreshView()
    }

    fun applyFilter(tabTypes: String, target: String, bean: IntentTimeBean, map: HashMap<String, ProductSaleAndRefundBean>, type: String, tags: String = "") {
        if (view == null) {
            showError()
            return
        }
        // Filters aimed at another tab, or arriving before loadData has set tabType, are silently
        // ignored.
        if (::tabType.isInitialized && tabType == tabTypes) {
            filterType = type
            // The tags parameter shadows the field, so the field must be qualified with this.
            this.tags = tags
            sortColumn = target
            intentTime = bean
            salesAndRefunds = map
            // A null count (no such entry in the map) is not 0, so only an explicit zero stops the
            // load; for example "sale_rise_type" with a sale riseCount of 0 shows the empty state
            // and never queries.
            val count = when (type) {
                "sale_rise_type" -> (salesAndRefunds["sale"] as (ProductSaleAndRefundBean?))?.riseCount
                "refund_rise_type" -> (salesAndRefunds["refund"] as (ProductSaleAndRefundBean?))?.riseCount
                "sale_fail_type" -> (salesAndRefunds["sale"] as (ProductSaleAndRefundBean?))?.fallCount
                else -> 1
            }
            if (count == 0) {
                showError()
                return
            }
            // The adapter receives the same query and sales details before reloading, so its rows
            // and the request agree.
            if (hasAdapter()) {
                (adapter as MultiProductAdapter).setQuery(tabType, sortColumn, intentTime)
                (adapter as MultiProductAdapter).setSalesDetails(salesAndRefunds)
                reloadData()
            } else {
                showError()
            }
        }
    }

    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        if (view == null) return
        binding.refresh.isRefreshing = false
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun loadData() {
        // A missing argument yields "", which can only match a filter sent with an empty tab type.
        tabType = arguments?.getString("type") ?: ""
        binding.llRefresh.setBackgroundResource(R.color.colorBase)
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiProductViewModel::class.java)
        adapter = MultiProductAdapter(requireContext())
        (adapter as MultiProductAdapter).setClickListener(object :
            MultiProductAdapter.OnItemClickListener {
            override fun onItemClick(bean: ProductBean) {
                val intent = Intent(requireContext(), MultiProductDetailActivity::class.java)
                intent.putExtra("intent_time", intentTime)
                // The clicked product goes to the detail screen as JSON under this key, together
                // with the current time range and tab type.
                intent.putExtra("refund_rise_type", Gson().toJson(bean))
                intent.putExtra("type", tabType)
                startActivity(intent)
            }
        })
        setupListWithoutInit(binding.list)
        binding.refresh.setOnRefreshListener {
            reloadData()
        }
        // Any load error stops the refresh spinner and falls back to the empty state.
        viewModel.errorLiveData.observe(this) {
            binding.refresh.isRefreshing = false
            showEmptyState()
        }
    }

    override fun bindEvents() {
    }

    override fun refreshView() {
        if (view == null) return
        // With page 3, the request asks for currentPage 3, 10 items per page, sorted by sortColumn
        // in descending order.
        queryParams["currentPage"] = page
        queryParams["sortColumn"] = sortColumn
        queryParams["sortType"] = "desc"
        queryParams["pageSize"] = 10
        queryParams["type"] = tabType
        if (tags.isEmpty()) {
            // Removed rather than left stale, so clearing the tag filter also drops a tag sent by
            // an earlier request.
            queryParams.remove("tags")
        } else {
            queryParams["tags"] = tags
        }
        binding.refresh.isRefreshing = true
        if (hasViewModel()) {
            (viewModel as MultiProductViewModel).loadProductList(queryParams, intentTime, salesAndRefunds, filterType)
        }
    }

    companion object Factory {
        val factory get() = Factory

        fun newInstance(type: String): MultiProductFragment {
            return MultiProductFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }
}
