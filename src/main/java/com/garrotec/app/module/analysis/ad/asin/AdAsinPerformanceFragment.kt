/*
 * Shows a pull-to-refresh, paged list of ad ASIN performance rows under a horizontal summary
 * strip, for one performance type given at creation. initLazyLoad builds the view model, both
 * adapters and the observers. Each load then reads the time range, time zone, search key and sort
 * from the host AdSkuActivity and hands them, with the current page, to the view model. The
 * remaining callbacks stop or start the refresh spinner and swap the list for an empty view.
 */
package com.garrotec.app.module.analysis.ad.asin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.databinding.LayoutAdAsinPerformanceBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.google.gson.Gson
import app.summary.ProductSummaryAdapter as SummaryAdapter
import app.analysis.adasin.AdAsinPerformanceAdapter

class AdAsinPerformanceFragment :
    LazyBasePageFragment<AdSkuBean, LayoutAdAsinPerformanceBinding>() {
    private var mListEmpty: View? = null
    private var mSummaryAdapter: SummaryAdapter? = null
    /**
     * Reused across loads; each load overwrites the same keys, so the request always carries the
     * latest page and sort.
     */
    private var requestParams: HashMap<String, Any> = hashMapOf()
    private var performanceType: String = ""
    /**
     * Refreshed on every load, so a row click passes the time range of the most recent request.
     */
    private var intentTime = IntentTimeBean()
    private var timeZone: String = "America/Los_Angeles"

    companion object {
        /**
         * The type goes into arguments under "type", where initLazyLoad reads it back; a missing
         * value becomes an empty string.
         */
        fun newInstance(type: String): AdAsinPerformanceFragment {
            val fragment = AdAsinPerformanceFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showEmptyState() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        // The empty view is inflated only on the first empty result; later calls just make the
        // kept view visible again.
        if (mListEmpty == null) mListEmpty = binding.empty.inflate() else mListEmpty?.visibility =
            View.VISIBLE
        binding.list.visibility = View.GONE
    }

    override fun initLazyLoad() {
        performanceType = arguments?.getString("type") ?: ""
        // NewInstanceFactory simply constructs the class, so each initLazyLoad call gets a fresh,
        // unshared view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAsinPerformanceViewModel::class.java)
        mSummaryAdapter = SummaryAdapter(requireContext()).apply {
            setShowYoy(false)
        }
        binding.rvSum?.let {
            it.layoutManager =
                LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
            it.adapter = mSummaryAdapter
        }
        val summaryData = (viewModel as AdAsinPerformanceViewModel).getSummaryData()
        summaryData.observe(this, Observer {
            mSummaryAdapter?.setItems(it)
        })
        adapter = AdAsinPerformanceAdapter(requireContext(), performanceType)
        (adapter as AdAsinPerformanceAdapter).setOnItemClickListener(object :
            AdAsinPerformanceAdapter.OnItemClickListener {
            override fun onItemClick(bean: AdSkuBean) {
                val intent = Intent(requireContext(), AdAsinPerformanceDetailActivity::class.java)
                // The detail screen receives the whole row as JSON under this key, along with the
                // type and time range.
                intent.putExtra("refund_rise_type", Gson().toJson(bean))
                intent.putExtra("type", performanceType)
                intent.putExtra("intent_time", intentTime)
                startActivity(intent)
            }
        })
        setUpList(binding.list)
        binding.refresh.setOnRefreshListener { reloadFromFirstPage() }
        // An empty result stops the spinner before the list is hidden behind the empty view.
        viewModel.getEmptyEvent().observe(this, Observer {
            binding.refresh.isRefreshing = false
            showEmptyState()
        })
    }

    override fun showLoading() {
        if (!isAdded) return
        // These casts require the host to be AdSkuActivity; any other host throws
        // ClassCastException.
        intentTime = (activity as AdSkuActivity).getIntentTime()
        timeZone = (activity as AdSkuActivity).getTimeZone()
        val searchKey = (activity as AdSkuActivity).getSearchKey()
        val sortColumn = (activity as AdSkuActivity).getSortColumn()
        val sortType = (activity as AdSkuActivity).getSortType()
        // Page comes from the base class; after reloadFromFirstPage this sends currentPage 1 with
        // a fixed pageSize of 10.
        requestParams["currentPage"] = page
        requestParams["sortColumn"] = sortColumn
        requestParams["sortType"] = sortType
        requestParams["pageSize"] = 10
        binding.refresh.isRefreshing = true
        if (hasAdapter()) {
            (adapter as AdAsinPerformanceAdapter).setSearchKey(searchKey)
        }
        mSummaryAdapter?.setSearchKey(searchKey)
        if (hasViewModel()) {
            (viewModel as AdAsinPerformanceViewModel).getProfit(intentTime,requestParams,timeZone,performanceType)
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
    }

    fun reloadFromFirstPage() {
        if (!isAdded) return
        // The page is reset and old rows are cleared before loading, so the fresh first page is
        // not appended to stale items.
        page = 1
        if (hasAdapter()) adapter.clearItems()
        showLoading()
    }

    override fun onLoadError() {
        showEmptyState()
    }

    override fun showContent() {
        if (!isAdded) return
        binding.refresh.isRefreshing = false
        // Stays null until the first empty result, so the safe call skips hiding a view that was
        // never inflated.
        mListEmpty?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }
}
