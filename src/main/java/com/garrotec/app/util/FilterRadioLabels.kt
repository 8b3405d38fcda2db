/*
 * Resolves localized strings and writes them into the radio buttons of a MultiRowsRadioGroup. When
 * AppState.isShowImages is true, lookups go through LokaliseResources first. They fall back to the
 * app's bundled string resources when that flag is false, when the result is empty, or when the
 * lookup throws. Every resolved string passes through formatPlaceholders, so {name} and %@
 * placeholders become %s for String.format. setRadioLabels picks a block of buttons by parentId
 * and either sets their text or hides them; a parentId outside 1 to 9 changes nothing.
 */
package com.garrotec.app.util

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.widget.MultiRowsRadioGroup
import com.lokalise.sdk.LokaliseResources

object FilterRadioLabels {

    /**
     * Looks up a string by resource name in the app package. An unknown name gives id 0, and
     * getString(0) throws. The catch turns that, or any other exception, into an empty string.
     */
    private fun getStringByResName(inputString: String?): String {
        try {
            val context = GarrotecApplication.instance.appContext
            val resId = context.resources.getIdentifier(inputString, "string", context.packageName)
            var ori = context.getString(resId)
            return formatPlaceholders(ori)
        } catch (ex: Exception) {
            return ""
        }
    }
    /**
     * Converts only one placeholder style per string. If any "{" is present, {…} spans become %s
     * and any %@ stays as it is; otherwise %@ becomes %s. Trimming happens only inside a branch
     * that runs, so a string with neither marker keeps its surrounding whitespace.
     */
    private fun formatPlaceholders(inputString: String):String{
        var formatted = inputString
        //检测文本中是否包含 {variable}变量时的处理方式， {}替换为 %s
        if(formatted.contains("{")){
            // The lazy match makes "{a} and {b}" become "%s and %s" instead of one span swallowing
            // the middle. A "{" with no closing brace matches nothing here, but the string is
            // still trimmed.
            formatted = formatted.replace(Regex("\\{.*?\\}"), "%s").trim()

        } else if(formatted.contains("%@")){
            formatted = formatted.replace("%@", "%s").trim()
        }
        return formatted
    }
    /**
     * Returns the bundled resource directly when isShowImages is false. Otherwise it asks
     * LokaliseResources for the id and uses the bundled string when that result is null or empty.
     */
    fun getLocalizedString(resId: Int): String {
        try {
            var ori: String
            val context = GarrotecApplication.instance.appContext
            if(!AppState.isShowImages) return formatPlaceholders(context.getString(resId))
            val context1 = GarrotecApplication.instance.appContext
            val localizedResources = LokaliseResources(context1)
            ori = localizedResources.getString(resId)
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the bundled
            // resource for the same id.
            ori = if (TextUtils.isEmpty(ori)) context.getString(resId) else ori
            return formatPlaceholders(ori)
        } catch (ex: Exception) {
            val context = GarrotecApplication.instance.appContext
            // Exceptions from the Lokalise path land here. If the id is not a valid string
            // resource, this getString throws again and the exception reaches the caller.
            return formatPlaceholders(context.getString(resId))
        }
    }
    /**
     * Follows the same order as getLocalizedString but is keyed by resource name, and it ends in
     * an empty string rather than an exception when nothing matches. A null or empty key returns
     * "" before any lookup.
     */
    fun getLocalizedStringByKey(key: String?): String {
        try {
            if (TextUtils.isEmpty(key)) return ""
            if(!AppState.isShowImages) return getStringByResName(key)
            val context = GarrotecApplication.instance.appContext
            val localizedResources = LokaliseResources(context)
            // The key cannot be null here because TextUtils.isEmpty returned false for it above.
            var ori: String? = localizedResources.getString(key!!)
            if (ori == null) {
                ori = ""
            }
            val context1 = GarrotecApplication.instance.appContext
            if (TextUtils.isEmpty(ori)){
                val resId = context1.resources.getIdentifier(key, "string", context1.packageName)
                // Skipping getString when getIdentifier returns 0 keeps an unknown key as ""
                // instead of throwing. Both an empty Lokalise result and a missing resource
                // therefore yield "".
                if(resId != 0){
                    ori = context1.getString(resId)
                }

            }
            return formatPlaceholders(ori)
        } catch (ex: Exception) {
            // getStringByResName catches its own exceptions, so a failure anywhere in the lookup
            // comes back as an empty string.
            return getStringByResName(key)
        }
    }

