package app.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * LazyFragment(可见时加载的基类)：根据可见状态懒加载数据，
 * 并把加载信号向子 Fragment 传递。
 */

abstract class LazyFragment : Fragment() {

    private var isFragmentVisible = false // 是否对用户可见（由 setUserVisibleHint 设置）
    private var isReady = false           // 是否已完成创建（由 onActivityCreated 设置）
    private var isLoad = false            // 是否已加载过（防重复触发 onLazyLoad）
    private var isFragmentHidden = true   // 最近一次 onHiddenChanged 传入的隐藏状态

    /** 满足加载条件时调用 —— 业务在此发起数据请求 */
    protected abstract fun onLazyLoad()

    /** 隐藏状态变为显示且父 Fragment 未隐藏时调用 */
    protected abstract fun onLazyHidden()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isReady = true
        // isReady is set first because requestDataFirst returns at once while it is false.
        requestDataFirst()
    }

    /**
     * Flags go back to their starting values before super, so a later onActivityCreated can trigger onLazyLoad
     * again.
     */
    override fun onDestroyView() {
        isReady = false
        isLoad = false
        isFragmentVisible = false
        isFragmentHidden = true
        super.onDestroyView()
    }

    /** 对未隐藏的子 Fragment 调用 [requestDataLazy] */
    private fun dispatchChildVisibilityToChild() {
        val fragmentManager: FragmentManager = childFragmentManager
        val list = fragmentManager.fragments
        if (list.isNotEmpty()) {
            for (fragment in list) {
                if (fragment is LazyFragment) {
                    if (!fragment.isHidden) {
                        fragment.requestDataLazy()
                    }
                }
            }
        }
    }

    /** 对可见的子 Fragment 调用 [requestDataFirst] */
    private fun dispatchChildVisibilityToParent() {
        val fragmentManager: FragmentManager = childFragmentManager
        val list = fragmentManager.fragments
        if (list.isNotEmpty()) {
            for (fragment in list) {
                if (fragment is LazyFragment) {
                    if (fragment.isFragmentVisible) {
                        fragment.requestDataFirst()
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentHidden = hidden
        if (!hidden) {
            requestDataLazy()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentVisible = isVisibleToUser
        requestDataFirst()
    }

    /**
     * Always false, so onLazyLoad runs at most once until onDestroyView clears isLoad.
     */
    private fun isSupportReload(): Boolean = false

    /** 没有父 Fragment，或父 Fragment 是可见的 LazyFragment */
    private fun isAllParentVisible(): Boolean {
        val fragment = parentFragment
        // && binds tighter than ||: no parent, or a visible LazyFragment parent. A parent that is
        // not a LazyFragment counts as not visible.
        return fragment == null || fragment is LazyFragment && fragment.isFragmentVisible
    }

    /** 父 Fragment 不是 LazyFragment，或父 Fragment 已隐藏 */
    private fun isAllParentHidden(): Boolean {
        // With no parent this returns false; a parent that is not a LazyFragment counts as hidden.
        val fragment = parentFragment ?: return false
        return fragment !is LazyFragment || fragment.isHidden
    }

    /** 已创建、自身与父 Fragment 均可见且未加载过时触发加载，并通知可见的子 Fragment */
    private fun requestDataFirst() {
        if (!isReady) {
            return
        }
        if (isFragmentVisible && isAllParentVisible() && (isSupportReload() || !isLoad)) {
            onLazyLoad()
            isLoad = true
            dispatchChildVisibilityToParent()
        }
    }

    /** 父 Fragment 未隐藏且未加载过时触发加载，并通知未隐藏的子 Fragment */
    private fun requestDataLazy() {
       // Unlike requestDataFirst, this path does not check isReady.
       if (!isAllParentHidden() && (isSupportReload() || !isLoad)) {
            onLazyLoad()
            isLoad = true
            dispatchChildVisibilityToChild()
        }
        // onLazyHidden runs whenever the parent is not hidden, whether or not a load happened
        // above.
        if (!isAllParentHidden()) {
            onLazyHidden()
        }
    }
}
