package app.base

import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.DateFmt
import com.garrotec.app.util.DateFormatUtils as DateUtils

/**
 * DateRangeParams(日期范围参数)：在 [DateRangeViewModel] 的基础上，
 * 计算当前区间与对比区间（当前区间之前）的日期字符串及对应的时间戳文案。
 */

open class DateRangeParams : DateRangeViewModel() {

    /** 对比区间的止 */
    var endDate2: String = ""
        /**
         * All eight values start empty and change only through scope, setRange or the zone
         * variants below.
         */
        private set
    var endInput: String = ""
        private set

    /** 对比区间的起 */
    var startDate2: String = ""
        private set
    var startInput: String = ""
        private set

    /** 当前区间的止 */
    var endTime: String = ""
        private set
    var endTimeInput: String = ""
        private set

    /** 当前区间的起 */
    var startTime: String = ""
        private set
    var startTimeInput: String = ""
        private set

    /** 按时间段切换日期区间 */
    fun scope(scope: Int) {
        // Order matters: the scope is applied first, the dates are derived from it, and only then
        // are they turned into inputs.
        setScope(scope)
        prepareScopeDates()
        prepareDatesForDisplay()
    }

    /** 按自定义日期区间切换日期区间 */
    fun setRange(start: String, end: String) {
        setDateRange(start, end)
        prepareRangeDates()
        prepareDatesForDisplay()
    }

    /** 把各区间的日期转换为 Input 文案 */
    private fun prepareDatesForDisplay() {
        // Both ranges convert alike: each end uses the day-end conversion and each start the
        // day-start one.
        endInput = DateFmt.ceilUtcDayEndMillis(endDate2)
        startInput = DateFmt.floorUtcDayStartMillis(startDate2)
        endTimeInput = DateFmt.ceilUtcDayEndMillis(endTime)
        startTimeInput = DateFmt.floorUtcDayStartMillis(startTime)
    }

    /** 按指定时区把各区间的日期转换为 Input 文案 */
    private fun prepareDatesForDisplay2(zone: String) {
        endInput = DateFmt.endOfNextDayMillis(endDate2, zone)
        startInput = DateFmt.dayStartMillis(startDate2, zone)
        endTimeInput = DateFmt.endOfNextDayMillis(endTime, zone)
        startTimeInput = DateFmt.dayStartMillis(startTime, zone)
    }

    /** 按 [IntentTimeBean] 设置时间（时间段 / 自定义区间二选一）。 */
    fun setTimeBean(timeBean: IntentTimeBean) {
        if (timeBean.scope) {
            scope(timeBean.dateScope)
        } else {
            setRange(timeBean.startDate, timeBean.endDate)
        }
    }

    /**
     * 按 [IntentTimeBean] 及时区设置时间，并把请求用时间戳写入调用方提供的 [params]。
     */
    fun fillTimeParams3(
        timeBean: IntentTimeBean,
        params: HashMap<String, String>,
        timeZone: String
    ) {
        // The zone-aware setter runs first so the timestamps read below match the new range.
        // Existing keys in params are overwritten.
        if (timeBean.scope) {
            scopeInZone(timeBean.dateScope, timeZone)
        } else {
            setRangeInZone(timeBean.startDate, timeBean.endDate, timeZone)
        }
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
    }

    /** 按 [IntentTimeBean] 及时区设置时间（时间段 / 自定义区间二选一）。 */
    fun setTimeBeanInZone(timeBean: IntentTimeBean, zone: String) {
        if (timeBean.scope) {
            scopeInZone(timeBean.dateScope, zone)
        } else {
            setRangeInZone(timeBean.startDate, timeBean.endDate, zone)
        }
    }

    private fun scopeInZone(scope: Int, zone: String) {
        setScopeWithZone(scope, zone)
        prepareScopeDatesInZone(zone)
        prepareDatesForDisplay2(zone)
    }

    private fun setRangeInZone(start: String, end: String, zone: String) {
        setDateRangeWithZone(start, end, zone)
        // Only the scope path has zone-specific compare dates; a custom range reuses the zone-free
        // derivation.
        prepareRangeDates()
        prepareDatesForDisplay2(zone)
    }

    private fun prepareScopeDates() {
        startDate2 = DateUtils.getCompareStartDate(dateScope)
        endDate2 = DateUtils.getCompareEndDate(dateScope)
        startTime = DateUtils.formatDate(startDate)
        endTime = DateUtils.formatDate(endDate)
    }

    private fun prepareScopeDatesInZone(zone: String) {
        startDate2 = DateUtils.getCompareStartDateInZone(dateScope, zone)
        endDate2 = DateUtils.getCompareEndDateInZone(dateScope, zone)
        startTime = DateUtils.formatDate(startDate)
        endTime = DateUtils.formatDate(endDate)
    }

    /** 对比区间截止于当前开始日期的前一天，天数由当前区间决定 */
    private fun prepareRangeDates() {
        // With daysBetween = 6, the compare range runs from 7 days before startDate to 1 day
        // before it, so it matches the current range's length and ends just before it.
        val days = DateUtils.daysBetween(startDate, endDate)
        endDate2 = DateUtils.getDateBefore(startDate, 1)
        startDate2 = DateUtils.getDateBefore(startDate, days + 1)
        startTime = DateUtils.formatDate(startDate)
        endTime = DateUtils.formatDate(endDate)
    }

}
