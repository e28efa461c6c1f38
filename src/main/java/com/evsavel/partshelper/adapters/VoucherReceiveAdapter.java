/*
 * Binds voucher claim rows: avatar, customer name, a used or unused label with its colour, phone,
 * registration time and claim time. Unlike the other avatar adapters, its options set no override
 * size, so Glide sizes the image to the target view. Both times go through the same conversion,
 * from a timestamp to reformatted text, but each is handled separately.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VoucherReceiveBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class VoucherReceiveAdapter extends BaseQuickAdapter<VoucherReceiveBean.ItemsBean, BaseViewHolder> {

    /**
     * Used only to look up colour resources.
     */
    private Context context;

    public VoucherReceiveAdapter(int layoutResId, List<VoucherReceiveBean.ItemsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherReceiveBean.ItemsBean results) {
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        ImageView imageView = helper.getView(R.id.img_header);
        Glide.with(mContext).load(results.getHeadImgurl()).apply(options).into(imageView);

        helper.setText(R.id.tv_customer_name, results.getCustomerName());
        // Used vouchers read 已使用 in blue and unused ones read 未使用 in grey. Both branches set the
        // text and the colour, so a recycled view never keeps the previous row's state.
        if (results.isIsUse()) {
            helper.setText(R.id.tv_has_use, "已使用");
            helper.setTextColor(R.id.tv_has_use, context.getResources().getColor(R.color.blue));
        } else {
            helper.setText(R.id.tv_has_use, "未使用");
            helper.setTextColor(R.id.tv_has_use, context.getResources().getColor(R.color.black999));
        }

        // The phone is prefixed with its label without an empty check, so the raw value, whatever
        // it is, follows the label.
        helper.setText(R.id.tv_customer_phone, "手机号码：" + results.getCustomerPhone());
        // Each time has its own try block. If one fails to parse, only that line is left without a
        // value.
        try {
            helper.setText(R.id.tv_register_time, "注册时间：" + DateUtils.stampToDate2(DateUtils.dateToStamp(results.getCustomerCreateTime()) + ""));
        } catch (ParseException e) {
            helper.setText(R.id.tv_register_time, "注册时间：");
            e.printStackTrace();
        }
        try {
            helper.setText(R.id.tv_receive_time, "领券时间：" + DateUtils.stampToDate2(DateUtils.dateToStamp(results.getCreateTime()) + ""));
        } catch (ParseException e) {
            helper.setText(R.id.tv_receive_time, "领券时间：");
            e.printStackTrace();
        }
    }
}
