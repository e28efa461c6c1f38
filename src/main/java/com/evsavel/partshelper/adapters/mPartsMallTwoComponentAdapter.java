/*
 * Binds a popup list of part names. The checkable row state, tick icon and text colour all follow
 * a position-keyed map that the caller supplies through setCheckMap. Row taps are registered as
 * child clicks, so the caller can update the map and rebind.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallTwoComponentBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class mPartsMallTwoComponentAdapter extends BaseQuickAdapter<PartsMallTwoComponentBean, BaseViewHolder> {
    /**
     * Maps each layout position to its checked state; it must be set before binding and hold an
     * entry for every position shown.
     */
    private HashMap<Integer, Boolean> mCheckMap;

    public HashMap<Integer, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<Integer, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    public mPartsMallTwoComponentAdapter(int layoutResId, List<PartsMallTwoComponentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallTwoComponentBean partsMallTwoComponentBean) {
        TextView textView = helper.getView(R.id.tv_item_popup_left);
        CheckableLinearLayout textViewTime = helper.getView(R.id.layout_item_popup_time_left);
        textView.setText(partsMallTwoComponentBean.getName());
        // check state is keyed by the item's layout position
        if (getCheckMap().get(helper.getLayoutPosition())) {
            // Checked rows show the tick and blue text, and unchecked rows hide the tick and use
            // grey. Both branches set all three, so recycled views never carry over a stale state.
            textViewTime.setChecked(true);
            helper.setVisible(R.id.img_item_popup_left, true);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textViewTime.setChecked(false);
            helper.setVisible(R.id.img_item_popup_left, false);
            textView.setTextColor(mContext.getResources().getColor(R.color.black666));
        }
        // Taps on the whole row area reach the caller through the child-click listener, not the
        // item-click listener.
        helper.addOnClickListener(R.id.layout_item_popup_time_left);
    }
}
