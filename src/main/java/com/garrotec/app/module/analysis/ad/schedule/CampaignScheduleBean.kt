/*
 * Holds one ad's schedule data: identity and pricing fields, plus a nested Settings tree. That
 * tree groups per-day SettingBean hour ranges, weekday DateSettingBean lists and calendar-date
 * DateSettingBean lists. Each level implements Parcelable by writing its fields in a fixed order
 * and reading them back in that same order in its Parcel constructor, so both sequences must
 * always change together. Status checks run bottom-up: Settings.getStatus asks each of its lists,
 * and DateSettingBean.getDateStatus scans its SettingBean entries for state 1. The methods that
 * take a Context turn stored codes into display strings from app resources.
 */
package com.garrotec.app.module.analysis.ad.schedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 广告列表
 * @property adType String 广告类型
 * @property name String 广告名称
 * @property state String 广告状态
 * @property id Long 广告id
 * @property campaignName String 活动名称
 * @property groupName String 组名称
 * @property defaultPrice Double 默认竞价
 * @property adSchedulingSetting Settings 计划详情
 */
class CampaignScheduleBean : INoProguard, Parcelable {
    var adType = ""
    var name = ""
    var state = ""
    var id: Long = 0L
    var campaignId: Long = 0
    var campaignName = ""
    var groupId: Long = 0
    var groupName = ""
    var defaultPrice: Double = 0.0
    var defaultDatePrice: Double = 0.0
    var defaultWeekPrice: Double = 0.0
    var campaignType: Int = 0

    /**
     * Never null: it defaults to an empty Settings, and the Parcel constructor falls back to a new
     * Settings when reading returns null, so getStatusFromSetting can dereference it without a
     * check.
     */
    var adSchedulingSetting: Settings = Settings()

    constructor()

    /**
     * 获取是否有对应的设置值
     */
    fun getStatusFromSetting(): Boolean {
        // True as soon as any daily, weekday or calendar-date entry has state 1; the work is done
        // entirely by Settings.getStatus.
        return adSchedulingSetting.getStatus()
    }

    /**
     * 获取targetName
     */
    fun getTargetName(context: Context): String {
        // An empty name yields the placeholder "-" before any mapping is tried.
        if (TextUtils.isEmpty(name)) {
            return "-"
        }
        // Only campaignType 2 uses the first mapping; every other value, including the default 0,
        // uses the second. The two tables differ only for asinSubstituteRelated and
        // queryHighRelMatches, and a name outside the four known keys is returned unchanged.
        when (campaignType) {
            2 -> {
                return when (name) {
                    "queryBroadRelMatches" -> context.getString(R.string.ad_target_board_match)
                    "asinSubstituteRelated" -> context.getString(R.string.ad_target_like_match)
                    "asinAccessoryRelated" ->  context.getString(R.string.ad_target_name_relate)
                    "queryHighRelMatches" -> context.getString(R.string.ad_target_browser)
                    else -> name
                }
            }
            else -> {
                return when (name) {
                    "queryBroadRelMatches" -> context.getString(R.string.ad_target_board_match)
                    "asinSubstituteRelated" -> context.getString(R.string.ad_target_same_sub)
                    "asinAccessoryRelated" ->  context.getString(R.string.ad_target_name_relate)
                    "queryHighRelMatches" -> context.getString(R.string.ad_target_high_match)
                    else -> name
                }
            }
        }
    }

    /**
     * 每天计划的详情
     * @property endHour Int
     * @property startHour Int
     * @property price Double
     * @property state Int 1 开启
     * @property status Int
     */
    class SettingBean : INoProguard, Parcelable {
        var campaignId: Long = 0
        var endHour: Int = 0
        var startHour: Int = 0
        var price: Double = 0.0
        var state: Int = 0
        var status: Int = 0
        var type: Int = 0

        constructor()

        /**
         * Prepends symbol to the value formatted by Ama4sellerUtils.formatDoubleDefault, with no
         * space inserted between them.
         */
        public fun getPriceWithSymbol(symbol:String): String {
            return StringBuilder(symbol).append(Ama4sellerUtils.formatDoubleDefault(price)).toString()
        }

