/*
 * Binds voucher usage detail rows: a circular avatar, the customer name and phone (with
 * placeholder text when either is empty), used and received counts, the amount spent and the
 * registration time. The context passed in supplies the colour resources, while mContext from the
 * base adapter drives image loading. Each row is bound on its own, and no state is shared between
 * rows.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.DataDetaillsBean;
import com.evsavel.partshelper.utils.DateUtils;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

public class VoucherDataDetailsAdapter extends BaseQuickAdapter<DataDetaillsBean.ItemsBean, BaseViewHolder> {

    /**
     * Used only to look up colour resources in convert.
     */
    private Context context;

    public VoucherDataDetailsAdapter(int layoutResId, List<DataDetaillsBean.ItemsBean> data, Context context) {
        super(layoutResId,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataDetaillsBean.ItemsBean results) {

        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        ImageView imageView=helper.getView(R.id.img_header);
        Glide.with(mContext).load(results.getHeadImgurl()).apply(options).into(imageView);

        // An empty or missing name is replaced by fixed placeholder text, so the view never shows
        // a blank name.
        helper.setText(R.id.tv_customer_name, StringUtils.isEmpty(results.getCustomerName()) ? "暂无昵称" : results.getCustomerName());
        // Shows the use count over the received count; for example, 3 and 10 become "3/10".
        helper.setText(R.id.tv_has_use, results.getUseNumber()+"/"+ results.getAlreadyLed());
        // DoubleUtil formats the amount for display, while the colour check below compares the raw
        // value.
        helper.setText(R.id.tv_money,"消费金额:"+ DoubleUtil.format(results.getRealMoney())+"元");
        // The comparison is exact through BigDecimal: any amount above zero turns blue, and zero
        // or a negative amount turns grey.
        if(new BigDecimal(results.getRealMoney()).compareTo(new BigDecimal("0"))>0){
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.blue));
        }else {
            helper.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.black999));
        }

        // Same empty check as the name, with its own placeholder text for the phone.
        helper.setText(R.id.tv_customer_phone, StringUtils.isEmpty(results.getMobilePhone()) ? "暂无手机号" : results.getMobilePhone());
        // The create time is parsed to a timestamp and then reformatted. On a ParseException only
        // the stack trace is printed, and the register-time view shows only its label.
        try {
            // The timestamp is turned into a string by appending "" before stampToDate2 reformats
            // it.
            helper.setText(R.id.tv_register_time,"注册时间："+ DateUtils.stampToDate2(DateUtils.dateToStamp(results.getCustomerCreateTime())+""));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_register_time,"注册时间：");
        }
    }
}
