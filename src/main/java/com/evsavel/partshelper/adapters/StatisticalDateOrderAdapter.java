/*
 * Binds order statistics rows with name, unit price, count, paid total and a status label. Prices
 * pass through DoubleUtil.format and get a "¥" prefix, and the count is shown as "x" plus the
 * number.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.StatisticalDataOrderBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticalDateOrderAdapter extends BaseQuickAdapter<StatisticalDataOrderBean.ItemsBean, BaseViewHolder> {


    public StatisticalDateOrderAdapter(int layoutResId, @Nullable List<StatisticalDataOrderBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticalDataOrderBean.ItemsBean item) {

        helper.setText(R.id.tv_projcet_name,item.getName());

        helper.setText(R.id.tv_projcet_price,"¥"+DoubleUtil.format(item.getPrice()));
        helper.setText(R.id.tv_projcet_num,"x"+item.getCount());

        // Shows the amount actually paid, not price times count.
        helper.setText(R.id.tv_projcet_all_price,"¥"+DoubleUtil.format(item.getRealMoney()));

        // Starts empty so a state outside 0 to 9 leaves the label blank.
        String sheetState = "";
        // Codes 0 to 9 run from cancelled through awaiting payment, booking, service and review,
        // up to completed at 9.
        switch (item.getSheetState()){
            case 0:
                sheetState = "已取消";
                break;
            case 1:
                sheetState = "待付款";
                break;
            case 2:
                sheetState = "待预约";
                break;
            case 3:
                sheetState = "预约过期";
                break;
            case 4:
                sheetState = "预约取消";
                break;
            case 5:
                sheetState = "待确认";
                break;
            case 6:
                sheetState = "待服务";
                break;
            case 7:
                sheetState = "待评论";
                break;
            case 8:
                sheetState = "待回复";
                break;
            case 9:
                sheetState = "已完成";
                break;
        }

        helper.setText(R.id.tv_projcet_state,sheetState);


    }
}
