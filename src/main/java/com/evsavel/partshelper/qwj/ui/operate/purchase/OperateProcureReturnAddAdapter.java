/*
 * Binds one editable goods row per item for a return being drafted. Each row shows a composed
 * title, the original price, the warehouse and the location. The user can change the count with
 * the minus and plus buttons or a number dialog, edit the cost price in a dialog, or delete the
 * row. Every edit writes the new value into the row's bean first and then calls the registered
 * IAdapterItemInterface, so the host can recompute from the beans. Listeners are attached again on
 * every bind because rows are recycled, and positions are read at click time through
 * getLayoutPosition so they match the row's current place.
 */
package com.evsavel.partshelper.qwj.ui.operate.purchase;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateProcureSelectGoodsBean;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OperateProcureReturnAddAdapter extends BaseQuickAdapter {
    public OperateProcureReturnAddAdapter() {
        super(R.layout.item_procure_return_add);
    }

    /**
     * Optional callback; every notification below is skipped while it is null.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * Overload of the base adapter's click-listener setter that takes the app's own callback type
     * instead of the library's listener.
     */
    public void setOnItemClickListener(IAdapterItemInterface adapterItemInterface) {
        this.iAdapterItemInterface = adapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final OperateProcureSelectGoodsBean.ItemsBean object = (OperateProcureSelectGoodsBean.ItemsBean) item;
        // An empty part becomes an empty string but its two-space separator stays, so a row with
        // only a goods name reads as two spaces, the name, then six spaces.
        String title = (StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName()) + "  "
                + (StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName()) + "  "
                + (StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode()) + "  "
                + (StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec()) + "  "
                + (StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit());
        helper.setText(R.id.txt_title, title)
                .setText(R.id.txt_amount, "¥ " + CommonUtils.getNumber(object.getOriginalPrice()))
                .setText(R.id.txt_warehouse, object.getStorageName())
                .setText(R.id.txt_location, "货位：" + object.getLocation());
        loadPrice(helper, object);
        final TextView countTxt = (TextView) helper.getView(R.id.txt_count);
        countTxt.setText(CommonUtils.getNumber(object.getCount()));
        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(countTxt.getText().toString()));
                // The minus button does nothing at 1 or below, so it never takes the count from 1
                // down to 0 or lower.
                if (count <= 1) {
                    return;
                }
                count = count - 1;
                // The count is a double, so the text written back uses Java's double formatting: a
                // count of 3 becomes 2.0 here and is stored on the bean as "2.0".
                countTxt.setText(count + "");
                object.setCount(count + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                }
            }
        });
        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(countTxt.getText().toString()));
                // No upper limit is applied; for example the text "2" becomes 3.0 and is stored on
                // the bean as "3.0".
                count = count + 1;
                countTxt.setText(count + "");
                countTxt.setText(count + "");
                object.setCount(count + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                }
            }
        });
        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog opens with the current count text, and its result passes through
                // CommonUtils.getNumber before it reaches both the view and the bean, so the two
                // stay equal.
                new AmountDialog(mContext, countTxt.getText().toString(), 0)
                        .setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        amount = CommonUtils.getNumber(amount);
                        countTxt.setText(amount);
                        object.setCount(amount);
                        if (iAdapterItemInterface != null) {
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                        }
                    }
                });
            }
        });
        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The row is removed from the adapter's data before the callback runs, so the host
                // sees a list that no longer contains this bean.
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
        // These two children are not handled here; registering them routes their clicks to the
        // base adapter's item-child click listener set by the host.
        helper.addOnClickListener(R.id.txt_warehouse);
        helper.addOnClickListener(R.id.layout_goods);
    }

    /**
     * Shows the bean's cost price and runs the same dialog flow as the count, but writes the
     * result to the cost price field; it shares the row's callback, so the host gets onItemChanged
     * for both count and price edits.
     */
    private void loadPrice(BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean object) {
        final TextView priceTxt = (TextView) helper.getView(R.id.txt_price);
        priceTxt.setText(object.getCostPriceX());
        priceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new AmountDialog(mContext, priceTxt.getText().toString(), 1)
                        .setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        amount = CommonUtils.getNumber(amount);
                        priceTxt.setText(amount);
                        object.setCostPriceX(amount);
                        if (iAdapterItemInterface != null) {
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
                        }
                    }
                });
            }
        });
    }
}
