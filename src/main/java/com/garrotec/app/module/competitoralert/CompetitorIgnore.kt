/*
 * Holds one ignored seller's name, ID and link, plus a record ID.
 */
package com.garrotec.app.module.competitoralert

import com.garrotec.app.base.INoProguard

class CompetitorIgnore : INoProguard {
    var ignoreSellerName: String = ""
    var  ignoreSellerId: String = ""
    var ignoreSellerUrl: String = ""
    var id: Long = 0
}
