/*
 * Binds each part row of a parts list: bracketed brand with name, an optional unit, model and
 * factory number, and a remark, with the price hidden. The error button and the left area are
 * reported as child clicks.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsListAdapter extends BaseQuickAdapter<PartsListBean.ListBean, BaseViewHolder> {

    public PartsListAdapter(int layoutResId, @Nullable List<PartsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListBean.ListBean item) {
        // For example, brand ABC and name Filter give "[ABC]Filter"; a null value prints as "null"
        // in the concatenation.
        helper.setText(R.id.tv_parts_item_parts_Name_And_Brand, "[" + item.getBrand() + "]" + item.getName());
        // A unit such as 箱 shows as "(箱)", while an empty one gives blank text rather than "()".
        helper.setText(R.id.tv_parts_item_parts_unit, StringUtils.isEmpty(item.getMeasurementUnit()) ? "" : "(" + item.getMeasurementUnit() + ")");
        helper.setText(R.id.tv_parts_item_model_And_code,
                item.getSpecificationModel() + "," + item.getFactoryNumber());
        helper.addOnClickListener(R.id.tv_parts_item_error);
        helper.addOnClickListener(R.id.linear_left);
        // setGone(id, false) sets the price view GONE on every row.
        helper.setGone(R.id.tv_parts_item_price,false);
        helper.setText(R.id.tv_parts_item_remarks,"备注："+item.getModelRemark());



    }
}
