/*
 * Shows a static explanation screen whose only behaviour is closing itself when the left side of
 * the title bar is tapped.
 */
package com.evsavel.partshelper.activitys.akaroa;

import android.os.Bundle;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.views.MyTitleBar;

public class AkaroaExplainActivity extends BaseActivity {

    MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other screens here, the layout is set before super.onCreate, so its views
        // exist by the time the base creation runs.
        setContentView(R.layout.activity_akaroa_explain);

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
            public void onClick(View view) {
                finish();
            }
        });

    }
}
