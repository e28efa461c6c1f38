/*
 * Lists service consultants with each one's name, the customer count after 客户, and this month's
 * returning-customer count after 当月回头客. The counts come straight from the bean with no formatting.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ServiceConsultantBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceConsultantAdapter extends BaseQuickAdapter<ServiceConsultantBean.ItemsBean,
        BaseViewHolder> {

    public ServiceConsultantAdapter(int layoutResId, List<ServiceConsultantBean
            .ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceConsultantBean.ItemsBean item) {
        helper.setText(R.id.tv_customer_name, item.getName());
        helper.setText(R.id.tv_customer_num, "客户 " + item.getCustomerCount());
        helper.setText(R.id.tv_sheet_count, "当月回头客 " + item.getSheet());
    }
}
