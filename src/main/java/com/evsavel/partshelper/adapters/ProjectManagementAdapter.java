/*
 * Renders a selectable project row with a rounded thumbnail, a check icon, a recommend badge, a
 * category tag, an optional set-meal line, the current and struck-through original prices, and
 * view and sales counts. Selection is a single adapter-wide index, checked, which setChecked
 * replaces before redrawing every row, so at most one row shows the checked icon. Taps on the
 * check icon go through the library's item-child click mechanism and are not handled here.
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

public class ProjectManagementAdapter extends BaseQuickAdapter<ProjectManagementBean.ItemsBean,
        BaseViewHolder> {
    /**
     * This field hides the library's inherited context, so Glide loads with the context passed to
     * the constructor.
     */
    private Context mContext;
    /**
     * Holds the position of the selected row and is compared against each holder's position on
     * bind; -1 matches no row, so the list starts with nothing checked.
     */
    private int checked = -1;

    public ProjectManagementAdapter(int layoutResId, List<ProjectManagementBean.ItemsBean>
            data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManagementBean.ItemsBean item) {
        // Uses a 10-pixel corner radius, with the same default picture while loading, on failure,
        // and when the photo path is null.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        options = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.pic_def200r10).error(R.mipmap.pic_def200r10).fallback(R.mipmap.pic_def200r10);

        ImageView img = helper.getView(R.id.img_header);
        Glide.with(mContext)
                .load(item.getPhotoPath())
                .apply(options)
                .into(img);

        // Registers the check icon for the adapter's item-child click callback; what a tap does is
        // decided by the caller.
        helper.addOnClickListener(R.id.img_check);
        int position = helper.getPosition();
        if (checked == position) {
            helper.setImageResource(R.id.img_check, R.mipmap.icon_checked);
        } else {
            helper.setImageResource(R.id.img_check, R.mipmap.icon_unchecked);
        }

        // Every branch sets visibility both ways because holders are recycled and would otherwise
        // keep the previous row's state.
        if (item.isRecommend()) {
            helper.setVisible(R.id.img_recommend, true);
        } else {
            helper.setVisible(R.id.img_recommend, false);
        }


        if (item.getSetMealPrice() > 0 && item.getSetMealTotal() > 0) {
            helper.setVisible(R.id.tv_project_meal, true);
            // For a meal price of 300 and 5 uses, this reads 套餐总价 ¥ followed by the formatted 300,
            // then （含5次）.
            helper.setText(R.id.tv_project_meal, "套餐总价 ¥" + DoubleUtil.format(item
                    .getSetMealPrice()) + "（含" +
                    item.getSetMealTotal() + "次）");
        } else {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        // This switch runs after the set-meal block, but a row without a set meal keeps the meal
        // line hidden. Tag 4 always hides the line.
        switch (item.getRecommendedLocation()) {
            // Tags 1 to 4 map to the hot, featured, new and member-deal labels, and any other
            // value hides the tag.
            case 1:
                helper.setText(R.id.tv_project_type, "热门项目");
                helper.setVisible(R.id.tv_project_type, true);
                helper.setVisible(R.id.tv_project_meal, true);
                break;
            case 2:
                helper.setText(R.id.tv_project_type, "特色项目");
                helper.setVisible(R.id.tv_project_type, true);
                helper.setVisible(R.id.tv_project_meal, true);

                break;
            case 3:
                helper.setText(R.id.tv_project_type, "新项目");
                helper.setVisible(R.id.tv_project_type, true);
                helper.setVisible(R.id.tv_project_meal, true);
                break;
            case 4:
                helper.setText(R.id.tv_project_type, "会员特惠");
                helper.setVisible(R.id.tv_project_type, true);
                helper.setVisible(R.id.tv_project_meal, false);
                break;
            default:
                helper.setVisible(R.id.tv_project_type, false);
                helper.setVisible(R.id.tv_project_meal, true);
                break;
        }
        // Without this recheck, tags 1 to 3 and the default would show the meal view holding
        // whatever text a recycled holder last set.
        if (item.getSetMealPrice() <= 0 || item.getSetMealTotal() <= 0) {
            helper.setVisible(R.id.tv_project_meal, false);
        }

        helper.setText(R.id.tv_project_name, item.getName());

        TextView originalPrice = helper.getView(R.id.tv_project_original_price);
        // ORing in the strike-through flag can be repeated on recycled views without harm, and the
        // flag is never cleared.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With a membership price of 88 and a price of 100, the main price shows 88 and the struck
        // label shows ¥100. With no positive membership price, the regular price is the main price
        // and the struck label is hidden.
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

    /**
     * notifyDataSetChanged rebinds all rows, so the previously selected row goes back to the
     * unchecked icon; passing -1 clears the selection.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    public int getChecked() {
        return checked;
    }
}
