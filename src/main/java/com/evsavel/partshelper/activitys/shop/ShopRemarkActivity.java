/*
 * Screen for editing one remark text. It receives the current text in the "remark" extra and
 * returns the edited text to the caller under the same key with result code 110. The back arrow
 * closes the screen without setting a result, and the save text sends the edit back.
 */
package com.evsavel.partshelper.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class ShopRemarkActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText etShopRemark;
    TextView tvShopRemarkSave;

    private Intent intent;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_remark);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // etShopRemark must already be bound when this runs, since the extra is written straight
        // into it.
        intent = getIntent();
        remark = intent.getStringExtra("remark");
        // A missing extra gives null, which an EditText shows as empty.
        etShopRemark.setText(remark);
        // Puts the cursor after the last character; for a remark "Open 9-5" that is position 8.
        etShopRemark.setSelection(etShopRemark.getText().length());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvShopRemarkSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that the utility reports as a repeat is ignored, so the result is not set
                // and finish is not called twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("remark", etShopRemark.getText().toString());
                // Callers must check for result code 110, not RESULT_OK, to read the returned
                // remark.
                setResult(110, intent);
                finish();
            }
        });
    }
}
