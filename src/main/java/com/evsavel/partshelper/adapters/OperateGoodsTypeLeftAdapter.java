/*
 * Draws the left column of a category screen. A row is highlighted when the caller-supplied
 * checked map holds true for its layout position. setCheckedMap must be called before the first
 * bind, because convert reads the map unconditionally.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateGoodsTypeBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 分类管理
 */
public class OperateGoodsTypeLeftAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {
    /**
     * Keyed by layout position. The adapter keeps the caller's map reference as is, so the caller
     * updates selection through the same map and then refreshes the list.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> map) {
        this.mCheckedMap = map;
    }

    public OperateGoodsTypeLeftAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        CheckableLinearLayout linearLayout = helper.getView(R.id.item_layout_operate_goods_type_left);

        Log.e("convert: ",""+String.valueOf(getCheckedMap().get(helper.getLayoutPosition())));
        // The Boolean is unboxed here, so every displayed position needs an entry; a missing key
        // throws NullPointerException. Both branches set the same name and differ only in checked
        // state and text colour.
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            linearLayout.setChecked(true);
            helper.setTextColor(R.id.item_tv_operate_goods_type_left_name, mContext.getResources().getColor(R.color.blue));
            helper.setText(R.id.item_tv_operate_goods_type_left_name, item.getName());
        } else {
            linearLayout.setChecked(false);
            helper.setTextColor(R.id.item_tv_operate_goods_type_left_name,mContext.getResources().getColor(R.color.color_3C3C3C));
            helper.setText(R.id.item_tv_operate_goods_type_left_name, item.getName());
        }

        // The whole row is a child click target, so selection taps reach the list's item-child
        // click listener.
        helper.addOnClickListener(R.id.item_layout_operate_goods_type_left);
    }
}
