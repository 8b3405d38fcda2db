package com.garrotec.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.garrotec.app.util.LanguageUtil

/**
 * Fragment holding the ViewBinding of its type argument. Subclasses name their set-up and load
 * steps in several ways; onViewCreated runs the set-up steps (view model and arguments first,
 * then the views), then the load steps.
 */
abstract class BaseBindingFragment3<VB : ViewBinding> : Fragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    val binding: VB
        @JvmName("binding") get() = bindingDelegate.binding

    val viewBinding: VB
        get() = bindingDelegate.binding

    fun getBinding(): VB = bindingDelegate.binding

    /** True while the view (and so the binding) exists. */
    fun isBindingReady(): Boolean = view != null

    override fun onAttach(context: Context) {
        super.onAttach(LanguageUtil.applyDefaultLocale(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return with(bindingDelegate) { this@BaseBindingFragment3.createViewWithBinding(inflater, container) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set-up: arguments and view model
        loadArguments(); onPrepareData(); initViewModel(); initData(); setupData(); bindViewModel()
        observeViewModel(); observeData()
        // set-up: views and listeners
        initView(); initViews(); setupViews(); bindStaticViews(); bindViewListeners(); bindHeader()
        setupContent(); setupDateFilter(); initListener(); initListeners(); initEvents()
        runLoadSteps()
    }

    /** Runs the load steps; hosts (the home tab) call it again to reload a card. */
    fun runLoadSteps() {
        loadData(); refreshData(); requestData(); reloadRank(); loadAdAiPlan(); lazyLoad(); onLazyLoad(); onLoadData()
    }

    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

    protected open fun loadArguments() {}
    protected open fun onPrepareData() {}
    protected open fun initViewModel() {}
    protected open fun initData() {}
    protected open fun setupData() {}
    protected open fun bindViewModel() {}
    protected open fun observeViewModel() {}
    protected open fun observeData() {}
    protected open fun initView() {}
    protected open fun initViews() {}
    protected open fun setupViews() {}
    protected open fun bindStaticViews() {}
    protected open fun bindViewListeners() {}
    protected open fun bindHeader() {}
    protected open fun setupContent() {}
    protected open fun setupDateFilter() {}
    protected open fun initListener() {}
    protected open fun initListeners() {}
    protected open fun initEvents() {}
    open fun loadData() {}
    open fun refreshData() {}
    open fun requestData() {}
    open fun reloadRank() {}
    open fun loadAdAiPlan() {}
    open fun lazyLoad() {}
    open fun onLazyLoad() {}
    open fun onLoadData() {}
    protected open fun onViewDestroyed() {}
}
