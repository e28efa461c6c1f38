/*
 * Binds each ItemsBean of an order-history list to a summary row: plate, mileage, checkout amount,
 * shop, bill date, pickup person, code, settlement state and remark.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateHistoryOtherAdapter extends BaseQuickAdapter {

    public OperateHistoryOtherAdapter() {
        super(R.layout.item_operate_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateHistoryOrderListBean.ItemsBean operateHistoryItemsBean = (OperateHistoryOrderListBean.ItemsBean) item;
        operateHistoryItemsBean.getPayState();
        // Mileage and amount pass through CommonUtils.getNumber. The bill date keeps only its
        // first ten characters, so a non-empty value shorter than ten makes substring throw. The
        // settlement label depends only on whether payDate is empty, and an empty comment shows
        // placeholder text.
        helper.setText(R.id.txt_carnumber, operateHistoryItemsBean.getPlateNumber())
                .setText(R.id.txt_km, CommonUtils.getNumber(operateHistoryItemsBean.getCurrentMileage()) + "km")
                .setText(R.id.txt_money, "¥" + CommonUtils.getNumber(operateHistoryItemsBean.getCheckoutMoney()))
                .setText(R.id.txt_store, operateHistoryItemsBean.getShopName())
                .setText(R.id.txt_date, StringUtils.isEmpty(operateHistoryItemsBean.getBillDate()) ? "暂无" : operateHistoryItemsBean.getBillDate().substring(0, 10))
                .setText(R.id.txt_user, operateHistoryItemsBean.getPickName())
                .setText(R.id.txt_sn, operateHistoryItemsBean.getCode())
                .setText(R.id.txt_state, StringUtils.isEmpty(operateHistoryItemsBean.getPayDate()) ? "未结算" : "已结算")
                .setText(R.id.txt_reamrks, !StringUtils.isEmpty(operateHistoryItemsBean.getComment()) ? operateHistoryItemsBean.getComment() : "暂无");
    }
}
