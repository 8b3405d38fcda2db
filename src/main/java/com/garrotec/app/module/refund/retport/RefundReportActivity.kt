/*
 * Shows the refund report as five swipeable pages under a tab strip. initData builds one fragment
 * per page in a sparse array keyed by position. The pager adapter reads its count and items from
 * that array and its titles from a parallel array, so both must keep the same order. The tab
 * layout is bound to the pager last, so its tabs are built from the adapter's titles.
 */
package com.garrotec.app.module.refund.retport

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutRefoundReportBinding
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.refund.report3.RefundReportFragment
import app.refund.RefundReportListFragment
import app.refund.report4.RefundSortFragment
import app.refund.report.StoreRefundReportFragment
import app.chart.TabStyler

class RefundReportActivity : BaseCoreActivity<LayoutRefoundReportBinding>() {

    private var fragments = SparseArray<Fragment>()
    private var states = HashMap<Int, Boolean>()

    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_REFUND_REPORT))
    }

    override fun initData() {
        states[0] = false
        states[1] = false
        states[2] = false
        states[3] = false
        states[4] = false
        fragments.put(0, StoreRefundReportFragment())
        fragments.put(1, RefundReportFragment())
        // Fully qualified because a different RefundReportFragment class is already imported under
        // that name.
        fragments.put(2, app.refund.report2.RefundReportFragment())
        fragments.put(3, RefundSortFragment())
        fragments.put(4, RefundReportListFragment())
        // With five pages, this limit keeps every created page alive while swiping.
        mBinding.pageview.offscreenPageLimit = 5
        // Only the visible page's fragment is resumed; the others stay at started.
        mBinding.pageview.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private val titles = arrayOf(getString(R.string.item_tab_shop),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                getString(R.string.item_tab_item),
                getString(R.string.refund_detail)
            )

            override fun getCount(): Int {
                return fragments.size()
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            // Returns the instance stored in initData; the adapter calls this only when it holds
            // no fragment for that position yet.
            override fun getItem(i: Int): Fragment {
                return fragments.get(i)
            }
        }
        TabStyler.configureTabs(this, mBinding.mTab, false, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

            }
        })
        mBinding.mTab.setupWithViewPager(mBinding.pageview)
    }
}
