package com.garrotec.app.module.analysis.salesprofit.finance.detail

import com.garrotec.app.base.BaseAsinBean

/**
 * All amounts start at 0.0, so unset fields read as zero.
 */
class FinanceBaseBean : BaseAsinBean() {
    // 商品成本
    var cost = 0.0
    // 实际收入
    var income = 0.0
    // 毛利润
    var profit = 0.0
    // 总费用
    var amzCost = 0.0
    // 其他费用
    var otherExpenses = 0.0
    // 净利润
    var amzProfit = 0.0
    // 净利润率
    var amzProfitRate = 0.0
    // 单品毛利率
    var profitRate = 0.0
}
