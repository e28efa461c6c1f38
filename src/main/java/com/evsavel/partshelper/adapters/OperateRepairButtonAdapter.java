/*
 * Draws a row of buttons, each with an icon and a title, styled orange or blue from the item's
 * value. The layout is fixed, so rows come only from the list held by the base adapter.
 */
package com.evsavel.partshelper.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.BindBankCardInfoItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateRepairButtonAdapter extends BaseQuickAdapter<BindBankCardInfoItemBean, BaseViewHolder> {

    /**
     * No data list is passed here, so the adapter starts with no rows.
     */
    public OperateRepairButtonAdapter() {
        super(R.layout.item_operate_repair_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardInfoItemBean item) {
        LinearLayout layout = helper.getView(R.id.layout);
        ImageView img = helper.getView(R.id.img);
        TextView txtTitle = helper.getView(R.id.txt_title);
        // The value "1" gives the orange border and text color, and any other value gives the blue
        // ones. Both branches set background and color, so a reused row never keeps the other
        // style.
        if (item.getValue().equals("1")){
            layout.setBackgroundResource(R.drawable.shape_corner_stock_f19d01_5dp_bg);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.color_F19D01));
        }else{
            layout.setBackgroundResource(R.drawable.shape_corner_stock_blue_5dp_bg);
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.app));
        }
        // An image id of 0 skips setImageResource, and the ImageView keeps its previous drawable.
        if (item.getImgId() != 0) {
            img.setImageResource(item.getImgId());
        }
        txtTitle.setText(item.getName());
    }
}
