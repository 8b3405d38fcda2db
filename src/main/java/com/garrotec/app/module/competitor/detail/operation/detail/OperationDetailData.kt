/*
 * Holds one recorded change to a tracked item: a type key plus its old and new values as strings,
 * which it turns into display pieces. The type key picks both the layout code from
 * getViewHolderType and the formatting branch in getChangeName, which reads from, to and
 * marketplaceId. For image and boughtTogether records, setChangePic parses both sides as JSON
 * string lists and fills fromDiffImage and toDiffImage with DELETE, INSERT and EQUAL entries. For
 * variationNum records, getChangeName also writes addVariationNum and delVariationNum, so those
 * fields are filled only after it has run. getMargin and getMarginPercent give the numeric gap
 * between the two sides.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import android.text.TextUtils
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DiffMatchPatch
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.abs

/**
 * from and to hold raw values whose format depends on type: plain numbers, JSON arrays or JSON
 * objects. fromDiffImage and toDiffImage start empty and are filled only by setChangePic.
 * addVariationNum and delVariationNum start empty and are written only by the variationNum branch
 * of getChangeName.
 */
data class OperationDetailData(
        var asin: String = "",
        var from: String ="",
        var marketplaceId: String = "",
        var to: String = "",
        var type: String = "",
        var updatedAt: Long = 0,
        var userId: Int = 0,
        var fromDiffImage: ArrayList<DiffImage> = ArrayList(),
        var toDiffImage: ArrayList<DiffImage> = ArrayList(),
        var addVariationNum: String = "",
        var delVariationNum: String = ""
) : INoProguard {

    /**
     * Maps the type key to a layout code. Both "feature" and "title"/"searchTerm" give 0, so those
     * three share one layout. Any key not listed, such as "price", falls to 1.
     */
    fun getViewHolderType(): Int {
        return when(type) {
            "feature" -> {
                0
            }
            "variationNum" -> {
                4
            }
            "monthlySold" -> {
                5
            }
            "title","searchTerm" -> {
                0
            }
            "image","boughtTogether" -> {
                2
            }
            "buyboxSeller" -> {
                3
            }
            else -> 1
        }
    }


    /**
     * Both lists are cleared first, so calling this again rebuilds them instead of appending
     * duplicates. Types other than image and boughtTogether leave both lists empty.
     */
    fun setChangePic() {
        fromDiffImage.clear()
        toDiffImage.clear()
        val gson = Gson()
        // The image branch runs only when both sides are non-empty; if either is empty, both lists
        // stay cleared.
        if (type == "image") {
            if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
                // The from JSON is parsed twice into two separate lists because removeAll below
                // changes each list in place. One copy becomes the removed items and the other
                // becomes the shared items.
                val fromStringList = gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {
                    }
                        .type)

                val fromFinalStringList = gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {
                    }
                        .type)
                val toStringList = gson.fromJson<ArrayList<String>>(to, object : TypeToken<ArrayList<String>>() {
                    }.type)
                //图片减少的列表
                val tempFrom = ArrayList(fromFinalStringList)
                tempFrom.removeAll(toStringList)
                fromFinalStringList.removeAll(tempFrom)
                fromStringList.removeAll(fromFinalStringList)

                for (fromPic in fromStringList) {
                    fromDiffImage.add(DiffImage(DiffMatchPatch.Operation.DELETE, fromPic))
                }

                // After the shared items are removed, toStringList keeps only new entries, [d] in
                // the example.
                toStringList.removeAll(fromFinalStringList)
                for (toPic in toStringList) {
                    toDiffImage.add(DiffImage(DiffMatchPatch.Operation.INSERT, toPic))
                }
                // Shared items are appended after the changed ones, so each side lists DELETE or
                // INSERT entries first and EQUAL entries last. In the example, the from side gets
                // DELETE a, EQUAL b, EQUAL c, and the to side gets INSERT d, EQUAL b, EQUAL c.
                for (fromPic2 in  fromFinalStringList) {
                    fromDiffImage.add(DiffImage(DiffMatchPatch.Operation.EQUAL, fromPic2))
                    toDiffImage.add(DiffImage(DiffMatchPatch.Operation.EQUAL, fromPic2))
                }

            }

        } else if (type == "boughtTogether"){
            var fromStringList: ArrayList<String> =  ArrayList()
            var fromFinalStringList: ArrayList<String> = ArrayList()
            var toStringList: ArrayList<String> = ArrayList()
            if (!TextUtils.isEmpty(from)){
                fromStringList = gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {
                }
                        .type)

                fromFinalStringList = gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {
                }
                        .type)
            }
            if (!TextUtils.isEmpty(to)) {
                toStringList = gson.fromJson<ArrayList<String>>(to, object : TypeToken<ArrayList<String>>() {
                }.type)
            }

                //图片减少的列表
            val tempFrom = ArrayList(fromFinalStringList)
            tempFrom.removeAll(toStringList)
            fromFinalStringList.removeAll(tempFrom)
            fromStringList.removeAll(fromFinalStringList)

            for (fromPic in fromStringList) {
                // Each element is itself a JSON object. Only its imageUrl and asin go into the
                // DiffImage.
                val buyTo = gson.fromJson(fromPic, BuyTogether::class.java)
                fromDiffImage.add(DiffImage(DiffMatchPatch.Operation.DELETE, buyTo.imageUrl,buyTo.asin))
            }

            toStringList.removeAll(fromFinalStringList)
            for (toPic in toStringList) {
                val buyTo = gson.fromJson(toPic, BuyTogether::class.java)
                toDiffImage.add(DiffImage(DiffMatchPatch.Operation.INSERT, buyTo.imageUrl,buyTo.asin))
            }
            for (fromPic2 in  fromFinalStringList) {
                val buyTo = gson.fromJson(fromPic2, BuyTogether::class.java)
                fromDiffImage.add(DiffImage(DiffMatchPatch.Operation.EQUAL, buyTo.imageUrl,buyTo.asin))
                toDiffImage.add(DiffImage(DiffMatchPatch.Operation.EQUAL, buyTo.imageUrl,buyTo.asin))
            }

        }
    }

    /**
     * Returns display strings, usually two: the old side, then the new side. monthlySold returns
     * four instead, a date range and a count for each side. A missing side usually shows the
     * shared placeholder resource global_apppush_type_price_novalue.
     */
    fun getChangeName(): ArrayList<String> {
        val stringList = ArrayList<String>()
        val gson = Gson()
        when (type) {
            "price" -> {
                stringList.add(if (!TextUtils.isEmpty(from)) Ama4sellerUtils.formatCurrencySafe(marketplaceId, from.toDouble()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                stringList.add(if (!TextUtils.isEmpty(to)) Ama4sellerUtils.formatCurrencySafe(marketplaceId, to.toDouble()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
            }
            "rating" -> {
                val fromString = if (!TextUtils.isEmpty(from)) Ama4sellerUtils.formatOptional(from.toDouble()).toString() else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                val toString = if (!TextUtils.isEmpty(to)) Ama4sellerUtils.formatOptional(to.toDouble()).toString() else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                stringList.add(fromString)
                stringList.add(toString)
            }
            "reviewNum" -> {
                // Besides an empty string, "-1" also counts as missing and shows the placeholder.
                val fromString = if (!TextUtils.isEmpty(from) && from != "-1") Ama4sellerUtils.formatInteger(from.toInt()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                val toString = if (!TextUtils.isEmpty(to) && to != "-1") Ama4sellerUtils.formatInteger(to.toInt()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                stringList.add(fromString)
                stringList.add(toString)
            }
            "listPrice" -> {
                stringList.add(if (!TextUtils.isEmpty(from)) Ama4sellerUtils.formatCurrencySafe(marketplaceId, from.toDouble()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))

                stringList.add(if (!TextUtils.isEmpty(to)) Ama4sellerUtils.formatCurrencySafe(marketplaceId, to.toDouble()) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
            }
            "fbaFee" -> {
                // For the one marketplaceId compared here, the stored number is used as is. For
                // every other marketplace it is divided by 100, so "1234" is formatted as 12.34.
                val fromString = if (!TextUtils.isEmpty(from)) Ama4sellerUtils.formatCurrencySafe(marketplaceId,
                        if(marketplaceId =="A1VC38T7YXB528") from.toDouble() else {from.toDouble()/100}
                ) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)

                val toString = if (!TextUtils.isEmpty(to)) Ama4sellerUtils.formatCurrencySafe(marketplaceId,
                        if(marketplaceId =="A1VC38T7YXB528") to.toDouble() else {to.toDouble()/100}
                ) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)

                stringList.add(fromString)
                stringList.add(toString)
            }
            "monthlySold" -> {
                // An empty side adds two empty strings, not the placeholder, so the list still has
                // four entries in fixed positions.
                if(from==null || from==""){
                    stringList.add("")
                    stringList.add("")
                }else {
                    val fromReview = gson.fromJson(from, HistoryReview::class.java)
                    // The window runs from 35 days to 5 days before the record timestamp:
                    // 1000*60*60*24 is 86,400,000 ms per day, so the offsets are 3,024,000,000 and
                    // 432,000,000 ms. The Int product fits before the final Long factor widens it,
                    // so nothing overflows.
                    val fromTime  = DateUtils.formatMonthDay(fromReview.timestamp-1000*60*60*24*5L,MarketplaceUtils.getTimeZoneId(marketplaceId))
                    val fromTime2  = DateUtils.formatMonthDay(fromReview.timestamp-1000*60*60*24*35L,MarketplaceUtils.getTimeZoneId(marketplaceId))
                    // The earlier date fills the first slot of the localized range pattern and the
                    // later date fills the second.
                    var dateString = String.format(FilterRadioLabels.getLocalizedString(R.string.asin_tracker_month_sales_date),fromTime2,fromTime)
                    stringList.add(dateString)
                    // The count is formatted compactly and given a trailing "+", making it a lower
                    // bound.
                    stringList.add(Ama4sellerUtils.formatCompact(fromReview.count)+"+")
                }

                if(to==null||to==""){
                    stringList.add("")
                    stringList.add("")
                }else {
                    //to
                    val toReview = gson.fromJson(to, HistoryReview::class.java)

                    val toTime  = DateUtils.formatMonthDay(toReview.timestamp-1000*60*60*24*5L,MarketplaceUtils.getTimeZoneId(marketplaceId))
                    val toTime2  = DateUtils.formatMonthDay(toReview.timestamp-1000*60*60*24*35L,MarketplaceUtils.getTimeZoneId(marketplaceId))

                    val  toDateString = String.format(FilterRadioLabels.getLocalizedString(R.string.asin_tracker_month_sales_date),toTime2,toTime)
                    stringList.add(toDateString)
                    stringList.add(Ama4sellerUtils.formatCompact(toReview.count) + "+")
                }
            }
            "packageSize" -> {
                //from
                if(TextUtils.isEmpty(from)){
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))}else{
                    // The side is parsed as a CompetitorTrackDetailBean, and its getSizes builds
                    // the text using the application context.
                    val fromData = gson.fromJson(from, CompetitorTrackDetailBean::class.java)
                    var fromSize = fromData.getSizes(GarrotecApplication.getInstance().appContext)
                    stringList.add(fromSize)
                }

                //to
                if(TextUtils.isEmpty(to)){
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))}else{
                    val toData = gson.fromJson(to, CompetitorTrackDetailBean::class.java)
                    var toSize = toData.getSizes(GarrotecApplication.getInstance().appContext)
                    stringList.add(toSize)
                }

            }
            "productWeight" -> {
                // getPounds handles the number, and the unit label resource is appended after a
                // space.
                val fromString = if (!TextUtils.isEmpty(from)) getPounds(from)+" "+FilterRadioLabels.getLocalizedString(R.string.ae_unit_weight) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                val toString = if (!TextUtils.isEmpty(to)) getPounds(to)+" "+FilterRadioLabels.getLocalizedString(R.string.ae_unit_weight) else FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
                stringList.add(fromString)
                stringList.add(toString)
            }
            "coupon" -> {
                val fromString = StringBuffer()
                 val toString = StringBuffer()
                if (!TextUtils.isEmpty(from) ) {
                    // The exact text "[0,0]" is shown as the placeholder without parsing. Other
                    // arrays are parsed and each entry is formatted by its sign.
                    if (from == "[0,0]") fromString.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                    else {
                        val fromList = gson.fromJson<List<Double>>(from, object : TypeToken<List<Double>>() {}.type)
                        for (index in 0 until fromList.size){
                            // A space goes in before the last entry, which separates the final
                            // coupon text from the one before it.
                            if (index ==fromList.size-1) {
                                fromString.append(" ")
                            }
                            // Positive entries are divided by 100 and shown as currency. Negative
                            // entries are shown as their absolute value plus "%", so -10.0 becomes
                            // "10.0%". Zero entries add nothing.
                            if (fromList[index]>0){
                                val couponString = String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_01),Ama4sellerUtils.formatCurrencySafe(marketplaceId, fromList[index]/100))
                                fromString.append(couponString )
                            }else if (fromList[index]<0){
                                val  couponString = String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_02),abs(fromList[index]).toString()+"%")
                                fromString.append(couponString)
                            }
                        }
                    }
                }else  fromString.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                if (!TextUtils.isEmpty(to) ) {
                    if (to == "[0,0]") toString.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                    else {
                        // The to side repeats the from-side rules; the local name fromList here
                        // holds the parsed to values.
                        val fromList = gson.fromJson<List<Double>>(to, object : TypeToken<List<Double>>() {}.type)
                        for (index in 0 until fromList.size){
                            if (index ==fromList.size-1) {
                                toString.append(" ")
                            }
                            if (fromList[index]>0){
                                val couponString = String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_01),Ama4sellerUtils.formatCurrencySafe(marketplaceId, fromList[index]/100))
                                toString.append(couponString )
                            }else if (fromList[index]<0){
                                val  couponString = String.format(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_coupons_coupon_02),abs(fromList[index]).toString()+"%")
                                toString.append(couponString)
                            }
                        }
                    }
                }else toString.append(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                stringList.add(fromString.toString())
                stringList.add(toString.toString())
            }
            "variationNum" -> {
                var toStringList: ArrayList<String> = ArrayList()
                var fromFinalStringList: ArrayList<String> = ArrayList()
                var fromStringList: ArrayList<String> =  ArrayList()
                // Shows the variant count for each side, while the list logic below works out
                // which variants were added and removed.
                if (TextUtils.isEmpty(from)) stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                else{
                    fromStringList= gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {}.type)
                    fromFinalStringList = gson.fromJson<ArrayList<String>>(from, object : TypeToken<ArrayList<String>>() {}.type)
                    stringList.add(Ama4sellerUtils.formatInteger(fromStringList.size))
                }

                if (TextUtils.isEmpty(to)) stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                else{
                    toStringList= gson.fromJson<ArrayList<String>>(to, object : TypeToken<ArrayList<String>>() {}.type)
                    stringList.add(Ama4sellerUtils.formatInteger(toStringList.size))
                }

                // This is the same intersection as in setChangePic. For from [x,y] and to [y,z],
                // fromFinalStringList ends as [y] and toStringList as [z], so addVariationNum
                // lists z.
                val tempAdd = ArrayList(fromFinalStringList)
                tempAdd.removeAll(toStringList)

                fromFinalStringList.removeAll(tempAdd)
                toStringList.removeAll(fromFinalStringList)

                // joinWithCommaSpace gets the placeholder as its second argument, which is
                // presumably shown when no variant was added.
                addVariationNum = ListTextUtils.joinWithCommaSpace(toStringList, FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))

                // Whatever is left in fromStringList after the shared variants are removed is the
                // deleted set; in the example it is [x].
                fromStringList.removeAll(fromFinalStringList)
                delVariationNum = ListTextUtils.joinWithCommaSpace(fromStringList, FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))

            }
            "promotion" -> {
                // Only the exact pair from "1" and to "0" gives this order. Every other pair,
                // including unexpected values, shows the reverse.
                if (from =="1" && to=="0") {
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_asintrack_detail_history_bePromotion))
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                }else {
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_asintrack_detail_history_bePromotion))
                }
            }
            "soldout" -> {
                // The same rule as promotion: only from "1" and to "0" puts the on label first,
                // and anything else puts the off label first.
                if (from =="1" && to=="0") {
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_on))
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_off))
                }else{
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_off))
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_offShelf_on))
                }
            }
            "lightDeal" -> {
                if(TextUtils.isEmpty(from)){
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))}else{
                    val fromData = gson.fromJson(from, LightDeal::class.java)
                    // Start and end timestamps are both formatted to minutes in the marketplace's
                    // time zone and placed into the localized deal template.
                    val  fromLd =  String.format(FilterRadioLabels.getLocalizedString(R.string.app_asintrack_detail_history_LDbegin),DateUtils.formatMinutesInZone(fromData.startTimestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)),DateUtils.formatMinutesInZone(fromData.endTimestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                    stringList.add(fromLd)
                }

                if(TextUtils.isEmpty(to)){
                    stringList.add(FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue))}else{
                    val toData = gson.fromJson(to, LightDeal::class.java)
                    val  toLd =  String.format(FilterRadioLabels.getLocalizedString(R.string.app_asintrack_detail_history_LDbegin),DateUtils.formatMinutesInZone(toData.startTimestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)),DateUtils.formatMinutesInZone(toData.endTimestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                    stringList.add(toLd)
                }
            }
            else -> {
                // Types with no branch, such as title or feature, pass the raw strings through
                // unchanged as the two entries.
                from = if (from == null) "" else from
                to = if (to == null) "" else to
                stringList.add(from)
                stringList.add(to)
            }
        }
        return stringList
    }




    fun getFromValue() :String{
        return from ?: ""
    }

    fun getToValue() :String{
        return to ?: ""
    }

    /**
     * Returns to minus from, so an increase is positive. It returns 0.0 when either side is empty.
     */
    fun getMargin() :Double{
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            return to.toDouble() - from.toDouble()
        }
        return 0.0
    }

    /**
     * The size of the change relative to the old value, with its sign dropped. For from "20" and
     * to "25", the margin is 5 and the result is 25 before formatting. The "0" check avoids
     * dividing by zero.
     */
    fun getMarginPercent():String{
        if (from == "0"){
            return "0%"
        } else{
            return Ama4sellerUtils.formatOptional(abs(getMargin())/from.toDouble()*100).toString() + "%"
        }
    }

    /**
     * When the current language is "en_us", the number is formatted as is; otherwise it is
     * multiplied by the constant first. Text that does not parse as a number gives "-" instead of
     * throwing.
     */
    private fun getPounds(oldValue: String): String {
        try {
            val d = oldValue.toDouble()
            return if (UserAccountManager.getCurrentLanguage() == "en_us") Ama4sellerUtils.formatOptional(d).toString() else Ama4sellerUtils.formatOptional(d*0.45359236996889).toString()
        } catch (ex: Exception) {
            return "-"
        }

    }
}
