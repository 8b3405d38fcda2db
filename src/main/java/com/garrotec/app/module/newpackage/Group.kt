/*
 * Mutable data record holding two PriceItem lists, items and itmes, with an lk_key.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class Group(
        var items: List<PriceItem> = emptyList(),
        var itmes: List<PriceItem> = emptyList(),
        var lk_key: String = ""
):INoProguard
