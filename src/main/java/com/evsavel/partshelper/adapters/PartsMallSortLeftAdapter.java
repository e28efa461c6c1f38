package com.evsavel.partshelper.adapters;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 零配商城—分类
 */

public class PartsMallSortLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Views are collected in bind order, and selectItem reads them by data position. Each list
     * must hold at least getData().size() entries before it is called.
     */
    private List<TextView> tv=new ArrayList<>();
    private List<TextView> tv_text=new ArrayList<>();
    private List<LinearLayout> layout_left=new ArrayList<>();

    public PartsMallSortLeftAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text,item).addOnClickListener(R.id.item_parts_mall_sort_left);
        tv.add(helper.getView(R.id.left_text));
        tv_text.add(helper.getView(R.id.tv_left_text));
        layout_left.add(helper.getView(R.id.layout_left));

        // Runs only on the bind that brings the collected count to exactly the item count, so the
        // first row starts highlighted.
        if (tv!=null&&getData()!=null&&tv.size()==getData().size())
            selectItem(0);

        helper.getView(R.id.item_parts_mall_sort_left).setSelected(true);
    }

    /**
     * Highlights the row at position and resets every other row.
     */
    public void selectItem(int position){
        for (int i = 0; i < getData().size(); i++) {
            if (position==i){
                layout_left.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                tv.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.black333));
                // A marquee only scrolls on a focused or selected TextView, so the highlighted row
                // is made focusable. A repeat limit of -1 makes it scroll indefinitely.
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setFocusableInTouchMode(true);
                tv.get(i).setMarqueeRepeatLimit(-1);
                tv_text.get(i).setVisibility(View.VISIBLE);
            }else {
                layout_left.get(i).setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FAFAFA));
                tv.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.black666));
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
                tv_text.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

}
