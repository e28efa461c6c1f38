/*
 * Binds sale-order detail lines to an editable-quantity row whose behaviour depends on an order
 * type, 1 by default. Type 1 hides the returnable label. Any other type shows the returned count
 * and the returnable quantity as already stored on the bean; this adapter does not compute it.
 * Minus and plus buttons rewrite the quantity text, and a text watcher reports each change with
 * the row position. Only type 2 caps the plus button at the returnable quantity. The callback
 * field must be set before editing or deleting, because watchers and the delete button call it
 * directly.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class PartsMallSalesOrderUpdateAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    /**
     * Scratch value shared across rows, overwritten from the field's text on each event.
     */
    private int count = 0;
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;
    /**
     * Read during bind and on each plus click, so changing it affects rows bound or clicked
     * afterwards.
     */
    private int orderType=1;

    public PartsMallSalesOrderUpdateAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
        super(layoutResId, data);

    }


    public void setOrderType(int orderType){
        this.orderType=orderType;
    }


    public int getOrderType(){
        return orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        String[] split = StringUtils.null2Length0(item.getImgs()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, split.length > 0 ? split[0] : "", (ImageView) helper.getView(R.id.item_img_warehouse_sales_goods_logo));
        helper.setText(R.id.item_tv_warehouse_sales_goods_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_warehouse_sales_goods_model_code, item.getParts_code() + " | " + item.getParts_factory_code());
        TextView txt_order_canreturn=  helper.getView(R.id.txt_order_canreturn);

        // In type 1 the order count text is not set here, so it keeps the layout's value or a
        // recycled row's value.
        if(getOrderType()==1){
            txt_order_canreturn.setVisibility(View.GONE);
        }else{
            helper.setText(R.id.txt_order_count,"x" + DoubleUtil.getNumber(item.getReturn_count()));
            txt_order_canreturn.setVisibility(View.VISIBLE);
            txt_order_canreturn.setText("可退"+item.getCanReturnQty());
        }
        helper.setText(R.id.item_tv_warehouse_sales_goods_purchase_price, "¥ " + item.getSales_price());
        helper.setText(R.id.item_tv_warehouse_sales_goods_purchase_price_unit, "/" + item.getParts_unit_name());
        // Routed to the adapter's item-child click listener as well as the watcher below.
        helper.addOnClickListener(R.id.tv_warehouse_sales_goods_count);

        EasySwipeMenuLayout view_menu = helper.getView(R.id.swipeMenuLayout);
        TextView item_tv_sales_order_goods_del = helper.getView(R.id.item_tv_sales_order_goods_del);
        EditText tv_warehouse_sales_goods_count = helper.getView(R.id.tv_warehouse_sales_goods_count);
        LinearLayout layout_warehouse_sales_goods_del = helper.getView(R.id.layout_warehouse_sales_goods_del);
        LinearLayout layout_warehouse_sales_goods_add = helper.getView(R.id.layout_warehouse_sales_goods_add);

        // The watcher lives in the view's untagged slot. It is removed before setText so rebinding
        // fires no callback and watchers do not stack on recycled views.
        Object oldWatcher = tv_warehouse_sales_goods_count.getTag();
        if (oldWatcher instanceof TextWatcher) {
            tv_warehouse_sales_goods_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set before the new watcher is attached, so binding reports nothing.
        tv_warehouse_sales_goods_count.setText(item.getInputQry() + "");
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is read as 0; other text must parse as an int.
                PartsMallSalesOrderUpdateAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_warehouse_sales_goods_count.getText().toString()) ? "0" : tv_warehouse_sales_goods_count.getText().toString());
                Log.e("afterTextChanged: ", PartsMallSalesOrderUpdateAdapter.this.count + "");
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        tv_warehouse_sales_goods_count.addTextChangedListener(countWatcher);
        tv_warehouse_sales_goods_count.setTag(countWatcher);

        layout_warehouse_sales_goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PartsMallSalesOrderUpdateAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_warehouse_sales_goods_count.getText().toString()) ? "0" : tv_warehouse_sales_goods_count.getText().toString());
                // Never goes below 1 by clicking; a field at 0 stays 0.
                if (PartsMallSalesOrderUpdateAdapter.this.count > 1) {
                    PartsMallSalesOrderUpdateAdapter.this.count -= 1;
                }
                tv_warehouse_sales_goods_count.setText(PartsMallSalesOrderUpdateAdapter.this.count + "");
            }
        });

        layout_warehouse_sales_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PartsMallSalesOrderUpdateAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_warehouse_sales_goods_count.getText().toString()) ? "0" : tv_warehouse_sales_goods_count.getText().toString());

                // Type 2 caps at getCanReturnQty: with 4 returnable, 4 stays 4. Any other type
                // increments without limit.
                if(getOrderType()==2){
                    if (PartsMallSalesOrderUpdateAdapter.this.count < item.getCanReturnQty()) {
                        PartsMallSalesOrderUpdateAdapter.this.count += 1;
                    }
                }else{
                    PartsMallSalesOrderUpdateAdapter.this.count += 1;
                }

                // Rewriting the text triggers the watcher, which reports the new count.
                tv_warehouse_sales_goods_count.setText(PartsMallSalesOrderUpdateAdapter.this.count + "");
            }
        });

        item_tv_sales_order_goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Gives the receiver the current position and this row's swipe layout.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(), view_menu);
            }
        });
    }

    /**
     * Same effect as assigning the public field directly.
     */
    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int layoutPosition, int count);
        void setPartsCartGoodsRemoveListener(int layoutPosition, EasySwipeMenuLayout easySwipeMenuLayout);
    }
}
