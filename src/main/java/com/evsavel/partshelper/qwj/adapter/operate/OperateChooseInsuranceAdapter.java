/*
 * Binds each InsuranceCompulsoryObject to a row of item_operate_choose_insurance, showing its name
 * and a check control whose state comes from the item's isCheck flag.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateChooseInsuranceAdapter extends BaseQuickAdapter {

    public OperateChooseInsuranceAdapter() {
        super(R.layout.item_operate_choose_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so every item in the list must be an InsuranceCompulsoryObject.
        InsuranceCompulsoryObject insuranceCompulsoryObject = (InsuranceCompulsoryObject) item;
        helper.setText(R.id.txt_title, insuranceCompulsoryObject.getName());
        helper.setChecked(R.id.view_check, insuranceCompulsoryObject.isCheck());
    }

}
