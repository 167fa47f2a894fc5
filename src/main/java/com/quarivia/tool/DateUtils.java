/*
 * Date and time helpers for "yyyy-MM-dd" and "HH:mm" style strings, based on the current system
 * clock. getNextDay and getDayAfterTomorrow work out their results by hand from the month-length
 * lists, not with Calendar arithmetic. The comparison methods parse strings with SimpleDateFormat
 * and fall back to a fixed value when parsing fails. compareTimeGap takes its threshold from App's
 * shared systemConfig, so its answer depends on whether the configuration reply has arrived.
 */
package com.quarivia.tool;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    private static DateUtils instance;
    /**
     * Month numbers are stored as 1-based strings so String.valueOf(month) can be looked up in the
     * lists below. February is in neither list.
     */
    String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
    String[] shortMonths = {"4", "6", "9", "11"};
    private List longMonthList = Arrays.asList(longMonths);
    private List shortMonthList = Arrays.asList(shortMonths);
    /**
     * Used only by getToday; the other methods build their own formats.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private DateUtils() {
    }

    /**
     * Each call builds a new DateUtils, so the field holds only the latest one.
     */
    public static DateUtils getInstance() {
        instance = new DateUtils();
        return instance;
    }

    /**
     * Tomorrow as "yyyy-MM-dd", zero-padded, e.g. month 3 day 7 gives "-03-08". Day 31 rolls to
     * the 1st of the next month, and December rolls into January of the next year. On day 30, long
     * months go to 31 and short months roll to the 1st. Other days add one, rolling to the 1st of
     * the next month past its last day.
     */
    public String getNextDay() {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to match the 1-based month lists.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        if (day == 30) {
            day = longMonthList.contains(String.valueOf(month)) ? 31 : 30;
            if (shortMonthList.contains(String.valueOf(month))) {
                if (month == 12) {
                    year++;
                    day = 1;
                    month = 1;
                } else {
                    month++;
                    day = 1;
                }
            }
        } else if (day == 31) {
            if (month == 12) {
                year++;
                day = 1;
                month = 1;
            } else {
                month++;
                day = 1;
            }
        } else {
            day++;
            // getActualMaximum gives the length of the current month, so in a 28-day month day 28
            // becomes the 1st of the next month.
            if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day = 1;
                month++;
            }
        }

        String intMonth = "" + month;
        String intDay = "" + day;
        if (month < 10)
            intMonth = "0" + month;
        if (day < 10)
            intDay = "0" + day;
        return year + "-" + intMonth + "-" + intDay;
    }

    /**
     * Two days ahead. Day 30 becomes the 1st of the next month in long months and the 2nd in short
     * ones. Day 31 becomes the 2nd. Other days add two, rolling into the next month past its last
     * day. The output is padded the same way.
     */
    public String getDayAfterTomorrow() {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        if (day == 30) {
            if (longMonthList.contains(String.valueOf(month))) {
                if (month == 12) {
                    year++;
                    day = 1;
                    month = 1;
                } else {
                    month++;
                    day = 1;
                }
            } else if (shortMonthList.contains(String.valueOf(month))) {
                if (month == 12) {
                    year++;
                    day = 2;
                    month = 1;
                } else {
                    month++;
                    day = 2;
                }
            }
        } else if (day == 31) {
            if (month == 12) {
                year++;
                day = 2;
                month = 1;
            } else {
                month++;
                day = 2;
            }
        } else {
            day += 2;
            // In a 28-day month, day 27 gives 29 and becomes the 1st of the next month, and day 28
            // gives 30 and becomes the 2nd.
            if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                day -= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                month++;
            }
        }

        String intMonth = "" + month;
        String intDay = "" + day;
        if (month < 10)
            intMonth = "0" + month;
        if (day < 10)
            intDay = "0" + day;
        return year + "-" + intMonth + "-" + intDay;
    }

    //	对比时间差
    public int compareTimeGap(String aid, String bid) {
        // Only the hour before the first colon counts, so "09:59" to "10:00" is a gap of 1.
        String aidHour = aid.substring(0, aid.indexOf(":"));
        String bidHour = bid.substring(0, bid.indexOf(":"));
        int resultHour = Integer.parseInt(bidHour) - Integer.parseInt(aidHour);
        // The threshold is systemConfig.set_immediately cut to an int, or 1 while no configuration
        // has loaded.
        int standard = App.getInstance().systemConfig == null ? 1 : (int) App.getInstance().systemConfig.set_immediately;
        // With the default of 1, "09:30" to "12:00" gives 3 and returns 2, a gap of exactly 1
        // returns 1, and a same-hour or earlier pair returns 0.
        if (resultHour > standard) {
            return 2;
        } else if (resultHour >= standard) {
            return 1;
        } else {
            return 0;
        }
    }

    //	得到当前日期
    public String getToday() {
        return dateFormat.format(new Date());
    }

    //	判断时间是否早于当前时间
    public boolean isBeforeNow(String date) {

        Calendar calendar = Calendar.getInstance();
        Calendar parseCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatting and reparsing now drops the seconds, so a time in the current minute does not
        // count as before it.
        String now = dateFormat.format(new Date());
        boolean isBefore;

        try {
            Date date1 = dateFormat.parse(now);
            calendar.setTime(date1);
            parseCalendar.setTime(dateFormat.parse(date));
            isBefore = parseCalendar.before(calendar);
        } catch (ParseException e) {
            e.printStackTrace();
            isBefore = false;
        }
        return isBefore;
    }

    /**
     * Whole minutes from now until a "yyyy-MM-dd HH:mm" time: positive for future times, negative
     * for past ones, and -1 on a parse error.
     */
    public long minutesUntil(String date) {
        Calendar calendar = Calendar.getInstance();
        Calendar parseCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = dateFormat.format(new Date());
        long minutes;
        try {
            Date date1 = dateFormat.parse(now);
            calendar.setTime(date1);
            parseCalendar.setTime(dateFormat.parse(date));
            System.out.println((calendar.getTimeInMillis() - parseCalendar.getTimeInMillis()) / 1000 / 60);
            // Both sides have minute precision, so the difference divides into whole minutes
            // exactly.
            minutes = (parseCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / 1000 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
            minutes = -1;
        }
        return minutes;
    }

    //判断是否同一天
    public boolean isSameDate(String dateOne, String dateTwo) {
        boolean isSameDate = false;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the date part is compared. parse stops after the pattern, so trailing text such
            // as " 10:00" on either string is ignored.
            Date date1 = simpleFormat.parse(dateOne);
            Date date2 = simpleFormat.parse(dateTwo);
            if (date1.getTime() == date2.getTime()) {
                isSameDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isSameDate;
    }

    /*
     * 解析时间段字符串
     * 得到开始时间段的小时
     * */
    public int parseHour(String time) {
        // Takes the hour of the first time in a range, so "08:00-10:00" gives 8. A non-numeric
        // hour throws NumberFormatException.
        return Integer.parseInt(time.split("-")[0].split(":")[0]);
    }

    @SuppressLint("SimpleDateFormat")
    public String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date());
    }

    public String getCurrentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

}
