/*
 * Carries one package entry with key, count, type, price and unit fields. Num, iap_gp, flag_key,
 * des_key and price each have a _new twin. All values default to empty strings or lists.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

data class ExplorePackageBean(
    var lk_key: String = "",
    var num: String = "",
    var type: String = "",

    var num_new: String = "",


    var iap_gp: List<iapGp> = emptyList(),

    var iap_gp_new: List<iapGp> = emptyList(),

    var flag_key: String = "",

    var flag_key_new: String = "",

    var des_key: String = "",

    var des_key_new: String = "",

    var price: String = "",

    var price_new: String = "",

    var lk_unit: String = "",
    var compare_price: String = ""
) : INoProguard
