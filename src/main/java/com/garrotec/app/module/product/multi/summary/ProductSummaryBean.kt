/*
 * Holds one product's summary totals. Every field is a Double that defaults to 0.0, including
 * counts such as refund quantity and sales.
 */
package com.garrotec.app.module.product.multi.summary

import com.garrotec.app.base.INoProguard

data class ProductSummaryBean(
        var basePrincipal: Double = 0.0,            // 到手基础总价
        var baseProfit: Double = 0.0,               // 基础毛利润
        var baseRefund: Double = 0.0,               // 基础退款
        var baseTotalPrincipal: Double = 0.0,       // 销售额（基础总收入）
        var quantityRefund: Double = 0.0,           // 退款数
        var sales: Double = 0.0,                    // 销量
        var spend: Double = 0.0,                    // 广告花费
        var totalQuantity: Double = 0.0
) : INoProguard
