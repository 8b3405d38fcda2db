package com.garrotec.app.module.analysis.salesprofit.shops.multi.core

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean

/**
 * One seller's total plus its itemised rows.
 */
data class MultiShopCompareCoreSellerBean(
        var sum: ShopProfitBean = ShopProfitBean(),
        var details: List<ShopProfitBean> = emptyList()) : INoProguard {
}