        /**
         * Shows endHour as exclusive by ending one hour earlier at 59:59; for example, startHour 8
         * and endHour 12 give "8:00:00-11:59:59". Hours are not zero-padded.
         */
        val settingTime: String
            get() {
                return StringBuilder(startHour.toString()).append(":00:00")
                    .append("-")
                    .append(endHour - 1)
                    .append(":59:59")
                    .toString()
            }

        /**
         * The field order here must match the Parcel constructor below exactly, because the parcel
         * stores values by position, not by name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(campaignId)
            parcel.writeInt(endHour)
            parcel.writeInt(startHour)
            parcel.writeDouble(price)
            parcel.writeInt(state)
            parcel.writeInt(status)
            parcel.writeInt(type)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SettingBean> {
            override fun createFromParcel(parcel: Parcel): SettingBean = SettingBean(parcel)

            override fun newArray(size: Int): Array<SettingBean?> = arrayOfNulls(size)
        }

        /**
         * Reads in the same order writeToParcel wrote: campaignId, endHour, startHour, price,
         * state, status, type.
         */
        constructor(parcel: Parcel) : this() {
            campaignId = parcel.readLong()
            endHour = parcel.readInt()
            startHour = parcel.readInt()
            price = parcel.readDouble()
            state = parcel.readInt()
            status = parcel.readInt()
            type = parcel.readInt()
        }

    }

    /**
     * 某一日期（日历日期或星期几）的计划详情
     *
     * date 1-7 表示星期一到星期日，其他值为 yyyyMMdd 格式的日期
     */
    class DateSettingBean : INoProguard, Parcelable {
        var date: Int = 0
        var adSettings: ArrayList<SettingBean> = arrayListOf()

        constructor()

        /**
         * Values 1 to 7 map to weekday names. Any other value is treated as a yyyyMMdd number and
         * split after its fourth and sixth digits into a dash-separated string.
         */
        fun getDateName(context: Context): String {
            return when (date) {
                1 -> context.getString(R.string.monday)
                2 -> context.getString(R.string.tuesday)
                3 -> context.getString(R.string.wednesday)
                4 -> context.getString(R.string.thursday)
                5 -> context.getString(R.string.friday)
                6 -> context.getString(R.string.saturday)
                7 -> context.getString(R.string.sunday)
                else -> {
                    var result = date.toString()
                    // If the number has fewer than 8 digits, subSequence throws, the exception is
                    // caught, and the plain number string is returned; for example, 0 comes back
                    // as "0". Digits beyond the eighth are dropped.
                    try {
                        result = StringBuilder(result.subSequence(0, 4).toString())
                            .append("-")
                            .append(result.subSequence(4, 6).toString())
                            .append("-")
                            .append(result.subSequence(6, 8).toString())
                            .toString()
                    } catch (exception: Exception) {}
                    result
                }
            }
        }

        /**
         * True if at least one SettingBean in the list has state 1; an empty list gives false.
         */
        fun getDateStatus(): Boolean{
            adSettings.forEach {
                if (it.state == 1) {
                    return true
                }
            }
            return false
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(date)
            // The list is written with writeTypedList, so the reader must read date first and then
            // call readTypedList with SettingBean.CREATOR.
            parcel.writeTypedList(adSettings)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DateSettingBean> {
            override fun createFromParcel(parcel: Parcel): DateSettingBean = DateSettingBean(parcel)

            override fun newArray(size: Int): Array<DateSettingBean?> = arrayOfNulls(size)
        }

        constructor(parcel: Parcel) : this() {
            date = parcel.readInt()
            // Fills the adSettings list already created by the field initializer rather than
            // assigning a new one.
            parcel.readTypedList(adSettings, SettingBean.CREATOR)
        }

    }

