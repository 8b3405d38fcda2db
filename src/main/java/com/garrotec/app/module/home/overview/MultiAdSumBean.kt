/*
 * Holds a currency code, a string-keyed map of Seller entries and a Sum, each empty by default.
 */
package com.garrotec.app.module.home.overview

import com.garrotec.app.base.INoProguard

data class MultiAdSumBean(var currencyCode: String = "", var sellers: HashMap<String, Seller> = hashMapOf(), var sum: Sum = Sum()) : INoProguard
