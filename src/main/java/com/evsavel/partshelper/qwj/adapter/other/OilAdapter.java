/*
 * Renders a striped table of oil rows, each a String array with name, code and count at indexes 0
 * to 2. Row 0 acts as a header with grey text.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OilAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    public OilAdapter(int id) {
        super(id);
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout_maintain_oil);
        // Even layout positions get white and odd positions light grey. For example, position 3 is
        // grey.
        if (helper.getLayoutPosition() % 2 == 0) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.color_F4F5F7);
        }
        TextView name = (TextView) helper.getView(R.id.item_tv_name);
        TextView code = (TextView) helper.getView(R.id.item_tv_code);
        TextView count = (TextView) helper.getView(R.id.item_tv_count);
        // Position 0 is styled as a header; later rows use the dark text color.
        if (helper.getLayoutPosition() == 0) {
            name.setTextColor(mContext.getResources().getColor(R.color.black999));
            code.setTextColor(mContext.getResources().getColor(R.color.black999));
            count.setTextColor(mContext.getResources().getColor(R.color.black999));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            code.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            count.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        // A null name becomes "". Code and count are set as given, so each array needs at least
        // three elements.
        name.setText(StringUtils.null2Length0(item[0]));
        code.setText(item[1]);
        count.setText(item[2]);

    }
}
