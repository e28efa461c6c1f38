/*
 * Binds each supplier row of the procurement supplier picker, showing name, contact and mobile
 * number, with "暂无" standing in for any empty field. The adapter itself sets no click handling.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 营销中心--------------采购单<选择供应商>适配器
 */

public class OperateProcureSelectSupplierAdapter extends BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> {


    public OperateProcureSelectSupplierAdapter(int layoutResId, List<OperateSupplierListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {

        // Each field is checked on its own, so a row may mix real values and placeholders.
        helper.setText(R.id.item_tv_operate_supplier_name, StringUtils.isEmpty(item.getSupplierName()) ? "暂无" : item.getSupplierName());//供应商名称
        helper.setText(R.id.item_tv_operate_supplier_people, StringUtils.isEmpty(item.getContactor()) ? "暂无" : item.getContactor());//供应商联系人
        helper.setText(R.id.item_tv_operate_supplier_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无" : item.getMobilePhone());//手机
    }
}
