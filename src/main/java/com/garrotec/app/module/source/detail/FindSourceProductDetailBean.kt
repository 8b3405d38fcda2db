package com.garrotec.app.module.source.detail

import android.content.Context
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * One 1688 product in detail, the result of CommonService.get1688ProductDetail.
 */
data class FindSourceProductDetailBean(
    var subject: String = "",
    var subjectTrans: String = "",
    var url: String = "",
    var description: String = "",
    var soldOut: Int = 0,
    var offerIdentities: List<String> = listOf(),
    var tagInfoList: List<TagInfo> = listOf(),
    var sellerDataInfo: SellerDataInfo = SellerDataInfo(),
    var productImage: ProductImage = ProductImage(),
    var productSaleInfo: ProductSaleInfo = ProductSaleInfo(),
    var productAttribute: List<ProductAttribute> = listOf(),
    var productSkuInfos: List<ProductSkuInfo> = listOf()
) : INoProguard {

    /** Same rule as FindSourceProductBean.is1688Xy. */
    fun is1688Xy(): Boolean = offerIdentities.contains("xy")

    /** The untranslated subject for "Chinese", the translated one for every other language. */
    fun getSubjectTrans(language: String): String {
        return if (language == "Chinese") subject else subjectTrans
    }

    val soldOutString: String
        get() = Ama4sellerUtils.formatIntegerNullable(soldOut)

    /**
     * The price of a product with a single price tier, converted for the language, followed by the
     * unit. "-" when there is no tier.
     */
    fun getPriceScope(context: Context, language: String): String {
        val range = productSaleInfo.priceRangeList.firstOrNull() ?: return "-"
        return range.getPriceByLang(language) + productSaleInfo.getUnit(context, language)
    }
}
