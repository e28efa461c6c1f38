/*
 * Binds one row of the order management list from an OrderManageBean.ItemsBean: customer avatar,
 * phone, payment method, order time, typed item name, paid amount, pay time, order state, and unit
 * price with count. The amount and price text are built as spans with separate font sizes and
 * colours. The pay-time line is made visible on each bind, then hidden again for cancelled and
 * unpaid orders. Unpaid orders also get a different amount label. Phone, top area and bottom area
 * are registered for the adapter's child-click callback, so the owning screen decides what each
 * tap does.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 订单管理-列表
 */
public class OrderManageAdapter extends BaseQuickAdapter<OrderManageBean.ItemsBean, BaseViewHolder> {

    public OrderManageAdapter(int layoutResId, List<OrderManageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageBean.ItemsBean item) {
        //头像
        RequestOptions options = new RequestOptions();
        // A failed avatar load shows the default avatar, and the request is sized to 90 pixels and
        // cropped to a circle.
        options.error(R.mipmap.avatar_def);
        options.override(90);
        options.fitCenter();
        options.circleCrop();
        Glide.with(mContext).load(item.getHeadImgurl()).apply(options).into((ImageView) helper.getView(R.id.img_item_order_logo));
        helper.setText(R.id.tv_item_order_photo, item.getCustomerPhone());
        // Pay method 1 means pay at the store; any other value is shown as online payment.
        if (item.getPayMethod() == 1) {
            helper.setText(R.id.tv_item_order_pay_type, "到店支付");
        } else {
            helper.setText(R.id.tv_item_order_pay_type, "在线支付");
        }
        helper.setText(R.id.tv_item_order_time, item.getSheetTime());
        //类型
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_item_order_name, "【项目】" + item.getTypeName());
                break;
            case 2:
                helper.setText(R.id.tv_item_order_name, "【体验卡】" + item.getTypeName());
                break;
            case 3:
                helper.setText(R.id.tv_item_order_name, "【会员卡】" + item.getTypeName());
                break;
            case 4:
                helper.setText(R.id.tv_item_order_name, "【限时抢购】" + item.getTypeName());
                break;
            case 5:
                helper.setText(R.id.tv_item_order_name, "【好友助力】" + item.getTypeName());
                break;
            case 6:
                helper.setText(R.id.tv_item_order_name, "【拼团】" + item.getTypeName());
                break;
        }
        //指定金额大小和颜色
        helper.setText(R.id.tv_item_order_amount, new SpanUtils().append("实付 ")
                .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_CCCCCC))
                .append("¥ " + item.getRealMoney())
                .setFontSize(14, true).setForegroundColor(mContext.getResources().getColor(R.color.color_amount_F4))
                .create());
        //付款时间
        helper.setText(R.id.tv_item_order_pay_time, "付款时间：" + item.getPayTime());
        // In this holder, setGone's flag means visible, so true shows the pay-time line. Resetting
        // it on every bind keeps a recycled row from staying hidden.
        helper.setGone(R.id.tv_item_order_pay_time, true);
        //订单状态
        switch (item.getSheetState()) {
            case 0:
                helper.setText(R.id.tv_item_order_state, "已取消");
                // A cancelled order has no pay time to show, so the line is hidden.
                helper.setGone(R.id.tv_item_order_pay_time, false);
                break;
            case 1:
                helper.setText(R.id.tv_item_order_state, "待付款");
                // An unpaid order swaps the label to "待付" (to pay) with the same styling, and its
                // pay time is hidden.
                helper.setText(R.id.tv_item_order_amount, new SpanUtils().append("待付 ")
                        .setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_CCCCCC))
                        .append("¥ " + item.getRealMoney())
                        .setFontSize(14, true).setForegroundColor(mContext.getResources().getColor(R.color.color_amount_F4))
                        .create());
                helper.setGone(R.id.tv_item_order_pay_time, false);
                break;
            case 2:
                helper.setText(R.id.tv_item_order_state, "待预约");
                break;
            case 3:
                helper.setText(R.id.tv_item_order_state, "预约过期");
                break;
            case 4:
                helper.setText(R.id.tv_item_order_state, "预约取消");
                break;
            case 5:
                helper.setText(R.id.tv_item_order_state, "待确认");
                break;
            case 6:
                helper.setText(R.id.tv_item_order_state, "待服务");
                break;
            case 7:
                helper.setText(R.id.tv_item_order_state, "待评论");
                break;
            case 8:
                helper.setText(R.id.tv_item_order_state, "待回复");
                break;
            case 9:
                helper.setText(R.id.tv_item_order_state, "已完成");
                break;
        }
        //单价
        helper.setText(R.id.tv_item_order_price, new SpanUtils().append("¥ ").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.black333))
                .append(item.getMoney() + " ").setFontSize(15, true).setForegroundColor(mContext.getResources().getColor(R.color.black333))
                .append("x" + item.getCount()).setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_CCCCCC))
                .create());
        //电话
        helper.addOnClickListener(R.id.tv_item_order_call);
        //订单顶部区域
        helper.addOnClickListener(R.id.layout_item_order_top);
        //订单底部区域
        helper.addOnClickListener(R.id.layout_item_order_bottom);
    }
}
