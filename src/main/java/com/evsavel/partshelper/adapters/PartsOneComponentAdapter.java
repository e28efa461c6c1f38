/*
 * Binds first-level category rows in a popup as checkboxes whose checked state comes from a map of
 * item codes to Booleans held by the caller. The map is shared by reference through the accessors,
 * so changes the caller makes appear on the next bind. Row clicks reach the host as child clicks
 * on layout_item_popup_name.
 */
package com.evsavel.partshelper.adapters;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Popup一级分类 Adapter
 */

public class PartsOneComponentAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    /**
     * This map is keyed by item code. convert unboxes its value directly, so setCheckMap has to
     * run before binding, with an entry for every code shown.
     */
    private HashMap<String, Boolean> mCheckMap;

    public HashMap<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public PartsOneComponentAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        CheckBox tv_item_name = helper.getView(R.id.tv_item_name);
        tv_item_name.setText(item.getName());

        //选中
        if (getCheckMap().get(item.getCode())) {
            tv_item_name.setChecked(true);
        } else {
            tv_item_name.setChecked(false);
        }

        helper.addOnClickListener(R.id.layout_item_popup_name);
    }
}
