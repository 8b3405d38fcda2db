package com.garrotec.app.module.inventory.settings

import com.garrotec.app.base.INoProguard

/**
 * Flag fields use Int 0 and 1 rather than Boolean; keep that encoding.
 */
class InventorySettingsBean : INoProguard {
    var minStockQuantity: Int = 0 //最低库存量

    var costType: Int = 1 //期初成本分摊星系

    var redundanceDay = 30 //库存冗余天数

    var saleDayQuantity = 15 //销售平均天数

    var isShare = 0 //是否分享 0 不分享 1 分享

    var purchaseDayQuantity = 30 //采购天数

    var stockType: Int = 1 //销售额分摊 1 分摊 0 不分摊

    var age: Int = 1
}
