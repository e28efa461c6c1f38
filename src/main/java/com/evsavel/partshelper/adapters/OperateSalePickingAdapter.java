/*
 * Binds sale picking rows: the goods name (empty when missing), the sale quantity as plain number
 * text, the storage name, and the location after "货位：" using StringUtils.getNullOrString. A tap on
 * the storage layout sends the layout position to OnBuilderClickListener, ignoring quick repeats
 * and doing nothing when no listener is set.
 */
package com.evsavel.partshelper.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PickingDetailsBean;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 销售单配货适配器
 */
public class OperateSalePickingAdapter extends BaseQuickAdapter<PickingDetailsBean, BaseViewHolder> {
    private int type = 0;
    private OnBuilderClickListener onBuilderClickListener;

    public OperateSalePickingAdapter(int layoutResId, List<PickingDetailsBean> data) {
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
        // A missing name shows as an empty string rather than being passed to setText as null.
        String tempGoodsName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();

        item.getPickqty();
        ((TextView) helper.getView(R.id.item_operate_repair_order_details_goods_name)).setText(tempGoodsName);
        // String.valueOf(double) gives Java's default text, for example 2.0 becomes "2.0", not the
        // two-decimal form the repair picking rows use.
        helper.setText(R.id.tv_open_sale_number, notNullStr(String.valueOf(item.getSaleQty())));
        helper.setText(R.id.item_tv_repair_order_goods_builder, item.getStorageName());
        // The location is prefixed with the "货位：" label and passed through
        // StringUtils.getNullOrString.
        helper.setText(R.id.txt_location, "货位："+StringUtils.getNullOrString(item.getLocation()));

        ((ViewGroup) helper.getView(R.id.item_layout_repair_order_goods_builder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped before the listener is reached.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The listener is optional, so rows bind and tap safely before
                // setOnBuilderClickListener is called.
                if(onBuilderClickListener!=null){
                    onBuilderClickListener.onBuilderClick(helper.getLayoutPosition());
                }
            }
        });
    }
    private String notNullStr(String text){
        return text == null ? "" : text;
    }
    /**
     * Callback taking the layout position of the tapped row.
     */
    public interface OnBuilderClickListener{
        void onBuilderClick(int layoutPosition);
    }
}
