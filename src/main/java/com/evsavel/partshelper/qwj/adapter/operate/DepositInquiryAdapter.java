/*
 * Binds a deposit inquiry row with customer name, amount prefixed with a yen sign, phone and
 * service name; no state or listeners are involved.
 */
package com.evsavel.partshelper.qwj.adapter.operate;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.bean.operate.DepositInquiryListObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DepositInquiryAdapter extends BaseQuickAdapter {


    public DepositInquiryAdapter() {
        super(R.layout.item_deposit_inquiry);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        DepositInquiryListObject object = (DepositInquiryListObject) item;

        // The yen sign is prepended to whatever getMoney returns; no rounding or formatting
        // happens here.
        helper.setText(R.id.txt_name,object.getCustomerName())
                .setText(R.id.txt_money,"¥"+object.getMoney())
                .setText(R.id.txt_tel,object.getMobilePhone())
                .setText(R.id.txt_service,object.getName());


    }

}
