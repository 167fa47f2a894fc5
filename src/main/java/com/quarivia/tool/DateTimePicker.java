/*
 * Opens a date or time dialog preset to the current moment and passes the result to
 * DateSetListener or TimeSetListener. Each listener writes the chosen value into the given
 * TextView and into selectedDate. Both listeners share that one field, so it holds whichever
 * dialog finished last.
 */
package com.quarivia.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 时间选择器类
 *
 */
public class DateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private Activity activity;
    /**
     * Package-private so the listeners can write it: yyyy-MM-dd from the date dialog or HH:mm:ss
     * from the time dialog.
     */
    String selectedDate;

    public DateTimePicker(Activity activity) {
        super();
        this.activity = activity;
    }

    public AlertDialog showPicker(TextView textView, int choose) {
        Calendar calendar = Calendar.getInstance();
        // 1 opens the date dialog and 2 opens a 24-hour time dialog; any other value opens
        // nothing. Every path returns null.
        switch (choose) {
            case 1:
                DatePickerDialog datePickDialog = new DatePickerDialog(activity,
                        new DateSetListener(this, textView),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE));
                datePickDialog.show();
                return null;
            case 2:
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                        new TimeSetListener(this, textView),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                return null;
        }
        return null;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

    }
}
