/*
 * Binds purchasing goods rows with an editable quantity that writes back into the bound item. The
 * minus and plus buttons only rewrite the EditText. The TextWatcher on it then parses the text,
 * stores any non-zero value as the item's advice quantity, and reports "change" with the row
 * position to the listener set through setOnItemClickListener. The delete text reports "delete" to
 * that same listener, which is left to change the list.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.znc.PurchasingGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddPurchasingGoodsAdapter extends BaseQuickAdapter {
    /**
     * Scratch value shared by every row's handlers; each handler reparses the EditText before
     * using it, so nothing is carried between calls.
     */
    private int number = 0;
    private IAdapterItemInterface iAdapterItemInterface;

    public AddPurchasingGoodsAdapter() {
        super(R.layout.item_add_purchasing_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PurchasingGoodsObject object = (PurchasingGoodsObject) item;
        // A reused row's earlier watcher still holds the item it was bound to, so it goes before
        // this item's count is shown.
        EditText oldCountEdt = helper.getView(R.id.edt_goods_number);
        if (oldCountEdt.getTag(R.id.edt_goods_number) instanceof TextWatcher) {
            oldCountEdt.removeTextChangedListener((TextWatcher) oldCountEdt.getTag(R.id.edt_goods_number));
        }
        ImageView imgGoods = (ImageView) helper.getView(R.id.img_goods);
        String[] arr = StringUtils.null2Length0(object.getImg()).split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 73, arr.length > 0 ? arr[0] : "", imgGoods);
        String strNumber = DoubleUtil.getNumber(object.getAdviceQty());
        // The stored quantity is shown after the old watcher is removed and before the new one is
        // added, so binding a row does not itself trigger a "change" report.
        helper.setText(R.id.txt_goods_name, object.getBrand_name() + " " + object.getName_cn())
                .setText(R.id.txt_goods_code, object.getCode() + " | " + object.getFactory_code())
                .setText(R.id.txt_goods_price, "¥ " + object.getPrice())
                .setText(R.id.txt_goods_unit, "/" + object.getUnit_name())
                .setText(R.id.edt_goods_number, strNumber);
        EditText goodsNumberEdt = (EditText) helper.getView(R.id.edt_goods_number);
        ImageView imgDel = (ImageView) helper.getView(R.id.img_goods_del);
        ImageView imgAdd = (ImageView) helper.getView(R.id.img_goods_add);
        TextView txtDelete = (TextView) helper.getView(R.id.txt_goods_delete);
        TextView txtLine = (TextView) helper.getView(R.id.txt_line);
        // Only the row at the last position hides its divider, e.g. with 5 items the row at
        // position 4.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            txtLine.setVisibility(View.GONE);
        } else {
            txtLine.setVisibility(View.VISIBLE);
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
                // Empty text counts as 0. Zero is neither stored nor reported, so clearing the
                // field leaves the item's previous quantity in place.
                number = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString()) ? "0" : goodsNumberEdt.getText().toString());
                if (number != 0) {
                    object.setAdviceQty(number + "");
                    if (iAdapterItemInterface != null) {
                        // The layout position is read when the text changes, not captured at bind
                        // time, so the report uses the row's current place.
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "change");
                    }
                }
            }
        };
        goodsNumberEdt.addTextChangedListener(countWatcher);
        // The watcher is stored as a tag keyed by the view's id so that the next bind of this view
        // can find and remove it.
        goodsNumberEdt.setTag(R.id.edt_goods_number, countWatcher);
        imgDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                number = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString()) ? "0" : goodsNumberEdt.getText().toString());
                // Minus stops at 1: "3" becomes "2", "1" stays "1", and empty text becomes "0",
                // which the watcher then ignores.
                if (number > 1) number -= 1;
                goodsNumberEdt.setText(number + "");
            }
        });
        imgAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                number = Integer.parseInt(StringUtils.isEmpty(goodsNumberEdt.getText().toString()) ? "0" : goodsNumberEdt.getText().toString());
                // Plus starts from 0 for empty text, so an empty field becomes "1" and the watcher
                // stores and reports it.
                number += 1;
                goodsNumberEdt.setText(number + "");
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "delete");
                }
            }
        });
    }

    /**
     * Sets the listener that receives both the "change" and "delete" reports with the row
     * position. Because it takes an IAdapterItemInterface, it is a separate overload from the base
     * adapter's item click setter.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }
}
