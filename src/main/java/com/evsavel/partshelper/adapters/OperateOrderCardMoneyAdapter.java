/*
 * Binds prepaid package rows, showing name, paid amount, shop and a recharge/gift note, with a
 * "暂无" placeholder for any empty field. The checkbox state comes from a map keyed by item ID.
 * Every row bound as checked is also appended to an external list.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateOrderCardMoneyBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class OperateOrderCardMoneyAdapter extends BaseQuickAdapter<OperateOrderCardMoneyBean, BaseViewHolder> {
    /**
     * Keyed by item ID. When it is non-empty it must hold an entry for every bound ID, because the
     * lookup result is unboxed directly.
     */
    private Map <String,Boolean> selectedMap;

    public void setSelectedMap(Map<String, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    private Map<String, Boolean> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Supplied by the host through setCardMoneyBeans and filled during binding, so it must be set
     * before any checked row binds.
     */
    private List<OperateOrderCardMoneyBean> mCardMoneyBeans;

    public void setCardMoneyBeans(List<OperateOrderCardMoneyBean> cardMoneyBeans) {
        mCardMoneyBeans = cardMoneyBeans;
    }

    public OperateOrderCardMoneyAdapter(int layoutResId, List<OperateOrderCardMoneyBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OperateOrderCardMoneyBean item) {

        //套餐名称
        helper.setText(R.id.item_tv_package_name,StringUtils.isEmpty(item.getPacKName())  ? "暂无": item.getPacKName());
        //付款金额
        helper.setText(R.id.tv_order_checkout_money,StringUtils.isEmpty(item.getMoney())  ? "暂无": "¥"+item.getMoney());
        //店铺名称
        helper.setText(R.id.item_tv_shop_name,!StringUtils.isEmpty(item.getShopName())  ? item.getShopName() : "暂无" );
        //使用说明
        String  useState = "";
        // Builds the note from its parts. Charge 100 with gift 20 gives "(充值100 赠送20)", charge
        // only gives "(充值100)", gift only gives "(赠送20)", and neither gives an empty string.
        if(!StringUtils.isEmpty(item.getChargeMoney())){
         useState ="(充值"+item.getChargeMoney();
        }
        if(!StringUtils.isEmpty(item.getGiftMoney())){
            useState =(useState.isEmpty() ? "(" : useState+" ")+"赠送"+item.getGiftMoney()+")";
        }else if(!useState.isEmpty()) {
            useState =useState+")";
        }
        //是否被选中
        if(!getSelectedMap().isEmpty()){
            if(getSelectedMap().get(item.getID())){
                helper.setChecked(R.id.item_cb_package_state,true);
                mCardMoneyBeans.add(item);
            }else {
            helper.setChecked(R.id.item_cb_package_state,false);
            }
        }else {
            helper.setChecked(R.id.item_cb_package_state,false);
        }
        helper.setText(R.id.item_tv_package_change,useState);
    }
}
