/*
 * Shows two pager tabs, the inventory list and the AWD inventory, plus a toolbar button that opens
 * inventory settings. addedFragments tracks which fragments count as loaded: initData fills it
 * with both fragments, applySearch clears it and passes the query to one tab's fragment, and
 * switchTab then reloads each fragment the first time its tab is shown afterwards. Selecting a tab
 * sets currentTab before switchTab runs, and the settings button is visible only on the first tab.
 */
package com.garrotec.app.module.inventory

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.garrotec.app.R
import app.awdinventory.AwdInventoryFragment
import app.awdinventory.InventoryListFragment
import com.garrotec.app.base.BaseCoreActivity
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.inventory.settings.InventorySettingsActivity
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class InventoryActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {
    /**
     * Position of the selected tab; 0 is the inventory list and 1 the AWD tab, the only values
     * switchTab acts on.
     */
    private var currentTab = 0
    private lateinit var inventoryFragment: InventoryListFragment
    private lateinit var awdFragment: AwdInventoryFragment
    /**
     * Fragments already loaded for the current query; switchTab reloads any fragment missing here
     * once, then adds it back.
     */
    private val addedFragments = arrayListOf<Fragment>()

    // Reloads the selected tab's fragment once if it is not yet in the loaded list
    private fun switchTab() {
        if (currentTab == 0) {
            rightMenu.visibility = View.VISIBLE
            if (::inventoryFragment.isInitialized && !addedFragments.contains(inventoryFragment)) {
                inventoryFragment.reload()
                addedFragments.add(inventoryFragment)
            }
        } else if (currentTab == 1) {
            rightMenu.visibility = View.GONE
            if (::awdFragment.isInitialized && !addedFragments.contains(awdFragment)) {
                awdFragment.reloadList()
                addedFragments.add(awdFragment)
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_MANAGE_INVENTORY)
        rightMenu.text =
            FilterRadioLabels.getLocalizedString(R.string._STOCK_SETTING)
        rightMenu.setOnClickListener {
            startActivity(Intent(this, InventorySettingsActivity::class.java))
        }
    }


    override fun initData() {
        inventoryFragment = InventoryListFragment()
        awdFragment = AwdInventoryFragment()
        val fragments = arrayListOf<Fragment>(inventoryFragment, awdFragment)
        val adapter = PageFragmentAdapter(supportFragmentManager).apply {
            setTitles(
                arrayListOf(
                    FilterRadioLabels.getLocalizedString(R.string._PACKAGE_MODULE_LIST_MANAGE_FBA_INVENTORY),
                    FilterRadioLabels.getLocalizedString(R.string.AWD_inventory)
                )
            )
            setDatas(fragments)
        }
        // Both fragments start marked as loaded, so selecting a tab before any search triggers no
        // reload.
        addedFragments.addAll(fragments)
        this.binding.mViewPager.adapter = adapter
        // A limit equal to the page count keeps both fragments alive while off screen.
        this.binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, this.binding.mTab, false, true,
            object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    currentTab = tab.position
                    switchTab()
                }
            })

        this.binding.mTab.setupWithViewPager(binding.mViewPager)
    }

    fun applySearch(isInventoryTab: Boolean, shouldSwitchTab: Boolean, shopName: String, marketplaceId: String, searchKey: String) {
        // Clearing marks both fragments stale, so each one reloads when its tab is next shown,
        // including the fragment whose query was not changed here.
        addedFragments.clear()
        if (::inventoryFragment.isInitialized && isInventoryTab) {
            inventoryFragment.applyShopAndSearch(shopName, marketplaceId, searchKey)
        }

        if (::awdFragment.isInitialized && !isInventoryTab) {
            awdFragment.updateQuery(shopName, marketplaceId, searchKey)
        }

        // Reloads only the selected tab; with currentTab 0 the inventory fragment is reloaded and
        // re-added, while the AWD fragment waits until its tab is chosen.
        if (shouldSwitchTab) {
            switchTab()
        }
    }
}
