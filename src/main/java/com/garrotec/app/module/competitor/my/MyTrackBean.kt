/*
 * Holds one tracked product and derives display strings and flags from its raw fields. Each getter
 * recomputes on every access. configInfo parses the JSON string in config into a Config each time
 * it is read. The value getters replace empty data with a placeholder, either a context string
 * resource or an empty string.
 */
package com.garrotec.app.module.competitor.my

import android.content.Context
import android.text.TextUtils

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.competitor.detail.BsrRank
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.util.Ama4sellerUtils
import com.google.gson.Gson

class MyTrackBean(
    var asin: String = "",
    var buyBoxPrice: Double? = 0.0,
    var marketplaceId: String = "",
    var masterImage: String? = "",
    var parentAsin: String? = "",
    var notificationStatus: String? = "",
    var title: String? = "",
    var config: String? = "",
    var reviewStar: Double = 0.0,
    var status: String? = "",
    var frequent: String = "",
    var reviewNum: Int = 0,
    var bsrRanks: ArrayList<BsrRank> = arrayListOf(),
    var monthlySoldHistory: List<HistoryReview> = listOf(),
    var top: Int = 0,
    var groupIdList: ArrayList<String> = arrayListOf()
) : INoProguard {

    /**
     * These flags compare the raw strings exactly, so a null status, a null frequent or a
     * different letter case yields false.
     */
    val isHighTrack: Boolean
        get() = frequent == "HIGH"

    val isTop: Boolean
        get() = top == 1

    /**
     * 是否暂停
     */
    val isPause: Boolean
        get() = status == "PAUSE"

    val isSoldout: Boolean
        get() = status == "SOLDOUT"

    /**
     * Uses only the first rank in the list; an empty list gives "--", otherwise "#" followed by
     * the formatted rank.
     */
    fun getBsr(): String {
        return bsrRanks.firstOrNull()?.let {
            "#" + Ama4sellerUtils.formatIntegerNullable(it.rank)
        } ?: "--"
    }

    /**
     * 是否订阅监听提醒
     */
    val notificationStatusValue: Boolean
        get() = if (TextUtils.isEmpty(notificationStatus)) {
            // A null or empty value counts as not subscribed, and any other value except exactly
            // "OFF" counts as subscribed.
            false
        } else {
            "OFF" != notificationStatus
        }

    val reviewNumValue: String
        get() = Ama4sellerUtils.formatIntegerNullable(reviewNum)

    /**
     * 监听数据的配置信息
     */
    val configInfo: Config
        get() = if (TextUtils.isEmpty(config)) {
            // An empty or null config falls back to a Config with all switches at zero, so
            // getUsedIndicators on it returns an empty list.
            Config()
        } else {
            // A new Gson instance parses the string on every read, so each access returns a
            // separate Config, and malformed JSON throws Gson's exception from this getter.
            Gson().fromJson<Config>(config, Config::class.java)
        }

    fun getReviewStarValue(context: Context): String {
        // A rating of exactly 0.0 is treated as no rating and shown as the default empty string
        // resource.
        return if (reviewStar == 0.0) {
            context.getString(R.string.default_empty)
        } else reviewStar.toString()
    }

    fun getParentAsinValue(context: Context): String {
        return if (parentAsin == null || TextUtils.isEmpty(parentAsin)) {
            context.getString(R.string.default_empty)
        } else parentAsin!!
    }

    fun getTitleValue(): String {
        return if (TextUtils.isEmpty(title)) "" else title!!
    }

    fun getSalesValue(): String {
        // Takes only the last history entry; with no entries or a null count the result is the
        // compact form of 0 followed by "+".
        val review = monthlySoldHistory.lastOrNull()
        return Ama4sellerUtils.formatCompact((review?.count?:0)*1.0f)+"+"
    }

    fun getImageHighQuantity(): String {
        return if (TextUtils.isEmpty(masterImage)) {
            ""
        } else if (masterImage!!.contains("{size}")) {
            masterImage!!.replace("{size}", "150")
        } else masterImage!!
    }

    /**
     * The literal text "null" is handled like an empty id and mapped to "".
     */
    val marketplaceIdString:String
        get() = if (marketplaceId == "null"
                || TextUtils.isEmpty(marketplaceId)) "" else marketplaceId
}
