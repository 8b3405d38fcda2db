/*
 * Shows a calendar for choosing either a date range or a single date, and returns the choice to
 * the caller through setResult with the requested response code. initToolbar reads the mode and
 * response code and wires the confirm button. initData then reads the remaining extras, derives
 * how far back dates may go from the package limits, picks a time zone and locale, and configures
 * the calendar. The selection listener stores taps in startDate and endDate. The confirm button
 * later formats these with the shared dateFormat, whose zone initData sets.
 */
package com.garrotec.app.module.datepicker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrotec.app.R;
import com.garrotec.app.base.BaseCoreActivity;
import com.garrotec.app.databinding.LayoutDatePickerBinding;
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;
import com.garrotec.app.util.Ama4sellerUtils;
import com.garrotec.app.util.LanguageUtil;
import com.garrotec.app.util.Logger;
import com.garrotec.app.util.FilterRadioLabels;
import com.garrotec.app.widget.datepicker.CalendarPickerView;
import com.garrotec.app.widget.datepicker.DateListDecorator;
import app.auth.PackageState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @desc 日历选择activity
 */
@SuppressLint("SimpleDateFormat")
public class DatePickerActivity extends BaseCoreActivity<LayoutDatePickerBinding> {

  // 时间可选区域
  private boolean isRangeMode = true;
  /**
   * When true, in single-date mode with a response code other than 1002 or 1003, the clear action
   * is shown.
   */
  private boolean noLimit = true;

  /**
   * Echoed back as the result code; 1002 and 1003 also select their own single-date calendar
   * setups, and 1003 changes how taps are stored.
   */
  int responseCode = 1000;

  // 时间段选择的开始结束日期
  private Date startDate;
  /**
   * Set only by a tap later than startDate; both are cleared on any unselect.
   */
  private Date endDate;
  /**
   * Formats every confirmed date; initData gives it the chosen time zone so the returned day
   * matches the calendar.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  private List<String> dateList;
  private TextView actionUpdateView;
  private TextView pkTipView;
  private View pkInfoLayout;
  private ConstraintLayout bottomLayout;
  /**
   * Extras that override the package month limit; a nonzero limitDay replaces the month span with
   * days entirely.
   */
  private int limitMonth;
  private int limitDay;
  CalendarPickerView calendarView;

  @Override
  protected void initToolbar() {
    super.initToolbar();
    isRangeMode = getIntent().getBooleanExtra("range", true);
    responseCode = getIntent().getIntExtra("response", 1000);
    getTitleView().setText(FilterRadioLabels.INSTANCE.getLocalizedString(R.string._TREND_DATE_RANGE));
    getRightMenu().setText(getString(R.string.common_comfirm));
    getRightMenu().setVisibility(View.VISIBLE);
    // In range mode a missing end or a missing start collapses to a one-day range using whichever
    // date exists, and with neither set no dates are added. Single mode returns one date under
    // DATE.
    getRightMenu().setOnClickListener(view -> {
      Intent intent = new Intent();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      if (isRangeMode) {
        if (startDate != null) {
          if (endDate != null) {
            intent.putExtra("START_DATE", dateFormat.format(startDate));
            intent.putExtra("END_DATE", dateFormat.format(endDate));
          } else {
            intent.putExtra("START_DATE", dateFormat.format(startDate));
            intent.putExtra("END_DATE", dateFormat.format(startDate));
          }
        } else if (endDate != null) {
          intent.putExtra("START_DATE", dateFormat.format(endDate));
          intent.putExtra("END_DATE", dateFormat.format(endDate));
        }
      } else {
        if (startDate != null) {
          intent.putExtra("DATE", dateFormat.format(startDate));
        } else if (endDate != null) {
          intent.putExtra("DATE", dateFormat.format(endDate));
        }
      }
      setResult(responseCode, intent);
      finish();
    });
  }

