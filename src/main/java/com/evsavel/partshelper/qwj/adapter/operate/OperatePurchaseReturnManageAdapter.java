/*
 * Fills one row per purchase return: the code with a shortened time, a stock-out status label, a
 * settlement label, supplier, amount, returner, goods and remarks. Both labels come from fixed
 * code-to-text mappings.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperatePurchaseReturnObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 采购退货列表适配器
public class OperatePurchaseReturnManageAdapter extends BaseQuickAdapter {

    public OperatePurchaseReturnManageAdapter() {
        super(R.layout.item_purchase_return_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperatePurchaseReturnObject object = (OperatePurchaseReturnObject) item;
        String date = "";
        try {
            // purchaseTime is expected as "yyyy-MM-dd HH:mm:ss" and shown as "MM-dd HH:mm",
            // without year or seconds; if parsing fails the date stays empty and the row still
            // binds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = format.parse(object.getPurchaseTime());
            SimpleDateFormat format1 = new SimpleDateFormat("MM-dd HH:mm");
            date = format1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String billStatus;
        // Inventory states "1", "0" and "3" have their own labels; any other value, unknown codes
        // included, gets the partial stock-out label. The state must be non-null.
        if (object.getInventoryState().equals("1"))
            billStatus = "全部出库";
        else if (object.getInventoryState().equals("0"))
            billStatus = "已保存";
        else if (object.getInventoryState().equals("3"))
            billStatus = "已作废";
        else billStatus = "部分出库";

        String pay;
        // Checkout state "1" is in progress and "2" settled; anything else shows the unsettled
        // label.
        if (object.getCheckoutState().equals("1")) {
            pay = "结算中";
        } else if (object.getCheckoutState().equals("2")) {
            pay = "已结算";
        } else {
            pay = "未结算";
        }

        // The code and date share one TextView, separated by a fixed run of spaces.
        helper.setText(R.id.txt_date, object.getPurchaseCode() + "       " + date)
                .setText(R.id.txt_status, billStatus)
                .setText(R.id.txt_name, "供应商名称：" + object.getSupplierName())
                .setText(R.id.txt_total, "¥" + object.getAmountMoney())
                .setText(R.id.txt_user, "退货人：" + object.getBuyName())
                .setText(R.id.txt_state, pay)
                .setText(R.id.txt_goods, object.getGoodsName())
                .setText(R.id.txt_remarks, "备注：" + object.getComment());
    }
}
