/*
 * Lists service items in a popup, showing each name and a price computed as unit price times work
 * hours. Delete clicks go to the adapter's child click listener.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProjectListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OperatePopupProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {
    public OperatePopupProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        //项目标题
        helper.setText(R.id.tv_popup_title,StringUtils.isEmpty(item.getItemName())?"暂无" : item.getItemName());
        //项目价格(单价 x 工时)
        double  price = (Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice()))*(Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours()));
        // Always two decimals: unit price "120" times hours "1.5" is shown as "180.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.tv_popup_price,decimalFormat.format(price));
        helper.addOnClickListener(R.id.img_popup_del);
    }
}
