/*
 * Binds one order-detail row. It loads the item photo through Glide, fills in the count, name,
 * staff, car, time and duration texts, and uses the item's integer state to choose which
 * sub-layouts show. Check marks come from a position-keyed map that the caller supplies through
 * setCheckedMap before any row is bound, so selection is kept outside the items and survives view
 * recycling. Taps on the remark, the top layout and the state checkbox are reported as child
 * clicks to the caller's listener.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OrderManageDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OrderManageDetailsAdapter extends BaseQuickAdapter<OrderManageDetailsBean.DetailListBean, BaseViewHolder> {
    /**
     * Holds row selection by layout position. convert reads it on every bind, so it must have an
     * entry for each position shown. To change a check, the caller updates the map and refreshes
     * the list.
     */
    private Map<Integer, Boolean> checkedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    public OrderManageDetailsAdapter(int layoutResId, @Nullable List<OrderManageDetailsBean.DetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageDetailsBean.DetailListBean item) {


        RequestOptions options = new RequestOptions();
        // Replaces the RequestOptions built just above. CenterCrop fills the target first, then
        // RoundedCorners(3) rounds by 3 px. override decodes to a square of 35 dp in pixels, e.g.
        // 105 px at density 3.
        options = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(3))).override(ConvertUtils.dp2px(35));
        // One drawable is shown while loading, on a load error, and as the fallback when
        // getPhotoPath() is null.
        options.placeholder(R.mipmap.pic_def2).error(R.mipmap.pic_def2)
                .fallback(R.mipmap.pic_def2);
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into((ImageView) helper.getView(R.id.img_item_appointment_image));

        helper.setText(R.id.tv_item_appointment_project_count, item.getItemNumber());
        helper.setText(R.id.tv_item_appointment_project_name, item.getName());

        // In this BaseViewHolder, setGone(id, true) makes a view VISIBLE and false makes it GONE.
        // So all three parts start shown, and each case below hides what its state leaves out. The
        // reset is needed because recycled rows keep the previous row's visibility.
        helper.setGone(R.id.layout_item_content, true);
        helper.setGone(R.id.layout_item_consumeTime, true);
        helper.setGone(R.id.tv_item_appointment_customer_remark, true);

        // States 0–2 hide the content layout. States 3–6 hide the consume-time layout and the
        // remark. States 7–8 hide only the remark. State 9 and any other value keep all three
        // shown; any other value also leaves the state text as the reused view had it.
        switch (item.getState()) {
            case 0://已取消
                helper.setText(R.id.cb_item_appointment_state, "已取消");
                helper.setGone(R.id.layout_item_content, false);
                break;
            case 1://待付款
                helper.setText(R.id.cb_item_appointment_state, "待付款");
                helper.setGone(R.id.layout_item_content, false);
                break;
            case 2://待预约
                helper.setText(R.id.cb_item_appointment_state, "待预约");
                helper.setGone(R.id.layout_item_content, false);
                break;
            case 3://预约已过期
                helper.setText(R.id.cb_item_appointment_state, "预约过期");
                helper.setGone(R.id.layout_item_consumeTime, false);
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 4://预约已取消
                helper.setText(R.id.cb_item_appointment_state, "预约取消");
                helper.setGone(R.id.layout_item_consumeTime, false);
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 5://待确认
                helper.setText(R.id.cb_item_appointment_state, "待确认");
                helper.setGone(R.id.layout_item_consumeTime, false);
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 6://待服务
                helper.setText(R.id.cb_item_appointment_state, "待服务");
                helper.setGone(R.id.layout_item_consumeTime, false);
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 7://待评论
                helper.setText(R.id.cb_item_appointment_state, "待评论");
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 8://待回复
                helper.setText(R.id.cb_item_appointment_state, "待回复");
                helper.setGone(R.id.tv_item_appointment_customer_remark, false);
                break;
            case 9://已完成
                helper.setText(R.id.cb_item_appointment_state, "已完成");
                break;

        }

        // The map value is unboxed directly, so every bound position needs an entry. With
        // {0:true}, for example, row 0's state checkbox shows checked.
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            helper.setChecked(R.id.cb_item_appointment_state, true);
        } else {
            helper.setChecked(R.id.cb_item_appointment_state, false);
        }
        // From state 7 on (待评论, 待回复, 已完成) the row shows the worker's name; below 7 it shows the
        // order manager, e.g. state 6 shows getOrderManagerName().
        if (item.getState() >= 7) {
            helper.setText(R.id.tv_item_appointment_serviceTechnician, item.getWorkerName());
        } else {
            helper.setText(R.id.tv_item_appointment_serviceTechnician, item.getOrderManagerName());
        }

        helper.setText(R.id.tv_item_appointment_serviceTitle, item.getOrderManagerPosition());
        helper.setText(R.id.tv_item_appointment_vehicles, item.getOrderCar());
        helper.setText(R.id.tv_item_appointment_time, item.getOrderTime());
        helper.setText(R.id.tv_item_appointment_consumeTime, item.getDissipate());
        // These ids are delivered to the adapter's item-child click listener. The state checkbox
        // is among them, so toggling is handled by that listener rather than by the CheckBox
        // alone.
        helper.addOnClickListener(R.id.tv_item_appointment_customer_remark);
        helper.addOnClickListener(R.id.layout_item_appointment_top);
        helper.addOnClickListener(R.id.cb_item_appointment_state);
    }
}
