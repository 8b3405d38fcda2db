/*
 * Holds one shipping service with its id, name and two tracking-URL templates; toString returns
 * the name.
 */
package com.garrotec.app.module.product.management.shipment.detail

import com.garrotec.app.base.INoProguard

class ShipService : INoProguard {

    var id = 0
    var name: String = ""
    var cnUrl: String = ""
    var enUrl: String = ""

    override fun toString(): String {
        return name
    }
}
