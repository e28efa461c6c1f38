/*
 * Binds CheckPaymentListObject rows of item_pay_money in one of two modes, chosen by the string
 * given to setType. With no type, the row shows the raw created time, the payable number, the
 * unsettled amount worked out from the order and checked amounts, and the current amount. With a
 * type, it shows the item's own uncheck and pay values and the money icon, and hides the date row.
 * Both modes then set the sales order number and total, register layout_money for child clicks,
 * and open order details when an "SO" number is tapped.
 */
package com.evsavel.partshelper.qwj.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class PayMoneyAdapter extends BaseQuickAdapter {
    /**
     * A null or empty value selects the first display mode, and any non-empty value selects the
     * second; convert reads it again on every bind.
     */
    private String type;

    public PayMoneyAdapter() {
        super(R.layout.item_pay_money);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        CheckPaymentListObject checkPaymentListObject = (CheckPaymentListObject) o;
        ImageView img = (ImageView) baseViewHolder.getView(R.id.img_money);
        if (StringUtils.isEmpty(type)){
            // The icon's visibility is set in both branches, because a recycled holder may last
            // have been bound in the other mode.
            img.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.txt_createtime, checkPaymentListObject.getCreated_time())
                    .setText(R.id.txt_ysk_sn, "应付款单号：" + checkPaymentListObject.getAccount_payment_sn())
                    .setText(R.id.txt_date, "信用生效/到期日：" + checkPaymentListObject.getCredit_start_time() + " - " + checkPaymentListObject.getCredit_end_time())
                    .setText(R.id.txt_money_whx, "" + new BigDecimal(checkPaymentListObject.getOrder_amount()).subtract(new BigDecimal(checkPaymentListObject.getCheck_amount())))
                    .setText(R.id.txt_money_bcys, checkPaymentListObject.getCurrent_amount());
        }else {
            img.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.txt_createtime, checkPaymentListObject.getCredit_start_time_txt()).
                    setText(R.id.txt_ysk_sn, "应付款单号：" + checkPaymentListObject.getOrder_sn())
                    .setText(R.id.txt_date, "信用生效/到期日：" + DateUtils.millisToString(checkPaymentListObject.getCredit_start_time()) + " - " + DateUtils.millisToString(checkPaymentListObject.getCredit_end_time()))
                    .setText(R.id.txt_money_whx, checkPaymentListObject.getUncheck())
                    .setText(R.id.txt_money_bcys, checkPaymentListObject.getPay());
            // BaseQuickAdapter's setGone takes a visible flag, so passing false hides the credit
            // date row in this mode.
            baseViewHolder.setGone(R.id.txt_date,false);
        }
        baseViewHolder.setText(R.id.txt_order_sn, checkPaymentListObject.getSales_order_sn())
                .setText(R.id.txt_total, checkPaymentListObject.getOrder_amount())
        ;
        // Taps on layout_money go to the adapter's OnItemChildClickListener, which the hosting
        // screen supplies.
        baseViewHolder.addOnClickListener(R.id.layout_money);
        baseViewHolder.getView(R.id.txt_order_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Only numbers starting with "SO" start the details screen, which gets the sales
                // order id under the "id" extra.
                if (checkPaymentListObject.getSales_order_sn().startsWith("SO")){
                    Intent intent = new Intent(mContext, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id",checkPaymentListObject.getSales_order_id());
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Only stores the mode. Rows change on their next bind, so call this before setting the data,
     * or refresh the list afterwards.
     */
    public void setType(String type){
        this.type=type;
    }

}
