package com.garrotec.app.widget.datepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Shows in bold the days named in a list of yyyyMMdd strings (the days that have data), read in
 * the given time zone.
 */
public class DateListDecorator implements CalendarCellDecorator {
    private final Set<String> dates = new HashSet<>();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public DateListDecorator(List<String> dateList, Context context, TimeZone timeZone) {
        if (dateList != null) {
            dates.addAll(dateList);
        }
        format.setTimeZone(timeZone);
    }

    @Override
    public void decorate(TextView cellView, Date date) {
        if (dates.contains(format.format(date))) {
            cellView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
