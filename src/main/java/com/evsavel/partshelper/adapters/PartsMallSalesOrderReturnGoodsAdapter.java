/*
 * Binds the rows of a return-goods selection list: a checkbox state looked up by parts id, image,
 * codes, shown count, returnable quantity, price and a quantity editor. Unlike the out-warehouse
 * rows, the minus and plus buttons do not change the field text. They compute a new count and pass
 * it with the row position to `PartsMallCartGoodsInterface`, so updating the item and refreshing
 * the row is up to the caller. Empty quantity text counts as 0 here. Both the check map and the
 * listener must be set before rows bind or quantities change.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class PartsMallSalesOrderReturnGoodsAdapter  extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {
    /**
     * Maps a parts id to its checked state. It must hold an entry for the parts id of every bound
     * item, because the lookup result is unboxed directly to decide the checkbox.
     */
    private Map<String, Boolean> mCheckMap;
    private PartsMallSalesOrderReturnGoodsAdapter.PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    /**
     * Defaults to 0. Only the value 1 shows the sales count; any other value shows the return
     * count.
     */
    private int mOrderType;

    /**
     * A scratch value shared by all rows and re-parsed from the field before every use.
     */
    private int count = 0;

    public PartsMallSalesOrderReturnGoodsAdapter(int layoutResId,
                                                 List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data) {
        super(layoutResId, data);
    }

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        CheckBox cb_select_goods_all = helper.getView(R.id.cb_select_goods_all);
        if (getCheckMap().get(item.getParts_id())) {
            cb_select_goods_all.setChecked(true);
        } else {
            cb_select_goods_all.setChecked(false);
        }

        // Uses the first comma-separated image URL; null input yields an empty URL.
        String logoUrl = StringUtils.null2Length0(item.getImgs());
        String[] urlArray = logoUrl.split(",");
        logoUrl = urlArray.length > 0 ? urlArray[0] : "";
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, logoUrl, ((ImageView) helper.getView(R.id.item_img_select_goods_logo)));

        helper.setText(R.id.item_tv_select_goods_brand_goods, item.getParts_brand_name() + " " + item.getParts_name());
        helper.setText(R.id.item_tv_select_goods_purchase_count, "x" + DoubleUtil.getNumber(mOrderType==1?item.getSales_count():item.getReturn_count()));
        helper.setText(R.id.item_tv_select_goods_model_code, item.getParts_code() + " | " + item.getParts_factory_code());
        helper.setText(R.id.item_tv_select_goods_return_count,"可退" + item.getCanReturnQty());
        // The currency sign and the price are appended as separate spans, so they share a color
        // but use font sizes 12 and 14.
        helper.setText(R.id.item_tv_select_goods_purchase_price, new SpanUtils()
                .append("¥").setFontSize(12, true).setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .append(item.getSales_price()).setFontSize(14, true).setForegroundColor(mContext.getResources().getColor(R.color.color_FF4F00))
                .create());
        helper.setText(R.id.item_tv_select_goods_purchase_price_unit, "/" + item.getParts_unit_name());

        // The check area and the quantity field report taps through the adapter's item-child-click
        // listener.
        helper.addOnClickListener(R.id.layout_check_goods);//选中商品
        helper.addOnClickListener(R.id.tv_select_goods_count);
        final EditText et_count = (EditText) helper.getView(R.id.tv_select_goods_count);
        final LinearLayout delLayout = (LinearLayout) helper.getView(R.id.layout_select_goods_del);
        final LinearLayout addLayout = (LinearLayout) helper.getView(R.id.layout_select_goods_add);
        // The previous row's watcher is removed before the text is reset, so rebinding does not
        // report this item's stored quantity under the earlier row's binding.
        Object oldWatcher = et_count.getTag(R.id.tv_select_goods_count);
        if (oldWatcher instanceof TextWatcher) {
            et_count.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The field shows the item's stored `inputQry`; this adapter never writes that value back
        // itself.
        et_count.setText("" + item.getInputQry());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed value is only reported, not stored on the item. Empty text reports 0.
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString())?"0":et_count.getText().toString());
                Log.e("afterTextChanged: ",""+ count);
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        };
        et_count.setTag(R.id.tv_select_goods_count, watcher);
        et_count.addTextChangedListener(watcher);
        delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//过虑连点问题
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString())?"0":et_count.getText().toString());
                // The count never drops below 1 by tapping, but an empty field parses to 0 and is
                // reported as 0. For example, "3" reports 2, while "1" reports 1.
                if (count > 1) {
                    count--;
                }
                // The field text is left unchanged, so the displayed count moves only when the
                // caller updates the item and rebinds the row.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {//过虑连点问题
                    return;
                }
                count = Integer.parseInt(StringUtils.isEmpty(et_count.getText().toString())?"0":et_count.getText().toString());
                // The count is capped at the returnable quantity. For example, with 2 returnable
                // and a current count of 2, the report stays 2.
                if (count < item.getCanReturnQty()) {
                    count++;
                }
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), count);
            }
        });
    }

    /**
     * Affects only which count the next binding displays, so set it before the list is bound.
     */
    public void setOrderType(int mOrderType) {
        this.mOrderType = mOrderType;
    }

    /**
     * 设置购物车数量监听
     */
    public void setPartsMallCartGoodsCount(PartsMallSalesOrderReturnGoodsAdapter.PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    /**
     * 购物车监听器
     */
    public interface PartsMallCartGoodsInterface {
        /**
         * Receives the row's layout position and the count derived from the field or the buttons.
         */
        void setPartsCartGoodsListener(int position, int count);
    }
}
