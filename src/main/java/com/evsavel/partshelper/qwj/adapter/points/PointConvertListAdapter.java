/*
 * Binds each good in the redemption cart: its name, the minimum exchange quantity, its points, an
 * error line, the current count, a checkbox from the bean's check flag and a rounded picture.
 * Unlike PointConfirmOrderGoodAdapter, the minus, plus and amount-dialog handlers only report the
 * new count through IAdapterItemInterface and never write the text field. The shown count
 * therefore changes only when the owner updates the data and the row is rebound. Taps on check and
 * delete are forwarded to the owner as child clicks.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodDetailObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.GlideRoundImageUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointConvertListAdapter extends BaseQuickAdapter {
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public PointConvertListAdapter() {
        super(R.layout.item_convert_convert_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        PointGoodDetailObject unifyItem = (PointGoodDetailObject) item;
        helper.setText(R.id.txt_title, unifyItem.getName())
              .setText(R.id.txt_count, unifyItem.getExchange_restrictions() + "件起兑")
              .setText(R.id.txt_point, CommonUtils.getNumber(unifyItem.getIntegral()) + "积分")
              .setText(R.id.txt_qty, unifyItem.getError())
              .setText(R.id.edt_count, unifyItem.getCount());

        CheckBox checkBox = helper.getView(R.id.view_check);
        // The checkbox is set from the bean on every bind, so a recycled row does not keep another
        // item's checked state.
        checkBox.setChecked(unifyItem.isCheck());

        GlideRoundImageUtils.setRoundImage(mContext, 10, 99,unifyItem.getMain_pic(), ((ImageView) helper.getView(R.id.img_good)));

        final TextView inputTxt = helper.getView(R.id.edt_count);
        View txtDel = helper.getView(R.id.txt_del);
        txtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The count is read from the shown text, which holds the bean's count from the
                // last bind.
                int count = Integer.parseInt(CommonUtils.getNumber(inputTxt.getText().toString()));
                // Zero is the floor, so no change below it is reported.
                if (count == 0) return;

                count -= 1;
                // The field is not updated here, so with no listener set the tap has no visible
                // effect.
                if (iAdapterItemInterface != null) iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), count);
            }
        });

        View txtAdd = helper.getView(R.id.txt_add);
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                int count = Integer.parseInt(CommonUtils.getNumber(inputTxt.getText().toString()));

                ++count;
                // No upper bound is applied; for example, a shown 4 reports 5 for this row's
                // position.
                if (iAdapterItemInterface != null) iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), count);
            }
        });

        inputTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The dialog starts from the shown text.
                new AmountDialog(mContext, inputTxt.getText().toString(), 21).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The entered amount is reported as a string, leaving any parsing and the
                        // display update to the owner.
                        if (iAdapterItemInterface != null) iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), amount);
                    }
                });
            }
        });

        // Both ids reach the owner's OnItemChildClickListener, which decides what the check and
        // delete taps do.
        helper.addOnClickListener(R.id.layout_check);
        helper.addOnClickListener(R.id.txt_goods_delete);
    }
}
