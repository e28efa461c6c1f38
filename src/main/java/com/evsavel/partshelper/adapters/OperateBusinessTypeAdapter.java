/*
 * Option rows for a business-type popup. Whether a row is selected is read from a map from item id
 * to Boolean, which the caller supplies through setCheckMap. Selected rows show the check image
 * and blue text, and the rest hide the check image and use dark text.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.SelectPopupTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateBusinessTypeAdapter extends BaseQuickAdapter<SelectPopupTypeBean, BaseViewHolder> {

    /**
     * Keys are item ids, and values mark whether that option is checked. The map is held by
     * reference and stays unset until setCheckMap is called.
     */
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> map) {
        mCheckMap = map;
    }

    public OperateBusinessTypeAdapter(int layoutResId, @Nullable List<SelectPopupTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPopupTypeBean item) {
        helper.setText(R.id.tv_popup_name, item.getName());
        // When no map has been set, every row is drawn as unchecked.
        if (getCheckMap() != null && getCheckMap().get(item.getId())) {
            // BaseViewHolder.setGone takes a visible flag: true shows the check image and false
            // sets it to GONE.
            helper.setGone(R.id.img_popup_check, true);
            helper.setTextColor(R.id.tv_popup_name, mContext.getResources().getColor(R.color.blue));
        } else {
            helper.setGone(R.id.img_popup_check, false);
            helper.setTextColor(R.id.tv_popup_name, mContext.getResources().getColor(R.color.black333));
        }
    }
}
