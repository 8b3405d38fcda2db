/*
 * Base fragment that inflates its layout through a view-binding delegate and then runs a fixed
 * setup sequence. onViewCreated passes the arguments bundle to onRestoreState, then calls
 * onInitView, bindEvents and loadData in that order.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrotec.app.util.LanguageUtil
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import androidx.viewbinding.ViewBinding

/**
 *
 * @description BaseBindingFragment 基类.
 */

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * binding reads its value from this delegate, which gets it through createViewWithBinding in
     * createBindingView.
     */
    private val vbDelegate = FragmentBindingDelegate<VB>()

    open val binding: VB
        get() {
            return vbDelegate.binding
        }

    protected abstract fun loadData()

    protected abstract fun bindEvents()

    abstract fun refreshView()

    override fun onAttach(base: Context) {
        super.onAttach(LanguageUtil.applyDefaultLocale(base))
    }

    protected open fun onInitView(view: View) {

    }

    open fun createBindingView(fragment: Fragment, inflater: LayoutInflater, group: ViewGroup?) : View{
        return with(vbDelegate) { fragment.createViewWithBinding(inflater, group) }
    }

    protected open fun onRestoreState(savedInstanceState: Bundle) {
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBindingView(this, inflater, parent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fragment arguments, not savedInstanceState, feed onRestoreState; when no arguments were
        // set, nothing is restored.
        val state = arguments
        if (state != null) {
            onRestoreState(state)
        }
        super.onViewCreated(view, savedInstanceState)
        // onInitView runs first, so the views it prepares are in place when bindEvents and
        // loadData run.
        onInitView(view)
        bindEvents()
        loadData()
    }
}
