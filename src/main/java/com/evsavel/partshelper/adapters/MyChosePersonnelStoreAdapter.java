/*
 * Store picker rows for multiple selection. Each row shows the shop name and a checked or
 * unchecked icon, depending on whether the store ID is in the selection list held by the adapter.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.StoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyChosePersonnelStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    /**
     * The caller's list of selected store IDs, held by reference; it must not be null when rows
     * bind.
     */
    private List<String> checkIds;

    public MyChosePersonnelStoreAdapter(int layoutResId, @Nullable List<StoreBean> data, List<String> checkIds) {
        super(layoutResId, data);
        this.checkIds = checkIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        helper.setText(R.id.tv_store_name, item.getShopName());
        if (checkIds.contains(item.getID())) {
            helper.setImageResource(R.id.img_check, R.mipmap.pop_icon_checked);
        } else {
            helper.setImageResource(R.id.img_check, R.mipmap.pop_icon_unchecked);
        }
    }

    /**
     * Swaps in a new selection and redraws all rows so the icons match it.
     */
    public void setChecked(List<String> ids) {
        checkIds = ids;
        notifyDataSetChanged();
    }
}
