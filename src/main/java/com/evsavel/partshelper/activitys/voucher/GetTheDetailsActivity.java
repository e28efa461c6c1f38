/*
 * Shows which customers received one voucher, filtered by customer type and paged with
 * pull-to-refresh and load-more. getExtras reads the voucher id, issue time and expired flag from
 * the launching Intent. initData builds the four-tab strip, both lists and the header text, then
 * runs the first query. Every request goes through queryVoucherReceive, which reads the shared
 * page and state fields. Tab clicks and refresh reset page to 1 before calling it, while load-more
 * keeps the current page, and page only advances after a response that has items.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CustomerInfoTabAdapter;
import com.evsavel.partshelper.adapters.VoucherReceiveAdapter;
import com.evsavel.partshelper.bean.VoucherReceiveBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 领取明细
 */

public class GetTheDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_provide_time)
    TextView tvProvideTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.recyclerView_tab)
    RecyclerView recyclerViewTab;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView mSpringView;
    /**
     * Voucher id from the Intent, sent as voucherID on every query.
     */
    private String id;
    private String createTime;
    /**
     * Missing extra defaults to false, which shows the in-progress label.
     */
    private boolean isDelete;
    private List<String> tabList;
    private CustomerInfoTabAdapter tabAdapter;
    private VoucherReceiveAdapter voucherReceiveAdapter;
    /**
     * Page the next query asks for; starts at 1, reset to 1 by a tab change or refresh, and
     * incremented only after a response with items.
     */
    private int page = 1;//查询页
    private int limit = 10;//查询条数
    /**
     * Observer of the latest request, kept so it can be destroyed when a new query replaces it or
     * the activity is destroyed.
     */
    private BaseObserver<VoucherReceiveBean> voucherReceiveBeanBaseObserver;
    /**
     * Customer filter from the selected tab: null before any tab click, an empty string for the
     * first tab, and "1" to "3" for the others; it is sent only when StringUtils.isEmpty returns
     * false for it.
     */
    private String state;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the views exist when that call runs.
        setContentView(R.layout.activity_get_the_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        createTime = intent.getStringExtra("createTime");
        isDelete = intent.getBooleanExtra("isDelete", false);
    }

    @Override
    protected void initData() {
        //初始化顶部tab
        tabList = new ArrayList<>();
        // The list position of each label is the position the switch in setListener maps to a
        // state value, so the order must match.
        tabList.add("全部");
        tabList.add("新客户");
        tabList.add("老客户");
        tabList.add("订单用户");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTab.setLayoutManager(llm);
        tabAdapter = new CustomerInfoTabAdapter(R.layout.item_customer_info_tab, tabList, this);
        recyclerViewTab.setAdapter(tabAdapter);
        //刷新加载更多
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm1);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // Starts with no data; the first successful query fills it through setNewData.
        voucherReceiveAdapter = new VoucherReceiveAdapter(R.layout.item_voucher_receive, null, this);
        recyclerView.setAdapter(voucherReceiveAdapter);
        tvProvideTime.setText("发放时间: "+createTime);
        // The expired flag from the Intent alone picks the status label; nothing here checks
        // dates.
        if (isDelete){
            tvState.setText("已过期");
        }else {
            tvState.setText("进行中");
        }
        //查询代金券领取情况
        queryVoucherReceive();
    }

    private void queryVoucherReceive() {
        // The earlier observer is destroyed before a new one replaces the field, so only the
        // newest request keeps a live observer.
        if (voucherReceiveBeanBaseObserver != null) {
            voucherReceiveBeanBaseObserver.destroy();
        }
        voucherReceiveBeanBaseObserver = new BaseObserver<VoucherReceiveBean>(this,true) {
            @Override
            public void onSuccess(VoucherReceiveBean voucherReceiveBean) {
                // The refresh or load-more animation is stopped on both success and failure.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                List<VoucherReceiveBean.ItemsBean> itemsBeans = voucherReceiveBean.getItems();
                // An empty page 1 clears the list and shows the empty view; an empty later page
                // only shows a message. For example, after 10 items page is 2, and if load-more
                // gets nothing back, page stays 2.
                if (itemsBeans.size()==0){
                    if (page == 1){
                        voucherReceiveAdapter.setNewData(voucherReceiveBean.getItems());
                        setEmptyLayout();
                    }else {
                        showTextDialog("没有更多数据");
                    }
                }else {
                    // Page 1 replaces the list, which is how a tab change or refresh drops the old
                    // rows; later pages are appended.
                    if (page == 1) {
                        voucherReceiveAdapter.setNewData(voucherReceiveBean.getItems());
                    } else {
                        voucherReceiveAdapter.addData(voucherReceiveBean.getItems());
                    }
                    // Advanced only when items came back, so the next load-more asks for the page
                    // after the one just shown.
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>();
        map.put("voucherID", id);
        map.put("page", page);
        map.put("limit", limit);
        // The filter key is sent only when a customer-type tab other than the first has set state.
        if(!StringUtils.isEmpty(state)){
            map.put("state", state);
        }
        // The request is made on the io scheduler and its result is delivered on the main thread,
        // where the adapter and views are updated.
        RetrofitUtil.getInstance()
                .getApiService()
                .queryVoucherReceiveList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherReceiveBeanBaseObserver);
    }

    private void setEmptyLayout() {
        voucherReceiveAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        //返回按钮
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetTheDetailsActivity.this.finish();
            }
        });
        //客户tab类型
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab already selected only shows a message and does not query again.
                if (tabAdapter.getSelectId() != position) {
                    tabAdapter.setSelectId(position);
                    switch (position) {
                        case 0:
                            state = "";
                            // Each new filter resets page to 1 so the result replaces the list
                            // instead of being appended to it.
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 1:
                            state = "1";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 2:
                            state = "2";
                            page = 1;
                            queryVoucherReceive();
                            break;
                        case 3:
                            state = "3";
                            page = 1;
                            queryVoucherReceive();
                            break;
                    }
                } else {
                    showTextDialog("现在看的就是");
                }
            }
        });
        //刷新加载更多
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with the current filter.
                page = 1;
                queryVoucherReceive();
            }

            @Override
            public void onLoadmore() {
                // Load-more keeps page as it is, since page was already advanced after the last
                // non-empty response.
                queryVoucherReceive();
            }
        });
        //已使用代金券的可以查看
        voucherReceiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only receipts marked as used open the order screen, with the customer and
                // voucher details passed as extras.
                if (voucherReceiveAdapter.getData().get(position).isIsUse()) {
                    Intent intent = new Intent(GetTheDetailsActivity.this, VoucherOrderActivity.class);
                    intent.putExtra("customerId", voucherReceiveAdapter.getData().get(position).getCustomerID());
                    intent.putExtra("voucherId", voucherReceiveAdapter.getData().get(position).getVoucherID());
                    intent.putExtra("name", voucherReceiveAdapter.getData().get(position).getCustomerName());
                    intent.putExtra("header", voucherReceiveAdapter.getData().get(position).getHeadImgurl());
                    intent.putExtra("CreateTime", voucherReceiveAdapter.getData().get(position).getCreateTime());
                    intent.putExtra("CustomerPhone", voucherReceiveAdapter.getData().get(position).getCustomerPhone());
                    startActivity(intent);
                } else {
                    showTextDialog("该用户还未使用代金券下单");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the observer of the last request when the activity goes away.
        if (voucherReceiveBeanBaseObserver != null) {
            voucherReceiveBeanBaseObserver.destroy();
        }
    }
}
