/*
 * Binds one repair work-order row in the work-order center list: bill date, plate, received money,
 * car model, order code, business tag, builder, receiver, status label and car brand logo. Each
 * text field shows "暂无" (none) when its value is empty. The status comes from the pay state first
 * and the sheet state second. The abnormal-time icon is reset on every bind and shown only for
 * unsettled orders in sheet state 0 or 1 whose estimated delivery time gives a negative getMillis
 * result. The logo loads asynchronously through Glide.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工单中心-维修
 */
public class OperateWorkOrderRepairAdapter extends BaseQuickAdapter<OperateWorkOrderRepairListBean.ItemsBean, BaseViewHolder> {


    public OperateWorkOrderRepairAdapter(int layoutResId, List<OperateWorkOrderRepairListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderRepairListBean.ItemsBean item) {
        //单据日期
        TextView tvTime = helper.getView(R.id.item_tv_work_order_repair_time);
        // A non-empty bill date must have at least 16 characters, since substring keeps exactly
        // the first 16.
        tvTime.setText(StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16));
        //车牌
        TextView tvCarNumber = helper.getView(R.id.item_tv_work_order_repair_carNumber);
        tvCarNumber.setText(StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        //金额
        TextView tvAmount = helper.getView(R.id.item_tv_work_order_repair_amount);
        // Non-empty amounts get a "¥ " prefix, e.g. "120.00" shows as "¥ 120.00".
        tvAmount.setText(StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney());
        //车型
        TextView tvModel = helper.getView(R.id.item_tv_work_order_repair_carModel);
        tvModel.setText(StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel());
        //单号
        helper.setText(R.id.item_tv_work_order_repair_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode());
        //业务类型
        TextView tvBusinessType = helper.getView(R.id.item_tv_work_order_repair_businessType);
        tvBusinessType.setText(StringUtils.isEmpty(item.getBizTag()) ? "暂无" : item.getBizTag());
        //施工人
        TextView tvBuilder = helper.getView(R.id.item_tv_work_order_repair_builder);
        tvBuilder.setText(StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName());
        //接车人、客户经理
        TextView tvReceiver = helper.getView(R.id.item_tv_work_order_repair_receiver);
        tvReceiver.setText(!StringUtils.isEmpty(item.getPickName()) ? item.getPickName() : "暂无");
        //异常时间标识
        ImageView iv = (ImageView) helper.getView(R.id.img_time);
        // The icon is hidden before the state check so a recycled row never keeps it from a
        // previous item.
        iv.setVisibility(View.GONE);
        long time = DateUtils.getMillis(item.getEstimatedDeliveryTime());
        //状态
        TextView status = helper.getView(R.id.item_tv_work_order_repair_state);
        // Pay state 2 means settled and overrides the sheet state. Otherwise sheet states 0 to 4
        // map to awaiting construction, in construction, completed, quality-checked and voided.
        if (item.getPayState() == 2) {
            status.setText("已结算");
        } else {
            switch (item.getSheetState()) {
                case 0:
                    status.setText("待施工");
                    // Only states 0 and 1 can flag the time; completed, checked and voided orders
                    // never show the icon.
                    if (time < 0) {
                        //时间异常
                        iv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    status.setText("施工中");
                    if (time < 0) {
                        //时间异常
                        iv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    status.setText("已完工");
                    break;
                case 3:
                    status.setText("已质检");
                    break;
                case 4:
                    status.setText("已作废");
                    break;
            }
        }

        //车品牌logo
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        // The placeholder shows while loading, error after a failed load, and fallback when the
        // logo URL is null. override makes the target 35dp square, converted to pixels.
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_tv_work_order_repair_logo));
    }
}
