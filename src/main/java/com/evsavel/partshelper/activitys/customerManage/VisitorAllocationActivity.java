/*
 * Shows a menu of three entries for choosing how visitors are allocated, and each entry opens
 * VisitorAllocationSecondActivity. Each launch carries a "key" extra of "service", "subscribe" or
 * "visitor", depending on which entry was tapped. Taps that NoDoubleClickUtils reports as repeats
 * are dropped. The title bar's left button closes the screen.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

public class VisitorAllocationActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_for_service)
    TextView tvForService;
    @BindView(R.id.tv_for_subscribe)
    TextView tvForSubscribe;
    @BindView(R.id.tv_visitor)
    TextView tvVisitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate, so any view lookup the base class does
        // during its own onCreate can find these views.
        setContentView(R.layout.activity_visitor_allocation);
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
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvForService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the guard reports a repeated tap, the click returns early so the second
                // screen is not started twice in a row.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent=new Intent(VisitorAllocationActivity.this,VisitorAllocationSecondActivity.class);
                // The three click handlers are identical apart from this extra value, which tells
                // the started screen which entry was chosen.
                intent.putExtra("key","service");
                startActivity(intent);
            }
        });
        tvForSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent=new Intent(VisitorAllocationActivity.this,VisitorAllocationSecondActivity.class);
                intent.putExtra("key","subscribe");
                startActivity(intent);
            }
        });
        tvVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent=new Intent(VisitorAllocationActivity.this,VisitorAllocationSecondActivity.class);
                intent.putExtra("key","visitor");
                startActivity(intent);
            }
        });
    }
}
