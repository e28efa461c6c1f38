/*
 * Binds picking rows for a repair order: a goods description joined with spaces, the sale and
 * already-picked quantities to two decimals, storage, location and stock count, plus a
 * pick-quantity field. The minus and plus buttons change the bean's pick quantity by 1, writing
 * the rounded value back into the bean and the field. A tap on the storage layout goes to
 * OnBuilderClickListener with the row's layout position, and a tap on the quantity field goes to
 * the base adapter's child click listener.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 维修单配货适配器
 */
public class OperateRepairPickingAdapter extends BaseQuickAdapter<PickingDetailsBean, BaseViewHolder> {
    private int type = 0;
    private PickInterface mPickInterface;
    private OnBuilderClickListener onBuilderClickListener;

    public OperateRepairPickingAdapter(int layoutResId, List<PickingDetailsBean> data) {
        super(layoutResId, data);

    }

    public void setOnBuilderClickListener(OnBuilderClickListener onBuilderClickListener) {
        this.onBuilderClickListener = onBuilderClickListener;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickingDetailsBean item) {
        String tempGoodsName = item.getBrandName() + " " + item.getGoodsCode() + " " + item.getGoodsName() + " " + item.getSpec() + " " + item.getFactoryCode();

        double count = item.getPickqty();
        ((TextView) helper.getView(R.id.item_operate_repair_order_details_goods_name)).setText(tempGoodsName);
        // DecimalFormat "0.00" always prints two decimals, for example 3 becomes "3.00".
        helper.setText(R.id.tv_open_sale_number, notNullStr(String.valueOf(new DecimalFormat("0.00").format(item.getSaleQty()))));
        helper.setText(R.id.tv_used_picking_number, notNullStr(String.valueOf(new DecimalFormat("0.00").format(item.getPickingQty()))));
        helper.setText(R.id.item_tv_repair_order_goods_builder, item.getStorageName());
        helper.setText(R.id.txt_location, item.getLocation());
        helper.setText(R.id.txt_count, item.getQty()+"");
        helper.addOnClickListener(R.id.et_picking_result);

        ((ViewGroup) helper.getView(R.id.item_layout_repair_order_goods_builder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(onBuilderClickListener!=null){
                    onBuilderClickListener.onBuilderClick(helper.getLayoutPosition());
                }
            }
        });

        TextView img_del = helper.getView(R.id.tv_reduce);
        TextView img_add = helper.getView(R.id.tv_add);
        EditText et_count = helper.getView(R.id.et_picking_result);
        // The field is refilled from the bean on every bind, so a recycled row shows this item's
        // pick quantity.
        et_count.setText(new DecimalFormat("0.00").format(count));

        // The buttons are wired only when the pick quantity is above zero. Otherwise their
        // listeners are cleared, so a recycled row cannot keep the previous item's handlers.
        if (item.getPickqty() > 0) {
            img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    double tempCount = item.getPickqty();
                    // The value drops only when it is above 1.0, so 1.00 cannot go lower, but 1.50
                    // becomes 0.50.
                    if (tempCount > 1.0) {
                        tempCount -= 1.0;
                        // The stored count is rounded to the same two decimals shown in
                        // the field, so item and field agree.
                        item.setPickqty(Math.round(tempCount * 100) / 100.0);
                        et_count.setText(new DecimalFormat("0.00").format(tempCount));
                    }
                }
            });

            img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    double tempCount = item.getPickqty();
                    //不超过剩余可配货数量
                    if(tempCount<item.getSaleQty()-item.getPickingQty()) {
                        // The step is capped at the remaining quantity. Example: sale 5, picked
                        // 2.5 and current 2 give a remainder of 2.5, so min(3, 2.5) = 2.5. A
                        // second press does nothing because 2.5 is not below 2.5.
                        tempCount = Math.min(tempCount + 1.0, item.getSaleQty()-item.getPickingQty());
                        item.setPickqty(Math.round(tempCount * 100) / 100.0);
                        et_count.setText(new DecimalFormat("0.00").format(tempCount));
                    }
                }
            });
        } else {
            img_del.setOnClickListener(null);
            img_add.setOnClickListener(null);
        }
    }

    public void setPickChangeCount(PickInterface pickChangeCount) {
        mPickInterface = pickChangeCount;
    }

    /**
     * String.valueOf never returns null here, so the result is the formatted number itself.
     */
    private String notNullStr(String text){
        return text == null ? "" : text;
    }

    /**
     * Callback taking a layout position and the quantity text.
     */
    public interface PickInterface {
        public void setPickChangeCount(int layoutPosition, String text);
    }

    public interface OnBuilderClickListener{
        void onBuilderClick(int layoutPosition);
    }
}
