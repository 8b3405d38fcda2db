/*
 * Holds one product's sales, cost and profit figures for a seller and marketplace, and turns them
 * into display text, image URLs, row keys and a tag list. The display helpers put a localized
 * label before a product code, and most of them show "-" when that code is empty. The strings
 * "asin", "sku" and "parentAsin" choose which code getAsinOrSku and getKey use. Rating output
 * depends on tracedStatus being 1, and setImage loads the URL that imageHighQuantity rewrites.
 */
package com.garrotec.app.module.product.multi

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

/**
 * 多地商品
 */
data class ProductBean(
        //长期仓储费
        var FBALongTermStorageFee: Double = 0.0,
        //仓储费
        var FBAStorageFee: Double = 0.0,
        //平均成本
        var avgCost: Double = 0.0,
        //平均售价
        var avgPrice: Double = 0.0,
        //基础成本
        var baseCost: Double = 0.0,
        //基础本金
        var basePrincipal: Double = 0.0,

        var baseProfit: Double = 0.0,
        var baseRefund: Double = 0.0,
        var baseTotalPrincipal: Double = 0.0,
        //总成本
        var cost: Double = 0.0,
        var costAdsTax: Double = 0.0,
        var costCommission: Double = 0.0,
        var costCommodityTax: Double = 0.0,
        var costCpc: Double = 0.0,
        var costDefined: Double = 0.0,
        var costFbafee: Double = 0.0,
        var costLogistics: Double = 0.0,
        var costOther: Double = 0.0,
        var costPurchase: Double = 0.0,
        //库存入库费用
        var fbaInventoryInboundFee: Double = 0.0,
        var fbafee: Double = 0.0,
        var imageUrl: String = "",
        var marketplaceId: String = "",
        //不可售物流成本
        var noSellableLogistics: Double = 0.0,
        //不可售采购成本
        var noSellablePurchase: Double = 0.0,
        var orders: Int = 0,
        var outsideFbafee: Double = 0.0,
        var outsideLogistics: Double = 0.0,
        var outsidePurchase: Double = 0.0,
        var parentAsin: String = "",
        var pointsGranted: Double = 0.0,
        var principal: Double = 0.0,

        var profit: Double = 0.0,
        var profitRate: Double = 0.0,
        //利润归类类型
        var profitType: Int = 0,
        var promotion: Double = 0.0,
        var quantity: Int = 0,
        var quantityRefund: Int = 0,
        var rating: Double = 0.0,
        var refund: Double = 0.0,
        var refundRate: Double = 0.0,
        //卖出物流成本
        var saleLogistics: Double = 0.0,
        //卖出采购成本
        var salePurchase: Double = 0.0,
        var sellerId: String = "",
        var sellerName: String = "",
        var shippingcharge: Double = 0.0,
        var shopId: Int = 0,
        var shopName: String = "",
        var sku: String = "",

        var tax: Double = 0.0,
        var title: String = "",
        var top: Int = 0,
        var totalPrincipal: Double = 0.0,
        var totalQuantity: Int = 0,
        var tracedStatus: Int = 0,

        var asin: String = "",

        var team: Team = Team(),

        var stockQuantity: Int = 0,
        //标签
        var tags: MutableList<ProductTagBean?>? = null
) : INoProguard {

        // Returns the ASIN label, a space, then the asin, or "-" when asin is empty, so the label
        // always shows even without a value.
        fun getAsinName(context: Context): String {
                return if (TextUtils.isEmpty(asin)) {
                        StringBuilder().append((FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN))).append(" ").append("-").toString()
                } else {
                        StringBuilder().append((FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN))).append(" ").append(asin).toString()
                }
        }

        // The SKU label comes from context resources while both ASIN labels come from
        // FilterRadioLabels; any other type returns a bare "-" with no label.
        fun getAsinOrSku(type: String, context: Context): String {
                return when (type) {
                        "asin" -> {
                                Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string.global_app_asin), asin)
                        }
                        "sku" -> {
                                Ama4sellerUtils.joinWithColon(context, context.getString(R.string.item_tab_item), sku)
                        }
                        "parentAsin" -> {
                                Ama4sellerUtils.joinWithColon(context, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), parentAsin)
                        }
                        else -> {
                                "-"
                        }
                }
        }

        // Works like getAsinName but for parentAsin, using the parent-ASIN label and showing "-"
        // when it is empty.
        fun getFAsinName(context: Context): String {
                return if (TextUtils.isEmpty(parentAsin))
                        StringBuilder().append((FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN))).append(" ").append("-").toString()
                else
                        StringBuilder().append((FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN))).append(" ").append(parentAsin).toString()
        }

        //获取图片高清图
        val imageHighQuantity: String get() {
                // An empty imageUrl gives an empty string, which is then passed on by setImage.
                if (TextUtils.isEmpty(imageUrl))
                        return ""
                // The size placeholder is checked first, so a URL ending in "img{size}.jpg"
                // becomes "img150.jpg" and the _SL75_ rule is skipped even if that token is also
                // present.
                if (imageUrl.contains("{size}"))
                        return imageUrl.replace("{size}", "150")
                // This handles URLs that have no placeholder but carry a 75 size token, for
                // example "x._SL75_.jpg" becomes "x._SL150_.jpg"; any other URL is returned
                // unchanged.
                if (imageUrl.contains("_SL75_"))
                        return imageUrl.replace("_SL75_", "_SL150_")
                return imageUrl
        }

        // Joins the chosen code, sellerId and marketplaceId with underscores, so asin "A1", seller
        // "S" and marketplace "M" give "A1_S_M"; empty parts still keep their underscores, and
        // every unknown type maps to the same key "-".
        fun getKey(type: String): String {
                return when (type) {
                        "asin" -> {
                                "$asin" + "_" + "$sellerId" + "_" + "$marketplaceId"
                        }
                        "sku" -> {
                                "$sku" + "_" + "$sellerId" + "_" + "$marketplaceId"
                        }
                        "parentAsin" -> {
                                "$parentAsin" + "_" + "$sellerId" + "_" + "$marketplaceId"
                        }
                        else -> {
                                "-"
                        }
                }
        }

        // Built again on each access: drops null tags, tags without a positive id and tags with
        // blank names, then keeps only the first tag for each id.
        val productTags: List<ProductTagBean> get() {
                return tags.orEmpty()
                        .filterNotNull()
                        .filter {
                                (it.id ?: 0L) > 0L && !it.name.isNullOrBlank()
                        }
                        .distinctBy { it.id }
        }

        // Shows "-" unless the product is traced and has a nonzero rating; a rating of 4.0 prints
        // as "4.0" because it uses Double.toString.
        val ratingValue: String get() {
                return if (rating == 0.0 || tracedStatus != 1) {
                        "-"
                } else {
                        rating.toString()
                }
        }

        // Unlike the ASIN helpers, this uses a fixed "SKU: " prefix instead of a localized label.
        fun getSkuName(): String {
                return if (TextUtils.isEmpty(sku)) {
                        "SKU: -"
                } else {
                        "SKU: $sku"
                }
        }

        fun setImage(context: Context, imgView: ImageView) {
                GlideImageLoader.loadRewrittenImage(context, imageHighQuantity, imgView)
        }

        // Only the value 1 counts as pinned; any other number is false.
        val isTop: Boolean get() {
                return top == 1
        }

        // For a traced product with rating 0.0 this returns 0f, while ratingValue shows "-" for
        // the same product.
        fun getRatingFloat(): Float {
                return if (tracedStatus != 1) {
                        0f
                } else {
                        rating.toFloat()
                }
        }

        // 根据筛选类型获取对应的编码
        fun getAsinOrSku(type: String): String {
                // Returns the raw code with no label; unlike the context overload, an unknown type
                // falls back to parentAsin instead of "-".
                return when (type) {
                        "asin" -> {
                                asin
                        }
                        "sku" -> {
                                sku
                        }
                        "parentAsin" -> {
                                parentAsin
                        }
                        else -> {
                                parentAsin
                        }
                }
        }
}
