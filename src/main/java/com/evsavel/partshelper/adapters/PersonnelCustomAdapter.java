/*
 * Binds customer rows with a circular avatar, the mobile phone number, total spend formatted
 * through DoubleUtil behind a currency sign, and the store visit count. Each bind starts a new
 * Glide request for the row's image view.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PersonnelCustomerBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonnelCustomAdapter extends BaseQuickAdapter<PersonnelCustomerBean.ItemsBean, BaseViewHolder> {
    public PersonnelCustomAdapter(int layoutResId, List<PersonnelCustomerBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnelCustomerBean.ItemsBean item) {

        // The 35dp override sits inside the options, so crop and decode size are applied together.
        // The same default avatar stands in while loading, on failure, and when the URL is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);

        Glide.with(mContext)
                .load(item.getHeadImgurl())
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_header));

        helper.setText(R.id.tv_customer_phone, item.getMobilePhone());
        // The amount is shown after 消费额 and ¥; the exact shape of the number comes from
        // DoubleUtil.format.
        helper.setText(R.id.tv_money, "消费额 ¥" + DoubleUtil.format(item.getRealMoney()));
        // The count is joined into the string as it is, with no formatting.
        helper.setText(R.id.tv_store_count, "进店数 " + item.getStoreCount());
    }
}
