/*
 * Opens a tabbed screen for one goods item with stock tabs and, when asked, a price tab. getExtras
 * reads the intent, and initData builds the fragments from those values and attaches them to the
 * ViewPager through the tab bar. setListener makes the title bar's left area close the screen.
 */
package com.evsavel.partshelper.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseFragmentActivity;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 商品价格、门店库存、分店库存
 */

public class OperateGoodsStockPriceActivity extends BaseFragmentActivity {

    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    private String title;
    private String goodId;
    private String carId;
    private String erpId;
    private boolean showPrice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists when
        // BaseFragmentActivity.onCreate runs.
        setContentView(R.layout.activity_operate_goods_stock);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            goodId = intent.getStringExtra("id");
            title = intent.getStringExtra("name");
            carId = intent.getStringExtra("carId");
            erpId = intent.getStringExtra("erpId");
            showPrice = intent.getBooleanExtra("showPrice", false);
        }
    }

    @Override
    protected void initData() {
        // Strips every occurrence of the text "null"; a name "null Brake" becomes " Brake".
        titleTxt.setText(title.replace("null", ""));
        String[] tabTitles;

        // One Bundle is shared by all fragments, so keys added in the price branch also reach the
        // two stock fragments, which read only id and erpId.
        Bundle bundle = new Bundle();
        bundle.putString("id", goodId);
        bundle.putString("erpId", erpId);

        // The price tab is skipped only when carId is empty and showPrice is false; either a car
        // id or showPrice adds it.
        if (StringUtils.isEmpty(carId) && !showPrice) {
            tabTitles = new String[]{"门店库存", "分店库存"};
        } else {
            tabTitles = new String[]{"价格", "门店库存", "分店库存"};
            OperateGoodsPriceFragment priceFragment = new OperateGoodsPriceFragment();
            bundle.putString("carId", carId);
            // Inverse of showPrice: showPrice true hides the recent prices, while a car id alone
            // shows them.
            bundle.putBoolean("showLastPrice", showPrice ? false : true);
            priceFragment.setArguments(bundle);
            fragments.add(priceFragment);
        }

        OperateGoodsStoreStockFragment storeStockFragment = new OperateGoodsStoreStockFragment();
        storeStockFragment.setArguments(bundle);
        fragments.add(storeStockFragment);
        OperateGoodsStockFragment goodsStockFragment = new OperateGoodsStockFragment();
        goodsStockFragment.setArguments(bundle);
        fragments.add(goodsStockFragment);

        tabView.setViewPager(viewPager, tabTitles, this, fragments);
        // Both cases open on the shop-stock tab: index 1 when the price tab comes first, index 0
        // without it.
        if (fragments.size() == 3) {
            tabView.setCurrentTab(1);
        } else {
            tabView.setCurrentTab(0);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    ArrayList<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;
}
