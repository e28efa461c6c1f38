/*
 * Renders project search results in the same row layout as the management list, with a rounded
 * thumbnail, recommend badge, category tag, name, optional set-meal line, prices and counts.
 * Unlike the management adapter it keeps no selection state, so the check icon only forwards taps
 * to the item-child click listener and its image is never changed here. The set-meal line's
 * visibility depends only on the meal price and count.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ProjectManagementBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchProjectManagementAdapter extends BaseQuickAdapter<ProjectManagementBean
        .ItemsBean, BaseViewHolder> {
    /**
     * This field hides the library's inherited context, so Glide loads with the one passed to the
     * constructor.
     */
    private Context mContext;

    public SearchProjectManagementAdapter(int layoutResId, List<ProjectManagementBean
            .ItemsBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManagementBean.ItemsBean item) {
        // Uses 10-pixel rounded corners, with one default picture for loading, failure and a null
        // photo path.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.pic_def200r10).error(R.mipmap.pic_def200r10).fallback(R.mipmap.pic_def200r10);

        ImageView img = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .apply(options)
                .into(img);

        helper.addOnClickListener(R.id.img_check);

        // Both branches set visibility because recycled holders would otherwise keep the previous
        // row's badge.
        if (item.isRecommend()) {
            helper.setVisible(R.id.img_recommend, true);
        } else {
            helper.setVisible(R.id.img_recommend, false);
        }

        // Tags 1 to 4 map to the hot, featured, new and member-deal labels, and any other value
        // hides the tag.
        switch (item.getRecommendedLocation()) {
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
        helper.setText(R.id.tv_project_name, item.getName());

        // For a meal price of 300 and 5 uses, the line reads 套餐总价 ¥ followed by the formatted 300,
        // then （含5次）; if either value is zero or below, the line is hidden.
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            helper.setText(R.id.tv_project_meal, "套餐总价 ¥" + DoubleUtil.format(item
                    .getSetMealPrice()) + "（含" +
                    item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        TextView originalPrice = helper.getView(R.id.tv_project_original_price);
        // The flag is only ever ORed in, so repeating it on a recycled view changes nothing.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With a membership price of 88 and a price of 100, the main price shows 88 and the struck
        // label shows ¥100; otherwise the regular price is the main price and the struck label is
        // hidden.
        if (item.getMembershipPrice() > 0) {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getMembershipPrice()));
            helper.setText(R.id.tv_project_original_price, "¥" + DoubleUtil.format(item.getPrice
                    ()));
            helper.setVisible(R.id.tv_project_original_price, true);
        } else {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price, false);
        }

        helper.setText(R.id.tv_browsingVolume, "浏览量 " + item.getBrowsingVolume());
        helper.setText(R.id.tv_sale_num, "已售 " + item.getSoldCount());
    }
}
