/*
 * Rows listing the stored-value cards a vehicle holds. Each row shows the card name, the balance
 * and the store it applies to, with a fallback text whenever a field is empty.
 */
package com.evsavel.partshelper.adapters;

import android.support.annotation.Nullable;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 我的会员卡-车辆拥有的会员卡
 */
public class OperateCarDetailsStoredAdapter extends BaseQuickAdapter<OperateStoredListBean, BaseViewHolder> {


    public OperateCarDetailsStoredAdapter(int layoutResId, @Nullable List<OperateStoredListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateStoredListBean item) {
        // An empty card name is shown as "暂无" (none yet).
        helper.setText(R.id.item_tv_store_name,
                StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
        // This test is reversed compared with the other two. A balance that is present gets a "¥ "
        // prefix, for example "120" becomes "¥ 120", and an empty one shows "暂无".
        helper.setText(R.id.item_tv_store_amount,
                !StringUtils.isEmpty(item.getBalance())? "¥ " + item.getBalance() : "暂无");
        // An empty store name is shown as "连锁共享", meaning the card is shared across the chain, not
        // tied to one store.
        helper.setText(R.id.item_tv_store_suit,
                StringUtils.isEmpty(item.getApplyShopName()) ? "连锁共享" : item.getApplyShopName());

    }
}
