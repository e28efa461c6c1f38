/*
 * Binds one purchase line per row for a one-key warehousing list, showing its goods text, original
 * price, unit cost, count, storage, location and an editable remark. The first text view shows
 * either a fixed prompt or a summary built from the goods fields, depending on whether the item
 * has an id. The storage view and that first text view are registered as child-click targets, so
 * the hosting screen handles those taps. The remark field writes every edit back into the matching
 * item's comment, so the data list always holds what the user typed.
 */
package com.evsavel.partshelper.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The adapter keeps no state of its own; everything it shows or edits lives in the `ItemsBean`
 * list held by `BaseQuickAdapter`.
 */
public class PartsMallOrderOneKeyWarehouseAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {
    public PartsMallOrderOneKeyWarehouseAdapter(int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean bean) {
        // Each part starts empty, and only non-empty fields are filled in. Name, code and factory
        // code get a trailing space, but brand does not. For example, name "Filter", code "A1",
        // factory "F9" and brand "B" give "Filter A1 F9 B".
        String goodsBrand = "";
        String factoryCode = "";
        String gooodsCode = "";
        String goodsName = "";
        if (!StringUtils.isEmpty(bean.getBrandName())) {
            goodsBrand = StringUtils.getNullOrString(bean.getBrandName());
        }
        if (!StringUtils.isEmpty(bean.getFactoryCode())) {
            factoryCode = StringUtils.getNullOrString(bean.getFactoryCode())+" ";
        }
        if (!StringUtils.isEmpty(bean.getGoodsCode())) {
            gooodsCode = StringUtils.getNullOrString(bean.getGoodsCode())+" ";
        }
        if (!StringUtils.isEmpty(bean.getGoodsName())) {
            goodsName = StringUtils.getNullOrString(bean.getGoodsName())+" ";
        }
        final TextView tvIsObject = (TextView)helper.getView(R.id.item_tv_oneKey_warehouse_isDMS);
        // A null or empty id selects the fixed prompt in blue; any other id shows the joined
        // summary in the normal text color.
        if (bean.getId() == null  || bean.getId().equals("")) {
            tvIsObject.setText("未关联DMS商品，去关联");
            tvIsObject.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvIsObject.setText(goodsName+gooodsCode+factoryCode+goodsBrand);
            tvIsObject.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }

        // An empty original price is treated as "0.00", and the value is formatted to two
        // decimals. For example, "12.5" becomes "¥12.50".
        helper.setText(R.id.item_tv_oneKey_warehouse_goods_name,bean.getErpGoodsInfo())
                .setText(R.id.item_tv_oneKey_warehouse_goods_price,"¥"+new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.isEmpty(bean.getOriginalPrice())? "0.00" : bean.getOriginalPrice() )))
                .setText(R.id.item_tv_oneKey_warehouse_price,"采购单价: "+bean.getCostPriceX())
                .setText(R.id.item_tv_oneKey_warehouse_count,"数量: "+bean.getCount())
                .setText(R.id.item_tv_oneKey_warehouse_builder,StringUtils.getNullOrString(bean.getStorageName()))
                .setText(R.id.item_tv_oneKey_warehouse_position,"货位: "+StringUtils.getNullOrString(bean.getLocation()))
                .setText(R.id.item_tv_oneKey_warehouse_remark,StringUtils.getNullOrString(bean.getComment()));

        // These child clicks are delivered through the adapter's item-child-click listener rather
        // than handled here.
        helper.addOnClickListener(R.id.item_tv_oneKey_warehouse_isDMS);
        helper.addOnClickListener(R.id.item_tv_oneKey_warehouse_builder);

        //修改备注
        EditText editText = helper.getView(R.id.item_tv_oneKey_warehouse_remark);
        // Row views are recycled. The watcher left by the previous binding is stored in the view's
        // tag, keyed by the same id, and is removed so that edits no longer reach that earlier
        // row.
        Object oldWatcher = editText.getTag(R.id.item_tv_oneKey_warehouse_remark);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the edit happens, not captured at bind time, so the
                // comment lands on the item the row currently shows.
                getData().get(helper.getLayoutPosition()).setComment(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // Saving the watcher in the tag lets the next bind of this recycled view find it and
        // remove it.
        editText.setTag(R.id.item_tv_oneKey_warehouse_remark, watcher);
    }


}
