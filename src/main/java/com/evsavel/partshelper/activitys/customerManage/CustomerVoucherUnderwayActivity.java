/*
 * Lists a customer's vouchers page by page, ten per request, in a pull-to-refresh list. initData
 * sets up the list and loads page 1; pulling down resets page to 1 and reloads, pulling up
 * requests the next page. Each request gets a new observer whose success handler either replaces
 * or appends the items and advances the page counter. The title bar's right button opens the
 * history activity with the same customer id.
 */
package com.evsavel.partshelper.activitys.customerManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.CustomerVoucherAdapter;
import com.evsavel.partshelper.bean.CustomerVoucherBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 *  描述        客户优惠券
 */
public class CustomerVoucherUnderwayActivity extends BaseActivity {
    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView mSpringView;
    /**
     * Next page to request; starts at 1, goes back to 1 on refresh and grows by one only after a
     * non-empty page arrives.
     */
    private int page = 1;
    private int limit = 10;
    private CustomerVoucherAdapter customerVoucherAdapter;
    private BaseObserver<CustomerVoucherBean> voucherBeanBaseObserver;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_voucher_under);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setFooter(new DefaultFooter(this));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with no items; the first query fills it.
        customerVoucherAdapter = new CustomerVoucherAdapter(R.layout.item_custom_voucher_underway, null);
        recyclerView.setAdapter(customerVoucherAdapter);
        queryVoucher();
    }

    private void queryVoucher() {
        // onDestroy only reaches the observer stored in this field, so the previous one is
        // destroyed before being replaced.
        if (voucherBeanBaseObserver != null) {
            voucherBeanBaseObserver.destroy();
        }
        voucherBeanBaseObserver = new BaseObserver<CustomerVoucherBean>(this, true) {
            @Override
            public void onSuccess(CustomerVoucherBean customerVoucherBean) {
                // mSpringView may already be null if the binding was unbound before a late
                // response; the refresh or load animation is stopped on every outcome.
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
                // An empty page 1 clears the list and shows the empty view; an empty later page
                // only shows a notice and leaves page unchanged, so pulling up again retries that
                // page. Example: page 1 returns 10 items and page becomes 2; page 2 returns 0 and
                // page stays 2.
                if (customerVoucherBean.getItems().size() == 0) {
                    if (page == 1) {
                        customerVoucherAdapter.setNewData(customerVoucherBean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                } else {
                    if (page == 1) {
                        customerVoucherAdapter.setNewData(customerVoucherBean.getItems());
                    } else {
                        customerVoucherAdapter.addData(customerVoucherBean.getItems());
                    }
                    page++;
                }
            }

            @Override
            public void onFailure(String msg) {
                // The base failure handling runs first, then the animation is stopped so the list
                // is not left in the loading state.
                super.onFailure(msg);
                if (mSpringView != null)
                    mSpringView.onFinishFreshAndLoad();
            }
        };

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // page is read when the request is built, so a refresh must set it to 1 before calling
        // queryVoucher.
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        RetrofitUtil.getInstance().getApiService().listCustomerVoucherPage(paramsMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherBeanBaseObserver);
    }

    private void setEmptyLayout() {
        customerVoucherAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                queryVoucher();
            }

            @Override
            public void onLoadmore() {
                queryVoucher();
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history activity reads this extra under the same "id" key.
                Intent intent=new Intent(CustomerVoucherUnderwayActivity.this,CustomerVoucherHistoryActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (voucherBeanBaseObserver != null) {
            voucherBeanBaseObserver.destroy();
        }
    }
}
