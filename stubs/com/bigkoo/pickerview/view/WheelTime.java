// Stand-in for the picker library's WheelTime (com.bigkoo.pickerview): puts six WheelViews (year,
// month, day, hours, minutes, seconds; those not asked for are hidden) into the given layout,
// keeps the day wheel to the month's length and the date inside the range, and reads the
// chosen time back as text.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private static final String[] DEFAULT_LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final List<List<Integer>> values = new ArrayList<>();
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        ViewGroup group = (ViewGroup) view;
        if (group instanceof LinearLayout) {
            ((LinearLayout) group).setOrientation(LinearLayout.HORIZONTAL);
        }
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setCyclic(false);
            wheel.setTextSize(textSize);
            wheel.setLabel(DEFAULT_LABELS[i]);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    onWheelChanged();
                }
            });
            group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
            values.add(new ArrayList<Integer>());
        }
    }

    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    /** month is 0-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        fill(YEAR, startYear, endYear);
        fill(MONTH, 1, 12);
        fill(HOUR, 0, 23);
        fill(MINUTE, 0, 59);
        fill(SECOND, 0, 59);
        select(YEAR, year);
        select(MONTH, month + 1);
        fillDays();
        select(DAY, day);
        select(HOUR, h);
        select(MINUTE, m);
        select(SECOND, s);
        keepInRange();
    }

    private void fill(int field, int from, int to) {
        List<Integer> list = values.get(field);
        list.clear();
        for (int v = from; v <= to; v++) list.add(v);
        int current = wheels[field].getCurrentItem();
        wheels[field].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[field].setCurrentItem(current);
    }

    private void fillDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(YEAR), value(MONTH) - 1, 1);
        int day = value(DAY);
        fill(DAY, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        select(DAY, day);
    }

    private void select(int field, int value) {
        List<Integer> list = values.get(field);
        if (list.isEmpty()) return;
        int index = list.indexOf(value);
        if (index < 0) index = value < list.get(0) ? 0 : list.size() - 1;
        wheels[field].setCurrentItem(index);
    }

    private int value(int field) {
        List<Integer> list = values.get(field);
        if (list.isEmpty()) return field == DAY || field == MONTH ? 1 : 0;
        return list.get(Math.min(wheels[field].getCurrentItem(), list.size() - 1));
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(YEAR), value(MONTH) - 1, value(DAY), value(HOUR), value(MINUTE), value(SECOND));
        return c;
    }

    /** Moves the wheels onto the range's bound when the chosen date lies outside it. */
    private void keepInRange() {
        Calendar c = selected();
        Calendar bound = null;
        if (startDate != null && c.before(startDate)) bound = startDate;
        if (endDate != null && c.after(endDate)) bound = endDate;
        if (bound == null) return;
        select(YEAR, bound.get(Calendar.YEAR));
        select(MONTH, bound.get(Calendar.MONTH) + 1);
        fillDays();
        select(DAY, bound.get(Calendar.DAY_OF_MONTH));
        select(HOUR, bound.get(Calendar.HOUR_OF_DAY));
        select(MINUTE, bound.get(Calendar.MINUTE));
        select(SECOND, bound.get(Calendar.SECOND));
    }

    private void onWheelChanged() {
        fillDays();
        keepInRange();
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    public String getTime() {
        return dateFormat.format(selected().getTime());
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) startYear = startDate.get(Calendar.YEAR);
        if (endDate != null) endYear = endDate.get(Calendar.YEAR);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setSelectChangeCallback(ISelectTimeCallback selectChangeCallback) {
        this.selectChangeCallback = selectChangeCallback;
    }

    /** Only the solar calendar is offered. */
    public void setLunarMode(boolean isLunarCalendar) {
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            if (labels[i] != null) wheels[i].setLabel(labels[i]);
        }
    }

    /** Labels are drawn next to the centre item; offsets are not applied. */
    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) wheel.setItemsVisibleCount(count);
    }

    /** Items are drawn without fading. */
    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) wheel.setDividerColor(dividerColor);
    }

    /** The divider is always drawn as two full-width lines. */
    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wheel : wheels) wheel.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wheel : wheels) wheel.setTextColorCenter(textColorCenter);
    }

    /** Labels are always drawn at the centre item only. */
    public void isCenterLabel(boolean isCenterLabel) {
    }
}
