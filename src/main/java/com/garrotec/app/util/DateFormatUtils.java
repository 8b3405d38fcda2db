/*
 * Turns epoch-millisecond values, "yyyy-MM-dd"-style strings and display text into one another for
 * day, week and month report ranges. Many results are decimal strings of milliseconds. Each method
 * picks one zone: the current account's shop zone, the user's zone, an explicit zone id, or the
 * device default. Account zones are read from UserAccountManager.INSTANCE on every call, and most
 * of those lookups sit in a try, so a missing account leaves the device zone in place. Start
 * values are a midnight in that zone, and end values are a midnight minus one millisecond, the
 * last instant of the day before. Formatters and calendars are built per call and never shared.
 */
package com.garrotec.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager;

import humanize.Humanize;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

abstract public class DateFormatUtils {

    /**
     * Gives the last millisecond of the given date in the zone: midnight of the following day,
     * taken from DateUtil.addDays, minus one millisecond.
     */
    public static String endOfNextDayMillis(String date, String shopTimezoneId){
        return dayBoundaryMillis(DateUtil.addDays(date, 1),shopTimezoneId,true);
    }
    public static String shopDayStartOf(String date){
        return shopDayStartMillis(date);
    }
    /**
     * Gives midnight at the start of the date in the given zone, truncated to whole seconds, with
     * no millisecond subtracted.
     */
    public static String dayStartMillis(String date, String shopTimezoneId){
        return dayBoundaryMillis(date,shopTimezoneId,false);
    }
    /**
     * Parses the date string from DateUtil.getDaysAgoFromShopDate as midnight in the shop zone. If
     * the account lookup or the parse throws, date keeps its initial value, so the result is the
     * current instant rather than a midnight.
     */
    public static String shopDateMillis(int beforeDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
            date = format.parse(DateUtil.getDaysAgoFromShopDate(beforeDay));

        } catch (Exception e) {

        }
        return String.valueOf(date.getTime());
    }
    /**
     * Works like shopDateMillis, but an explicit zone id drives both the formatter and
     * DateUtil.getDaysAgoInZone, and any failure again yields the current instant.
     * TimeZone.getTimeZone falls back to GMT for ids it does not recognise.
     */
    public static String dateMillisInZone(int beforeDay, String shopTimezoneId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
            date = format.parse(DateUtil.getDaysAgoInZone(beforeDay, shopTimezoneId));
        } catch (Exception e) {}
        return String.valueOf(date.getTime());
    }

    /**
     * Zero selects todayMillis; any other value, including a negative one, goes to shopDateMillis
     * with that count.
     */
    public static String dateMillisOrNow(int beforeDay){
        return beforeDay == 0 ? todayMillis(): shopDateMillis(beforeDay);
    }

    /**
     * Zone-id variant of dateMillisOrNow, using the same zero test.
     */
    public static String dateMillisOrNowInZone(int beforeDay, String shopTimezoneId){
        return beforeDay == 0 ? todayMillisInZone(shopTimezoneId) : dateMillisInZone(beforeDay,shopTimezoneId);
    }


    /**
     * Builds midnight of a "yyyy-MM-dd" date in the shop zone, or in the device zone if the
     * account lookup throws. Calendar.set with six fields leaves MILLISECOND at the value
     * getInstance took from the clock, so dividing and multiplying by 1000 clears it: 1234567
     * becomes 1234000.
     */
    public static String shopDayStartMillis(String date){
        Calendar calendar = Calendar.getInstance();
        try{
            calendar.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        }catch (Exception e){}

        String[] dates = date.split("-");
        // An empty input splits to one empty part and returns "", and an empty second part, as in
        // "a--b", also returns "". Other input with fewer than three parts, or with non-numeric
        // parts, throws.
        if(dates != null && !TextUtils.isEmpty(dates[0])&&!TextUtils.isEmpty(dates[1])){
            // Calendar months are zero-based, hence the minus one. The calendar is lenient by
            // default, so an out-of-range day such as 32 rolls into the next month instead of
            // failing.
            calendar.set(Integer.valueOf(dates[0]),Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2]),0,0,0);

            return String.valueOf(calendar.getTimeInMillis()/1000*1000);
        }
        return "";
    }

    /**
     * Shared core of dayStartMillis and endOfNextDayMillis: midnight of the date in the zone,
     * truncated to seconds. With subtractOneMs set, the value moves one millisecond earlier, to
     * the last instant of the previous day. Input handling matches shopDayStartMillis.
     */
    public static String dayBoundaryMillis(String date, String shopTimezoneId, boolean subtractOneMs){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));

        String[] dates = date.split("-");
        if(dates != null && !TextUtils.isEmpty(dates[0])&&!TextUtils.isEmpty(dates[1])){
            calendar.set(Integer.valueOf(dates[0]),Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2]),0,0,0);

            long ms = calendar.getTimeInMillis();
            long value = (ms / 1000 * 1000);
            if (subtractOneMs) {
                value -= 1;
            }

            return String.valueOf(value);
        }
        return "";
    }

    /**
     * Formats in the device default zone.
     */
    public static String formatDateTime(long time){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * Takes the device zone's short display name and strips "GMT", so a platform result such as
     * "GMT+08:00" becomes "+08:00". Names that do not contain "GMT" come back unchanged.
     */
    public static final String defaultTimeZoneName() {

        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).replace("GMT","");
    }

    /**
     * Works like shopDayStartMillis, but the zone comes from the timezone id in the current
     * account's user info.
     */
    public static String userDayStartMillis(String date){
        Calendar calendar = Calendar.getInstance();
        try{
            calendar.setTimeZone(TimeZone.getTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().userInfo.getTimezone()));
        }catch (Exception e){}

        String[] dates = date.split("-");
        if(dates != null && !TextUtils.isEmpty(dates[0])&&!TextUtils.isEmpty(dates[1])){
            calendar.set(Integer.valueOf(dates[0]),Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2]),0,0,0);

            return String.valueOf(calendar.getTimeInMillis()/1000*1000);
        }
        return "";
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Parses DateUtil.getShopDate as midnight in the shop zone; on any exception the current
     * instant is returned instead.
     */
    public static String todayMillis() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
            date = format.parse(DateUtil.getShopDate());
        } catch (Exception e) {

        }
        return String.valueOf(date.getTime());
    }

    /**
     * The zone comes from the argument, but the date string still comes from DateUtil.getShopDate.
     */
    public static String todayMillisInZone(String shopTimezoneId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
            date = format.parse(DateUtil.getShopDate());
        } catch (Exception e) {

        }
        return String.valueOf(date.getTime());
    }


    /**
     * Gives one millisecond before midnight of the date DateUtil.getTomorrow returns, parsed in
     * the shop zone. On failure it gives one millisecond before now.
     */
    public static String yesterdayEndMillis(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
            String today = DateUtil.getTomorrow();
            date = format.parse(today);
        } catch (Exception e) {

        }
        return String.valueOf(date.getTime()-1);
    }

    /**
     * Gives one millisecond before midnight of the date DateUtil.getWeekStartInZone returns for
     * beforeDay in the given zone. On failure it gives one millisecond before now.
     */
    public static String dateEndMillisInZone(int beforeDay, String shopTimezoneId){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
            String day = DateUtil.getWeekStartInZone(beforeDay, shopTimezoneId);
            date = format.parse(day);
        } catch (Exception e) {

        }
        return String.valueOf(date.getTime()-1);
    }
    /**
     * Reads the shop clock from the account's real-time string, parsed as "yyyy-MM-dd HH:mm" in
     * the shop zone, so seconds and milliseconds are always zero. Any exception, including a
     * missing account or unparseable text, falls back to the device's current time.
     */
    public static long shopNowMillis(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
            String realTime = UserAccountManager.INSTANCE.getCurrentAccount().getShop().getRealTime();
            date = format.parse(realTime);
        } catch (Exception e) {
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * Parses a minute-precision UTC timestamp with a literal 'T' and 'Z', then reuses the same
     * formatter with a date-only pattern in the device zone. The resulting date can therefore
     * differ by a day from the UTC one. Text with seconds does not match the pattern and returns
     * "".
     */
    public static final String utcToLocalDate(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {

            Date dt = format.parse(date);
            format.applyPattern("yyyy-MM-dd");
            TimeZone tz = TimeZone.getDefault();
            format.setTimeZone(tz);
            return format.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gives midnight of DateUtil.getShopDate in the shop zone minus one millisecond, the last
     * instant of the day before. On failure it gives one millisecond before now.
     */
    public static String todayEndMillis(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
            String today = DateUtil.getShopDate();
            date = format.parse(today);
        } catch (Exception e) {

        }

        return String.valueOf(date.getTime()-1);
    }

    /**
     * Same steps as todayEndMillis, but with an explicit zone and DateUtil.getTodayInZone.
     */
    public static String rangeEndMillis(String shopTimezoneId){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            format.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
            String today = DateUtil.getTodayInZone(shopTimezoneId);
            date = format.parse(today);
        } catch (Exception e) {

        }
        return String.valueOf(date.getTime()-1);
    }

    /**
     * 当前时间到idle_time的时间差
     *
     * @param context  上下文对象
     * @param idleTime 过去某一时间点
     * @return String
     */
    public static String naturalTimeAgo(Context context, Long idleTime) {
        // The Long is unboxed inside the try, so a null idleTime yields "-", just like any error
        // from Humanize.naturalTime.
        String localeCode = LanguageUtil.getLocaleCode(context);
        try {
            return Humanize.naturalTime(new Date(idleTime), new Locale(localeCode));
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Unknown zone ids do not throw here: TimeZone.getTimeZone returns GMT for them, so such dates
     * come out in GMT.
     */
    public static String formatDate(Long time, String timezoneId) {
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(timezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }


    /**
     * Both formatters use the device zone, so the date part is kept unless lenient parsing rolls a
     * field over. Text not matching the full date-time pattern returns "".
     */
    public static String dateTimeToDate(String dateTime) {
        SimpleDateFormat srcSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat destSdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return destSdf.format(Objects.requireNonNull(srcSdf.parse(dateTime)));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Only ten-character input is tried. Non-lenient parsing rejects out-of-range fields such as
     * month 13, which also returns "".
     */
    public static String toMonthDay(String date){
        if (date == null || date.length() != 10){
            return "";
        }
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        sDateFormat.setLenient(false);
        SimpleDateFormat sMonthFormat = new SimpleDateFormat("MM-dd");
        try {
            Date dateObj = sDateFormat.parse(date);
            if (dateObj != null) {
                return sMonthFormat.format(dateObj);
            }
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * Behaves exactly like formatDate.
     */
    public static String formatDateInZone(Long time, String timezoneId){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(timezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }


    /**
     * Converts "yyyyMMdd" to "yyyy-MM-dd" in the device zone. Parsing is lenient, so month 13
     * rolls into the next year rather than failing.
     */
    public static String compactToIsoDate(String compact){
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {


            Date dt = fromFormat.parse(compact);

            return format.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats a decimal millisecond string as a shop-zone date. Non-numeric text throws
     * NumberFormatException from the Long constructor.
     */
    public static String formatShopDateString(String time) {
        if(TextUtils.isEmpty(time)) return "";
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        } catch (Exception e) {
        }
        Long date = new Long(time);
        return format.format(new Date(date));
    }

    /**
     * Joins a locale-specific date, a 24-hour "HH:mm" time and a zone abbreviation. The zone goes
     * through TimeZoneAbbrs.resolveTimeZone, so an id with a fixed-offset entry formats with that
     * offset. localeFor and localeDatePattern accept different keys: "zh_tw", for instance, gets
     * the Taiwan locale but the default "yyyy-MM-dd" pattern.
     */
    public static String formatLocalizedDateTime(Date date, String shopTimezoneId, String locale) {
        Locale displayLocale = localeFor(locale);
        java.text.DateFormat dateFormat = new SimpleDateFormat(localeDatePattern(locale), displayLocale);
        java.text.DateFormat timeFormat = new SimpleDateFormat("HH:mm", displayLocale);
        TimeZone timeZone = TimeZoneAbbrs.resolveTimeZone(shopTimezoneId, date);
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        return dateFormat.format(date)+" "+timeFormat.format(date)+" "+TimeZoneAbbrs.getDisplayZoneName(shopTimezoneId,date);

    }
    public static String formatMonthDay(Long time, String shopTimezoneId){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("MM-dd");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    /**
     * Reverse of compactToIsoDate; it is also lenient and returns "" on a parse failure.
     */
    public static String isoToCompactDate(String iso){
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        try {


            Date dt = fromFormat.parse(iso);

            return format.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

        /**
         * Works like formatShopDateString, but always in the device zone.
         */
        public static String formatLocalDate(String time) {
        if(TextUtils.isEmpty(time)) return "";
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getDefault());

        Long date = new Long(time);
        return format.format(new Date(date));
    }
    /**
     * Epoch milliseconds as a decimal string, formatted as a date in the device zone.
     */
    public static String stampToDate(String time) {
        // Long.parseLong throws NumberFormatException for non-numeric text.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time)));
    }

    /**
     * Epoch milliseconds formatted as a date in the given zone (a shop's marketplace zone).
     */
    public static String stampToDate(long time, String timeZoneId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return format.format(new Date(time));
    }


    /**
     * Formats the instant as a date in UTC, with no shop or device zone applied.
     */
    public static String formatURCTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /**
     * Formats in the user's timezone from the current account, or in the device zone if that
     * lookup throws.
     */
    public static String formatUserDate(long time) {
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.setTimeZone(TimeZone.getTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().userInfo.getTimezone()));
        } catch (Exception e) {
        }
        Long date = new Long(time);
        return format.format(new Date(date));
    }

    public static String formatHourMinute(Long time, String shopTimezoneId){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("HH:mm");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    /**
     * Keys are lowercase language_country strings; empty or unrecognised keys get the ISO pattern.
     */
    private static String localeDatePattern(String locale) {
        if (TextUtils.isEmpty(locale)) {
            return "yyyy-MM-dd";
        }
        switch (locale) {
            case "zh_cn":
                return "yyyy\u5e74MM\u6708dd";
            case "en_us":
                return "MMM d, yyyy";
            case "ja_jp":
                return "yyyy/MM/dd";
            default:
                return "yyyy-MM-dd";
        }
    }

    /**
     * Formats in the shop zone, or in the device zone if the account lookup throws. The next two
     * methods follow the same rule with shorter patterns.
     */
    public static String formatShopDateTime(long time){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            ft.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    public static String formatShopDate(long time){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd");
        try{
            ft.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    public static String formatShopDateMinutes(long time){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try{
            ft.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    public static String formatMinutesInZone(long time, String shopTimezoneId){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }



    public static String formatSecondsInZone(long time, String shopTimezoneId){
        SimpleDateFormat ft ;
        ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            ft.setTimeZone(TimeZone.getTimeZone(shopTimezoneId));
        }catch (Exception e){}
        return ft.format(new Date(time));
    }

    /**
     * Formats in the device default zone, as formatDay does.
     */
    public static String formatMinutes(long time){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }



    public static String formatDay(long time){
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }



    /**
     * Both arguments are decimal millisecond strings. The difference converts to days by
     * truncation toward zero, so 129600000 ms (one and a half days) gives 1, and a negative
     * difference gives a negative count.
     */
    public static long daysBetween(String startDay,String endDay){
        long diff = Long.parseLong(endDay)-Long.parseLong(startDay);
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }


    /**
     * Gives midnight of the date in the shop zone minus one millisecond, the last instant of the
     * previous day. No emptiness check comes first, so malformed input throws.
     */
    public static String shopDayEndMillis(String date){
        Calendar calendar = Calendar.getInstance();
        try{
            calendar.setTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone());
        }catch (Exception e){}

        String[] dates = date.split("-");
        calendar.set(Integer.valueOf(dates[0]),Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2]),0,0,0);

        return String.valueOf(calendar.getTimeInMillis()/1000*1000-1);
    }

    /**
     * Zero returns yesterdayEndMillis and any other value returns todayEndMillis; beforeDay is not
     * used beyond that test.
     */
    public static String endMillisOrYesterday(int beforeDay){
        return beforeDay == 0 ? yesterdayEndMillis(): todayEndMillis();
    }


    /**
     * Zero goes to dateEndMillisInZone with zero days; any other value goes to rangeEndMillis.
     */
    public static String endMillisOrYesterdayInZone(int beforeDay, String shopTimezoneId){
        return beforeDay == 0 ? dateEndMillisInZone(0,shopTimezoneId): rangeEndMillis(shopTimezoneId);
    }


    /**
     * User-zone counterpart of shopDayEndMillis, which also throws on malformed input.
     */
    public static String userDayEndMillis(String date){
        Calendar calendar = Calendar.getInstance();
        try{
            calendar.setTimeZone(TimeZone.getTimeZone(UserAccountManager.INSTANCE.getCurrentAccount().userInfo.getTimezone()));
        }catch (Exception e){}

        String[] dates = date.split("-");
        calendar.set(Integer.valueOf(dates[0]),Integer.valueOf(dates[1])-1,Integer.valueOf(dates[2]),0,0,0);

        return String.valueOf(calendar.getTimeInMillis()/1000*1000-1);
    }

    /**
     * Gives the last millisecond of the given date in the shop zone: the next day's start minus
     * one.
     */
    public static String shopEndOfNextDayMillis(String date){
        return shopDayEndMillis(DateUtil.addDays(date,1));
    }

    public static String userEndOfNextDayMillis(String date){
        return userDayEndMillis(DateUtil.addDays(date,1));
    }

    /**
     * Returns "first~last" for the month containing selDate, with each end replaced by beginDate
     * or endDate when it lies outside them. The code sets day 1, adds a month, sets day 1 again
     * and subtracts a day to reach the month's last day. If any of the three strings fails to
     * parse, selDate is returned unchanged.
     */
    public static String monthRange(String selDate, String beginDate, String endDate){
        String result = selDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
           Date selInput = format.parse(selDate);
           Date selBegin = format.parse(beginDate);
           Date selEnd = format.parse(endDate);
            if (null != selInput) {

                calendar.setTime(selInput);
                calendar.set(Calendar.DATE,1);

                Date time  = calendar.getTime();
                String first = format.format(time);
                // A first day earlier than beginDate is replaced by beginDate itself, so the range
                // never starts before that limit.
                String rangeBegin = null != selBegin && time.getTime() >= selBegin.getTime() ? first : beginDate;
                calendar.add(Calendar.MONTH,1);
                calendar.set(Calendar.DATE,1);
                calendar.add(Calendar.DATE,-1);
                String last = format.format(calendar.getTime());
                time = calendar.getTime();
                String rangeEnd = null != selEnd && time.getTime() <= selEnd.getTime()? last : endDate;
                return rangeBegin + "~" + rangeEnd;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Applies the same clamping and fallback as monthRange, but to the Monday-to-Sunday week
     * holding selDate.
     */
    public static String weekRange(String selDate, String beginDate,String endDate){
        String result = selDate;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            Date selInput = format.parse(selDate);
            Date selBegin = format.parse(beginDate);
            Date selEnd = format.parse(endDate);
            if (null != selInput) {
                calendar.setTime(selInput);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Calendar.SUNDAY is 1 and MONDAY is 2, so 2 - dayOfWeek steps back to Monday: a
                // Wednesday (4) moves by -2, while Sunday moves back six days to the Monday before
                // it.
                int offect = dayOfWeek == Calendar.SUNDAY ? -6 : 2 - dayOfWeek;
                calendar.add(Calendar.DAY_OF_MONTH,offect);

                Date time  = calendar.getTime();
                String first = format.format(time);
                String rangeBegin = null != selBegin && time.getTime() >= selBegin.getTime() ? first : beginDate;
                calendar.add(Calendar.DAY_OF_MONTH,6);
                String last = format.format(calendar.getTime());
                time = calendar.getTime();
                String rangeEnd = null != selEnd && time.getTime() <= selEnd.getTime()? last : endDate;
                return rangeBegin + "~" + rangeEnd;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Labels the zone's offset at the current moment, daylight time included. The int cast
     * truncates toward zero: 19800000 ms is 5.5 hours, giving hourPart 5, minutePart 30 and
     * "GMT+5:30"; -12600000 ms is -3.5 hours, giving -3, 30 and "GMT-3:30".
     */
    public static String gmtOffsetLabel(String shopTimezoneId) {
        TimeZone timeZone = TimeZone.getTimeZone(shopTimezoneId);
        double offsetHours = timeZone.getOffset(System.currentTimeMillis()) / 3600000.0;
        int hourPart = (int) offsetHours;
        int minutePart = (int) Math.abs((offsetHours - hourPart) * 60.0);
        if (offsetHours >= 0) {
            if (minutePart == 0) {
                return String.format("GMT+%d", hourPart);
            }
            return String.format("GMT+%d:%02d", hourPart, minutePart);
        }

        if (minutePart == 0) {
            return String.format("GMT-%d", Math.abs(hourPart));
        }
        return String.format("GMT-%d:%02d", Math.abs(hourPart), minutePart);
    }

    /**
     * Returns the hour of day in the shop zone plus ":00", with no zero padding, so hour 9 gives
     * "9:00". Unlike most methods here, the account lookup is outside any try, so its failure
     * reaches the caller. Non-numeric millis throw NumberFormatException.
     */
    public static String formatHourLabel(String millis){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone();
        format.setTimeZone(tz);

        Long date = new Long(millis);
        Date dt = new Date(date);
        format.format(dt);
        Calendar c = Calendar.getInstance();
        c.setTimeZone(tz);
        c.setTime(dt);
        return c.get(Calendar.HOUR_OF_DAY)+":00";
    }

    /**
     * Returns the same shop-zone hour as formatHourLabel, from 0 to 23, as an int.
     */
    public static int hourOfDay(String millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = UserAccountManager.INSTANCE.getCurrentAccount().getShop().getTimezone();
        format.setTimeZone(tz);

        Long date = new Long(millis);
        Date dt = new Date(date);
        format.format(dt);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(tz);
        calendar.setTime(dt);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Subtracts a fixed 86400000 ms from the shop clock time, which is not a calendar day across a
     * daylight-saving change.
     */
    public static long yesterdayMillis() {
        long now;
        try {
            now = shopNowMillis();
        } catch (Exception e) {
            now = new Date().getTime();
        }
        return now - 24 * 60 * 60 * 1000;
    }

    /**
     * Maps the same style of keys to a Locale, falling back to US. Spanish is built by hand
     * because Locale has no constant for it.
     */
    private static Locale localeFor(String locale) {
        if (TextUtils.isEmpty(locale)) {
            return Locale.US;
        }
        switch (locale) {
            case "zh_cn":
                return Locale.CHINA;
            case "zh_tw":
                return Locale.TAIWAN;
            case "ja_jp":
                return Locale.JAPAN;
            case "ko_kr":
                return Locale.KOREA;
            case "fr_fr":
                return Locale.FRANCE;
            case "de_de":
                return Locale.GERMANY;
            case "es_es":
                return new Locale("es", "ES");
            case "it_it":
                return Locale.ITALY;
            default:
                return Locale.US;
        }
    }
}
