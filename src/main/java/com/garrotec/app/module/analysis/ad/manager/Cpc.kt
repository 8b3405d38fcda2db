/*
 * Holds two Limit ranges, sb and sbv, each starting at zero.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class Cpc(
        var sb: Limit = Limit(),
        var sbv: Limit = Limit()
) : INoProguard
