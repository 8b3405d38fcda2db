/*
 * Holds one profit breakdown as Float fee amounts, each starting at 0 and set through its public
 * property. The single method, isNotEmpty, decides whether the breakdown has anything to show. It
 * tests a set of the stored amounts together with three Double values that the caller passes in.
 * Nothing is derived or cached, so the answer always reflects the fields as they stand at the time
 * of the call.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

import com.garrotec.app.base.INoProguard

/**
 * @Desc 利润的财务详表
 */
class FinanceFeeBean : INoProguard {

    /**
     * 运费
     */
    var FBAInboundTransportationFee = 0f

    /**
     * MFN邮费
     */
    var MFNPostageFee = 0f

    /**
     * 仓库损坏
     */
    var warehouseDamage = 0f

    /**
     * 仓库丢失
     */
    var warehouseLost = 0f

    /**
     * FBA仓储费
     */
    var fbaStorageFee = 0f

    /**
     * 亚马逊月销售订阅费
     */
    var subscription = 0f

    /**
     * deal扣费
     */
    var sellerDealPayment = 0f

    /**
     * FBA入仓配置服务费/FBA inbound conveyance fee
     */
    var fbaInboundConvenienceFee = 0f

    /**
     * FBA退货处理费
     */
    var fbaCustomerReturnPerUnitFee = 0f

    /**
     * 卖家搞活动费/冲减
     */
    var CouponPayment = 0f

    /**
     * 刷单赔偿/追回  *通报事件赔偿
     */
    var compensatedClawback = 0f

    /**
     * 增值服务/自助付款  *服务费包括：FBA包装排序服务费、物品准备费用、贴标服务费、汇率调整、打标费...
     */
    var PaidServicesFee = 0f

    /**
     * FBA大件商品仓租/FBA Long-Term Storage Fee
     */
    var fbaLongTermStorageFee = 0f

    /**
     * FBA国际入仓货运费/FBA International Inbound Freight Fee
     */
    var FBAInternationalInboundFreightFee = 0f

    /**
     * FBA国际入仓货运关税税费/FBA International Inbound Freight Tax and Duty
     */
    var FBAInternationalInboundFreightTaxAndDuty = 0f

    /**
     * FBA弃置费
     */
    var fbaDisposalFee = 0f

    /**
     * 仓储费冲减
     */
    var nonSubscriptionFeeAdj = 0f

    /**
     * 冲正赔偿补偿
     */
    var reversalReimbursement = 0f

    /**
     * FBA移除费
     */
    var fbaRemovalFee = 0f

    /*移除费（手动索赔） 负数*/
    var wholesaleLiquidationFeeAmount = 0f

    /**
     * 移除费退款 正数
     */
    var wholesaleLiquidationRevenue = 0f

    /**
     * 库存丢失赔偿/仓内丢失救援
     */
    var MissingFromInbound = 0f

    /****其他费用*****/
    var financeOtherFee = 0f

    /**
     * The parameters shadow the fields of the same names. So the two liquidation checks read only
     * the caller's Double values, while the stored MissingFromInbound is reached through this.
     * MFNPostageFee and the stored liquidation fields play no part in the result.
     */
    fun isNotEmpty(
        wholesaleLiquidationFeeAmount: Double,
        wholesaleLiquidationRevenue: Double,
        MissingFromInbound: Double
    ): Boolean {
        // One nonzero amount is enough to return true. For example, with every field at 0 and a
        // caller revenue of 2.5, the result is true. Float fields are compared with 0f and the
        // Double parameters with 0.0.
        if (fbaStorageFee != 0f || subscription != 0f || sellerDealPayment != 0f ||
            fbaInboundConvenienceFee != 0f
            || fbaCustomerReturnPerUnitFee != 0f || fbaDisposalFee != 0f || fbaRemovalFee != 0f || fbaLongTermStorageFee != 0f || FBAInboundTransportationFee != 0f
            || FBAInternationalInboundFreightFee != 0f || FBAInternationalInboundFreightTaxAndDuty != 0f || PaidServicesFee != 0f || warehouseDamage != 0f || warehouseLost != 0f || reversalReimbursement != 0f || nonSubscriptionFeeAdj != 0f || CouponPayment != 0f || compensatedClawback != 0f || financeOtherFee != 0f
            || wholesaleLiquidationFeeAmount != 0.0
            || wholesaleLiquidationRevenue != 0.0
            || MissingFromInbound != 0.0
            || this.MissingFromInbound != 0f
        ) {
            return true
        }
        // Reached only when every tested field and all three parameters are exactly zero.
        return false
    }

}
