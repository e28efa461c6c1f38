/*
 * Binds a customer row. It loads a circular avatar with Glide, puts the customer's mobile phone in
 * the name view, and shows the formatted real money spent and the store visit count.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.CustomerManageBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerManageAdapter extends BaseQuickAdapter<CustomerManageBean.ItemsBean, BaseViewHolder> {

    public CustomerManageAdapter(int layoutResId, @Nullable List<CustomerManageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerManageBean.ItemsBean item) {
        // The same default avatar covers three cases: while the image loads, when the load fails,
        // and when the URL is null. Each of those cases shows the default image rather than
        // nothing.
        RequestOptions options = new RequestOptions().circleCrop()
                .placeholder(R.mipmap.avatar_def80) //占位图
                .error(R.mipmap.avatar_def80) //异常时候显示的图片
                .fallback(R.mipmap.avatar_def80); //url为空的时候,显示的图片
        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_header));
        helper.setText(R.id.tv_customer_name, item.getMobilePhone());
        helper.setText(R.id.tv_money, "消费额 \u00A5" + DoubleUtil.format(item.getRealMoney()));
        helper.setText(R.id.tv_store_count, "进店数 " + item.getStoreCount());
    }
}
