/*
 * Binds one row per package detail entry, showing a type label, the name with its code in front
 * when one exists, and the quantity as "x" followed by flowQty.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateServicePackageDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 包含关联项目商品 item
 */
class OperateServicePackageDetailsAdapter extends BaseQuickAdapter<OperateServicePackageDetailsBean, BaseViewHolder> {

    public OperateServicePackageDetailsAdapter(int layoutResId, List<OperateServicePackageDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateServicePackageDetailsBean item) {

        TextView item_service_package_type = helper.getView(R.id.item_service_package_type);
        // The label is reset to "项目" (item) on every bind and only switched to "商品" (goods) when
        // flowType is "1", so recycled rows never keep a stale label.
        item_service_package_type.setText("项目");
        if (item.getFlowType().equals("1")) {
            item_service_package_type.setText("商品");
        }
        // The code and a trailing space are added only when a code is present: code "A01" with
        // name "Oil" gives "A01 Oil", and no code gives "Oil".
        String code = StringUtils.isEmpty(item.getCode()) ? "" : item.getCode() + " ";
        helper.setText(R.id.item_service_package_name, code + item.getName())
                .setText(R.id.item_service_package_count, "x" + item.getFlowQty());
    }

}
