/*
 * Base model for one sales-profit row. It stores revenue, quantities, refunds, advertising figures
 * and many fee amounts as mutable Doubles and Ints, and derives display text, combined fees and
 * cost shares from them in getters. Nothing is cached, so every derived value is recomputed from
 * the current fields on each read, and changing a field shows up at once. Each share getter
 * divides one component by the stored cost and guards against a cost of zero. The text getters
 * hand raw numbers to Ama4sellerUtils formatters.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

open class SaleProfitBaseBean : BaseAsinBean() {

    /**
     * 总成本
     */
    var cost: Double = 0.0

    /**
     * 销售额
     */
    val sales:Double
        get()=principal
    /**
     * sales
     */
    var principal: Double = 0.0

    /**
     * 销售额 text
     */
    val salesText: String
        get() = Ama4sellerUtils.formatMarketAmount(principal)

    /**
     * profit
     */
    var profit: Double = 0.0
    /**
     * Sum of the three outside cost fields. For example, logistics 3 + purchase 5 + FBA fee 2
     * gives 10.
     */
    val originOutsideCost: Double
        get() = outsideLogistics + outsidePurchase + outsideFbafee
    /**
     * 总销额
     * totalSales
     */
    var totalPrincipal: Double = 0.0

    /**
     * 出售数量
     * quantity of oders
     */
    var quantity: Int = 0
    /**
     * Formats quantity with the integer formatter on every read.
     */
    val quantityText: String
        get() = Ama4sellerUtils.formatIntString(quantity)

    var totalQuantity: Int = 0
    /**
     * Same formatting as quantityText, but applied to totalQuantity, which is set independently of
     * quantity.
     */
    val totalQuantityText: String
        get() = Ama4sellerUtils.formatIntString(totalQuantity)

    /**
     * 订单数量
     */
    var orders: Int = 0

    /**
     * 利润率
     */
    var profitRate: Double = 0.0

    /**
     * 退款金额
     */
    var refund: Double = 0.0

    /**
     * 退款率
     * refund rate
     */
    var refundRate: Double = 0.0

    /**
     * 退款数量
     */
    var quantityRefund = 0

    /**
     * 其他费用：扣除运费、库存赔偿、清算及数字服务费项，加上积分
     */
    val originOther: Double
        get() {
            // Starts from costOther, adds pointsGranted, and subtracts the shipping charge,
            // inventory credit, each liquidation amount and both digital service amounts. For
            // example, costOther 10, shippingcharge 2, pointsGranted 1, inventoryCredit 3 and the
            // rest 0 give 10 - 2 + 1 - 3 = 6.
            return costOther - shippingcharge + pointsGranted - inventoryCredit - liquidationProceeds-LiquidationFees -liquidationProceedsAdj -DigitalServicesFee-DigitalServicesFeeRefund
        }

    /**
     * acos
     */
    var acos = 0.0

    val acosText: String
        get() {
            // acos is held as a fraction and scaled by 100 before formatting, so 0.235 is passed
            // on as 23.5.
            return Ama4sellerUtils.formatPercentageDouble(acos * 100)
        }

    /**
     * 各种费用
     */
    /**
     * 亚马逊平台佣金
     */
    var costCommission: Double = 0.0

    /**
     * 成本费
     */
    var costPurchase: Double = 0.0

    /**
     * 物流费
     */
    var costLogistics: Double = 0.0

    /**
     * 物流价格
     */
    var shippingcharge: Double = 0.0


    /**
     * 增加的点数 增加的积分
     * points granted
     */
    var pointsGranted: Double = 0.0

    /**
     * 库存赔偿
     * inventory credit
     */
    var inventoryCredit: Double = 0.0

    /**
     * FBA费用
     */
    var costFbafee: Double = 0.0

    /**
     * Liquidation proceeds
     */
    var liquidationProceeds: Double = 0.0

    /**
     * 推广费
     * promotion fees
     */
    var promotion: Double = 0.0

    /**
     * 广告费/cpc
     */
    var costCpc: Double = 0.0

    /**
     * 自定义费用
     */
    var costDefined: Double = 0.0

    /**
     * 国税费用/商品税费/客户账单价值调整描述 CommodityTax
     * commodity tax + item priceadjustment
     */
    var costCommodityTax: Double = 0.0

    /**
     * 广告税
     */
    var costAdsTax: Double = 0.0

    /**
     * 平台清算费
     * LiquidationFees
     */
    var LiquidationFees: Double = 0.0

    /**
     * liquidationProceedsAdj / LiquidationProceedsAdjustments/清算收益调整
     */
    var liquidationProceedsAdj: Double = 0.0

    /**
     * 其他费用
     */
    var costOther: Double = 0.0

    /**
     * 自营平台SP产生的CPC
     */
    var costCpcOfSp: Double = 0.0

    /**
     * 自营平台SB产生的CPC
     */
    var costCpcOfSb: Double = 0.0

    /**
     * 自营平台券费用
     */
    var costCouponFee: Double = 0.0

    /**
     * 自营平台订阅费(Seller_SubscriptionFee)
     */
    var costSubscriptionFee: Double = 0.0

    /**
     * 其他花费
     */
    var costOtherFee: Double = 0.0

    /**
     * 订单退款金额
     */
    var orderRefund: Double = 0.0

    // 外部成本
    /**
     * 外部物流成本
     */
    var outsideLogistics: Double = 0.0

    /**
     * 外部采购成本
     */
    var outsidePurchase: Double = 0.0

    /**
     * 外部FBA费用
     */
    var outsideFbafee: Double = 0.0

    /**
     * 数字服务费/DigitalServicesFee
     */
    var DigitalServicesFee = 0.0

    /**
     * 数字服务费退款/DigitalServicesFee Refund
     */
    var DigitalServicesFeeRefund = 0.0

    /**
     * MFN邮费
     */
    var MFNPostageFee = 0.0

    /**
     * fba费用(自营)
     */
    var fbafee: Double = 0.0

    /**
     * fba仓储费(自营)
     */
    var FBAStorageFee = 0.0

    /**
     * fba长期仓储费(自营)
     */
    var FBALongTermStorageFee = 0.0

    /**
     * 移除物流费用(自营)
     */
    var removalLogistics: Double = 0.0

    /**
     * 销毁物流费用(自营)
     */
    var noSellableLogistics: Double = 0.0

    /**
     * 销毁采购费用(自营)
     */
    var noSellablePurchase: Double = 0.0

    /**
     * 销售采购费用(自营)
     */
    var salePurchase: Double = 0.0

    /**
     * 销售物流费用(自营)
     */
    var saleLogistics: Double = 0.0

    /**
     * 移除采购费用(自营)
     */
    var removalPurchase: Double = 0.0

    /**
     * 点击次数
     */
    var clicks = 0

    /**
     * 自然流量点击次数
     */
    var natureClicks = 0

    /**
     * 花费
     */
    var spend = 0.0

    /**
     * Largest of sales, cost and the magnitude of profit, so a loss counts by its size. For
     * example, sales 100, cost 120 and profit -150 give 150. sales reads principal, so the
     * principal field is what enters here.
     */
    fun getMaxValue(): Double {
        //COST  cost,  SALES 销售额 , PROFIT 利润
        return Math.max(Math.max(sales, cost), Math.abs(profit));
    }

    /**
     * 存储费：长期 + 短期
     * FBALongTermStorageFee + FBAStorageFee
     */
    val storageFee: Double get() {
        // Recomputed on each read from the two storage fields; for example, 4 + 1.5 gives 5.5.
        return FBALongTermStorageFee + FBAStorageFee
    }

    val apartFee: Double get() {
        // Total of the coupon, subscription and other fee fields, read fresh each time.
        return costCouponFee + costSubscriptionFee + costOtherFee
    }


    var tax: Double = 0.0 //销售税
    /**
     * Every share getter divides its component by the stored cost, which this class never builds
     * from the components, so the shares need not add up to 1. A cost of 0.0 returns 0.0 instead
     * of dividing, which with Doubles would give Infinity or NaN. For example, tax 5 and cost 40
     * give 0.125 before roundDouble4 is applied.
     */
    val taxPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(tax / cost)
            }
        }//税占比
    /**
     * 成本占比
     */
    val costPurchasePercent: Double
        get() {
            // The result is a ratio, not a percentage: costPurchase 12 over cost 48 gives 0.25,
            // not 25.
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costPurchase / cost)
            }
        }//成本费用在总的成本中的比例
    val costLogisticsPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costLogistics / cost)
            }
        }//物流费用在总的成本中的比例
    val costFbafeePercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costFbafee / cost)
            }
        }//fba费用在总的成本中的比例
    /**
     * The numerator is the promotion field.
     */
    val costPromotionPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(promotion / cost)
            }
        }
    val costCommissionPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costCommission / cost)
            }
        }
    /**
     * The three outside shares each divide one term of originOutsideCost by cost. Apart from
     * rounding, they add up to originOutsideCost / cost.
     */
    val costOutsideLogisticsPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(outsideLogistics / cost)
            }
        }
    val costOutsidePurchasePercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(outsidePurchase / cost)
            }
        }
    val costOutsideFbafeePercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(outsideFbafee / cost)
            }
        }
    val costDefinedPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costDefined / cost)
            }
        }
    /**
     * Divides costCpc alone; the SP and SB fields costCpcOfSp and costCpcOfSb do not enter this
     * share.
     */
    val costCpcPercent: Double
        get() {
            return if (cost == 0.0) {
                0.0
            } else {
                Ama4sellerUtils.roundDouble4(costCpc / cost)
            }
        }

}
