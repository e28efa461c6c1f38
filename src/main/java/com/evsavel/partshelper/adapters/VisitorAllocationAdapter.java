/*
 * Binds visitor rows that show a circular avatar, a name and a phone number, plus a check icon.
 * The icon depends on whether the row's ID is in a list given through setChecked. The selection is
 * held in that list and not in the items, so rebinding after setChecked is what updates the icons.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.VisitorAllocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VisitorAllocationAdapter extends BaseQuickAdapter<VisitorAllocationBean.ItemsBean, BaseViewHolder> {
    /**
     * IDs of the checked rows; it starts empty, so every row shows unchecked until setChecked is
     * called.
     */
    private List<String> ids=new ArrayList<>();

    public VisitorAllocationAdapter(int layoutResId, List<VisitorAllocationBean.ItemsBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorAllocationBean.ItemsBean results) {
        // The avatar is circle-cropped at 35dp, and the default avatar shows while loading, when
        // loading fails and when the URL is null.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback(R.mipmap.avatar_def80);
        ImageView imageView = helper.getView(R.id.img_header);
        Glide.with(mContext).load(results.getHeadImgurl()).apply(options).into(imageView);

        helper.setText(R.id.tv_customer_name,results.getCustomerName());
        helper.setText(R.id.tv_customer_phone,results.getMobilePhone());
        if(ids.contains(results.getID())){
            helper.setImageResource(R.id.img_check,R.mipmap.icon_checked);
        }else{
            helper.setImageResource(R.id.img_check,R.mipmap.icon_unchecked);
        }
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later changes to that list
     * appear on the next bind; notifyDataSetChanged redraws every row at once.
     */
    public void setChecked(List<String>ids){
        this.ids=ids;
        notifyDataSetChanged();
    }
}
