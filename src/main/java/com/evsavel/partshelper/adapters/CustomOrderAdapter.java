/*
 * Fills one order row from an order item. The row shows a name with a bracketed tag chosen from
 * the type code, a state label chosen from the numeric sheet state, the unit price, the count, the
 * total paid and the creation time. Money values pass through DoubleUtil.format and get a yuan
 * sign in front. The time is reformatted by DateUtils.dateTodate; a ParseException there only
 * prints the stack trace, and it comes after every other view has been set.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CustomOrderBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class CustomOrderAdapter extends BaseQuickAdapter<CustomOrderBean.ItemsBean, BaseViewHolder> {

    public CustomOrderAdapter(int layoutResId, @Nullable List<CustomOrderBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomOrderBean.ItemsBean item) {
        // Type codes "1" to "6" each map to one tag, and the type name follows it, so type "2"
        // with name X shows 【体验卡】X. Other codes skip this step.
        switch (item.getType()) {
            case "1":
                helper.setText(R.id.tv_order_name, "【项目】" + item.getTypeName());
                break;
            case "2":
                helper.setText(R.id.tv_order_name, "【体验卡】" + item.getTypeName());
                break;
            case "3":
                helper.setText(R.id.tv_order_name, "【会员卡】" + item.getTypeName());
                break;
            case "4":
                helper.setText(R.id.tv_order_name, "【限时抢购】" + item.getTypeName());
                break;
            case "5":
                helper.setText(R.id.tv_order_name, "【好友助力】" + item.getTypeName());
                break;
            case "6":
                helper.setText(R.id.tv_order_name, "【拼团】" + item.getTypeName());
                break;
        }

        // Sheet states 0 to 9 map one to one onto labels: 0 cancelled, 1 awaiting payment, 2
        // awaiting booking, 3 booking expired, 4 booking cancelled, 5 awaiting confirmation, 6
        // awaiting service, 7 awaiting review, 8 awaiting reply, 9 completed.
        switch (item.getSheetState()) {
            case 0:
                helper.setText(R.id.tv_item_order_state, "已取消");
                break;
            case 1:
                helper.setText(R.id.tv_item_order_state, "待付款");
                break;
            case 2:
                helper.setText(R.id.tv_item_order_state, "待预约");
                break;
            case 3:
                helper.setText(R.id.tv_item_order_state, "预约过期");
                break;
            case 4:
                helper.setText(R.id.tv_item_order_state, "预约取消");
                break;
            case 5:
                helper.setText(R.id.tv_item_order_state, "待确认");
                break;
            case 6:
                helper.setText(R.id.tv_item_order_state, "待服务");
                break;
            case 7:
                helper.setText(R.id.tv_item_order_state, "待评论");
                break;
            case 8:
                helper.setText(R.id.tv_item_order_state, "待回复");
                break;
            case 9:
                helper.setText(R.id.tv_item_order_state, "已完成");
                break;
        }
        // The price view shows the unit money and the all-money view shows the real money. The
        // count gets an x prefix, so a count of 3 shows x3.
        helper.setText(R.id.tv_item_price, "¥" + DoubleUtil.format(item.getMoney()));
        helper.setText(R.id.tv_item_num, "x" + item.getCount());
        helper.setText(R.id.tv_all_money, "¥" + DoubleUtil.format(item.getRealMoney()));
        // If the creation time fails to parse, the trace is printed and the time text is not set.
        try {
            helper.setText(R.id.tv_order_time, DateUtils.dateTodate(item.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
