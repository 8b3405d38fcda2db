/*
 * Groups a color, label, category id and string values for one chart entry, plus a text flag.
 */
package com.garrotec.app.module.competitor.detail.chart

import com.garrotec.app.base.INoProguard

class ChartBean(
        var color: Int = 0,
        var label: String = "",
        var categoryId: String = "",
        var list: List<String> = mutableListOf(),
        var isText: Boolean = false
) : INoProguard
