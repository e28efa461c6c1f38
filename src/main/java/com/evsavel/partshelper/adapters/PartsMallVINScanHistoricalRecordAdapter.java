/*
 * Lists scan history records with a car model text and a VIN on each row. A type flag set from
 * outside decides whether the VIN line appears. The constructor's context replaces the base
 * adapter's mContext.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VINOrCarModelRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 历史扫描记录适配器
 */

public class PartsMallVINScanHistoricalRecordAdapter extends BaseQuickAdapter<VINOrCarModelRecordBean.ListBean, BaseViewHolder> {

    /**
     * Only the value 2 has an effect: it hides the VIN line. Any other value, including the
     * default 0, shows it. A change reaches rows already on screen only after they are bound
     * again.
     */
    private int type=0;

    public void setType(int type) {
        this.type = type;
    }

    public PartsMallVINScanHistoricalRecordAdapter(Context context, int layoutResId, List<VINOrCarModelRecordBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VINOrCarModelRecordBean.ListBean item) {
        helper.setText(R.id.tv_vin_scan_group_carModel,item.getCarText());
        helper.setText(R.id.tv_vin_scan_group_vin,item.getVin());

        // BaseViewHolder.setGone(id, visible) takes true to show, so false here makes the VIN view
        // GONE and frees its space.
        if (type==2)
            helper.setGone(R.id.tv_vin_scan_group_vin,false);
        else
            helper.setGone(R.id.tv_vin_scan_group_vin,true);
    }
}
