/*
 * Binds each stored-value package of a member to a row with its name, balance, the shop it applies
 * to and its recharge and gift amounts.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateStoredListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OperateVIPStoreAdapter extends BaseQuickAdapter<OperateStoredListBean, BaseViewHolder> {

    public OperateVIPStoreAdapter(int layoutId, List<OperateStoredListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateStoredListBean item) {
        helper.setText(R.id.item_tv_vip_store_name, StringUtils.isEmpty(item.getPackName()) ? "暂无" : item.getPackName());
        // The "¥ " prefix is added only when a balance exists, so an empty balance shows just
        // "暂无".
        helper.setText(R.id.item_tv_vip_store_amount, !StringUtils.isEmpty(item.getBalance()) ? "¥ " + item.getBalance() : "暂无");
        // An empty shop name is shown as "连锁共享", chain-shared, instead of a shop.
        helper.setText(R.id.item_tv_vip_store_suit, StringUtils.isEmpty(item.getApplyShopName()) ? "连锁共享" : item.getApplyShopName());
        // Charge 100 and gift 20 give "(充值100赠送20)"; neither value is checked for emptiness.
        helper.setText(R.id.item_tv_vip_store_give, "(" + "充值" + item.getChargeMoney() + "赠送" + item.getGiftMoney() + ")");
    }
}
