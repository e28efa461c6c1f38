/*
 * Lists card packages by writing each entry's selected pack name into a single text view; the
 * caller supplies the row layout and data list through BaseQuickAdapter.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateCardMoneyAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {


    public OperateCardMoneyAdapter(int layoutResId, List<OperateCardMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        helper.setText(R.id.item_tv_pack_name, item.getPackNameSelect());
    }

}
