/*
 * Holds a title, marketplace id, shop name, header strings and CellData rows.
 */
package com.garrotec.app.module.overview

import com.garrotec.app.base.INoProguard

class MultiAdCellBean :INoProguard {
    var title = ""
    var marketplaceId=""
    var shopName=""
    var heads = arrayListOf<String>()
    var list = arrayListOf<CellData>()
}
