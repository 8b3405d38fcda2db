/*
 * Holds two integer counts, each zero unless given at construction.
 */
package com.garrotec.app.module.analysis.ad.ai

import com.garrotec.app.base.INoProguard

data class SaleQuantity(
    var saleQuantity30: Int = 0,
    var saleQuantity60: Int = 0
) : INoProguard
