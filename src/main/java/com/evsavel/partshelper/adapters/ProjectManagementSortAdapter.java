/*
 * Binds project rows for a reorder screen with a thumbnail, move-up and move-down arrows, a
 * category tag, the name, an optional set-meal line, prices and counts. Arrow visibility depends
 * on the row's position and the current list size, so after items move, the affected rows must be
 * rebound for the first-row and last-row arrows to update. Taps on the check, up and down icons go
 * to the adapter's item-child click listener, which the caller sets.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ProjectManagementSortBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectManagementSortAdapter extends BaseQuickAdapter<ProjectManagementSortBean
        .ItemlistBean, BaseViewHolder> {
    /**
     * This field hides the inherited context, so Glide uses the one given to the constructor.
     */
    private Context mContext;

    public ProjectManagementSortAdapter(int layoutResId, List<ProjectManagementSortBean.ItemlistBean>
            data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManagementSortBean.ItemlistBean item) {
        ImageView img = helper.getView(R.id.img_header);
        // Unlike the other project adapters here, no rounding or placeholder options are applied.
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .into(img);

        helper.addOnClickListener(R.id.img_check);
        helper.addOnClickListener(R.id.img_top);
        helper.addOnClickListener(R.id.img_down);
        final int position = helper.getPosition();
        // For three items, row 0 hides the up arrow, row 2 hides the down arrow, and row 1 shows
        // both; a single-item list hides both.
        if (position == 0) {
            helper.setVisible(R.id.img_top, false);
        } else {
            helper.setVisible(R.id.img_top, true);
        }

        if (position == getData().size()-1) {
            helper.setVisible(R.id.img_down, false);
        } else {
            helper.setVisible(R.id.img_down, true);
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
        // The meal line shows only when both the meal price and the meal count are positive;
        // otherwise it is hidden, so a recycled holder's old meal text never appears.
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            helper.setText(R.id.tv_project_meal, "套餐总价 ¥" + DoubleUtil.format(item
                    .getSetMealPrice()) + "（含" +
                    item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        TextView originalPrice = helper.getView(R.id.tv_project_original_price);
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A positive membership price becomes the main price, with the regular price struck
        // through beside it; otherwise the regular price is the main price and the struck label is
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
