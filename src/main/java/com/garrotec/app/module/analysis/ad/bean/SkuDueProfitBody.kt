/*
 * Holds mutable start date, end date, search key and sku strings.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class SkuDueProfitBody(
        var startDate: String,
        var endDate: String,
        var searchKey: String,
        var sku: String
) : INoProguard
