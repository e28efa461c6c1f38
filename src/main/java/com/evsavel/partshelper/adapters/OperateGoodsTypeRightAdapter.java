/*
 * Draws the right column of a category screen: each row shows only the category name, with no
 * click registration or selection state of its own.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 分类管理
 */
public class OperateGoodsTypeRightAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    public OperateGoodsTypeRightAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
            helper.setText(R.id.item_tv_operate_goods_type_right_name, item.getName());
    }
}
