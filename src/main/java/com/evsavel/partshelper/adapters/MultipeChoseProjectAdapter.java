/*
 * Shows selectable service projects for the parts module, with a checkmark driven by a list of
 * selected IDs that the caller owns. Each bind loads the project image with Glide, shows the tag
 * text for the recommended location, shows the bundle price if there is one, and shows either the
 * member price over a struck-through original price or just the price. The caller changes the
 * selection by passing a new ID list to setChecked, which redraws every row.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.ChoseProjectBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 零配件  多选项目
 */
public class MultipeChoseProjectAdapter extends BaseQuickAdapter<ChoseProjectBean.ItemsBean, BaseViewHolder> {

    /**
     * IDs of the checked projects. This is the caller's list reference, not a copy, so changes the
     * caller makes to it show up on the next bind.
     */
    private List<String> ids;

    /**
     * Used only to scope Glide image loads to the host.
     */
    private Context mContext;

    public MultipeChoseProjectAdapter(int layoutResId, @Nullable List<ChoseProjectBean.ItemsBean> data, Context mContext,
                                      List<String> checkIds) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.ids = checkIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBean.ItemsBean item) {
        ImageView mImgHeader = helper.getView(R.id.img_header);
        Glide.with(mContext).load(item.getPhotoPath()).into(mImgHeader);
        // List.contains matches by equals on the ID string, so an ID that differs only in case or
        // whitespace counts as unchecked.
        if (ids.contains(item.getID())) {
            helper.setImageResource(R.id.img_check, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.img_check, R.mipmap.icon_unchecked);
        }
        // 项目标记: 1-热门   2-特色     3-新项目   4-会员特惠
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
        // 项目名称
        helper.setText(R.id.tv_project_name, item.getName());
        // 项目套餐
        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            helper.setText(R.id.tv_project_meal, "套餐总价 ¥" + DoubleUtil.format(item.getSetMealPrice()) +
                    "（含" + item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }
        // 删除线
        TextView mImgOriginalPrice = helper.getView(R.id.tv_project_original_price);
        // The strike-through flag is ORed onto the existing paint flags, so other flags stay set.
        // Doing this on every bind does no harm because setting the same bit again changes
        // nothing.
        mImgOriginalPrice.getPaint().setFlags(mImgOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 会员价
        if (item.getMembershipPrice() > 0) {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getMembershipPrice()));
            helper.setText(R.id.tv_project_original_price, "¥" + DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price, true);
        } else {
            helper.setText(R.id.tv_projcet_price, DoubleUtil.format(item.getPrice()));
            helper.setVisible(R.id.tv_project_original_price, false);
        }
        helper.setText(R.id.tv_browsingVolume, "浏览量 " + item.getBrowsingVolume());
        helper.setText(R.id.tv_sale_num, "已售 " + item.getSoldCount());
    }

    /**
     * Replaces the selection list and rebinds every visible row, because any row's checkmark may
     * have changed.
     */
    public void setChecked(List<String> ids) {
        this.ids = ids;
        notifyDataSetChanged();
    }
}
