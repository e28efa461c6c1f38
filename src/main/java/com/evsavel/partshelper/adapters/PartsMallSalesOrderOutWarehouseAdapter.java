/*
 * Binds out-warehouse detail rows: image, brand and name, codes, required count, location and a
 * quantity editor with minus and plus buttons. The edited quantity is written into the item's
 * `inputQry` and reported with the row position to `PartsMallCartGoodsInterface`. A check icon
 * appears when the entered count equals the required count. Order type 1 uses the sales count and
 * limits increases to it unless `isScan` is set. Order type 2 uses the return count, limits
 * increases to `canReturnQty`, and makes the location area clickable for changes.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartsMallSalesOrderOutWarehouseAdapter  extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    /**
     * Must be set through `setPartsMallCartGoodsCount` before any quantity text changes, because
     * the text watcher calls it directly.
     */
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    /**
     * A single scratch value shared by every row. Each handler re-parses the field text before
     * using it, so no row depends on what another row left here.
     */
    private int count = 0;
    private int orderType = 1;//1 正常出库，2 销售退货出库
    /**
     * When true, minus can go down to 0 and plus has no upper limit in normal (type 1) orders.
     */
    private boolean isScan = false;

    public PartsMallSalesOrderOutWarehouseAdapter(int layoutResId,
                                                  List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data, boolean isScan) {
        super(layoutResId, data);
        this.isScan = isScan;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        // Only the first of the comma-separated image URLs is used. A null value becomes "" and
        // splits to a single empty entry, so the URL is empty.
        String logoUrl = StringUtils.null2Length0(item.getImgs());
        String[] urlArray = logoUrl.split(",");
        logoUrl = urlArray.length > 0 ? urlArray[0] : "";
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, logoUrl, ((ImageView) helper.getView(R.id.item_img_out_warehouse_goods_logo)));

        helper.setText(R.id.item_tv_out_warehouse_goods_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_out_warehouse_goods_model_code,item.getParts_code()+" | " + item.getParts_factory_code());

        // This string is later parsed with `Integer.parseInt`, so it must hold a whole number.
        final String purchaseGoodsCount = DoubleUtil.getNumber(getOrderType() == 1 ? item.getSales_count() : item.getReturn_count());
        helper.setText(R.id.item_tv_out_warehouse_goods_purchase_count, "x" + purchaseGoodsCount);
        helper.setText(R.id.item_tv_out_warehouse_goods_purchase_price_unit, "/" + item.getParts_unit_name());
        if (!StringUtils.isEmpty(item.getLocation())) {//暂无
            helper.setText(R.id.item_tv_out_warehouse_goods_position, item.getLocation());
        } else {
            helper.setText(R.id.item_tv_out_warehouse_goods_position, "暂无");
        }
        helper.addOnClickListener(R.id.tv_out_warehouse_goods_count);
        // The update marker is hidden first and shown again only for type 2, so a recycled view
        // does not keep the marker from an earlier row.
        helper.setGone(R.id.item_tv_out_warehouse_goods_position_update, false);
        if (getOrderType() == 2) {//销售退货更改货位
            helper.addOnClickListener(R.id.layout_out_warehouse_goods_position);
            helper.setGone(R.id.item_tv_out_warehouse_goods_position_update, true);
        }

        final EditText et_count = (EditText) helper.getView(R.id.tv_out_warehouse_goods_count);
        final LinearLayout delLayout = (LinearLayout) helper.getView(R.id.layout_out_warehouse_goods_del);
        final LinearLayout addLayout = (LinearLayout) helper.getView(R.id.layout_out_warehouse_goods_add);
        // The old watcher is removed before the `setText` below. Otherwise that call would fire
        // the watcher bound to the view's previous item, overwrite its `inputQry` and notify the
        // listener.
        Object oldWatcher = et_count.getTag(R.id.tv_out_warehouse_goods_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_count.setText("" + item.getInputQry());
        // Empty text counts as 1. For example, a required count of 5 with an input of 5 shows the
        // check icon, while an input of 4 hides it.
        if (Integer.parseInt(purchaseGoodsCount) == Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "1" : et_count.getText().toString())) {
            helper.setGone(R.id.item_img_out_warehouse_goods_check, true);
        } else {
            helper.setGone(R.id.item_img_out_warehouse_goods_check, false);
        }


        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 1 in `inputQry` and reports 1, even though the field
                // itself stays empty.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "1" : et_count.getText().toString());
                Log.e("afterTextChanged: ", "" + count);
                item.setInputQry(count);

                if (Integer.parseInt(purchaseGoodsCount) == Integer.parseInt(!StringUtils.isEmpty(et_count.getText().toString()) ? et_count.getText().toString() : "1")) {
                    helper.setGone(R.id.item_img_out_warehouse_goods_check, true);
                } else {
                    helper.setGone(R.id.item_img_out_warehouse_goods_check, false);
                }
                // The listener receives the current layout position and the parsed count after the
                // item has been updated.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        // The watcher is attached only after the initial text is set, so binding a row fires no
        // callbacks.
        et_count.addTextChangedListener(countWatcher);
        et_count.setTag(R.id.tv_out_warehouse_goods_count, countWatcher);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {//过虑连点问题
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "1" : et_count.getText().toString());
                // In scan mode the count can fall to 0; otherwise it stops at 1. For example, a
                // count of 1 without scan stays 1.
                if (isScan && count > 0) {
                    count--;
                } else if (count > 1) {
                    count--;
                }
                // Setting the text fires the watcher, which stores the count, updates the check
                // icon and notifies the listener.
                et_count.setText("" + count);

            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//过虑连点问题
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString()) ? "1" : et_count.getText().toString());
                // Type 2 is capped at `canReturnQty`. Type 1 in scan mode has no cap; otherwise it
                // is capped at the sales count. For example, with a sales count of 3 and a current
                // count of 3, the count stays 3.
                if (getOrderType() == 2) {
                    if (count < item.getCanReturnQty()) {
                        count++;
                    }
                } else {
                    if (isScan) {
                        count++;
                    } else {
                        if (count < Integer.parseInt(DoubleUtil.getNumber(item.getSales_count()))) {
                            count++;
                        }
                    }
                }
                et_count.setText("" + count);
            }
        });
    }

    /**
     * 设置购物车数量监听
     */
    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    /**
     * 购物车监听器
     */
    public interface PartsMallCartGoodsInterface {
        /**
         * Called with the row's layout position and the new count after each quantity text change.
         */
        void setPartsCartGoodsListener(int position, int count);
    }
}
