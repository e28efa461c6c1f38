/*
 * Shows each insurer bean's name as a single text row in a list.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateInsurerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateInsurerAdapter extends BaseQuickAdapter<OperateInsurerBean, BaseViewHolder> {

    public OperateInsurerAdapter(int layoutResId, List<OperateInsurerBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only the name is bound. The row has no click wiring of its own.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateInsurerBean item) {

        //保险公司名称
        helper.setText(R.id.item_tv_insurer_name, item.getName());

    }
}
