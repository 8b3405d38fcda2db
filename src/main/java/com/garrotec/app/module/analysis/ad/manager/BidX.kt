/*
 * Holds cpc and vcpm limits, each defaulting to Limit(0f, 0f).
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class BidX(
    var cpc: Limit = Limit(0f, 0f),
    var vcpm: Limit =Limit(0f,0f)
):INoProguard
