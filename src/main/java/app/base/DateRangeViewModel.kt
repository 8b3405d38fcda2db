package app.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.network.UnAuthSubAccountException
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.LineChart2
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shared ViewModel holding a selected date range and the timestamps sent as API params.
 */
open class DateRangeViewModel : ViewModel() {

    // ── Core state ────────────────────────────────────────────────

    val loadState = MutableLiveData<String>()
    /**
     * Observers of the load state receive the values posted by exceptionHandler.
     */
    val loadStateHolder: MutableLiveData<String> get() = loadState

    /**
     * Error messages for the screen to show.
     */
    val errorLiveData = MutableLiveData<String>()

    /**
     * The same error messages, under the name the list screens read.
     */
    val errorMessage: MutableLiveData<String> get() = errorLiveData

    /**
     * Number of days in the selected range (end - start).
     */
    var dayOffset: Int = 0
        private set

    /**
     * Start date (yyyy-MM-dd).
     */
    var startDate: String = ""
        private set

    /**
     * End date (yyyy-MM-dd).
     */
    var endDate: String = ""
        private set

    /**
     * Start date in millis as String for API params.
     */
    var startTimestamp: String = ""

    /**
     * End date in millis as String for API params.
     */
    var endTimestamp: String = ""

    /**
     * Date scope shortcut (0=today, 1=yesterday, N=last N days).
     * -1 until a scope has been applied.
     */
    var dateScope: Int = -1
        private set

