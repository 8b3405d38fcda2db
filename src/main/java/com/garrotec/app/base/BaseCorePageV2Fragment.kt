/*
 * Base for fragments that show a paged list in a RecyclerView. A subclass assigns mAdapter and
 * viewModel, then calls setUpList or setUpListNoLoad. These connect the adapter's click and
 * load-more callbacks to this fragment and observe the view model's page data and errors. Each
 * page emission is routed by its status to setBeans, appendBeans, showEmpty or showEmptyState.
 * loadPage stores the requested page before calling loadData.
 */
package com.garrotec.app.base

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import app.base.SalesPageViewModel
import app.event.ListItemClickListener
import app.event.LoadMoreListener

abstract class BaseCorePageV2Fragment<BEAN, VB : ViewBinding> : BaseBindingFragment3<VB>(),
    ListItemClickListener, LoadMoreListener {

    /**
     * Must be assigned before setUpList, setUpListNoLoad or refresh, which read it unguarded and
     * throw UninitializedPropertyAccessException if it is unset.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<*>

    fun hasAdapter(): Boolean = ::mAdapter.isInitialized

    /**
     * Page number kept for loadData: refresh resets it to 1 and loadPage overwrites it with the
     * requested page.
     */
    var page = 1

    /**
     * Must be assigned before either setup method, since both observe its pageData and
     * errorMessage.
     */
    lateinit var viewModel: SalesPageViewModel

    fun hasViewModel(): Boolean = ::viewModel.isInitialized



    /**
     * Call once per view, because each call adds another EndlessScrollListener and another pair of
     * observers. Observers registered after loadData still get a value posted meanwhile, because
     * LiveData hands its latest value to a new observer once the owner is active.
     */
    fun setUpList(list: RecyclerView)  {
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter
        loadData()

        // pageStatus (PageResult.getPageStatus) 0 shows the empty state, 1 tells the adapter there
        // are no more pages, 2 replaces all items with the first page and 3 appends the next page. Any other value is ignored.
        viewModel.pageData.observe(this, Observer<PageLiveData<*>> { page ->
            showLoading()
            when (page.pageStatus) {
                0 -> showEmptyState()
                1 -> showEmpty()
                // The cast does not check the element type, and an mBeans that is not an ArrayList
                // throws ClassCastException.
                2 -> setBeans(page.mBeans as ArrayList<BEAN>)
                3 -> appendBeans(page.mBeans as ArrayList<BEAN>)
            }
        })
        // Every error emission goes to onLoadError after showLoading, whatever its message.
        viewModel.errorMessage.observe(this) {
            showLoading()
            onLoadError()
        }
    }

    /**
     * Unlike the list callbacks, this does not check hasAdapter, so it throws if mAdapter is
     * unset. It clears the items but issues no request.
     */
    open fun refresh() {
        page = 1
        mAdapter.clearItems()
    }

    /**
     * Same as [setUpList], but without triggering the first load.
     */
    fun setUpListNoLoad(list: RecyclerView) {
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter

        viewModel.pageData.observe(this, Observer<PageLiveData<*>> { page ->
            showLoading()
            when (page.pageStatus) {
                0 -> showEmptyState()
                1 -> showEmpty()
                2 -> setBeans(page.mBeans as ArrayList<BEAN>)
                3 -> appendBeans(page.mBeans as ArrayList<BEAN>)
            }
        })
        viewModel.errorMessage.observe(this) {
            showLoading()
            onLoadError()
        }
    }

    /** Shows the list (a page of items arrived). */
    open fun showList() {}

    /** Shows the empty state (the first page is empty). */
    open fun showEmptyState() {}

    /**
     * Guarded by hasAdapter, so without an adapter a status of 1 only calls showList.
     */
    open fun showEmpty() {
        showList()
        if (hasAdapter()){
            mAdapter.noMoreData()
        }
    }

    open fun appendBeans(beans: ArrayList<BEAN>){
        showList()
        if (hasAdapter()){
            mAdapter.addItems(beans)
        }
    }

    open fun setBeans(beans: ArrayList<BEAN>){
        showList()
        if (hasAdapter()){
            mAdapter.setItems(beans)
        }
    }

    abstract fun showLoading()

    abstract fun onLoadError()

    /**
     * For example, loadPage(3) sets page to 3 and then loadData runs with it.
     */
    override fun loadPage(page: Int) {
        this.page = page
        loadData()
    }

}
