/*
 * Holds FBA pick-and-pack and storage fees, each with its own tax; every field defaults to null.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class FbaFee(
    var pickAndPackFeeTax: Double? = null,
    var storageFee: Double? = null,
    var storageFeeTax: Double? = null,
    var pickAndPackFee: Double? = null
) : INoProguard
