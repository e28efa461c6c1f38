/*
 * Shows a ranked list. Each row is numbered from its layout position and given a coloured badge,
 * and a type code fixed at construction decides which item fields fill the row. With the
 * no-argument constructor the type stays "0", which matches no branch, so only the rank badge and
 * the count view's visibility are set.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.SalesRateItemObject;
import com.evsavel.partshelper.views.BorderTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GeneralOverviewRateRateAdapter extends BaseQuickAdapter {

    /**
     * Type codes are listed in the comment. The type is set only by a constructor and never
     * changes afterwards.
     */
    private String type = "0";//1：客户排行，2：配件销售排行，3：配件分类销售排行，4：施工人员排行

    public GeneralOverviewRateRateAdapter() {
        super(R.layout.item_purchase_brand);
    }

    public GeneralOverviewRateRateAdapter(String type) {
        super(R.layout.item_purchase_brand);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BorderTextView txt_rate = helper.getView(R.id.txt_rate);

        // The layout position is zero-based, so the first row shows "1".
        int position = helper.getLayoutPosition();
        txt_rate.setText(position + 1 + "");
        // Text colour is reset to white on each bind, because rows from the fourth onward change
        // it and views are recycled.
        txt_rate.setTextColor(mContext.getResources().getColor(R.color.white));

        // The top three rows get filled badges in three distinct colours. From the fourth row on,
        // the badge is white with coloured text.
        if (position == 0) {
            txt_rate.setContentColorResource(R.color.color_FF4F00);
        } else if (position == 1) {
            txt_rate.setContentColorResource(R.color.color_FE7100);
        } else if (position == 2) {
            txt_rate.setContentColorResource(R.color.color_FEA600);
        } else {
            txt_rate.setContentColorResource(R.color.white);
            txt_rate.setTextColor(mContext.getResources().getColor(R.color.color_F8996E));
        }

        TextView txt_count = helper.getView(R.id.txt_count);
        // The count view is made visible on each bind. Only type "1" writes text into it, the
        // customer's mobile phone number.
        txt_count.setVisibility(View.VISIBLE);

        SalesRateItemObject object = (SalesRateItemObject) item;
        if (type.equals("1")) {
            ((TextView) helper.getView(R.id.txt_count)).setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            helper.setText(R.id.txt_title, object.getCustomerName())
                    .setText(R.id.txt_count, object.getMobilePhone())
                    .setText(R.id.txt_money, object.getMoney())
            ;
        } else if (type.equals("2") || type.equals("4")) {
            // Types 2 and 4 share the same layout and show the item's name and money.
            helper.setText(R.id.txt_title, object.getName())
                    .setText(R.id.txt_money, object.getMoney())
            ;
        } else if (type.equals("3")) {
            // Type 3 shows the item name field in place of the name.
            helper.setText(R.id.txt_title, object.getItemName())
                    .setText(R.id.txt_money, object.getMoney())
            ;
        }
    }

}
