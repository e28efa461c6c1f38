/*
 * Binds each component bean to a single text row in a popup list, showing its name in blue when
 * the shared check map holds true for its component code and in the black666 color otherwise. The
 * map comes from outside through setCheckMap and is read on every bind, so it has to be set before
 * the list first draws.
 */
package com.evsavel.partshelper.adapters;

import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallOneComponentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class PopupPartsMallOneComponentAdapter extends BaseQuickAdapter<PartsMallOneComponentBean, BaseViewHolder> {

    /**
     * Maps a component code to whether that component is highlighted; the adapter reads it but
     * never fills it.
     */
    private HashMap<String, Boolean> mCheckMap;

    public PopupPartsMallOneComponentAdapter(int layoutResId, List<PartsMallOneComponentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallOneComponentBean item) {
        TextView mTextView = helper.getView(R.id.tv_item_parts_mall_one_component);
        mTextView.setText(item.getName());

        // The map entry is unboxed directly, so the map needs a Boolean for every item's component
        // code. A change to the map only shows after the rows rebind.
        if (getCheckMap().get(item.getComponentCode())) {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            mTextView.setTextColor(mContext.getResources().getColor(R.color.black666));
        }
    }

    public HashMap<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<String, Boolean> mCheckMap) {
        this.mCheckMap = mCheckMap;
    }
}
