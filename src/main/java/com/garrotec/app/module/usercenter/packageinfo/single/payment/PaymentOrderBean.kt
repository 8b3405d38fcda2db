/*
 * Holds the fields of a payment order: order number, prepay id, the user's current package level
 * and remaining days, all non-null with zero or empty defaults.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.payment

import com.garrotec.app.base.INoProguard

/**
 * @FileName:
 * com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentOrderBean
 */
class PaymentOrderBean : INoProguard {
    var currentPackageLevel: Int = 0// 当前用户等级
    var orderNo: String = ""
    var remainingDays: Int = 0// 剩余天数
    var prepayId: String = ""
}
