/*
 * Shows a title bar with a back action above a vertical list of five sample goods from
 * TestDataUtil. It uses a transparent status bar with the title pushed below it. It creates a
 * ZncPresenter, but its loadData and loadFail callbacks do nothing. The titleView and list fields
 * are filled in by PurchasingDetailActivity_ViewBinding, which writes them directly, so they must
 * not be private.
 */
package com.evsavel.partshelper.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.qwj.adapter.znc.PurchasingDetailAdapter;
import com.evsavel.partshelper.qwj.base.BaseMvpActivity;
import com.evsavel.partshelper.qwj.base.ILoadView;
import com.evsavel.partshelper.qwj.persenter.ZncPresenter;
import com.evsavel.partshelper.qwj.utils.TestDataUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

public class PurchasingDetailActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;

    /**
     * Created with the activity, so the same adapter instance receives the sample data in
     * initData.
     */
    private PurchasingDetailAdapter adapter = new PurchasingDetailAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        ((LinearLayout.LayoutParams) titleView.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Replaces the adapter's contents with exactly five generated items.
        adapter.setNewData(TestDataUtil.getPGoods(5));
    }

    @Override
    protected void setListener() {
        /*点击返回*/
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back action on the title bar's left area closes this screen.
                finish();
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {

    }

    @Override
    public void loadFail(String errorCode, String msg) {

    }
}
