/*
 * Supplies TabLayoutHelper with a tab-selected callback that does nothing when a tab is chosen.
 */
package com.garrotec.app.module.competitor

import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler as TabLayoutHelper

class NewCompetitorTabListener : TabLayoutHelper.TabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}

}
