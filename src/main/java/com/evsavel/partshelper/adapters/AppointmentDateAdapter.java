/*
 * Binds one selectable day per row and mirrors each row's checked state from a position-to-Boolean
 * map held by the caller.
 */
package com.evsavel.partshelper.adapters;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AppointmentDateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class AppointmentDateAdapter extends BaseQuickAdapter<AppointmentDateBean, BaseViewHolder> {

    /**
     * Must be set before binding and must hold an entry for every position, because the Boolean is
     * unboxed directly and a missing key fails.
     */
    private Map<Integer, Boolean> dateMap;

    public Map<Integer, Boolean> getDateMap() {
        return dateMap;
    }

    public void setDateMap(Map<Integer, Boolean> dateMap) {
        this.dateMap = dateMap;
    }

    public AppointmentDateAdapter(int layoutResId, List<AppointmentDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDateBean item) {
        CheckBox checkBox =  helper.getView(R.id.cb_item_appointment_date_day);

        // The flag view shows only on the first row, and only while that row is unchecked.
        if (helper.getLayoutPosition() == 0) {
            if (getDateMap().get(helper.getLayoutPosition())) {
                helper.setVisible(R.id.view_item_appointment_flag, false);
            } else {
                helper.setVisible(R.id.view_item_appointment_flag, true);
            }
        } else {
            helper.setVisible(R.id.view_item_appointment_flag, false);
        }

        if (getDateMap().get(helper.getLayoutPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        helper.setText(R.id.tv_item_appointment_date_week,item.getWeek());
        helper.setText(R.id.cb_item_appointment_date_day,item.getDay());

        // Taps on the day box reach the caller through the adapter's child-click listener; this
        // adapter never changes dateMap itself.
        helper.addOnClickListener(R.id.cb_item_appointment_date_day);
    }
}