    class Settings : INoProguard, Parcelable {
        // 日曆時間設置
        var adDateSettings: ArrayList<DateSettingBean> = arrayListOf()
        // 星期時間設置
        var adWeekSettings: ArrayList<DateSettingBean> = arrayListOf()
        // 每日時間設置
        var adSettings: ArrayList<SettingBean> = arrayListOf()
        // 1 按每日设置 2 按每周每天设置
        var schedulingType: Int = 0

        constructor()

        /**
         * Types 1 and 2 map to resource strings; any other value, including the default 0, is
         * shown as its raw number.
         */
        fun getScheduleType(context: Context): String {
            return if (schedulingType == 1) {
                context.getString(R.string.ad_schedule_type_day)
            } else if (schedulingType == 2) {
                context.getString(R.string.ad_schedule_type_week)
            } else {
                schedulingType.toString()
            }
        }

        /**
         * Checks the daily list first, then the weekday list, then the calendar-date list, and
         * stops at the first state 1 found. schedulingType is not consulted, so an active entry in
         * any list counts. The size checks only skip empty lists.
         */
        fun getStatus(): Boolean {
            if (adSettings.size != 0) {
                adSettings.forEach {
                    if (it.state == 1) {
                        return true
                    }
                }
            }
            if (adWeekSettings.size != 0) {
                adWeekSettings.forEach {
                    if (it.getDateStatus()) {
                        return true
                    }
                }
            }
            if (adDateSettings.size != 0) {
                adDateSettings.forEach {
                    if (it.getDateStatus()) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Only schedulingType 1 counts as daily; 2 and any other value return false.
         */
        fun isDaySchedule(): Boolean {
            return schedulingType == 1
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes schedulingType, then the three lists in date, week, day order; the Parcel
            // constructor reads them back in that same order.
            parcel.writeInt(schedulingType)
            parcel.writeTypedList(adDateSettings)
            parcel.writeTypedList(adWeekSettings)
            parcel.writeTypedList(adSettings)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Settings> {
            override fun createFromParcel(parcel: Parcel): Settings = Settings(parcel)

            override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
        }

        constructor(parcel: Parcel) : this() {
            schedulingType = parcel.readInt()
            parcel.readTypedList(adDateSettings, DateSettingBean.CREATOR)
            parcel.readTypedList(adWeekSettings, DateSettingBean.CREATOR)
            parcel.readTypedList(adSettings, SettingBean.CREATOR)
        }

    }

    /**
     * Strings, longs and doubles are written in the exact order the Parcel constructor reads them.
     * The nested Settings goes last via writeParcelable, which also records its class so
     * readParcelable can rebuild it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adType)
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeLong(id)
        parcel.writeLong(campaignId)
        parcel.writeString(campaignName)
        parcel.writeLong(groupId)
        parcel.writeString(groupName)
        parcel.writeDouble(defaultPrice)
        parcel.writeDouble(defaultDatePrice)
        parcel.writeDouble(defaultWeekPrice)
        parcel.writeInt(campaignType)
        parcel.writeParcelable(adSchedulingSetting, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CampaignScheduleBean> {
        override fun createFromParcel(parcel: Parcel): CampaignScheduleBean = CampaignScheduleBean(parcel)

        override fun newArray(size: Int): Array<CampaignScheduleBean?> = arrayOfNulls(size)
    }

    constructor(parcel: Parcel) : this() {
        // readString can return null, so each string falls back to empty, keeping these properties
        // non-null.
        adType = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        state = parcel.readString() ?: ""
        id = parcel.readLong()
        campaignId = parcel.readLong()
        campaignName = parcel.readString() ?: ""
        groupId = parcel.readLong()
        groupName = parcel.readString() ?: ""
        defaultPrice = parcel.readDouble()
        defaultDatePrice = parcel.readDouble()
        defaultWeekPrice = parcel.readDouble()
        campaignType = parcel.readInt()
        // The class loader of Settings is passed so readParcelable can locate Settings.CREATOR; a
        // null result is replaced with an empty Settings.
        adSchedulingSetting = parcel.readParcelable<Settings>(Settings::class.java.classLoader) ?: Settings()
    }

}
