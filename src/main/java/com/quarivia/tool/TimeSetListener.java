/*
 * Receives the time chosen in the dialog that DateTimePicker opens and writes it as HH:mm:ss into
 * the TextView and the picker's shared selectedDate, replacing any date stored there.
 */
package com.quarivia.tool;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DateTimePicker owner;
    private final TextView textView;

    TimeSetListener(DateTimePicker owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        // Seconds are forced to 0, so 9 and 5 give "09:05:00".
        c.set(Calendar.SECOND, 0);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("HH:mm:ss");
        owner.selectedDate = simpleFormat.format(c.getTime());
        textView.setText(owner.selectedDate);
    }
}
