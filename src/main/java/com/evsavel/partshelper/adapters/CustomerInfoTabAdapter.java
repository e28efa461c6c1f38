/*
 * Shows a row of text tabs. The tab at position selectId is highlighted with blue text on a light
 * blue rounded background, and every other tab gets a grey background with grey text. setSelectId
 * stores the new position and rebinds every row, so the old highlight is cleared at the same time
 * the new one is drawn.
 */
package com.evsavel.partshelper.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the highlighted tab. It starts at 0, so the first tab is highlighted
     * until setSelectId is called.
     */
    private int selectId;
    private Context mContext;

    public CustomerInfoTabAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int pos = helper.getAdapterPosition();
        TextView textView = helper.getView(R.id.tv_tab);
        textView.setText(item);
        if (pos == selectId){
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_3dp_ebf4ff_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_3dp_f7_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.black999));
        }
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    public int getSelectId() {
        return selectId;
    }
}
