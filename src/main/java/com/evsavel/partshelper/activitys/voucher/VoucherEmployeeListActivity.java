/*
 * Screen shell for a voucher employee list: it sets its layout before the base onCreate and leaves
 * the extras, data loading and listener hooks empty.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.os.Bundle;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;

public class VoucherEmployeeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_voucher_employee_list);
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
