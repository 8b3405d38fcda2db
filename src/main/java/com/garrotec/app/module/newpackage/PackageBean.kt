/*
 * Mutable data record of a package, with PackageItem and iap_gp entries, monthly and yearly
 * prices, status, level and type.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class PackageBean(
        var currency_code: String = "",
        var id: Int = 0,
        var items: List<PackageItem> = emptyList(),
        var lk_key: String="",
        var monthly_price: Double = 0.0,
        var name: String ="",
        var status: Int = 0,
        var type: String="",
        var yearly_price: Double = 0.0,
        var level: Int = 0,
        var iap_gp: List<iapGp> = emptyList()
):INoProguard
