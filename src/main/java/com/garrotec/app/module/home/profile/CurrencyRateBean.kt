/*
 * Holds a base currency code and a rate map; looking up a code that is not in the map yields 1.
 */
package com.garrotec.app.module.home.profile

import com.garrotec.app.base.INoProguard

class CurrencyRateBean : INoProguard {

    var base = ""

    private var rates = HashMap<String, Float>()

    fun getCurrencyRate(currency: String): Float {
        // 找不到时默认为1
        return rates[currency] ?: 1f
    }

    /**
     * Reads the same map as getCurrencyRate; the base field is not used.
     */
    fun getBaseRate(baseCurrency: String): Float {
        // 找不到时默认为1
        return rates[baseCurrency] ?: 1f
    }

}
