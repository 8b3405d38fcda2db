/*
 * Base for paged list screens: bindList connects the adapter, a linear layout, end-of-scroll
 * paging and the ViewModel's streams. Load-more calls from the adapter go through loadPage, which
 * stores the page and calls the subclass's loadData. Each page result hides loading, then shows
 * the empty view, marks the end of data, replaces the rows or appends them. Errors hide loading
 * and call onError. The subclass must assign mAdapter and viewModel before binding.
 */
package com.garrotec.app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import app.base.SalesPageViewModel

/**
 * 分页列表页面基类：绑定 RecyclerView、滑动翻页，
 * 并订阅 [SalesPageViewModel] 的分页数据与错误。
 */
abstract class BasePageActivity<BEAN, VB : ViewBinding> : BaseCoreActivity<VB>(), LoadMoreListener, ListItemClickListener {

    /**
     * Not checked in bindList; it must be assigned before bindList or bindListWithLoad runs.
     */
    lateinit var viewModel: SalesPageViewModel
    @get:JvmName("currentPageIndex")
    var pageIndex = 1
    lateinit var mAdapter: BaseRecyclerAdapter<BEAN>

    /**
     * 绑定回收器：初始化适配器、线性布局、滚动加载器并订阅 ViewModel 的分页数据与错误流。
     */
    fun bindList(list: RecyclerView) {
        // Without an adapter nothing is bound and no observers are added.
        if (!isAdapterInitialized()) return
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(this)
        val layoutManager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(layoutManager))
        list.adapter = mAdapter
        // 处理UI
        viewModel.pageData.observe(
            this,
            Observer { liveData: PageLiveData<*> ->
                hideLoading()
                // Status 0 means the first page is empty, 1 means a later page has no more rows, 2
                // is a fresh first page and 3 is a further page; other values only hide loading.
                when (liveData.pageStatus) {
                    0 -> showEmptyView()
                    1 -> showEmpty()
                    2 -> replaceItems(liveData.mBeans as ArrayList<BEAN>)
                    3 -> appendItems(liveData.mBeans as ArrayList<BEAN>)
                }
            }
        )
        // 错误处理
        viewModel.errorMessage.observe(
            this,
            Observer<String> {
                hideLoading()
                onError()
            }
        )
    }

    fun bindListWithLoad(list: RecyclerView) {
        if (!isAdapterInitialized()) return
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(this)
        val layoutManager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(layoutManager))
        list.adapter = mAdapter
        // Starts the first load before observing; LiveData still delivers the latest value to the
        // new observer once it is active.
        loadData()
        // 处理UI
        viewModel.pageData.observe(
            this,
            Observer { liveData: PageLiveData<*> ->
                hideLoading()
                when (liveData.pageStatus) {
                    0 -> showEmptyView()
                    1 -> showEmpty()
                    2 -> replaceItems(liveData.mBeans as ArrayList<BEAN>)
                    3 -> appendItems(liveData.mBeans as ArrayList<BEAN>)
                }
            }
        )
        // 错误处理
        viewModel.errorMessage.observe(
            this,
            Observer<String> {
                hideLoading()
                onError()
            }
        )
    }

    abstract fun loadData()

    fun showEmpty() {
        if (isAdapterInitialized()) {
            mAdapter.noMoreData()
        }
    }

    /** Rows came back. */
    open fun showList() {}

    /** The first page came back empty. */
    open fun showEmptyView() {}

    /** A row was tapped. */
    override fun onItemClick(position: Int) {}

    /** 追加分页数据 */
    fun appendItems(beans: ArrayList<BEAN>) {
        showList()
        if (isAdapterInitialized()) {
            mAdapter.addItems(beans)
        }
    }

    /** 隐藏加载状态 */
    abstract fun hideLoading()

    /** 基类错误统一收口回调 */
    abstract fun onError()

    fun replaceItems(beans: ArrayList<BEAN>) {
        showList()
        if (isAdapterInitialized()) {
            mAdapter.setItems(beans)
        }
    }

    /**
     * For example, a load-more for page 3 sets pageIndex to 3 before loadData reads it.
     */
    override fun loadPage(page: Int) {
        pageIndex = page
        loadData()
    }

    fun getPageIndex(): Int = pageIndex

    fun isAdapterInitialized(): Boolean = ::mAdapter.isInitialized

    fun isViewModelInitialized(): Boolean = ::viewModel.isInitialized

    /**
     * Call before reloading from the top, so the next result with status 2 replaces a cleared
     * adapter.
     */
    fun resetPage() {
        pageIndex = 1
        if (isAdapterInitialized()) {
            mAdapter.reset()
        }
    }
}
