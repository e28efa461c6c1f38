/*
 * Renders each payment record (a CheckPaymentListObject) in item_payment_bill with its update
 * time, total, receiving account and operator. A BorderTextView status badge takes its text and
 * colours from the is_check flag.
 */
package com.evsavel.partshelper.qwj.adapter.mall;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.mall.CheckPaymentListObject;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaymentBillAdapter extends BaseQuickAdapter {

    public PaymentBillAdapter() {
        super(R.layout.item_payment_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        CheckPaymentListObject contractDetailBean = (CheckPaymentListObject) o;
        baseViewHolder.setText(R.id.txt_date, contractDetailBean.getUpdated_at_txt())
                .setText(R.id.txt_money, contractDetailBean.getTotal_amount())
                .setText(R.id.txt_name, "收款账户：" + contractDetailBean.getBank_receivables_way_name())
                .setText(R.id.txt_user, "操作人：" + contractDetailBean.getPayment_name())
        ;
        BorderTextView txt_status = baseViewHolder.getView(R.id.txt_status);
        // "0" shows the unpaid badge with white text on an orange fill, and "1" shows the paid
        // badge with dark text on a light grey fill. Any other value sets nothing, so the badge
        // keeps whatever the holder's previous bind left there.
        if (contractDetailBean.getIs_check().equals("0")){
            txt_status.setText("未支付");
            // setTextColor needs a resolved colour int, so the resource is looked up first;
            // setContentColorResource takes the resource id itself.
            txt_status.setTextColor(mContext.getResources().getColor(R.color.white));
            txt_status.setContentColorResource(R.color.color_F19D01);
        }else if (contractDetailBean.getIs_check().equals("1")){
            txt_status.setText("已支付");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            txt_status.setContentColorResource(R.color.color_F4F5F7);
        }

    }

}
