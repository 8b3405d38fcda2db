/*
 * Holds one targeted ASIN's ad metrics on top of the base ASIN fields; getAcosText multiplies the
 * acos ratio by 100, rounds it with roundFloat2 and appends "%".
 */
package com.garrotec.app.module.analysis.ad.target

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

class AdTargetAsinBean : BaseAsinBean() {

    var cr: Float = 0F

    var clicks: Int = 0

    var cpc: Float = 0F

    var acos: Float = 0F

    var ctr: Float = 0F

    var orders: Int = 0

    var sales: Float = 0F

    var spend: Float = 0F

    var impressions: Float = 0F

    fun getAcosText() = Ama4sellerUtils.roundFloat2(acos * 100).toString() + "%"
}
