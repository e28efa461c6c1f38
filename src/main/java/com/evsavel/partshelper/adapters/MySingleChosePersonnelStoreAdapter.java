/*
 * Store picker rows for single selection. The row whose ID equals the one selected ID gets the
 * checked icon. Calling setChecked moves the selection and redraws the list.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.StoreBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 门店单选
 */

public class MySingleChosePersonnelStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    /**
     * ID of the one selected store. It may be null or not match any row, and then every row shows
     * unchecked.
     */
    private String checkId;

    public MySingleChosePersonnelStoreAdapter(int layoutResId, @Nullable List<StoreBean> data, String checkId) {
        super(layoutResId, data);
        this.checkId = checkId;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        helper.setText(R.id.tv_store_name, item.getShopName());
        // StringUtils.isEquals compares the two ID strings.
        if (StringUtils.isEquals(checkId, item.getID())) {
            helper.setImageResource(R.id.img_check, R.mipmap.pop_icon_checked);
        } else {
            helper.setImageResource(R.id.img_check, R.mipmap.pop_icon_unchecked);
        }
    }

    /**
     * Setting a new ID needs a full redraw, because both the newly checked row and the old one
     * change.
     */
    public void setChecked(String checkId) {
        this.checkId = checkId;
        notifyDataSetChanged();
    }
}
