/*
 * Holds an id and a name, and toString returns only the name.
 */
package com.garrotec.app.module.product.management.smart

import com.garrotec.app.base.INoProguard

class RadioPriceRule : INoProguard {
    var id = 0
    var name = ""
    override fun toString(): String {
        return name
    }
}
