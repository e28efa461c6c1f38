/*
 * Fills the second-level part column the same way as the first-level one, with one name per row.
 * The checked map, keyed by layout position, decides whether the container is checked and whether
 * the text is blue or dark. A tap on the container is passed out as a child click.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateTwoLevelPartsBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 智能配料
 */
public class OperateGoodsIntellectRightAdapter extends BaseQuickAdapter<OperateTwoLevelPartsBean, BaseViewHolder> {

    /**
     * Maps a position to its checked flag and is set by the owner. Every bound position must have
     * an entry, because the Boolean is unboxed.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> mCheckedMap) {
        this.mCheckedMap = mCheckedMap;
    }

    public OperateGoodsIntellectRightAdapter(int layoutResId, List<OperateTwoLevelPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTwoLevelPartsBean item) {
        helper.setText(R.id.item_tv_operate_goods_intellect_right_name, item.getName());
        CheckableLinearLayout mCllContainer = helper.getView(R.id.item_layout_operate_goods_intellect_right);
        Log.e("convert_right: ", getCheckedMap().get(helper.getLayoutPosition()) + "");
        // 设置是否选中
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            mCllContainer.setChecked(true);
            helper.setTextColor(R.id.item_tv_operate_goods_intellect_right_name, mContext.getResources().getColor(R.color.blue));
        } else {
            mCllContainer.setChecked(false);
            // Unchecked rows use black333 here, whereas the left column uses 3C3C3C.
            helper.setTextColor(R.id.item_tv_operate_goods_intellect_right_name, mContext.getResources().getColor(R.color.black333));
        }
        helper.addOnClickListener(R.id.item_layout_operate_goods_intellect_right);
    }

}
