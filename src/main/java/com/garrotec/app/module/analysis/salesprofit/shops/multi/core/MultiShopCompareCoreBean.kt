/*
 * Pairs overall totals in sum with per-seller totals and detail rows in sellers, keyed by string.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.core

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean

data class MultiShopCompareCoreBean(
        var sum: ShopProfitBean = ShopProfitBean(),
        var sellers:HashMap<String,MultiShopCompareCoreSellerBean> = hashMapOf()) : INoProguard
