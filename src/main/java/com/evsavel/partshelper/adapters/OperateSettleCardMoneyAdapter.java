/*
 * Binds each card-balance entry of a settlement to a row showing pack name, customer name, card
 * code and balance, plus an amount field and a delete icon. Tapping the delete icon removes that
 * row, and once the last row is gone it reports -1 through onItemClick on the listener set by
 * setCardMoneyChanged. Tapping the amount field does not edit it here; it hands the row's current
 * position and shown text to onItemChanged so the caller can collect a new amount. Both taps are
 * ignored when NoDoubleClickUtils reports a repeated click.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSettleCardMoneyAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {

    /**
     * Receiver for delete and amount-tap events; it stays null until setCardMoneyChanged runs, and
     * each callback checks for null, so events are dropped until then.
     */
    public IAdapterItemInterface mCardMoneyInterface;

    public interface CardMoneyInterface {
        void position(int position, String money);
    }

    public OperateSettleCardMoneyAdapter(int layoutId, List<OperateCardMoneyBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateCardMoneyBean item) {
        helper.setText(R.id.txt_title, item.getPackName())
                .setText(R.id.txt_name, "姓名：" + item.getCustomerName())
                .setText(R.id.txt_card_number, "卡号：" + item.getCardCode())
                .setText(R.id.tv_pack_item_money, "余额：" + item.getMoney());

        final TextView etPayMoney = ((TextView) helper.getView(R.id.et_pay_money));
        // Shows the amount already entered for this card, or an empty field when none is set, so a
        // recycled row never keeps a previous card's amount.
        etPayMoney.setText(StringUtils.isEmpty(item.getRealMoney()) ? "" : item.getRealMoney());
        //删除
        ((ImageView) helper.getView(R.id.img_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The layout position is read at click time rather than captured at bind time,
                // since earlier removals shift the rows below.
                remove(helper.getLayoutPosition());
                if (getItemCount()==0) {
                    if (mCardMoneyInterface != null) {
                        // -1 signals that the list has become empty rather than pointing to a row.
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
