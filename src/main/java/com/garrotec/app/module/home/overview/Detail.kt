/*
 * Holds numeric metrics with seller, marketplace and shop identifiers; every field defaults to
 * zero or empty, so it can be built without arguments.
 */
package com.garrotec.app.module.home.overview

import com.garrotec.app.base.INoProguard

/**
 * Equality, hashing and copy use all twelve properties.
 */
data class Detail(var acos: Float =0f,
                  var clicks: Int = 0,
                  var cpc: Double = 0.0,
                  var cr: Float = 0f,
                  var ctr: Float = 0f,
                  var impressions: Int = 0,
                  var marketplaceId: String = "",
                  var quantity: Int = 0,
                  var sales: Double = 0.0,
                  var sellerId: String = "",
                  var shopName: String = "",
                  var spend: Double = 0.0) : INoProguard
