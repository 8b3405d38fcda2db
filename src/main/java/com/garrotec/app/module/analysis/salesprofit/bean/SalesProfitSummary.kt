/*
 * Adds three private finance amounts to SaleProfitBaseBean, each starting at 0.0. getOriginOther
 * picks one of two formulas over inherited fee fields, chosen by isTransaction.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

class SalesProfitSummary : SaleProfitBaseBean() {
    /**
     * 计算其它费用
     */
    fun getOriginOther(isTransaction: Boolean): Double {
        // Only the transaction formula reads the private finance fields; the other formula
        // subtracts the liquidation and digital-service amounts instead.
        return if (isTransaction) {
            financeCost + costOther - financePrincipal - shippingcharge + financeTax + pointsGranted - FBAStorageFee - FBALongTermStorageFee
        } else {
            costOther - shippingcharge + pointsGranted - inventoryCredit - liquidationProceeds -
                    LiquidationFees -
                    liquidationProceedsAdj -
                    DigitalServicesFee -
                    DigitalServicesFeeRefund
        }
    }

    private var financePrincipal: Double = 0.0

    private var financeCost: Double = 0.0

    private var financeTax: Double = 0.0
}
