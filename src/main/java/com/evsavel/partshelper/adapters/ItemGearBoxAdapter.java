/*
 * Fills a gearbox part row with its price, a colour hint on the image label, and brand plus model
 * as the name. It also registers two child views so the owner of the adapter receives their
 * clicks.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.GearBoxBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class ItemGearBoxAdapter extends BaseQuickAdapter<GearBoxBean.PartsBean.ListBean, BaseViewHolder> {

    public ItemGearBoxAdapter(int layoutResId, List<GearBoxBean.PartsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GearBoxBean.PartsBean.ListBean item) {

        helper.setText(R.id.tv_item_gearbox_money, "¥ " + item.getPrice());
        // The label turns blue when the part has image data and grey when it has none. Both
        // branches set a colour, so every bind resets it.
        if (!StringUtils.isEmpty(item.getImgs())) {
            helper.setTextColor(R.id.tv_item_gearbox_img, mContext.getResources().getColor(R.color.blue));
        } else {
            helper.setTextColor(R.id.tv_item_gearbox_img, mContext.getResources().getColor(R.color.black999));
        }
        // Clicks on the image layout and the name reach the base adapter's child click listener,
        // which the caller sets.
        helper.addOnClickListener(R.id.layout_item_gearbox_image);
        helper.addOnClickListener(R.id.tv_item_gearbox_name);
        // Brand "A" with model "B" shows as "A B".
        helper.setText(R.id.tv_item_gearbox_name, item.getBrand() + " " + item.getSpecificationModel());

    }


}
