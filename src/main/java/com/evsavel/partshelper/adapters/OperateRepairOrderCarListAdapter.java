/*
 * Lists vehicles for the repair-order list page: a brand logo loaded with Glide, then plate
 * number, customer, model and phone. Each text falls back to "暂无" when empty. Everything for a row
 * comes from its bean, and the adapter keeps no state beyond the base list.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateRepairOrderCarListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 维修单列表页，车辆信息的adapter
 */
public class OperateRepairOrderCarListAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {

    public OperateRepairOrderCarListAdapter(int layoutResId, List<OperateRepairOrderCarListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {

        // The options are rebuilt on every bind. They center-crop the logo and override it to a
        // 35dp square, since a single override argument sets both width and height. The default
        // car icon is used while loading, on error, and when the logo URL is null.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // Loading through mContext ties the request to that context's lifecycle. into() on a
        // reused ImageView cancels the request it had before.
        Glide.with(mContext).load(item.getBrandLogo())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.item_img_car_list_logo));

        // Each field shows "暂无" when StringUtils.isEmpty is true, so rows never show a blank
        // value.
        helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无": item.getPlateNumber());
        helper.setText(R.id.item_tv_car_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_car_list_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无": item.getCarModel());
        helper.setText(R.id.item_tv_car_list_phone, StringUtils.isEmpty(item.getMobilePhone()) ? "暂无": item.getMobilePhone());

    }
}
