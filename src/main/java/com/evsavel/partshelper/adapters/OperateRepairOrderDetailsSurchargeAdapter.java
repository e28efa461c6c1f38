/*
 * Binds one surcharge of a work order's details to a list row, using its name, money, cost and
 * comment. Empty values leave a field blank, except the remark field, which always keeps its
 * label.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 附加费用Adapter
 */
public class OperateRepairOrderDetailsSurchargeAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillSurchargesListBean, BaseViewHolder> {

    /**
     * The list passed here is held by BaseQuickAdapter, which calls convert once per visible
     * surcharge.
     */
    public OperateRepairOrderDetailsSurchargeAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillSurchargesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperateWorkOrderDetailsBean.BillSurchargesListBean item) {
        helper.setText(R.id.item_operate_repair_order_details_surcharge_name, StringUtils.isEmpty(item.getSurchargesName())?"":item.getSurchargesName());
        // The same surcharge money fills both the amount field and the labelled price field below
        // it.
        helper.setText(R.id.item_operate_repair_order_details_surcharge_amount, StringUtils.isEmpty(item.getSurchargesMoeny())?"":"¥ "+item.getSurchargesMoeny());
        helper.setText(R.id.item_operate_repair_order_details_surcharge_price, StringUtils.isEmpty(item.getSurchargesMoeny())?"":"金额："+item.getSurchargesMoeny());
        helper.setText(R.id.item_operate_repair_order_details_surcharge_cost, StringUtils.isEmpty(item.getSurchargesCostMoeny())?"":"成本："+item.getSurchargesCostMoeny());
        // An empty comment still shows the bare remark label, so the row layout keeps that line.
        helper.setText(R.id.item_operate_repair_order_details_surcharge_remark, StringUtils.isEmpty(item.getComment())?"备注：":"备注："+item.getComment());

    }
}
