/*
 * Shows invoice details as title and content pairs, one row per BillInfoObject given to the
 * constructor.
 */
package com.evsavel.partshelper.qwj.adapter.other;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.other.BillInfoObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 开票信息适配器
 */
public class BillInfoAdapter extends BaseQuickAdapter {

    public BillInfoAdapter(ArrayList<BillInfoObject> data) {
        super(R.layout.item_bill_info,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BillInfoObject.
        BillInfoObject object = (BillInfoObject) item;
        helper.setText(R.id.txt_title, object.getTitle());
        helper.setText(R.id.txt_content, object.getContent());
    }
}
