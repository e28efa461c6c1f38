/*
 * Binds each editable stocktake bill line. The title is built from brand, name, code, spec and
 * unit, with empty parts left blank. The row also shows the amount from getPcCount to two
 * decimals, the book quantity, the difference taken from getOriginalPrice, and the location. The
 * counted quantity in txt_count is changed by minus, plus or the amount dialog, and each change
 * reports the row position and new text through onItemChanged. Updating the item is left to the
 * listener. Delete removes the row from the adapter and then calls onItemClick.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.InventoryGoodObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

public class InventoryBillAdapter extends BaseQuickAdapter {

    /**
     * Both fields are reassigned on every convert, so they hold only the views of the row bound
     * last.
     */
    private TextView diffTxt;
    private TextView amountTxt;
    private IAdapterItemInterface iAdapterItemInterface;

    public InventoryBillAdapter() {
        super(R.layout.item_inventory_bill);
    }

    /**
     * Without this callback, count changes update only the text view, and deletes update only the
     * adapter.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }


    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final InventoryGoodObject inventoryGoodObject = (InventoryGoodObject) item;

        String brandName = StringUtils.isEmpty(inventoryGoodObject.getBrandName()) ? "" : inventoryGoodObject.getBrandName();
        String good = StringUtils.isEmpty(inventoryGoodObject.getGoodsName()) ? "" : inventoryGoodObject.getGoodsName();
        String code = StringUtils.isEmpty(inventoryGoodObject.getGoodsCode()) ? "" : inventoryGoodObject.getGoodsCode();
        String spec = StringUtils.isEmpty(inventoryGoodObject.getSpec()) ? "" : inventoryGoodObject.getSpec();
        String u = StringUtils.isEmpty(inventoryGoodObject.getUnit()) ? "" : inventoryGoodObject.getUnit();

        // getPcCount is parsed as a double, so it must be a numeric string; "12.5" shows as "¥
        // 12.50".
        helper.setText(R.id.txt_title, brandName + "  " + good + "  " + code + "  " + spec + "  " + u)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(inventoryGoodObject.getPcCount())))
                .setText(R.id.txt_booke_count, "账面数量：" + inventoryGoodObject.getQty())
                .setText(R.id.txt_diff, "盘差数量：" + (StringUtils.isEmpty(inventoryGoodObject.getOriginalPrice()) ? "0" : inventoryGoodObject.getOriginalPrice()))
                .setText(R.id.txt_location, "货位：" + (StringUtils.isEmpty(inventoryGoodObject.getLocation()) ? "暂无" : inventoryGoodObject.getLocation()));

        diffTxt = helper.getView(R.id.txt_diff);
        amountTxt = helper.getView(R.id.txt_amount);
        final TextView countTxt = helper.getView(R.id.txt_count);
        countTxt.setText(CommonUtils.getNumber(inventoryGoodObject.getCount()));

        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The count is handled as a double, so after a press the text takes Java's double
                // form. For example, "3" becomes "2.0".
                double num = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());
                // A value of 1 or less stops the decrement.
                if (num <= 1) {
                    return;
                }
                num--;
                countTxt.setText(num + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
                }
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                double num = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());
                // There is no upper bound; an empty field becomes "1.0".
                num++;
                countTxt.setText(num + "");
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
                }
            }
        });

        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new AmountDialog(mContext, countTxt.getText().toString(), 0).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String s) {
                        // The dialog value goes through CommonUtils.getNumber, is parsed, and is
                        // shown in double form, such as "4.0".
                        double num = Double.parseDouble(CommonUtils.getNumber(s));
                        countTxt.setText(num + "");
                        if (iAdapterItemInterface != null) {
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), countTxt.getText().toString());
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
                // The row leaves the adapter's data here, and the listener is told afterwards.
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
