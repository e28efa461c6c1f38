/*
 * Shows labor-hour projects read-only, passing the fee, unit price and hours each through
 * CommonUtils.getNumber. The fee comes from the item's stored price; unlike ProjectAdapter, it is
 * not recomputed from hours and unit price.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.ProjectPriceObject;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 多工时项目-详情
 */


public class ProjectDetailAdapter extends BaseQuickAdapter {

    public ProjectDetailAdapter() {
        super(R.layout.item_project_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        ProjectPriceObject item = (ProjectPriceObject) o;
        helper.setText(R.id.txt_type, item.getName())
                .setText(R.id.txt_money, "工时费：" + CommonUtils.getNumber(item.getPrice()))
                .setText(R.id.txt_price, "工时单价：" + CommonUtils.getNumber(item.getUnitPrice()))
                .setText(R.id.txt_count, "所需工时：" + CommonUtils.getNumber(item.getWorkHours()));
    }
}
