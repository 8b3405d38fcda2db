/*
 * Carries a start date string, an end date string and a SKU.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class DueAdSkuBody(
    var startDate: String,
    var endDate: String,
    var sku: String
) : INoProguard
