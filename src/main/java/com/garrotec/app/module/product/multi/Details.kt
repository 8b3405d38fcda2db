/*
 * Mutable per-product record with defaults for every field, so it can be built without arguments.
 */
package com.garrotec.app.module.product.multi

import com.garrotec.app.base.INoProguard

data class Details(
    var current: Int=0,
    var imageUrl: String = "",
    var last: Int = 0,
    var marketplaceId: String = "",
    var parentAsin: String = "",
    var asin: String = "",
    var sku: String = "",
    var rate: Double = 0.0,
    var sellerId: String = "",
    var status: Int = 0,
    var title: String = ""
) : INoProguard {
  /**
   * True only for status 1; the default 0 and any other value give false.
   */
  val isRise: Boolean
    get() = status==1
}
