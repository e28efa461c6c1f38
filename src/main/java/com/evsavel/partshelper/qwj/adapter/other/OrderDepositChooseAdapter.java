/*
 * Lists the deposits that can be chosen inside an order: code, amount, total/used/refund, settle
 * time with cashier, and remark. A status button shows unavailable, available or selected, and its
 * taps are reported as child clicks.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateDepositListObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 订单里 定金选择
 */
public class OrderDepositChooseAdapter extends BaseQuickAdapter {

    public OrderDepositChooseAdapter() {
        super(R.layout.item_deposit_choose);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateDepositListObject object = (OperateDepositListObject) item;
        // An empty comment shows "暂无". For example, 100, 30 and 0 give "定金金额/已使用/退款：100/30/0".
        helper.setText(R.id.txt_title, object.getCode())
                .setText(R.id.txt_price, object.getMoney())
                .setText(R.id.txt_money, "定金金额/已使用/退款：" + object.getTotalMoney() + "/" + object.getUsedMoney() + "/" + object.getRefundMoney())
                .setText(R.id.txt_settle, "结算时间/收银人员：" + object.getPayeeTime() + "  " + object.getPayeeName())
                .setText(R.id.txt_remarks, "备注：" + (StringUtils.isEmpty(object.getComment()) ? "暂无" :object.getComment()));
        BorderTextView txt_used = (BorderTextView) helper.getView(R.id.txt_used);
        // Starts from the unavailable grey style, because a recycled view may still show the last
        // row's state.
        txt_used.setText("不可用");
        txt_used.setStrokeColor(R.color.black999);
        txt_used.setTextColor(mContext.getResources().getColor(R.color.black999));
        // Only canUse "1" can change the status: "可用" in orange when not checked, "已选择" in grey
        // when checked. A null canUse throws.
        if (object.getCanUse().equals("1")) { //可用
            if (!object.isCheck()) {
                txt_used.setText("可用");
                txt_used.setStrokeColor(R.color.color_FF4F00);
                txt_used.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            } else {
                txt_used.setText("已选择");
                txt_used.setStrokeColor(R.color.black999);
                txt_used.setTextColor(mContext.getResources().getColor(R.color.black999));
            }
        }
        // The host handles selection through the child click on this button.
        helper.addOnClickListener(R.id.txt_used);
    }


}
