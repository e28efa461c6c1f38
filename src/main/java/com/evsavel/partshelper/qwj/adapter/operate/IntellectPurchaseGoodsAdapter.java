/*
 * Binds each purchase-suggestion row and splits its order count between stock already in the smart
 * warehouse (dmsQty) and the remainder bought from the supplier. convert fills the goods text,
 * loadShopGood shows the matched supplier goods, and loadCount wires the count controls and calls
 * loadPrice once. Every count change, whether from the dialog, the minus or plus button, or
 * typing, ends in the row's TextWatcher. The watcher writes the count onto the item, reruns
 * loadPrice and reports the row through onItemChanged. The delete icon reports its row through
 * onItemClick.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.OperateIntellectPurchaseGoodObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;

public class IntellectPurchaseGoodsAdapter extends BaseQuickAdapter {

    /**
     * Registers the one callback used for both delete clicks and count changes; until it is set,
     * both are skipped without notice.
     */
    public void onItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    private IAdapterItemInterface iAdapterItemInterface;

    public IntellectPurchaseGoodsAdapter() {
        super(R.layout.item_intellect_purchase_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item must be an OperateIntellectPurchaseGoodObject or
        // this cast throws ClassCastException.
        final OperateIntellectPurchaseGoodObject object = (OperateIntellectPurchaseGoodObject) item;
        // A reused row's earlier watcher still holds the item it was bound to, so it goes before
        // this item's count is shown.
        EditText oldCountEdt = helper.getView(R.id.edt_count);
        if (oldCountEdt.getTag(R.id.edt_count) instanceof TextWatcher) {
            oldCountEdt.removeTextChangedListener((TextWatcher) oldCountEdt.getTag(R.id.edt_count));
        }
        // The count text is set after the old watcher is removed and before loadCount adds the new
        // one, so filling the row fires no change callback.
        helper.setText(R.id.txt_goods, object.getGoodsCode() + " " + object.getGoodsName() + " " + object.getBrandName() + " " + object.getSpec() + " " + object.getFactoryCode())
                .setText(R.id.txt_price, "¥" + object.getMallPrice()).setText(R.id.txt_spec, "/" + object.getUnit())
                .setText(R.id.edt_count, object.getCount());

        loadShopGood(helper, object);
        // loadCount attaches this item's watcher, so it has to run after the count text above is
        // set.
        loadCount(helper, object);

        helper.getView(R.id.item_tv_repair_order_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The position is read when the click happens, not captured at bind time.
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * 减少智能仓 加多供应商 根据订货量计算
     */
    private void loadCount(final BaseViewHolder helper, final OperateIntellectPurchaseGoodObject object) {
        final EditText countEdt = helper.getView(R.id.edt_count);
        final TextView mallTxt = helper.getView(R.id.txt_mall);
        final TextView stockTxt = helper.getView(R.id.txt_stock);
        final TextView totalTxt = helper.getView(R.id.txt_total);

        // Shows the supplier and warehouse split and the total for the bound count before any
        // edit.
        loadPrice(object, mallTxt, stockTxt, totalTxt);
        countEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // An empty field opens the dialog at 0. The chosen value is stored on the item and
                // then put in the field, and that setText fires the watcher below.
                new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString())
                        .setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String s) {
                                object.setCount(s);
                                countEdt.setText(s);
                            }
                        });
            }
        });

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, and 0 is raised to 1, so the stored count is at
                // least 1 after an edit. For example, clearing the field stores "1" while the
                // field still shows empty.
                int orderCount = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                if (orderCount == 0) {
                    orderCount = 1;
                }
                object.setCount(orderCount + "");
                loadPrice(object, mallTxt, stockTxt, totalTxt);
                if (iAdapterItemInterface != null) {
                    // Passes null as the value, so the listener must read the new count from the
                    // item.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), null);
                }
            }
        };
        countEdt.addTextChangedListener(countWatcher);
        // The watcher is kept in the view's tag under the edt_count id so the next convert on this
        // recycled view can find and remove it.
        countEdt.setTag(R.id.edt_count, countWatcher);

        helper.getView(R.id.img_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int num = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // The count stops at 1, but the field is still rewritten and the watcher still
                // runs. An empty field becomes "0", which the watcher stores as 1.
                if (num > 1) {
                    num--;
                }
                countEdt.setText("" + num);
            }
        });

        helper.getView(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int num = Integer.parseInt(StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString());
                // There is no upper bound; an empty field becomes 1.
                num++;
                countEdt.setText("" + num);
            }
        });
    }

    /**
     * The warehouse share is min(dmsQty, count), the supplier share is the rest, and the price is
     * count times the mall price. For example, dmsQty 5 and count 3 give warehouse 3 and supplier
     * 0, while dmsQty 2 and count 7 give warehouse 2 and supplier 5. At a mall price of 10 and
     * count 7 the total shows ¥70. All three values are stored on the item before they are shown.
     */
    private void loadPrice(OperateIntellectPurchaseGoodObject object, TextView mallTxt, TextView stockTxt, TextView totalTxt) {
        BigDecimal mall = new BigDecimal(0);
        BigDecimal stock = new BigDecimal(0);
        BigDecimal dmsQty = new BigDecimal(object.getDmsQty());
        BigDecimal buy = new BigDecimal(object.getCount());
        object.setPrice(buy.multiply(new BigDecimal(object.getMallPrice())) + "");
        if (dmsQty.compareTo(buy) > 0) {
            dmsQty = buy;
            mall = new BigDecimal(0);
        } else {
            mall = buy.subtract(dmsQty);
        }
        object.setEstimateDmsQty(dmsQty + "");
        object.setEstimateShopQty(mall + "");
        object.setPrice(buy.multiply(new BigDecimal(object.getMallPrice())) + "");
        mallTxt.setText("供应商 " + object.getEstimateShopQty());
        stockTxt.setText("智能仓 " + object.getEstimateDmsQty());
        totalTxt.setText("¥" + object.getPrice());
    }

    /**
     * Supplier goods are shown only when both mallId and cloudID are present. Otherwise the row
     * asks the user to delete it, because no supplier goods match, and uses the app color.
     */
    private void loadShopGood(BaseViewHolder helper, OperateIntellectPurchaseGoodObject operateShopGoodObject) {
        TextView erpTxt = helper.getView(R.id.txt_erp);
        String mallId = operateShopGoodObject.getMallId();
        String cloudID = operateShopGoodObject.getCloudID();

        if (StringUtils.isEmpty(mallId) || StringUtils.isEmpty(cloudID)) {
            erpTxt.setText("暂无匹配的供应商商品，请删除该行");
            erpTxt.setTextColor(mContext.getResources().getColor(R.color.app));
        } else {
            erpTxt.setText(operateShopGoodObject.getName_cn() + " " + operateShopGoodObject.getMallCode() + " " + operateShopGoodObject.getMallfactory_code() + " " + operateShopGoodObject.getBrand_name());
            erpTxt.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
    }
}
