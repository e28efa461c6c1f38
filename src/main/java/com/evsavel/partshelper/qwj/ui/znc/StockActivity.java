/*
 * Screen for a stock query. Its title bar's left area closes the activity, and clicks on the brand
 * and type layouts pass through the double-click filter. The presenter callbacks, initData and the
 * click switch contain no actions, so no query runs.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyTitleBar;

/**
 * des:库存查询
 */

public class StockActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_inquire);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(Object obj, String code) {

    }

    @Override
    public void loadFail(String code, String msg) {

    }

    @Override
    protected void setListener() {

        // The title bar's left area finishes the activity.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Both layouts reach this method through the ButterKnife binding; the switch has no cases, so
     * a click has no further effect.
     */
    @OnClick({R.id.layout_brand, R.id.layout_type})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {

        }
    }

}
