/*
 * Shows a two-page tabbed pager for one campaign, titled from the "campaignName" extra. initData
 * attaches the adapter, styles the tabs, links them to the pager and subscribes to NameChangeEvent
 * on RxEventBus. Each event rewrites the title from AdManagerSelection.editingBean. onDestroy
 * disposes that subscription.
 */
package com.garrotec.app.module.analysis.ad.manager.sp

import app.base.RxEventBus
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerPagerAdapter
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.google.android.material.tabs.TabLayout
import app.event.NameChangeEvent
import io.reactivex.disposables.Disposable
import app.chart.TabStyler

class AdSpGroupActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {
    private val adapter: AdManagerPagerAdapter = AdManagerPagerAdapter(this, supportFragmentManager, 2)

    override fun initToolbar() {
        super.initToolbar()
        // A missing extra leaves an empty title rather than null.
        titleView.text = intent.getStringExtra("campaignName") ?: ""
    }

    private lateinit var disposables: Disposable

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before initData has assigned the subscription, and reading an
        // unassigned lateinit property throws.
        if(::disposables.isInitialized) {
            if(!disposables.isDisposed) {
                disposables.dispose()
            }
        }
    }

    override fun initData() {
        binding.mViewPager.adapter = adapter
        TabStyler.configureTabs(this, binding.mTab, isBold = false, listener = object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow the
        // adapter assignment.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates a fragment.
        binding.mViewPager.offscreenPageLimit = adapter.count

        // Refresh the title whenever the edited bean's name changes
        disposables = RxEventBus.observeEvents(NameChangeEvent::class.java)
            .subscribe { updateTitleFromBean(this, it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun updateTitleFromBean(activity: AdSpGroupActivity, h: NameChangeEvent) {
        // The event's own data is ignored. The title comes from the shared bean, and nothing
        // changes while no bean is selected.
        val bean = AdManagerSelection.editingBean ?: return
        activity.titleView.text = bean.name
    }
}
