/*
 * Binds one service project card per row: a rounded photo, a service-state badge, a recommendation
 * label, the name, an optional package price, the current price with a struck-through original
 * price, and browse and sold counts. Taps on img_check are registered as child clicks. Visibility
 * uses setVisible, which switches between VISIBLE and INVISIBLE, so hidden badges still keep their
 * space.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoseProjectAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean, BaseViewHolder> {


    private Context mContext;

    public ChoseProjectAdapter(int layoutResId, @Nullable List<ChoseProjectBean.ItemsBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBean.ItemsBean item) {
        ImageView imageHeader = helper.getView(R.id.img_header);

        //图片资源
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();

        options = RequestOptions.bitmapTransform(roundedCorners)
                .placeholder(R.mipmap.pic_def200r10)//加载中显示的默认图片
                .error(R.mipmap.pic_def200r10)//加载错误显示的图片
                .fallback(R.mipmap.pic_def200r10);//url为空显示的图片

        Glide.with(mContext)
                .load(item.getPhotoPath())
                .apply(options)
                .into(imageHeader);

        helper.addOnClickListener(R.id.img_check);

        //服务状态
        int setup = item.getSetup();
        // Only setup values 0 and 1 change the badge; any other value keeps the visibility left by
        // the recycled row.
        switch (setup) {
            case 0:
                helper.setVisible(R.id.tv_state, false);
                break;
            case 1:
                helper.setVisible(R.id.tv_state, true);
                break;
        }


        //推荐位置 1-热门项目，2-特色项目，3-新项目，4-会员特惠
        int recommendedLocation = item.getRecommendedLocation();
        // Values 1 to 4 each set a label and show it; any other value hides the label.
        switch (recommendedLocation) {
            case 1:
                helper.setText(R.id.tv_project_type, "热门项目");
                helper.setVisible(R.id.tv_project_type, true);
                break;
            case 2:
                helper.setText(R.id.tv_project_type, "特色项目");
                helper.setVisible(R.id.tv_project_type, true);
                break;
            case 3:
                helper.setText(R.id.tv_project_type, "新项目");
                helper.setVisible(R.id.tv_project_type, true);
                break;
            case 4:
                helper.setText(R.id.tv_project_type, "会员特惠");
                helper.setVisible(R.id.tv_project_type, true);
                break;
            default:
                helper.setVisible(R.id.tv_project_type, false);
                break;
        }

        //名称
        helper.setText(R.id.tv_project_name, item.getName());
        //套餐
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            helper.setText(R.id.tv_project_meal, "套餐总价 \u00A5" + item.getSetMealPrice() + "（含" + item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        //原价
        TextView tvPrice = helper.getView(R.id.tv_project_original_price);
        // The strike-through flag is ORed into the existing paint flags so other flags stay set;
        // repeating it on every bind changes nothing.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        //会员价
        if (item.getMembershipPrice() > 0) {
            helper.setText(R.id.tv_projcet_price, item.getMembershipPrice() + "");
            helper.setText(R.id.tv_project_original_price, "\u00A5" + item.getPrice());
            helper.setVisible(R.id.tv_project_original_price, true);
        } else {
            helper.setText(R.id.tv_projcet_price, item.getPrice() + "");
            helper.setVisible(R.id.tv_project_original_price, false);
        }

        //浏览量 + 已售
        helper.setText(R.id.tv_browsingVolume, "浏览量 " + item.getBrowsingVolume());
        helper.setText(R.id.tv_sale_num, "已售 " + item.getSoldCount());

    }
}