    // Reports "11" for an unauthorized sub account, "error" for any other failure
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        when (throwable) {
            is UnAuthSubAccountException -> loadState.postValue("11")
            else -> loadState.postValue("error")
        }
    }

    // ── Initialization ────────────────────────────────────────────

    /**
     * Fill date fields from a scope value (0=today, 1=yesterday, N=N days ago).
     */
    private fun fillDateScope(scope: Int) {
        when (scope) {
            0 -> {
                startDate = DateUtils2.getShopDate()
                endDate = startDate
                // A single-day range has dayOffset 0, which gives exactly one chart point.
                dayOffset = 0
            }
            1 -> {
                startDate = DateUtils2.getDaysAgoFromShopDate(1)
                endDate = startDate
                dayOffset = 0
            }
            else -> {
                endDate = DateUtils2.getDaysAgoFromShopDate(1)
                startDate = DateUtils2.getDaysAgoFromShopDate(scope)
                // The range runs from scope days ago up to yesterday. For scope 7 that is
                // getDaysAgoFromShopDate(7) through getDaysAgoFromShopDate(1): seven days, so
                // dayOffset is 6 and buildChartPoints makes 7 points.
                dayOffset = scope - 1
            }
        }
    }

    private fun fillDateScopeZone(scope: Int, timeZone: String) {
        when (scope) {
            0 -> {
                startDate = DateUtils2.getZoneToday(timeZone)
                endDate = startDate
                dayOffset = 0
            }
            1 -> {
                startDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                endDate = startDate
                dayOffset = 0
            }
            else -> {
                endDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                startDate = DateUtils2.getDaysAgoInZone(scope, timeZone)
                // Same arithmetic as fillDateScope. Scope N spans N days ending yesterday in
                // timeZone, so dayOffset is N - 1.
                dayOffset = scope - 1
            }
        }
    }

    /**
     * Set date range from a scope shortcut.
     */
    fun applyScope(scope: Int) {
        // dateScope changes only here and in applyScopeZone. A custom range from applyDateRange
        // leaves the last scope value in place.
        dateScope = scope
        fillDateScope(scope)
        startTimestamp = DateUtils.dateMillisOrNow(scope)
        endTimestamp = DateUtils.endMillisOrYesterday(scope)
    }

    /**
     * Set date range from a scope shortcut in shop timezone.
     */
    fun applyScopeZone(scope: Int, timeZone: String) {
        dateScope = scope
        fillDateScopeZone(scope, timeZone)
        startTimestamp = DateUtils.dateMillisOrNowInZone(scope, timeZone)
        endTimestamp = DateUtils.endMillisOrYesterdayInZone(scope, timeZone)
    }

    /**
     * Set date range from picker selection (custom dates).
     */
    fun applyDateRange(start: String, end: String) {
        // dateScope is not touched here, so a custom range leaves the last scope value in place.
        startDate = start
        startTimestamp = DateUtils.shopDayStartOf(start)
        endDate = end
        endTimestamp = DateUtils.shopEndOfNextDayMillis(end)
        dayOffset = DateUtils2.getDaysBetweenCeil(start, end)
    }

    /**
     * Set date range from picker selection in shop timezone.
     */
    fun applyDateRangeZone(start: String, end: String, timeZone: String) {
        startDate = start
        startTimestamp = DateUtils.dayStartMillis(start, timeZone)
        endDate = end
        endTimestamp = DateUtils.endOfNextDayMillis(end, timeZone)
        dayOffset = DateUtils2.getDaysBetweenCeil(start, end)
    }

    /**
     * Initialize the timestamps with the default range.
     */
    fun applyDefaultRange() {
        // Only the timestamps change here. startDate, endDate and dayOffset keep whatever an
        // earlier call left in them.
        startTimestamp = DateUtils.yesterdayMillis().toString()
        endTimestamp = DateUtils.todayMillis().toString()
    }

    /**
     * Apply IntentTimeBean (from selector or sibling page).
     * Handles both scope-based and custom-range selections.
     */
    fun applyIntentTime(sBean: IntentTimeBean) {
        if (sBean.scope) {
            fillDateScope(sBean.dateScope)
            applyScope(sBean.dateScope)
        } else {
            applyDateRange(sBean.startDate, sBean.endDate)
        }
    }

    /**
     * Apply IntentTimeBean with shop timezone handling.
     */
    fun applyIntentTimeZone(sBean: IntentTimeBean, timeZone: String) {
        if (sBean.scope) {
            fillDateScopeZone(sBean.dateScope, timeZone)
            applyScopeZone(sBean.dateScope, timeZone)
        } else {
            applyDateRangeZone(sBean.startDate, sBean.endDate, timeZone)
            dayOffset = DateUtils2.getDaysBetweenCeil(sBean.startDate, sBean.endDate)
        }
    }

    /**
     * Apply IntentTimeBean and fill API params map.
     */
    fun putIntentTimeParams(sBean: IntentTimeBean, params: HashMap<String, String>) {
        if (sBean.scope) {
            fillDateScope(sBean.dateScope)
            applyScope(sBean.dateScope)
        } else {
            applyDateRange(sBean.startDate, sBean.endDate)
            dayOffset = DateUtils2.getDaysBetweenCeil(sBean.startDate, sBean.endDate)
        }
        // The map is filled after the state update, so it carries the new range. The keys match
        // the property names.
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
        params["startDate"] = startDate
        params["endDate"] = endDate
    }

    /**
     * Apply ScopeTimeBean.
     */
    fun applyScopeTime(sBean: ScopeTimeBean) {
        if (sBean.scope) {
            fillDateScope(sBean.dateScope)
            applyScope(sBean.dateScope)
        } else {
            applyDateRange(sBean.startDate, sBean.endDate)
            dayOffset = DateUtils2.getDaysBetweenCeil(sBean.startDate, sBean.endDate)
        }
    }

    /**
     * Apply IntentTimeBean and fill only the timestamps into the API params map.
     */
    fun putTimestampParams(sBean: IntentTimeBean, params: HashMap<String, Any>) {
        if (sBean.scope) {
            fillDateScope(sBean.dateScope)
            applyScope(sBean.dateScope)
        } else {
            applyDateRange(sBean.startDate, sBean.endDate)
            dayOffset = DateUtils2.getDaysBetweenCeil(sBean.startDate, sBean.endDate)
        }
        // Only the timestamps go into params, yet startDate, endDate and dayOffset are still
        // updated on this ViewModel.
        params["startTimestamp"] = startTimestamp
        params["endTimestamp"] = endTimestamp
    }

    /**
     * Build empty chart data points for every day of the range; the second
     * list reuses the tip text of the first.
     */
    fun buildChartPoints(
        spendPoints: ArrayList<LineChart2.ChartPoint>,
        acosPoints: ArrayList<LineChart2.ChartPoint>,
        mContext: Context
    ) {
        // Counting down from dayOffset to 0 puts points oldest first and ends on endDate, for
        // dayOffset + 1 points in all. The !! throws if subtractDaysFromDate returns null.
        for (i in dayOffset downTo 0) {
            val date = DateUtils2.subtractDaysFromDate(endDate, i)!!
            // A yyyy-MM-dd date splits into three parts, and the label keeps only MM-dd. Input
            // with fewer than three parts throws on the index.
            val split = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date2 = split[1] + "-" + split[2]
            val spendPoint = LineChart2.ChartPoint(date2, 0F).apply {
                tipText = String.format(
                    mContext.getString(R.string.ad_sku_tip_content_type_two),
                    date2,
                    mContext.getString(R.string.common_empty_tip),
                    mContext.getString(R.string.common_empty_tip)
                )
            }
            spendPoints.add(spendPoint)
            // Both lists get one point per day with the same label and tip, so they stay equal in
            // length and aligned by index.
            acosPoints.add(LineChart2.ChartPoint(date2, 0F).apply { tipText = spendPoint.tipText })
        }
    }

}
