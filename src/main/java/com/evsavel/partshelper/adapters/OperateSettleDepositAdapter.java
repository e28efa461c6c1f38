/*
 * Binds each deposit entry of a settlement to a row with its code, balance, an amount field and a
 * delete icon, always using the item_settle_deposit layout. When a type string was passed to the
 * constructor, the amount field's hint asks for a prepaid amount instead of the layout's own hint.
 * Deleting a row and tapping its amount both go to the listener from setCardMoneyChanged: a delete
 * removes the row and reports -1 through onItemClick once the list is empty, and a tap reports the
 * row's position and text through onItemChanged. Repeated clicks flagged by NoDoubleClickUtils are
 * ignored.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateSettleDepositAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    public IAdapterItemInterface mCardMoneyInterface;
    /**
     * Only tested for emptiness; any non-empty value switches the amount hint, and its content is
     * not otherwise read.
     */
    private String type;

    public interface CardMoneyInterface {
        void position(int position, String money);
    }

    /**
     * Without a type the amount field keeps the hint defined in the layout.
     */
    public OperateSettleDepositAdapter() {
        super(R.layout.item_settle_deposit);
    }

    public OperateSettleDepositAdapter(String type) {
        super(R.layout.item_settle_deposit);
        this.type=type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateDepositListObject item) {
        helper.setText(R.id.txt_title, item.getCode())
                .setText(R.id.txt_money, "余额：" + item.getMoney());

        final TextView etPayMoney = ((TextView) helper.getView(R.id.et_pay_money));
        // The type is fixed at construction, so every row of one adapter gets the same hint.
        if (!StringUtils.isEmpty(type)){
            etPayMoney.setHint("请输入预付金额");
        }
        // Clears the field when the item has no deposit amount, so a recycled row does not show a
        // previous deposit's value.
        etPayMoney.setText(StringUtils.isEmpty(item.getDepositMoney()) ? "" : item.getDepositMoney());
        //删除
        ((ImageView) helper.getView(R.id.img_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The position is read when clicked, since removals above this row shift its
                // index.
                remove(helper.getLayoutPosition());
                if (getItemCount()==0) {
                    if (mCardMoneyInterface != null) {
                        mCardMoneyInterface.onItemClick(-1);
                    }
                }
            }
        });

        etPayMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mCardMoneyInterface != null) {
                    mCardMoneyInterface.onItemChanged(helper.getLayoutPosition(), etPayMoney.getText().toString());
                }
            }
        });

    }

    public void setCardMoneyChanged(IAdapterItemInterface cardMoneyInterface) {
        mCardMoneyInterface = cardMoneyInterface;
    }
}