  @Override
  protected void initData() {
    calendarView = findViewById(R.id.calendar_view);
    pkInfoLayout = findViewById(R.id.layout_pk_info);
    actionUpdateView = findViewById(R.id.action_update);
    pkTipView = findViewById(R.id.pk_tip);
    bottomLayout = findViewById(R.id.ic_bottom);
    String timezoneId = "";
    boolean defaultZone = false;
    boolean isMulti = false;
    String packageType = "business";
    // Extras are read in one guarded block; if a read throws, the later fields keep their
    // defaults.
    try {
      timezoneId = getIntent().getStringExtra("timezoneId");
      defaultZone = getIntent().getBooleanExtra("defaultZone", false);
      isMulti = getIntent().getBooleanExtra("is_multi", false);
      noLimit = getIntent().getBooleanExtra("no_limit", true);
      dateList = getIntent().getStringArrayListExtra("date_list");
      limitMonth = getIntent().getIntExtra("limit_month", 0);
      limitDay = getIntent().getIntExtra("limit_day", 0);
      packageType = getIntent().getStringExtra("arg_intent_package");
    } catch (Exception ignore) {}
    // Covers both a missing extra, which reads as null, and an empty one.
    if (TextUtils.isEmpty(packageType)) {
      packageType = "business";
    }
    int limitMonthPackage;
    int limitMonthStandard;
    String packageName;
    // Multi-shop mode asks PackageState for the Max variant of each limit.
    if (isMulti) {
      limitMonthPackage = PackageState.INSTANCE.getMaxMonthLimit(packageType);
      limitMonthStandard = PackageState.INSTANCE.getMaxMonthStandardLimit(packageType);
      packageName = PackageState.INSTANCE.getMaxPackageName(packageType, this);
    } else {
      limitMonthPackage = PackageState.INSTANCE.getMonthLimit(packageType);
      limitMonthStandard = PackageState.INSTANCE.getMonthStandardLimit(packageType);
      packageName = PackageState.INSTANCE.getPackageName(packageType, this);
    }
    // limitMonth overrides the package limit, but a nonzero limitDay zeroes the months; e.g.
    // limitMonth 6 with limitDay 30 goes back only 30 days.
    if (limitMonth != 0) {
      limitMonthPackage = limitMonth;
    }
    if (limitDay != 0) {
      limitMonthPackage = 0;
    }
    // Integer division, so a 30-month standard limit is shown as 2 years.
    int year = limitMonthStandard / 12;
    // More than 36 months counts as unlimited and hides both the tip and the upgrade button. Under
    // 12, the tip states months; otherwise it states whole years plus the package name.
    if (limitMonthStandard > 36) {
      pkTipView.setText(getString(R.string.pk_time_un_limit));
      pkTipView.setVisibility(View.GONE);
      actionUpdateView.setVisibility(View.GONE);
    } else if (limitMonthStandard < 12) {
      actionUpdateView.setVisibility(View.VISIBLE);
      actionUpdateView.setOnClickListener(view -> Ama4sellerUtils.INSTANCE.openCustomerService(this));
      pkTipView.setText(String.format(getString(R.string.pk_time_limit_month), String.valueOf(limitMonthStandard)));
    } else {
      actionUpdateView.setVisibility(View.VISIBLE);
      actionUpdateView.setOnClickListener(view -> Ama4sellerUtils.INSTANCE.openCustomerService(this));
      pkTipView.setText(String.format(getString(R.string.pk_time_limit), String.valueOf(year), packageName));
    }
    // Package info is shown only for business and ad packages; single-date mode hides it again
    // later.
    switch (packageType) {
      case "business":
      case "ad": {
        pkInfoLayout.setVisibility(View.VISIBLE);
        break;
      }
      default: {
        pkInfoLayout.setVisibility(View.GONE);
      }
    }
    // Maximum span for a range pick, also quoted in the overflow toast.
    int limit = PackageState.INSTANCE.getDataLimit(packageType);
    TimeZone timeZone;
    // Zone order is the device default when requested, else the given id, else the current
    // account's shop zone; any exception falls back to the device default.
    if (defaultZone) {
      timeZone = TimeZone.getDefault();
    } else {
      try {
        if (TextUtils.isEmpty(timezoneId)) {
          timeZone = UserAccountManager.INSTANCE.findCurrentAccount().getShop().getTimezone();
        } else {
          timeZone = TimeZone.getTimeZone(timezoneId);
        }
      } catch (Exception e) {
        timeZone = TimeZone.getDefault();
      }
    }
    dateFormat.setTimeZone(timeZone);
    View actionView = findViewById(R.id.action);
    String localeCode = LanguageUtil.getLocaleCode(this);
    Locale locale;
    // zh_tw is split into language and country, since passing it whole would be taken as a
    // language code alone.
    if (TextUtils.equals(localeCode, "zh_tw")) {
      locale = new Locale("zh", "tw");
    } else {
      locale = new Locale(localeCode);
    }
    Calendar calendar = Calendar.getInstance(timeZone, locale);
    calendar.setTimeZone(timeZone);
    Date today = calendar.getTime();
    // Steps back from today by the month and day limits, then forward one day when either limit is
    // set. E.g. 3 months, 0 days gives three months back plus one day; with no limits the earliest
    // date equals today.
    calendar.add(Calendar.MONTH, -limitMonthPackage);
    calendar.add(Calendar.DAY_OF_MONTH, -limitDay);
    if (limitMonthPackage != 0 || limitDay != 0) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }
    Date lastYear = calendar.getTime();
    calendarView.setOnDateSelectedListener(new CalendarPickerView.DateSelectionListener() {
      @Override
      public void onDateSelected(Date date) {
        // Response 1003 keeps only the latest tap, in startDate.
        if (responseCode == 1003) {
          startDate = date;
          return;
        }
        // The first tap becomes the start and a later tap after it becomes the end; a tap on or
        // before the start changes neither field.
        if (startDate != null) {
          if (date.after(startDate)) {
            endDate = date;
          }
        } else {
          startDate = date;
        }
      }

      @Override
      public void onDateUnselected(Date date) {
        startDate = null;
        endDate = null;
      }
    });
    // Range mode hides the clear action, caps the span at limit, and preselects today.
    if (isRangeMode) {
      actionView.setVisibility(View.GONE);
      calendarView.init(lastYear, today, timeZone, locale).withMaxRange(limit)
        .withSelectionMode(CalendarPickerView.SelectionMode.RANGE)
        .withSelectedDate(today);
      Toast.makeText(this, getString(R.string.date_picker_tip), Toast.LENGTH_SHORT).show();
    } else {
      pkInfoLayout.setVisibility(View.GONE);
      // 1002 offers any single date from 27 years back up to today, with today preselected.
      if (responseCode == 1002) {
        Calendar single = Calendar.getInstance(timeZone, locale);
        single.setTimeZone(timeZone);
        Date date = single.getTime();
        single.add(Calendar.YEAR, -27);
        Date firstDate = single.getTime();
        calendarView.init(firstDate, date, timeZone, locale)
          .withSelectionMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(date);
      } else if (responseCode == 1003) {
        // 1003 offers only dates in dateList (yyyyMMdd) and preselects the last entry; if that
        // entry fails to parse, init is not called.
        Calendar single = Calendar.getInstance(timeZone, locale);
        single.setTimeZone(timeZone);
        Date date = single.getTime();
        single.add(Calendar.YEAR, -27);
        Date firstDate = single.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        dateFormat.setTimeZone(timeZone);
        if (dateList != null && !dateList.isEmpty()) {
          try {
            Date toBeSelected = dateFormat.parse(dateList.get(dateList.size() - 1));
            calendarView.init(firstDate, date, timeZone, locale)
              .withSelectionMode(CalendarPickerView.SelectionMode.SINGLE)
              .withSelectedDate(toBeSelected);
          } catch (ParseException ignore) {}
        } else {
          calendarView.init(firstDate, date, timeZone, locale)
            .withSelectionMode(CalendarPickerView.SelectionMode.SINGLE);
        }
        // A date is selectable only if its yyyyMMdd form, in the chosen zone, appears in dateList.
        calendarView.setDateSelectableFilter(date1 -> dateList.indexOf(dateFormat.format(date1)) != -1);
        DateListDecorator decorator = new DateListDecorator(dateList, this, timeZone);
        calendarView.setDecorators(Arrays.asList(decorator));
      } else {
        // Other codes pick dates forward from today; the clear action appears only when noLimit is
        // true.
        if (noLimit) {
          actionView.setVisibility(View.VISIBLE);
        }
        // With a list, the range runs from today to ten years ahead. The last entry is
        // preselected, or today if that entry is earlier than today.
        if (dateList != null && !dateList.isEmpty()) {
          try {
            Calendar single = Calendar.getInstance(timeZone, locale);
            Date minDate = single.getTime();
            single.add(Calendar.YEAR, 10);
            Date maxDate = single.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            dateFormat.setTimeZone(timeZone);
            Date toBeSelected = dateFormat.parse(dateList.get(dateList.size() - 1));
            if (toBeSelected.getTime() < minDate.getTime()) {
              toBeSelected = minDate;
            }
            calendarView.init(minDate, maxDate, timeZone, locale)
              .withSelectionMode(CalendarPickerView.SelectionMode.SINGLE)
              .withSelectedDate(toBeSelected);
          } catch (ParseException ignore) {}
        } else {
          // Without a list, the range runs from today to 36 months ahead and the far end is
          // preselected.
          Calendar single = Calendar.getInstance(timeZone, locale);
          Date minDate = single.getTime();
          single.add(Calendar.MONTH, 36);
          Date maxDate = single.getTime();
          calendarView.init(minDate, maxDate, timeZone, locale)
            .withSelectionMode(CalendarPickerView.SelectionMode.SINGLE)
            .withSelectedDate(maxDate);
        }
      }
      Toast.makeText(this, getString(R.string.date_select_tip), Toast.LENGTH_SHORT).show();
    }
    // The clear action returns an empty DATE string instead of a date, under the same response
    // code.
    actionView.setOnClickListener(view -> {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      Intent intent = new Intent();
      intent.putExtra("DATE", "");
      setResult(responseCode, intent);
      finish();
    });
    ArrayList<Date> arrayOfDates = new ArrayList<>();
    calendarView.highlightDates(arrayOfDates);
    ArrayList<Integer> arrayOfDays = new ArrayList<>();
    calendarView.deactivateDates(arrayOfDays);
    Logger.logTagged("list", calendarView.getSelectedDates().toString());
    // State 1 means the chosen range exceeds limit; other states show nothing.
    calendarView.setOnInvalidDateSelectedListener((date, state) -> {
      if (state == 1) {
        Toast.makeText(this, String.format(getString(R.string.select_time_range_overflow), limit),
          Toast.LENGTH_SHORT).show();
      }
    });
  }
}
