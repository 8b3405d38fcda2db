/*
 * Provides a TabStyler tab-selection listener whose onTabSelected does nothing.
 */
package com.garrotec.app.module.explore.detail.info.seller.introduce

import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class TabSelectionListener : TabStyler.TabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }
}
