/*
 * Holds one tracked product's detail data and turns its raw fields into display text and chart
 * inputs for the competitor detail screen. Most text getters fall back to the
 * R.string.default_empty resource, or to "--" or "-" in a few cases, when a field is empty or
 * cannot be parsed. Dates are formatted in the time zone that MarketplaceUtils gives for
 * marketplaceId. getBsrList and getBsrId both walk categorySaleRanks, and the two chart builders
 * pair their results by index; getAllCategorySaleRanks then maps the chosen ChartBean entries back
 * to their rank histories.
 */
package com.garrotec.app.module.competitor.detail

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace.MarketplaceUtils

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments and its
 * lists start empty rather than null; buyBoxPrice and fbaFee are the only nullable fields.
 */
class CompetitorTrackDetailBean (
    var asin: String = "",
    var brand: String = "",
    var buyBoxPrice: Double? = null,
    var marketplaceId: String = "",
    var buyBoxSellerName: String = "",
    var masterImage: String = "",
    var parentAsin: String = "",
    var reviewNum: Int = 0,
    var reviewStar: Float = 0f,
    var title: String = "",
    var releaseTime: Long = 0,
    var packageHeight: String = "",
    var packageLength: String = "",
    var packageWeight: String = "",
    var packageWidth: String = "",
    var notificationStatus: String = "",
    var config: String = "",
    var bsrRanks: List<BsrRank> = listOf(),
    var categoryMappings: HashMap<String, List<String>> = HashMap(),
    var variationNumber: Int = 0,
    var buyBoxShippingPriceHistory: List<BuyBoxShippingPriceHistory> = listOf(),

    var categorySaleRanks: List<CategorySaleRank> = listOf(),

    var categoryTree: List<CategoryTree> = listOf(),
    var features: List<String> = listOf(),
    var historyReviews: List<HistoryReview> = listOf(),
    var historySalesRanks: List<SaleRank> = listOf(),
    var historyStars: List<HistoryStar> = listOf(),
    var lightingDealHistory: List<LightingDealHistory> = listOf(),
    var rootCategory: String = "",
    var status: String = "",
    var searchTerm: String = "",
    var frequent: String = "",
    var updatedAt: Long = 0,
    var fbaFee: FbaFee? = FbaFee(),
    var newPriceHistory:List<BuyBoxShippingPriceHistory> = listOf(),
    var usedPriceHistory:List<BuyBoxShippingPriceHistory> = listOf(),
    var newOfferCountHistory:List<HistoryReview> = listOf(),
    var usedOfferCountHistory:List<HistoryReview> = listOf(),
    var monthlySoldHistory:List<HistoryReview> = listOf(),
    var listPriceHistory:List<LightingDealHistory> = listOf(),
    var top:Int = 0,
    var groupIdList:ArrayList<String> = ArrayList()
): INoProguard {


    // Appends packageWeight as raw text without parsing it, unlike getPounds, so non-numeric text
    // is shown as it is.
    fun getPackageWeightValue(context: Context): String {
        return if (packageWeight.isEmpty()){
            context.getString(R.string.default_empty)
        }else{
            // The weight is in pounds, as getPounds reads it.
            packageWeight + " pounds"
        }
    }
    // Falls back to the placeholder only when all three dimensions are empty; with length "10",
    // width "" and height "5" the result is "10xx5 inches".
    fun getSize(context: Context): String {
        return if (packageLength.isEmpty() && packageWidth.isEmpty() && packageHeight.isEmpty()) {
            context.getString(R.string.default_empty)
        } else {
            packageLength + "x" + packageWidth + "x" + packageHeight + " inches"
        }
    }


    fun getSellerValue(context: Context): String {
        return if (buyBoxSellerName.isEmpty()){
            context.getString(R.string.default_empty)
        }else{
            buyBoxSellerName
        }
    }

    fun getReleaseTimeValue(context:Context):String{
        // A releaseTime of 0 is treated as unset.
        return  if (releaseTime==0L){
            context.getString(R.string.default_empty)
        }else{
            DateUtils.formatDateInZone(releaseTime,MarketplaceUtils.getTimeZoneId(marketplaceId))
        }
    }
    // Builds the same list as getBsrList(Context), but chart colours start at index 4 instead of
    // 0, so the first category gets the colour for index 4.
    fun getBsrInfoList(mContext: Context): ArrayList<ChartBean> {
        val bsrList = getBsrList()
        val bsrId = getBsrId()
        val chartList = ArrayList<ChartBean>()
        // Pairing by index is only valid when both lists have the same length. A sale rank with no
        // category mapping is dropped by getBsrList() but kept by getBsrId(), so three ranks with
        // one unmapped give 2 against 3, and the result is an empty list.
        if (bsrId.size == bsrList.size) {
            for (i in bsrList.indices) {
                chartList.add(
                        ChartBean(
                                Ama4sellerUtils.chartColor(mContext, i + 4),
                                bsrList[i],
                                bsrId[i],
                                ArrayList()
                        )
                )
            }
        }

        return chartList
    }

    // Chart colours are taken from index 0 upward, one per category in categorySaleRanks order.
    fun getBsrList(mContext: Context): ArrayList<ChartBean> {
        val bsrList = getBsrList()
        val bsrId = getBsrId()
        val chartList = ArrayList<ChartBean>()
        if (bsrId.size == bsrList.size) {
            for (i in bsrList.indices) {
                chartList.add(
                        ChartBean(
                                Ama4sellerUtils.chartColor(mContext, i),
                                bsrList[i],
                                bsrId[i],
                                ArrayList()
                        )
                )
            }
        }

        return chartList
    }


    // Returns one id per sale rank, including ranks that have no entry in categoryMappings.
    fun getBsrId(): ArrayList<String> {
        val list = ArrayList<String>()
        categorySaleRanks.forEachIndexed { _, saleRank ->
            list.add(saleRank.categoryId)
        }
        return list
    }
    // For each sale rank, joins its mapped category names with " > " into one breadcrumb string,
    // in the same order as categorySaleRanks.
    fun getBsrList():ArrayList<String>{
        val list = ArrayList<String>()
        categorySaleRanks.forEachIndexed { _, saleRank ->
            val bsr = StringBuilder()
            var key = categoryMappings[saleRank.categoryId]
            key?.forEach {
                bsr.append(it + " > ")
            }
            // A missing or empty mapping appends nothing, so this rank adds no entry and the list
            // can end up shorter than getBsrId().
            if (bsr.isNotEmpty()){
                var bsrStr = bsr.toString()
                // Cuts the last two characters of the trailing separator.
                bsrStr = bsrStr.substring(0,bsr.toString().length-2)
                list.add(bsrStr)
            }
        }
        return list
    }

    // Unlike getSize, all three dimensions must parse as numbers. Outside en_us each one is
    // multiplied by 2.54 before formatting, so a length of "10" becomes 25.4 passed to
    // formatOneDecimal.
    fun getSizes(context: Context): String {
        return if (packageLength.isEmpty() && packageWidth.isEmpty() && packageHeight.isEmpty()) {
            context.getString(R.string.default_empty)
        } else {
            try {
                val length: Double = packageLength.toDouble()
                val width: Double = packageWidth.toDouble()
                val height: Double = packageHeight.toDouble()
                // inches for en_us, centimetres otherwise
                if ((UserAccountManager.getCurrentLanguage() == "en_us")){
                    packageLength + "x" + packageWidth + "x" + packageHeight + " " + FilterRadioLabels.getLocalizedString(R.string.ae_unit_dimensions)
                }else{
                    Ama4sellerUtils.formatOneDecimal(length*2.54)  + "x" + Ama4sellerUtils.formatOneDecimal(width*2.54) + "x" + Ama4sellerUtils.formatOneDecimal(height*2.54) + " " + FilterRadioLabels.getLocalizedString(R.string.ae_unit_dimensions)
                }
            }catch (e:Exception){
                return context.getString(R.string.default_empty)
            }

        }
    }
    // Parses packageWeight before choosing a unit. For "2" outside en_us the value passed to
    // formatOptional is 2 × 0.45359236996889 ≈ 0.907.
    fun getPounds(context: Context): String {
        return if (packageWeight.isEmpty()){
            context.getString(R.string.default_empty)
        }else{
            try {
                val weightStr = packageWeight
                val weight: Double = weightStr.toDouble()
                // pounds for en_us, kilograms otherwise
                if ((UserAccountManager.getCurrentLanguage() == "en_us")){
                    Ama4sellerUtils.formatOptional(weight) + " " + FilterRadioLabels.getLocalizedString(R.string.ae_unit_weight)
                }else{
                    Ama4sellerUtils.formatOptional(weight * 0.45359236996889)+ " " + FilterRadioLabels.getLocalizedString(R.string.ae_unit_weight)
                }
            }catch (e:Exception){
                // A weight that cannot be parsed yields "-", not the default_empty resource used
                // for an empty weight.
                return "-"
            }

        }
    }
    // Builds one block per BSR entry: "#" plus the rank, then the category path from
    // categoryMappings for its catId. Blocks are separated by blank lines, the final "\n\n" is cut
    // and a leading newline is added.
    fun getBsr(context: Context): String {
        return if (bsrRanks.isNotEmpty()) {
            val bsr = StringBuilder()
            bsrRanks.forEach {
                bsr.append("#" + it.rank +" ")
                val tree = StringBuilder()
                categoryMappings[it.catId]?.forEach {
                    tree.append(it + " > ")
                }
                // The path is appended only when the mapping produced at least one segment, so an
                // unmapped catId leaves just "#rank ".
                if (tree.toString().contains(">")){
                    bsr.append(tree.toString().substring(0,tree.toString().length-2))
                }
                bsr.append("\n\n")

            }
            val bsrStr:String = bsr.toString()
            if (TextUtils.isEmpty(bsrStr)) {
                context.getString(R.string.default_empty)
            } else {
                "\n" + bsrStr.substring(0, bsrStr.length - 2)
            }
        }else{
            context.getString(R.string.default_empty)
        }

    }

    fun getBrandValue(context:Context):String{
        return if (brand.isNullOrEmpty()){
            context.getString(R.string.default_empty)
        }else{
            this.brand
        }
    }

    // Uses only the first categoryTree node; an empty tree gives an empty string rather than the
    // placeholder.
    fun getMainCategoryValue(): String {
        return if (categoryTree.isNotEmpty()) {
            categoryTree[0].name
        } else {
            ""
        }
    }
    fun getRootCategoryValue():String{
        return rootCategory
    }

    // The result follows chart order. A chart entry whose id equals rootCategory gets a new
    // CategorySaleRank built from rootCategory and historySalesRanks. Other entries collect every
    // categorySaleRanks item with a matching id, so duplicates add several items and ids with no
    // match add none.
    fun getAllCategorySaleRanks(chart: ArrayList<ChartBean>): List<CategorySaleRank> {
        val categoryList = ArrayList<CategorySaleRank>()
        chart.forEachIndexed{ index, chartBean ->
            if ( chartBean.categoryId == rootCategory){
                categoryList.add(CategorySaleRank(getRootCategoryValue(), historySalesRanks))
            }else{
                categorySaleRanks.forEach {
                    if (it.categoryId == chartBean.categoryId ){
                        categoryList.add(it)
                    }
                }
            }

        }
        return categoryList
    }
    // Joins every categoryTree name with " > ", drops the trailing two separator characters and
    // prefixes a newline; an empty tree gives "--".
    fun getCategoryValue(): String {
        return if (categoryTree.isNotEmpty()) {
            val category = StringBuilder()
            categoryTree.forEach {
                category.append(it.name).append(" > ")
            }
            if (TextUtils.isEmpty(category.toString())){
                "--"
            }else{
                val categoryStr:String = category.toString()
                "\n" + categoryStr.substring(0, categoryStr.length - 2)
            }
        } else {
            "--"
        }
    }

    // The local builder shadows the features property, so the loop reads this.features. ["A", "B"]
    // becomes "A\n\nB\n\n", then the last two newlines are trimmed and one is prefixed, giving
    // "\nA\n\nB".
    fun getFeatureValue(): String {
        return if (features.isNotEmpty()) {
            val features = StringBuilder()
            this.features.forEach {
                features.append(it)
                features.append("\n")
                features.append("\n")
            }
            if (TextUtils.isEmpty(features.toString())){
                "--"
            }else{
                val featureStr = features.toString()
                "\n" + featureStr.substring(0,features.toString().length-2)
            }
        } else {
            "--"
        }
    }

    fun getSalesValue():String{
        // Only the first monthlySoldHistory entry is used; an empty list counts as 0, so the text
        // is formatCompact(0f) plus "+".
        var soldHistory = monthlySoldHistory.firstOrNull()?.count?:0
        return Ama4sellerUtils.formatCompact(soldHistory*1f) + "+"
    }

    // Dates are taken from the first history list that has entries
    fun getXAxis(): ArrayList<String> {
        val axisList = ArrayList<String>()
        // Lists are checked in this order: buy box price, sales rank, reviews, stars, lightning
        // deal, list price. The new, used, offer-count and monthly-sold histories never feed the
        // axis. If every checked list is empty, the result is an empty list.
        when {
            buyBoxShippingPriceHistory.isNotEmpty() -> {
                buyBoxShippingPriceHistory.forEach { priceHistory ->
                    axisList.add(DateUtils.formatDateInZone(priceHistory.timestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
            historySalesRanks.isNotEmpty() -> {
                historySalesRanks.forEach { saleRank ->
                    axisList.add(DateUtils.formatDateInZone(saleRank.timestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
            historyReviews.isNotEmpty() -> {
                historyReviews.forEach { review ->
                    axisList.add(DateUtils.formatDateInZone(review.timestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
            historyStars.isNotEmpty() -> {
                historyStars.forEach { star ->
                    axisList.add(DateUtils.formatDateInZone(star.timestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
            lightingDealHistory.isNotEmpty() -> {
                lightingDealHistory.forEach { lighting ->
                    axisList.add(DateUtils.formatDateInZone(lighting.timestamp,MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
            listPriceHistory.isNotEmpty() -> {
                listPriceHistory.forEach { list ->
                    axisList.add(DateUtils.formatDateInZone(list.timestamp, MarketplaceUtils.getTimeZoneId(marketplaceId)))
                }
            }
        }
        return axisList
    }
    fun getUpdateTime():String{
        // Unlike the date getters, updatedAt is formatted down to minutes, still in the
        // marketplace time zone.
        return  DateUtils.formatMinutesInZone(updatedAt,MarketplaceUtils.getTimeZoneId(marketplaceId))
    }
    fun isHighTrack():Boolean{
        // Exact, case-sensitive match; any other frequent value, including empty, counts as not
        // high.
        return frequent == "HIGH"
    }
    fun isSoldout():Boolean{
        // Exact, case-sensitive match against status.
        return status=="SOLDOUT"
    }

    fun isTop(): Boolean {
        return top == 1
    }

    // Toggles the local top flag only. Any value other than 1, for example 2, becomes 1.
    fun setTopValue() {
        top = if (top == 1) 0 else 1
    }
}
