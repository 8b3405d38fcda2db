/*
 * Logs a click event whenever a detail-screen tab is selected, with one event id per tab position.
 */
package com.garrotec.app.module.explore.detail

import app.chart.TabStyler
import com.garrotec.app.util.Ama4sellerUtils
import com.google.android.material.tabs.TabLayout

/**
 * Tab 切换
 */
internal class TabSelectedListener : TabStyler.TabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions 0 to 2 are product info, trend chart and traffic keywords. Any other position
        // logs nothing.
        when (tab.position) {
            0 -> {
                Ama4sellerUtils.logItemClick("商品探索详情", "72017", "切换tab_商品信息")
            }
            1 -> {
                Ama4sellerUtils.logItemClick("商品探索详情", "72018", "切换tab_趋势图")
            }
            2 -> {
                Ama4sellerUtils.logItemClick("商品探索详情", "72019", "切换tab_流量词")
            }
        }
    }
}
