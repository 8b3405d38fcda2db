/*
 * Computes calendar dates relative to a reference day and returns them as yyyy-MM-dd or yyyy-MM
 * strings, Date objects, epoch millis or packed integer keys. The reference day comes from
 * getShopDate (the current account's shop date, with the system date as fallback), from
 * getTodayInZone for a given time-zone ID, or from a date string passed in. The usual path parses
 * that string into a lenient Calendar in the JVM default zone, sets or shifts fields, and formats
 * the result. A parse failure is printed and leaves the calendar at the current time, so most
 * string results then fall back to today's system date. The class holds no fields and creates
 * every formatter inside the call, so calls share no state.
 */
package com.garrotec.app.util;

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class DateUtil {

    /**
     * Moves the shop date back one month, then to day 1. Setting MONTH to month - 1 relies on
     * lenient rolling: in January, month 0 becomes -1, which resolves to December of the year
     * before, so 2024-01-15 gives 2023-12-01.
     */
    public static final String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            // The "yy" pattern takes a four-digit year such as 2024 literally, so yyyy-MM-dd shop
            // dates parse to the right year here and in the methods below.
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            // On a parse failure the calendar still holds the current system time, so the
            // formatted result is today's system date.
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static final String getLastMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Unlike set, add pins the day to the last valid day of the new month, so
            // getActualMaximum is read for the right month. For example, 2024-03-31 becomes
            // 2024-02-29, whose maximum of 29 gives 2024-02-29.
            calendar.add(Calendar.MONTH, -1);
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取前i个月的月份字符串
     * type: yyyy-MM
     */
    public static final String getMonthStringOffset(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            // Parsing only the year and month leaves the calendar on day 1, so subtracting i
            // months never spills past a short month. Shop date 2024-05-17 with i = 2 gives
            // 2024-03.
            calendar.setTime(new SimpleDateFormat("yy-MM").parse(shopDate));
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    /**
     * 获取i个月前的毫秒时间戳
     */
    public static final Long getMillisDaysAgo(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Months, not days, are subtracted. The result is the epoch millis of local midnight
            // on the shop date i months back: 2024-05-17 with i = 1 gives midnight of 2024-04-17.
            calendar.add(Calendar.MONTH, -i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the Sunday (start true) or the Saturday (start false) of the week i weeks before
     * today in timeZone. Both dates are computed on every call, and the flag only picks one of
     * them. A parse failure returns an empty string.
     */
    public static final String getWeekBoundary(int i, boolean start, String timeZone) {
        String startDate = "";
        String endDate = "";
        try {
            Calendar calendar1 = Calendar.getInstance();
            String today = getZoneToday(timeZone);
            calendar1.setTime(new SimpleDateFormat("yy-MM-dd").parse(today));
            // Setting DAY_OF_WEEK keeps the calendar in its current week, and that week's first
            // day comes from the default locale, so the Sunday and Saturday chosen depend on that
            // setting.
            calendar1.add(Calendar.WEEK_OF_YEAR, -i);
            // 1: 周日 7: 周六
            calendar1.set(Calendar.DAY_OF_WEEK, 1);
            startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar1.getTime());
            calendar1.set(Calendar.DAY_OF_WEEK, 7);
            endDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return start ? startDate : endDate;
    }

    /**
     * 获取月份第一天
     */
    public static final String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // getActualMinimum of DAY_OF_MONTH is 1, so this lands on the first day of the shop
            // date's month.
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取月份最后一天
     */
    public static final String getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // getActualMaximum reads the length of the shop date's month, so 2024-02-10 gives
            // 2024-02-29.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取明天
     * type: yyyy-MM-dd
     */
    public static final String getTomorrow() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // The lenient calendar rolls day overflow into the next month: 2024-01-31 becomes
            // 2024-02-01.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 添加或减少天数
     * type: yyyy-MM-dd
     */
    public static final String addDaysToDate(String startFrom, int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startFrom;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // A negative i moves back. Lenient rolling crosses month and year ends, so 2023-12-30
            // with i = 3 gives 2024-01-02.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 添加或减少天数
     * type: yyyy-MM-dd
     */
    public static final String subtractDaysFromDate(String startFrom, int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startFrom;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Subtracts i days, so it matches addDaysToDate with -i. For example, 2024-03-01 with
            // i = 1 gives 2024-02-29.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取 @param startFrom 前12个月
     */
    public static final String getPreviousYearDate(String startFrom) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startFrom;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Only the year drops by one. A 29 February start has no match in the year before and
            // rolls on to 1 March, so 2024-02-29 gives 2023-03-01.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 滚动时间中需要用到，当前是0则表示是今日，1表示为昨日，其他就需要自己算一下
     * type: yyyy-MM-dd
     */
    public static final String getRollingStartDate(int i) {
        String date;
        // For i of 2 or more, the start is 2i days before the shop date: first i + 1 days back,
        // then i - 1 more. Paired with getRollingDate's end of i + 1 days back, the window spans i
        // days, so i = 7 runs from 14 days back to 8 days back. Both i = 0 and i = 1 give a
        // one-day window, at 1 and at 2 days back.
        if (i != 0) {
            if (i != 1) {
                String daysAgoFromShopDate = getDaysAgoFromShopDate(i + 1);
                date = subtractDaysFromDate(daysAgoFromShopDate, i - 1);
            } else {
                date = getDaysAgoFromShopDate(2);
            }
        } else {
            date = getDaysAgoFromShopDate(1);
        }
        return date;
    }

    /**
     * 滚动时间中需要用到，当前是0则表示是今日，1表示为昨日，其他就需要自己算一下
     * type: yyyy-MM-dd
     */
    public static final String getRollingStartDateInZone(int i, String timeZone) {
        String date;
        if (i != 0) {
            if (i != 1) {
                // Same arithmetic as getRollingStartDate, but counted from today in timeZone
                // instead of from the shop date.
                String daysAgoFromShopDate = getDaysAgoInZone(i + 1, timeZone);
                date = subtractDaysFromDate(daysAgoFromShopDate, i - 1);
            } else {
                date = getDaysAgoInZone(2, timeZone);
            }
        } else {
            date = getDaysAgoInZone(1, timeZone);
        }
        return date;
    }

    /**
     * 获取月份最后一天 返回Date
     */
    public static final Date getLastDayOfMonthDate() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            // Returns local midnight of the month's last day. Only a parse failure reaches the new
            // Date() below, which is the current instant with its time of day.
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 获取店铺日期，获取失败时取系统日期
     */
    public static final String getShopDate() {
        String shopDate = "";
        try {
            // Any exception while reading the account's shop date falls back to the system date.
            // The shop string is returned as it is. Callers parse it with yy-MM-dd and use the
            // system date if that fails.
            shopDate = UserAccountManager.INSTANCE.getCurrentAccount().getShop().getDateTime();
        } catch (Exception e) {
            Date date = new Date();
            shopDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        return shopDate;
    }

    /**
     * 获取指定时区的今天日期
     */
    public static final String getZoneToday(String marketplaceTimezone) {
        return getTodayInZone(marketplaceTimezone);
    }

    /**
     * 获取时间起点
     */
    public static final Date getFixedStartDate() {
        Calendar.getInstance();
        try {
            // The "yy-MM" pattern stops after the month, so this yields local midnight of 1 May
            // 2020. The rest of the text is ignored.
            return new SimpleDateFormat("yy-MM").parse("2020-05-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 获取周几
     * type: yyyy-MM-dd
     */
    public static final String getWeekdayName(String param) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(param));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // EEE gives the short weekday name in the default locale, such as Fri for 2024-05-17 in
        // English. A parse failure gives today's weekday.
        return new SimpleDateFormat("EEE").format(calendar.getTime());
    }

    /**
     * 周一
     */
    public static final String getWeekMonday() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Treating Sunday as 8 puts it
            // at the end of a Monday-to-Sunday week.
            if (day == 1) {
                day = 8;
            }
            // Going back day - 2 days lands on Monday: Wednesday (4) moves back 2 days, and Sunday
            // (8) moves back 6.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day + 2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 周日
     */
    public static final String getWeekSunday() {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day == 1) {
                day = 8;
            }
            // Going forward 8 - day days lands on that week's Sunday: Wednesday (4) moves ahead 4,
            // and Sunday (8) stays put.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day + 8);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取今天默认时区
     * type: yyyy-MM-dd
     */
    public static final String getTodayDefaultZone() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getDefault());
        Date date = new Date();
        return formatter.format(date);
    }

    /**
     * 获取指定时区的今天日期
     * type: yyyy-MM-dd
     */
    public static final String getTodayInZone(String timeZone) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // TimeZone.getTimeZone falls back to GMT for an unknown ID, so a bad timeZone gives the
        // GMT date rather than an error.
        formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
        Date date = new Date();
        return formatter.format(date);
    }


    /**
     * 获取下一天
     * type: yyyy-MM-dd
     */
    public static final String getNextDay(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(day));
            // The step forward sits inside the try, so an unparsable day returns today's system
            // date, not tomorrow's.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Returns, as a decimal string, the epoch millis of local midnight on a yyyy-MM-dd date in the
     * JVM default zone. An unparsable date gives the current instant instead.
     */
    public static String getTimestamp(String currentDate) {
        Date date = null;
        DateFormat londonFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            londonFormat.setTimeZone(TimeZone.getDefault());
            date = londonFormat.parse(currentDate);
        } catch (Exception e) {
            date = new Date();
        }
        Long unixTimestamp = date.getTime();
        return String.valueOf(unixTimestamp);
    }

    public static String getEndOfDayMillis(String currentDate) {
        Date date = null;
        SimpleDateFormat londonFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            londonFormat.setTimeZone(TimeZone.getDefault());
            date = londonFormat.parse(getNextDay(currentDate));
        } catch (Exception e) {
            date = new Date();
        }
        // Midnight of the next day minus 1 ms is the last millisecond of currentDate, 23:59:59.999
        // local time. For an unparsable date, getNextDay returns today, so this gives the end of
        // today.
        Long unixTimestamp = date.getTime() - 1;
        return String.valueOf(unixTimestamp);
    }

    /**
     * 获取昨天
     * type: yyyy-MM-dd
     */
    public static final String getPreviousDay(String day) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(day));
            // Lenient rolling crosses month ends: 2024-03-01 gives 2024-02-29.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 判断时间区间不超过一年
     *
     * @return boolean
     */
    public static boolean isRangeWithinYear(String startD, String endD) {
        try {
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
            // Both dates are parsed in the JVM default zone, and the difference is taken in
            // milliseconds.
            Date endDate = ft.parse(endD);
            Date nowDate = ft.parse(startD);
            long diff = endDate.getTime() - nowDate.getTime();
            System.out.println(diff + "=" + endDate.getTime() + "-" + nowDate.getTime());
            // timesS is one day and timesY is 365 days, both in milliseconds.
            long timesS = 86400 * 1000L;
            long timesY = 31536000 * 1000L;
            // A range longer than 366 days, or one that ends before it starts, fails at once.
            // Anything up to 366 days goes on to the leap-year check.
            if (diff > timesY + timesS || diff < 0) {
                return false;
            } else {
                // 如果包含29号的2月，且时间小于一年
                Integer sYear = Integer.valueOf(startD.substring(0, 4));
                // The substring calls need the yyyy-MM-dd layout. A shorter string throws, and the
                // catch returns false.
                Integer sMonth = Integer.valueOf(startD.substring(5, 7));

                Integer eYear = Integer.valueOf(endD.substring(0, 4));
                Integer eMonth = Integer.valueOf(endD.substring(5, 7));
                // If the start is in January or February of a leap year, or the end is in February
                // or later of a leap year, the range can include 29 February, so 366 days are
                // allowed. Thus 2023-03-01 to 2024-03-01 (366 days) passes, while 2022-03-01 to
                // 2023-03-02 (also 366) fails.
                if (isLeapYear(sYear) && sMonth <= 2 || isLeapYear(eYear) && eMonth >= 2) {
                    timesY = timesY + timesS;
                }
                return diff <= timesY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断是否为闰年
     * 条件：
     * 可以被400整除
     * 可以被4整除，但是不能被100整除
     *
     * @return boolean
     */
    public static boolean isLeapYear(Integer year) {
        // Gregorian rule: 1900 is not a leap year, 2000 and 2024 are, and 2023 is not. A null year
        // throws NullPointerException on unboxing.
        if (year % 100 == 0) {
            // 判断是否可以被400整除
            if (year % 400 == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (year % 4 == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 返回时间差天数
     */
    public static int getDaysBetween(String startD, String endD) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are read in UTC, which has no clock changes, so every day is 86,400,000 ms.
        ft.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date endDate = ft.parse(endD);
            Date nowDate = ft.parse(startD);
            // Adding 1,000,000 ms before the integer division leaves a whole-day difference
            // unchanged. For example, 2024-03-01 to 2024-03-10 gives (777,600,000 + 1,000,000) /
            // 86,400,000 = 9.
            long timesS = (endDate.getTime() - nowDate.getTime() + 1000000) / (86400 * 1000);
            return Long.valueOf(timesS).intValue();
        } catch (Exception e) {
            // Any parse failure returns 0.
            return 0;
        }
    }

    /**
     * 计算当前时刻距离 @param time 是否已经超过指定 @param days 天
     */
    public static boolean isOlderThanDays(Long time, int days) {
        long now = System.currentTimeMillis();
        long accessTs = TimeUnit.DAYS.toMillis(days);
        // time is in epoch millis. Because of >=, exactly days days ago counts as older, so days =
        // 7 with a time from 7 days ago gives true. A null time throws NullPointerException on
        // unboxing.
        return now - time >= accessTs;
    }

    /**
     * 返回时间差天数 向上取整
     */
    public static final int getDaysBetweenCeil(String startD, String endD) {
        double betweenD = 0;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        // As in getDaysBetween: in UTC every day is whole, so a clock change loses no day.
        ft.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date endDate = ft.parse(endD);
            Date nowDate = ft.parse(startD);
            // Same arithmetic as getDaysBetween, done in whole numbers, so 2024-03-01 to
            // 2024-03-10 gives 9. A parse failure leaves betweenD at 0, and 0 is returned.
            betweenD = Math.ceil((endDate.getTime() - nowDate.getTime() + 1000000) / (86400 * 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) (betweenD);
    }


    public static String toYearMonth(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM");
        try {
            // The formatter parses leniently in the default zone. "2024-05-17" gives "2024-05",
            // and unparsable text gives an empty string.
            Date d = f.parse(time);
            return f2.format(d);
        } catch (ParseException e1) {
            return "";
        }
    }

    /**
     * 获取月份缩写
     */
    public static final String getMonthAbbreviation(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // MMM gives the short month name in the default locale, such as May. A parse failure
        // yields the current month's name.
        return new SimpleDateFormat("MMM").format(calendar.getTime());
    }

    /**
     * 获取月份缩写
     */
    public static final String getMonthAbbreviationOfMonth(String str) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Takes a yyyy-MM string such as 2024-05. A yyyy-MM-dd string also works, because
            // parsing stops after the month.
            calendar.setTime(new SimpleDateFormat("yy-MM").parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("MMM").format(calendar.getTime());
    }

    /**
     * Returns the week number of a yyyy-MM-dd date in a Monday-first week. The minimal number of
     * days in the first week stays at the default locale's setting. A parse failure returns 0.
     */
    public static int getWeekOfYear(String apiDate) {
        Calendar c = Calendar.getInstance();
        try {
            // 设置一周的起始日期为周一
            c.setFirstDayOfWeek(Calendar.MONDAY);
            // 设置为周一
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(apiDate));
            return c.get(Calendar.WEEK_OF_YEAR);
        } catch (Exception exception) {
        }
        return 0;
    }

    /**
     * Year and month of a yyyy-MM-dd date packed as year * 100 + month, e.g. 2024-05-17 gives
     * 202405. A parse failure returns 0.
     */
    public static int getYearMonth(String apiDate) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(apiDate));
            // Calendar.MONTH is zero-based, hence the + 1 after year * 100.
            return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
        } catch (Exception exception) {
        }
        return 0;
    }

    /**
     * Label of a getYearMonth key: "202405" gives "2024-05". A key that is not six characters is
     * returned as it is.
     */
    public static String getDateByMonthNoDay(String yearMonth) {
        if (yearMonth == null || yearMonth.length() != 6) {
            return yearMonth;
        }
        return yearMonth.substring(0, 4) + "-" + yearMonth.substring(4);
    }

    /**
     * Monday-first weeks with at least four days in week one follow the ISO 8601 week rule. The
     * key is the week-based year * 100 + week, so 2024-05-17 gives 202420.
     */
    public static int getYearWeek(String apiDate) {
        Calendar c = Calendar.getInstance();
        int week = 0;
        int year = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            c.setTime(format.parse(apiDate));
            // 设置一周的起始日期为周一
            c.setFirstDayOfWeek(Calendar.MONDAY);
            // 设置第一周最少包含4天
            c.setMinimalDaysInFirstWeek(4);
            year = c.get(Calendar.YEAR);
            // WEEK_OF_YEAR belongs to the week-based year, which can differ from YEAR near New
            // Year, so the year is corrected below. For example, 2024-12-30 is week 1 and becomes
            // 202501, and 2021-01-01 is week 53 and becomes 202053.
            week = c.get(Calendar.WEEK_OF_YEAR);
            // 如果今天是12月份且当前是第1周的情况
            if (c.get(Calendar.MONTH) == 11 && week == 1) {
                // 年份加1
                year = year + 1;
            } else if (c.get(Calendar.MONTH) == 0 && week >= 52) { // 如果是1月份在第52或53的都是属于去年
                year = year - 1;
            }
        } catch (Exception exception) {
        }
        // A parse failure leaves year and week at 0, so 0 is returned.
        return year * 100 + week;
    }

    /**
     * 获取之前时间
     * type: yyyy-MM-dd
     */
    public static final String getDaysAgoFromShopDate(int day) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Lenient rolling carries the day back past month starts: shop date 2024-03-01 with
            // day 1 gives 2024-02-29.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取之前时间
     * type: yyyy-MM-dd
     */
    public static final String getDaysAgoInZone(int day, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Today's date in timeZone is parsed back in the default zone. Only its date part is
            // used, so the zone change does not shift the result.
            String shopDate = getTodayInZone(timeZone);
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 添加或减少天数
     * type: yyyy-MM-dd
     */
    public static final String addDays(String startFrom, int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startFrom;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Same arithmetic as addDaysToDate.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 添加或减少月份和天数
     * type: yyyy-MM-dd
     */
    public static final String addMonthsAndDays(String startFrom, int i, int j) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startFrom;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Month and day are set one after the other on a lenient calendar, so a day past the
            // new month's end rolls on: 2024-01-31 with i = 1 and j = 0 gives 2024-03-02.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + i);
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + j);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static final String getWeekStartInZone(int i, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getTodayInZone(timeZone);
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // i counts days including today: i = 7 gives 6 days before today in timeZone, and i =
            // 1 gives today.
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - i + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取之前月份的日期
     * type: yyyy-MM-dd
     */
    public static String getMonthsAgoInZone(int i, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getZoneToday(timeZone);
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // A lenient set keeps the day of month, so a day the target month lacks rolls over:
            // 2024-03-31 with i = 1 gives 2024-03-02.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - i);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Gives the end of the window that getRollingStartDate starts: 1 day back for i = 0, otherwise
     * i + 1 days back from the shop date, so i = 1 gives 2.
     */
    public static final String getRollingDate(int i) {
        String date;
        if (i != 0) {
            if (i != 1) {
                date = getDaysAgoFromShopDate(i + 1);
            } else {
                date = getDaysAgoFromShopDate(2);
            }
        } else {
            date = getDaysAgoFromShopDate(1);
        }
        return date;
    }

    /**
     * Same mapping as getRollingDate, counted from today in timeZone.
     */
    public static final String getRollingDateInZone(int i, String timeZone) {
        String date;
        if (i != 0) {
            if (i != 1) {
                date = getDaysAgoInZone(i + 1, timeZone);
            } else {
                date = getDaysAgoInZone(2, timeZone);
            }
        } else {
            date = getDaysAgoInZone(1, timeZone);
        }
        return date;
    }

    /**
     * 获取指定月份的开始日期
     * type: yyyy-MM-dd
     *
     * @param i: 年份
     * @param j: 月份
     */
    public static final String getMonthStartOfYear(int i, int j) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            calendar.set(Calendar.YEAR, i);
            // j is a 1-based month turned into Calendar's zero-based MONTH. (2024, 2) gives
            // 2024-02-01, and j = 13 rolls into January of the next year.
            calendar.set(Calendar.MONTH, j - 1);
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取指定年份的第一天
     * type: Date
     *
     * @param i: 年份
     */
    public static final Date getFirstDayOfYearDate(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Parsing leaves the time at midnight, so the result is local midnight on 1 January of
            // year i.
            calendar.set(Calendar.YEAR, i);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DATE, 1);
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * 获取系统时间偏移i个月后的第一天
     * type: yyyy-MM-dd
     */
    public static final String getFirstDayOfMonthOffset(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            calendar.add(Calendar.MONTH, i);
            // add clamps the day first, so setting day 1 afterwards stays in the shifted month:
            // shop date 2024-05-17 with i = -1 gives 2024-04-01.
            calendar.set(Calendar.DATE, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取指定时区今天偏移i个月后的第一天
     * type: yyyy-MM-dd
     */
    public static final String getFirstDayOfMonthOffsetInZone(int i, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getZoneToday(timeZone);
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Same steps as getFirstDayOfMonthOffset, starting from today in timeZone.
            calendar.add(Calendar.MONTH, i);
            calendar.set(Calendar.DATE, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static final String toMonthDay(String date) {
        DateFormat f = new SimpleDateFormat("MM-dd");
        Date d;
        try {
            // "2024-05-17" gives "05-17", and unparsable input gives an empty string.
            d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            return "";
        }
        return f.format(d);
    }


    /**
     * Gives the same result as toYearMonth: "2024-05-17" gives "2024-05", and a failure gives an
     * empty string.
     */
    public static final String toYearMonthFormat(String date) {
        DateFormat f = new SimpleDateFormat("yyyy-MM");
        Date d;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            return "";
        }
        return f.format(d);
    }

    /**
     * 获取指定月份的最后一天
     * type: yyyy-MM-dd
     *
     * @param i: 年份
     * @param j: 月份
     */

    public static final String getMonthEndOf(int i, int j) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Day 1 is set before the year and month, so getActualMaximum, which normalizes the
            // pending fields, stays in month j. With a shop day of 31 and j = 2, the fields would
            // otherwise roll into March and read March's length. With this order, (2024, 2) gives
            // 2024-02-29.
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.YEAR, i);
            calendar.set(Calendar.MONTH, j - 1);
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取系统时间偏移i个月后的最后一天
     * type: yyyy-MM-dd
     */

    public static final String getMonthEndOffset(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // add clamps first: shop date 2024-01-31 with i = 1 becomes 2024-02-29, and its
            // maximum of 29 gives 2024-02-29.
            calendar.add(Calendar.MONTH, i);
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取指定时区今天偏移i个月后的最后一天
     * type: yyyy-MM-dd
     */

    public static final String getMonthEndOffsetInZone(int i, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getZoneToday(timeZone);
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // Same steps as getMonthEndOffset, starting from today in timeZone.
            calendar.add(Calendar.MONTH, i);
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }


    /**
     * 获取系统时间前i个月的第一天 拿到的时间第一天已经计算好
     * type: Date
     */
    public static final Date getMonthsAgoDate(int i) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = getShopDate();
            // yy-MM parsing stops after the month and lands on local midnight of day 1, so
            // subtracting i months keeps day 1. Shop date 2024-05-17 with i = 2 gives 2024-03-01
            // 00:00. A parse failure returns the current instant.
            calendar.setTime(new SimpleDateFormat("yy-MM").parse(shopDate));
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - i);
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static final String getPreviousMonthDate(String startDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            String shopDate = startDate;
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(shopDate));
            // A lenient set keeps the day, so 2024-05-17 gives 2024-04-17, while 2024-03-31 rolls
            // on to 2024-03-02.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
