/*
 * Shows a searchable list of recharge packages and returns the chosen one to the caller. initData
 * builds the list and sends the first query. Each edit to the search box resets mPage to 1 and
 * queries again with the typed text. Every query makes a new observer and stores it in
 * mOperateCardMoneyObserver, so only the answer to the latest query fills the adapter. Tapping a
 * row puts that package's fields into an Intent, sets result code 100 and closes the screen.
 */
package com.evsavel.partshelper.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateCardMoneyAdapter;
import com.evsavel.partshelper.bean.OperateCardMoneyBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectCardMoneyActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Paging state: at 1 the next non-empty answer replaces the list, and above 1 it is appended.
     * It rises by one after each non-empty answer and is reset to 1 by refresh and by text edits.
     */
    private int mPage = 1;
    /**
     * Passed to the observer of each query; it is true only for the query sent from initData,
     * because it is cleared right after that call.
     */
    private boolean isFirst = true;
    private Map<String, Object> map;
    /**
     * Observer of the latest query; onSuccess compares itself with this field to drop answers from
     * superseded queries.
     */
    private BaseObserver<List<OperateCardMoneyBean>> mOperateCardMoneyObserver;
    private OperateCardMoneyAdapter mOperateCardMoneyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_cardmoney);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        etInput.setHint("套餐名称");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(OperateSelectCardMoneyActivity.this));
        // Starts with no rows; the first successful answer fills it through setNewData.
        mOperateCardMoneyAdapter = new OperateCardMoneyAdapter(R.layout.item_layout_operate_cardmoney, null);
        recyclerView.setAdapter(mOperateCardMoneyAdapter);

        springView.setHeader(new DefaultHeader(OperateSelectCardMoneyActivity.this));
        springView.setFooter(new DefaultFooter(OperateSelectCardMoneyActivity.this));
        // Header and footer are attached but disabled. The listener still resets mPage on refresh
        // and keeps it on load-more.
        springView.setEnableHeader(false);
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setCardMoney();
            }

            @Override
            public void onLoadmore() {
                setCardMoney();
            }
        });

        setCardMoney();
        // Cleared only after setCardMoney has built its observer, so only the first query gets
        // true.
        isFirst = false;
    }

    /**
     * 获取充值套餐列表
     */
    private void setCardMoney() {
        // A fresh map for each query holds only the current search text under "name"; an empty box
        // sends an empty string.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());

        mOperateCardMoneyObserver = new BaseObserver<List<OperateCardMoneyBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardMoneyBean> operateCardMoneyBeanList) {
                // The refresh indicator is stopped before the staleness check, so a dropped answer
                // still ends it. The null check covers a call after unbind has cleared the view.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                // Only the most recently sent request may change the list.
                if (this != mOperateCardMoneyObserver) {
                    // Example: typing "a" then "ab" quickly sends two queries. If the "a" answer
                    // arrives last, its observer no longer equals the field, so the list keeps the
                    // "ab" rows.
                    return;
                }

                // Worked case: a first answer of 5 rows at mPage 1 replaces the list and mPage
                // becomes 2. A later empty answer at mPage 2 only shows the no-more-data message
                // and leaves the rows as they are.
                if (operateCardMoneyBeanList.size() > 0) {
                    if (mPage == 1) {
                        mOperateCardMoneyAdapter.setNewData(operateCardMoneyBeanList);
                    } else {
                        mOperateCardMoneyAdapter.addData(operateCardMoneyBeanList);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // Clears the rows of an earlier search before installing the empty view.
                        mOperateCardMoneyAdapter.setNewData(operateCardMoneyBeanList);
                        setEmptyLayout();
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
                // Failures and errors leave the current rows and mPage unchanged and only install
                // the empty view.
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateCardmoneyList(map)
                .subscribeOn(Schedulers.io())             //切换到请求数据的子线程
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())    //切换到主线程，对返回数据进行处理
                .subscribe(mOperateCardMoneyObserver);
    }

    /**
     * 设置空数据视图
     */
    private void setEmptyLayout() {
        // BaseQuickAdapter shows this view only while its data is empty, so it stays hidden while
        // rows remain.
        mOperateCardMoneyAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke restarts from page 1, so the answer replaces the list instead of
                // extending it.
                mPage = 1;
                setCardMoney();
            }
        });

        mOperateCardMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                intent.putExtra("packName", mOperateCardMoneyAdapter.getItem(i).getPackNameSelect());  //充值套餐名称
                intent.putExtra("packID", mOperateCardMoneyAdapter.getItem(i).getId());                //充值套餐ID
                intent.putExtra("chargeMoney", mOperateCardMoneyAdapter.getItem(i).getChargeMoney().toString());   //应收（充值金额）
                intent.putExtra("giftMoney", mOperateCardMoneyAdapter.getItem(i).getGiftMoney().toString());       //给予（赠送金额）
                intent.putExtra("amountMoney", mOperateCardMoneyAdapter.getItem(i).getAmountMoney().toString());   //实收（总金额）
                intent.putExtra("applyShopId", mOperateCardMoneyAdapter.getItem(i).getApplyShopId());   //门店id
                intent.putExtra("expireNumber", mOperateCardMoneyAdapter.getItem(i).getExpireNumber()); //有效期
                intent.putExtra("isChange", mOperateCardMoneyAdapter.getItem(i).isChange());
                // Amounts are sent back as strings, from toString on each money value. The caller
                // reads these keys together with result code 100.
                setResult(100, intent);
                finish();
            }
        });
    }
}
