/*
 * Groups the cpc and vcpm bid values, each defaulting to a newly constructed object.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class Bid(
    var cpc: Cpc = Cpc(),
    var vcpm: Vcpm = Vcpm()
) : INoProguard
