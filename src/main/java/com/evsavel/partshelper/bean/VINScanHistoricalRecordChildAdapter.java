/*
 * Binds a list of vehicle records to rows that each show one title line built from manufacturer,
 * brand, model, model year, sales name and production span.
 */
package com.evsavel.partshelper.bean;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VINScanHistoricalRecordChildAdapter extends BaseQuickAdapter<VINBean,BaseViewHolder> {

    /**
     * Same list as the one handed to the base adapter; convert reads its size to decide whether
     * titles carry a row number.
     */
    List<VINBean> data;

    public VINScanHistoricalRecordChildAdapter(int layoutResId, List<VINBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VINBean item) {
        // Rows are numbered only when the list holds more than one record: with three records,
        // adapter position 0 gives "车型1: ", while a single record gets "车型: "; a null model year
        // is dropped instead of printing "null款".
        helper.setText(R.id.tv_vin_scan_historical_name, (data.size() > 1 ? ("车型" + (helper.getAdapterPosition() + 1) + ": ") : "车型: ")
                + StringUtils.getNullOrString(item.getManufactor()) + " "
                + StringUtils.getNullOrString(item.getBrand()) + " "
                + StringUtils.getNullOrString(item.getCarModel()) + " "
                + (item.getModelYear() == null ? "" : item.getModelYear() + "款") + " "
                + StringUtils.getNullOrString(item.getSalesName()) + " "
                + "(" + StringUtils.getNullOrString(item.getProductionYear()) + "-"
                + StringUtils.getNullOrString(item.getDiscontinuationYear()) + ")");
    }
}
