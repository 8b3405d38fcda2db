/*
 * Maps operation-log field type strings to display labels and decides which types the log filter
 * offers for a marketplace. getFilterTypes reads a comma-separated type list from a localized
 * string resource, falls back to a built-in list of nineteen types, and drops searchTerm for one
 * marketplace. hasSearchTerm and getFilterTypesString build on it, and
 * OperationDetailBean.dealList follows its order when grouping entries. getFieldLabel and
 * getFieldLabelOrDash resolve the same nineteen types to localized strings and differ only in
 * their fallback, while getFieldLabelKey maps eighteen of them to fixed key strings. All members
 * are reached through the companion object.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.util.ListTextUtils as ListUtils
import com.garrotec.app.util.FilterRadioLabels

abstract class OperationFieldUtils {

    companion object {

        /**
         * Gives the fallback order of filter types. A fresh mutable list is built on each call, so
         * getFilterTypes can remove from it without affecting later results.
         */
        private fun defaultFilterFields() = arrayListOf(
            "monthlySold",
            "searchTerm",
            "title",
            "image",
            "rating",
            "reviewNum",
            "feature",
            "variationNum",
            "soldout",
            "promotion",
            "boughtTogether",
            "price",
            "listPrice",
            "buyboxSeller",
            "coupon",
            "lightDeal",
            "fbaFee",
            "packageSize",
            "productWeight"
        )

        /**
         * Resolves a type to its localized label through FilterRadioLabels. Matching is exact and
         * case-sensitive, so an unknown type or a variant such as "Price" yields an empty string.
         */
        fun getFieldLabel(type: String): String {
            return when (type) {
                "soldout" -> FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_offShelf)
                "variationNum" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_version)
                "buyboxSeller" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_buyboxOwner)
                "coupon" -> FilterRadioLabels.getLocalizedString(R.string.global_asin_track_type_coupons)
                "fbaFee" -> FilterRadioLabels.getLocalizedString(R.string.ae_fba_fee)
                "listPrice" -> FilterRadioLabels.getLocalizedString(R.string.global_listing_price)
                "feature" -> FilterRadioLabels.getLocalizedString(R.string.app_asinFeature)
                "rating" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_rate)
                "promotion" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_promotions)
                "searchTerm" -> FilterRadioLabels.getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
                "image" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_picture)
                "price" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_buybox)
                "title" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_title)
                "reviewNum" -> FilterRadioLabels.getLocalizedString(R.string.ae_rating_count)
                "lightDeal" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_LD)
                "packageSize" -> FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions)
                "productWeight" -> FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight)
                "monthlySold" -> FilterRadioLabels.getLocalizedString(R.string.ae_parameter_month_sales)
                "boughtTogether" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_similarBuy)
                else -> ""
            }
        }

        /**
         * Returns a fixed key string per type rather than a localized label. Any type without a
         * case, monthlySold included, gives "--".
         */
        fun getFieldLabelKey(type: String): String {
            return when (type) {
                "soldout" -> "competitiveTracker_asinDetail_IndexOnSale"
                "variationNum" -> "competitiveTracker_asinDetail_IndexVersion"
                "buyboxSeller" -> "competitiveTracker_asinDetail_IndexBuyBoxOwner"
                "coupon" -> "competitiveTracker_asinDetail_IndexPromotion"
                "fbaFee" -> "competitiveTracker_asinDetail_FBA"
                "listPrice" -> "competitiveTracker_asinDetail_LP"
                "feature" -> "competitiveTracker_asinDetail_IndexDetail"
                "rating" -> "competitiveTracker_asinDetail_IndexRate"
                "promotion" -> "competitiveTracker_asinDetail_promotions"
                "searchTerm" -> "competitiveTracker_asinDetail_ST"
                "image" -> "competitiveTracker_asinDetail_IndexPic"
                "price" -> "competitiveTracker_asinDetail_IndexBuyBox"
                "title" -> "competitiveTracker_asinDetail_IndexTitle"
                "reviewNum" -> "competitiveTracker_asinDetail_IndexComments"
                "lightDeal" -> "competitiveTracker_asinDetail_LD"
                "packageSize" -> "competitiveTracker_asinDetail_PS"
                "productWeight" -> "competitiveTracker_asinDetail_PW"
                "boughtTogether" -> "competitiveTracker_asinDetail_IndexBuyTogether"
                else -> "--"
            }
        }

        /**
         * Uses the same mapping as getFieldLabel, but an unknown type gives "--" instead of an
         * empty string, so the result can be shown directly.
         */
        fun getFieldLabelOrDash(type: String): String {
            return when (type) {
                "soldout" -> FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_offShelf)
                "variationNum" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_version)
                "buyboxSeller" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_buyboxOwner)
                "coupon" -> FilterRadioLabels.getLocalizedString(R.string.global_asin_track_type_coupons)
                "fbaFee" -> FilterRadioLabels.getLocalizedString(R.string.ae_fba_fee)
                "listPrice" -> FilterRadioLabels.getLocalizedString(R.string.global_listing_price)
                "feature" -> FilterRadioLabels.getLocalizedString(R.string.app_asinFeature)
                "rating" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_rate)
                "promotion" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_promotions)
                "searchTerm" -> FilterRadioLabels.getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
                "image" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_picture)
                "price" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_buybox)
                "title" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_title)
                "reviewNum" -> FilterRadioLabels.getLocalizedString(R.string.ae_rating_count)
                "lightDeal" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_LD)
                "packageSize" -> FilterRadioLabels.getLocalizedString(R.string.ae_parameter_package_dimensions)
                "productWeight" -> FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_ProductWeight)
                "monthlySold" -> FilterRadioLabels.getLocalizedString(R.string.ae_parameter_month_sales)
                "boughtTogether" -> FilterRadioLabels.getLocalizedString(R.string.global_trackDetail_operateIndex_similarBuy)
                else -> "--"
            }
        }

        /**
         * 获取操作日志过滤字段
         *
         * @param marketplaceId 站点编号
         */
        fun getFilterTypes(marketplaceId: String): java.util.ArrayList<String> {
            // When set, the resource text fully replaces the defaults and sets the order; for
            // example, "price,title" yields [price, title]. Items are not trimmed, so "price,
            // title" gives " title", which matches no entry type.
            val types = FilterRadioLabels.getLocalizedString(R.string.android_tracker_operation_filter_type_v3)
            // An empty resource string selects the defaults. ArrayList(...) copies the split
            // result into a mutable list so that the removal below can work.
            val typeStringList = if (TextUtils.isEmpty(types)) defaultFilterFields() else ArrayList(types.split(","))
            // 站点A21TJRUUN4KGV不支持searchTerm字段，需从过滤字段中移除
            if (marketplaceId == "A21TJRUUN4KGV") {
                // remove drops only the first occurrence and does nothing when searchTerm is
                // already absent. Every other marketplace keeps the list as built.
                typeStringList.remove("searchTerm")
            }
            return typeStringList
        }

        /**
         * Returns true only for these two exact type strings.
         */
        fun isReviewNumOrPrice(type: String) = type == "reviewNum" || type == "price"

        /**
         * Rebuilds the filter list on each call, so the answer follows the current resource
         * string. It is false for the excluded marketplace or for any resource list that lacks
         * searchTerm.
         */
        fun hasSearchTerm(marketplaceId: String): Boolean {
            val types = getFilterTypes(marketplaceId)
            return types.contains("searchTerm")
        }

        /**
         * 获取操作日志过滤字段
         *
         * @param marketplaceId 站点编号
         */
        fun getFilterTypesString(marketplaceId: String): String {
            // Uses the same list, with the same marketplace exclusion and order, that
            // getFilterTypes returns.
            val filterTypes = getFilterTypes(marketplaceId)
            return ListUtils.joinStrings(filterTypes, "")
        }
    }
}
