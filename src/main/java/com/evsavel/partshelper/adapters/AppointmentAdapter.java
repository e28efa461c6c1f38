/*
 * Binds each appointment to a list row with the customer's avatar, the order details, a state
 * label and the action buttons that state allows. The row only reports button taps through the
 * adapter's child-click listener; the hosting screen decides what refusing, confirming or
 * submitting does.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AppointmentBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter<AppointmentBean.ItemsBean,BaseViewHolder> {
    public AppointmentAdapter(int layoutResId, List<AppointmentBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentBean.ItemsBean item) {
        helper.addOnClickListener(R.id.img_user_phone);//用户手机号
        helper.addOnClickListener(R.id.tv_refuse_orders);//拒绝接单
        helper.addOnClickListener(R.id.tv_affirm_appoinment);//确认预约
        helper.addOnClickListener(R.id.tv_affirm_service);//提交服务

        ImageView imgHeader = helper.getView(R.id.img_header);

        // The avatar is cropped to a circle and sized to 35dp converted to pixels. One default
        // image covers placeholder, error and a null URL.
        RequestOptions options = new RequestOptions().circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(options)
                .into(imgHeader);

        // The name view is filled with the customer's phone number.
        helper.setText(R.id.tv_user_name,item.getCustomerPhone());
        helper.setText(R.id.tv_order_time,item.getSheetTime());
        helper.setText(R.id.tv_project_name,item.getName());

        // setGone's flag is the visibility: state 5 shows refuse and confirm, state 6 shows only
        // submit-service, and state 7 shows none. States 5 and 6 name the order manager as
        // technician and state 7 the worker. Other states leave a recycled row's values in place.
        switch (item.getState()) {
            case 5:
                //待确认
                helper.setText(R.id.tv_state,"待确认");
                helper.setGone(R.id.tv_refuse_orders,true);
                helper.setGone(R.id.tv_affirm_appoinment,true);
                helper.setGone(R.id.tv_affirm_service,false);
                helper.setText(R.id.tv_service_name,"服务技师："+item.getOrderManagerName());
                break;
            case 6:
                //客户待服务
                helper.setText(R.id.tv_state,"待服务");
                helper.setGone(R.id.tv_refuse_orders,false);
                helper.setGone(R.id.tv_affirm_appoinment,false);
                helper.setGone(R.id.tv_affirm_service,true);
                helper.setText(R.id.tv_service_name,"服务技师："+item.getOrderManagerName());
                break;
            case 7:
                //待评价
                helper.setText(R.id.tv_state,"待评价");
                helper.setGone(R.id.tv_refuse_orders,false);
                helper.setGone(R.id.tv_affirm_appoinment,false);
                helper.setGone(R.id.tv_affirm_service,false);
                helper.setText(R.id.tv_service_name,"服务技师："+item.getWorkerName());
                break;
        }

        // An empty appointment time shows 暂无 after the label instead of a blank.
        if (StringUtils.isEmpty(item.getOrderTime())) {
            helper.setText(R.id.tv_appointment_time,"预约时间："+"暂无");
        } else {
            helper.setText(R.id.tv_appointment_time,"预约时间："+item.getOrderTime());
        }
    }
}
