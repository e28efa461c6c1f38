/*
 * Binds one sales work-order row: bill date, customer name, received money, order code, receiver
 * and status label, each text falling back to "暂无" (none) when empty. Unlike the repair and
 * wash-car rows, it has no plate, model, logo or time icon. The status reads "settled" whenever
 * pay state is 2 and otherwise comes from the sheet state.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderSaleListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工单中心-销售
 */
public class OperateWorkOrderSaleAdapter extends BaseQuickAdapter<OperateWorkOrderSaleListBean.ItemsBean, BaseViewHolder> {

    public OperateWorkOrderSaleAdapter(int layoutResId, List<OperateWorkOrderSaleListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only the first 16 characters of the bill date are shown, so a non-empty date needs at least
     * that many. A non-empty received money such as "80.00" shows as "¥ 80.00".
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderSaleListBean.ItemsBean item) {
        //单据日期
        helper.setText(R.id.item_tv_work_order_sale_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16));
        //客户名称
        helper.setText(R.id.item_tv_work_order_sale_customer_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        //金额
        helper.setText(R.id.item_tv_work_order_sale_amount, StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney());
        //单号
        helper.setText(R.id.item_tv_work_order_sale_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode());
        //接车人、客户经理
        helper.setText(R.id.item_tv_work_order_sale_receiver, !StringUtils.isEmpty(item.getPickName()) ? item.getPickName() : "暂无");
        //状态
        TextView status = helper.getView(R.id.item_tv_work_order_sale_state);
        // Sheet states 0 to 4 map to unreviewed, in construction, reviewed, quality-checked and
        // voided. The same numbers carry different labels in the repair and wash-car adapters.
        if (item.getPayState() == 2) {
            status.setText("已结算");
        } else {
            switch (item.getSheetState()) {
                case 0:
                    status.setText("未审核");
                    break;
                case 1:
                    status.setText("施工中");
                    break;
                case 2:
                    status.setText("已审核");
                    break;
                case 3:
                    status.setText("已质检");
                    break;
                case 4:
                    status.setText("已作废");
                    break;
            }
        }
    }
}
