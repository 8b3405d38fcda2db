/*
 * Models one tracked ASIN row with its marketplace, sales rank, seller count, reviews, price,
 * brand, tracking status and pin flag. Display getters turn missing values into "-". They map the
 * marketplace ID to a region image and a currency symbol through Marketplace, and setSiteImage
 * loads that image with Glide. The nested SaleRank supplies the category name and the rank index.
 */
package com.garrotec.app.module.at.spy.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.marketplace2.Marketplace

class SpyAsinBean : BaseAsinBean() {

    var id: Int = 0

    var userId = 0
    // 站点ID
    var marketplaceId: String = ""


    // 销量排名
    private var saleRank: SaleRank? = null
    // 跟卖数
    var sellerNum: Int = 0

    // Review
    private var reviewNum: Int? = null

    // Review评分
    var reviewStar: Float = 0f

    // 价格
    var price: Float? = null
    // review变化数
    var reviewChanges: Int? = null
    // 录入时间
    var createTime:Long = 0L

    // 品牌
    var brand: String = ""

    // 重点追踪关键词数
    var keywordTracked: Int = 0

    // 追踪状态 1 表示状态正常
    var status: Int = 0
    // 是否置顶
    var top: Int = 0
    //最新变化
    var latestChange: SpyChange? = null

    /**
     * Falls back to "-" both when saleRank is null and when its category is empty.
     */
    val category: String get() {
        return saleRank?.getCategoryName() ?: "-"
    }

    fun getCategoryName(context: Context):String{
        return "${context.getString(R.string.at_category)}$category"
    }

    val categoryRank: String get() = saleRank?.index?.toString() ?: "-"

    val review: String get() = reviewNum?.toString() ?: "-"

    val siteImg: Int get() = Marketplace.getRegionImageByMarketplace(marketplaceId)

    val symbol: String get() = Marketplace.getCurrencySymbol(marketplaceId)

    /**
     * A null price prints as "-" after the symbol; otherwise the Float prints in Kotlin's default
     * form, so 12.5 gives the symbol followed by 12.5.
     */
    val priceInfo: String get() {
        return "$symbol${if (price == null) "-" else price}"
    }

    // 是否被置顶
    val isTop get() = top == 1

    @SuppressLint("CheckResult")
    fun setSiteImage(context: Context, imgView: ImageView) {
        val options = RequestOptions()
        options.placeholder(R.drawable.loading)
        // Loads only when isActivityAlive reports true for the context, because Glide.with rejects
        // a destroyed activity.
        if (Ama4sellerUtils.isActivityAlive(context)) {
            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(siteImg)
                    .thumbnail(0.1f)
                    .into(imgView)
        }
    }

    /**
     * Only status 1 counts as normal tracking; any other value returns false.
     */
    fun showNormal():Boolean{
        return status == 1
    }

    inner class SaleRank : INoProguard {

        var category: String = ""
        var index: Int = 0

        fun getCategoryName():String{
            if (TextUtils.isEmpty(category))
                return "-"
            return category
        }
    }
}
