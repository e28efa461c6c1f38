/*
 * Renders a sectioned checklist. Header rows come from MySection.header and content rows wrap a
 * LimitGrpoupDetailObject. A header containing "-" is split into a mall label and a warehouse
 * label; any other header fills only the warehouse label. Content rows are checkboxes whose check
 * state and colour follow the object's checked flag. Taps are forwarded as item child clicks for
 * the host to handle.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.LimitObject;
import com.evsavel.partshelper.bean.MySection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallControlAllAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public PartsMallControlAllAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        String header = item.header;
        TextView itemTvPartsMallHeader = (TextView) helper.getView(R.id.item_tv_parts_mall_header);
        TextView itemTvPartsWarehouseHeader = (TextView) helper.getView(R.id.item_tv_parts_warehouse_header);
        // The split is at the first "-": "A-B-C" shows "A" as the mall label and "B-C" as the
        // warehouse label.
        if (header.contains("-")) {
            itemTvPartsMallHeader.setVisibility(View.VISIBLE);
            itemTvPartsWarehouseHeader.setVisibility(View.VISIBLE);
            itemTvPartsMallHeader.setText(header.substring(0, header.indexOf("-")));
            itemTvPartsWarehouseHeader.setText(header.substring(header.indexOf("-") + 1));
        } else {
            // The mall label is hidden with GONE so a recycled header from the split case does not
            // keep stale text in view.
            itemTvPartsMallHeader.setVisibility(View.GONE);
            itemTvPartsWarehouseHeader.setVisibility(View.VISIBLE);
            itemTvPartsWarehouseHeader.setText(header);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        LimitObject.LimitGrpoupDetailObject t = item.t;
        CheckBox itemTvPartsMallContent = (CheckBox) helper.getView(R.id.item_tv_parts_mall_content);
        itemTvPartsMallContent.setText(t.getName());
        // Both branches set the state and colour explicitly, because recycled rows keep the
        // previous item's values.
        if (t.isChecked()) {
            itemTvPartsMallContent.setChecked(true);
            itemTvPartsMallContent.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            itemTvPartsMallContent.setChecked(false);
            itemTvPartsMallContent.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
        // The click goes to the adapter's child-click listener, which must update isChecked and
        // refresh the row for the change to stay.
        helper.addOnClickListener(R.id.item_tv_parts_mall_content);
    }
}
