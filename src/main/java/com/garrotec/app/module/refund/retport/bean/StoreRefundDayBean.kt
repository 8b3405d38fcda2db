/*
 * Holds one day's refund figures, keyed by the date string. Its counts match the store summary's
 * fields.
 */
package com.garrotec.app.module.refund.retport.bean

import com.garrotec.app.base.INoProguard

/**
 * 每日退货数据
 */
class StoreRefundDayBean : INoProguard {
    //日期
    var date = ""
    //退货金额
    var refund = 0f
    //商品原价总金额
    var principal = 0f
    //退货率
    var refundRate = 0f
    //退货数量
    var quantity = 0
    //退货且可回收的退货数量
    var recycle = 0
    var quantityRefund = 0
    var nonRecycle = 0

    var pending = 0
}
