/*
 * Fills a supplier list row with name, amount owed, contact person and phone, each falling back to
 * "暂无" when empty. The amount view is then set a second time and colored: the default amount
 * color, or red when the amount parses to a negative number.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateSupplierManageAdapter extends BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> {

    public OperateSupplierManageAdapter(int layoutId, List<OperateSupplierListBean.ItemsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_operate_supplier_name, StringUtils.isEmpty(item.getSupplierName()) ? "暂无" : item.getSupplierName());
        // This text is set again below, where the amount is also colored.
        helper.setText(R.id.item_tv_operate_supplier_arrears, StringUtils.isEmpty(item.getMoney()) ? "暂无" : item.getMoney());
        helper.setText(R.id.item_tv_operate_supplier_people, StringUtils.isEmpty(item.getContactor()) ? "暂无" : item.getContactor());
        helper.setText(R.id.item_tv_operate_supplier_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());

        TextView view = helper.getView(R.id.item_tv_operate_supplier_arrears);
        String money = item.getMoney();
        // The color is reset on every bind so a recycled row that showed a negative amount does
        // not stay red.
        view.setTextColor(mContext.getResources().getColor(R.color.color_amount_F4));
        if (StringUtils.isEmpty(money)) {
            view.setText("暂无");
        } else {
            // The amount passes through CommonUtils.getDecimalFormat before Double.parseDouble,
            // and the sign of the result picks the color; "-30.5" gives min < 0 and red text.
            double min = Double.parseDouble(CommonUtils.getDecimalFormat(money));
            // Positive and zero amounts keep the default color; only a value below zero turns red.
            if (min > 0) {
                view.setText(money);
            } else if (min < 0) {
                //负数用红色显示
                view.setText(money);
                view.setTextColor(mContext.getResources().getColor(R.color.color_F03B3B));
            } else {
                view.setText(money);
            }
        }
    }
}
