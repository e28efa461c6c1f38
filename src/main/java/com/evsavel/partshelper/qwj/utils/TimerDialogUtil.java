/*
 * Opens a wheel time picker bound to a TextView. When the view's current text parses with the
 * chosen format, the picker starts at that date. On confirm, the formatted date is written back
 * into the view and an optional listener is notified. The show* wrappers differ only in which
 * wheels appear (boolean[6] for year, month, day, hour, minute, second), the matching
 * SimpleDateFormat pattern, dialog mode, and whether the current time caps the range.
 * showTimerDialog instead builds a TimerDialog for a start and end pair and copies its chosen
 * "start" and "end" values into two views.
 */
package com.evsavel.partshelper.qwj.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.dialog.TimerDialog;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class TimerDialogUtil {
    //显示时间选择框(包含秒-最晚可选当前时间)
    public static void showDateAccurateSecondsNow(Context context, TextView textView) {
        // Positions follow setLabel's order: year, month, day, hour, minute, second; all six are
        // shown here.
        boolean[] type = {true, true, true, true, true, true};
        String format = "yyyy-MM-dd HH:mm:ss";
        // The upper bound is the moment this method is called; a null lower bound leaves the
        // library's default.
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, Calendar.getInstance(), null);
    }

    //显示时间选择框(包含秒)
    public static void showDateAccurateSeconds(Context context, TextView textView) {
        boolean[] type = {true, true, true, true, true, true};
        String format = "yyyy-MM-dd HH:mm:ss";
        // Both bounds null, so the library's default range applies.
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, null, null);
    }

    //显示时间选择框(精确到分，最晚可选当前时间)
    public static void showDateAccurateMinsEnd(Context context, TextView textView) {
        boolean[] type = {true, true, true, true, true, false};
        String format = "yyyy-MM-dd HH:mm";
        // The only minute-level variant that forces dialog mode and caps the range at the current
        // time.
        showDate(type, new SimpleDateFormat(format), context, textView, true, null, Calendar.getInstance(), null);
    }

    //显示时间选择框(精确到分)
    public static void showDateAccurateMins(Context context, TextView textView) {
        boolean[] type = {true, true, true, true, true, false};
        String format = "yyyy-MM-dd HH:mm";
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, null, null);
    }

    //显示时间选择框(精确到某一天)
    public static void showDateAccurateDay(Context context, TextView textView, boolean isDialogMode) {
        boolean[] type = {true, true, true, false, false, false};
        String format = "yyyy-MM-dd";
        // Dialog mode comes from the caller; no range limits are set.
        showDate(type, new SimpleDateFormat(format), context, textView, isDialogMode, null, null, null);
    }

    //显示时间选择框(精确到某一天)
    public static void showDateAccurateDay(Context context, TextView textView, IDialogInterface iDialogInterface) {
        boolean[] type = {true, true, true, false, false, false};
        String format = "yyyy-MM-dd";
        // iDialogInterface is told only that a date was confirmed; it must read the value from
        // textView.
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, null, iDialogInterface);
    }

    //显示时间选择框(精确到某一天)
    public static void showDateAccurateDay(Context context, TextView textView) {
        boolean[] type = {true, true, true, false, false, false};
        String format = "yyyy-MM-dd";
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, null, null);
    }


    //显示时间选择框(精确到月)
    public static void showDateAccurateMonth(Context context, TextView textView, IDialogInterface iDialogInterface) {
        boolean[] type = {true, true, false, false, false, false};
        String format = "yyyy-MM";
        // The day wheel is hidden and the pattern drops the day, so only year and month reach the
        // view.
        showDate(type, new SimpleDateFormat(format), context, textView, false, null, null, iDialogInterface);
    }

    //显示时间选择框
    public static void showDate(boolean[] type, SimpleDateFormat format, Context context, TextView textView, boolean isDialogMode, Calendar startTimeCalander, Calendar compareCalendar, final IDialogInterface iDialogInterface) {
        // One format object both parses the view's text to set the starting wheel position and
        // formats the confirmed date. This way, text written by this picker reopens at the same
        // value.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String date_str = format.format(date);
                // The listener is called only after the text is set, so it can read the new value
                // from the view.
                if (!StringUtils.isEmpty(date_str)) {
                    textView.setText(date_str);
                    if (iDialogInterface != null) {
                        // Both arguments are empty strings; the call is only a signal.
                        iDialogInterface.onConfirm("", "");
                    }
                }
            }
        })
                .setType(type)//默认全部显示
                .setTitleText("选择时间")
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setCancelColor(context.getResources().getColor(R.color.app))
                .setSubmitColor(context.getResources().getColor(R.color.app))
                .isDialog(isDialogMode)//默认显示居中
                .setRangDate(startTimeCalander, compareCalendar)//设置可选时间范围
                .build();
        // Empty text skips parsing. Text that does not match the pattern throws ParseException,
        // which is printed, and the picker keeps its default date.
        if (!StringUtils.isEmpty(textView.getText().toString())) {
            Date date = null;
            try {
                date = format.parse(textView.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);//  此处可以设置默认时间，也就是设置选择器打开时显示的时间
                pvCustomTime.setDate(calendar);//注：根据需求来决定是否使用该方法
            }

        }
        pvCustomTime.show();
    }

    /**
     * Joins the two texts with a hyphen unless both are empty. With start S and an empty end this
     * gives "S-", and with both empty it gives "".
     */
    public static void showTimerDialog(Context context, final TextView stimeTxt, final TextView etimeTxt) {
        String s_time = stimeTxt.getText().toString();
        String e_time = etimeTxt.getText().toString();
        String time = "";
        if (StringUtils.isEmpty(s_time) && StringUtils.isEmpty(e_time)) {
            time = "";
        } else {
            time = s_time + "-" + e_time;
        }

        TimerDialog timerDialog = new TimerDialog(context, time, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String tag) {
                // obj must be a Map with "start" and "end" keys; a missing key yields null.
                Map<String, String> map = (Map<String, String>) obj;
                String s_time = map.get("start");
                String e_time = map.get("end");
                if (stimeTxt != null) {
                    stimeTxt.setText(s_time);
                }
                if (etimeTxt != null) {
                    etimeTxt.setText(e_time);
                }
            }

        });
    }
}
