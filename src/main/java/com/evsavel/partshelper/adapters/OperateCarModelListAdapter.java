/*
 * Fills one car-model row with the model year, sales name, chassis number, transmission, gear
 * count, production span, fuel type, engine model and maximum power. Most fields are written only
 * when they are non-empty, and the view is left untouched otherwise. The chassis and engine views
 * are instead shown or hidden depending on whether the value is present.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarModelListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCarModelListAdapter extends BaseQuickAdapter<OperateCarModelListBean, BaseViewHolder> {


    public OperateCarModelListAdapter(int layoutResId, List<OperateCarModelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarModelListBean item) {
        if(!StringUtils.isEmpty(item.getModelYear())){
            // The model year gets the 款 suffix, so "2018" becomes "2018款".
            helper.setText(R.id.tv_carModel_carYear, item.getModelYear() + "款");
        }
        if(!StringUtils.isEmpty(item.getSalesName())){
            helper.setText(R.id.tv_carModel_carSalesName, item.getSalesName());
        }
        // setGone(id, true) makes the view visible and setGone(id, false) makes it gone, so the
        // chassis line disappears when there is no chassis number.
        if(!StringUtils.isEmpty(item.getChassisNum())){
            helper.setText(R.id.tv_carModel_carChassisNumber, item.getChassisNum());
            helper.setGone(R.id.tv_carModel_carChassisNumber, true);
        }else{
            helper.setGone(R.id.tv_carModel_carChassisNumber, false);
        }
        if(!StringUtils.isEmpty(item.getTransmissionDescription())){
            helper.setText(R.id.tv_carModel_carVariator, item.getTransmissionDescription());
        }
        if(!StringUtils.isEmpty(item.getGearsNum())){
            helper.setText(R.id.tv_carModel_carGearNumber, "模拟" + item.getGearsNum() + "档");
        }
        // For the production span, "2015" and "2020" give "(2015-2020)", only "2015" gives
        // "(2015-)", only "2020" gives "(-2020)", and neither leaves the text as it was.
        if(!StringUtils.isEmpty(item.getProductionYear()) && !StringUtils.isEmpty(item.getDiscontinuationYear())){
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(" + item.getProductionYear() + "-" + item.getDiscontinuationYear() + ")");
        }else if(!StringUtils.isEmpty(item.getProductionYear())){
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(" + item.getProductionYear() + "-)");
        }else if(!StringUtils.isEmpty(item.getDiscontinuationYear())){
            helper.setText(R.id.tv_carModel_carYearStart_stop, "(-" + item.getDiscontinuationYear() + ")");
        }
        if(!StringUtils.isEmpty(item.getFuelType())){
            helper.setText(R.id.tv_carFuelType, item.getFuelType());
        }
        if(!StringUtils.isEmpty(item.getEngineModel())){
            helper.setText(R.id.tv_carModel_carEngineNumber, item.getEngineModel());
            helper.setGone(R.id.tv_carModel_carEngineNumber, true);
        }else{
            helper.setGone(R.id.tv_carModel_carEngineNumber, false);
        }
        if(!StringUtils.isEmpty(item.getMaxPower())){
            // Power gets a KW suffix, so "110" becomes "110KW".
            helper.setText(R.id.tv_carModel_carMAXPower, item.getMaxPower() + "KW");
        }
    }

}
