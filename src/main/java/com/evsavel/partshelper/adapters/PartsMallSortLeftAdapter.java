/*
 * Renders the left column of a category list as plain strings, where at most one row, the one at
 * position selected, is highlighted with a white background, darker text, a scrolling marquee
 * title and a visible side marker. selectItem stores a new position and rebinds every row, so the
 * old and new highlighted rows both restyle in one pass. Callers drive this from the child click
 * registered on item_parts_mall_sort_left.
 */
package com.evsavel.partshelper.adapters;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 零配商城—分类
 */

public class PartsMallSortLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The highlighted row's position. Each bind styles its row by it, so a recycled row matches its
     * own position. The first row starts highlighted.
     */
    private int selected;

    public PartsMallSortLeftAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    /**
     * Each branch sets every attribute the other one touches (background, colour, ellipsize,
     * focusability, repeat limit, marker visibility), so a recycled holder keeps no styling from
     * its previous position.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.left_text,item).addOnClickListener(R.id.item_parts_mall_sort_left);
        TextView tv = helper.getView(R.id.left_text);
        TextView tv_text = helper.getView(R.id.tv_left_text);
        LinearLayout layout_left = helper.getView(R.id.layout_left);
        if (helper.getLayoutPosition()==selected){
            layout_left.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black333));
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
            // A repeat limit of -1 makes the marquee loop for as long as the row stays
            // highlighted.
            tv.setMarqueeRepeatLimit(-1);
            tv_text.setVisibility(View.VISIBLE);
        }else {
            layout_left.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FAFAFA));
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.black666));
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setFocusable(false);
            tv.setFocusableInTouchMode(false);
            tv.setMarqueeRepeatLimit(0);
            tv_text.setVisibility(View.INVISIBLE);
        }

        // This is the view's selected state, not the highlight. A ViewGroup passes it on to its
        // children, and a TextView runs a MARQUEE ellipsize only while it is selected or focused,
        // so only the highlighted row, the one using MARQUEE, scrolls.
        helper.getView(R.id.item_parts_mall_sort_left).setSelected(true);
    }

    /**
     * This is a full rebind rather than two item updates: with position 3 highlighted,
     * selectItem(5) repaints rows 3 and 5 along with all the others.
     */
    public void selectItem(int position){
        selected=position;
        notifyDataSetChanged();
    }

}
