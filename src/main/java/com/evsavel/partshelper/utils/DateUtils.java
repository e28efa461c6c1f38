package com.evsavel.partshelper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date text conversions. Dates are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm:ss", stamps are
 * milliseconds since the epoch.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String currentTime() {
        return currentTime(new SimpleDateFormat(DATE));
    }

    /**
     * The current time in the given format.
     */
    public static String currentTime(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * The current year, e.g. "2024".
     */
    public static String getYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    /**
     * The current month as two digits, e.g. "03".
     */
    public static String getMonth() {
        return new SimpleDateFormat("MM").format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to a stamp.
     */
    public static long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat(DATE_TIME).parse(time).getTime();
    }

    /**
     * "yyyy-MM-dd" text (single-digit month and day allowed) to a stamp.
     */
    public static long dateToStamp2(String time) throws ParseException {
        return new SimpleDateFormat(DATE).parse(time).getTime();
    }

    /**
     * A stamp in text to "yyyy-MM-dd".
     */
    public static String stampToDate2(String stamp) {
        return new SimpleDateFormat(DATE).format(new Date(Long.parseLong(stamp.trim())));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to its "yyyy-MM-dd" date.
     */
    public static String dateTodate(String time) throws ParseException {
        return new SimpleDateFormat(DATE).format(new SimpleDateFormat(DATE_TIME).parse(time));
    }

    /**
     * The date the given number of days after today, as "yyyy-MM-dd".
     */
    public static String getDateStr(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DATE).format(calendar.getTime());
    }

    /**
     * The date the given number of months after today, as "yyyy-MM-dd".
     */
    public static String setTime(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat(DATE).format(calendar.getTime());
    }

    /**
     * The given "yyyy-MM-dd" date moved on by the number of months. Text that does not parse
     * is returned unchanged.
     */
    public static String setTimeString(String date, int month) {
        SimpleDateFormat format = new SimpleDateFormat(DATE);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.MONTH, month);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Milliseconds from now until the given "yyyy-MM-dd HH:mm:ss" time; negative once it has
     * passed. Empty or unreadable text gives 0.
     */
    public static long getMillis(String endTime) {
        if (StringUtils.isEmpty(endTime)) {
            return 0;
        }
        try {
            return dateToStamp(endTime) - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A stamp in text to "yyyy-MM-dd". A stamp below 10^11 is taken as seconds. Empty or
     * unreadable text gives "".
     */
    public static String millisToString(String millis) {
        if (StringUtils.isEmpty(millis)) {
            return "";
        }
        try {
            long stamp = Long.parseLong(millis.trim());
            if (stamp < 100000000000L) {
                stamp = stamp * 1000;
            }
            return new SimpleDateFormat(DATE).format(new Date(stamp));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A duration as days, hours, minutes and seconds, leaving out leading zero units, e.g.
     * "1天2小时3分钟4秒".
     */
    public static String millis2FitTimeSpan(long millis) {
        if (millis <= 0) {
            return "0秒";
        }
        long seconds = millis / 1000;
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        String[] units = {"天", "小时", "分钟", "秒"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0 || sb.length() > 0) {
                sb.append(values[i]).append(units[i]);
            }
        }
        return sb.length() == 0 ? "0秒" : sb.toString();
    }
}
