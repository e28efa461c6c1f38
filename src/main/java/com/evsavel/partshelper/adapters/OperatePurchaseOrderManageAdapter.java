/*
 * Binds each purchase-order bean to one list row: order code, a shortened time, supplier, amount,
 * buyer, goods names and remark, plus two status labels translated from string codes. The base
 * adapter calls convert once for each row it binds, passing that row's holder and bean. The only
 * state is the data list given to the constructor.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureManageBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//采购管理
public class OperatePurchaseOrderManageAdapter extends BaseQuickAdapter<OperateProcureManageBean.ItemsBean, BaseViewHolder> {

    /**
     * The layout id and initial list go straight to BaseQuickAdapter, which owns the list and
     * inflates the layout for each row.
     */
    public OperatePurchaseOrderManageAdapter(int layoutResId, List<OperateProcureManageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The time keeps only characters 5 through 15, so a non-empty time needs at least 16
     * characters. Commas in the goods names become three spaces, so "A,B" shows as "A   B". An
     * empty goods name shows "暂无", and an empty comment shows "备注: 暂无".
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateProcureManageBean.ItemsBean item) {
        //采购单号、时间、供应商
        helper.setText(R.id.item_tv_procure_order_number, item.getPurchaseCode())
                .setText(R.id.item_tv_procure_order_time, StringUtils.isEmpty(item.getPurchaseTime()) ? "" :item.getPurchaseTime().substring(5, 16))
                .setText(R.id.item_tv_procure_order_supplier, "供应商名称: " + item.getSupplierName())
                .setText(R.id.item_tv_procure_order_amount, "¥" + item.getAmountMoney())
                .setText(R.id.item_tv_procure_order_name, "采购人: " + item.getBuyName())
                .setText(R.id.item_tv_procure_order_brand_goodsName, StringUtils.isEmpty(item.getGoodsName()) ? "暂无" : item.getGoodsName().replaceAll(",", "   "))
                .setText(R.id.item_tv_procure_order_remark, StringUtils.isEmpty(item.getComment()) ? "备注: 暂无" : "备注: " + item.getComment());

        //状态
        //结算状态 0未结算 1结算中 2已结算
        String checkoutState = item.getCheckoutState();
        // Only "0", "1" and "2" write a settlement label. Any other code writes nothing, so the
        // view keeps whatever text it held before.
        switch (checkoutState) {
            case "0":
                helper.setText(R.id.item_tv_procure_order_settle_state, "未结算");
                break;
            case "1":
                helper.setText(R.id.item_tv_procure_order_settle_state, "结算中");
                break;
            case "2":
                helper.setText(R.id.item_tv_procure_order_settle_state, "已结算");
                break;
            default:
                break;
        }

        //库存状态 0已保存 1全部入库  2部分入库 3已作废
        String inventoryState = item.getInventoryState();
        // Inventory codes "0" to "3" each map to a label. Any other code leaves the state view's
        // earlier text in place.
        switch (inventoryState) {
            case "0":
                helper.setText(R.id.item_tv_procure_order_state, "已保存");
                break;
            case "1":
                helper.setText(R.id.item_tv_procure_order_state, "全部入库");
                break;
            case "2":
                helper.setText(R.id.item_tv_procure_order_state, "部分入库");
                break;
            case "3":
                helper.setText(R.id.item_tv_procure_order_state, "已作废");
                break;
            default:
                break;
        }



    }
}
