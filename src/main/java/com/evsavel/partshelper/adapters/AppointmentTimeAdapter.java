/*
 * Binds time strings such as "09:30" to checkboxes. The checked state comes from a map keyed by
 * layout position. When day is set, times earlier than the clock value captured at construction
 * are disabled. The caller sets timeMap and day; timeMap must not be null but may lack entries.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AppointmentTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Map<Integer,Boolean> timeMap;

    private boolean day;

    public boolean isDay() {
        return day;
    }

    public void setDay(boolean day) {
        this.day = day;
    }

    public Map<Integer, Boolean> getTimeMap() {
        return timeMap;
    }

    public void setTimeMap(Map<Integer, Boolean> timeMap) {
        this.timeMap = timeMap;
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm");

    /**
     * Captured once, in HHmm form, when the adapter is built; convert does not refresh it.
     */
    String time = dateFormat.format(new Date(System.currentTimeMillis()));

    public AppointmentTimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CheckBox cb = helper.getView(R.id.cb_item_appointment_time);
        cb.setText(item);
        // Positions with no entry are shown unchecked.
        if (getTimeMap().get(helper.getLayoutPosition()) != null){
            if (getTimeMap().get(helper.getLayoutPosition())){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }
        }else {
            cb.setChecked(false);
        }
        // The checkbox tap goes to the child click listener, which is expected to flip the timeMap
        // entry.
        helper.addOnClickListener(R.id.cb_item_appointment_time);
        if (isDay()){
            // Both sides become HHmm integers: with time "1405" and item "13:30" (1330), 1405 >
            // 1330 disables the box, while "14:05" stays enabled because the test is strict. An
            // item that isn't numeric once colons are removed throws NumberFormatException.
            if (Integer.parseInt(time) > Integer.parseInt(item.replace(":",""))){
                cb.setEnabled(false);
            }else {
                cb.setEnabled(true);
            }
        }else {
            cb.setEnabled(true);
        }
    }
}
