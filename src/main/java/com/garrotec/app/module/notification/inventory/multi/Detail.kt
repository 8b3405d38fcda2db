/*
 * Out-of-stock count for one shop, decoded from push log JSON.
 */
package com.garrotec.app.module.notification.inventory.multi

import com.garrotec.app.base.INoProguard

data class Detail(
    var outOfStock: Int = 0,
    var shopId: Int = 0
) : INoProguard
