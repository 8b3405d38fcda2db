package com.garrotec.app.widget.datepicker;

import android.widget.TextView;

import java.util.Date;

/** Changes how a day cell looks after the calendar has drawn its state. */
public interface CalendarCellDecorator {
    void decorate(TextView cellView, Date date);
}
