/*
 * Shows one line item of a stock record detail list. Each row either gets a stock-check block with
 * three quantities or a single "x" quantity badge, depending on the type set on the adapter.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockRecordDetailObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockRecordDetailAdapter extends BaseQuickAdapter {

    //0-盘点单
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public StockRecordDetailAdapter() {
        super(R.layout.item_stock_record_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StockRecordDetailObject object = (StockRecordDetailObject) item;

        // Brand, Chinese name, code and factory code are joined with spaces into one title line.
        helper.setText(R.id.txt_name, object.getBrand_name() + "  " + object.getName_cn() + " " + object.getCode() + " " + object.getFactory_code());

        TextView txtCount = helper.getView(R.id.txt_count);
        LinearLayout layoutPd = helper.getView(R.id.layout_pd);

        // Both branches set the visibility of both views, because a recycled row keeps whatever
        // the previous item left.
        if (type.equals("0")) {
            txtCount.setVisibility(View.GONE);
            layoutPd.setVisibility(View.VISIBLE);

            // The three quantities are actual stock, counted quantity and profit/loss, each
            // formatted through DoubleUtil.getNumber.
            helper.setText(R.id.txt_sjkc, "实际库存 " + DoubleUtil.getNumber(object.getStock_quantity()) )
                    .setText(R.id.txt_pdsl, "实盘数量 " + DoubleUtil.getNumber(object.getCheck_quantity()) )
                    .setText(R.id.txt_yksl, DoubleUtil.getNumber(object.getProfit_loss_quantity()) );
        } else {
            txtCount.setVisibility(View.VISIBLE);
            layoutPd.setVisibility(View.GONE);

            txtCount.setText("x" + DoubleUtil.getNumber(object.getQuantity()));
        }
    }
}
