/*
 * Searches orders by the text typed in the search box and shows the paged results in a
 * pull-to-refresh list. Every edit, a search key press and a pull-down reset the page to 1 and
 * call setOrderManage, while a pull-up requests whatever page mPageNum already holds. Each call
 * replaces the shared observer and sends one query. The success callback replaces or appends the
 * adapter data and advances mPageNum, so the page counter and the adapter contents move together.
 * Row taps either dial the customer or open the order details screen.
 */
package com.evsavel.partshelper.activitys.orderManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.OrderManageAdapter;
import com.evsavel.partshelper.bean.OrderManageBean;
import com.evsavel.partshelper.httputils.BaseObserver;
import com.evsavel.partshelper.httputils.RetrofitUtil;
import com.evsavel.partshelper.utils.NoDoubleClickUtils;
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
 * Description: This is OrderManageSearchActivity
 */

public class OrderManageSearchActivity extends BaseActivity {

    EditText etContent;
    ImageView imgClear;
    TextView tvCancel;
    RecyclerView recyclerView;
    SpringView springView;

    /**
     * Holds the last navigation intent; each row tap that opens the details screen builds a fresh
     * one, so this initial instance is never started.
     */
    private Intent intent = new Intent();

    private OrderManageAdapter mOrderManageAdapter;
    private List<OrderManageBean.ItemsBean> mOrderManageList;
    private BaseObserver<OrderManageBean> mOrderManageObserver;
    /**
     * Next page to request, counting from 1. It is reset to 1 by refresh, the search key and text
     * edits, and advanced only after a non-empty page arrives, so an empty or failed page leaves
     * it unchanged and the next pull asks for the same page again.
     */
    private int mPageNum = 1;
    /**
     * Query parameters of the latest request, rebuilt from scratch on every call to
     * setOrderManage.
     */
    private HashMap<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup or setup the base class
        // performs there already finds these views.
        setContentView(R.layout.activity_order_manage_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        mOrderManageList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOrderManageAdapter = new OrderManageAdapter(R.layout.item_order_manage, mOrderManageList);
        recyclerView.setAdapter(mOrderManageAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        // Pull-down reloads from page 1, while pull-up keeps mPageNum, which already points at the
        // page after the last one shown.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                setOrderManage();
            }

            @Override
            public void onLoadmore() {
                setOrderManage();
            }
        });
    }

    /**
     * Builds the query for page mPageNum from the current search text and subscribes a new
     * observer that applies the result to the adapter.
     */
    private void setOrderManage() {
        // Only one observer is kept in the field: the previous one is destroyed before being
        // replaced, and onDestroy destroys whichever one is current.
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }

        map = new HashMap<>();
        map.put("page", mPageNum);
        map.put("limit", 10);
        map.put("sheetState", "");
        map.put("sheetTime", "");
        // paramName takes the text untrimmed, but the emptiness check below trims it: typing three
        // spaces sends paramName as three spaces and also sets getNullData to 1.
        map.put("paramName", etContent.getText().toString());
        if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
            map.put("getNullData", 1);
        }
        mOrderManageObserver = new BaseObserver<OrderManageBean>(this, false) {
            @Override
            public void onSuccess(OrderManageBean orderManageBean) {
               // The refresh and load-more animation is stopped in the success, error and failure
               // callbacks alike, so the spinner is cleared however the request ends.
               if (springView != null) {
                   springView.onFinishFreshAndLoad();
               }
                mOrderManageList = orderManageBean.getItems();

                // An empty first page clears the list and shows the empty view; an empty later
                // page keeps the rows already shown and only tells the user there is no more data.
                if (mOrderManageList.size() == 0){
                    if (mPageNum ==1){
                        mOrderManageAdapter.setNewData(mOrderManageList);
                        setEmptyLayout();
                    }else {
                        showTextDialog("沒有更多数据");
                    }
                }else {
                    // Trace: a search returns 10 rows on page 1, so the adapter data is replaced
                    // and mPageNum becomes 2; a pull-up then requests page 2, its rows are
                    // appended and mPageNum becomes 3.
                    if (mPageNum == 1){
                        mOrderManageAdapter.setNewData(mOrderManageList);
                    }else {
                        mOrderManageAdapter.addData(mOrderManageList);
                    }
                    mPageNum++;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on the io scheduler and the callbacks run on the main thread, where
        // updating the adapter and the SpringView is allowed.
        RetrofitUtil.getInstance().getApiService().queryOrderManage(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderManageObserver);
    }

    private void setEmptyLayout() {
        mOrderManageAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mOrderManageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These ids are child views inside each row; tapping either the top or the bottom
                // area opens the same details screen with that row's id.
                switch (view.getId()) {
                    case R.id.tv_item_order_call:
                        PhoneUtils.dial(mOrderManageAdapter.getItem(position).getCustomerPhone());
                        break;
                    case R.id.layout_item_order_top:
                        intent = new Intent(OrderManageSearchActivity.this, OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.layout_item_order_bottom:
                        intent = new Intent(OrderManageSearchActivity.this, OrderManageDetailsActivity.class);
                        intent.putExtra("id", mOrderManageAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Clearing the text fires afterTextChanged below, so the clear button also starts
                // a new page-1 query, sent with getNullData set.
                etContent.setText("");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key and IME_ACTION_SEARCH the keyboard's search
                // button; returning false lets the default editor handling run as well.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageNum = 1;
                    setOrderManage();
                    KeyboardUtils.hideSoftInput(OrderManageSearchActivity.this);
                }

                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the text, including clearing it, starts a new page-1 query, and
                // setOrderManage destroys the previous observer first.
                mPageNum = 1;
                setOrderManage();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is null when no query was ever started, since only setOrderManage creates
        // it.
        if (mOrderManageObserver != null) {
            mOrderManageObserver.destroy();
        }
    }
}
