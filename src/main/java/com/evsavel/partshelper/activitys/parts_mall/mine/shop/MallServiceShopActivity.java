/*
 * Shows the service shop linked to the current ERP customer. initData makes the status bar
 * transparent and pushes the title bar down by the status bar height. It then requests the shop by
 * the id that ShareUtils stores and fills in the name, address, contact and phone. Tapping the
 * phone number opens the dialer only after that response has set mMallServiceShopBean.
 */
package com.evsavel.partshelper.activitys.parts_mall.mine.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.bean.MallServiceShopBean;
import com.evsavel.partshelper.httputils.ErpBaseObserver;
import com.evsavel.partshelper.httputils.ErpRetrofitUtil;
import com.evsavel.partshelper.utils.ShareUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MallServiceShopActivity extends BaseActivity {
    /**
     * Despite its image-style name, this is a TextView that shows the phone number and also acts
     * as the dial button.
     */
    TextView imgMallServiceShopCallTel;

    MyTitleBar titleBar;

    TextView tvMallServiceShopName;

    TextView tvMallServiceShopAddress;

    TextView tvMallServiceShopPeopleTel;

    private ErpBaseObserver<MallServiceShopBean> mMallServiceShopObserver;
    /**
     * This stays null until the request succeeds, and the dial handler checks it before use.
     */
    private MallServiceShopBean mMallServiceShopBean;
    private Map<String, Object> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_service_shop);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // fitsSystemWindows(false) lets the content run under the transparent status bar, which is
        // why the title bar margin is adjusted below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)//状态栏深色文字
                .autoDarkModeEnable(true)
                .init();
        //动态设置标题栏距离顶部的Margin，留出状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Without this margin the title bar would sit under the status bar. The cast assumes the
        // title bar's parent is a LinearLayout.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        setServiceShop();
    }

    private void setServiceShop() {
        mMap = new HashMap<>();
        // The shop is looked up by the ERP customer id that ShareUtils holds, not by an Intent
        // extra, so getExtras has nothing to read.
        mMap.put("customer_id", ShareUtils.getErpId());

        mMallServiceShopObserver = new ErpBaseObserver<MallServiceShopBean>(this, true) {
            @Override
            public void onSuccess(MallServiceShopBean networkBean) {
                mMallServiceShopBean = networkBean;
                tvMallServiceShopName.setText(networkBean.getOrg_name());
                tvMallServiceShopAddress.setText("地址：" + networkBean.getContact_address());
                tvMallServiceShopPeopleTel.setText("负责人：" + networkBean.getRealname());
                imgMallServiceShopCallTel.setText(networkBean.getMobile());
            }
        };

        // The ERP client is used here instead of the main API client, and results arrive on the
        // main thread so the views can be set directly.
        ErpRetrofitUtil.getInstance().getApiService().queryMallServiceShop(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMallServiceShopObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(view -> finish());

        imgMallServiceShopCallTel.setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            if (mMallServiceShopBean != null) startActivity(new
                    Intent("android.intent.action.DIAL", Uri.parse("tel:" + mMallServiceShopBean.getMobile())));
        });
    }
}
