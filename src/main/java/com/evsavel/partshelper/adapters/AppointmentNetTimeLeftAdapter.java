/*
 * Binds one date per row for the day column of an appointment picker. Each row shows the date
 * without its year, marks today, and highlights the rows whose position maps to true in dateMap.
 * The caller supplies dateMap through setDateMap and must fill an entry for every layout position
 * before binding, since a missing entry unboxes null and throws NullPointerException.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AppointmentNetDateBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AppointmentNetTimeLeftAdapter extends BaseQuickAdapter<AppointmentNetDateBean, BaseViewHolder> {

    private Map<Integer, Boolean> dateMap;
    /**
     * Must match the format of the item dates so TimeUtils.isToday can parse them.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public Map<Integer, Boolean> getDateMap() {
        return dateMap;
    }

    public void setDateMap(Map<Integer, Boolean> dateMap) {
        this.dateMap = dateMap;
    }

    public AppointmentNetTimeLeftAdapter(int layoutResId, @Nullable List<AppointmentNetDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppointmentNetDateBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_item_popup_time_left);

        TextView tv = helper.getView(R.id.tv_item_popup_time_left);
        ImageView ima = helper.getView(R.id.img_item_popup_time_left);
        ImageView todayIma = helper.getView(R.id.img_item_popup_time_today);
        // Both images are reset because holders are recycled; only the today marker is turned back
        // on below, and ima stays invisible.
        ima.setVisibility(View.INVISIBLE);
        todayIma.setVisibility(View.INVISIBLE);
        // For a yyyy-MM-dd string this drops the first five characters "yyyy-" and leaves "MM-dd";
        // a string shorter than five characters throws StringIndexOutOfBoundsException.
        tv.setText(item.getDate().substring(5));
        if (TimeUtils.isToday(item.getDate(), dateFormat)) {
            todayIma.setVisibility(View.VISIBLE);
        }
        if (getDateMap().get(helper.getLayoutPosition())) {
            layout.setChecked(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.app));
        } else {
            layout.setChecked(false);
            tv.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        // Child click registration lets the caller update dateMap for the tapped position and
        // refresh the list.
        helper.addOnClickListener(R.id.layout_item_popup_time_left);

    }
}
