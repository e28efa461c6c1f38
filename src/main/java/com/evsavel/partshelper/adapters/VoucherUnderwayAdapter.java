/*
 * Binds rows of ongoing vouchers: a check icon, face value, minimum spend, scope label, expiry
 * date, claimed and remaining counts, and a usage rate computed here. Taps on the check icon and
 * the share area are registered as child clicks, so the hosting screen handles them through the
 * adapter's child-click listener. The icon comes only from each item's checked flag.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VoucherBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class VoucherUnderwayAdapter extends BaseQuickAdapter<VoucherBean.ItemsBean, BaseViewHolder> {
    public VoucherUnderwayAdapter(int layoutResId, List<VoucherBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.ItemsBean results) {
        // Registered on every bind because views are recycled; the handler gets the row position
        // through the child-click callback.
        helper.addOnClickListener(R.id.img_check);
        helper.addOnClickListener(R.id.layout_share);

        if(results.isChecked()){
            helper.setImageResource(R.id.img_check,R.mipmap.icon_checked);
        }else {
            helper.setImageResource(R.id.img_check,R.mipmap.icon_unchecked);
        }

        helper.setText(R.id.tv_voucher_price, DoubleUtil.format(results.getMoney()));
        // A negative minimum spend means any amount; zero goes to the else branch and reads 满0元可用.
        if(results.getMoneyWhere()<0){
            helper.setText(R.id.tv_use_range, "满任意金额使用");
        }else {
            helper.setText(R.id.tv_use_range, "满"+DoubleUtil.format(results.getMoneyWhere())+"元可用");
        }
        String useCondition ="";
        // Scope codes 1 to 5 map to fixed labels, and any other code leaves the label empty.
        switch (results.getScopeOfUse()){
            case 1:
                useCondition="店内通用";
                break;
            case 2:
                useCondition="特色项目";
                break;
            case 3:
                useCondition="新项目";
                break;
            case 4:
                useCondition="会员特惠专区";
                break;
            case 5:
                useCondition="热门项目";
                break;

        }
        helper.setText(R.id.tv_use_condition, useCondition);
        helper.setText(R.id.tv_validity, "有效期至 " + results.getUserValidityPeriod());

        helper.setText(R.id.tv_alreadyLed, "已领  " + results.getAlreadyLed() + " 张");
        helper.setText(R.id.tv_surplus, "剩余  " + results.getSurplus() + " 张");

        // With nothing claimed, the rate is shown as 0% instead of dividing by zero.
        if(results.getAlreadyLed()==0){
            helper.setText(R.id.tv_useNumber, "使用率" + " 0%");
        }else {
            // Float division, at most two decimals, default locale. For example, 1 used of 3
            // claimed gives 33.333… and shows 33.33%, while 2 of 4 shows 50%.
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            helper.setText(R.id.tv_useNumber, "使用率" + " " + numberFormat.format((float) results.getUseNumber() / (float) results.getAlreadyLed() * 100) + "%");
        }
    }
}
