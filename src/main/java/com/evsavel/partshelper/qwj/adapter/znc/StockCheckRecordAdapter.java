/*
 * Binds each StockRecordListObject to a record row with date, user name and code. setType chooses
 * between two layouts, so it must be called before rows bind, since convert calls type.equals.
 * Type "0" hides the status label and shows the kind count. Any other type shows a status label
 * and the final kind and total counts.
 */
package com.evsavel.partshelper.qwj.adapter.znc;

import android.view.View;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.newbean.StockRecordListObject;
import com.evsavel.partshelper.utils.DoubleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockCheckRecordAdapter extends BaseQuickAdapter {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
    public StockCheckRecordAdapter() {
        super(R.layout.item_stock_check_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StockRecordListObject record = (StockRecordListObject) item;
        helper.setText(R.id.txt_date,record.getCreated_at()+"   "+record.getUser_name())
                .setText(R.id.txt_number,record.getCode());
        TextView statusTxt = helper.getView(R.id.txt_sy);
        if (type.equals("0")){//盘点单记录
            statusTxt.setVisibility(View.GONE);
            helper.setText(R.id.txt_total,"共选数量 "+ DoubleUtil.getNumber(record.getKind_count())+"种");
        }else {//调整单记录
            statusTxt.setVisibility(View.VISIBLE);
            // A record type of "2" gives the loss label; every other value gives the overflow
            // label.
            if (record.getType().equals("2")){
                statusTxt.setText("报损单");
            }else {
                statusTxt.setText("报溢单");
            }
            helper.setText(R.id.txt_total,"共选数量 "+DoubleUtil.getNumber(record.getFinal_kind())+"种"+"   总数量 "+DoubleUtil.getNumber(record.getFinal_count()));
        }

    }
}
