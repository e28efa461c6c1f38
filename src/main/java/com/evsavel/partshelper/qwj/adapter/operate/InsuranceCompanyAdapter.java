/*
 * Shows each insurance company's name with a checkbox reflecting its check flag. Only the bound
 * object's state drives the checkbox.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceClaimObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InsuranceCompanyAdapter extends BaseQuickAdapter {

    public InsuranceCompanyAdapter() {
        super(R.layout.item_insurance_company);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InsuranceClaimObject object = (InsuranceClaimObject) item;
        helper.setText(R.id.txt_title, object.getName());
        CheckBox chexkTxt=helper.getView(R.id.view_check);
        // The box is set on every bind, so a recycled row never keeps the previous item's check
        // state.
        chexkTxt.setChecked(object.isCheck());
    }
}
