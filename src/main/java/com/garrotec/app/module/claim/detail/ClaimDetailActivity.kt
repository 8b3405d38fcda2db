/*
 * Shows a paged, pull-to-refresh list of claims for one marketplace and seller. Both come from
 * intent extras read in onPreInit, before initViews copies them into queryParams. queryParams is
 * the single request map shared by every load: filter choices add or remove "status", and loadData
 * stamps the current page before handing the map to ClaimDetailLoader. reloadList resets paging,
 * scrolls to the top and loads again, and the empty view is inflated once and after that only
 * shown or hidden.
 */
package com.garrotec.app.module.claim.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.claim.ui.ClaimAdapter
import app.claim.ui.ClaimDetailLoader
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutClaimDetailBinding
import java.util.ArrayList
import java.util.HashMap

class ClaimDetailActivity : BasePageWithFilterActivity<ClaimBean, LayoutClaimDetailBinding>() {

    /**
     * Inflated lazily from the empty-view stub on the first showEmptyView call, so check
     * isInitialized before touching it.
     */
    lateinit var mEmpty: View
    private val queryParams: HashMap<String, Any> = HashMap()
    private var marketplaceId: String = ""
    private var sellerId: String = ""

    private fun reloadList() {
        resetPage()
        try {
            // Any exception from scrolling is ignored so the reload still runs.
            binding.icList.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        loadData()
    }

    override fun showEmptyView() {
        binding.icList.loading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.icList.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.icList.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.icList.loading.isRefreshing = false
    }

    override fun onPreInit() {
        super.onPreInit()
        this.marketplaceId = intent.getStringExtra("marketplace_id") ?: ""
        this.sellerId = intent.getStringExtra("seller_id") ?: ""
    }

    override fun initViews() {
        // An empty shop shows the empty view and returns before the loader and adapter are
        // created.
        if (account?.isEmptyShop() == true) {
            onError()
            return
        }
        queryParams["pageSize"] = 10
        queryParams["marketplaceId"] = marketplaceId
        queryParams["sellerId"] = sellerId
        // NewInstanceFactory builds a plain instance that is not kept in the activity's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ClaimDetailLoader::class.java)
        mAdapter = ClaimAdapter(this)
        bindListWithLoad(binding.icList.list)
        binding.icList.loading.setOnRefreshListener { reloadList() }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.claim_detail)
    }

    override fun onDateRangeSelected(id: Int) {
        when (id) {
            // Removing the key drops the status filter entirely; an id with no match leaves
            // queryParams unchanged but still reloads.
            R.id.sort_all -> queryParams.remove("status")
            R.id.sort_ready -> queryParams["status"] = 10
            R.id.sort_process -> queryParams["status"] = 11
            R.id.sort_processed -> queryParams["status"] = 20
            R.id.sort_expired -> queryParams["status"] = 30
        }
        reloadList()
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.icList.list.visibility = View.VISIBLE
    }

    override fun initData2() {
        // Reuses the existing list when there is one, so this call leaves a single sort entry.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_claim
            hostActionId = R.id.status
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
    }

    override fun loadData() {
        // pageIndex is written on every call, so page changes made by the base class reach the
        // request together with the current filters.
        this.queryParams["currentPage"] = pageIndex
        (viewModel as ClaimDetailLoader).loadClaimDetail(queryParams)
        binding.icList.loading.isRefreshing = true
    }
}
