/*
 * Holds a seller's mixed-batch flag together with its amount and number.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class SellerMixSetting(
    var generalHunpi: Boolean = false,
    //混批金额
    var mixAmount: Int = 0,
    var mixNumber: Int = 0
) : INoProguard
