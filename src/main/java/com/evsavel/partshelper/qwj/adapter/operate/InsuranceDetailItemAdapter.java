/*
 * Read-only row for one insurance line item. It shows the name, net price, coverage, receivable,
 * preferential amount, discount number and remark as labelled text.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InsuranceDetailItemAdapter extends BaseQuickAdapter {

    public InsuranceDetailItemAdapter() {
        super(R.layout.item_insurance_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final InsuranceCompulsoryObject object = (InsuranceCompulsoryObject) item;
        helper.setText(R.id.txt_name, object.getInsuranceName())
                .setText(R.id.txt_price, "¥ "+object.getRealMoney())
                .setText(R.id.txt_money, "保额：¥"+object.getCoverage())
                .setText(R.id.txt_revice, "应收：¥"+object.getAmountMoney())
                .setText(R.id.txt_dicount, "优惠：¥"+object.getDiscountPrice())
                .setText(R.id.txt_pre, "折扣%："+object.getDiscountNumber())
                .setText(R.id.txt_remarks, "备注："+(StringUtils.isEmpty(object.getComment())?"暂无":object.getComment()));
        // getType() must not be null, since equals is called on it. The coverage row's visibility
        // depends on whether it equals "2".
        helper.setGone(R.id.txt_money, object.getType().equals("2"));
    }

}
