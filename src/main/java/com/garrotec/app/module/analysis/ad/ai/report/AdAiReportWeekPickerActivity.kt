/*
 * Lets the user pick one week for an ad report and returns it to the caller. initData first
 * resolves the time zone and locale, then loads the allowed weeks from WeekCalculator and picks a
 * starting selection, then sets up the calendar, so it must run in that order. Tapping any day
 * selects the whole week it belongs to, using the shared selectedRange field. The
 * updatingSelection flag stops the calendar's own selection callbacks from feeding back into that
 * field. Confirm sends the chosen week back as START_DATE and END_DATE strings.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import app.adreport.DateRange
import app.adreport.WeekCalculator
import android.content.Intent
import android.view.View
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiPeriodPickerBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.datepicker.CalendarPickerView
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AdAiReportWeekPickerActivity : BaseCoreActivity<LayoutMultiPeriodPickerBinding>() {
    private var weekRanges = emptyList<DateRange>()
    private var selectedRange: DateRange? = null
    /**
     * True only while applyRange selects dates from code, so onDateSelected ignores any callbacks
     * those selections raise.
     */
    private var updatingSelection = false
    private lateinit var timeZone: TimeZone
    private lateinit var locale: Locale

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._TREND_DATE_RANGE)
        rightMenu.text = getString(R.string.common_comfirm)
        rightMenu.visibility = View.VISIBLE
        rightMenu.setOnClickListener { onConfirmClick() }
    }

    override fun initData() {
        initTimeZoneAndLocale()
        loadWeekRanges()
        setupCalendar()
    }

    private fun initTimeZoneAndLocale() {
        // The time zone comes from the intent extra, then the current account's time zone, then a
        // fixed default id; TimeZone.getTimeZone falls back to GMT for an id it does not
        // recognise.
        val timeZoneId = intent.getStringExtra("TIME_ZONE_ID")
            ?: UserAccountManager.getCurrentAccount()?.userInfo?.timezone
            ?: "America/Los_Angeles"
        timeZone = TimeZone.getTimeZone(timeZoneId)

        val localeCode = LanguageUtil.getLocaleCode(this)
        // Only "zh_tw" becomes language plus country; any other code is used as a bare language
        // tag.
        locale = when (localeCode) {
            "zh_tw" -> Locale("zh", "TW")
            else -> Locale(localeCode)
        }
    }

    private fun loadWeekRanges() {
        weekRanges = WeekCalculator.getWeekRanges(timeZone)

        // Dates missing from the intent default to the first week in the list.
        val startDate = intent.getStringExtra("START_DATE") ?: weekRanges.firstOrNull()?.startDate
        val endDate = intent.getStringExtra("END_DATE") ?: weekRanges.firstOrNull()?.endDate
        // A week matches only when both its start and end strings equal the requested ones; an
        // unknown pair falls back to the first week, and an empty list leaves the selection null.
        selectedRange = weekRanges.find { it.startDate == startDate && it.endDate == endDate }
            ?: weekRanges.firstOrNull()
    }

    private fun setupCalendar() {
        binding.rgPeriodMode.visibility = View.GONE

        // The calendar's lower bound comes from the last week's start and its upper bound from the
        // first week's end; if either is missing, the calendar is never initialised.
        val lastRange = weekRanges.lastOrNull() ?: return
        val minDate = lastRange.startDate ?: return
        val maxDate = weekRanges.firstOrNull()?.endDate ?: return

        binding.calendarView.setFirstDayOfWeek(Calendar.MONDAY)
        binding.calendarView.setDateSelectableFilter { isDateSelectable(it) }
        binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.DateSelectionListener {
            override fun onDateSelected(date: Date) {
                if (updatingSelection) {
                    return
                }
                val weekRange = WeekCalculator.getWeekRange(date, timeZone)
                // A tapped day counts only if its week equals one of the loaded weeks; otherwise
                // the previous selection stays.
                if (weekRanges.contains(weekRange)) {
                    selectedRange = weekRange
                    applyRange(weekRange)
                }
            }

            override fun onDateUnselected(date: Date) = Unit
        })

        binding.calendarView.init(
            WeekCalculator.parseDate(minDate, timeZone),
            WeekCalculator.parseDate(maxDate, timeZone),
            timeZone,
            locale
        ).withSelectionMode(CalendarPickerView.SelectionMode.RANGE)

        // After init, the selected week is redrawn and the calendar scrolls to its first day.
        selectedRange?.let {
            applyRange(it)
            binding.calendarView.scrollToDate(WeekCalculator.parseDate(it.startDate, timeZone))
        }
    }

    private fun isDateSelectable(date: Date): Boolean {
        return WeekCalculator.isDateSelectable(date, weekRanges, timeZone)
    }

    private fun applyRange(range: DateRange) {
        // The finally block clears the flag even if a selection call throws, so later taps are not
        // ignored for good.
        updatingSelection = true
        try {
            binding.calendarView.clearSelectedDates()
            binding.calendarView.selectDate(WeekCalculator.parseDate(range.startDate, timeZone))
            binding.calendarView.selectDate(WeekCalculator.parseDate(range.endDate, timeZone))
        } finally {
            updatingSelection = false
        }
    }

    private fun onConfirmClick() {
        // With no week selected, confirm does nothing and the screen stays open.
        val range = selectedRange ?: return
        val intent = Intent()
        intent.putExtra("START_DATE", range.startDate)
        intent.putExtra("END_DATE", range.endDate)
        // The result uses the same extra keys this screen reads, so the caller can pass the
        // returned week back in to preselect it.
        setResult(1004, intent)
        finish()
    }
}
