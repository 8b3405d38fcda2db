package com.garrotec.app.module.competitor

import com.google.android.material.tabs.TabLayout
import w7.TabLayoutHelper

/**
 * Selection callback does nothing; it exists only to satisfy TabLayoutHelper.
 */
class TabCompetitorTabListener : TabLayoutHelper.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}

}
