/*
 * Holds one funnel entry's value, label and color, and formats the value as display text.
 */
package com.garrotec.app.widget.graph

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class FunnelData: INoProguard {
    var value = 0f
    var label = ""
    var color = 0

    fun getValueText(): String {
        return Ama4sellerUtils.formatFloat(value)
    }
}
