/*
 * Binds each deposit slip record to one row of a BaseQuickAdapter list. The constructor fixes the
 * row layout, and the library calls convert for each row it shows, passing that row's holder and
 * item. convert reformats the bill date, loads the brand logo with Glide, fills the text fields
 * and then colours the pickup status. No state is kept between rows: each row's text comes only
 * from the item passed in.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositSlipManagerItemObject;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 寄存列列表管理
 */
public class DepositSlipManagerAdapter extends BaseQuickAdapter {

    /**
     * Passes the row layout to the base adapter, which inflates it for each row.
     */
    public DepositSlipManagerAdapter() {
        super(R.layout.item_deposit_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes the list holds only DepositSlipManagerItemObject entries.
        DepositSlipManagerItemObject object = (DepositSlipManagerItemObject) item;

        //时间
        String time = "";
        // The bill date is parsed with the full timestamp pattern and re-printed without the year
        // and seconds. If parsing fails, the date field shows an empty string.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date PickTime = format.parse(object.getBillDate());
            SimpleDateFormat formatDate = new SimpleDateFormat("MM-dd HH:mm");
            time = formatDate.format(PickTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The logo is center-cropped to 35 dp converted to pixels. The same default car icon is
        // shown while loading, on a load error, and when the logo source is null.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(object.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img));

        // A sheet state of "0" shows as saved and any other value shows as reviewed. An empty car
        // model shows the placeholder text instead.
        helper.setText(R.id.txt_date, time)
                .setText(R.id.txt_status, object.getSheetState().equals("0") ? "已保存" : "已审核")
                .setText(R.id.txt_car_number, object.getPlateNumber())
                .setText(R.id.txt_car_info, StringUtils.isEmpty(object.getCarModel()) ? "暂无" : object.getCarModel())
                .setText(R.id.txt_user, object.getPickName())
                .setText(R.id.txt_ordersn, "单号：" + object.getSheetCode())
                .setText(R.id.txt_length, "寄存时长：" + object.getTimeLen())
        ;

        TextView txt_receive_status = helper.getView(R.id.txt_receive_status);
        String state = object.getGetState();
        // A pickup state of "0" means not picked up, "1" means partly picked up, and any other
        // value falls through to picked up. Each branch sets both colour and text, so a recycled
        // row never keeps the previous row's look.
        if (state.equals("0")) {
            //未领取
            txt_receive_status.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
            txt_receive_status.setText("未领取");
        } else if (state.equals("1")) {
            //部分领取
            txt_receive_status.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            txt_receive_status.setText("部分领取");
        } else {
            //领取
            txt_receive_status.setTextColor(mContext.getResources().getColor(R.color.black999));
            txt_receive_status.setText("已领取");
        }


    }

}
