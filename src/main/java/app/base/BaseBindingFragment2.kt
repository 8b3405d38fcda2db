/*
 * Inflates the fragment's view through a FragmentBindingDelegate and exposes it as binding, then
 * splits setup into hooks for subclasses. onViewCreated passes a non-null arguments Bundle to
 * onArgumentsReady before the superclass call, and calls onViewReady after it. initView and then
 * initData run later, from the onLazyLoad override.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.FragmentBindingDelegate

abstract class BaseBindingFragment2<VB : ViewBinding> : LazyFragment() {

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    val binding: VB
        get() = bindingDelegate.binding

    protected open fun onArgumentsReady(arguments: Bundle) = Unit

    protected open fun onViewReady(view: View) = Unit

    protected abstract fun initView()

    abstract fun refresh()

    /**
     * 数据的加载
     */
    protected abstract fun initData()

    override fun onAttach(context: Context) {
        // The context is wrapped with LanguageUtil.applyDefaultLocale before the superclass
        // attaches it.
        super.onAttach(LanguageUtil.applyDefaultLocale(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments Bundle, onArgumentsReady is skipped entirely rather than called with
        // an empty one.
        arguments?.let(::onArgumentsReady)
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    override fun onLazyLoad() {
        // initView runs before initData, so data loading can assume the views are already set up.
        initView()
        initData()
    }

    override fun onLazyHidden() {
    }
}
