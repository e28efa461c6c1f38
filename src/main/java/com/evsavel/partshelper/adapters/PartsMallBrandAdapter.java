/*
 * Shows each brand as a CheckBox whose checked state comes from a map keyed by brand name, which
 * the caller sets with setCheckMap before binding. Taps on the row layout go to the child-click
 * listener. To change a check, the caller updates the map and refreshes.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallBrandListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class PartsMallBrandAdapter extends BaseQuickAdapter<PartsMallBrandListBean, BaseViewHolder> {
    /**
     * Keyed by brand text, so two items with the same brand share one check state. It needs an
     * entry for every brand shown.
     */
    private HashMap<String, Boolean> mCheckMap;

    public HashMap<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    public PartsMallBrandAdapter(int layoutResId, @Nullable List<PartsMallBrandListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallBrandListBean item) {
        CheckBox view = helper.getView(R.id.tv_item_name);
        view.setText(item.getBrand());
        // The Boolean is unboxed directly and reapplied on every bind. A check changed on the view
        // but not in the map is therefore undone when the row rebinds.
        if (getCheckMap().get(item.getBrand())) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        helper.addOnClickListener(R.id.layout_item_popup_name);
    }
}
