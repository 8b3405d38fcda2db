/*
 * Carries a SKU string and an integer date scope value.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class CommonSkuBody(
    var sku: String,
    var dateScope: Int
) : INoProguard
