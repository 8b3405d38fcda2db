/*
 * Feeds a ViewPager fragments and titles from two replaceable lists. getItemPosition returns a
 * fragment's index in the current list, or POSITION_NONE when the fragment is absent, so removed
 * fragments can be dropped. getItemId derives ids from each fragment's hashCode, so a fragment
 * keeps its id when it moves.
 */
package app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null FragmentManager throws at construction because of the !!.
 */
class PageFragmentAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
    var datas: List<Fragment>? = ArrayList()
    var titles: List<CharSequence>? = ArrayList()

    override fun getCount(): Int {
        return if (datas == null) 0 else datas!!.size
    }

    override fun getItemPosition(`object`: Any): Int {
        if (`object` !is Fragment) {
            return super.getItemPosition(`object`)
        }
        val index = datas!!.indexOf(`object`)
        return if (index != -1) {
            index
        } else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles is non-null, it must have at least as many entries as datas, or indexing
        // throws.
        return if (titles == null) null else titles!![position]
    }

    override fun getItem(position: Int): Fragment {
        return datas?.let { it[position] } ?: Fragment()
    }

    override fun getItemId(position: Int): Long {
        return datas!![position].hashCode().toLong()
    }

    fun setDatas(datas: ArrayList<Fragment>) {
        this.datas = datas
    }

    fun setTitles(titles: ArrayList<CharSequence>) {
        this.titles = titles
    }
}
