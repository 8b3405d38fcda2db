/*
 * Holds one record of numeric metrics and the date, seller, shop and marketplace strings that
 * label it.
 */
package com.garrotec.app.module.home.overview

import com.garrotec.app.base.INoProguard

/**
 * All properties are vars with defaults, so a no-argument call gives a zeroed, blank record.
 */
data class Sum(var acos: Float = 0f,
               var clicks: Int = 0,
               var cpc: Double = 0.0,
               var cpa: Double = 0.0,
               var cr: Float = 0f,
               var ctr: Float = 0f,
               var impressions: Int = 0,
               var quantity: Int = 0,
               var sales: Double = 0.0,
               var spend: Double = 0.0,
               var date: String = "",
               var sellerId: String = "",
               var shopName: String = "",
               var marketplaceId: String = "") : INoProguard
