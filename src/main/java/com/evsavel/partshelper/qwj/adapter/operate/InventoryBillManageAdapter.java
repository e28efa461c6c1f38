/*
 * Binds one read-only row of the stocktake bill list. The row shows the bill code, the stocktake
 * time reformatted from "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm", and an audited or unaudited
 * status. It also shows the warehouse, the auditor, the gain and loss quantities and amounts, and
 * the remarks, which default to 暂无 (none).
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryItemObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InventoryBillManageAdapter extends BaseQuickAdapter {

    public InventoryBillManageAdapter() {
        super(R.layout.item_inventory_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryItemObject inventoryItemObject = (InventoryItemObject) item;

        String time = "";
        try {
            // A time string that does not match the pattern leaves the date empty, and the
            // ParseException is only printed.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(inventoryItemObject.getStockTakeTime());
            time = new SimpleDateFormat("MM-dd HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Status reads 已审核 (audited) only for the exact string "1"; any other value reads 未审核
        // (unaudited).
        helper.setText(R.id.txt_ordersn, inventoryItemObject.getCode())
                .setText(R.id.txt_date, time)
                .setText(R.id.txt_status, inventoryItemObject.getInventoryState().equals("1") ? "已审核" : "未审核")
                .setText(R.id.txt_warehouse, "盘点仓库：" + inventoryItemObject.getStorageName())
                .setText(R.id.txt_check_user, "审核人：" + inventoryItemObject.getAuditName())
                .setText(R.id.txt_mcount, "盘盈数量：" + inventoryItemObject.getProfitQty())
                .setText(R.id.txt_lcount, "盘亏数量：" + inventoryItemObject.getShortQty())
                .setText(R.id.txt_mmoney, "盘盈金额：" + inventoryItemObject.getProfitMoney())
                .setText(R.id.txt_lmoney, "盘亏金额：" + inventoryItemObject.getShortMoney())
                .setText(R.id.txt_remarks, "备注：" + (StringUtils.isEmpty(inventoryItemObject.getComment()) ? "暂无" : inventoryItemObject.getComment()));
    }
}
