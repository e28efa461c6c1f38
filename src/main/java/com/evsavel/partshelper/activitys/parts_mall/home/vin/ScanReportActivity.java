/*
 * Shows a paged, filterable list of past lookup records, requested with queryType 3, and opens the
 * goods list for a tapped record. Text edits, pull-to-refresh, onResume and the adapter's
 * load-more all go through setVINScanHistoricalRecordData, which reads the shared mPageNum. It
 * advances the page only when a non-empty page arrives. The first three reset mPageNum to 1
 * beforehand, so the response replaces the list; load-more leaves it, so the response is appended.
 * Only one request observer is kept: each new request calls destroy on the previous one, and
 * onDestroy does the same for the last.
 */
package com.evsavel.partshelper.activitys.parts_mall.home.vin;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ToastUtils;
import com.evsavel.partshelper.R;
import com.evsavel.partshelper.activitys.BaseActivity;
import com.evsavel.partshelper.activitys.parts_mall.mall.PartsMallGoodsListActivity;
import com.evsavel.partshelper.adapters.PartsMallVINScanHistoricalRecordAdapter;
import com.evsavel.partshelper.bean.EventCarInfoBean;
import com.evsavel.partshelper.bean.PartsMallCarBrandSeriesModelBean;
import com.evsavel.partshelper.bean.VINOrCarModelRecordBean;
import com.evsavel.partshelper.httputils_data.BaseObserver;
import com.evsavel.partshelper.httputils_data.RetrofitUtil;
import com.evsavel.partshelper.utils.StringUtils;
import com.evsavel.partshelper.views.MyTitleBar;
import com.evsavel.partshelper.views.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ScanReportActivity extends BaseActivity {
    MyTitleBar titleBar;
    TextView tvVinScanTitle;
    RecyclerView recyclerView;
    SpringView springView;
    EditText inputContent;

    private PartsMallVINScanHistoricalRecordAdapter mVinScanHistoricalRecordAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Intent intent;
    /**
     * The next 1-based page to request. Refresh, text changes and onResume reset it to 1; only a
     * successful non-empty page moves it forward.
     */
    private int mPageNum = 1;
    private static final int PAGE_SIZE = 10;
    private BaseObserver<VINOrCarModelRecordBean> mVinScanRecordBaseObserver;
    /**
     * True only until the first request has been subscribed; it is handed to BaseObserver and then
     * cleared.
     */
    private boolean isFirst = true;
    private VINOrCarModelRecordBean mCarModelRecordBean;
    private int mNextRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_scan_report);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = new Intent();
    }

    @Override
    protected void initData() {
        tvVinScanTitle.setText("历史查询记录");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with null data. The first successful response fills it through
        // setNewData.
        mVinScanHistoricalRecordAdapter = new PartsMallVINScanHistoricalRecordAdapter(this, R.layout.item_vin_or_car_model_historical, null);
        recyclerView.setAdapter(mVinScanHistoricalRecordAdapter);
        springView.setHeader(new DefaultHeader(this));
        // The pull footer is off. Paging is driven by the adapter's load-more listener, set in
        // setListener.
        springView.setEnableFooter(false);
        OnEditorAction();
        AutoEdit();
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPageNum = 1;
                // Refresh sends the trimmed filter text, as the text watcher does.
                setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
            }

            @Override
            public void onLoadmore() {
                // mPageNum is not reset, so this asks for the next page with the current filter.
                setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always reloads from page 1, replacing whatever list was shown.
        mPageNum = 1;
        setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
    }

    private void setVINScanHistoricalRecordData(String condition) {
        // The old observer is destroyed before being replaced, so a superseded request is not the
        // one whose results are kept.
        if (mVinScanRecordBaseObserver != null) {
            mVinScanRecordBaseObserver.destroy();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", mPageNum);
        params.put("pageSize", PAGE_SIZE);
        params.put("queryType", 3);
        // With an empty filter the condition key is left out entirely, and the query is
        // unfiltered.
        if (!StringUtils.isEmpty(condition)) {
            params.put("condition", condition);
        }
        mVinScanRecordBaseObserver = new BaseObserver<VINOrCarModelRecordBean>(this, isFirst) {

            @Override
            public void onSuccess(VINOrCarModelRecordBean vinORCarModelHistoricalRecordBean) {
                mCarModelRecordBean = vinORCarModelHistoricalRecordBean;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mVinScanHistoricalRecordAdapter.setType(3);
                // Example with total 23 and pages of 10: page 1 replaces the list with 10 items.
                // Page 2 appends and gives 20, which is not 23, so loadMoreComplete. Page 3
                // appends 3 and gives 23, which equals the total, so loadMoreEnd. mPageNum goes 2,
                // 3, 4 along the way.
                if (vinORCarModelHistoricalRecordBean.getList().size() > 0) {
                    if (mPageNum == 1) {
                        mVinScanHistoricalRecordAdapter.setNewData(vinORCarModelHistoricalRecordBean.getList());
                    } else {
                        mVinScanHistoricalRecordAdapter.addData(vinORCarModelHistoricalRecordBean.getList());
                        // End of paging is found by comparing the server's total with the count
                        // held in the adapter, not by the page being short.
                        if (vinORCarModelHistoricalRecordBean.getTotal() == mVinScanHistoricalRecordAdapter.getData().size()) {
                            mVinScanHistoricalRecordAdapter.loadMoreEnd();
                        } else {
                            mVinScanHistoricalRecordAdapter.loadMoreComplete();
                        }
                    }
                    tvVinScanTitle.setVisibility(View.VISIBLE);
                    mPageNum++;
                } else {
                    // An empty page does not advance mPageNum. On page 1 it clears the list; on
                    // later pages it only settles the load-more state.
                    if (mPageNum == 1) {
                        mVinScanHistoricalRecordAdapter.setNewData(vinORCarModelHistoricalRecordBean.getList());
                    } else if (vinORCarModelHistoricalRecordBean.getTotal() == mVinScanHistoricalRecordAdapter.getData().size()) {
                        mVinScanHistoricalRecordAdapter.loadMoreEnd();
                    } else {
                        mVinScanHistoricalRecordAdapter.loadMoreComplete();
                    }
                    // The empty view and the hidden title appear only when nothing at all is
                    // listed.
                    if (mVinScanHistoricalRecordAdapter.getData().size() > 0) {
                        tvVinScanTitle.setVisibility(View.VISIBLE);
                    } else {
                        setEmptyLayout();
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                // Errors and failures stop the pull spinner, mark load-more failed so it can be
                // retried, and switch to the empty layout.
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mVinScanHistoricalRecordAdapter.loadMoreFail();
                setEmptyLayout();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mVinScanHistoricalRecordAdapter.loadMoreFail();
                setEmptyLayout();
            }
        };
        // The request runs on the io scheduler, and the callbacks are delivered on the main thread
        // so they can touch views.
        RetrofitUtil.getInstance().getApiService().queryVINOrCarModelRecordVague(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVinScanRecordBaseObserver);
        // Cleared after the first subscription, so later requests pass false to BaseObserver.
        isFirst = false;
    }

    private void setEmptyLayout() {
        // showEmptyView comes from the base class. The "history" title is hidden together with the
        // list.
        mVinScanHistoricalRecordAdapter.setEmptyView(showEmptyView());
        tvVinScanTitle.setVisibility(View.GONE);
    }

    private void OnEditorAction() {
        inputContent.setHint("请输入车型信息，如厂家、品牌、车型、车系");
        // Caps the filter text at 17 characters.
        inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        inputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    KeyboardUtils.hideSoftInput(ScanReportActivity.this);
                    // Only warns when the box is empty. No request is made here, because the text
                    // watcher already queries on every change.
                    if (StringUtils.isEmpty(inputContent.getText().toString())) {
                        showTextDialog("请输入内容");
                    }
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void AutoEdit() {
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets to page 1 and sends a new request, so typing quickly replaces
                // the observer on each change.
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

                // The record's model info is a JSON string. An empty string shows a data-error
                // toast instead of navigating.
                if (!StringUtils.isEmpty(mVinScanHistoricalRecordAdapter.getItem(position).getCardmodelInfo())) {
                    // Gson parses the JSON into CarModelInfoBean, whose fields are copied into the
                    // EventCarInfoBean sent to the goods list.
                    PartsMallCarBrandSeriesModelBean.CarGroupListBean.CarModelInfoBean carModelInfoBean = new Gson().fromJson(mVinScanHistoricalRecordAdapter.getItem(position).getCardmodelInfo(),
                            PartsMallCarBrandSeriesModelBean.CarGroupListBean.CarModelInfoBean.class);
                    String content = mVinScanHistoricalRecordAdapter.getItem(position).getCarText();
                    EventCarInfoBean carInfoBean = new EventCarInfoBean();
                    carInfoBean.setManufactor(carModelInfoBean.getManufactor());
                    carInfoBean.setCarModel(carModelInfoBean.getCarModel());
                    carInfoBean.setModelYear(carModelInfoBean.getModelYear());
                    carInfoBean.setSaleName(carModelInfoBean.getSalesName());
                    carInfoBean.setProductionYear(carModelInfoBean.getProductionYear());
                    carInfoBean.setDiscontinuationYear(carModelInfoBean.getDiscontinuationYear());
                    carInfoBean.setBrandLogo(carModelInfoBean.getLogo());
                    carInfoBean.setLevelID(carModelInfoBean.getNLevelID());
                    carInfoBean.setGuidePrice(carModelInfoBean.getGuidePrice());
                    // The record's groupIds is used both as the group id and as the car model id,
                    // and it is also passed as the "ids" extra.
                    carInfoBean.setGroupId(mVinScanHistoricalRecordAdapter.getItem(position).getGroupIds());
                    carInfoBean.setCarSeries(carModelInfoBean.getCarSeries());
                    carInfoBean.setCarBrand(carModelInfoBean.getBrand());
                    carInfoBean.setCarModelId(mVinScanHistoricalRecordAdapter.getItem(position).getGroupIds());
                    carInfoBean.setContent(content);
                    intent = new Intent(ScanReportActivity.this, PartsMallGoodsListActivity.class);
                    intent.putExtra("carInfo", carInfoBean);
                    intent.putExtra("vin", mVinScanHistoricalRecordAdapter.getItem(position).getVin());
                    intent.putExtra("ids", mVinScanHistoricalRecordAdapter.getItem(position).getGroupIds());
                    intent.putExtra("nLevelIds", mVinScanHistoricalRecordAdapter.getItem(position).getLiyangId());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("数据异常");
                }
            }
        });
        mVinScanHistoricalRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is ignored while the list is empty, so an empty result does not start
                // paging requests.
                if (mVinScanHistoricalRecordAdapter.getData().size() > 0) {
                    setVINScanHistoricalRecordData(inputContent.getText().toString().trim());
                }
            }
        }, recyclerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the last observer keeps its callbacks from working on this activity after it
        // is gone. The callbacks also guard springView against null.
        if (mVinScanRecordBaseObserver != null) {
            mVinScanRecordBaseObserver.destroy();
        }
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
    }
}
