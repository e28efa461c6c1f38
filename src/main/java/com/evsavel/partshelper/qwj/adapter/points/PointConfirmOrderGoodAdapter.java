/*
 * Binds each good on the order confirmation screen and lets the user change its quantity in place.
 * The minus and plus buttons parse the count shown in the row, step it down (stopping at zero) or
 * up, write it back to the field and report it through IAdapterItemInterface.onItemChanged with
 * the row position. Tapping the field opens an AmountDialog whose result is written and reported
 * the same way. The listener is optional and is set through setOnItemClickListener, which here
 * takes that interface rather than the base adapter's listener.
 */
package com.evsavel.partshelper.qwj.adapter.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.points.PointGoodsObject;
import com.evsavel.partshelper.qwj.interfaces.IAdapterItemInterface;
import com.evsavel.partshelper.qwj.utils.CommonUtils;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.AmountDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PointConfirmOrderGoodAdapter extends BaseQuickAdapter {
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public PointConfirmOrderGoodAdapter() {
        super(R.layout.item_confrim_order_good);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        PointGoodsObject goods = (PointGoodsObject) item;
        helper.setText(R.id.txt_title, goods.getName())
              .setText(R.id.txt_point, CommonUtils.getNumber(goods.getIntegral()) + "积分")
              .setText(R.id.txt_min, goods.getExchange_restrictions() + "件可兑")
              .setText(R.id.edt_count, goods.getCount());

        Glide.with(mContext).load(goods.getMain_pic()).placeholder(R.mipmap.goods_icon_default).into((ImageView) helper.getView(R.id.img_good));

        //数量
        final TextView inputTxt = helper.getView(R.id.edt_count);
        View txtDel = helper.getView(R.id.txt_del);
        txtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so one press changes the count once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                int count = Integer.parseInt(CommonUtils.getNumber(inputTxt.getText().toString()));
                // Zero is the floor: minus on 0 neither changes the field nor reports anything.
                if (count == 0) return;

                count -= 1;
                inputTxt.setText(count + "");
                // The layout position is read at click time, so the reported row stays correct
                // after rows move.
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

                // Plus applies no upper bound; for example, a shown 4 becomes 5 and 5 is reported.
                int count = Integer.parseInt(CommonUtils.getNumber(inputTxt.getText().toString()));

                ++count;
                inputTxt.setText(count + "");
                if (iAdapterItemInterface != null) iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), count);
            }
        });

        inputTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The dialog starts from the current text of the field.
                new AmountDialog(mContext, inputTxt.getText().toString(), 0).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        inputTxt.setText(amount);
                        // The dialog's result is written and reported as the raw string, not as a
                        // parsed int.
                        if (iAdapterItemInterface != null) iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), amount);
                    }
                });
            }
        });
    }
}
