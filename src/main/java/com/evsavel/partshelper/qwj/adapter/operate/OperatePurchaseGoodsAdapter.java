/*
 * Shows each purchase stock-in part as a row with four editable figures (sale price, purchase
 * price, quantity and total) and writes every edit back into the row's item bean. A price or
 * quantity edit recomputes the total as quantity times price. An edit to the total works back to a
 * unit price by dividing by the quantity. Each watcher is kept in its EditText's tag, so a
 * recycled row drops the watchers bound for an earlier item before new text is loaded. The
 * registered listener hears about value edits and deletes through onItemClick, and about warehouse
 * taps through onItemChanged.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.OperateSelectGoodsBean;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.MoneyValueFilter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

/**
 * 采购入库配件
 */
public class OperatePurchaseGoodsAdapter extends BaseQuickAdapter {

    /**
     * Optional callback target; each use is null-checked, so without it edits still update the
     * bean but nobody is told.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    /**
     * Overloads the base adapter's click setter with this adapter's own listener type; it is the
     * only way callbacks here get a target.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public OperatePurchaseGoodsAdapter() {
        super(R.layout.item_operate_purchase_goods);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // Items must be ItemsBean instances, otherwise the cast throws ClassCastException.
        final OperateSelectGoodsBean.ItemsBean object = (OperateSelectGoodsBean.ItemsBean) item;
        // The brand adds a trailing space only when present, and the goods name falls back to a
        // placeholder label; a brand "X" with no name gives "X " plus that label.
        String brand = "";
        if (!StringUtils.isEmpty(object.getBrandName()))
            brand = object.getBrandName();
        String goods = "暂无";
        if (!StringUtils.isEmpty(object.getGoodsName()))
            goods = object.getGoodsName();

        helper.setText(R.id.txt_title, (StringUtils.isEmpty(brand) ? "" : brand + " ") + goods)
                .setText(R.id.txt_warehouse, object.getStorageName());

        final EditText edtSales = helper.getView(R.id.edt_sales_price);
        final EditText edtPrice = helper.getView(R.id.edt_price);
        final EditText edtCount = helper.getView(R.id.edt_count);
        final EditText edtTotal = helper.getView(R.id.edt_total);

        // One filter instance, configured with setDigits(2), is shared by both price fields;
        // quantity gets no filter.
        final MoneyValueFilter filter = new MoneyValueFilter().setDigits(2);
        // Watchers must come off before the setText calls below, or loading this item's values
        // would fire watchers that still point at the item this view showed before recycling.
        removeWatcher(edtSales);
        removeWatcher(edtPrice);
        removeWatcher(edtCount);
        removeWatcher(edtTotal);
        edtSales.setText(object.getUnitPrice());
        edtSales.setFilters(new InputFilter[]{filter});
        edtCount.setText(object.getPurchaseQty());
        edtPrice.setText(object.getPurchasePrice());
        edtPrice.setFilters(new InputFilter[]{filter});

        // The total is always recomputed from price and quantity, which overwrites whatever
        // purchaseMoney the bean held; edtTotal's watcher is detached here, so no price is derived
        // back.
        loadTotal(object, edtTotal);

        bindWatcher(edtSales, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing with the bean ignores text that only mirrors the bean; an empty field
                // is stored as "0". Sale price does not feed into the total.
                if (!edtSales.getText().toString().equals("" + object.getUnitPrice())) {
                    object.setUnitPrice(StringUtils.isEmpty(edtSales.getText().toString()) ? "0" : edtSales.getText().toString());
                    if (iAdapterItemInterface != null)
                        iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        bindWatcher(edtPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After the bean is updated, loadTotal rewrites edtTotal; the total watcher then
                // finds its text equal to the new purchaseMoney and does nothing, so the two
                // watchers do not loop.
                if (!edtPrice.getText().toString().equals("" + object.getPurchasePrice())) {
                    object.setPurchasePrice(StringUtils.isEmpty(edtPrice.getText().toString()) ? "0" : edtPrice.getText().toString());
                    loadTotal(object, edtTotal);
                    if (iAdapterItemInterface != null)
                        iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        bindWatcher(edtCount, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same flow for quantity: with price "2.50", typing "3" stores qty "3" and shows a
                // total of 7.50.
                if (!edtCount.getText().toString().equals("" + object.getPurchaseQty())) {
                    object.setPurchaseQty(StringUtils.isEmpty(edtCount.getText().toString()) ? "0" : edtCount.getText().toString());
                    loadTotal(object, edtTotal);
                    if (iAdapterItemInterface != null)
                        iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });

        bindWatcher(edtTotal, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only user edits get past this check; text set by loadTotal always equals the
                // bean's purchaseMoney.
                if (!edtTotal.getText().toString().equals("" + object.getPurchaseMoney())) {
                    // A quantity of exactly "0" leaves the total unapplied, so there is no
                    // division by zero.
                    if (edtCount.getText().toString().equals("0")) return;
                    if (StringUtils.isEmpty(edtTotal.getText().toString())) {
                        // The bean price is set before the field, so the price watcher sees "0"
                        // equal to the bean and skips its own recompute.
                        object.setPurchasePrice("0");
                        edtPrice.setText("0");
                        return;
                    }
                    // no quantity entered, nothing to divide by
                    if (StringUtils.isEmpty(edtCount.getText().toString())) return;
                    // Total "10" with quantity "3" gives 3.33 (two places, half up); the bean is
                    // updated before edtPrice so the price watcher does not recompute and
                    // overwrite the total the user typed.
                    BigDecimal money = new BigDecimal(edtTotal.getText().toString());
                    BigDecimal price = money.
                            divide(new BigDecimal(edtCount.getText().toString()), 2, BigDecimal.ROUND_HALF_UP);
                    object.setPurchasePrice("" + price);
                    object.setPurchaseMoney(edtTotal.getText().toString());
                    edtPrice.setText("" + price);
                }
            }
        });

        helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String countString = edtCount.getText().toString();
                // Count text must be an integer string or parseInt throws; the step stops at 1, so
                // 1 stays 1 and 0 stays 0. setText also fires the count watcher, which stores the
                // quantity and refreshes the total.
                int count = Integer.parseInt(StringUtils.isEmpty(countString) ? "0" : countString);
                if (count > 1) count--;
                edtCount.setText("" + count);
                object.setPurchaseQty("" + count);
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                String countString = edtCount.getText().toString();
                // An empty field counts as 0, so the first tap shows 1.
                int count = Integer.parseInt(StringUtils.isEmpty(countString) ? "0" : countString);
                count++;
                edtCount.setText("" + count);
                object.setPurchaseQty("" + count);
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Removes the row at its current layout position.
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.txt_warehouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warehouse tap passes the bean itself so the listener can change its storage.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * On the first bind the tag is null, so nothing is removed.
     */
    private void removeWatcher(EditText view) {
        if (view.getTag() instanceof TextWatcher)
            view.removeTextChangedListener((TextWatcher) view.getTag());
    }

    /**
     * The tag holds only the latest watcher, one per field, which is the pairing removeWatcher
     * relies on.
     */
    private void bindWatcher(EditText view, TextWatcher watcher) {
        view.addTextChangedListener(watcher);
        view.setTag(watcher);
    }

    /**
     * Both purchasePrice and purchaseQty must be decimal strings or BigDecimal throws. Qty "2"
     * with price "1.005" gives 2.010, rounded half up to 2.01. purchaseMoney is stored before
     * setText so the total watcher sees no change.
     */
    private void loadTotal(OperateSelectGoodsBean.ItemsBean object, TextView view) {
        BigDecimal price = new BigDecimal(object.getPurchasePrice());
        BigDecimal total = new BigDecimal(object.getPurchaseQty()).multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        object.setPurchaseMoney("" + total);
        view.setText(object.getPurchaseMoney());
    }
}
