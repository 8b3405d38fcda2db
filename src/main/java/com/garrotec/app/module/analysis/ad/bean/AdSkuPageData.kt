/*
 * One page of ad SKU rows plus the total page count.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AdSkuPageData : INoProguard {
    var totalPage = 0
    var result = ArrayList<AdSkuBean>()
}
