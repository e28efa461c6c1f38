/*
 * Binds second-level category rows as checkboxes, checking a row when its code is a key in the
 * caller's map. Only the presence of a key counts; the String values are not read here. A null map
 * leaves every row unchecked.
 */
package com.evsavel.partshelper.adapters;

import android.widget.CheckBox;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 二级分类Adapter
 */

public class PartsTwoComponentAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    /**
     * This map may be null; convert treats null as an empty selection. The accessors share the
     * caller's map by reference.
     */
    private Map<String, String> mCheckMap;

    public Map<String, String> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, String> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }

    public PartsTwoComponentAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        CheckBox tv_item_name = helper.getView(R.id.tv_item_name);
        tv_item_name.setText(item.getName());

        //去掉选中
        tv_item_name.setChecked(false);

        //选中
        if (getCheckMap() != null && getCheckMap().containsKey(item.getCode()))
            tv_item_name.setChecked(true);

        helper.addOnClickListener(R.id.layout_item_popup_name);
    }
}
