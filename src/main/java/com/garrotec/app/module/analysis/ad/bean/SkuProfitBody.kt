/*
 * Holds a mutable integer dateScope plus search key and sku strings.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class SkuProfitBody(
        var dateScope: Int,
        var searchKey: String,
        var sku: String
) : INoProguard
