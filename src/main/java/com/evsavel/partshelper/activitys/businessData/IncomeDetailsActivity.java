/*
 * Shows a paged list of income entries. initData sets up the pull-to-refresh container and the
 * list, then queryIncome asks the server for one page with moneyType 1. The page counter is shared
 * state: pull-to-refresh resets it to 1, the adapter's load-more callback reuses it, and each
 * response that brings rows advances it. The success callback either replaces or appends rows and
 * tells the adapter whether more pages remain.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.IncoomeDetailsAdapter;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class IncomeDetailsActivity extends BaseActivity {


    MyTitleBar titleBar;
    RecyclerView recyclerView;
    SpringView mSpringView;

    private BaseObserver<IncomeDetailsBean> incomeDetailsBeanBaseObserver;
    private IncoomeDetailsAdapter incoomeDetailsAdapter;

    /**
     * Next page to request, starting at 1. It advances only after a response brings rows, so a
     * failed or empty page is asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * Number of rows asked for in each page.
     */
    private int limit = 10;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view is already in place when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_income_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setEnableFooter(false);//是否启用上拉加载功能

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows; rows arrive later through setNewData or addData in the
        // success callback of queryIncome.
        incoomeDetailsAdapter = new IncoomeDetailsAdapter(R.layout.item_income_details,null);
        recyclerView.setAdapter(incoomeDetailsAdapter);

        // The first load uses the initial page value of 1.
        queryIncome();

    }

    private void queryIncome() {
        // The old observer is destroyed before a new one is made, so the field always holds the
        // observer of the latest request for onDestroy to release.
        if (incomeDetailsBeanBaseObserver != null) {
            incomeDetailsBeanBaseObserver.destroy();
        }

        incomeDetailsBeanBaseObserver = new BaseObserver<IncomeDetailsBean>(this,false) {

            @Override
            public void onSuccess(IncomeDetailsBean incomeDetailsBean) {
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Handles an empty page. On page 1 the list is cleared and the empty view is
                // shown. On later pages the adapter is told the end was reached only if totalSize
                // equals the rows already shown. In both cases page is not advanced.
                if (incomeDetailsBean.getItems().size()==0){
                    if (page==1){
                        incoomeDetailsAdapter.setNewData(incomeDetailsBean.getItems());
                        setEmptyLayout();
                    }else if (incomeDetailsBean.getTotalSize()==incoomeDetailsAdapter.getData().size()){
                        incoomeDetailsAdapter.loadMoreEnd();
                    }else{
                        incoomeDetailsAdapter.loadMoreComplete();
                    }

                }else{
                    // Example with limit 10 and totalSize 25: page 1 gives 10 rows that replace
                    // the list. Page 2 adds 10, and since 20 is not 25, loadMoreComplete runs.
                    // Page 3 adds 5, and since 25 equals 25, loadMoreEnd runs. After each of
                    // these, page goes up by one.
                    if (page==1){
                        incoomeDetailsAdapter.setNewData(incomeDetailsBean.getItems());
                    }else{
                        incoomeDetailsAdapter.addData(incomeDetailsBean.getItems());
                        if (incomeDetailsBean.getTotalSize()==incoomeDetailsAdapter.getData().size()){
                            incoomeDetailsAdapter.loadMoreEnd();
                        }else{
                            incoomeDetailsAdapter.loadMoreComplete();
                        }

                    }
                    page++;

                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // Marks the pending load-more as failed. page is left as it was, so a retry asks
                // for the same page.
                incoomeDetailsAdapter.loadMoreFail();
            }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("moneyType", 1);
        params.put("page", page);
        params.put("limit", limit);
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // the adapter and the SpringView can be updated.
        RetrofitUtil.getInstance().getApiService().listShopMoneyHistoryPage(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(incomeDetailsBeanBaseObserver);

    }



    private void setEmptyLayout() {
        incoomeDetailsAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, so the success callback replaces the list
                // instead of appending to it.
                page=1;
                queryIncome();
            }

            @Override
            public void onLoadmore() {


            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter calls this when the list is scrolled to its end, and the request uses the
        // current value of page. This step needs the adapter that initData builds.
        incoomeDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryIncome();
            }
        },recyclerView);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the observer of the last request when the screen is destroyed.
        if (incomeDetailsBeanBaseObserver != null) {
            incomeDetailsBeanBaseObserver.destroy();
        }
    }
}
