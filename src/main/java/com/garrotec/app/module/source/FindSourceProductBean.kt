/*
 * Holds one product offer's fields, all defaulted so an empty bean can be built, and derives a tag
 * flag and a language-chosen subject from them.
 */
package com.garrotec.app.module.source

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.source.detail.SellerDataInfo

data class FindSourceProductBean(
    var imageUrl: String = "",
    var isJxhy: Boolean = false,
    var isOnePsale: Boolean = false,
    var isPatentProduct: Boolean = false,
    var isSelect: Boolean = false,
    var minOrderQuantity: Int = 0,
    var modifyDate: String = "",
    var monthSold: Int = 0,
    var offerId: Long = 0,
    var priceInfo: PriceInfo = PriceInfo(),
    var repurchaseRate: String = "",
    var secondCategoryId: Int = 0,
    var sellerIdentities: List<String> = listOf(),
    var subject: String = "",
    var subjectTrans: String = "",
    var thirdCategoryId: Int = 0,
    var topCategoryId: Int = 0,
    var traceInfo: String = "",
    var tradeScore: String = "",
    var collected: Boolean = false,
    var offerIdentities: List<String> = listOf(),
    var sellerDataInfo: SellerDataInfo = SellerDataInfo()
) :INoProguard {
    /**
     * Recomputed on each read; true only if offerIdentities holds exactly "xy".
     */
    val is1688Xy: Boolean
        get() = offerIdentities.contains("xy")
    /**
     * Only the exact string "Chinese" returns subject; "chinese" or "English" return subjectTrans,
     * even if it is empty.
     */
    fun getSubjectTrans(language: String):String{
       return if (language == "Chinese") subject else subjectTrans
    }
}
