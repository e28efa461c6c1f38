/*
 * Binds one appointment time slot per row through BaseQuickAdapter. convert first sets the slot's
 * time text, state label, enabled flag and colours from its type, then applies the checked state
 * and final colours from a map keyed by layout position. The caller must supply that map through
 * setDateMap before any bind, with an entry for every position, because convert reads it without a
 * null check. tabPosition is only stored and returned by this class. Taps on the row layout are
 * registered as child clicks, so they reach the adapter's item-child click listener rather than
 * the plain item click listener.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AppointmentNetDateBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AppointmentNetTimeAdapter extends BaseQuickAdapter<AppointmentNetDateBean.TimeListBean, BaseViewHolder> {

    private int tabPosition;
    private Map<Integer, Boolean> dateMap;
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");


    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public Map<Integer, Boolean> getDateMap() {
        return dateMap;
    }

    public void setDateMap(Map<Integer, Boolean> dateMap) {
        this.dateMap = dateMap;
    }

    public AppointmentNetTimeAdapter(int layoutResId, @Nullable List<AppointmentNetDateBean.TimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AppointmentNetDateBean.TimeListBean item) {
        CheckableLinearLayout layout = helper.getView(R.id.layout_item_popup_time);

        TextView tv = helper.getView(R.id.tv_item_popup_time);
        TextView stateTv = helper.getView(R.id.tv_item_popup_state);
        ImageView stateIv = helper.getView(R.id.img_item_popup_state);
        // Reset on every bind because holders are recycled; only a selected row turns the state
        // image back on further down.
        stateIv.setVisibility(View.GONE);
        tv.setText(item.getTime());
        // Only types 1, 2 and 3 set the label and enabled state; any other type keeps the label
        // and enabled flag left by the row this holder showed before.
        switch (item.getType()) {
            case 1://可预约状态
                helper.setText(R.id.tv_item_popup_state, "可预约");
                layout.setEnabled(true);
                layout.setChecked(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.black333));
                stateTv.setTextColor(mContext.getResources().getColor(R.color.black999));
                break;
            case 2://已约满
                helper.setText(R.id.tv_item_popup_state, "已约满");
                // A full or expired slot is disabled so it can't be picked; its checked state is
                // left to the selection map below.
                layout.setEnabled(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.black999));
                stateTv.setTextColor(mContext.getResources().getColor(R.color.black999));
                break;
            case 3://已过期
                helper.setText(R.id.tv_item_popup_state, "已过期");
                layout.setEnabled(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.black999));
                stateTv.setTextColor(mContext.getResources().getColor(R.color.black999));
                break;
            default:
                break;
        }
        // This runs after the state switch, so the selected colours replace the ones set there,
        // while unselected rows keep their state colours. A missing map entry unboxes null and
        // throws NullPointerException.
        if (getDateMap().get(helper.getLayoutPosition())) {
            layout.setChecked(true);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue));
            stateTv.setTextColor(mContext.getResources().getColor(R.color.black999));
            stateIv.setVisibility(View.VISIBLE);
        } else {
            layout.setChecked(false);
            // Unselected rows go back to the type colours: dark text for an available slot (type
            // 1), grey for every other type.
            tv.setTextColor(mContext.getResources().getColor(item.getType() == 1 ? R.color.black333 : R.color.black999));
            stateTv.setTextColor(mContext.getResources().getColor(R.color.black999));
        }
        // Registered on each bind so the child click listener gets taps on this layout, with the
        // row's position.
        helper.addOnClickListener(R.id.layout_item_popup_time);

    }
}
