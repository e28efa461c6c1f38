/*
 * Binds customer-record history bills. Each row shows amount, shop, picker, date, plate and
 * remark, plus a settlement label taken from the pay state. Details then depend on the sheet type:
 * repair bills show mileage, and sales returns show a negative checkout amount in red. Fields that
 * only some types change are reset first on each bind, because holders are recycled.
 */
package com.evsavel.partshelper.adapters;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateHistoryOrderListBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 客户档案历史单据Adapter
 */
public class OperateHistoryOrderAdapter extends BaseQuickAdapter<OperateHistoryOrderListBean.ItemsBean, BaseViewHolder> {

    public OperateHistoryOrderAdapter(int layoutResId, List<OperateHistoryOrderListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryOrderListBean.ItemsBean item) {
        // Mileage is hidden up front and only the repair case shows it again, so a recycled repair
        // row does not leak mileage into other types.
        helper.setGone(R.id.item_tv_history_order_km,false);
        helper.setText(R.id.item_tv_history_order_amount, StringUtils.isEmpty(item.getTotalReceiptsMoney()) ? "暂无" : ("¥ " + item.getTotalReceiptsMoney()));
        helper.setText(R.id.item_tv_history_order_shopName, StringUtils.isEmpty(item.getShopName()) ? "暂无" : item.getShopName());
        helper.setText(R.id.item_tv_history_order_person, StringUtils.isEmpty(item.getPickName()) ? "暂无" : item.getPickName());
        // A non-empty bill date shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.item_tv_history_order_date, StringUtils.isEmpty(item.getBillDate()) ? "暂无" : item.getBillDate().substring(0,10));
        helper.setText(R.id.item_tv_history_order_car_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        helper.setText(R.id.item_tv_history_order_remark, StringUtils.isEmpty(item.getComment()) ? "暂无" : item.getComment());
        // The remark text is always set but stays hidden unless the comment is non-empty, so the
        // placeholder never shows.
        helper.setGone(R.id.item_tv_history_order_remark, false);
        if (!StringUtils.isEmpty(item.getComment())) {
            helper.setGone(R.id.item_tv_history_order_remark, true);
        }
        // The amount colour is reset on each bind because the return case below turns it red.
        helper.setTextColor(R.id.item_tv_history_order_amount, mContext.getResources().getColor(R.color.color_amount_F4));
        //单据结算状态 0：未结算  1：结算中  2：已结算
        switch (item.getPayState()) {
            // A pay state outside 0–2 sets no label, so the settle view keeps whatever text it had
            // before.
            case 0:
                helper.setText(R.id.item_tv_history_order_settle, "未结算");
                break;
            case 1:
                helper.setText(R.id.item_tv_history_order_settle, "结算中");
                break;
            case 2:
                helper.setText(R.id.item_tv_history_order_settle, "已结算");
                break;
        }
        //单据类型 1:维修单  2：销售单  3：洗车单  4:销售退货单
        switch (item.getSheetType()) {
            // A sheet type outside 1–4 sets no type label and keeps the default amount.
            case 1:
                helper.setText(R.id.item_tv_history_order_type, "维修单");
                helper.setGone(R.id.item_tv_history_order_km,true);
                // The text is set before the emptiness check. For example, mileage "12000" shows
                // "12000km", while empty mileage hides the view again.
                helper.setText(R.id.item_tv_history_order_km,item.getCurrentMileage()+"km");
                if(StringUtils.isEmpty(item.getCurrentMileage())){
                    helper.setGone(R.id.item_tv_history_order_km,false);
                }
                break;
            case 2:
                helper.setText(R.id.item_tv_history_order_type, "销售单");
                break;
            case 3:
                helper.setText(R.id.item_tv_history_order_type, "洗车单");
                break;
            case 4:
                helper.setText(R.id.item_tv_history_order_type, "销售退货单");
                // A return replaces the receipts amount with the checkout money, prefixed by a
                // minus sign. For example, "50" shows "¥ -50".
                helper.setText(R.id.item_tv_history_order_amount, StringUtils.isEmpty(item.getCheckoutMoney()) ? "暂无" : ("¥ -" + item.getCheckoutMoney()));
                helper.setTextColor(R.id.item_tv_history_order_amount, mContext.getResources().getColor(R.color.color_F10000));
                break;
        }
    }
}
