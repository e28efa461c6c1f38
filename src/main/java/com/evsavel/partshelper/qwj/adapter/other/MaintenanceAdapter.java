/*
 * Shows strings as selectable tags. The row whose layout position equals the integer held in type
 * is highlighted, and every other row uses the normal style.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 四大项适配器
 */
public class MaintenanceAdapter extends BaseQuickAdapter {

    private Map<Integer, Boolean> checkMap = new HashMap<>();
    private String type;

    public MaintenanceAdapter(ArrayList<String> data) {
        super(R.layout.item_maintenace, data);
    }


    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.item_tv_name, item.toString());
        TextView tv = (TextView) helper.getView(R.id.item_tv_name);
        // Resets to the normal style first, because a recycled view may still show the checked
        // style.
        tv.setBackgroundResource(R.drawable.normal_bg);
        tv.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        // type must be empty or numeric, or parseInt throws. For example, "2" highlights the third
        // row when there is no header.
        if (!StringUtils.isEmpty(type) && Integer.parseInt(type) == helper.getLayoutPosition()) {
            tv.setBackgroundResource(R.drawable.checked_bg);
            tv.setTextColor(mContext.getResources().getColor(R.color.app));
        }
    }

    /**
     * Takes effect only when rows are bound again, so the caller has to refresh the adapter.
     */
    public void setOrderType(String type) {
        this.type = type;
    }
}
