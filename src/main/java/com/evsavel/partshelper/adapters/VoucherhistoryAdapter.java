/*
 * Binds rows of past vouchers with face value, minimum spend, scope label, expiry date, claimed
 * and remaining counts and the usage rate. Unlike the ongoing list, it registers no clicks and
 * shows no check icon. The usage rate is taken from the item as given rather than computed from
 * the counts.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VoucherBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherhistoryAdapter extends BaseQuickAdapter<VoucherBean.ItemsBean, BaseViewHolder> {
    public VoucherhistoryAdapter(int layoutResId, List<VoucherBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherBean.ItemsBean results) {

        // The face value is concatenated as it is, without the DoubleUtil formatting applied to
        // the minimum spend.
        helper.setText(R.id.tv_voucher_price,results.getMoney()+"");
        // A negative minimum spend reads as any amount; zero and above show the formatted
        // threshold.
        if(results.getMoneyWhere()<0){
            helper.setText(R.id.tv_use_range,"满任意金额使用");
        }else {
            helper.setText(R.id.tv_use_range,"满"+DoubleUtil.format(results.getMoneyWhere())+"元可用");
        }
        String scopeText="";
        // Codes 1 to 5 pick a label, and other codes leave it blank.
        switch (results.getScopeOfUse()){
            case 1:
                scopeText="店内通用";
                break;
            case 2:
                scopeText="特色项目";
                break;
            case 3:
                scopeText="新项目";
                break;
            case 4:
                scopeText="会员特惠专区";
                break;
            case 5:
                scopeText="热门项";
                break;

        }
        helper.setText(R.id.tv_use_condition,scopeText);
        helper.setText(R.id.tv_validity,"有效期至 "+results.getUserValidityPeriod());

        helper.setText(R.id.tv_alreadyLed,"已领  "+results.getAlreadyLed()+" 张");
        helper.setText(R.id.tv_surplus,"剩余  "+results.getSurplus()+" 张");
        helper.setText(R.id.tv_useNumber,"使用率"+" "+ results.getUtilization()+"%");
    }
}
