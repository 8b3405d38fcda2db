package com.garrotec.app.module.refund.retport.bean

/**
 * 退货原因及数量
 */
class RefundReasonPercentBean : RefundBaseReason() {
    // 该原因的退货数量
    var count = 0
}
