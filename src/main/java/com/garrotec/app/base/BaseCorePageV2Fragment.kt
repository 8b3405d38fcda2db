package com.garrotec.app.base

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import listener.PageListener
import listener.ShopSelectListener

abstract class BaseCorePageV2Fragment<BEAN, VB : ViewBinding> : BaseBindingFragment3<VB>(),
    ShopSelectListener, PageListener {

    lateinit var mAdapter:BaseAdapter

    val hasAdapter:Boolean
        get()= ::mAdapter.isInitialized

    var page = 1

    lateinit var viewModel: BaseViewModel3

    val hasViewModel:Boolean
        get()= ::viewModel.isInitialized



    /**
     * mAdapter and viewModel must both be assigned before this call, because reading an unassigned
     * lateinit throws. The first load starts before the observers are registered.
     */
    fun setUpList(list: RecyclerView)  {
        mAdapter.producePositionListener(this)
        mAdapter.setPageListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(PageScrollListener(manager))
        list.adapter = mAdapter
        loadData()

        // pageStatus 0 runs onPageInit, 1 shows the empty state, 2 appends mBeans after the
        // existing items and 3 replaces all items. Any other value is ignored.
        viewModel.pageData().observe(this, Observer<PageLiveData<BEAN>> { page ->
            showLoading()
            when (page.pageStatus) {
                0 -> onPageInit()
                1 -> showEmpty()
                2 -> appendBeans(page.mBeans)
                3 -> setBeans(page.mBeans)
            }
        })
        viewModel.errorMessage().observe(this) {
            showLoading()
            onLoadError()
        }
    }

    open fun refresh() {
        page = 1
        // This has no hasAdapter check, so mAdapter must already be assigned.
        mAdapter.clear()
    }

    /**
     * Same as [setUpList], but without triggering the first load.
     */
    fun setUpListNoLoad(list: RecyclerView) {
        mAdapter.producePositionListener(this)
        mAdapter.setPageListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(PageScrollListener(manager))
        list.adapter = mAdapter

        viewModel.pageData().observe(this, Observer<PageLiveData<BEAN>> { page ->
            showLoading()
            when (page.pageStatus) {
                0 -> onPageInit()
                1 -> showEmpty()
                2 -> appendBeans(page.mBeans)
                3 -> setBeans(page.mBeans)
            }
        })
        viewModel.errorMessage().observe(this) {
            showLoading()
            onLoadError()
        }
    }

    open fun showEmpty() {
        finishLoading()
        // This guard keeps an empty result that arrives before mAdapter is assigned from throwing.
        if (hasAdapter){
            mAdapter.setEmpty()
        }
    }

    open fun appendBeans(beans: ArrayList<BEAN>){
        finishLoading()
        if (hasAdapter){
            mAdapter.addItems(beans as ArrayList<Any>)
        }
    }

    open fun setBeans(beans: ArrayList<BEAN>){
        finishLoading()
        if (hasAdapter){
            mAdapter.setItems(beans as ArrayList<Any>)
        }
    }

    abstract fun showLoading()

    abstract fun onLoadError()

    /**
     * The page number is stored first so that loadData reads the new value.
     */
    override fun onPageChange(page: Int) {
        this.page = page
        loadData()
    }

}
