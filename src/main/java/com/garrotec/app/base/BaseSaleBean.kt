/*
 * Holds per-item advertising metrics and turns them into display strings. Money fields can be
 * formatted for a given marketplace id or with a default format. ctr and acos are multiplied by
 * 100 for percentage display, so 0.025 is shown from 2.5. roasValue is worked out again from sales
 * and spend through a safe divide, so it can differ from the stored roas field.
 */
package com.garrotec.app.base

import com.garrotec.app.util.Ama4sellerUtils

open class BaseSaleBean : BaseAsinBean(), INoProguard {
    //销售额
    var sales: Float = 0f

    //点击量
    var clicks: Int = 0

    //单次点击成本
    var cpc: Float = 0f

    //转化率
    var cr: Float = 0f

    //广告花费
    var spend: Float = 0f

    //曝光量
    var impressions: Int = 0

    //点击率
    var ctr: Float = 0f

    //单次转化成本
    var cpa: Float = 0f

    //广告销售成本
    var acos: Float = 0f

    //ROAS
    var roas: Float = 0f

    /**
     * Each overload with a marketplace id formats through that marketplace, and each version
     * without one uses formatFloatDefault.
     */
    fun getSpendFormat(marketplaceId: String): String {
        return Ama4sellerUtils.formatWithMarketplace(marketplaceId, spend)
    }

    fun getSaleFormat(marketplaceId: String): String {
        return Ama4sellerUtils.formatWithMarketplace(marketplaceId, sales)
    }

    fun getCpcFormat(marketplaceId: String): String {
        return Ama4sellerUtils.formatWithMarketplace(marketplaceId, cpc)
    }

    /**
     * 点击率（Click-Through-Rate），以百分比形式显示。
     */
    val clickRatio: String
        get() = Ama4sellerUtils.formatPercentageFloat(ctr * 100)

    /**
     * 广告销售成本（Advertising Cost of Sale），以百分比形式显示。
     */
    val acosRatio: String
        get() = Ama4sellerUtils.formatPercentageFloat(acos * 100)

    /**
     * 广告销售额投资回报率（Return On Ad Spend），按广告销售额除以广告花费计算。
     */
    val roasValue: Float
        get() = Ama4sellerUtils.safeDivideFloat(sales, spend)

    fun getSpendFormat(): String {
        return Ama4sellerUtils.formatFloatDefault(spend)
    }

    fun getSaleFormat(): String {
        return Ama4sellerUtils.formatFloatDefault(sales)
    }

    fun getCpcFormat(): String {
        return Ama4sellerUtils.formatFloatDefault(cpc)
    }
}
