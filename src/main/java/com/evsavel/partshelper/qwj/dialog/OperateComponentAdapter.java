/*
 * Binds each row of item_component to one OperateRecommendObejct and shows its package name as the
 * row title.
 */
package com.evsavel.partshelper.qwj.dialog;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.check.OperateRecommendObejct;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

class OperateComponentAdapter extends BaseQuickAdapter {
    public OperateComponentAdapter(ArrayList<OperateRecommendObejct> list) {
        super(R.layout.item_component, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OperateRecommendObejct; any other type throws ClassCastException here.
        OperateRecommendObejct obejct = (OperateRecommendObejct) item;
        helper.setText(R.id.txt_title, obejct.getPackageName());
    }
}
