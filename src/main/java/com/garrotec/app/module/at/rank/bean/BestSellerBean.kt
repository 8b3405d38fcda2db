/*
 * Holds counts from a best-seller rank list plus two timestamp strings, and turns them into
 * localized tip sentences. Each comment method fills a string resource with one count and the
 * latest update time, formatted for the given time zone. getUpdateComment also reports the span
 * between the earliest creation time and the latest update time.
 */
package com.garrotec.app.module.at.rank.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import app.util.DateUtils

class BestSellerBean : INoProguard {
    var earliestUpdatedRate = 0F
    var darkHorseNumber = 0
    var totalNumber: Int = 0
    var stillOnRankNumber: Int = 0

    private var earliestCreatedTime: String = ""
    private var latestUpdatedTime: String = ""
    var list = ArrayList<ATRankBean>()

    fun isUpdateCompleted(): Boolean {
      // This is exact float equality, so only a rate of exactly 1 counts as complete.
      return earliestUpdatedRate ==1F
    }

    fun getInRankComment(timeZoneId:String,context:Context): String {
        return String.format(
                context.getString(R.string.at_category_tip_rank_time),
                (totalNumber).toString(),getUpdate(timeZoneId))
    }

    fun getDarkHorseComment(timeZoneId:String,context:Context):String {
        return String.format(
                context.getString(R.string.at_category_tip_dark_time),
                darkHorseNumber.toString(),getUpdate(timeZoneId)
                )

    }

    fun getRealComment(timeZoneId:String,context:Context):String {
        return String.format(context.getString(R.string.at_category_tip_time),
                stillOnRankNumber.toString(),getUpdate(timeZoneId)
        )
    }

    fun getUpdateComment(timeZoneId:String,context:Context):String {
        // Both timestamps must parse as Long; the default empty strings make toLong throw
        // NumberFormatException.
        var ms  = latestUpdatedTime.toLong() - earliestCreatedTime.toLong()
        var days  = ms/(24*3600*1000)
        // 不足一天的剩余小时数
        var hours  = ((ms.toFloat()) / (24*3600*1000) - days) * 24
        return String.format(
                context.getString(R.string.at_category_tip_not_all ),
                getCreate(timeZoneId),getUpdate(timeZoneId), days.toString(),Ama4sellerUtils.roundFloat2(hours).toString())
    }
    private fun getCreate(timeZoneId:String) : String{
        return DateUtils.formatDate(earliestCreatedTime,timeZoneId)
    }

    private fun getUpdate(timeZoneId:String) : String{
        return DateUtils.formatDate(latestUpdatedTime,timeZoneId)
    }

    fun isUpdateCommentShow(startTime: String,endTime:String): Boolean {
        // This compares strings, so it matches time order only when both sides share the same
        // format and length.
        return startTime.compareTo(earliestCreatedTime) < 0 || endTime.compareTo(latestUpdatedTime) > 0
    }

}
