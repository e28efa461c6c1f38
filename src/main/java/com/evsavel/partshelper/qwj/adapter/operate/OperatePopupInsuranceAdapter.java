/*
 * Shows the InsuranceCompulsoryObject list given at construction as item_popup_insurance rows.
 * Each row has a title and a delete image whose taps go to the adapter's child-click listener.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InsuranceCompulsoryObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class OperatePopupInsuranceAdapter extends BaseQuickAdapter {


    public OperatePopupInsuranceAdapter(ArrayList<InsuranceCompulsoryObject> data) {
        super(R.layout.item_popup_insurance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InsuranceCompulsoryObject insuranceCompulsoryObject = (InsuranceCompulsoryObject) item;
        helper.setText(R.id.tv_popup_title, insuranceCompulsoryObject.getName());
        // Registering this id routes taps on the delete image to the listener set with
        // setOnItemChildClickListener, which receives the row's position.
        helper.addOnClickListener(R.id.img_popup_del);
    }
}
