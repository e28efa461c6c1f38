/*
 * Shows a searchable, pull-to-refresh list of suppliers and acts on the one the user taps. Every
 * list load goes through setSupplierListData, which builds the query from the current page and
 * search text, sends it on an I/O thread and applies the reply on the main thread. onResume,
 * pull-to-refresh and each text change reset mPage to 1 before loading, while the adapter's
 * load-more callback reuses the current page, so mPage, isFirst and the observer field are shared
 * by all these paths. The launch extra "type" decides where a tap on a supplier leads.
 */
package com.evsavel.partshelper.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OperateProcureSelectSupplierAdapter;
import com.evsavel.partshelper.bean.OperateSupplierListBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.qwj.ui.operate.finance.SuppliersPayAddActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.AddSuppliersActivity;
import com.evsavel.partshelper.qwj.ui.operate.purchase.OperateProcureReturnAddOrderActivity;
import com.evsavel.partshelper.utils.CheckPermission;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Aim :采购选择供应商页面
 */
public class OperateProcureSelectSupplierActivity extends BaseActivity {
    /**
     * Query parameters, rebuilt on every request.
     */
    private Map<String, Object> map;
    /**
     * Next page to request; starts at 1 and advances only after a reply that holds items.
     */
    private int mPage = 1;
    private OperateProcureSelectSupplierAdapter mOperateProcureSelectSupplierAdapter;
    private BaseObserver<OperateSupplierListBean> mOperateSupplierListObserver;
    /**
     * True until the first request has been sent; handed to that request's observer.
     */
    private boolean isFirst = true;
    /**
     * Starts as the launching intent and is overwritten by the intent built for each tap.
     */
    private Intent mIntent;
    private String type; //区分跳转页面

    MyTitleBar titleBar;
    EditText etInput;
    LinearLayout layoutInputOperateBg;
    RecyclerView recyclerView;
    SpringView springView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the views bound before super.onCreate, so the view fields
        // are already filled while the base class's onCreate runs.
        setContentView(R.layout.activity_operate_procure_select_supplier);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        type = mIntent.getStringExtra("type");
    }

    @Override
    protected void initData() {
        // Without this operate permission the title bar's right action, which opens the
        // add-supplier screen, is hidden.
        if (!CheckPermission.getOperatePermission("F019")) {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        etInput.setHint("请输入供应商搜索");
        //设置刷新
        springView.setHeader(new DefaultHeader(this));
        // Only the header is enabled; later pages come from the adapter's load-more listener set
        // in setListener, not from this view's footer.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                setSupplierListData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        //设置列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first page is loaded from onResume.
        mOperateProcureSelectSupplierAdapter = new OperateProcureSelectSupplierAdapter(R.layout.item_operate_procure_select_supplier, null);
        recyclerView.setAdapter(mOperateProcureSelectSupplierAdapter);
    }

    /**
     * Sends one supplier query for mPage, 10 rows per page, filtered by the search text and
     * isDeleted 0, and applies the reply to the adapter.
     */
    private void setSupplierListData() {
        map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("isDeleted", 0);
        map.put("supplierName", etInput.getText().toString());
        // The previous observer is destroyed before it is replaced, so the field always refers to
        // the request sent last.
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateSupplierListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateSupplierListBean bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // With items, page 1 replaces the list and later pages append; after appending,
                // load-more ends once the adapter holds totalSize rows. Example: totalSize 23
                // gives pages of 10, 10 and 3; after the third page the adapter holds 23,
                // loadMoreEnd stops further requests and mPage becomes 4.
                if (bean.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateProcureSelectSupplierAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateProcureSelectSupplierAdapter.addData(bean.getItems());
                        if (bean.getTotalSize() == mOperateProcureSelectSupplierAdapter.getData().size()) {
                            mOperateProcureSelectSupplierAdapter.loadMoreEnd();
                        } else {
                            mOperateProcureSelectSupplierAdapter.loadMoreComplete();
                        }
                    }
                    mPage++;
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page only settles the load-more state.
                    if (mPage == 1) {
                        mOperateProcureSelectSupplierAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        if (bean.getTotalSize() == mOperateProcureSelectSupplierAdapter.getData().size()) {
                            mOperateProcureSelectSupplierAdapter.loadMoreEnd();
                        } else {
                            mOperateProcureSelectSupplierAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Failure and error both end the refresh, mark load-more as failed and show the
                // empty view; mPage is not advanced, so a retry asks for the same page.
                mOperateProcureSelectSupplierAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateProcureSelectSupplierAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        // The request runs on an I/O thread while the callbacks above run on the main thread,
        // where they may touch the views.
        RetrofitUtil
                .getInstance()
                .getApiService()
                .queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSupplierListObserver);
        // Cleared after the first subscription, so only the first request gets true.
        isFirst = false;
    }

    private void setEmptyLayout() {
        mOperateProcureSelectSupplierAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OperateProcureSelectSupplierActivity.this, AddSuppliersActivity.class));
            }
        });
        mOperateProcureSelectSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // An empty type opens a new purchase order with the supplier as "data";
                // "ProcureGoods" hands the supplier's id and name back to the caller and closes;
                // "pay" opens the supplier payment form; "return" opens a purchase-return order.
                // Any other type makes the tap do nothing.
                if (StringUtils.isEmpty(type)) {//跳转采购订单
                    mIntent = new Intent(OperateProcureSelectSupplierActivity.this, OperateProcureAddOrderActivity.class);
                    mIntent.putExtra("data", (Serializable) mOperateProcureSelectSupplierAdapter.getItem(i));
                    startActivity(mIntent);
                } else if (type.equals("ProcureGoods")) {//选择商品 回调
                    mIntent = new Intent();
                    mIntent.putExtra("supplierId", mOperateProcureSelectSupplierAdapter.getItem(i).getId());
                    mIntent.putExtra("supplierName", mOperateProcureSelectSupplierAdapter.getItem(i).getSupplierName());
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else if (type.equals("pay")) {//供应商付款单
                    mIntent = new Intent(OperateProcureSelectSupplierActivity.this, SuppliersPayAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) mOperateProcureSelectSupplierAdapter.getItem(i));
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else if ("return".equals(type)) {//退货单
                    mIntent = new Intent(OperateProcureSelectSupplierActivity.this, OperateProcureReturnAddOrderActivity.class);
                    mIntent.putExtra("data", (Serializable) mOperateProcureSelectSupplierAdapter.getItem(i));
                    startActivity(mIntent);
                }
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts from page 1, so every keystroke sends a new query with the
                // whole current text.
                mPage = 1;
                setSupplierListData();
            }
        });
        //上拉加载更多
        mOperateProcureSelectSupplierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current mPage, which the last reply with items has already advanced.
                setSupplierListData();
            }
        }, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 each time the screen comes to the foreground, for example
        // after a supplier is added from the title bar.
        mPage = 1;
        setSupplierListData();
        isFirst = false;
    }
}
