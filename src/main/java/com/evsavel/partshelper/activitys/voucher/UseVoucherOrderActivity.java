/*
 * Screen shell for voucher redemption orders: it only sets its layout and leaves the extras, data
 * and listener hooks empty.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.os.Bundle;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;

/**
 * 功能描述：核销订单
 */

public class UseVoucherOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other voucher screens, the layout is set before the base onCreate.
        setContentView(R.layout.activity_use_voucher_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
