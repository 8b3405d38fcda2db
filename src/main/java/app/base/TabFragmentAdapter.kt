/*
 * Serves a fragment list supplied by the caller to a ViewPager, with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT as the default behaviour. setFragments first swaps in any
 * fragment the FragmentManager already holds under the pager's tag for that container and
 * position. This way, restored instances are reused instead of duplicated.
 */
package app.base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 用于fragment切换
 */
class TabFragmentAdapter(private val fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    constructor(fm: FragmentManager) : this(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

    private var fragments: MutableList<Fragment> = mutableListOf()

    private fun fragmentTag(id: Int, itemId: Long): String {
        // Matches the tag format FragmentPagerAdapter gives the fragments it adds, so lookups can
        // find instances that were already attached.
        return "android:switcher:$id:$itemId"
    }

    private fun findFragment(containerId: Int, position: Int): Fragment? {
        val itemId = getItemId(position)
        return fragmentManager.findFragmentByTag(fragmentTag(containerId, itemId))
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * 更新当前存在的fragment列表
     * @param container 插入fragment的View
     * @param fragments Fragment列表
     */
    fun setFragments(container: ViewGroup, fragments: MutableList<Fragment>) {
        for (index in fragments.indices) {
            // 如果当前ViewContainer和位置上的Fragment已经存在就保存fragment的引用
            val fragment = findFragment(container.id, index)
            if (fragment != null) {
                // The caller's list is modified in place and then kept by reference, so the caller
                // sees the swapped entries.
                fragments[index] = fragment
            }
        }
        this.fragments = fragments
    }
}
