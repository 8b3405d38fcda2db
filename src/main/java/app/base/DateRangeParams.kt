/*
 * Takes the current startDate and endDate from DateRangeViewModel and derives two more ranges from
 * them: a comparison range that ends the day before the current start, and the dates given by
 * getPreviousYearDate. Each entry point works in three steps. It first sets the current range from
 * a preset scope or explicit dates, then derives the other ranges, and finally turns their dates
 * into label strings. The labels use either the default shop conversions or a given zone.
 * fillTimeParams3 also copies the view model's timestamps into a map supplied by the caller.
 */
package app.base

import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2

/**
 * DateRangeParams(日期范围参数)：在 [DateRangeViewModel] 的基础上，
 * 计算当前区间与对比区间（当前区间之前）的日期字符串及对应的时间戳文案。
 */

open class DateRangeParams : DateRangeViewModel() {

    /** 对比区间的止 */
    var endDate2: String = ""
        /**
         * With private setters, these values change only through scope, setRange and the
         * zone-aware entry points.
         */
        private set
    var endLabel: String = ""
        private set

    /** 对比区间的起 */
    var startDate2: String = ""
        private set
    var startLabel: String = ""
        private set

    /** 去年同期区间的止 */
    var endTime: String = ""
        private set
    var endTimeLabel: String = ""
        private set

    /** 去年同期区间的起 */
    var startTime: String = ""
        private set
    var startTimeLabel: String = ""
        private set

    /** 按时间段切换日期区间 */
    fun scope(scope: Int) {
        // Order matters: applyScope sets the current dates, prepareScopeDates derives the other
        // ranges from them, and the labels are built last from those derived dates.
        applyScope(scope)
        prepareScopeDates()
        prepareDatesForDisplay()
    }

    /** 按自定义日期区间切换日期区间 */
    fun setRange(start: String, end: String) {
        applyDateRange(start, end)
        prepareRangeDates()
        prepareDatesForDisplay()
    }

    /** 把各区间的日期转换为时间戳文案 */
    private fun prepareDatesForDisplay() {
        // Only the comparison and year-ago ranges get labels here; end dates use the
        // end-of-next-day conversion and start dates use the day-start conversion.
        endLabel = DateUtils.shopEndOfNextDayMillis(endDate2)
        startLabel = DateUtils.shopDayStartOf(startDate2)
        endTimeLabel = DateUtils.shopEndOfNextDayMillis(endTime)
        startTimeLabel = DateUtils.shopDayStartOf(startTime)
    }

    /** 按指定时区把各区间的日期转换为时间戳文案 */
    private fun prepareDatesForDisplay2(zone: String) {
        // Same mapping as prepareDatesForDisplay, except that every conversion takes the given
        // zone.
        endLabel = DateUtils.endOfNextDayMillis(endDate2, zone)
        startLabel = DateUtils.dayStartMillis(startDate2, zone)
        endTimeLabel = DateUtils.endOfNextDayMillis(endTime, zone)
        startTimeLabel = DateUtils.dayStartMillis(startTime, zone)
    }

    /** 按 [IntentTimeBean] 设置时间（时间段 / 自定义区间二选一）。 */
    fun setTimeBean(timeBean: IntentTimeBean) {
        // The scope flag decides which bean fields apply: dateScope for a preset, otherwise
        // startDate and endDate.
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
        if (timeBean.scope) {
            scopeInZone(timeBean.dateScope, timeZone)
        } else {
            setRangeInZone(timeBean.startDate, timeBean.endDate, timeZone)
        }
        // The timestamps are read after the zone-aware update; existing keys in params are
        // overwritten and other keys are kept.
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
    }

    /** 按 [IntentTimeBean] 及时区设置时间（时间段 / 自定义区间二选一）。 */
    fun setTimeBeanWithZone(timeBean: IntentTimeBean, zone: String) {
        if (timeBean.scope) {
            scopeInZone(timeBean.dateScope, zone)
        } else {
            setRangeInZone(timeBean.startDate, timeBean.endDate, zone)
        }
    }

    private fun scopeInZone(scope: Int, zone: String) {
        applyScopeZone(scope, zone)
        prepareScopeDatesInZone(zone)
        prepareDatesForDisplay2(zone)
    }

    private fun setRangeInZone(start: String, end: String, zone: String) {
        applyDateRangeZone(start, end, zone)
        // The derivation itself takes no zone; only the range setup and the labels use it.
        prepareRangeDates()
        prepareDatesForDisplay2(zone)
    }

    // The scope has already set startDate/endDate (in the zone where one is given), so the
    // compare and year-ago ranges derive from them as for a custom range.
    private fun prepareScopeDates() {
        prepareRangeDates()
    }

    private fun prepareScopeDatesInZone(zone: String) {
        prepareRangeDates()
    }

    /** 对比区间截止于当前开始日期的前一天，天数由当前区间决定 */
    private fun prepareRangeDates() {
        // Example: with startDate on the 8th and days = 6, endDate2 is the 7th (1 day back) and
        // startDate2 is the 1st (7 days back); the comparison range therefore spans days + 1 dates
        // ending just before the current start.
        val days = DateUtils2.getDaysBetween(startDate, endDate)
        endDate2 = DateUtils2.subtractDaysFromDate(startDate, 1)
        startDate2 = DateUtils2.subtractDaysFromDate(startDate, days + 1)
        startTime = DateUtils2.getPreviousYearDate(startDate)
        endTime = DateUtils2.getPreviousYearDate(endDate)
    }

}
