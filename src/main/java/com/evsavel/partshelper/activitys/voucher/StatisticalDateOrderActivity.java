/*
 * Shows one customer's voucher orders as a paged list under a header holding that customer's
 * avatar, name and time, all taken from the launching Intent. initData fills the header, sets up
 * the list and sends the first request. setListener wires pull-to-refresh, load-more and row taps,
 * and must run after initData because it uses the adapter created there. Every request goes
 * through queryVoucherReceive, whose observer replaces or appends rows depending on the shared
 * page counter and then advances it. Tapping a row opens the order details screen for that row.
 */
package com.evsavel.partshelper.activitys.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.orderManage.OrderManageDetailsActivity;
import com.evsavel.partshelper.adapters.StatisticalDateOrderAdapter;
import com.evsavel.partshelper.bean.StatisticalDataOrderBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class StatisticalDateOrderActivity extends BaseActivity {
    MyTitleBar titleBar;
    ImageView imgHeader;
    TextView tvCustomerName;
    TextView tvTime;
    ImageView imgCustomerPhone;
    RecyclerView recyclerView;

    SpringView mSpringView;
    /**
     * Page number sent with the next request, starting at 1; pull-to-refresh resets it to 1, and
     * it moves forward only after a response that contains rows.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    /**
     * Filled in getExtras: customerID filters the request, while name, header and createTime fill
     * the header views; a missing extra leaves its field null.
     */
    private String customerID,name,header,createTime,customerPhone;
    /**
     * Kept so the previous request's observer can be destroyed when a new request starts or the
     * screen closes.
     */
    private BaseObserver<StatisticalDataOrderBean> statisticalDataBeanBaseObserver;
    private StatisticalDateOrderAdapter statisticalDateOrderAdapter;
    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        customerID = intent.getStringExtra("customerID");
        name = intent.getStringExtra("name");
        header = intent.getStringExtra("header");
        createTime = intent.getStringExtra("CreateTime");
        customerPhone = intent.getStringExtra("CustomerPhone");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists for
        // whatever the base class does next.
        setContentView(R.layout.activity_statistical_date_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The default avatar serves as placeholder while loading, as the error image and as the
        // null-model fallback, so a missing or broken header URL still shows an avatar.
        RequestOptions options = new RequestOptions()
                .circleCrop()//圆形
                .placeholder(R.mipmap.avatar_def80)
                .error(R.mipmap.avatar_def80)
                .fallback( R.mipmap.avatar_def80);

        Glide.with(this)
                .load(header)
                .apply(options)
                .into(imgHeader);
        tvCustomerName.setText(name);
        tvTime.setText(createTime);

        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The adapter starts with no data and is filled by the first response.
        statisticalDateOrderAdapter = new StatisticalDateOrderAdapter(R.layout.item_voucher_order,null);
        recyclerView.setAdapter(statisticalDateOrderAdapter);


        // The first load requests page 1.
        queryVoucherReceive();
    }

    /**
     * Requests one page for the customer and merges it into the list, e.g. page=1 returning 10
     * rows replaces the list and sets page to 2; load-more then asks for page 2 and appends; if
     * page 2 comes back empty, a "no more data" dialog appears and page stays 2.
     */
    private void queryVoucherReceive() {
        // Destroying the old observer first means the field only ever refers to the newest
        // request's observer.
        if (statisticalDataBeanBaseObserver != null) {
            statisticalDataBeanBaseObserver.destroy();
        }
        statisticalDataBeanBaseObserver = new BaseObserver<StatisticalDataOrderBean>(this,true) {
            @Override
            public void onSuccess(StatisticalDataOrderBean statisticalDateOrderBean) {
                // The refresh or load animation is stopped on both success and failure; the null
                // check covers the view field having been cleared by the view binding's unbind.
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                if(statisticalDateOrderBean.getItems().size()==0){
                    if(page==1){
                        // An empty first page still goes through setNewData, so rows left over
                        // from before a refresh are cleared before the empty view shows.
                        statisticalDateOrderAdapter.setNewData(statisticalDateOrderBean.getItems());
                        setEmptyLayout();
                    }else{
                        showTextDialog("没有更多数据");
                    }
                }else{
                    if(page==1){
                        statisticalDateOrderAdapter.setNewData(statisticalDateOrderBean.getItems());
                    }else{
                        statisticalDateOrderAdapter.addData(statisticalDateOrderBean.getItems());
                    }
                    page++;
                }
            }
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
            }
        };
        // Request parameters are the page size, the 1-based page number and the customer filter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("customerID", customerID);
        // The call runs on the io scheduler and results arrive on the main thread, so onSuccess
        // can update views directly.
        RetrofitUtil.getInstance().getApiService().listVoucherReceiveCountPage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statisticalDataBeanBaseObserver);
    }
    private void setEmptyLayout() {
        // BaseQuickAdapter shows this empty view whenever it holds no rows.
        statisticalDateOrderAdapter.setEmptyView(showEmptyView());
    }
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the response replaces the list instead of
                // appending to it.
                page = 1;
                queryVoucherReceive();
            }

            @Override
            public void onLoadmore() {
                // Load-more reuses the current page, which was already advanced past the last page
                // that returned rows.
                queryVoucherReceive();
            }
        });
        statisticalDateOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StatisticalDateOrderActivity.this, OrderManageDetailsActivity.class);
                // Both ids come from the tapped row of the adapter's current data list.
                intent.putExtra("checkedDetailsId", statisticalDateOrderAdapter.getData().get(position).getDetailId());
                intent.putExtra("id", statisticalDateOrderAdapter.getData().get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last request's observer together with the screen.
        if(statisticalDataBeanBaseObserver!=null){
            statisticalDataBeanBaseObserver.destroy();
        }
    }
}
