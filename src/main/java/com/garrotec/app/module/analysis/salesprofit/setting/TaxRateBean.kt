/*
 * Plain holder for the tax, profit and refund settings, with tax rates stored as fractions, passed
 * between the settings screen and TaxRateViewModel.
 */
package com.garrotec.app.module.analysis.salesprofit.setting

import com.garrotec.app.base.INoProguard

class TaxRateBean : INoProguard {
    var commodity // 商品税
        : Float = 0f
    var ads // 广告税
        : Float = 0f
    var taxType: Int = 0 //税率类型
    var profitType: Int = 0//利润率类型：本金利润率0,总金额利润率1
    var fbmRefundRatio: Int = 0 //自发退款比例，默认0
    var refundType = 1 //退款设置，默认1，2按佣金计算
    var addPromotion : Int =0 //促销是否计入利润
}
