/*
 * Holds a product's BSR points, category mappings and monthly sales history, and turns them into
 * display text: a category path, a sales figure and x-axis date labels. The labels match the BSR
 * list one for one.
 */
package com.garrotec.app.module.competitor.detail.operation

import app.marketplace.MarketplaceUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils

data class OperationCharBean(
    var bsr:  ArrayList<Bsr> = arrayListOf(),
    var indicators: ArrayList<Indicator> = arrayListOf(),
    var categoryMappings: HashMap<String,List<String>> = hashMapOf(),
    var monthlySoldHistory :ArrayList<HistoryReview> = arrayListOf()
) : INoProguard{

    /**
     * obtain BSr list
     */
    fun getBSrList(): ArrayList<Bsr>{
        return bsr?: arrayListOf()
    }

    /**
     * get commodity category
     */
    fun getCategory(): String{
        categoryMappings?: return ""
        val category = StringBuilder()
        categoryMappings.forEach {
            for(str in it.value){
                category.append("$str > ")
            }
        }
        if(category.isNotEmpty()){
            // Every item, the last included, gets " > ", so cutting two characters drops only ">
            // ": ["A","B"] gives "A > B " with a trailing space. Entries follow HashMap order.
            return category.toString().substring(0,category.toString().length -2)
        }
        return ""
    }

    /**
     * obtain monthly sales history
     */
    fun getMonthlySoldHistoryList(): ArrayList<HistoryReview>{
        return monthlySoldHistory?: arrayListOf()
    }

    /**
     * get monthly sales
     */
    fun getSalesValue(): String{
        var sales_num = 0
        // Only the first history entry is read; with no history, zero is formatted, followed by
        // "+".
        monthlySoldHistory.firstOrNull()?.let {
            sales_num = it.count
        }
        return  (Ama4sellerUtils.formatCompact(sales_num * 1.0f) + "+")
    }

    /**
     * X axis time display
     */
    fun getXAxis(marketplaceId: String):ArrayList<String>{
        val time = arrayListOf<String>()
        // One label per BSR entry, in list order, in the marketplace's time zone.
        getBSrList().forEach {
            val stamp = DateUtils.formatDateInZone(it.timestamp, MarketplaceUtils.getTimeZoneId(marketplaceId))
            time.add(stamp)
        }
        return time
    }
}
