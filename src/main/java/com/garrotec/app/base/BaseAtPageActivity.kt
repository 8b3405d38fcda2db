package com.garrotec.app.base

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import app.base.SalesPageViewModel
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import pageview.LoadStateView
import pageview.ListDataView

abstract class BaseAtPageActivity<BEAN> : BaseAtCoreActivity(), LoadStateView, ListDataView, ListItemClickListener, LoadMoreListener {

    lateinit var viewModel: SalesPageViewModel
    lateinit var adapter: BaseRecyclerAdapter<BEAN>
    lateinit var recyclerView: RecyclerView
    var pageIndex = 1

    /**
     * Every retry reloads through loadData(), whatever the index.
     */
    override fun onRetry(index: Int) {
        loadData()
    }

    abstract fun loadData()

    /**
     * init() (run by the base onCreate) sets viewModel, adapter and recyclerView; the list is
     * joined to them here and the first page loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::viewModel.isInitialized || !::adapter.isInitialized || !::recyclerView.isInitialized) return
        adapter.setItemListener(this)
        adapter.setLoadMoreListener(this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager))
        recyclerView.adapter = adapter
        viewModel.pageData.observe(this, Observer { liveData: PageLiveData<*> ->
            hideLoading()
            // Status as PageResult.getPageStatus: 0 empty first page, 1 no more pages,
            // 2 first page, 3 a later page.
            when (liveData.pageStatus) {
                0 -> {
                    adapter.reset()
                    refreshData()
                }
                1 -> adapter.noMoreData()
                2 -> {
                    hideEmptyView()
                    adapter.setItems(liveData.mBeans)
                }
                3 -> adapter.addItems(liveData.mBeans)
            }
        })
        viewModel.errorMessage.observe(this, Observer<String> { hideLoading() })
        loadData()
    }

    override fun loadPage(page: Int) {
        pageIndex = page
        loadData()
    }

    /** Back to the first page; loadData must be called separately. */
    fun resetPage() {
        pageIndex = 1
        if (::adapter.isInitialized) adapter.reset()
    }
}