    /**
     * Fills or hides the buttons of one known layout, chosen by parentId. The group must contain
     * every button id that its case touches. Only case 1 reads marketplaceId. Sort cases build
     * each label by passing a metric resource together with the desc or asc resource to
     * Ama4sellerUtils.joinResourceStrings.
     */
    fun setRadioLabels(parentId: Int, group: MultiRowsRadioGroup, marketplaceId: String) {
        when (parentId) {
            //运营追踪指标
            1 -> {
                group.findViewById<RadioButton>(R.id.rb_status_all).text =
                    getLocalizedString(R.string.global_all)
                group.findViewById<RadioButton>(R.id.rb_status_price).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_buybox)
                group.findViewById<RadioButton>(R.id.rb_status_coupon).text =
                    getLocalizedString(R.string.global_asin_track_type_coupons)
                group.findViewById<RadioButton>(R.id.rb_status_soldout).text =
                    getLocalizedString(R.string.global_asinDetail_field_offShelf)
                // The search-term button depends on OperationFieldUtils.hasSearchTerm for this
                // marketplace: it gets its label when that returns true and is hidden with GONE
                // otherwise. The GONE state is not undone here if the same group is later filled
                // for a marketplace that has one.
                if (OperationFieldUtils.hasSearchTerm(marketplaceId)){
                    group.findViewById<RadioButton>(R.id.rb_st).text =
                        getLocalizedString(R.string._COPY_LISTING_LABEL_SEARCH_TERM)
                }else{
                    group.findViewById<RadioButton>(R.id.rb_st).visibility = View.GONE
                }
                group.findViewById<RadioButton>(R.id.rb_rating).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_rate)
                group.findViewById<RadioButton>(R.id.rb_reviewNum).text =
                    getLocalizedString(R.string.ae_rating_count)
                group.findViewById<RadioButton>(R.id.rb_buybox_seller).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_buyboxOwner)
                group.findViewById<RadioButton>(R.id.rb_title).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_title)
                group.findViewById<RadioButton>(R.id.rb_image).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_picture)
                group.findViewById<RadioButton>(R.id.rb_feature).text =
                    getLocalizedString(R.string.app_asinFeature)
                group.findViewById<RadioButton>(R.id.rb_variation_num).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_version)
                group.findViewById<RadioButton>(R.id.rb_bought_together).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_similarBuy)
                group.findViewById<RadioButton>(R.id.rb_promotion).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_promotions)
                group.findViewById<RadioButton>(R.id.rb_deal).text =
                    getLocalizedString(R.string.global_trackDetail_operateIndex_LD)
                group.findViewById<RadioButton>(R.id.rb_monthly_sold).text =
                    getLocalizedString(R.string.ae_parameter_month_sales)

                group.findViewById<RadioButton>(R.id.rb_listing_price).text =
                    getLocalizedString(R.string.global_listing_price)

            }
            //排序方式
            2 -> {
                // Each metric has a desc/asc button pair built from the same label resource, so
                // changing a metric means editing both lines of its pair.
                group.findViewById<RadioButton>(R.id.sort_type_sell_count_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_SALES_COUNT, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_sell_count_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_SALES_COUNT, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_sell_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_NET_SALES, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_sell_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_NET_SALES, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_profit_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_GROSS_REVENUE, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_profit_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_GROSS_REVENUE, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_profit_ratio_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_GROSS_MARGIN, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_profit_ratio_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_GROSS_MARGIN, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_cost_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_COST, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_cost_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_COST, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_refound_goods_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_REFUND_QUANTITY, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_refound_goods_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_REFUND_QUANTITY, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_refound_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_REFUND_MOUNT, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_refound_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_REFUND_MOUNT, R.string.asc)


            }
            //排序方式
            3 -> {
                group.findViewById<RadioButton>(R.id.rb_heat_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_RANKING, R.string.desc)
                group.findViewById<RadioButton>(R.id.rb_heat_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_RANKING, R.string.asc)
                group.findViewById<RadioButton>(R.id.rb_search_volume_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE, R.string.desc)
                group.findViewById<RadioButton>(R.id.rb_search_volume_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE, R.string.asc)
                group.findViewById<RadioButton>(R.id.rb_click_proportion_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string.reversecmp_sheetheader_clickshare, R.string.desc)
                group.findViewById<RadioButton>(R.id.rb_click_proportion_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string.reversecmp_sheetheader_clickshare, R.string.asc)
                group.findViewById<RadioButton>(R.id.rb_conversion_proportion_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string.reversecmp_sheetheader_conversionshare, R.string.desc)
                group.findViewById<RadioButton>(R.id.rb_conversion_proportion_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string.reversecmp_sheetheader_conversionshare, R.string.asc)

            }
            //广告排序
            4 -> {
                group.findViewById<RadioButton>(R.id.sort_type_ad_sale_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_SALES, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_ad_sale_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_SALES, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_ad_spend_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_COSTS, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_ad_spend_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_COSTS, R.string.asc)
                group.findViewById<RadioButton>(R.id.sort_type_acos_desc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_ACOS, R.string.desc)
                group.findViewById<RadioButton>(R.id.sort_type_acos_asc).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._COMMON_TH_AD_ACOS, R.string.asc)
            }
            //隐藏部分广告状态
            5 -> {
                // These two buttons are only ever hidden; nothing in this method makes them
                // visible again.
                group.findViewById<RadioButton>(R.id.ad_status_no_ach).visibility = View.GONE
                group.findViewById<RadioButton>(R.id.ad_status_archived).visibility = View.GONE
            }
            //隐藏部分广告类型
            6 -> {
                // As in case 5, the buttons become GONE and are not restored here.
                group.findViewById<RadioButton>(R.id.ad_type_sd).visibility = View.GONE
                group.findViewById<RadioButton>(R.id.ad_type_bd).visibility = View.GONE
            }
            //过去一段时间
            7 -> {
                // The resource passes through formatPlaceholders, so a template such as "Last
                // {num} days" becomes "Last %s days" and formatting 30 gives "Last 30 days". If
                // the template has no placeholder, String.format ignores the extra argument and
                // the number does not appear.
                group.findViewById<RadioButton>(R.id.thirty_days).text =
                    String.format(
                        getLocalizedString(R.string.ae_filter_last_num_days),
                        30
                    )

                group.findViewById<RadioButton>(R.id.ninety_days).text =
                    String.format(
                        getLocalizedString(R.string.ae_filter_last_num_days),
                        90
                    )
            }
            //基于同比、环比追踪
            8 -> {
                // The label text and its tip text are joined with "-" as the separator. Each part
                // is resolved separately, so either part can come from Lokalise or from the
                // bundled resources.
                group.findViewById<RadioButton>(R.id.rb_pop).text =
                    Ama4sellerUtils.joinWithSeparator(getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD),
                        getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD_TIP),
                        "-")

                group.findViewById<RadioButton>(R.id.rb_yoy).text =
                    Ama4sellerUtils.joinWithSeparator(getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD),
                        getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LASTYEAR_PERIOD_TIP),
                        "-")

            }
            // Only the estimated stock-days metric is labelled, as a desc/asc pair.
            9 -> {
                //库存预估销售天数升降序排序
                group.findViewById<RadioButton>(R.id.sale_predict_sell_day_down).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._STOCK_DAYS_EST, R.string.desc)

                group.findViewById<RadioButton>(R.id.sale_predict_sell_day_up).text =
                    Ama4sellerUtils.joinResourceStrings(R.string._STOCK_DAYS_EST, R.string.asc)
            }
        }
    }
}
