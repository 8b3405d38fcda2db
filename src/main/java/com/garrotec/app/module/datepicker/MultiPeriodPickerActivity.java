/*
 * Lets the user pick a date range on a calendar, snaps it to whole weeks (Sunday to Saturday) or
 * whole months, and returns it to the caller as yyyy-MM-dd strings. Taps reach startDate and
 * endDate through the calendar listener, and each change posts refreshTask on the main thread.
 * refreshTask runs updateSelection, which normalizes the range into rangeStart and rangeEnd and
 * redraws it, while the updating flag makes callbacks during that redraw return early. The confirm
 * button reads rangeStart and rangeEnd, expands them to period bounds again, and finishes with
 * START_DATE, END_DATE and PERIOD_MODE extras. The helpers depend on timeZone, locale and today,
 * which initData sets.
 */
package com.garrotec.app.module.datepicker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.garrotec.app.R;
import com.garrotec.app.base.BaseCoreActivity;
import com.garrotec.app.databinding.LayoutMultiPeriodPickerBinding;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.garrotec.app.util.FilterRadioLabels;
import com.garrotec.app.util.LanguageUtil;
import com.garrotec.app.widget.datepicker.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class MultiPeriodPickerActivity extends BaseCoreActivity<LayoutMultiPeriodPickerBinding> {

    private CalendarPickerView calendarView;
    /**
     * Main-thread handler; refreshTask is posted here so several listener events in one pass
     * collapse into a single updateSelection.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Date startDate;
    private Date endDate;
    private Date rangeStart;
    private Date rangeEnd;
    /**
     * Code passed to setResult; initToolbar replaces it with the launching intent's "response"
     * extra, keeping 1001 when that extra is absent.
     */
    private int resultCode = 1001;

    private TimeZone timeZone;
    private Locale locale;
    private Date today;
    /**
     * Formats the returned dates; initData sets its time zone to the account's so the printed day
     * matches the calendar.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private PeriodMode periodMode = PeriodMode.WEEK;
    private final int weekModeId = R.id.rb_week_mode;
    private final int monthModeId = R.id.rb_month_mode;

    /**
     * True while updateSelection runs; the calendar listener and refreshTask both return early
     * while it is set, so selections made by updateSelection itself are not treated as user taps.
     */
    private boolean updating = false;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (updating) return;
            updateSelection();
        }
    };

    @Override
    protected void initToolbar() {
        super.initToolbar();
        resultCode = getIntent().getIntExtra("response", 1001);
        getTitleView().setText(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._TREND_DATE_RANGE));
        getRightMenu().setText(getString(R.string.common_comfirm));
        getRightMenu().setVisibility(View.VISIBLE);
        getRightMenu().setOnClickListener(view -> {
            Intent intent = new Intent();
            Date start = rangeStart;
            Date end = rangeEnd;
            // With nothing chosen yet the button does nothing and the screen stays open.
            if (start == null) return;
            if (end == null) end = start;
            if (start.after(end)) {
                Date temp = start;
                start = end;
                end = temp;
            }

            // Unlike updateSelection, nothing here clamps to today, so END_DATE can fall after
            // today, for example on the Saturday of the current week.
            switch (periodMode) {
                case WEEK:
                    start = startOfWeek(start);
                    end = endOfWeek(end);
                    break;
                case MONTH:
                    start = startOfMonth(start);
                    end = endOfMonth(end);
                    break;
            }


            intent.putExtra("START_DATE", dateFormat.format(start));
            intent.putExtra("END_DATE", dateFormat.format(end));
            intent.putExtra("PERIOD_MODE", periodMode.name());
            setResult(resultCode, intent);
            finish();
        });
    }

    /**
     * Moves to the Sunday of the same Sunday-first week and keeps the time of day; a Wednesday
     * maps to the Sunday three days earlier.
     */
    private Date startOfWeek(Date date) {
        Calendar cal = Calendar.getInstance(timeZone, locale);
        cal.setTime(date);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return cal.getTime();
    }

    /**
     * Moves to the Saturday of the same Sunday-first week; a Wednesday maps three days later.
     */
    private Date endOfWeek(Date date) {
        Calendar cal = Calendar.getInstance(timeZone, locale);
        cal.setTime(date);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return cal.getTime();
    }

    private Date startOfMonth(Date date) {
        Calendar cal = Calendar.getInstance(timeZone, locale);
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * getActualMaximum follows the month's real length, so any day in a leap-year February maps to
     * the 29th.
     */
    private Date endOfMonth(Date date) {
        Calendar cal = Calendar.getInstance(timeZone, locale);
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued refresh so updateSelection does not run after the screen is destroyed.
        if(handler != null && refreshTask != null){
            handler.removeCallbacks(refreshTask);
        }
    }

    private void updateSelection() {
        updating = true;
        try {
            Date start = startDate;
            // After a single tap there is no end yet, so the range is that one day.
            Date end = endDate != null ? endDate : start;

            if (start == null) {
                calendarView.clearSelectedDates();
                rangeStart = null;
                rangeEnd = null;
                return;
            }

            if (start.after(end)) {
                Date temp = start;
                start = end;
                end = temp;
            }

            // 未来日期限制
            if (start.after(today)) start = today;
            if (end.after(today)) end = today;

            // Expansion happens after the clamp, so the week or month that contains today is still
            // chosen in full up to today.
            switch (periodMode) {
                case WEEK:
                    end = endOfWeek(end);
                    start = startOfWeek(start);
                    break;
                case MONTH:
                    start = startOfMonth(start);
                    end = endOfMonth(end);
                    break;
            }

            // endOfWeek or endOfMonth can land after today; if today is a Wednesday, picking this
            // Monday gives Sunday to Saturday, and end is then cut back to today.
            if (end.after(today)) end = today;
            if (start.after(end)) start = end;

            // After the step above start is never after end, so this branch always runs; together
            // with the crossed assignments below, rangeStart gets the earlier date and rangeEnd
            // the later.
            if(!start.after(end)){
                Date temp = start;
                start = end;
                end = temp;
            }
            rangeStart = end;
            rangeEnd = start;

            calendarView.clearSelectedDates();
            if (rangeStart != null) {
                calendarView.selectDate(rangeStart);
                // A one-day range is selected only once.
                if (rangeEnd != null && !rangeEnd.equals(rangeStart)) {
                    calendarView.selectDate(rangeEnd);
                }
            }
        } finally {
            updating = false;
        }
    }

    private void scheduleUpdate() {
        // Removes a pending run first so at most one refresh is queued.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    @Override
    protected void initData() {
        calendarView = findViewById(R.id.calendar_view);
        // Throws NullPointerException when there is no current account; every calendar and the
        // formatter use this zone.
        this.timeZone = TimeZone.getTimeZone(Objects.requireNonNull(UserAccountManager.INSTANCE.findCurrentAccount()).userInfo.getTimezone());
        dateFormat.setTimeZone(timeZone);

        String curLanguage = LanguageUtil.getLocaleCode(this);
        // zh_tw is given an explicit country; every other code becomes a language-only Locale.
        if(TextUtils.equals(curLanguage, "zh_tw")){
            this.locale = new Locale("zh", "TW");
        }else{
            this.locale = new Locale(curLanguage);
        }


        // today and maxDate include the current time of day, and the selectable span runs from ten
        // years back up to now.
        Calendar cal = Calendar.getInstance(timeZone, locale);
        today = cal.getTime();
        Date maxDate = cal.getTime();
        cal.add(Calendar.YEAR, -10);
        Date minDate = cal.getTime();


        calendarView.setOnDateSelectedListener(new CalendarPickerView.DateSelectionListener() {
            @Override
            public void onDateSelected(Date date) {
                if (updating) return;

                // The first tap sets startDate, the second sets endDate, and a third starts a new
                // range.
                if (startDate != null && endDate == null) {
                    endDate = date;
                } else {
                    startDate = date;
                    endDate = null;
                }

                scheduleUpdate();
            }

            @Override
            public void onDateUnselected(Date date) {
                if (updating) return;

                // Dates are cleared only when nothing stays selected; otherwise the update
                // re-applies the current range.
                if (calendarView.getSelectedDates().isEmpty()) {
                    startDate = null;
                    endDate = null;
                }

                scheduleUpdate();
            }
        });

        calendarView.init(minDate, maxDate, timeZone, locale).withSelectionMode(CalendarPickerView.SelectionMode.RANGE);
        calendarView.scrollToDate(maxDate);

        Toast.makeText(this, getString(R.string.date_picker_tip), Toast.LENGTH_SHORT).show();

        getBinding().rgPeriodMode.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == weekModeId) {
                periodMode = PeriodMode.WEEK;
            } else if (checkedId == monthModeId) {
                periodMode = PeriodMode.MONTH;
            }

            // 切换模式时清空选择
            startDate = null;
            endDate = null;
            scheduleUpdate();
        });
        periodMode = PeriodMode.WEEK;
        // If this changes the checked button, the listener runs and resets the selection in week
        // mode.
        getBinding().rgPeriodMode.check(weekModeId);


    }
    private enum PeriodMode {
        WEEK, MONTH
    }
}
