/*
 * Shows the company "about" screen, where two text links each open AboutContentActivity with an
 * int extra "type": 0 for the privacy policy and 1 for the service agreement. The title bar's left
 * area closes the screen.
 */
package com.evsavel.partshelper.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.MyTitleBar;

public class AboutCompanyActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView tvAboutPrivacyPolicy;
    TextView tvAboutServiceAgreement;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and its views are bound by ButterKnife, through
        // AboutCompanyActivity_ViewBinding, before super.onCreate runs, so the title bar and both
        // text views are already assigned when the superclass code runs.
        setContentView(R.layout.activity_about_company);
        ButterKnife.bind(this);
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

        // type 0: privacy policy
        tvAboutPrivacyPolicy.setOnClickListener(view -> {
            mIntent = new Intent(AboutCompanyActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 0);
            startActivity(mIntent);
        });

        // type 1: service agreement
        tvAboutServiceAgreement.setOnClickListener(view -> {
            mIntent = new Intent(AboutCompanyActivity.this, AboutContentActivity.class);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        });
    }
}
