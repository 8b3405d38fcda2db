/*
 * Shows a paged list of claim report rows for one claim, using a ClaimBean passed in the intent,
 * inside a pull-to-refresh container. initData creates the repository view model and the adapter,
 * fills the shared request map with seller, marketplace, start time and page size, then loads the
 * first page. Each loadData call writes the current page into that map and starts the spinner.
 * hideLoading and showEmptyView stop the spinner, while showEmptyView and showList switch between
 * the list and a lazily inflated empty view.
 */
package com.garrotec.app.module.claim.report

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutCommonListBinding
import com.garrotec.app.module.claim.detail.ClaimBean
import app.claim.report.ClaimReportAdapter
import app.claim.report.ClaimReportRepository

class ClaimReportActivity : BasePageActivity<ClaimReport, LayoutCommonListBinding>() {
    private lateinit var claimBean: ClaimBean
    private val requestParams = HashMap<String, Any>()
    private var emptyView: View ?= null

    override fun onPreInit() {
        super.onPreInit()
        // Falls back to an empty ClaimBean when the "bean" extra is absent, so the lateinit field
        // is always set before initData reads it.
        claimBean  = intent.getParcelableExtra("bean")?:ClaimBean()
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        // The empty layout is inflated only the first time and kept, so later calls just make that
        // same view visible again.
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        }else{
            emptyView?.visibility  = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    /**
     * Errors reuse the empty state, which also stops the refresh spinner.
     */
    override fun onError() {
        showEmptyView()
    }


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.claim_report_title)
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.mList.visibility  = View.VISIBLE
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ClaimReportRepository::class.java)
        mAdapter = ClaimReportAdapter(this, claimBean)
        requestParams["sellerId"] = claimBean.sellerId
        requestParams["marketplaceId"] = claimBean.marketplaceId
        requestParams["startTime"] = claimBean.startTime
        requestParams["pageSize"] = 10
        bindListWithLoad(binding.mList)
        loadData()
        // Pull to refresh restarts from the first page
        binding.mRefresh.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    override fun loadData() {
        // Written on every call, so the map sends the latest page together with the fixed
        // parameters set in initData.
        requestParams["currentPage"] = pageIndex
        (viewModel as ClaimReportRepository).fetchClaimReports(requestParams)
        // The spinner is started here and cleared by hideLoading or showEmptyView.
        binding.mRefresh.isRefreshing = true
    }
}
