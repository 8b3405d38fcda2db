/*
 * Holds bid and budget as two Limit ranges, both starting at zero.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class SponsoredProducts(
        var bid: Limit = Limit(),
        var budget: Limit = Limit()
) : INoProguard
