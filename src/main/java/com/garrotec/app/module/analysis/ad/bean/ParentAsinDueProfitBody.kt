/*
 * Holds mutable start and end date strings plus a parentAsin string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class ParentAsinDueProfitBody(
        var startDate: String,
        var endDate: String,
        var parentAsin: String
) : INoProguard
