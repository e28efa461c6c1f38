/*
 * Binds each entry of a car list into a row. Glide loads the brand logo into a fixed-size image.
 * The plate number, customer name, car model and mobile phone go into text views, and each falls
 * back to the placeholder "暂无" when it is empty.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCarListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCarListAdapter extends BaseQuickAdapter<OperateCarListBean.ItemsBean, BaseViewHolder> {

    public OperateCarListAdapter(int layoutResId, List<OperateCarListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarListBean.ItemsBean item) {
        // The logo is center-cropped to 35dp, converted to pixels. The same default car icon shows
        // while loading, after a load error and when the logo URL is null.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_img_car_list_logo));

        helper.setText(R.id.item_tv_car_list_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        helper.setText(R.id.item_tv_car_list_name, StringUtils.isEmpty(item.getCustomerName()) ? "暂无" : item.getCustomerName());
        helper.setText(R.id.item_tv_car_list_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel());
        helper.setText(R.id.item_tv_car_list_phone, !StringUtils.isEmpty(item.getMobilePhone()) ? item.getMobilePhone() : "暂无");
    }

}
