/*
 * Binds repair pick-list summaries: a shortened bill time, a car brand logo loaded with Glide, a
 * state label, plate, model, receiver and manager. A tap on the detail view is forwarded through
 * the base adapter's child-click mechanism. StringUtils here comes from the blankj utility
 * library, not the app's own.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateWorkOrderRepairListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 维修领料单列表
 */
public class OperateRepairPickAdapter extends BaseQuickAdapter{

    public OperateRepairPickAdapter() {
        super(R.layout.item_repair_pick);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateWorkOrderRepairListBean.ItemsBean bean = (OperateWorkOrderRepairListBean.ItemsBean) item;
        SimpleDateFormat sdf;
        String date = "";
        try {
            // billDate in "yyyy-MM-dd HH:mm:ss" is shown as "MM-dd HH:mm"; a parse failure leaves
            // the date empty.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
            date = sdf2.format(sdf.parse(bean.getBillDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The logo is center-cropped to 35dp, and the same default car icon covers loading, a
        // failed load and a null URL (fallback).
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(bean.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_car));

        // States "2", "3" and "4" map to their labels; every other state keeps the no-materials
        // label.
        String status = "无材料";
        if (bean.getState().equals("2")) status = "未领料";
        else if (bean.getState().equals("3")) status = "部分领料";
        else if (bean.getState().equals("4")) status = "已领料";

        helper.setText(R.id.txt_date, date)
                .setText(R.id.txt_status, status)
                .setText(R.id.txt_car_number, bean.getPlateNumber())
                .setText(R.id.txt_car_model, StringUtils.isEmpty(bean.getCarModel()) ? "暂无" : bean.getCarModel())
                .setText(R.id.txt_receive, bean.getPickName())
                .setText(R.id.txt_service, bean.getManagerName());
        // Registers txt_detail for the adapter's item child click callback, so the screen, not
        // this adapter, handles the tap.
        helper.addOnClickListener(R.id.txt_detail);
    }
}
