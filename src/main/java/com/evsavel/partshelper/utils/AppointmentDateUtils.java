/*
 * Builds appointment date labels for today and the following six days. The calendars in
 * getDateString, StringData, getSevendate and get7date use the GMT+8 zone, so "today" is the GMT+8
 * day whatever the device zone is; getWeek parses and reads in the default zone. get7week ties
 * them together: it takes the yyyy-MM-dd strings from get7date, labels the one equal to StringData
 * as 今天, and labels the rest with their weekday character.
 */
package com.evsavel.partshelper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class AppointmentDateUtils {
    /**
     * Static scratch fields shared by the methods below. Each method assigns them before reading
     * them, so no call depends on values left by another.
     */
    private static String mYear;

    private static String mMonth;

    private static String mDay;

    private static String mWay;

    public static String getDateString() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
        }
        // No zero padding here: month 3, day 7 gives 3月7日.
        return mMonth + "月" + mDay + "日";
    }

    public static String StringData() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
            mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
        }
        // Single-digit parts get a leading zero, so month 3, day 7 become 03 and 07. This matches
        // the yyyy-MM-dd text from get7date for the equality test in get7week.
        String month = mMonth.length() == 1 ? "0" + mMonth : mMonth;
        String day = mDay.length() == 1 ? "0" + mDay : mDay;
        return mYear + "-" + month + "-" + day;
    }

    public static String getWeek(String pTime) {
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so exactly one branch
        // matches and the result is a single character.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    public static List<String> getSevendate() {
        List<String> week = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Adding one DATE rolls over month and year ends. A run starting on the 30th of a 31-day
        // month gives 30日, 31日, then 1日 of the next month.
        for (int i = 0; i < 7; i++) {
            mYear = String.valueOf(c.get(Calendar.YEAR));
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
            // 获取本月份的日期号，每次循环结束日历前进一天
            mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            if (Integer.parseInt(mDay) > MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth))) {
                mDay = String.valueOf(MaxDayFromDay_OF_MONTH(Integer.parseInt(mYear), Integer.parseInt(mMonth)));
            }
            week.add(mMonth + "月" + mDay + "日");
            c.add(Calendar.DATE, 1);
        }
        return week;
    }

    public static List<String> get7week() {
        List<String> week = new ArrayList<>();
        List<String> dates = get7date();
        for (String date : dates) {
            // Only the entry equal to today's GMT+8 date is labelled 今天.
            if (date.equals(StringData())) {
                week.add("今天");
            } else {
                week.add(getWeek(date));
            }
        }
        return week;
    }

    public static List<String> get7date() {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The formatter is also set to GMT+8, so the formatted text matches the calendar's date.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        format1.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String nowTime = format1.format(calendar.getTime());
        dates.add(nowTime);
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DATE, 1);
            String afterTime = format1.format(calendar.getTime());
            dates.add(afterTime);
        }
        return dates;
    }

    /**
     * clear() resets every field, so only the year and month set here count. getActualMaximum then
     * gives, for example, 30 for month 4 and 29 for February of a leap year.
     */
    public static int MaxDayFromDay_OF_MONTH(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(Calendar.YEAR, year);
        time.set(Calendar.MONTH, month - 1);//注意,Calendar对象默认一月为0
        int day = time.getActualMaximum(Calendar.DAY_OF_MONTH);//本月份的天数
        return day;
    }
}
