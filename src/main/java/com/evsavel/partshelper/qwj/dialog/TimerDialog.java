/*
 * Shows a bottom-anchored dialog with two date wheels, one for a start date and one for an end
 * date, and returns the pair through IDialogInterface.onConfirm once the user confirms. Each
 * constructor creates time-picker options, then init splits any initial text into start and end
 * strings, builds both wheels through initWheelTime, wires the confirm button and shows the
 * dialog. Both wheels are configured from the same mPickerOptions, so a selected date written
 * there while setting up the start wheel is still present when the end wheel is set up. The format
 * field controls both how the initial text is parsed and how confirmed dates are written back.
 */
package com.evsavel.partshelper.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.interfaces.IDialogInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：双时控件弹框
 */
public class TimerDialog extends BasePickerView {
    /**
     * Own Dialog that hosts the content view; init shows and sizes it, and it is dismissed only
     * after a valid confirm.
     */
    private Dialog dialog;
    private View contentView;
    /**
     * Start and end parts cut from the initial text; both stay null when no text is given, which
     * makes initWheelTime skip parsing.
     */
    private String stime, etime;
    private WheelTime startWheel, endWheel;
    /**
     * Parses the initial start and end text and formats the confirmed dates; the four-argument
     * constructor replaces it before init runs.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public TimerDialog(Context context, IDialogInterface iDialogInterface) {
        super(context);
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, "", iDialogInterface);
        initAnim();
    }

    public TimerDialog(Context context, String timeText, IDialogInterface iDialogInterface) {
        super(context);
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, timeText, iDialogInterface);
        initAnim();
    }

    public TimerDialog(Context context, String timeText, SimpleDateFormat format, IDialogInterface iDialogInterface) {
        super(context);
        // Must be assigned before init, because init parses the initial start and end text with
        // this format.
        this.format = format;
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, timeText, iDialogInterface);
        initAnim();
    }

    private void init(final Context context, String timeText, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.bottomDialog);
        // Inflates into contentContainer from the base picker view, and the same view is later set
        // as the content of the own dialog.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timer, contentContainer);
        LinearLayout timePickerView1 = (LinearLayout) contentView.findViewById(R.id.layout_start);
        startWheel = new WheelTime(timePickerView1, mPickerOptions.type, mPickerOptions.textGravity,
                mPickerOptions.textSizeContent);
        if (!StringUtils.isEmpty(timeText)) {
            // Only text longer than 10 characters yields a start value: for a 21-character text,
            // characters 0–9 become the start, character 10 is skipped as a separator, and
            // characters 11–20 become the end.
            stime = timeText.length() > 10 ? timeText.substring(0, 10) : "";
            etime = timeText.length() > 11 ? timeText.substring(11) : "";
        }
        initWheelTime(startWheel, stime);

        LinearLayout timePickerView = (LinearLayout) contentView.findViewById(R.id.layout_end);
        endWheel = new WheelTime(timePickerView, mPickerOptions.type, mPickerOptions.textGravity,
                mPickerOptions.textSizeContent);
        // Because mPickerOptions.date is shared, an empty or unparsable end text leaves the end
        // wheel on the date already chosen for the start wheel.
        initWheelTime(endWheel, etime);

        TextView txtOk = (TextView) contentView.findViewById(R.id.txt_affrim);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                try {
                    // Wheel text is always parsed with this fixed pattern rather than the format
                    // field, so the comparison does not depend on the output format the caller
                    // passed.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    long sat = sdf.parse(startWheel.getTime()).getTime();
                    long end = sdf.parse(endWheel.getTime()).getTime();
                    // Equal dates pass; an earlier end shows a toast and leaves the dialog open so
                    // the user can adjust.
                    if (end < sat) {
                        Toast.makeText(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String stime = format.format(sat);
                    String etime = format.format(end);
                    // Callers read the confirmed values under the keys "start" and "end", with the
                    // tag "time".
                    Map<String, String> map = new HashMap<>();
                    map.put("start", stime);
                    map.put("end", etime);

                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(map, "time");
                    }
                    dialog.dismiss();
                    Log.i("qwj", "sat       " + stime + "\nend      " + etime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Shown first, then the window gravity and width are applied so the dialog sits at the
        // bottom and spans the full screen width.
        dialog.show();
        dialog.setContentView(contentView);
        //设置弹出方式
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(lp);
    }

    private void initWheelTime(final WheelTime wheelTime, String timeText) {
        // Order matters: listener, lunar mode, initial date, year range, date range with default
        // selection, then the selected date and styling; setTime must follow setRangDate because
        // the range step may replace mOptions.date.
        final PickerOptions mOptions = this.mPickerOptions;
        // Wheel changes are relayed only when a listener is configured on the options, parsing the
        // wheel text with WheelTime.dateFormat.
        if (mOptions.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        mOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        wheelTime.setLunarMode(mOptions.isLunarCalendar);
        if (!StringUtils.isEmpty(timeText)) {
            Date date = null;
            try {
                // On success the parsed date becomes the default selection in the shared options;
                // on failure the previous value is kept.
                date = format.parse(timeText);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mOptions.date = calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The year range applies only when both years are non-zero and the start year is not after
        // the end year.
        if (!(mOptions.startYear == 0 || mOptions.endYear == 0)
                && mOptions.startYear <= mOptions.endYear) {
            setRange(wheelTime);
        }
        //若手动设置了时间范围限制
        if (mOptions.startDate != null && mOptions.endDate != null) {
            // Invalid bounds throw IllegalArgumentException out of the constructor; every branch
            // that passes ends in setRangDate, including the one with no bounds at all.
            if (mOptions.startDate.getTimeInMillis() > mOptions.endDate.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mOptions.startDate != null) {
            if (mOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mOptions.endDate != null) {
            if (mOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate(wheelTime);
            }
        } else {
            //没有设置时间范围限制，则会使用默认范围。
            setRangDate(wheelTime);
        }
        setTime(wheelTime);
        wheelTime.setLabels(mOptions.label_year, mOptions.label_month, mOptions.label_day
                , mOptions.label_hours, mOptions.label_minutes, mOptions.label_seconds);
        wheelTime.setTextXOffset(mOptions.x_offset_year, mOptions.x_offset_month, mOptions.x_offset_day,
                mOptions.x_offset_hours, mOptions.x_offset_minutes, mOptions.x_offset_seconds);

        wheelTime.setItemsVisible(mOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(mOptions.isAlphaGradient);
        // Runs once per wheel, each time with the same cancelable value.
        setOutSideCancelable(mOptions.cancelable);
        wheelTime.setCyclic(mOptions.cyclic);
        wheelTime.setDividerColor(mOptions.dividerColor);
        wheelTime.setDividerType(mOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mOptions.textColorOut);
        wheelTime.setTextColorCenter(mOptions.textColorCenter);
        wheelTime.isCenterLabel(mOptions.isCenterLabel);
    }


    private void setRangDate(WheelTime wheelTime) {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        // The default selection is decided after the range is set on the wheel, and its result in
        // mPickerOptions.date is read later by setTime.
        initDefaultSelectedDate();
    }

    private void initDefaultSelectedDate() {
        //如果手动设置了时间范围
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (mPickerOptions.date == null || mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()
                    || mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                // Example: with bounds from day 1 to day 10 and a default on day 12, the selection
                // falls back to day 1, while a default on day 5 is kept; the startDate Calendar
                // object itself is stored, not a copy.
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            //没有设置默认选中时间,那就拿开始时间当默认时间
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }


    /**
     * 设置选中时间,默认选中当前时间
     */
    private void setTime(WheelTime wheelTime) {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        if (mPickerOptions.date == null) {
            // With no date in the options, the wheel opens on the current day.
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so a January date passes 0 to setPicker.
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DAY_OF_MONTH);
        }
        wheelTime.setPicker(year, month, day);

    }

    /**
     * 设置可以选择的年份范围
     */
    private void setRange(WheelTime wheelTime) {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

    @Override
    public void setDialogOutSideCancelable() {
        // Skips until init has created the dialog; otherwise syncs its cancelable flag with
        // mPickerOptions.cancelable.
        if (dialog != null) {
            dialog.setCancelable(mPickerOptions.cancelable);
        }
    }
}
