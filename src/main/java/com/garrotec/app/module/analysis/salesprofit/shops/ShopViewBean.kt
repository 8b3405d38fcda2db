package com.garrotec.app.module.analysis.salesprofit.shops

import com.garrotec.app.base.INoProguard

/**
 * Holds a shop's display settings: which shop it is, whether it is shown, and its order.
 */
class ShopViewBean : INoProguard {
    // 店铺id
    var id: Int = 0
    // 是否显示在相应位置
    var visiable = true
    // 显示的位置，顺序
    var position = 0
}
