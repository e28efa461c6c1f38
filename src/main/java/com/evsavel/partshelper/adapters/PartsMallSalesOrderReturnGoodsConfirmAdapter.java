/*
 * Binds sale-order detail lines to a return-confirmation row with an editable return quantity.
 * Each bind stores the returnable quantity (final count minus already-returned count) back on the
 * bean. It then fills image, name, codes and price, and wires the quantity field. The minus and
 * plus buttons rewrite the quantity text, and the text watcher turns every change into a callback
 * with the row position and the new count. The swipe-menu delete button goes through the same
 * callback object, so it must be registered before the user can edit or delete.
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

import com.blankj.utilcode.util.SpanUtils;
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

public class PartsMallSalesOrderReturnGoodsConfirmAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    /**
     * Scratch value shared by all rows: every watcher and button overwrites it with the parsed
     * text before using it, so it holds no per-row state between events.
     */
    private int count = 0;
    /**
     * Receives quantity changes and delete requests; null until setPartsMallCartGoodsCount is
     * called.
     */
    private PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    public PartsMallSalesOrderReturnGoodsConfirmAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        // Both counts go through DoubleUtil.getNumber and then Integer.parseInt, so the formatted
        // result must be a whole number. Example: final 5 and returned 2 give 3, which later caps
        // the plus button.
        item.setCanReturnQty(Integer.parseInt(DoubleUtil.getNumber(item.getFinal_count()))
                - Integer.parseInt(DoubleUtil.getNumber(item.getReturn_count())));
        // A null image list becomes an empty string. The length check covers inputs like "," whose
        // split yields an empty array, so an empty URL is passed then.
        String[] split = StringUtils.null2Length0(item.getImgs()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, split.length > 0 ? split[0] : "", (ImageView) helper.getView(R.id.item_img_return_goods_confirm_logo));
        helper.setText(R.id.item_tv_return_goods_confirm_brand_goods, item.getParts_brand_name()
                + " " + item.getParts_name());
        helper.setText(R.id.item_tv_return_goods_confirm_purchase_count, "x" + DoubleUtil.getNumber(item.getFinal_count()));
        helper.setText(R.id.item_tv_return_goods_confirm_model_code, item.getParts_code() + " | " + item.getParts_factory_code());
        helper.setText(R.id.item_tv_return_goods_confirm_return_count, "可退" + item.getCanReturnQty());
        // Two spans, a 12dp currency sign and the price at 14dp, both in the same colour.
        helper.setText(R.id.item_tv_return_goods_confirm_purchase_price,
                new SpanUtils().append("¥").setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black333))
                        .append(item.getSales_price()).setFontSize(14, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black333))
                        .create());
        helper.setText(R.id.item_tv_return_goods_confirm_purchase_price_unit, "/" + item.getParts_unit_name());
        // These child clicks go to the adapter's item-child click listener, apart from the click
        // listeners set below.
        helper.addOnClickListener(R.id.layout_check_goods);
        helper.addOnClickListener(R.id.tv_return_goods_confirm_count);

        EasySwipeMenuLayout view_menu = helper.getView(R.id.swipeMenuLayout);
        TextView item_tv_sales_order_goods_del = helper.getView(R.id.item_tv_sales_order_goods_del);
        EditText tv_return_goods_confirm_count = helper.getView(R.id.tv_return_goods_confirm_count);
        LinearLayout layout_return_goods_confirm_del = helper.getView(R.id.layout_return_goods_confirm_del);
        LinearLayout layout_return_goods_confirm_add = helper.getView(R.id.layout_return_goods_confirm_add);

        // The watcher is kept under a keyed tag on the reused EditText. Removing it first stops
        // the next setText from firing a callback, and stops watchers piling up as views are
        // recycled.
        Object oldCountWatcher = tv_return_goods_confirm_count.getTag(R.id.tv_return_goods_confirm_count);
        if (oldCountWatcher instanceof TextWatcher) {
            tv_return_goods_confirm_count.removeTextChangedListener((TextWatcher) oldCountWatcher);
        }
        // The stored quantity is written before the new watcher is attached, so binding itself
        // reports no change.
        tv_return_goods_confirm_count.setText(item.getInputQry() + "");
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0; anything else must parse as an int. Button clicks reach
                // this too, because they change the text.
                PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_return_goods_confirm_count.getText().toString()) ? "0" : tv_return_goods_confirm_count.getText().toString());
                Log.e("afterTextChanged: ", PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count + "");
                // The position is read when the event fires, not when the row was bound, so it
                // follows later moves of the row.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        tv_return_goods_confirm_count.addTextChangedListener(countWatcher);
        tv_return_goods_confirm_count.setTag(R.id.tv_return_goods_confirm_count, countWatcher);

        layout_return_goods_confirm_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_return_goods_confirm_count.getText().toString()) ? "0" : tv_return_goods_confirm_count.getText().toString());
                // Decrements stop at 1: text "1" stays 1, while "0" or an emptied field stays 0.
                if (PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count > 1) {
                    PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count -= 1;
                }
                tv_return_goods_confirm_count.setText(PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count + "");
            }
        });

        layout_return_goods_confirm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count = Integer.parseInt(StringUtils.isEmpty(tv_return_goods_confirm_count.getText().toString()) ? "0" : tv_return_goods_confirm_count.getText().toString());
                // Increments stop at the returnable quantity computed above. With 3 returnable, a
                // field at 3 is rewritten unchanged.
                if (PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count < item.getCanReturnQty()) {
                    PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count += 1;
                }
                tv_return_goods_confirm_count.setText(PartsMallSalesOrderReturnGoodsConfirmAdapter.this.count + "");
            }
        });

        item_tv_sales_order_goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The swipe layout is passed along so the receiver can act on that row's open
                // menu.
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(), view_menu);
            }
        });
    }

    /**
     * Must be called before any quantity edit or delete click, since those call the stored object
     * directly.
     */
    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    /**
     * First method gets the row position and new quantity; second gets the row position and its
     * swipe layout.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int layoutPosition, int count);
        void setPartsCartGoodsRemoveListener(int layoutPosition, EasySwipeMenuLayout easySwipeMenuLayout);
    }
}
