/*
 * Fills one row of an income-details list per IncomeDetailsBean.ItemsBean. For each row it turns
 * the numeric sheet type into an order-type label and picks a source label from the source code
 * or, failing that, the pay method. It then writes the amount, time, balance and fee texts.
 * BaseQuickAdapter calls convert for every row it shows, including recycled ones, so each view is
 * given a value on every path.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineIncoomeDetailsAdapter extends BaseQuickAdapter<IncomeDetailsBean.ItemsBean, BaseViewHolder> {


    public MineIncoomeDetailsAdapter(int layoutResId, @Nullable List<IncomeDetailsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailsBean.ItemsBean item) {
        // Sheet types 1 to 14 each have their own label. Any other value, such as 0 or 15, falls
        // to the default label "其他" (other). Every branch sets the text, so a recycled row never
        // keeps the previous item's label.
        switch (item.getSheetType()) {
            case 1:
                helper.setText(R.id.tv_order_type, "项目");
                break;
            case 2:
                helper.setText(R.id.tv_order_type, "体验卡");
                break;
            case 3:
                helper.setText(R.id.tv_order_type, "会员卡");
                break;
            case 4:
                helper.setText(R.id.tv_order_type, "限量抢购");
                break;
            case 5:
                helper.setText(R.id.tv_order_type, "好友助力");
                break;
            case 6:
                helper.setText(R.id.tv_order_type, "拼团");
                break;
            case 7:
                helper.setText(R.id.tv_order_type, "提现");
                break;
            case 8:
                helper.setText(R.id.tv_order_type, "维修单");
                break;
            case 9:
                helper.setText(R.id.tv_order_type, "洗车单");
                break;
            case 10:
                helper.setText(R.id.tv_order_type, "销售单");
                break;
            case 11:
                helper.setText(R.id.tv_order_type, "门店续费");
                break;
            case 12:
                helper.setText(R.id.tv_order_type, "小程序保养单");
                break;
            case 13:
                helper.setText(R.id.tv_order_type, "集客计次卡");
                break;
            case 14:
                helper.setText(R.id.tv_order_type, "短信充值");
                break;
            default:
                helper.setText(R.id.tv_order_type, "其他");
                break;
        }
        // The source view is made visible for every row; nothing in this method hides it.
        helper.setVisible(R.id.tv_source_type, true);
        // The source code takes precedence over the pay method. For example, source 1 shows "公众号"
        // and source 3 shows "工单" whatever the pay method is. Only other source values reach the
        // inner switch.
        switch (item.getSource()) {
            case 1:
                helper.setText(R.id.tv_source_type, "公众号");
                break;
            case 3:
                helper.setText(R.id.tv_source_type, "工单");
                break;
            default:
                // The pay method is compared as a string. With source 2 and pay method "2", the
                // row shows "支付宝". Any value other than "1" or "2" shows "其他".
                switch (item.getPayMethod()) {
                    case "1":
                        helper.setText(R.id.tv_source_type, "微信");
                        break;
                    case "2":
                        helper.setText(R.id.tv_source_type, "支付宝");
                        break;
                    default:
                        helper.setText(R.id.tv_source_type, "其他");
                        break;
                }
                break;
        }
        // The "+" sign is added to every amount, so rows always read as income whatever value
        // getRealMoney returns.
        helper.setText(R.id.tv_money, "交易金额: +" + item.getRealMoney());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_balance, "余额: " + item.getShopMoney());
        // An empty fee is shown as "0.00" rather than an empty string after the prefix.
        helper.setText(R.id.tv_service_method, "手续费: " + (StringUtils.isEmpty(item.getFee()) ? "0.00" : item.getFee()));
    }
}
