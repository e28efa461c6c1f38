/*
 * Binds each cloud supplier entry to a row with its name and a full address, built by joining
 * province, city, district and street with no separators.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.CloudSupplierObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 供应商 adapter
 */
public class CloudSuppliersAdapter extends BaseQuickAdapter {
    public CloudSuppliersAdapter() {
        super(R.layout.item_cloud_supplers);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CloudSupplierObject.CloudSuppliersItemObject object = (CloudSupplierObject.CloudSuppliersItemObject) item;

        // The four parts are joined directly, so any spacing between them must already be in the
        // data.
        helper.setText(R.id.txt_name, object.getName())
                .setText(R.id.txt_address, object.getProvince_name() + object.getCity_name() +
                        object.getDistrict_name() + object.getAddress());
    }
}
