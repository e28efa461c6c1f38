/*
 * Binds one income record per row: the customer phone, a Chinese type label chosen from the
 * numeric sheet type, the real amount with a plus sign, a source label and the creation time. The
 * base adapter inflates the layout id given to the constructor and calls convert once for each
 * item it binds.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncoomeDetailsAdapter extends BaseQuickAdapter<IncomeDetailsBean.ItemsBean, BaseViewHolder> {

    public IncoomeDetailsAdapter(int layoutResId, List<IncomeDetailsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailsBean.ItemsBean item) {
        //手机号码
        helper.setText(R.id.tv_phone, item.getCustomerPhone());
        // Sheet types 1 to 6 each map to a fixed label. Any other value leaves tv_project_type
        // unwritten, so the view keeps whatever text it last held.
        switch (item.getSheetType()) {
            case 1:
                helper.setText(R.id.tv_project_type, "项目");
                break;
            case 2:
                helper.setText(R.id.tv_project_type, "体验卡");
                break;
            case 3:
                helper.setText(R.id.tv_project_type, "会员卡");
                break;
            case 4:
                helper.setText(R.id.tv_project_type, "限量抢购");
                break;
            case 5:
                helper.setText(R.id.tv_project_type, "好友助力");
                break;
            case 6:
                helper.setText(R.id.tv_project_type, "拼团");
                break;
            default:
        }
        // A real money of 25.5 is shown as "+25.5".
        helper.setText(R.id.tv_money, "+" + item.getRealMoney());
        // tv_source shows a label only when source is 1; otherwise it is cleared.
        if (item.getSource()==1) {
            helper.setText(R.id.tv_source, "公众号");
        } else {
            helper.setText(R.id.tv_source, "");
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
    }


}
