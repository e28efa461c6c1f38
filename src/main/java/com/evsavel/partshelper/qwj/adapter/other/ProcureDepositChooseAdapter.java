/*
 * Lists the deposits that can be chosen during purchasing, with code, amount and a status button
 * whose taps are reported as child clicks.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 采购 定金选择
 */
public class ProcureDepositChooseAdapter extends BaseQuickAdapter {
    public ProcureDepositChooseAdapter() {
        super(R.layout.item_procure_deposit);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateDepositListObject object = (OperateDepositListObject) item;
        helper.setText(R.id.txt_title, object.getCode())
                .setText(R.id.txt_price, object.getMoney());
        BorderTextView txt_used = (BorderTextView) helper.getView(R.id.txt_used);
        // Starts from the unavailable grey style, because a recycled view may still show another
        // state.
        txt_used.setText("不可用");
        txt_used.setStrokeColor(R.color.black999);
        txt_used.setTextColor(mContext.getResources().getColor(R.color.black999));
        // Checked wins over state: a checked deposit shows "已选择" whatever its state. Otherwise
        // only state "1" shows "可用" in orange, and a null state throws only on this branch.
        if(object.isCheck()){
            txt_used.setText("已选择");
            txt_used.setStrokeColor(R.color.black999);
            txt_used.setTextColor(mContext.getResources().getColor(R.color.black999));
        }else  if (object.getState().equals("1")) {
            txt_used.setText("可用");
            txt_used.setStrokeColor(R.color.color_FF4F00);
            txt_used.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
        }
        // The host handles selection through the child click on this button.
        helper.addOnClickListener(R.id.txt_used);
    }
}
