/*
 * Serializable request body carrying an auth token, region, marketplaces and seller id.
 */
package com.garrotec.app.module.home.regionswitch.bean

import java.io.Serializable

class ReBindShopBody : Serializable {

    var authToken: String = ""

    var region: Int = 0

    var marketplaces: String = ""

    var sellerId: String =""
}
