package com.garrotec.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrotec.app.util.LanguageUtil as LanguageUtils
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import listener.PageListener
import listener.ShopSelectListener

abstract class LazyBasePageFragment<BEAN, VB : ViewBinding> : BaseLazyFragment(),
    ShopSelectListener, PageListener {

    lateinit var mAdapter: BaseAdapter

    val hasAdapter:Boolean
        get()= ::mAdapter.isInitialized

    var page = 1

    lateinit var viewModel: BaseViewModel3

    val hasViewModel:Boolean
        get()= ::viewModel.isInitialized

    protected open fun onInitArguments(savedInstanceState: Bundle) {}


    protected abstract fun initLazyLoad()

    protected open fun onViewReady(view: View) {}


    private val bindingDelegate = FragmentBindingDelegate<VB>()

    open fun Fragment.createBindingView(inflater: LayoutInflater, container: ViewGroup?): View {
        return with(bindingDelegate) { this@createBindingView.createViewWithBinding(inflater, container) }
    }

    open fun getBinding() = bindingDelegate.binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBindingView(inflater, container)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments reach onInitArguments before super.onViewCreated runs. Nothing is called when
        // the fragment has no arguments.
        arguments?.let { onInitArguments(it) }
        super.onViewCreated(view, savedInstanceState)

        onViewReady(view)

    }

    override fun lazyLoad() {
        initLazyLoad()
    }

    override fun lazyUnload() {

    }

    open fun refresh() {
        page = 1
        // This guard means a refresh before mAdapter is assigned only resets the page.
        if (hasAdapter){
            mAdapter.clear()
        }
    }


    fun setUpList(list: RecyclerView) {
        mAdapter.producePositionListener(this)
        mAdapter.setPageListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(PageScrollListener(manager))
        list.adapter = mAdapter
        // Loading is shown before observing, so the indicator covers the wait for the first
        // emission.
        showLoading()
        // pageStatus 0 runs onFirstPage, 1 shows the empty state, 2 appends mBeans and 3 replaces
        // all items. Any other value is ignored. Every emission and every error hides the loading
        // state first.
        viewModel.pageData().observe(this, Observer<PageLiveData<BEAN>> { page ->
            hideLoading()
            when (page.pageStatus) {
                0 -> onFirstPage()
                1 -> showEmpty()
                2 -> appendBeans(page.mBeans)
                3 -> setBeans(page.mBeans)
            }
        })
        viewModel.errorMessage().observe(this) {
            hideLoading()
            onLoadError()
        }
    }

    /**
     * Same as [setUpList], but without calling [showLoading] first.
     */
    fun setNoUpList(list: RecyclerView) {
        mAdapter.producePositionListener(this)
        mAdapter.setPageListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(PageScrollListener(manager))
        list.adapter = mAdapter
        viewModel.pageData().observe(this, Observer<PageLiveData<BEAN>>{ page ->
            hideLoading()
            when (page.pageStatus) {
                0 -> onFirstPage()
                1 -> showEmpty()
                2 -> appendBeans(page.mBeans)
                3 -> setBeans(page.mBeans)
            }
        })
        viewModel.errorMessage().observe(this) {
            hideLoading()
            onLoadError()
        }
    }

    open fun showEmpty() {
        completeLoading()
        // These handlers have no hasAdapter check, so mAdapter must be assigned before any result
        // arrives.
        mAdapter.setEmpty()
    }

    open fun appendBeans(beans: ArrayList<BEAN>){
        completeLoading()
        mAdapter.addItems(beans as ArrayList<Any>)
    }

    open fun setBeans(beans: ArrayList<BEAN>){
        completeLoading()
        mAdapter.setItems(beans as ArrayList<Any>)
    }

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun onLoadError()

    override fun onPageChange(page: Int) {
        // Only the page number is stored and loading shown. This method makes no load call itself.
        this.page = page
        showLoading()
    }

    override fun onAttach(base: Context) {
        // The base context is wrapped before it reaches super, so the fragment attaches to the
        // wrapped context rather than the one passed in.
        super.onAttach(LanguageUtils.applyDefaultLocale(base))
    }
}
