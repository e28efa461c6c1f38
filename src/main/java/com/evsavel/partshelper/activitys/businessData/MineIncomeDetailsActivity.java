/*
 * Shows the shop's money history, which can be filtered by type, together with the payment
 * channel's fee rate. initData builds the list and then starts two independent requests:
 * queryIncome loads one page of history and setBindInfo loads the rate. The fields page and
 * moneyType drive queryIncome. Refresh and filter changes reset page to 1, load-more reuses it,
 * and each response with rows advances it. Tapping the title opens a bottom popup whose choice
 * sets moneyType, changes the title and reloads from page 1.
 */
package com.evsavel.partshelper.activitys.businessData;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.MineIncoomeDetailsAdapter;
import com.evsavel.partshelper.bean.IncomeDetailsBean;
import com.evsavel.partshelper.bean.PhoneBankCardBindInfoBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
import com.evsavel.partshelper.views.MyBottomPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class MineIncomeDetailsActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    SpringView mSpringView;
    TextView tvRate;

    private BaseObserver<IncomeDetailsBean> incomeDetailsBeanBaseObserver;
    private MineIncoomeDetailsAdapter mineIncoomeDetailsAdapter;

    /**
     * Next page to request. Only a response that contains rows advances it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Filter sent to the server: empty for all entries, "1" for income and "2" for expenses,
     * matching the popup rows held in list.
     */
    private String moneyType = "";
    /**
     * Observer of the fee-rate request, kept so that onDestroy can release it.
     */
    private BaseObserver<PhoneBankCardBindInfoBean> mBindInfoObserver;
    /**
     * Popup labels for all entries, income and expenses. Their order matches the position cases in
     * the title's item click handler.
     */
    private ArrayList<String> list;
    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_income_details);
        // ButterKnife.bind fills the view fields through MineIncomeDetailsActivity_ViewBinding
        // before the base onCreate runs, so the fields are set when the later setup code reads
        // them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        list=new ArrayList<String>();
        list.add("收支明细");
        list.add("收入明细");
        list.add("支出明细");
        mSpringView.setHeader(new DefaultHeader(this));
        mSpringView.setEnableFooter(false);//是否启用上拉加载功能
        // setListener installs another listener on the same SpringView, and that one's onLoadmore
        // also sends a query.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                queryIncome();
            }

            @Override
            public void onLoadmore() {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mineIncoomeDetailsAdapter = new MineIncoomeDetailsAdapter(R.layout.item_mine_income_details,null);
        recyclerView.setAdapter(mineIncoomeDetailsAdapter);

        queryIncome();
        // The rate request runs independently of the history request; neither waits for the other.
        setBindInfo();
    }

    /**
     * 请求费率
     */
    private void setBindInfo() {
        // Destroys any earlier rate observer, so the field holds only the latest one.
        if (mBindInfoObserver != null) {
            mBindInfoObserver.destroy();
        }

        mBindInfoObserver = new BaseObserver<PhoneBankCardBindInfoBean>(this,false) {
            @Override
            public void onSuccess(PhoneBankCardBindInfoBean phoneBankCardBindInfoBean) {
                // getRate() is shown as a per-mille figure. The text says the payment channel
                // keeps that many thousandths of the transaction amount as a service fee, so a
                // rate of 6 means a fee of 6‰ of the amount.
                tvRate.setText("支付渠道将收取交易金额的"+phoneBankCardBindInfoBean.getRate()+"‰作为交易服务费");

            }
        };
        RetrofitUtil.getInstance().getApiService().queryBindInfo().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mBindInfoObserver);
    }

    private void queryIncome() {
        if (incomeDetailsBeanBaseObserver != null) {
            incomeDetailsBeanBaseObserver.destroy();
        }
        // Replaces the observer of any earlier history request; onDestroy releases whichever
        // observer is current.
        incomeDetailsBeanBaseObserver = new BaseObserver<IncomeDetailsBean>(this,false) {

            @Override
            public void onSuccess(IncomeDetailsBean incomeDetailsBean) {
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
             // A null or empty item list leaves page unchanged. Only on page 1 is the list reset
             // and the empty view shown.
             if (incomeDetailsBean.getItems()==null||incomeDetailsBean.getItems().size()==0){
                 if (page==1){
                     mineIncoomeDetailsAdapter.setNewData(incomeDetailsBean.getItems());
                     setEmptyLayout();
                 }

             }else{
                 if (page==1){
                     mineIncoomeDetailsAdapter.setNewData(incomeDetailsBean.getItems());
                 }else{
                     mineIncoomeDetailsAdapter.addData(incomeDetailsBean.getItems());
                 }
                 page++;
             }

                // Unlike the row handling above, this check runs for every response, page 1
                // included. Example with limit 10 and totalSize 12: page 1 shows 10 rows, and
                // since 12 is greater than 10, loadMoreComplete runs and page becomes 2. Page 2
                // adds 2 rows; 12 greater than 12 is false, so loadMoreEnd stops further
                // load-more.
                if (incomeDetailsBean.getTotalSize()>mineIncoomeDetailsAdapter.getData().size()) {
                    mineIncoomeDetailsAdapter.loadMoreComplete();
                } else {
                    mineIncoomeDetailsAdapter.loadMoreEnd();


                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                // The failure path ends the refresh animation and marks load-more as failed. page
                // is unchanged, so the next attempt asks for the same page.
                if (mineIncoomeDetailsAdapter != null) {
                    mineIncoomeDetailsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSpringView != null) {
                    mSpringView.onFinishFreshAndLoad();
                }
                if (mineIncoomeDetailsAdapter != null) {
                    mineIncoomeDetailsAdapter.loadMoreFail();
                }
            }
        };

        HashMap<String, Object> params = new HashMap<String, Object>();

        // moneyType is sent as a string, and an empty string requests all types.
        params.put("moneyType", moneyType);
        params.put("page", page);
        params.put("limit", limit);
        // The network call runs on the IO scheduler, and callbacks arrive on the main thread,
        // where the views are updated.
        RetrofitUtil.getInstance().getApiService().listShopMoneyHistoryPage(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(incomeDetailsBeanBaseObserver);

    }



    private void setEmptyLayout() {
        mineIncoomeDetailsAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        // This setup needs the adapter created in initData. A refresh restarts at page 1, and
        // load-more sends the current page.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                queryIncome();
            }

            @Override
            public void onLoadmore() {
                queryIncome();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils.isDoubleClick lets a quick repeated tap be ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new popup is built from the labels in list each time the title is tapped.
                MyBottomPopup myBottomPopup = new MyBottomPopup(MineIncomeDetailsActivity.this, list);
                myBottomPopup.showPopWindow();
                myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        myBottomPopup.dismissPop();
                         // Positions 0, 1 and 2 select all entries, income and expenses. Any other
                         // position leaves moneyType and the title unchanged but still triggers a
                         // reload.
                         switch (position){
                             case 0:
                                 moneyType ="";
                                 tvTitle.setText("收支明细");
                                 break;
                             case 1:
                                 moneyType ="1";
                                 tvTitle.setText("收入明细");
                                 break;
                             case 2:
                                 moneyType = "2";
                                 tvTitle.setText("支出明细");
                                 break;
                         }
                        // Every selection restarts at page 1, so the success callback replaces the
                        // list rather than appending to it.
                        page=1;
                        queryIncome();
                    }
                });
            }
        });
        // Scrolling to the end of the list requests the page held in the field page.
        mineIncoomeDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                queryIncome();
            }
        },recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both observers: the one for the history request and the one for the rate
        // request.
        if (incomeDetailsBeanBaseObserver != null) {
            incomeDetailsBeanBaseObserver.destroy();
        }
        if (mBindInfoObserver != null) {
            mBindInfoObserver.destroy();
        }
    }
}
