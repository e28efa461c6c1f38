/*
 * Binds each CheckPaymentListObject to one row of item_check_payment. It fills the credit dates,
 * order numbers and amounts, works out the unsettled amount, mirrors the item's check flag on a
 * CheckBox, and opens the order details screen when the sales order number is tapped.
 * BaseQuickAdapter calls convert for each row it shows and reuses holders, so every view state is
 * set again from the item on each bind.
 */
package com.evsavel.partshelper.qwj.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class CheckPaymentAdapter extends BaseQuickAdapter {
    public CheckPaymentAdapter() {
        super(R.layout.item_check_payment);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        CheckPaymentListObject checkPaymentListObject = (CheckPaymentListObject) o;
        baseViewHolder.setText(R.id.txt_createtime,checkPaymentListObject.getCredit_start_time_txt())
        .setText(R.id.txt_order_sn,checkPaymentListObject.getSales_order_sn())
        .setText(R.id.txt_ysk_sn,"应付款单号："+checkPaymentListObject.getOrder_sn())
        .setText(R.id.txt_date,"信用生效/到期日："+ DateUtils.millisToString(checkPaymentListObject.getCredit_start_time())+" - "+DateUtils.millisToString(checkPaymentListObject.getCredit_end_time()))
        .setText(R.id.txt_total,checkPaymentListObject.getOrder_amount())
        .setText(R.id.txt_money_hx,checkPaymentListObject.getCheck_amount())
        .setText(R.id.txt_money_whx,""+new BigDecimal(checkPaymentListObject.getOrder_amount()).subtract(new BigDecimal(checkPaymentListObject.getCheck_amount())));

        ((CheckBox)baseViewHolder.getView(R.id.view_check)).setChecked(checkPaymentListObject.isCheck());
        baseViewHolder.getView(R.id.txt_order_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too soon after the last one are dropped, so a burst of taps
                // starts only one details screen.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Only sales order numbers starting with "SO" open the details screen, which gets
                // the sales order id under the "id" extra; taps on other numbers do nothing.
                if (checkPaymentListObject.getSales_order_sn().startsWith("SO")){
                    Intent intent = new Intent(mContext, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id",checkPaymentListObject.getSales_order_id());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
