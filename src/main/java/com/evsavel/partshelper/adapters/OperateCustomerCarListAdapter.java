/*
 * Binds the cars of one customer's detail record into rows showing the brand logo, plate number,
 * car type and car model. It registers three child views as clickable. The owner can then tell
 * apart an edit tap, a tap on the row body and a tap on the model area through the adapter's child
 * click listener.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarCustomerDetailsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 车辆列表
 */
public class OperateCustomerCarListAdapter extends BaseQuickAdapter<OperateCarCustomerDetailsBean.MapBean, BaseViewHolder> {

    public OperateCustomerCarListAdapter(int layoutResId, List<OperateCarCustomerDetailsBean.MapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarCustomerDetailsBean.MapBean item) {
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_img_car_details_logo));
        // The plate number is written as it is, with no placeholder, whereas car type and model
        // fall back to "暂无" when empty.
        helper.setText(R.id.item_tv_car_details_number, item.getPlateNumber());
        helper.setText(R.id.item_tv_car_details_carType, StringUtils.isEmpty(item.getCarType()) ? "暂无" : item.getCarType());
        helper.setText(R.id.item_tv_car_details_carModel, !StringUtils.isEmpty(item.getCarModel()) ? item.getCarModel() : "暂无");
        // Taps on these ids are reported, with the row position, to the listener set by
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.item_layout_car_details_update);
        helper.addOnClickListener(R.id.layout_car_details);
        helper.addOnClickListener(R.id.layout_item_car_details_carModel);
    }
}
