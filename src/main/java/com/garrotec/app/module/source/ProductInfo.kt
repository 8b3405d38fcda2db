/*
 * Pairs a product bean with its numeric offerId, which defaults to 0.
 */
package com.garrotec.app.module.source

import com.garrotec.app.base.INoProguard

data class ProductInfo(
    var data: FindSourceProductBean = FindSourceProductBean(),
    var offerId: Long = 0
) : INoProguard
