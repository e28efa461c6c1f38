/*
 * Binds VIN lookup results into rows showing the vehicle summary and the sales name with its
 * production span. Taps on the title, error and details views are registered as child clicks, so
 * they reach the adapter's item-child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VINBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VINQueryAdapter extends BaseQuickAdapter<VINBean, BaseViewHolder> {



    public VINQueryAdapter(int layoutResId, @Nullable List<VINBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VINBean item) {

        // Joins manufacturer, brand, model and model year with spaces and adds the "款" suffix to
        // the year.
        helper.setText(R.id.tv_vin_content1,item.getManufactor()+" "+item.getBrand()+" "+item.getCarModel()+" "+item.getModelYear()+"款");
        // Formats as sales name (production year-discontinuation year).
        helper.setText(R.id.tv_vin_content2, item.getSalesName()+"("+item.getProductionYear()+"-"+item.getDiscontinuationYear()+")");
        helper.addOnClickListener(R.id.linear_vin_title);

        helper.addOnClickListener(R.id.tv_vin_error);
        helper.addOnClickListener(R.id.tv_vin_details);

    }
}
