/*
 * Holds nine nullable Long values in a mutable data class, each defaulting to 0 when not supplied.
 */
package com.garrotec.app.module.home.rank

import com.garrotec.app.base.INoProguard

data class LastTimeBean(
    var auto: Long? = 0,
    var competitivePricing: Long? = 0,
    var manual: Long? = 0,
    var profit: Long? = 0,
    var realtime: Long? = 0,
    var salestrend: Long? = 0,
    var sponsoredKeyword: Long? = 0,
    var sponsoredProduct: Long? = 0,
    var stock: Long? = 0
) : INoProguard
