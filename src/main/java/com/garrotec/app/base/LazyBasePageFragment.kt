/*
 * Base for lazily loaded fragments that show a paged list. The view is inflated through a
 * FragmentBindingDelegate. Arguments reach onInitArguments before onViewReady, and onLazyLoad is
 * forwarded to initLazyLoad. A subclass assigns mAdapter and viewModel and calls setUpList or
 * setNoUpList. After that, page emissions are routed by status to setBeans, appendBeans, showEmpty
 * or showEmptyState, each preceded by hideLoading. The context passed on at attach is the one
 * returned by LanguageUtils.applyDefaultLocale.
 */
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
import app.base.LazyFragment
import com.garrotec.app.util.LanguageUtil as LanguageUtils
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import app.base.SalesPageViewModel
import app.event.ListItemClickListener
import app.event.LoadMoreListener

abstract class LazyBasePageFragment<BEAN, VB : ViewBinding> : LazyFragment(),
    ListItemClickListener, LoadMoreListener {

    /**
     * Must be assigned before setUpList or setNoUpList. Only refresh checks hasAdapter, so
     * showEmpty, appendBeans and setBeans throw UninitializedPropertyAccessException without it.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<*>

    fun hasAdapter(): Boolean = ::mAdapter.isInitialized

    /**
     * Reset to 1 by refresh and set by loadPage; nothing in this class reads it.
     */
    var page = 1

    lateinit var viewModel: SalesPageViewModel

    fun hasViewModel(): Boolean = ::viewModel.isInitialized

    /**
     * Receives the fragment's arguments bundle and is not called when arguments is null.
     */
    protected open fun onInitArguments(savedInstanceState: Bundle) {}


    protected abstract fun initLazyLoad()

    protected open fun onViewReady(view: View) {}


    /**
     * Created with the fragment; both binding and getBinding read from it, so their value comes
     * from the inflation done in createBindingView.
     */
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * Declared as an extension on Fragment so that createViewWithBinding, an extension defined
     * inside the delegate, can be called on this fragment within with(bindingDelegate).
     */
    open fun Fragment.createBindingView(inflater: LayoutInflater, container: ViewGroup?): View {
        return with(bindingDelegate) { this@createBindingView.createViewWithBinding(inflater, container) }
    }

    /**
     * The JvmName gives this getter a different JVM name. Otherwise it and the getBinding()
     * function below would compile to the same signature.
     */
    val binding: VB
        @JvmName("binding") get() = bindingDelegate.binding

    open fun getBinding() = bindingDelegate.binding as VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBindingView(inflater, container)
    }


    /**
     * Arguments go to onInitArguments before the superclass runs, and onViewReady runs last, so it
     * can rely on values set from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { onInitArguments(it) }
        super.onViewCreated(view, savedInstanceState)

        onViewReady(view)

    }

    /**
     * Runs whatever the subclass puts in initLazyLoad; LazyFragment decides when this is called.
     */
    override fun onLazyLoad() {
        initLazyLoad()
    }

    override fun onLazyHidden() {

    }

    /**
     * Unlike the list callbacks, this checks hasAdapter. It resets to page 1 and clears the items
     * but issues no request.
     */
    open fun refresh() {
        page = 1
        if (hasAdapter()){
            mAdapter.clearItems()
        }
    }


    /**
     * Shows loading before observing and starts no load itself. Each call adds another scroll
     * listener and another observer pair, so call it once per view.
     */
    fun setUpList(list: RecyclerView) {
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter
        showLoading()
        // pageStatus (PageResult.getPageStatus) 0 shows the empty state, 1 tells the adapter there
        // are no more pages, 2 replaces all items with the first page and 3 appends the next page. Any other value is ignored. Every emission and every error hides the loading
        // state first.
        viewModel.pageData.observe(this, Observer<PageLiveData<*>> { page ->
            hideLoading()
            when (page.pageStatus) {
                0 -> showEmptyState()
                1 -> showEmpty()
                // The cast does not check the element type, and an mBeans that is not an ArrayList
                // throws ClassCastException.
                2 -> setBeans(page.mBeans as ArrayList<BEAN>)
                3 -> appendBeans(page.mBeans as ArrayList<BEAN>)
            }
        })
        // Errors end the loading state just as page data does; the message value is not used.
        viewModel.errorMessage.observe(this) {
            hideLoading()
            onLoadError()
        }
    }

    /**
     * Same as [setUpList], but without calling [showLoading] first.
     */
    fun setNoUpList(list: RecyclerView) {
        mAdapter.setItemListener(this)
        mAdapter.setLoadMoreListener(this)
        list.layoutManager = LinearLayoutManager(context)
        val manager = list.layoutManager as LinearLayoutManager
        list.addOnScrollListener(EndlessScrollListener(manager))
        list.adapter = mAdapter
        viewModel.pageData.observe(this, Observer<PageLiveData<*>>{ page ->
            hideLoading()
            when (page.pageStatus) {
                0 -> showEmptyState()
                1 -> showEmpty()
                2 -> setBeans(page.mBeans as ArrayList<BEAN>)
                3 -> appendBeans(page.mBeans as ArrayList<BEAN>)
            }
        })
        viewModel.errorMessage.observe(this) {
            hideLoading()
            onLoadError()
        }
    }

    /** Shows the list (a page of items arrived). */
    open fun showList() {}

    /** Shows the empty state (the first page is empty). */
    open fun showEmptyState() {}

    /**
     * Has no hasAdapter guard, so it throws if mAdapter was never assigned.
     */
    open fun showEmpty() {
        showList()
        mAdapter.noMoreData()
    }

    open fun appendBeans(beans: ArrayList<BEAN>){
        showList()
        mAdapter.addItems(beans)
    }

    open fun setBeans(beans: ArrayList<BEAN>){
        showList()
        mAdapter.setItems(beans)
    }

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun onLoadError()

    /**
     * Stores the page and shows loading, but issues no request here. For example, loadPage(2) sets
     * page to 2 and then calls showLoading.
     */
    override fun loadPage(page: Int) {
        this.page = page
        showLoading()
    }

    /**
     * super receives the context returned by LanguageUtils.applyDefaultLocale instead of base.
     */
    override fun onAttach(base: Context) {
        super.onAttach(LanguageUtils.applyDefaultLocale(base))
    }
}
