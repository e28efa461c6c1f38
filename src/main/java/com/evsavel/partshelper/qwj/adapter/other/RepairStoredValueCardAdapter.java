/*
 * Binds each stored-value card row by casting the item to OperateCardMoneyBean and filling the
 * title, amount, holder name, card number and expiry labels. It then styles the bordered button by
 * the card state and registers it for child clicks, so the owning screen handles the taps.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RepairStoredValueCardAdapter extends BaseQuickAdapter {

    public RepairStoredValueCardAdapter() {
        super(R.layout.item_repair_stored_value_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCardMoneyBean bean = (OperateCardMoneyBean) item;
        helper.setText(R.id.txt_title, bean.getPackName())
              .setText(R.id.txt_price, bean.getMoney() + "")
              .setText(R.id.txt_name, "姓名：" + bean.getCustomerName())
              .setText(R.id.txt_card_number, "卡号：" + bean.getCardCode())
              .setText(R.id.txt_date, "有效期：" + bean.getExpireDate());

        BorderTextView txtUsed = helper.getView(R.id.txt_used);
        // Only state "1" gets the orange usable label, and every other value greys the button out.
        // The comparison calls equals on getState(), so that value must not be null.
        if (bean.getState().equals("1")) {
            txtUsed.setText("使用");
            txtUsed.setStrokeColor(R.color.color_FF4F00);
            txtUsed.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        } else {
            txtUsed.setText("不可用");
            txtUsed.setStrokeColor(R.color.black999);
            txtUsed.setTextColor(mContext.getResources().getColor(R.color.black999));
        }

        // The button is registered in both states, so the owner's child-click listener also gets
        // taps on greyed-out cards and must check the state itself.
        helper.addOnClickListener(R.id.txt_used);
    }

}
