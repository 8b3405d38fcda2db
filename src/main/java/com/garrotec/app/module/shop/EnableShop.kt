/*
 * Holds a seller id, marketplace id and numeric id as mutable properties filled from the
 * constructor.
 */
package com.garrotec.app.module.shop

import com.garrotec.app.base.INoProguard

class EnableShop(sellerId: String, marketplaceId: String, id: Int) : INoProguard {
    var sellerId: String = sellerId
    var marketplaceId: String = marketplaceId
    var id: Int = id
}
