/*
 * Binds customer-record history service items. Each row shows code and name, the bill date, unit
 * price, work-hour quantity, amount, worker and a remark that appears only when present. Empty
 * values display "暂无". The constructor's isOld flag chooses between the sheet bill date and the
 * bill date.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateHistoryProjectListBean;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 客户档案-历史项目Adapter
 */
public class OperateHistoryProjectAdapter extends BaseQuickAdapter<OperateHistoryProjectListBean.ItemsBean, BaseViewHolder> {
    private boolean isOld = false;
    public OperateHistoryProjectAdapter(int layoutResId, List<OperateHistoryProjectListBean.ItemsBean> data,boolean isOld) {
        super(layoutResId, data);
        this.isOld = isOld;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryProjectListBean.ItemsBean item) {
        String code = StringUtils.isEmpty(item.getItemCode()) ? "暂无" : item.getItemCode();
        String name = StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName();
        helper.setText(R.id.item_tv_history_project_code_name, code + " " + name);
        String billDate = isOld ? item.getSheetBillDate() : item.getBillDate();
        // The first ten characters are kept, as in the parts history list. A non-empty date
        // shorter than ten characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.item_tv_history_project_time, StringUtils.isEmpty(billDate) ? "暂无" : billDate.substring(0, 10));
        helper.setText(R.id.item_tv_history_project_workTime_price, StringUtils.isEmpty(item.getSalePrice()) ? "暂无" : ("¥ " + CommonUtils.getDecimalFormat(item.getSalePrice())));
        // The sale quantity is labelled as work hours ("工时 x"), formatted like the prices.
        helper.setText(R.id.item_tv_history_project_workTime, StringUtils.isEmpty(item.getSaleQty()) ? "暂无" : ("工时 x" + CommonUtils.getDecimalFormat(item.getSaleQty())));
        helper.setText(R.id.item_tv_history_project_workTime_amount, StringUtils.isEmpty(item.getRealMoney()) ? "暂无" : ("¥ " + CommonUtils.getDecimalFormat(item.getRealMoney())));
        helper.setText(R.id.item_tv_history_project_person, StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName());
        helper.setText(R.id.item_tv_history_project_remark, StringUtils.isEmpty(item.getItemComment()) ? "暂无" : item.getItemComment());
        // The remark is hidden by default and shown only for a non-empty comment, so the "暂无" text
        // set above never appears.
        helper.setGone(R.id.item_tv_history_project_remark, false);
        if (!StringUtils.isEmpty(item.getItemComment())) {
            helper.setGone(R.id.item_tv_history_project_remark, true);
        }
    }
}
