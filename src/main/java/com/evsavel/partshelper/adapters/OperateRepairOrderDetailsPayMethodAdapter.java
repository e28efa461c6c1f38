/*
 * Lists the payment methods of a repair-order detail, one row per checkout entry, with the method
 * name and the amount paid.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//维修单详情 付款方式
public class OperateRepairOrderDetailsPayMethodAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.CheckoutDetailListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsPayMethodAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.CheckoutDetailListBean item) {

        // The method name is shown as given.
        helper.setText(R.id.item_tv_details_pay_method_key, item.getPayMethod());
        // An empty amount shows "¥ 0.00" rather than a bare symbol. Any other amount is shown
        // unformatted after "¥ ".
        helper.setText(R.id.item_tv_details_pay_method_value, StringUtils.isEmpty(item.getPayMoney()) ? "¥ 0.00" : "¥ " +item.getPayMoney());
    }
}
