/*
 * Shows the user's shipping addresses in a paged, pull-to-refresh list and lets the user add, edit
 * or pick one. Each load builds a page and limit map and sends it through the Retrofit API service
 * on an IO thread, and the result is handled on the main thread. mPage is the shared cursor:
 * onResume and pull-to-refresh reset it to 1, and each page that returns items advances it. Add
 * and edit open other screens, and coming back triggers onResume, which reloads from page 1. When
 * launched with actionType 0, tapping an address returns it to the caller with result code 0x104
 * and closes this screen.
 */
package com.evsavel.partshelper.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MineReceivingGoodsAddressAdapter;
import com.evsavel.partshelper.bean.PartsMallReceivingGoodsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址
 * */
public class MineReceivingGoodsAddressActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    private Intent intent;
    private Map<String, Object> mMap;
    /**
     * Next page to request, starting at 1; it advances only after a page comes back with items.
     */
    private int mPage = 1;
    private int mActionType = 0;    //  0收货地址  1看不做操作
    private MineReceivingGoodsAddressAdapter mMineReceivingGoodsAddressAdapter;
    private BaseObserver<PartsMallReceivingGoodsBean> mPartsMallReceivingGoodsObserver;
    /**
     * Holds only the items of the latest response and is replaced on each success; the adapter
     * keeps the rows gathered so far.
     */
    private List<PartsMallReceivingGoodsBean.ItemsBean> mReceivingGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields are
        // already filled while the base class's onCreate runs.
        setContentView(R.layout.activity_receiving_goods_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Defaults to select mode (0) when the launching intent carries no actionType extra.
        mActionType = intent.getIntExtra("actionType", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the first page so a return from the add or edit screen replaces the list with
        // fresh data instead of appending to it.
        mPage = 1;
        setReceivingGoodsData();
    }

    @Override
    protected void initData() {

        mReceivingGoodsList = new ArrayList<>();


        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;

                setReceivingGoodsData();    //  请求列表
            }

            @Override
            public void onLoadmore() {
                // Load more keeps mPage as the last successful page left it, so it asks for the
                // next page.
                setReceivingGoodsData();    //  请求列表
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through setNewData or addData in the load
        // callback. It must exist before setListener runs, because that method registers a click
        // listener on it.
        mMineReceivingGoodsAddressAdapter = new MineReceivingGoodsAddressAdapter(R.layout.item_receiving_goods_address, null);
        recyclerView.setAdapter(mMineReceivingGoodsAddressAdapter);
    }

    /*
     * 请求收货地址列表
     * */
    private void setReceivingGoodsData() {
        mMap = new HashMap<>();
        mMap.put("page", mPage);
        // Each page holds up to 10 addresses.
        mMap.put("limit", 10);
        // A new observer is made for each request, and each of its callbacks stops the refresh or
        // load indicator so the spring view does not stay in its pulled state.
        mPartsMallReceivingGoodsObserver = new BaseObserver<PartsMallReceivingGoodsBean>(this, true) {
            @Override
            public void onSuccess(PartsMallReceivingGoodsBean partsMallReceivingGoodsBean) {
                // The bound view is null once the binding's unbind has cleared it, so it is
                // checked before use.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mReceivingGoodsList = partsMallReceivingGoodsBean.getItems();
                // Example: page 1 returns 10 items, which replace the list, and mPage becomes 2.
                // Load more then returns 4, which are appended, and mPage becomes 3. A further
                // load more returns 0, so only the no-more-data message shows and mPage stays 3.
                if (mReceivingGoodsList.size() > 0) {
                    if (mPage == 1) {
                        mMineReceivingGoodsAddressAdapter.setNewData(mReceivingGoodsList);
                    } else {
                        mMineReceivingGoodsAddressAdapter.addData(mReceivingGoodsList);
                    }
                    mPage++;
                } else {
                    // An empty first page clears rows left from an earlier load before the empty
                    // view is shown.
                    if (mPage == 1) {
                        mMineReceivingGoodsAddressAdapter.setNewData(mReceivingGoodsList);
                        setEmptyLayout();       //  显示空布局
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the IO scheduler and the callbacks run on the main thread, where the
        // adapter and view updates must happen.
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallReceivingGoods(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallReceivingGoodsObserver);
    }

    /**
     * 显示空内容界面
     */
    private void setEmptyLayout() {
        // showEmptyView comes from the base class; the adapter shows this view only while its data
        // is empty.
        mMineReceivingGoodsAddressAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding happens on a separate screen; when it closes, onResume reloads the list.
                intent = new Intent(MineReceivingGoodsAddressActivity.this, MineReceivingGoodsAddressAddActivity.class);
                startActivity(intent);
            }
        });

        mMineReceivingGoodsAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_receiving_goods_address_update:    //  修改
                        intent = new Intent(MineReceivingGoodsAddressActivity.this, MineReceivingGoodsAddressUpdateActivity.class);
                        // The item is passed as Serializable, so the adapter's item type must
                        // implement it or this cast throws ClassCastException.
                        intent.putExtra("addressBean", (Serializable) mMineReceivingGoodsAddressAdapter.getItem(position));
                        startActivity(intent);
                        break;
                    case R.id.layout_receiving_goods_address_title:     //  选择地址
                    case R.id.tv_receiving_goods_address_details:       //  选择地址
                        // Only select mode returns the address. With actionType 1, tapping the
                        // title or details does nothing, but editing stays available.
                        if (mActionType == 0) {
                            intent = new Intent();
                            intent.putExtra("addressBean", (Serializable) mMineReceivingGoodsAddressAdapter.getItem(position));
                            // The picked item travels under addressBean with result code 0x104,
                            // and finish then delivers it to the launching activity.
                            setResult(0x104, intent);   //  响应码260
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
