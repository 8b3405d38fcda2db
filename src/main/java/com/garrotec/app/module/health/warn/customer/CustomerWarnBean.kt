/*
 * Holds one customer-warning result: rates with counts for defects, negative feedback, claims and
 * chargebacks, plus the order total and period bounds. The defaults keep every field non-null.
 */
package com.garrotec.app.module.health.warn.customer

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.health.CRateBean

class CustomerWarnBean : INoProguard {

    /**
     * 客服预警数据-缺陷订单
     */
    var orderWithDefects: CRateBean = CRateBean()
    /**
     * 客服预警数据-订单总量
     */
    var orderCount: Int = 0
    /**
     * 客服预警数据-负面反馈
     */
    var negativeFeedbacks: CRateBean = CRateBean()
    /**
     * 客服预警数据-亚马逊索赔
     */
    var azClaims: CRateBean = CRateBean()
    /**
     * 客服预警数据-拒付
     */
    var chargebacks: CRateBean = CRateBean()

    var start:String = ""

    var end:String = ""

}
