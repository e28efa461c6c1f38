/*
 * Shows each OperateComponentsObject's mileage as a CheckBox label. Only the box whose mileage
 * equals the value given to setMileage is checked, which gives a single-choice look driven
 * entirely by that one field.
 */
package com.evsavel.partshelper.qwj.adapter.check;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateComponentsObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateComponentMileageAdapter extends BaseQuickAdapter {

    private String mileage;

    public OperateComponentMileageAdapter() {
        super(R.layout.item_operate_component_mileage);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateComponentsObject operateComponentsObject = (OperateComponentsObject)item;
        CheckBox checkBox = ((CheckBox)helper.getView(R.id.view_meliage));
        checkBox.setText(operateComponentsObject.getMileage());
        // Cleared first because a recycled CheckBox may still be checked from another row.
        checkBox.setChecked(false);
        // setMileage must have been called with a non-null value before rows bind, since equals is
        // called on the field.
        if(mileage.equals(operateComponentsObject.getMileage())){
            checkBox.setChecked(true);
        }
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
