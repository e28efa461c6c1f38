/*
 * Lists VIN scan history records fetched from the server page by page, optionally filtered by text
 * typed into the search box. Every query goes through setVINScanHistoricalRecordData. It destroys
 * the previous observer, sends pageIndex and pageSize, and on success either replaces or appends
 * the adapter data before advancing mPageNum. These triggers set mPageNum back to 1 before
 * querying: onResume, pull-to-refresh and every text change. Load-more reuses the current
 * mPageNum. Tapping a record opens VINQueryActivity with that record's VIN in upper case.
 */
package com.evsavel.partshelper.activitys.data_specialist.vin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.adapters.VINScanHistoricalRecordAdapter;
import com.evsavel.partshelper.bean.VINScanRecordBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ScanReportActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText inputContent;
    TextView tvVinScanTitle;
    RecyclerView recyclerView;
    SpringView springView;
    private LinearLayoutManager linearLayoutManager;
    private VINScanHistoricalRecordAdapter mVinScanHistoricalRecordAdapter;

    /**
     * The next page to request, starting at 1. It increases only when a page returns at least one
     * item. For example, after pages 1 and 2 have loaded it is 3, and an empty page 3 leaves it at
     * 3.
     */
    private int mPageNum = 1;
    private BaseObserver<VINScanRecordBean> mVinScanRecordBaseObserver;
    /**
     * True only for the first request. It is passed to that request's BaseObserver and set to
     * false after every subscribe.
     */
    private boolean isFirst = true;
    private Intent intent;


    @Override
    protected void getExtras() {
        // This placeholder intent is replaced when a record is tapped.
        intent = new Intent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_report);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. The first successful response fills it through
        // setNewData.
        mVinScanHistoricalRecordAdapter = new VINScanHistoricalRecordAdapter(this,R.layout.item_vin_scan_group_historical, null);
        recyclerView.setAdapter(mVinScanHistoricalRecordAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

        OnEditorAction();
        AutoEdit();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                // Refresh starts again from page 1 with the current trimmed search text.
                setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
            }

            @Override
            public void onLoadmore() {
                // Load-more does not reset mPageNum, which already points at the page after the
                // last non-empty one.
                setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the screen resumes, for example after returning
        // from VINQueryActivity.
        mPageNum = 1;
        setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
    }

    /**
     * 设置扫描历史记录的数据
     */
    private void setVINScanHistoricalRecordData(String strVIN) {
        // Only the latest query's observer is kept. Because typing starts a query on every edit,
        // the old observer is destroyed before it is replaced.
        if (mVinScanRecordBaseObserver != null) {
            mVinScanRecordBaseObserver.destroy();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", mPageNum);
        map.put("pageSize", 10);
        // An empty search text leaves out "condition", so the unfiltered history is requested.
        if(!StringUtils.isEmpty(strVIN)){
            map.put("condition", strVIN);
        }

        mVinScanRecordBaseObserver = new BaseObserver<VINScanRecordBean>(this, isFirst) {

            @Override
            public void onSuccess(VINScanRecordBean vinScanRecordBean) {
                if (springView != null) {
                    // Both refresh and load-more indicators are stopped whatever the result.
                    springView.onFinishFreshAndLoad();
                }
                if (vinScanRecordBean.getList().size() > 0) {
                    tvVinScanTitle.setVisibility(View.VISIBLE);
                    // Shows the server's total count, not the number of rows loaded so far.
                    tvVinScanTitle.setText("当前共" + vinScanRecordBean.getTotal() + "条");
                    // Page 1 replaces the list, for example when a new search text comes in. Later
                    // pages append to it.
                    if (mPageNum == 1) {
                        mVinScanHistoricalRecordAdapter.setNewData(vinScanRecordBean.getList());
                    }
                    else {
                        mVinScanHistoricalRecordAdapter.addData(vinScanRecordBean.getList());
                    }
                    mPageNum++;
                }
                else {
                    // An empty first page empties the list, so a search with no matches clears old
                    // rows. An empty later page only shows a "no more data" message, and mPageNum
                    // stays the same.
                    if (mPageNum == 1) {
                        mVinScanHistoricalRecordAdapter.setNewData(vinScanRecordBean.getList());
                    }
                    else {
                        showTextDialog("没有更多数据");
                    }

                    // The empty view is set only when nothing at all is loaded.
                    if (mVinScanHistoricalRecordAdapter.getData().size() <= 0) {
                        tvVinScanTitle.setVisibility(View.GONE);
                        setEmptyLayout();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors and failures both stop the indicators and set the empty view.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };

        // The request runs on an IO thread, and results are delivered on the main thread so the
        // callbacks can update views.
        RetrofitUtil.getInstance().getApiService().queryVinScanningRecordVague(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVinScanRecordBaseObserver);

        isFirst = false;
    }

    //针对扫描记录,如果获取失败或没有数据则设置缺省页面
    private void setEmptyLayout() {
        mVinScanHistoricalRecordAdapter.setEmptyView(showEmptyView());
    }


    /**
     * 搜索键:收起键盘,内容为空时提示
     */
    private void OnEditorAction() {
        inputContent.setHint("请输入车型信息");
        // Input is capped at 17 characters, the length of a standard VIN.
        inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        inputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and warns when the box is empty. It does
                // not query, because every text change has already queried. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(ScanReportActivity.this);
                    if(StringUtils.isEmpty(inputContent.getText().toString())){
                        showTextDialog("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //自动搜索
    private void AutoEdit() {
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets to page 1 and queries at once. Typing three characters sends
                // three requests, and each one's observer replaces the previous one.
                mPageNum = 1;
                setVINScanHistoricalRecordData(s.toString().trim());
            }
        });
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mVinScanHistoricalRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(ScanReportActivity.this, VINQueryActivity.class);
                intent.putExtra("VINResult",
                        mVinScanHistoricalRecordAdapter.getItem(position).getVin().toUpperCase());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last request's observer is destroyed when the screen goes away.
        if (mVinScanRecordBaseObserver != null) {
            mVinScanRecordBaseObserver.destroy();
        }

        if(springView!=null){
            springView.onFinishFreshAndLoad();
        }

    }
}
