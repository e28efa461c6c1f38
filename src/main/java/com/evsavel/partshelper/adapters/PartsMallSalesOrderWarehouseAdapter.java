/*
 * Binds warehouse sheets to cards with status, action buttons and a nested preview of up to four
 * goods. The shared order type (1 by default) picks outbound or inbound labels for pending sheets,
 * and the footer layout for completed ones. Every action button, and the nested list, is
 * registered as a child click for the caller's item-child listener. A tap on any preview row is
 * forwarded through the goods interface with the outer card's position, which must be registered
 * first. The goods adapter gets the same order type, so its counts match the card.
 */
package com.evsavel.partshelper.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PartsMallSalesOrderWarehouseAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseBean.ItemsBean, BaseViewHolder> {

    /**
     * Called when any preview row is tapped; null until setSalesOrderWarehouseGoodsOnClickListener
     * is called.
     */
    private  SalesOrderWarehouseGoodsInterface mSalesOrderWarehouseGoodsInterface;

    /**
     * Passed on to each nested goods adapter, where 1 shows sales counts and other values show
     * returned counts.
     */
    private int orderType=1;

    public PartsMallSalesOrderWarehouseAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseBean.ItemsBean> data) {
        super(layoutResId, data);

    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseBean.ItemsBean item) {
        helper.setText(R.id.item_tv_parts_mall_sales_order_warehouse_time,item.getCreated_at());
        helper.setText(R.id.item_tv_parts_mall_sales_order_warehouse_name,item.getBuy_name());
        helper.addOnClickListener(R.id.layout_top);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_update);
        helper.addOnClickListener(R.id.tv_in_warehouse);
        helper.addOnClickListener(R.id.tv_return_goods);
        helper.addOnClickListener(R.id.recyclerView);
        helper.addOnClickListener(R.id.tv_warehouse_goods);
        helper.addOnClickListener(R.id.txt_scan);

        LinearLayout layout_left = helper.getView(R.id.layout_left);
        LinearLayout layout_right = helper.getView(R.id.layout_right);
        LinearLayout layout_parts_mall_sales_order_warehouse_bottom = helper.getView(R.id.layout_parts_mall_sales_order_warehouse_bottom);
        // The footer, left and right groups are reset first, because a recycled view may carry a
        // previous card's visibility.
        layout_parts_mall_sales_order_warehouse_bottom.setVisibility(View.VISIBLE);
        TextView tv_return_goods = helper.getView(R.id.tv_return_goods);
        TextView item_tv_parts_mall_sales_order_warehouse_type = helper.getView(R.id.item_tv_parts_mall_sales_order_warehouse_type);

        layout_left.setVisibility(View.GONE);
        layout_right.setVisibility(View.GONE);
        // Status "1" is the pending case; every other status is shown as completed.
        if(item.getStatus().equals("1")){
            if(getOrderType()==1){
                item_tv_parts_mall_sales_order_warehouse_type.setText("待出库");
                helper.setText(R.id.tv_in_warehouse,"立即出库");
                helper.setText(R.id.txt_scan,"扫码出库");
            }else{
                item_tv_parts_mall_sales_order_warehouse_type.setText("待入库");
                helper.setText(R.id.tv_in_warehouse,"立即入库");
                helper.setText(R.id.txt_scan,"扫码入库");
            }
            layout_left.setVisibility(View.VISIBLE);
        }else{
            // The warehouse goods button is visible only when item.isIn() is false.
            helper.setGone(R.id.tv_warehouse_goods,!item.isIn());
            item_tv_parts_mall_sales_order_warehouse_type.setText("已完成");
            if(getOrderType()==1){
                layout_right.setVisibility(View.VISIBLE);
            }else{
                // For completed sheets with an order type other than 1, the whole footer is
                // hidden, so none of its buttons show.
                layout_parts_mall_sales_order_warehouse_bottom.setVisibility(View.GONE);
            }
        }

        // Shows the kind count and total quantity, with the quantity formatted by
        // DoubleUtil.getNumber.
        helper.setText(R.id.item_tv_parts_mall_sales_order_warehouse_goods_type_count,"共选商品 " + item.getKind() + "种 总数量 " + DoubleUtil.getNumber(item.getBuy_count()));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and goods adapter are created on every bind; nested scrolling is
        // off so the inner list sizes inside the card.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);

        // The more label is decided from the full detail list. The preview list below is a copy of
        // at most four entries, so the item's own detail list is left whole.
        if (item.getDetail().size() > 4) {
            helper.setGone(R.id.item_tv_parts_mall_sales_order_warehouse_more, true);
        } else {
            helper.setGone(R.id.item_tv_parts_mall_sales_order_warehouse_more, false);
        }
        // keep only the first four goods for the preview list
        PartsMallSalesOrderWarehouseGoodsAdapter goodsAdapter = new PartsMallSalesOrderWarehouseGoodsAdapter(R.layout.item_parts_mall_sales_order_warehouse_goods,firstFour(item.getDetail()));
        goodsAdapter.setOrderType(getOrderType());
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The inner position is ignored; the receiver always gets the outer card's current
                // position.
                mSalesOrderWarehouseGoodsInterface.salesOrderWarehouseGoods(helper.getLayoutPosition());
            }
        });
    }

    public void setSalesOrderWarehouseGoodsOnClickListener(SalesOrderWarehouseGoodsInterface SalesOrderWarehouseGoodsInterface) {
        this.mSalesOrderWarehouseGoodsInterface = SalesOrderWarehouseGoodsInterface;
    }

    /**
     * Example: six entries give the first four, two give both, and an empty list gives an empty
     * copy.
     */
    private static <T> List<T> firstFour(List<T> list) {
        return new ArrayList<>(list.subList(0, Math.min(4, list.size())));
    }

    public interface SalesOrderWarehouseGoodsInterface {
        void salesOrderWarehouseGoods(int layoutPosition);
    }

}
