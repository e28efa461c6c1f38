/*
 * Binds each verification record to a list row: the item's name, QR code, sheet code and worker
 * name fill their own text views, and the check person and dissipate value share one line.
 */
package com.evsavel.partshelper.qwj.adapter.marketing;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.marketing.OrderVerifyRecoedItemObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 核销记录列表adapter
 */
public class OrderVerifyRecoedAdapter extends BaseQuickAdapter {

    public OrderVerifyRecoedAdapter() {
        super(R.layout.item_verify_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OrderVerifyRecoedItemObject; any other type fails this cast with a
        // ClassCastException.
        OrderVerifyRecoedItemObject object = (OrderVerifyRecoedItemObject) item;

        helper.setText(R.id.txt_title, object.getName())
                .setText(R.id.txt_code, object.getQrCode())
                .setText(R.id.txt_ordersn, object.getSheetCode())
                .setText(R.id.txt_construction, object.getWorkerName())
                .setText(R.id.txt_info, object.getQrCodeCheckPerson() + "   " + object.getDissipate());
    }
}
