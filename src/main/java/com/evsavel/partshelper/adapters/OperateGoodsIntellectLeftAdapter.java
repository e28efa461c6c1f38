/*
 * Fills the first-level part category column, one category name per row. A row looks selected,
 * with blue text, when the checked map holds true for its position. The owner sets the map through
 * setCheckedMap, updates it and then refreshes, and row taps come back as child clicks on the
 * container.
 */
package com.evsavel.partshelper.adapters;

import android.util.Log;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateOneLevelPartsBean;
import com.evsavel.partshelper.views.CheckableLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateGoodsIntellectLeftAdapter extends BaseQuickAdapter<OperateOneLevelPartsBean, BaseViewHolder> {

    /**
     * Maps a row position to its selected flag. It needs an entry for every position, because the
     * value is unboxed when binding.
     */
    private Map<Integer, Boolean> mCheckedMap;

    public Map<Integer, Boolean> getCheckedMap() {
        return mCheckedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> mCheckedMap) {
        this.mCheckedMap = mCheckedMap;
    }

    public OperateGoodsIntellectLeftAdapter(int layoutResId, List<OperateOneLevelPartsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateOneLevelPartsBean item) {
        helper.setText(R.id.item_tv_operate_goods_intellect_left_name, item.getName());
        CheckableLinearLayout mCllContainer = helper.getView(R.id.item_layout_goods_intellect_left);
        // Logs the flag for each bound row at error level.
        Log.e("convert_left: ", getCheckedMap().get(helper.getLayoutPosition()) + "");
        // 设置是否选中
        if (getCheckedMap().get(helper.getLayoutPosition())) {
            mCllContainer.setChecked(true);
            helper.setTextColor(R.id.item_tv_operate_goods_intellect_left_name, mContext.getResources().getColor(R.color.blue));
        } else {
            mCllContainer.setChecked(false);
            helper.setTextColor(R.id.item_tv_operate_goods_intellect_left_name, mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        helper.addOnClickListener(R.id.item_layout_goods_intellect_left);
    }

}
