/*
 * Provides a Fragment base that inflates its ViewBinding through FragmentBindingDelegate and
 * attaches with a locale-adjusted context. After the view is created, it calls initView, then
 * initListener, then initData. The presenter is stored untyped in mPresenter. The presenter
 * property casts it to T, and hasPresenter lets callers check assignment before reading it.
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

abstract class BasePresenterFragment<T : BasePresenter, VB : ViewBinding> : Fragment(){
    lateinit var mPresenter : BasePresenter
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    override fun onAttach(base: Context) {
        // 使用应用了语言设置的 Context
        super.onAttach(LanguageUtil.applyDefaultLocale(base))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // When arguments is null, readArguments is never called. The bundle it receives holds the
        // fragment arguments, not saved state.
        val savedInstanceState = arguments?:return
        readArguments(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBindingView(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        updateVisibilityState()
    }

    override fun onDetach() {
        super.onDetach()
        updateVisibilityState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        initView()
        initListener()
        initData()
    }

    open fun Fragment.createBindingView(inflater: LayoutInflater, container: ViewGroup?): View =
        with(bindingDelegate) { this@createBindingView.createViewWithBinding(inflater, container) }

    open fun createBinding(): VB =
        bindingDelegate.binding

    val binding: VB
        get() = bindingDelegate.binding

    val mBinding: VB get() = binding

    /**
     * mPresenter as T. Assigning it sets mPresenter.
     */
    @Suppress("UNCHECKED_CAST")
    var presenter: T
        get() = mPresenter as T
        /**
         * The JVM name keeps this setter from clashing with setPresenter(T), which has the same
         * JVM signature.
         */
        @JvmName("assignPresenter")
        set(value) {
            mPresenter = value
        }

    /**
     * Has the same effect as assigning presenter.
     */
    fun setPresenter(presenter: T) {
        mPresenter = presenter
    }

    fun hasPresenter(): Boolean {
        return (this :: mPresenter.isInitialized)
    }

    protected open fun readArguments(savedInstanceState: Bundle){

    }
    protected abstract fun initView()
    protected abstract fun initListener()

    /**
     * 在 onViewCreated 中按 initView -> initListener -> initData 的顺序调用
     */
    protected open fun initData(){

    }

    /**
     * Called from both onDestroyView and onDetach, after their super calls.
     */
    protected fun updateVisibilityState(){

    }
}
