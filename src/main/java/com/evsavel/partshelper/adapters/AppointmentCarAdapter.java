/*
 * Binds vehicle entries to plate tiles. The entry with id "add" is drawn as an add tile and every
 * other entry as a plate. Both branches set margins, height, background, text color and icon,
 * because convert runs on recycled rows that may have held the other kind.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AppointmentVehicleBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppointmentCarAdapter extends BaseQuickAdapter<AppointmentVehicleBean,BaseViewHolder> {

    public AppointmentCarAdapter(int layoutResId, List<AppointmentVehicleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentVehicleBean item) {
        Log.e("convert: ",getData().toString());
        TextView textView = helper.getView(R.id.tv_item_appointment_vehicles_number);
        textView.setText(item.getPlateNumber());

        // The new params are copied from the view's current ones, so only the margins and height
        // change from what the layout set.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(textView.getLayoutParams());

        if(StringUtils.isEquals(item.getId(),"add")) {
            // The add tile uses raw pixel values: 12px margins, 100px height and 8px icon padding.
            // Plate tiles instead get 70dp converted to pixels.
            linearParams.setMargins(12,12,12,12);
            linearParams.height=100;
            helper.getView(R.id.tv_item_appointment_vehicles_number).setLayoutParams(linearParams);
            helper.getView(R.id.tv_item_appointment_vehicles_number).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_5dp_f7_bg));

            Drawable img_add = mContext.getResources().getDrawable(R.mipmap.car_icon_add);

            textView.setTextColor(mContext.getResources().getColor(R.color.black999));
            textView.setCompoundDrawablePadding(8);
            textView.setCompoundDrawablesWithIntrinsicBounds(img_add, null, null, null);
        } else {
            linearParams.setMargins(0,0,0,0);
            linearParams.height= ConvertUtils.dp2px(70);
            helper.getView(R.id.tv_item_appointment_vehicles_number).setLayoutParams(linearParams);

            helper.getView(R.id.tv_item_appointment_vehicles_number).setBackground(mContext.getResources().getDrawable(R.mipmap.order_bg));

            textView.setTextColor(mContext.getResources().getColor(R.color.black333));
            textView.setCompoundDrawablePadding(0);
            // Clearing the icon undoes what an add tile left on a reused row.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
