/*
 * Handles the birthday date picker. A picked date later than today is rejected with a toast, and
 * today's date is shown instead. Any other date is written to the activity's birth-time field as
 * year-month-day.
 */
package com.evtadex.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quarivia.tool.App;

import java.util.Calendar;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    final ActivityUserMsg activity;

    BirthdayPickerListener(ActivityUserMsg act) 
    {
        activity = act;
    }
    // 选中事件后要干的活
    public void onDateSet(DatePicker dp, int year, int monthOfYear,
            int dayOfMonth) {
        // The year is compared with today's first, then the month, then the day, so only a tie at
        // one level falls through to the next check.
        Calendar c = Calendar.getInstance();
        int ce_year = c.get(Calendar.YEAR);
        int ce_monthOfYear = c.get(Calendar.MONTH);
        int ce_dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        if (ce_year < year) {
            App.getInstance().showToastText("出生日期不能是未来日期");
            // Calendar months are zero-based, hence the +1, and nothing is zero-padded: a picked
            // March 5 of year Y is written as Y-3-5.
            activity.birthTimeView.setText(ce_year + "-" + (ce_monthOfYear + 1) + "-" + ce_dayOfMonth);

        } else if (ce_year > year) {
            activity.birthTimeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

        } else if (ce_year == year) {

            if (ce_monthOfYear < monthOfYear) {
                App.getInstance().showToastText("出生日期不能是未来日期");
                activity.birthTimeView.setText(ce_year + "-" + (ce_monthOfYear + 1) + "-" + ce_dayOfMonth);

            } else if (ce_monthOfYear > monthOfYear) {
                activity.birthTimeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            } else if (ce_monthOfYear == monthOfYear) {

                // A pick equal to today is accepted, because only a strictly later day is
                // rejected.
                if (ce_dayOfMonth < dayOfMonth) {
                    App.getInstance().showToastText("出生日期不能是未来日期");
                    activity.birthTimeView.setText(ce_year + "-" + (ce_monthOfYear + 1) + "-" + ce_dayOfMonth);

                } else {
                    activity.birthTimeView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                }
            }

        }
    }
}
