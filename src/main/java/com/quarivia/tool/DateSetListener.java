/*
 * Receives the date chosen in the dialog that DateTimePicker opens, stores it as yyyy-MM-dd in the
 * picker's shared selectedDate, and writes it into the target TextView unless it lies after today.
 */
package com.quarivia.tool;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.star.edriver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DateTimePicker owner;
    private final TextView textView;

    DateSetListener(DateTimePicker owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // The date comes from the DatePicker itself rather than the callback arguments. The
        // current time of day left on the calendar drops out when it is formatted.
        c.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        owner.selectedDate = simpleFormat.format(c.getTime());

        try {
            // Formatting and reparsing today strips the time, so choosing today compares equal and
            // is accepted.
            Date now = simpleFormat.parse(simpleFormat.format(new Date()));
            Date selected = simpleFormat.parse(owner.selectedDate);
            System.out.println(now + "<><><><><>" + selected);
            if (now.getTime() < selected.getTime()) {
                // A future date is refused with a toast and the field shows today, while
                // selectedDate keeps the chosen value.
                App.getInstance().showToast(R.string.no_choose_date);
                textView.setText(simpleFormat.format(new Date()));
            } else
                textView.setText(owner.selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
