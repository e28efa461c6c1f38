/*
 * Binds one wash-car work-order row: bill date, plate, received money, car model, order code,
 * business tag, builder, receiver, status and car brand logo. It follows the repair row's layout
 * and rules, except that it shows no abnormal-time icon and its sheet states carry wash-car
 * labels. Empty text values show "暂无" (none). The logo loads asynchronously through Glide, with a
 * default car image whenever no real logo is loaded.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderWashCarListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 工单中心-洗车
 */
public class OperateWorkOrderWashCarAdapter extends BaseQuickAdapter<OperateWorkOrderWashCarListBean.ItemsBean, BaseViewHolder> {


    public OperateWorkOrderWashCarAdapter(int layoutResId, List<OperateWorkOrderWashCarListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Keeps the first 16 characters of a non-empty bill date, which must be at least that long.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderWashCarListBean.ItemsBean item) {
        //单据日期
        helper.setText(R.id.item_tv_work_order_wash_car_time, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0, 16));
        //车牌
        TextView tvCarNumber = helper.getView(R.id.item_tv_work_order_wash_car_carNumber);
        tvCarNumber.setText(StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        //金额
        TextView tvAmount = helper.getView(R.id.item_tv_work_order_wash_car_amount);
        // A received money of "35.00" shows as "¥ 35.00", and an empty one shows "暂无".
        tvAmount.setText(StringUtils.isEmpty(item.getRecvedMoney()) ? "暂无" : "¥ " + item.getRecvedMoney());
        //车型
        TextView tvModel = helper.getView(R.id.item_tv_work_order_wash_car_carModel);
        tvModel.setText(StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel());
        //单号
        helper.setText(R.id.item_tv_work_order_wash_car_number, StringUtils.isEmpty(item.getCode()) ? "暂无" : item.getCode());
        //业务类型
        TextView tvBusinessType = helper.getView(R.id.item_tv_work_order_wash_car_businessType);
        tvBusinessType.setText(StringUtils.isEmpty(item.getBizTag()) ? "暂无" : item.getBizTag());
        //施工人
        TextView tvBuilder = helper.getView(R.id.item_tv_work_order_wash_car_builder);
        tvBuilder.setText(StringUtils.isEmpty(item.getWorkName()) ? "暂无" : item.getWorkName());
        //接车人、客户经理
        TextView tvReceiver = helper.getView(R.id.item_tv_work_order_wash_car_receiver);
        tvReceiver.setText(!StringUtils.isEmpty(item.getPickName()) ? item.getPickName() : "暂无");

        //状态
        TextView status = helper.getView(R.id.item_tv_work_order_wash_car_state);
        // A settled payment (pay state 2) wins over the sheet state. Otherwise sheet states 0 to 4
        // map to saved, dispatched, completed, quality-checked and voided.
        if (item.getPayState() == 2) {
            status.setText("已结算");
        } else {
            switch (item.getSheetState()) {
                case 0:
                    status.setText("已保存");
                    break;
                case 1:
                    status.setText("已派工");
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
        // The placeholder covers loading, error a failed request, and fallback a null URL.
        // override sizes the image to 35dp square in pixels.
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_tv_work_order_wash_car_logo));
    }
}
