/*
 * Binds selectable service projects with their name, code and price, and shows a placeholder text
 * when the name or code is empty.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ReservationProjectObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

/**
 * 检修 - 操作 - 选择项目
 */

public class OperateSelectProjectAdapter extends BaseQuickAdapter {

    public OperateSelectProjectAdapter() {
        super(R.layout.item_operate_select_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        ReservationProjectObject item = (ReservationProjectObject) o;
        helper.setText(R.id.item_tv_project_name, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.item_tv_project_code, !StringUtils.isEmpty(item.getItemCode()) ? item.getItemCode() : "暂无");
        // An empty price becomes "0.00" before parsing, and DecimalFormat("0.00") always shows two
        // decimals: "12.5" displays as "¥ 12.50" and an empty price as "¥ 0.00".
        double price = Double.parseDouble(!StringUtils.isEmpty(item.getPrice()) ? item.getPrice() : "0.00");
        helper.setText(R.id.item_tv_project_amount, "¥ " + new DecimalFormat("0.00").format(price));
        // Both branches set the checkbox explicitly, so a recycled row never keeps the previous
        // item's state.
        if (item.isCheck()) {
            helper.setChecked(R.id.item_cb_project_state, true);
        } else {
            helper.setChecked(R.id.item_cb_project_state, false);
        }
    }
}
