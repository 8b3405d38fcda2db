/*
 * Pairs a price with a timestamp; both default to zero when omitted.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class LightingDealHistory(var price: Double = 0.0, var timestamp: Long = 0) : INoProguard
