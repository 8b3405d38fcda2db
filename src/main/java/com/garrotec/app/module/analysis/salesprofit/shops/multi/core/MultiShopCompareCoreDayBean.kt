package com.garrotec.app.module.analysis.salesprofit.shops.multi.core

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean

/**
 * 指标日数据
 */
data class MultiShopCompareCoreDayBean(
        var sum: List<ShopProfitBean> = emptyList(),
        var details: HashMap<String, List<ShopProfitBean>> = hashMapOf()
) : INoProguard
