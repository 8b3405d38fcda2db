package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

import com.garrotec.app.base.INoProguard

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Unset fields
 * start as an empty date string and a separate new Bean() each, never null or shared. Equality and
 * copy() cover every field, including date.
 */
data class OtherFinanceBean(
        var date: String = "",
        var inventoryCredit: Bean = Bean(),//库存借记
        var liquidationProceeds: Bean = Bean(),//清算收益
        var liquidationProceedsAdj: Bean = Bean(),//清算调整
        var A2ZGuarantee: Bean = Bean(),//A2Z 担保索赔
        var chargeBacks: Bean = Bean(),//退款
        var amazonShippingReimbursement: Bean = Bean(),//亚马逊运费赔偿
        var safetReimbursement: Bean = Bean(),//商品赔偿
        var otherTransationFee: Bean = Bean(),//其他费用
        var otherTransationFeeRefund: Bean = Bean(),//返具费用退款
        var inventoryInboundFee: Bean = Bean(),//入库费
        var shippingLablePurchases: Bean = Bean(),//配送标签的采购
        var shippingLableRefund: Bean = Bean(),//配送标签的退款
        var shippingLableAdj: Bean = Bean(),//配送标签的调整
        var serviceFees: Bean = Bean(),//Amazon 服务费用
        var adjustments: Bean = Bean(),//货币调整
        var advertisingCost: Bean = Bean(),//广告费用
        var advertisingRefund: Bean = Bean(),//广告扣款退款
        var LiquidationFees: Bean = Bean(),//清算费
        var sgst: Bean = Bean(),//州和地区商品和服务税
        var cgst: Bean = Bean(),//中央GST
        var igst: Bean = Bean(),//综合GST
        var tds: Bean = Bean(),//TDS 扣款
        var sellerReward: Bean = Bean(),
        var transparencyCharges: Bean = Bean()//透明费用

) : INoProguard
