/*
 * Raw-typed adapter for the category search list with a fixed row layout. convert casts every item
 * to OperateGoodsTypeBean and shows its name, so an item of any other type throws
 * ClassCastException.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategorySearchAdapter extends BaseQuickAdapter {

    public CategorySearchAdapter() {
        super(R.layout.item_category_search);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.txt_title,((OperateGoodsTypeBean) item).getName());
    }
}
