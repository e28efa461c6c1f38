/*
 * Binds each item of a marketing detail to a list row with image, name, optional package line,
 * prices and sold count; convert runs for every shown or recycled row.
 */
package com.evsavel.partshelper.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.AkaroaDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AkaroaDetailsAdapter extends BaseQuickAdapter<AkaroaDetailsBean.MarketingItemBean, BaseViewHolder> {


    public AkaroaDetailsAdapter(int layoutResId, List<AkaroaDetailsBean.MarketingItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AkaroaDetailsBean.MarketingItemBean item) {
        ImageView imgHeader = helper.getView(R.id.img_header);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.pic_def200)
                .error(R.mipmap.pic_def200)
                .fallback(R.mipmap.pic_def200);
        // A null photo path falls back to the default image, which also serves as placeholder and
        // error image.
        Glide.with(mContext).load(item.getPhotoPath()).apply(options).into(imgHeader);
        helper.setText(R.id.tv_project_name,item.getName());


        // The package line appears only when both the package price and the use count are
        // positive. For price 300 and 5 uses it reads 套餐总价, then ¥ and the formatted 300, then
        // （含5次）.
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal,true);
            helper.setText(R.id.tv_project_meal,"套餐总价"+" "+"¥"+DoubleUtil.format(item.getSetMealPrice())+"（含"+item.getSetMealTotal()+"次）");
        } else {
            helper.setVisible(R.id.tv_project_meal,false);
        }

        TextView textView = helper.getView(R.id.tv_project_original_price);
        // Strike-through is added to the existing paint flags.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A positive member price becomes the main price, with the regular price shown struck
        // through. Otherwise the regular price is the main price and the struck-through view is
        // hidden.
        if (item.getMembershipPrice() > 0) {
            helper.setText(R.id.tv_projcet_price,DoubleUtil.format(item.getMembershipPrice()));
            helper.setText(R.id.tv_project_original_price,"¥"+DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,true);
        } else {
            helper.setText(R.id.tv_projcet_price,DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price,false);
        }
        helper.setText(R.id.tv_sale_num,"已售"+" "+item.getSoldCount());
    }
}
